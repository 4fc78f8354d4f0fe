/*
 * Four input type constants: one numeric and three text variants.
 */
package com.netease.plugintrade.trade.view.passwordEdittext;

/**
 * @description 输入类型
 */
public enum InputType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB
}
