// Working replacement for the host library's EnhancedSpannableStringBuilder: appends text spanned with a colour
// and/or an absolute size in pixels; each call returns the builder for chaining.
package com.netease.pluginbasiclib.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class EnhancedSpannableStringBuilder extends SpannableStringBuilder {
    public EnhancedSpannableStringBuilder appendWithColor(CharSequence text, int color) {
        int start = length();
        append(text);
        setSpan(new ForegroundColorSpan(color), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public EnhancedSpannableStringBuilder appendWithSize(CharSequence text, int sizePx) {
        int start = length();
        append(text);
        setSpan(new AbsoluteSizeSpan(sizePx), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public EnhancedSpannableStringBuilder appendWithColorAndSize(CharSequence text, int color, int sizePx) {
        int start = length();
        append(text);
        setSpan(new ForegroundColorSpan(color), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSpan(new AbsoluteSizeSpan(sizePx), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
