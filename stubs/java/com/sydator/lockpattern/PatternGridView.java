// Working replacement for the host library's pattern grid (shared by LockPassView and LockSetupView): a 3x3 grid
// of dots drawn on the canvas; a touch stroke selects dots, and the pattern is handed on as the dots' numbers
// 1-9 in stroke order (e.g. "12369").
package com.sydator.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract class PatternGridView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private final float[] dotX = new float[9];
    private final float[] dotY = new float[9];
    private float radius;
    private float fingerX;
    private float fingerY;
    private boolean drawing;
    private boolean error;
    private boolean inputEnabled = true;
    private boolean stealth;
    /** Height kept free above the grid (for a hint line). */
    protected int gridTop;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPattern();
        }
    };

    PatternGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called with the finished pattern when the finger lifts after selecting at least one dot. */
    abstract void onPatternDrawn(String pattern);

    void setInputEnabled(boolean enabled) {
        inputEnabled = enabled;
    }

    void setStealth(boolean stealth) {
        this.stealth = stealth;
        invalidate();
    }

    void clearPattern() {
        removeCallbacks(clearRunnable);
        selected.clear();
        error = false;
        invalidate();
    }

    /** Shows the drawn pattern in red for a moment, then clears it. */
    void showError() {
        error = true;
        invalidate();
        postDelayed(clearRunnable, 600);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float size = Math.min(w, h - gridTop);
        float cell = size / 3;
        float left = (w - size) / 2;
        float top = gridTop + (h - gridTop - size) / 2;
        radius = cell / 6;
        for (int i = 0; i < 9; i++) {
            dotX[i] = left + cell * (i % 3 + 0.5f);
            dotY[i] = top + cell * (i / 3 + 0.5f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean showPath = !stealth;
        paint.setStrokeWidth(radius / 4);
        for (int i = 0; i < 9; i++) {
            boolean on = showPath && selected.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? (error ? Color.RED : Color.rgb(0x33, 0x80, 0xC5)) : Color.GRAY);
            canvas.drawCircle(dotX[i], dotY[i], radius, paint);
        }
        if (showPath && !selected.isEmpty()) {
            paint.setColor(error ? Color.RED : Color.rgb(0x33, 0x80, 0xC5));
            for (int i = 1; i < selected.size(); i++) {
                int a = selected.get(i - 1);
                int b = selected.get(i);
                canvas.drawLine(dotX[a], dotY[a], dotX[b], dotY[b], paint);
            }
            if (drawing) {
                int last = selected.get(selected.size() - 1);
                canvas.drawLine(dotX[last], dotY[last], fingerX, fingerY, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                drawing = true;
                selectDotUnderFinger();
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    fingerX = event.getHistoricalX(i);
                    fingerY = event.getHistoricalY(i);
                    selectDotUnderFinger();
                }
                fingerX = event.getX();
                fingerY = event.getY();
                selectDotUnderFinger();
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!selected.isEmpty()) {
                    StringBuilder pattern = new StringBuilder();
                    for (int dot : selected) {
                        pattern.append(dot + 1);
                    }
                    onPatternDrawn(pattern.toString());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void selectDotUnderFinger() {
        for (int i = 0; i < 9; i++) {
            if (!selected.contains(i) && Math.hypot(fingerX - dotX[i], fingerY - dotY[i]) < radius * 2) {
                selected.add(i);
            }
        }
    }
}
