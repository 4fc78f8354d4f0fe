/*
 * A TextView that paints a red badge over its own text, either a small plain dot or a pill holding
 * a count. showDot, setCount and hideDot only set count and visible and then invalidate; onDraw
 * reads both after the normal text is drawn. The badge centre is recomputed by updatePosition
 * after each layout, as percentages of the view size taken from xOffset and yOffset. When
 * alignRight is set, onDraw instead moves the centre so the badge touches the right edge. Both
 * paints are created on the first visible draw, and their colours come from the resources of
 * AppContextHolder's context.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class RedPointNumTextView extends TextView {
    static LedeIncementalChange $ledeIncementalChange;
    // 水平偏移百分比
    private int xOffset = 50;
    // 垂直偏移百分比
    private int yOffset = 50;

    /**
     * The badge centre in pixels, set by updatePosition on every layout. onDraw overwrites centerX
     * when alignRight is set, and that value stays until the next layout.
     */
    private int centerX;
    private int centerY;

    /**
     * In dp, converted with Tools.dip2px at each use. onDraw sets it to 8 for a count or 4 for the
     * plain dot before drawing, so the initial value is never used.
     */
    private int radius = 8;
    /**
     * The width in dp of the rectangle joining the pill's two end circles: 8 for two digits and 12
     * for larger counts.
     */
    private int badgeWidth = 12;
    private Paint circlePaint;
    private Paint textPaint;
    /**
     * Saved by every constructor through bindContext and used only for dp conversions. The paint
     * colours come from AppContextHolder instead.
     */
    private Context context;
    /**
     * A count of 0 or less draws the plain dot, 1 to 9 a single circle with the number, 10 to 99 a
     * pill, and above 99 a wider pill with fixed text.
     */
    private int count;
    //设置是否靠右对齐
    private boolean alignRight;

    public RedPointNumTextView(Context context) {
        super(context);
        bindContext(context);
    }

    public RedPointNumTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindContext(context);
    }

    public RedPointNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindContext(context);
    }

    private void bindContext(Context context) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1621086737, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch(this, 1621086737, new Object[]{context});
            return;
        }

        this.context = context;
    }

    private void updatePosition() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -587832083, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -587832083, new Object[0]);
            return;
        }

        // For example, width 200, height 40 and both offsets at 50 give a centre of (100, 20).
        // xOffset counts from the right, so xOffset 10 puts centerX at 180.
        int w = getWidth();
        int h = getHeight();
        centerX = (100 - xOffset) * w / 100;
        centerY = yOffset * h / 100;
    }

    /**
     * Starts false. Only showDot and setCount turn it on, and hideDot turns it off.
     */
    private boolean visible;

    public void showDot() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -395907129, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -395907129, new Object[0]);
            return;
        }

        // A count of 0 makes onDraw draw the small dot instead of a number.
        count = 0;
        visible = true;
        invalidate();
    }

    public void setCount(int count) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 611810332, new Object[]{new Integer(count)})) {
            $ledeIncementalChange.accessDispatch(this, 611810332, new Object[]{new Integer(count)});
            return;
        }

        // Any value shows the badge, and a value of 0 or less gives the plain dot.
        this.count = count;
        visible = true;
        invalidate();
    }

    // Calls the superclass implementation of a patched method, selected by its hash.
    public Object _access$super(Object target, int methodId, Object[] args) {
        // The ids match onLayout and onDraw. Unknown ids do nothing, and both branches return
        // null.
        if (methodId == -244855388) {
            super.onLayout((Boolean) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
        } else if (methodId == -1117127205) {
            super.onDraw((Canvas) args[0]);
        }
        return null;
    }

    public void hideDot() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 161002282, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 161002282, new Object[0]);
            return;
        }

        count = 0;
        visible = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1117127205, new Object[]{canvas})) {
            $ledeIncementalChange.accessDispatch(this, -1117127205, new Object[]{canvas});
            return;
        }

        super.onDraw(canvas);

        if (visible) {

            // Each paint is built once and then reused on every later draw.
            if (circlePaint == null) {
                circlePaint = new Paint();
                circlePaint.setAntiAlias(true);
                circlePaint.setDither(true);
                circlePaint.setColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.icon_red));
            }

            if (count > 0) {
                radius = 8;
                if (textPaint == null) {
                    textPaint = new Paint();
                    textPaint.setAntiAlias(true);
                    textPaint.setDither(true);
                    textPaint.setColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.main_normal));
                    // The text is 11 dp, converted to pixels for this device.
                    textPaint.setTextSize(Tools.dip2px(context, 11));//像素转换
                }
                //小于10的情况
                if (count < 10) {
                    if (alignRight) {
                        // With alignRight, the centre sits one radius in from the right edge, so
                        // the circle just touches that edge.
                        centerX = getWidth() - Tools.dip2px(context, radius);
                    }
                    canvas.drawCircle(centerX, centerY, Tools.dip2px(context, radius), circlePaint);
                    // The text origin is a fixed shift of 3 dp left and 3 dp plus 1 px down from
                    // the centre, not a measured one, which is sized for a single digit.
                    canvas.drawText("" + count, centerX - Tools.dip2px(context, 3), centerY + Tools.dip2px(context, 3) + 1, textPaint);
                    //大于10且小于99的情况
                } else if (count >= 10 && count <= 99) {
                    //绘制宽度为8
                    badgeWidth = 8;
                    if (alignRight) {
                        // The pill's right end is the right circle's outer edge, radius +
                        // badgeWidth / 2 dp from the centre. With radius 8 and badgeWidth 8, the
                        // centre is 12 dp in from the right edge.
                        centerX = getWidth() - Tools.dip2px(context, radius + (badgeWidth / 2));
                    }
                    //左圆被绘制的圆心点
                    int badgeCenterX = centerX - Tools.dip2px(context, badgeWidth / 2);
                    //绘制左边圆
                    canvas.drawCircle(badgeCenterX, centerY, Tools.dip2px(context, radius), circlePaint);
                    //绘制右边圆
                    canvas.drawCircle(badgeCenterX + Tools.dip2px(context, badgeWidth), centerY, Tools.dip2px(context, radius), circlePaint);
                    //绘制矩形
                    canvas.drawRect(badgeCenterX, centerY - Tools.dip2px(context, radius), badgeCenterX + Tools.dip2px(context, badgeWidth), centerY + Tools.dip2px(context, radius), circlePaint);
                    // The text origin is moved 7 dp left of the centre to fit two digits.
                    canvas.drawText("" + count, centerX - Tools.dip2px(context, 3) - Tools.dip2px(context, 4), centerY + Tools.dip2px(context, 4), textPaint);
                    //大于99的情况
                } else {
                    // The wider body holds three characters. With radius 8, the right-aligned
                    // centre is 14 dp in from the edge.
                    badgeWidth = 12;
                    if (alignRight) {
                        centerX = getWidth() - Tools.dip2px(context, radius + (badgeWidth / 2));
                    }
                    //左圆被绘制的圆心点
                    int badgeCenterX = centerX - Tools.dip2px(context, badgeWidth / 2);
                    //绘制左边圆
                    canvas.drawCircle(badgeCenterX, centerY, Tools.dip2px(context, radius), circlePaint);
                    //绘制右边圆
                    canvas.drawCircle(badgeCenterX + Tools.dip2px(context, badgeWidth), centerY, Tools.dip2px(context, radius), circlePaint);
                    //绘制矩形
                    canvas.drawRect(badgeCenterX, centerY - Tools.dip2px(context, radius), badgeCenterX + Tools.dip2px(context, badgeWidth), centerY + Tools.dip2px(context, radius), circlePaint);
                    String str = "" + count;
                    // Any count above 99 shows the fixed text 99+, started 9 dp left of the
                    // centre.
                    canvas.drawText("99+", centerX - Tools.dip2px(context, 3) - Tools.dip2px(context, 6), centerY + Tools.dip2px(context, 4), textPaint);
                }
                //count为0仅展示一个小红点
            } else {
                // The plain dot uses half the radius of the number badge and is drawn at the
                // current centerX and centerY.
                radius = 4;
                canvas.drawCircle(centerX, centerY, Tools.dip2px(context, radius), circlePaint);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)})) {
            $ledeIncementalChange.accessDispatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)});
            return;
        }

        super.onLayout(changed, left, top, right, bottom);
        // updatePosition needs the final width and height, so it runs after the superclass layout.
        updatePosition();
    }

    public void setIsAlignRight(boolean alignRight) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1157159766, new Object[]{new Boolean(alignRight)})) {
            $ledeIncementalChange.accessDispatch(this, -1157159766, new Object[]{new Boolean(alignRight)});
            return;
        }

        // Read only in onDraw, and nothing is invalidated here, so the change shows at the next
        // draw.
        this.alignRight = alignRight;
    }

    public void setXoffset(int x) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2075922611, new Object[]{new Integer(x)})) {
            $ledeIncementalChange.accessDispatch(this, 2075922611, new Object[]{new Integer(x)});
            return;
        }

        // updatePosition reads this percentage only during onLayout, so a new value applies after
        // the next layout pass.
        xOffset = x;
    }

    public void setYoffset(int y) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2089961966, new Object[]{new Integer(y)})) {
            $ledeIncementalChange.accessDispatch(this, -2089961966, new Object[]{new Integer(y)});
            return;
        }

        // Like xOffset, but measured from the top: 0 puts the centre on the top edge and 100 on
        // the bottom edge.
        yOffset = y;
    }
}
