/*
 * Makes an ExpandableListView act as a nested-scrolling child, so a nested-scrolling parent can
 * move together with it on vertical drags. onTouchEvent works on a copy of each event, shifted by
 * how far the parent has moved the list since the last down. It offers each move to the parent
 * both before and after the list scrolls itself. Every NestedScrollingChild method forwards to one
 * NestedScrollingChildHelper, which each constructor creates before enabling nested scrolling.
 */
package com.netease.plugintrade.trade.order.view;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

/**
 * 可嵌套滚动的ExpandListView，不要在自定义里写事件
 *
 */
public class NestdScrollExpandListView extends ExpandableListView implements NestedScrollingChild {
    
    /**
     * Reused x/y out-arrays where the parent reports how far it moved this view in the window
     * (parentOffset) and how much of a pre-scroll it took (consumedOffset); index 1 is vertical.
     */
    private final int[] parentOffset = new int[2];
    private final int[] consumedOffset = new int[2];
    
    private NestedScrollingChildHelper nestedScrollHelper;
    
    /**
     * Y of the last handled touch, in coordinates already corrected for parent movement.
     */
    private int lastTouchY;
    /**
     * Total vertical shift added to events since the last ACTION_DOWN, so positions stay
     * consistent while the view itself moves.
     */
    private int nestedOffsetY;

    public NestdScrollExpandListView(Context context, AttributeSet attrs, int styleId) {
        super(context, attrs, styleId);
        
        // The helper must exist before setNestedScrollingEnabled, since that override calls into
        // it.
        this.nestedScrollHelper = new NestedScrollingChildHelper(this);
        
        setNestedScrollingEnabled(true);
    }

    public NestdScrollExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.nestedScrollHelper = new NestedScrollingChildHelper(this);
        
        setNestedScrollingEnabled(true);
    }

    public NestdScrollExpandListView(Context context) {
        super(context);
        
        this.nestedScrollHelper = new NestedScrollingChildHelper(this);
        
        setNestedScrollingEnabled(true);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        
        // All work happens on a copy, so the offsets added below never reach the caller's event.
        MotionEvent e = MotionEvent.obtain(event);
        
        int action = MotionEventCompat.getActionMasked(e);
        
        // A new gesture clears the shift, so down events are used as delivered.
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        
        e.offsetLocation(0, nestedOffsetY);
        int eventY = (int) e.getY();
        
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // 1) onDown 本身是不受影响的
                consumed = super.onTouchEvent(e);
                
                lastTouchY = eventY;
                // Nested scrolling is started only when the first item is visible.
                if (getFirstVisiblePosition() == 0) {
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                }
                
                break;
            }
            
            case MotionEvent.ACTION_MOVE: {
                // 1) 如果嵌套滑动的parent不响应返回false, 否则consume
                int dy = lastTouchY - eventY;
                
                if (dispatchNestedPreScroll(0, dy, consumedOffset, parentOffset)) {
                    dy -= consumedOffset[1];
                    // The parent's move is taken out of lastTouchY and added to the event and
                    // nestedOffsetY, so the next delta ignores motion caused by the view itself
                    // shifting.
                    lastTouchY = eventY - parentOffset[1];
                    // event 是全局的，不能修改！
                    e.offsetLocation(0, parentOffset[1]);
                    nestedOffsetY += parentOffset[1];
                }
                // listView响应touch事件
                consumed = super.onTouchEvent(e);
                
                int firstItem = getFirstVisiblePosition();
                // Leftover dy goes to the parent as unconsumed only while item 0 or 1 is first
                // visible; an accepted dispatch applies the same offset bookkeeping.
                if (firstItem < 2) {
                    if (dispatchNestedScroll(0, parentOffset[1], 0, dy, parentOffset)) {
                        e.offsetLocation(0, parentOffset[1]);
                        nestedOffsetY += parentOffset[1];
                        lastTouchY -= parentOffset[1];
                    }
                }
                break;
            }
            
            // Up and cancel both end the nested scroll after the list sees the event; any other
            // action, such as a second pointer, is not passed to the list and returns false.
            case MotionEvent.ACTION_UP:
                consumed = super.onTouchEvent(e);
                stopNestedScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                consumed = super.onTouchEvent(e);
                stopNestedScroll();
                break;
        }
        
        return consumed;
    }
    
    /**
     * These overrides forward to the helper, which keeps the parent found by startNestedScroll;
     * the dispatch calls return false while no nested scroll is active.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }
    
    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedScrollHelper.isNestedScrollingEnabled();
    }
    
    @Override
    public boolean startNestedScroll(int axes) {
        return nestedScrollHelper.startNestedScroll(axes);
    }
    
    @Override
    public void stopNestedScroll() {
        nestedScrollHelper.stopNestedScroll();
    }
    
    @Override
    public boolean hasNestedScrollingParent() {
        return nestedScrollHelper.hasNestedScrollingParent();
    }
    
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }
    
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }
    
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
    
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
    
}
