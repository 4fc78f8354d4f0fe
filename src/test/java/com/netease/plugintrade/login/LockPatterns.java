/*
 * Reads the private gridTop of the view's direct superclass and fits the largest centred square
 * below it, split into three by three cells. Dots are touched in order: down on the first, move on
 * the rest and up on the last, all sharing one down time. The view must already be laid out.
 */
package com.netease.plugintrade.login;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

/** Draws a pattern (dot numbers 1-9, e.g. "12369") on a lock pattern view with touch events, as a finger does. */
final class LockPatterns {
    private LockPatterns() {
    }

    static void draw(View view, String pattern) throws Exception {
        Field field = view.getClass().getSuperclass().getDeclaredField("gridTop");
        field.setAccessible(true);
        int gridTop = field.getInt(view);
        float size = Math.min(view.getWidth(), view.getHeight() - gridTop);
        float left = (view.getWidth() - size) / 2;
        float top = gridTop + (view.getHeight() - gridTop - size) / 2;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < pattern.length(); i++) {
            // For example, dot "6" is index 5: column 2, row 1, with its centre 2.5 and 1.5 cells
            // in.
            int dot = pattern.charAt(i) - '1';
            float x = left + size / 3 * (dot % 3 + 0.5f);
            float y = top + size / 3 * (dot / 3 + 0.5f);
            touch(view, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == pattern.length() - 1) {
                touch(view, time, MotionEvent.ACTION_UP, x, y);
            }
        }
    }

    private static void touch(View view, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
