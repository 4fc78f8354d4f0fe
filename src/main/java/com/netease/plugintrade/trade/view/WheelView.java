/*
 * Draws a vertical picker whose item texts are painted straight onto the canvas, one itemHeight
 * apart. The only child view is the mark bar, which onLayout places over the middle row. Scrolling
 * is tracked by startIndex, the data index of the top drawn row, and scrollOffset, that row's text
 * baseline. onTouchEvent and computeScroll shift these, and onDraw folds them back into one row's
 * range. On release, fling or snapToItem starts the Scroller, and computeScroll feeds its progress
 * into scrollOffset each frame. Once the Scroller stops and no drag is active, computeScroll
 * settles at the rest offset and reports the middle item through dispatchSelection.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.Scroller;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends ViewGroup  {
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Called only when the selected index actually changes, from setSelection or when a scroll
     * settles; the index is always within [0, items.size()).
     */
    public interface OnSelectionChangedListener {
        /**
         * 刷新的选项，注意是新选项，不是被选中的view
         *
         * @param v
         * @param newSelection 新选项
         */
        void onSelectionChanged(WheelView v, int newSelection);
    }

    /**
     * Drives both fling and snap animations; computeScroll reads its current Y as a running delta
     * against lastY, not as an absolute position.
     */
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    /**
     * Shared by touch handling and the Scroller: during a drag it is the last finger Y that was
     * applied, and before fling or startScroll it holds the animation's start Y, so the first
     * computeScroll delta is measured from there.
     */
    private float lastY;
    /**
     * Data index of the top drawn row; with loop on it is kept in [0, items.size()), and without
     * loop it may be negative or past the end, in which case those rows are drawn blank.
     */
    private int startIndex;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private int defaultItemHeight;
    private int minWidth;
    private OnSelectionChangedListener selectionListener;
    private ColorStateList textColor;
    private Paint paint;

    /**
     * 数据源
     */
    protected List<CharSequence/* item的显示文本 */> items = new ArrayList<CharSequence>();
    /**
     * The mark sits over row visibleCount / 2, so with 5 rows it covers the third drawn row.
     */
    private int visibleCount = 5;
    /**
     * Integer.MIN_VALUE means not yet computed, and onDraw replaces it on the first draw;
     * stopScroll copies itemOffset into it, which keeps the sentinel if called before that draw.
     */
    private float scrollOffset = Integer.MIN_VALUE;// mark view居中时滚动的位置
    private int itemHeight;
    /**
     * Starts at -1, so the first dispatchSelection for any valid index, 0 included, reaches the
     * listener.
     */
    private int selection = -1;// 当前选中项的index
    private int lastSelection = 0;
    private View markView;
    /**
     * Rest value of scrollOffset, fixed on the first draw; snapToItem animates back to it and
     * getDeltaY measures the distance left.
     */
    private float itemOffset = Integer.MIN_VALUE;
    private int textSizeSp = 15;
    private boolean loop = true;
    /**
     * 拖动时的摩擦因子，以拖动距离乘以摩擦因子表示拖动的距离，可实现摩擦效果
     */
    private float inRangeDragFactor = 0.8f;
    /**
     * Used instead of inRangeDragFactor while the item under the mark is out of range, so a 10 px
     * finger move scrolls 5 px rather than 8 px.
     */
    private float outOfRangeDragFactor = 0.5f;

    public WheelView(Context context) {
        super(context);
        init(context);
    }



    /**
     * Clears all children and re-adds only markView. Looping is disabled when items.size() <
     * visibleCount (for example, 3 items with 5 rows) and is never switched back on here. A
     * non-empty list is scrolled to index 0, and the listener is notified only if the selection
     * was not already 0.
     */
    private void rebuildViews() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1847875854, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1847875854, new Object[0]);
            return;
        }
        removeAllViews();
        if (items.size() < visibleCount) {
            loop = false;
        }
        if (null != markView) {
            addView(markView);
        }
        if (!items.isEmpty()) {
            setSelection(0);
        }
    }

    /**
     * Flings from lastY, the raw Y of the release, with no vertical bounds; computeScroll turns
     * the Scroller's positions into changes of scrollOffset.
     */
    private void fling(int velocityY) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -355898496, new Object[]{new Integer(velocityY)})) {
            $ledeIncementalChange.accessDispatch(this, -355898496, new Object[]{new Integer(velocityY)});
            return;
        }
        scroller.fling(0, (int) lastY, 0, velocityY, 0, 0, -Integer.MAX_VALUE,
                Integer.MAX_VALUE);
        invalidate();
    }

    /**
     * 初始化控件
     *
     * @param context
     */
    private void init(Context context) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1621086737, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch(this, 1621086737, new Object[]{context});
            return;
        }
        // The default mark view is created but not added as a child here; it becomes one when
        // rebuildViews or setMarkView adds it. The text size is taken from textSizeSp once.
        scroller = new Scroller(getContext());
        setWillNotDraw(false);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        defaultItemHeight = Tools.getPixelByDip(getContext(), 30);
        minWidth = Tools.getPixelByDip(getContext(), 30);
        scrollOffset = Integer.MIN_VALUE;
        startIndex = 0;
        ImageView markView2 = new ImageView(getContext());
        Drawable drawable = AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.bet_selector_mark_bar_trade);
        markView2.setImageDrawable(drawable);
        markView2.setScaleType(ScaleType.FIT_XY);
        this.markView = markView2;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Align.CENTER);
        paint.setTextSize(Tools.getPixelBySp(context, textSizeSp));
        paint.setColor(Color.BLACK);
        this.paint = paint;
    }

    /**
     * Puts the top row back at its rest baseline and halts any fling or snap at once, so the
     * caller can set startIndex directly.
     */
    private void stopScroll() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1357233504, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1357233504, new Object[0]);
            return;
        }
        scrollOffset = itemOffset;
        scroller.forceFinished(true);
    }

    /**
     * 调用实现类的滚动选择回调
     *
     * @param position
     */
    private void dispatchSelection(int position) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1123954400, new Object[]{new Integer(position)})) {
            $ledeIncementalChange.accessDispatch(this, -1123954400, new Object[]{new Integer(position)});
            return;
        }
        // Out-of-range positions, such as -1 for an empty list, are dropped, and a repeat of the
        // current selection is not reported, so computeScroll can call this on every frame at rest
        // without repeated callbacks.
        if (position >= 0 && position < items.size() && selection != position) {
            selection = position;
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(this, selection);
            }
        }
    }

    /**
     * Animates scrollOffset toward itemOffset, or reports the middle item when there is no
     * distance left. lastY gets the same truncated start Y given to startScroll, so
     * computeScroll's deltas total deltaY. With itemOffset 50 and scrollOffset 20.7, deltaY is 29
     * and the offset ends at 49.7, where the next getDeltaY gives 0.
     */
    private void snapToItem() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1443140745, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1443140745, new Object[0]);
            return;
        }
        if (!items.isEmpty()) {
            int deltaY = getDeltaY();
            if (deltaY == 0) {
                updateSelection();
            } else {
                lastY = (int) scrollOffset;
                scroller.startScroll(0, (int) scrollOffset, 0, deltaY);
                invalidate();
            }
        }
    }

    /**
     * 更新选中项目的position
     */
    private void updateSelection() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1755663966, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1755663966, new Object[0]);
            return;
        }
        dispatchSelection(getSelectionInternal());
    }

    /**
     * Spans the full measured width and one row of height at row visibleCount / 2 below the top
     * padding; with padding 0, itemHeight 60 and 5 rows it covers 120 to 180.
     */
    private void layoutMarkView() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 118261420, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 118261420, new Object[0]);
            return;
        }
        int childWidth = getMeasuredWidth();
        int childLeft = 0;
        if (null != markView) {
            int childTop = getPaddingTop() + (itemHeight * (getVisibleCount() / 2));
            markView.layout(childLeft, childTop, childLeft + childWidth, childTop
                    + itemHeight);
        }
    }

    /**
     * 是否允许触摸
     *
     * @return
     */
    private boolean isTouchEnabled() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1678568248, new Object[0])) {
            return ((Boolean)$ledeIncementalChange.accessDispatch(this, -1678568248, new Object[0])).booleanValue();
        }
        return true;
    }

    /**
     * The float gap is truncated toward zero, so less than one pixel left counts as settled: 50 -
     * 49.7 gives 0.
     */
    private int getDeltaY() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1338261393, new Object[0])) {
            return ((Number)$ledeIncementalChange.accessDispatch(this, 1338261393, new Object[0])).intValue();
        }
        return (int) (itemOffset - scrollOffset);
    }

    /**
     * Returns -1 when there are no items. Otherwise the fallback is the middle drawn row,
     * startIndex + visibleCount / 2, wrapped into range when looping. The loop then tests rows
     * from startIndex + 1 against a band around markPoint and returns the first matching i
     * directly. At rest with no padding, itemHeight 60, itemOffset 50, scrollOffset 50 and 5 rows,
     * markPoint is 150 and the bands are [60, 120), then [70, 130). None of them matches, so
     * startIndex + 2 is returned.
     */
    private int getSelectionInternal() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 467618477, new Object[0])) {
            return ((Number)$ledeIncementalChange.accessDispatch(this, 467618477, new Object[0])).intValue();
        }
        if (items.isEmpty())
            return -1;

        int visibleCount = getVisibleCount();
        int position = startIndex + visibleCount / 2;// 默认的位置为中间位置
        if (loop) {
            while (position < 0) {
                position += items.size();
            }
            position = position % items.size();
        }
        float currentOffset = scrollOffset;
        float markPoint = getPaddingTop() + (getVisibleCount() / 2) * itemHeight + itemHeight / 2;
        for (int i = startIndex + 1; i < startIndex + visibleCount; i++) {
            int calcItemHeight = i == (startIndex + 1) ? itemHeight : itemHeight;
            if (markPoint >= currentOffset + calcItemHeight - itemOffset
                    && markPoint < currentOffset + calcItemHeight * 2
                    - itemOffset) {
                position = i;
                break;
            }
            currentOffset = calcItemHeight;
        }

        return position;
    }

    private int getVisibleCount() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1311068883, new Object[0])) {
            return ((Number)$ledeIncementalChange.accessDispatch(this, -1311068883, new Object[0])).intValue();
        }
        return visibleCount;
    }

    // 补丁调用父类方法的入口
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Maps a patch method id to the matching superclass call, using the same ids the overrides
        // pass to isNeedPatch, such as -894236565 for computeScroll. Void calls and any id other
        // than these five return null.
        Boolean result;
        if (methodId == -407533570) {
            result = new Boolean(super.onInterceptTouchEvent((MotionEvent) args[0]));
        } else if (methodId == -1447998406) {
            result = new Boolean(super.onTouchEvent((MotionEvent) args[0]));
        } else if (methodId == -894236565) {
            super.computeScroll();
            result = null;
        } else if (methodId == 650865254) {
            super.onMeasure(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
            result = null;
        } else if (methodId == -1117127205) {
            super.onDraw((Canvas) args[0]);
            result = null;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * While the Scroller is moving, only the change in its Y since lastY is added; for example,
     * currY 340 after lastY 310 moves scrollOffset by 30. Once it has stopped and no finger is
     * dragging, snapToItem either starts the settle animation or reports the selection.
     */
    @Override
    public void computeScroll() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -894236565, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -894236565, new Object[0]);
            return;
        }

        if (scroller.computeScrollOffset()) {// 计算是否到达滚动终点
            float currentY = scroller.getCurrY();
            float diffY = currentY - lastY;
            lastY = scroller.getCurrY();
            scrollOffset = scrollOffset + diffY;
            invalidate();
        } else if (!dragging) {// 滚动结束，且不在拖动状态
            snapToItem();
        }

    }

    /**
     * 获取现在的数据项
     *
     * @return
     */
    public List<CharSequence> getItems() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1189339286, new Object[0])) {
            return (java.util.List<java.lang.CharSequence>)$ledeIncementalChange.accessDispatch(this, 1189339286, new Object[0]);
        }
        // Returns the live list; edits to it are drawn on the next invalidate but do not rerun
        // rebuildViews, so loop is not re-evaluated.
        return items;
    }

    /**
     * 得到中间线上的布局
     *
     * @return
     */
    public View getMarkView() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1601251439, new Object[0])) {
            return (android.view.View)$ledeIncementalChange.accessDispatch(this, -1601251439, new Object[0]);
        }
        return markView;
    }

    /**
     * 得到当前的选中index
     *
     * @return
     */
    public int getSelection() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -79557552, new Object[0])) {
            return ((Number)$ledeIncementalChange.accessDispatch(this, -79557552, new Object[0])).intValue();
        }
        return selection;
    }

    /**
     * 得到选中监听器
     *
     * @return
     */
    public OnSelectionChangedListener getSelectionListener() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 667152519, new Object[0])) {
            return ((OnSelectionChangedListener)$ledeIncementalChange.accessDispatch(this, 667152519, new Object[0]));
        }
        return selectionListener;
    }

    /**
     * On the first draw the rest baseline comes from the font: itemHeight 60 and a font height
     * (bottom - top) of 40 give 30 + 20 = 50 for both scrollOffset and itemOffset. The two while
     * loops then fold whole rows into startIndex, keeping scrollOffset in [-10, 60] for itemOffset
     * 50; an offset of 130 becomes 10, with startIndex lowered by 2.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1117127205, new Object[]{canvas})) {
            $ledeIncementalChange.accessDispatch(this, -1117127205, new Object[]{canvas});
            return;
        }
        super.onDraw(canvas);
        int itemCount = items.size();
        if (itemCount == 0) {
            return;
        }
        // Half the view's width; with the paint's CENTER alignment, each text is centred
        // horizontally.
        float left = (getRight() - getLeft()) / 2.0f;
        float right = left + getMeasuredWidth();
        if (scrollOffset == Integer.MIN_VALUE) {
            Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
            scrollOffset = itemHeight / 2 + (fmi.bottom - fmi.top) / 2;
            itemOffset = scrollOffset;
        }
        while (scrollOffset > itemHeight) {
            scrollOffset -= itemHeight;
            startIndex--;
        }
        while (scrollOffset < -(itemHeight - itemOffset)) {
            scrollOffset += itemHeight;
            startIndex++;
        }

        // Wrapping keeps startIndex in [0, itemCount); for example, -2 with 10 items becomes 8.
        if (loop) {
            while (startIndex < 0) {
                startIndex += itemCount;
            }
            startIndex = startIndex % itemCount;
        }

        int dataIndex = startIndex;
        float currentOffset = scrollOffset;
        // Draws visibleCount + 1 rows from startIndex, one itemHeight apart.
        for (int i = 0; i <= getVisibleCount(); i++) {
            if (loop) {
                dataIndex = dataIndex % itemCount;
            }
            // Without loop, indices before 0 or past the end leave their row blank, which lets the
            // first and last items reach the mark row.
            if (dataIndex >= 0 && dataIndex < items.size()) {
                canvas.drawText(items.get(dataIndex).toString(), left
                        , currentOffset, paint);// 绘制文字
            }

            currentOffset += itemHeight;
            dataIndex++;
        }
    }

    /**
     * Intercepts at ACTION_DOWN only while an animation is still running, and on any ACTION_MOVE,
     * since a move sets dragging with no distance threshold; after that, every move goes to this
     * view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -407533570, new Object[]{e})) {
            return ((Boolean)$ledeIncementalChange.accessDispatch(this, -407533570, new Object[]{e})).booleanValue();
        }
        boolean move = e.getAction() == MotionEvent.ACTION_MOVE;
        if (dragging && move) {
            return true;
        }

        if (!isTouchEnabled()) {
            dragging = false;
            return false;
        }
        float y = e.getY();// 返回的位置是相对当前控件的位置
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                dragging = !scroller.isFinished(); // let the fling keep going
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                break;
        }
        return dragging;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)})) {
            $ledeIncementalChange.accessDispatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)});
            return;
        }
        layoutMarkView();
    }

    /**
     * Gets itemHeight from the height spec: EXACTLY 300 with no padding and 5 rows gives 60,
     * AT_MOST caps that at defaultItemHeight, and UNSPECIFIED uses defaultItemHeight. The height
     * is rebuilt as rows times itemHeight plus padding, so EXACTLY 302 measures 300.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 650865254, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)})) {
            $ledeIncementalChange.accessDispatch(this, 650865254, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int visibleCount = getVisibleCount();
        // A zero row count would divide by zero below, so the view measures 0 by 0.
        if (visibleCount == 0) {
            setMeasuredDimension(0, 0);
            return;
        }

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if (mode == MeasureSpec.UNSPECIFIED) {
            itemHeight = defaultItemHeight;
        } else if (mode == MeasureSpec.AT_MOST) {
            itemHeight = Math.min((MeasureSpec.getSize(heightMeasureSpec)
                    - getPaddingTop() - getPaddingBottom()) / visibleCount,
                    defaultItemHeight); // at most the parent height

        } else if (mode == MeasureSpec.EXACTLY) {
            itemHeight = (MeasureSpec.getSize(heightMeasureSpec)
                    - getPaddingTop() - getPaddingBottom()) / visibleCount;// exact the parent
            // height
        }

        // Padding larger than the available height makes the quotient zero or negative, so the
        // default height is used.
        if (itemHeight <= 0) {
            itemHeight = defaultItemHeight;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = visibleCount * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(Math.max(Math.max(width, minWidth), 0),
                height);
    }

    /**
     * Consumes every event it receives by returning true, unless Monitor.onTouchEvent claims the
     * event first.
     */
    @TransformedDCSDK
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (Monitor.onTouchEvent(this, ev)) {
            return false;
        }
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1447998406, new Object[]{ev})) {
            return ((Boolean)$ledeIncementalChange.accessDispatch(this, -1447998406, new Object[]{ev})).booleanValue();
        }
        if (!isTouchEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        int action = ev.getAction();
        float y = ev.getRawY();
        // Read before this event is applied, so the drag factor and the fling decision use the
        // state at the previous position.
        int selection = getSelectionInternal();
        boolean item_outOfRange = !(selection >= 0 && selection < items
                .size());// 判断是否超出了范围,原则就是在超出范围时，位于mark的Item不能是包含第一个到最后一个的有效范围，否则列表无法滚动
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastY advances only when at least 1 px is applied, so smaller moves add up: with
                // factor 0.8, two 1 px steps give 0.8 (skipped), then 2 × 0.8 = 1.6 (applied).
                float dragDistance = y - lastY;
                dragging = true;
                if (item_outOfRange) {
                    dragDistance = dragDistance
                            * outOfRangeDragFactor;
                } else {
                    dragDistance = dragDistance * inRangeDragFactor;
                }
                // 移动太少不移动，否则会导致抖动
                if (Math.abs(dragDistance) >= 1) {
                    lastY = y;
                    scrollOffset = scrollOffset + dragDistance;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, // px/s
                        maxFlingVelocity);
                // Pixels per second, capped at maxFlingVelocity; dragging is cleared first so
                // computeScroll can snap once the fling ends.
                float velocityY = velocityTracker.getYVelocity();
                lastY = y;
                dragging = false;
                if (Math.abs(velocityY) > minFlingVelocity && !item_outOfRange) {// 超出范围时不fling，直接归位
                    fling((int) velocityY);
                } else {
                    snapToItem();
                }
                // Released on up or cancel. The next event obtains a new tracker.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            // A cancelled gesture never flings; it only settles back to the rest offset.
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                snapToItem();
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    /**
     * 设置新的显示数据
     *
     * @param items
     */
    public void setItems(List<CharSequence> items) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1172397834, new Object[]{items})) {
            $ledeIncementalChange.accessDispatch(this, -1172397834, new Object[]{items});
            return;
        }
        // A null list is ignored. The list is kept by reference, so later edits by the caller, or
        // a later setItems(CharSequence[]) that clears and refills this.items, act on the caller's
        // list.
        if (items != null) {
            this.items = items;
            rebuildViews();// 根据数据源的数量size，判断要不要循环
            invalidate();
        }
    }

    /**
     * 设置新数据
     *
     * @param items
     */
    public void setItems(CharSequence[] items) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1644622380, new Object[]{items})) {
            $ledeIncementalChange.accessDispatch(this, -1644622380, new Object[]{items});
            return;
        }
        // Null or empty arrays leave the current items untouched, so this overload cannot empty
        // the wheel.
        if (items == null || items.length <= 0) {
            return;
        }
        this.items.clear();
        for (CharSequence item : items) {
            this.items.add(item);
        }
        rebuildViews();
        invalidate();
    }

    /**
     * 是否列表循环显示
     *
     * @param loop
     */
    public void setLoop(boolean loop) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1529827129, new Object[]{new Boolean(loop)})) {
            $ledeIncementalChange.accessDispatch(this, -1529827129, new Object[]{new Boolean(loop)});
            return;
        }
        // With no items the flag is only stored; otherwise rebuildViews may turn it off again when
        // items.size() < visibleCount.
        this.loop = loop;
        if (items != null && items.size() > 0) {
            rebuildViews();
            invalidate();
        }
    }

    /**
     * @param res
     * @see #setMarkView(View)
     */
    public void setMarkRes(int res) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -173799893, new Object[]{new Integer(res)})) {
            $ledeIncementalChange.accessDispatch(this, -173799893, new Object[]{new Integer(res)});
            return;
        }
        ImageView markView2 = new ImageView(getContext());
        markView2.setImageResource(res);
        markView2.setScaleType(ScaleType.FIT_XY);
        setMarkView(markView2);
    }

    /**
     * 设置中间线上的标记控件
     *
     * @param markView 标记控件
     */
    public void setMarkView(View markView) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -785148713, new Object[]{markView})) {
            $ledeIncementalChange.accessDispatch(this, -785148713, new Object[]{markView});
            return;
        }
        // A null view keeps the current mark; the new mark is sized and placed on the next
        // onLayout.
        if (null == markView) {
            return;
        }
        if (this.markView != null) {
            removeView(this.markView);
        }
        this.markView = markView;
        addView(markView);
    }

    /**
     * 设置当前选中元素
     *
     * @param position
     */
    public void setSelection(int position) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 888560210, new Object[]{new Integer(position)})) {
            $ledeIncementalChange.accessDispatch(this, 888560210, new Object[]{new Integer(position)});
            return;
        }
        // Out-of-range positions are ignored. The top row is chosen so the item lands on the mark
        // row: position 0 with 5 rows and 10 items gives startIndex -2. When looping, that wraps
        // to 8 and draws 8, 9, 0, 1, 2; without loop it stays -2 and the two top rows are blank.
        if (position < 0 || position >= items.size()) {
            return;
        }
        stopScroll();
        dispatchSelection(position);
        startIndex = position
                - getVisibleCount() / 2;
        if (loop) {
            startIndex = (startIndex + items.size()) % items.size();
        }
        invalidate();
    }

    /**
     * 设置选中项改变监听器
     *
     * @param listener
     */
    public void setSelectionListener(
            OnSelectionChangedListener listener) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2065852455, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, 2065852455, new Object[]{listener});
            return;
        }
        this.selectionListener = listener;
    }

    /**
     * 设置字体颜色
     *
     * @param textColor
     */
    public void setTextColor(ColorStateList textColor) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1406101639, new Object[]{textColor})) {
            $ledeIncementalChange.accessDispatch(this, -1406101639, new Object[]{textColor});
            return;
        }
        // Only the default color is used, so other color states have no effect; null is stored but
        // leaves the paint's color unchanged.
        this.textColor = textColor;
        if (textColor != null) {
            paint.setColor(textColor.getDefaultColor());
            invalidate();
        }
    }

    /**
     * 设置显示项数
     *
     * @param count
     */
    public void setVisibleCount(int count) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1695644029, new Object[]{new Integer(count)})) {
            $ledeIncementalChange.accessDispatch(this, 1695644029, new Object[]{new Integer(count)});
            return;
        }
        // rebuildViews resets the selection to item 0 and re-checks looping against the new count;
        // itemHeight keeps its old value until the view is measured again.
        visibleCount = count;
        rebuildViews();// selection会在重建时改变
        invalidate();
    }
}
