/*
 * Fits the text to the view's width by lowering the text size in 1 px steps, from maxTextSize down
 * to no less than minTextSize. A copy of the view's paint measures candidate sizes without
 * changing the displayed text until the final size is set. Fitting runs when the width changes and
 * when the text changes. The two bounds come from layout attributes or setters.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.evvilix.plugin.trade.R;

/**
 * android自适应字体大小TextView
 *
 */
public class FontFitTextView extends TextView {

    private static final String TAG = FontFitTextView.class.getSimpleName();
    private float maxTextSize;
    private float minTextSize;
    private float currentTextSize;
    private Canvas canvas;
    /**
     * Measuring uses this copy, so trying sizes does not resize the displayed text until
     * setTextSize runs.
     */
    private Paint textPaint;
    private Context context;

    public FontFitTextView(Context context) {
        super(context);
        this.context = context;
        init(null);
    }

    public FontFitTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init(attributeSet);
    }

    static LedeIncementalChange $ledeIncementalChange;
    private void init(AttributeSet attrs) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1832146921, new Object[]{attrs})) {
            $ledeIncementalChange.accessDispatch(this, -1832146921, new Object[]{attrs});
        } else {
            // Copies the view's paint, so measurements use the same typeface and settings as
            // drawing.
            this.textPaint = new Paint();
            this.textPaint.set(this.getPaint());
            this.maxTextSize = 30.0F;
            this.minTextSize = 10.0F;
            if (attrs != null) {
                TypedArray typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.FontFitText);
                // getDimension returns pixels: index 0 is the minimum, index 1 the maximum.
                // Without attributes, the 10 and 30 defaults are also used as pixel sizes.
                this.minTextSize = typedArray.getDimension(0, 10.0F);
                this.maxTextSize = typedArray.getDimension(1, 30.0F);
                typedArray.recycle();
                // Raises the maximum to the minimum when they are swapped, so the fitting loop
                // cannot start below its floor.
                if (this.maxTextSize < this.minTextSize) {
                    this.maxTextSize = this.minTextSize;
                }
            }

        }
    }

    // Shrinks the text size step by step until the text fits the available width.
    private void fitText(String text, int width) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -666452623, new Object[]{text, new Integer(width)})) {
            $ledeIncementalChange.accessDispatch(this, -666452623, new Object[]{text, new Integer(width)});
        } else if(width <= 0) {
        } else {
            // Compound padding is subtracted, so drawables beside the text reduce the room as
            // well.
            int availableWidth = width - this.getTotalPaddingLeft() - this.getTotalPaddingRight();
            this.currentTextSize = this.maxTextSize;
            this.textPaint.setTextSize(this.currentTextSize);

            // Example, if the measured width scales with size: text 240 px wide at size 30 with
            // 200 px available measures 200 at size 25, and the loop stops at 25.
            while(this.currentTextSize > this.minTextSize && this.textPaint.measureText(text) > (float)availableWidth) {
                --this.currentTextSize;
                // Covers a minimum that is not a whole step below the start. With max 30 and min
                // 10.5, the step from 11 to 10 is clamped to 10.5. The text may then still be too
                // wide.
                if (this.currentTextSize < this.minTextSize) {
                    this.currentTextSize = this.minTextSize;
                    break;
                }

                this.textPaint.setTextSize(this.currentTextSize);
            }

            // The result is set in pixels, matching the units of the bounds.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.currentTextSize);
        }
    }

    /**
     * Maps the method ids used in onTextChanged, onSizeChanged and onDraw to their superclass
     * versions. It returns null for every id.
     */
    public Object _access$super(Object receiver, int methodId, Object[] args) {
        if (methodId == 1731819568) {
            super.onTextChanged((CharSequence) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue());
        } else if (methodId == 1389530587) {
            super.onSizeChanged(((Number) args[0]).intValue(), ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue());
        } else if (methodId == -1117127205) {
            super.onDraw((Canvas) args[0]);
        }
        return null;
    }

    public float getMaxTextSize() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1250263661, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, -1250263661, new Object[0])).floatValue():this.maxTextSize;
    }

    public float getMinTextSize() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1934264705, new Object[0])?((Number)$ledeIncementalChange.accessDispatch(this, 1934264705, new Object[0])).floatValue():this.minTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1117127205, new Object[]{canvas})) {
            $ledeIncementalChange.accessDispatch(this, -1117127205, new Object[]{canvas});
        } else {
            super.onDraw(canvas);
            this.canvas = canvas;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1389530587, new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)})) {
            $ledeIncementalChange.accessDispatch(this, 1389530587, new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)});
        } else {
            // Only width changes trigger a refit. A change in height alone keeps the current size.
            if(w != oldw) {
                this.fitText(this.getText().toString(), w);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1731819568, new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)})) {
            $ledeIncementalChange.accessDispatch(this, 1731819568, new Object[]{text, new Integer(start), new Integer(lengthBefore), new Integer(lengthAfter)});
        } else {
            // Uses the current width, which is 0 before the first layout, so early text changes
            // are fitted later by onSizeChanged.
            this.fitText(text.toString(), this.getWidth());
        }
    }

    public void setMaxTextSize(float size) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1647168631, new Object[]{new Float(size)})) {
            $ledeIncementalChange.accessDispatch(this, -1647168631, new Object[]{new Float(size)});
        } else {
            // Nothing is refitted here. The new bound takes effect at the next text or width
            // change.
            this.maxTextSize = size;
        }
    }

    public void setMinTextSize(float size) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1711037093, new Object[]{new Float(size)})) {
            $ledeIncementalChange.accessDispatch(this, -1711037093, new Object[]{new Float(size)});
        } else {
            // Like setMaxTextSize, no refit happens until the text or width changes. The maximum
            // is not raised to match this value.
            this.minTextSize = size;
        }
    }
}
