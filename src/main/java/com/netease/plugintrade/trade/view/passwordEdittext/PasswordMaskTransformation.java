/*
 * Shows text as repeated copies of the first character of a mask string, keeping the source
 * length. getTransformation wraps the source in a MaskedSequence whose charAt returns the mask
 * character while length and subSequence go to the source. Each method first lets a static patch
 * hook take over; _access$super lets a patch call the superclass getTransformation.
 */
package com.netease.plugintrade.trade.view.passwordEdittext;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.netease.lede.patchbase.LedeIncementalChange;

public class PasswordMaskTransformation extends PasswordTransformationMethod{
    static LedeIncementalChange $ledeIncementalChange;

    public PasswordMaskTransformation(String password) {
        // The mask must hold at least one character, or charAt later throws
        // StringIndexOutOfBoundsException.
        mask = password;
    }

    String mask;

    // Gives hot patches access to the superclass implementation
    public Object _access$super(Object o, int i, Object[] os) {
        // Only this id reaches the superclass; any other id yields null.
        return i == 610168274 ? (CharSequence) super.getTransformation((CharSequence) os[0], (View) os[1]) : null;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, 610168274, new Object[]{source, view})) {
            return (CharSequence) $ledeIncementalChange.accessDispatch(this, 610168274, new Object[]{source, view});
        }
        // The wrapper keeps a reference to the source, so its length follows later changes to that
        // text.
        return new MaskedSequence(source);
    }

    private class MaskedSequence implements CharSequence {
        static LedeIncementalChange $ledeIncementalChange;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public char charAt(int index) {
            if ($ledeIncementalChange != null
                    && $ledeIncementalChange.isNeedPatch(this, 2038289088, new Object[]{new Integer(index)})) {
                return ((Character) $ledeIncementalChange.accessDispatch(this, 2038289088,
                        new Object[]{new Integer(index)})).charValue();
            }
            // The index is ignored and not range-checked: with mask "*" and source "abc", every
            // position reads '*', giving "***".
            return mask.charAt(0);
        }

        @Override
        public int length() {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1159715936, new Object[0])) {
                return ((Number) $ledeIncementalChange.accessDispatch(this, 1159715936, new Object[0])).intValue();
            }
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1160000050,
                    new Object[]{new Integer(start), new Integer(end)})) {
                return (CharSequence) $ledeIncementalChange.accessDispatch(this, 1160000050,
                        new Object[]{new Integer(start), new Integer(end)});
            }
            // The range comes from the source itself, so these characters are the source's own and
            // not mask characters.
            return source.subSequence(start, end);
        }

        private CharSequence source;

    }
}
