/*
 * Slides a header up out of sight and back above a list by scrolling this whole container
 * vertically. dispatchTouchEvent feeds every event to a GestureDetector whose onScroll moves
 * scrollY step by step and whose onFling starts a Scroller animation that computeScroll plays out,
 * while the same method decides which moves reach the children. scrollY stays between 0, with the
 * header fully shown, and headerHeight, with the header scrolled off. A move past either end, or
 * downward while the list is not at its top, goes to the children instead. Each method first lets
 * a set $ledeIncementalChange take over the call by id.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;

/**
 * 已买到已出售界面 ---滑动容器
 */
public class MyBuySaleView extends LinearLayout implements GestureDetector.OnGestureListener {
    /**
     * Null by default, so every method runs its own body; when set and isNeedPatch reports true
     * for a method's id, accessDispatch's result replaces that body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private final static String TAG = MyBuySaleView.class.getSimpleName();
    private ScrollStateListener listener;
    /**
     * Scroll range in pixels, copied from headerView's height on each ACTION_DOWN; it stays 0
     * until the first touch, which leaves no room to scroll.
     */
    int headerHeight;

    /**
     * Position of the previous event, compared with the current one to tell which way the finger
     * moved.
     */
    float lastY;
    float lastX;
    /**
     * Position of ACTION_DOWN; travel from here decides vertical versus horizontal and whether
     * touchSlop has been passed.
     */
    float downX;
    float downY;

    Scroller scroller;
    View headerView;

    /**
     * Set once the children have been sent ACTION_CANCEL, so that cancel goes out at most once per
     * gesture; cleared on ACTION_DOWN.
     */
    private boolean intercepted;
    View listView;
    /**
     * Default of 4 pixels, replaced in both constructors by the value of
     * Tools.getPixelByDip(context, 4).
     */
    int touchSlop = 4;
    GestureDetector gestureDetector;

    public MyBuySaleView(Context context) {
        super(context);
        touchSlop = Tools.getPixelByDip(context, 4);
        scroller = new Scroller(getContext());

    }

    public MyBuySaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = Tools.getPixelByDip(context, 4);
        scroller = new Scroller(getContext());
    }

    //滑动监听
    public interface ScrollStateListener {
        /**
         * @param isOpen true为打开状态， false为关闭状态。
         */
        void onScrollStateChanged(boolean isOpen);
    }

    //当前显示的View是否在顶部
    private boolean isCurrentListAtTop() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1720853802, new Object[0])) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, -1720853802, new Object[0]);
        }
        // Any other view type, or no view at all, counts as not at top, so downward moves always
        // go to the children and the header cannot be pulled back by touch.
        if (listView instanceof ListView) {
            return isListAtTop((ListView) listView);
        }
        return false;
    }

    public static boolean isListAtTop(ListView listView) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(null, -1227853125, new Object[]{listView})) {
            return (Boolean) $ledeIncementalChange.accessDispatch(null, -1227853125, new Object[]{listView});
        }
        // An empty list counts as at top; otherwise the first visible row must be item 0 with its
        // top edge exactly at 0, so a list scrolled by one pixel is not at top.
        return listView.getChildCount() == 0 || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0);
    }

    // 供补丁调用父类实现
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Runs the LinearLayout implementation for the given id, so routed code can still reach
        // what this class overrides; unknown ids return null.
        if (methodId == 2075560917) {
            return new Boolean(super.dispatchTouchEvent((MotionEvent) args[0]));
        }
        if (methodId == 1389530587) {
            super.onSizeChanged(((Number) args[0]).intValue(), ((Number) args[1]).intValue(), ((Number) args[2]).intValue(), ((Number) args[3]).intValue());
            return null;
        }
        if (methodId == -894236565) {
            super.computeScroll();
            return null;
        }
        return null;
    }

    /**
     * Runs on each draw: while the Scroller started by onFling is moving, jumps to its current Y
     * and calls invalidate to get the next frame, until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -894236565, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -894236565, new Object[0]);
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2075560917, new Object[]{ev})) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, 2075560917, new Object[]{ev});
        }
        boolean handler = true;
        if (gestureDetector == null) {
            // Created lazily with this view as listener; every event reaches it before the code
            // below may rewrite the action, so onScroll and onFling see the real MOVE sequence.
            gestureDetector = new GestureDetector(this);
        }
        gestureDetector.onTouchEvent(ev);
        //屏蔽 事件带给list view
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            downX = ev.getX();
            lastY = ev.getY();
            downY = ev.getY();
            // A new touch stops a running fling where it is, so the finger takes over from the
            // animation.
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            if (headerView != null) {
                headerHeight = headerView.getHeight();
            }
            // The down is always passed to the children and always reported as consumed, so the
            // rest of the gesture keeps coming to this view whatever the children return.
            super.dispatchTouchEvent(ev);
            intercepted = false;
            return true;
        }
        // Up, cancel and any other non-move action pass straight through.
        if (ev.getAction() != MotionEvent.ACTION_MOVE) {
            handler = super.dispatchTouchEvent(ev);
        } else {
            //纵向的滑动
            if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                int scaleY = -getScrollY();
                //已经到了头，且继续向下拉，则放行给 list view
                if ((scaleY >= 0 && ev.getY() > lastY) || (scaleY <= -headerHeight && ev.getY() < lastY)
                        || (!isCurrentListAtTop() && ev.getY() > lastY)) {
                    lastX = ev.getX();
                    lastY = ev.getY();
                    return super.dispatchTouchEvent(ev);
                }
                lastY = ev.getY();
                // Once the finger is more than touchSlop from the down point, the children get one
                // ACTION_CANCEL so they drop pressed state; earlier vertical moves are swallowed
                // without reaching them.
                if (intercepted == false && Math.abs(ev.getY() - downY) > touchSlop) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    intercepted = true;
                }
                // Consumed here; the header itself was already moved by onScroll through the
                // detector call above.
                return true;
            }
            // Horizontal-dominant moves reach the children unchanged.
            lastX = ev.getX();
            lastY = ev.getY();

            handler = super.dispatchTouchEvent(ev);
        }

        return handler;
    }

    public View getCurrentListView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1801911119, new Object[0])) {
            return (View) $ledeIncementalChange.accessDispatch(this, 1801911119, new Object[0]);
        }
        return listView;
    }

    public ScrollStateListener getListener() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1381610328, new Object[0])) {
            return (ScrollStateListener) $ledeIncementalChange.accessDispatch(this, -1381610328, new Object[0]);
        }
        return listener;
    }

    //GestureDetector.OnGestureListener 的接口
    @Override
    public boolean onDown(MotionEvent e) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 587072321, new Object[]{e})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 587072321, new Object[]{e})).booleanValue();
        }
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1575121015, new Object[]{e})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 1575121015, new Object[]{e})).booleanValue();
        }
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 307521857,
                new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)})) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, 307521857,
                    new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)});
        }
        // distanceY is the previous Y minus the current Y, so a positive value means the finger
        // moved up and the header scrolls off.
        if (Math.abs(distanceY) > Math.abs(distanceX)) {
            int scaleY = -getScrollY();
            if ((scaleY >= 0 && distanceY < 0) || (scaleY <= -headerHeight && distanceY > 0)
                    || (!isCurrentListAtTop() && distanceY < 0)) {
                    return false;
            }
            //开始滑动
            if (distanceY > 50) {
                distanceY = 50;
            } else if (distanceY < -50) {
                distanceY = -50;
            }
            // Adds -distanceY rounded half away from zero: scrollY 100 (scaleY -100), headerHeight
            // 200, distanceY 12.3 gives (int)(-12.8) = -12, scaleY -112, then scrollTo(0, 112).
            scaleY += (int) (-distanceY > 0 ? -distanceY + 0.5f : -distanceY - 0.5f);
            if (scaleY < -headerHeight) {
                scaleY = -headerHeight;
            }
            if (scaleY > 0) {
                scaleY = 0;
            }
            // The listener hears true only for a downward step of more than 5 pixels; upward steps
            // never call it here.
            if (distanceY < -5 && listener != null) {
                listener.onScrollStateChanged(true);
            }
            scrollTo(0, -scaleY);
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -223117518,
                new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)})) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, -223117518,
                    new Object[]{e1, e2, new Float(velocityX), new Float(velocityY)});
        }
        // Mostly horizontal flings are left alone.
        if (Math.abs(e2.getX()-e1.getX()) > Math.abs(e2.getY()-e1.getY())){
            return false;
        }
        int scaleY = -getScrollY();
        if ((scaleY >= 0 && velocityY > 0) || (scaleY <= -headerHeight && velocityY < 0)
                || (!isCurrentListAtTop() && velocityY > 0)) {
            return false;
        }
        int distance = 0;
        //获得，距离像素点 distance
        int startScale = getScrollY();
        // Only flings faster than 500 pixels per second move: upward snaps to scrollY
        // headerHeight, downward to 0. Example: scrollY 80, headerHeight 200, velocityY -1200
        // gives distance 120, an animation from 80 to 200 over 1000 ms, and false to the listener.
        if (velocityY < -500) {
            distance = headerHeight - startScale;
        } else if (velocityY > 500) {
            distance = 0 -startScale;
        }
        if (distance!=0 && listener != null) {
            listener.onScrollStateChanged(distance < 0);
        }
        if (distance != 0) {
            scroller.startScroll(0, startScale, 0, distance, 1000);
            invalidate();
        }

        return false;
    }

    /**
     * Expects at least two children with LinearLayout params; the second is sized to this view's
     * full width and height so it fills the view once the header is scrolled off.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1389530587,
                new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)})) {
            $ledeIncementalChange.accessDispatch(this, 1389530587,
                    new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)});
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        //设置list view 全屏
        LayoutParams params = (LayoutParams) getChildAt(1).getLayoutParams();
        // Skipped when the height already matches, so no further layout is requested.
        if (params.height != getHeight()) {
            params.width = getWidth();
            params.height = getHeight();
            getChildAt(1).setLayoutParams(params);
        }

    }

    /**
     * Only consulted for the at-top checks; it is not added as a child.
     */
    public void setCurrentListView(View listView) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 459586417, new Object[]{listView})) {
            $ledeIncementalChange.accessDispatch(this, 459586417, new Object[]{listView});
            return;
        }
        this.listView = listView;
    }

    /**
     * Its height is read on the next ACTION_DOWN, not here.
     */
    public void setHeaderView(View headerView) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1093170793, new Object[]{headerView})) {
            $ledeIncementalChange.accessDispatch(this, -1093170793, new Object[]{headerView});
            return;
        }
        this.headerView = headerView;
    }

    /**
     * Null is allowed; every call site checks it first.
     */
    public void setListener(ScrollStateListener listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2029174122, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, 2029174122, new Object[]{listener});
            return;
        }
        this.listener = listener;
    }
}
