// Stand-in for the host's marker of methods rewritten by the data-collection bytecode rewriter (no elements).
package com.netease.lede.bytecode.rewriter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface TransformedDCSDK {
}
