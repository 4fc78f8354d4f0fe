/*
 * Keeps a header view supplied by the caller drawn over the top of an expandable list, and moves
 * it as the list scrolls. A HeaderUpdateListener given to setOnHeaderUpdateListener provides the
 * header and fills it for a group. onMeasure sizes the header, onLayout keeps its vertical offset,
 * and dispatchDraw paints it over the rows. On each scroll, notifyHeaderScroll finds the group
 * that owns the first visible row. When the second row starts the next group, the header is
 * shifted up by the overlap, and it is hidden while flat position 0 is on screen. Every method
 * except the constructors and _access$super first checks the static $ledeIncementalChange hook. If
 * isNeedPatch accepts the call, the method hands it to accessDispatch and skips its own body.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.netease.lede.patchbase.LedeIncementalChange;

/**
 * An ExpandableListView that draws the header of the current group pinned at
 * the top of the list. When the next group's row reaches the pinned header,
 * the pinned header is pushed up by it.
 */
public class PinnedHeaderExpandableListView extends ExpandableXListView {

    /**
     * One field is shared by all instances. While it is null, each method runs its own body;
     * otherwise the method passes its own fixed int id and its boxed arguments to isNeedPatch.
     */
    static LedeIncementalChange $ledeIncementalChange;



    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);

        // resetHeader runs after the superclass constructor in all three constructors, so the
        // list's scroll events reach onScroll below from the start.
        resetHeader();
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        resetHeader();
    }

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        resetHeader();
    }

    /**
     * Disables the fading edge and listens to this list's own scroll events.
     */
    private void resetHeader() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -833446436, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -833446436, new Object[0]);
            return;
        }

        setFadingEdgeLength(0);
        // Without this registration onScroll is never called, so the header would never be
        // repositioned or shown.
        setOnScrollListener(this);
    }

    // Calls the superclass implementation of a patched method, selected by its hash.
    @Override
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Each id is the one the matching override passes to isNeedPatch, such as 623593120 for
        // dispatchDraw, and args is unpacked in the order that override packed it. Unknown ids do
        // nothing, and every branch returns null.
        if (methodId == 783315787) {
            super.onScroll((AbsListView) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue());
        } else if (methodId == 650865254) {
            super.onMeasure(((Number) args[0]).intValue(), ((Number) args[1]).intValue());
        } else if (methodId == -244855388) {
            super.onLayout((Boolean) args[0], ((Number) args[1]).intValue(), ((Number) args[2]).intValue(),
                    ((Number) args[3]).intValue(), ((Number) args[4]).intValue());
        } else if (methodId == 623593120) {
            super.dispatchDraw((Canvas) args[0]);
        }
        return null;
    }



    /**
     * The header taken from the listener. While it is null, measuring, layout, drawing and
     * visibility updates all skip it.
     */
    private View headerView2;
    /**
     * The header's measured size from onMeasure. notifyHeaderScroll and onLayout always lay the
     * header out at exactly this size, and both values are reset to 0 when the listener is
     * cleared.
     */
    private int headerWidth;
    private int headerHeight;
    private boolean headerPinned = false;
    private HeaderUpdateListener headerUpdateListener;
    protected boolean headerEnabled = true;

    /**
     * Positions the header for the current scroll state and then lets the listener refill it.
     * getExpandableListPosition converts the flat first-visible index into a packed position, and
     * its group is the one the header shows.
     */
    protected void notifyHeaderScroll() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1147613647, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1147613647, new Object[0]);
            return;
        }

        if (headerView2 == null)
            return;
        int pos = getFirstVisiblePosition();

        long flatPos = getExpandableListPosition(pos);
        int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);

        // The header is pushed only when flat position pos + 1 belongs to groupPos + 1, meaning
        // the second child on screen is the next group's first row.
        flatPos = getExpandableListPosition(pos + 1);
        if (ExpandableListView.getPackedPositionGroup(flatPos) == groupPos + 1) {
            // The next row starts a new group: push the pinned header up as that row reaches it.
            View child = getChildAt(1);
            if (child == null) {
                Log.w("expandableListView", "Warning : refreshHeader getChildAt(1)=null");
                return;
            }
            // For example, with headerHeight 60 and that row's top at 45, the offset is 15. The
            // header is then laid out from -15 to 45, so its bottom meets the row. Once the row's
            // top is below 60, the header stays at 0.
            if (child.getTop() <= headerHeight) {
                int offset = headerHeight - child.getTop();
                headerView2.layout(0, -offset, headerWidth, headerHeight - offset);
            } else {
                headerView2.layout(0, 0, headerWidth, headerHeight);
            }
        } else {
            // The next row belongs to the same group: keep the header at the top.
            headerView2.layout(0, 0, headerWidth, headerHeight);
        }

        // We need to update the header regardless
        if (headerUpdateListener != null) {
            // This runs on every scroll even when the group is unchanged, so configureHeader must
            // cope with being called repeatedly for the same group.
            headerUpdateListener.configureHeader(headerView2, groupPos);
        }
    }

    /**
     * The header is drawn after the rows so that it covers them. It is skipped while headerVisible
     * is false.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 623593120, new Object[]{canvas})) {
            $ledeIncementalChange.accessDispatch(this, 623593120, new Object[]{canvas});
            return;
        }

        super.dispatchDraw(canvas);
        if (headerView2 != null && headerVisible)
            drawChild(canvas, headerView2, getDrawingTime());
    }

    /**
     * Stays false until the first onScroll while a header is set. After that it is true whenever
     * flat position 0 is scrolled off screen.
     */
    private boolean headerVisible = false;

    /**
     * Re-lays out the header at its current top, so a layout pass keeps the push-up offset set by
     * notifyHeaderScroll. The size comes from the latest onMeasure.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)})) {
            $ledeIncementalChange.accessDispatch(this, -244855388, new Object[]{new Boolean(changed), new Integer(l), new Integer(t), new Integer(r), new Integer(b)});
            return;
        }

        super.onLayout(changed, l, t, r, b);
        if (headerView2 != null) {
            int top = headerView2.getTop();
            headerView2.layout(0, top, headerWidth, headerHeight + top);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 650865254, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)})) {
            $ledeIncementalChange.accessDispatch(this, 650865254, new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)});
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView2 != null) {
            // Both specs are AT_MOST at Integer.MAX_VALUE >> 1, which is the largest size that
            // fits in the 30 size bits of a MeasureSpec. The header therefore gets its own
            // preferred size, not the list's size.
            int wms = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1,
                    View.MeasureSpec.AT_MOST);
            int hms = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1,
                    View.MeasureSpec.AT_MOST);
            headerView2.measure(wms, hms);
            headerWidth = headerView2.getMeasuredWidth();
            headerHeight = headerView2.getMeasuredHeight();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if ($ledeIncementalChange != null) {
            Object[] args = new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)};
            if ($ledeIncementalChange.isNeedPatch(this, 783315787, args)) {
                $ledeIncementalChange.accessDispatch(this, 783315787, args);
                return;
            }
        }

        if (headerView2 != null) {
            // headerVisible only changes while a header is set. A first visible item of 0 hides
            // the header.
            if (firstVisibleItem == 0) {
                headerVisible = false;
            } else
                headerVisible = true;
        }
        // With no items, the header is neither repositioned nor reconfigured.
        if (totalItemCount > 0) {
            notifyHeaderScroll();
        }
        this.totalItemCount = totalItemCount;
    }

    /**
     * The listener's view becomes the header and is configured at once for the group of the first
     * visible row. requestLayout then lets onMeasure size it, and postInvalidate redraws it.
     * Passing null removes the header and zeroes its size.
     */
    public void setOnHeaderUpdateListener(HeaderUpdateListener listener) {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 851479359, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, 851479359, new Object[]{listener});
            return;
        }

        this.headerUpdateListener = listener;
        if (listener == null) {
            headerView2 = null;
            headerHeight = 0;
            headerWidth = 0;
            return;
        }
        headerView2 = listener.getHeaderView();
        int pos = getFirstVisiblePosition();

        long flatPos = getExpandableListPosition(pos);
        int groupPos = ExpandableListView.getPackedPositionGroup(flatPos);
        listener.configureHeader(headerView2, groupPos);
        requestLayout();
        postInvalidate();
    }

    /**
     * getHeaderView is called once per setOnHeaderUpdateListener. configureHeader is called then,
     * and again on each scroll over a non-empty list, with the group index of the first visible
     * row.
     */
    public interface HeaderUpdateListener {
        View getHeaderView();

        void configureHeader(View header, int groupPosition);
    }
}
