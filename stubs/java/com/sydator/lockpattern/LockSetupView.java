// Working replacement for the host library's LockSetupView: a pattern grid under a hint line that asks for a new
// pattern (at least 4 dots), then asks for it again and hands it to its LockSetupCallback when both match.
package com.sydator.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class LockSetupView extends PatternGridView {
    private static final int MIN_DOTS = 4;
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LockSetupCallback listener;
    private boolean modify;
    private String firstPattern;
    private String hint;

    public LockSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        hintPaint.setTextAlign(Paint.Align.CENTER);
        gridTop = (int) (hintPaint.getTextSize() * 3);
        hint = startHint();
    }

    public void setLockPatternListener(LockSetupCallback listener) {
        this.listener = listener;
    }

    /** Modify mode: the pattern being set replaces an existing one. */
    public void setModify(boolean modify) {
        this.modify = modify;
        if (firstPattern == null) {
            hint = startHint();
            invalidate();
        }
    }

    public void reset() {
        firstPattern = null;
        hint = startHint();
        clearPattern();
    }

    private String startHint() {
        return modify ? "请绘制新的手势密码" : "请绘制手势密码";
    }

    @Override
    void onPatternDrawn(String pattern) {
        if (firstPattern == null) {
            if (pattern.length() < MIN_DOTS) {
                hint = "至少连接" + MIN_DOTS + "个点，请重新绘制";
                showError();
                return;
            }
            firstPattern = pattern;
            hint = "请再次绘制手势密码";
            clearPattern();
            if (listener != null) {
                listener.onStepForward();
            }
        } else if (pattern.equals(firstPattern)) {
            clearPattern();
            if (listener != null) {
                listener.onSetupSuccess(pattern);
            }
        } else {
            firstPattern = null;
            hint = "与上次绘制不一致，请重新绘制";
            showError();
            if (listener != null) {
                listener.onStepBack();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        hintPaint.setColor(hint.equals(startHint()) || firstPattern != null ? Color.DKGRAY : Color.RED);
        canvas.drawText(hint, getWidth() / 2f, hintPaint.getTextSize() * 2, hintPaint);
        super.onDraw(canvas);
    }

    public interface LockSetupCallback {
        void onSetupSuccess(String pattern);

        void onStepBack();

        void onStepForward();
    }
}
