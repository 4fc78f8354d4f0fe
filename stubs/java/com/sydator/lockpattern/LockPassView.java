// Working replacement for the host library's LockPassView: a pattern grid that compares each drawn pattern with
// the stored one and reports the result through its LockCheckCallback.
package com.sydator.lockpattern;

import android.content.Context;
import android.util.AttributeSet;

public class LockPassView extends PatternGridView {
    private String checkPattern;
    private LockCheckCallback checkListener;

    public LockPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckListener(LockCheckCallback listener) {
        checkListener = listener;
    }

    public void setCheckPattern(String pattern) {
        checkPattern = pattern;
    }

    public void enableInput() {
        setInputEnabled(true);
    }

    public void disableInput() {
        setInputEnabled(false);
    }

    /** Stealth mode: the dots and path that the finger selects are not shown. */
    public void enableInStealthMode() {
        setStealth(true);
    }

    public void disableInStealthMode() {
        setStealth(false);
    }

    @Override
    void onPatternDrawn(String pattern) {
        if (pattern.equals(checkPattern)) {
            clearPattern();
            if (checkListener != null) {
                checkListener.onPatternSuccess(pattern);
            }
        } else {
            showError();
            if (checkListener != null) {
                checkListener.onPatternFailed();
            }
        }
    }

    public interface LockCheckCallback {
        void onPatternSuccess(String pattern);

        void onPatternFailed();
    }
}
