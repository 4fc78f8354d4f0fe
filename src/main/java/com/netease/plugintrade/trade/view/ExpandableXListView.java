/*
 * Adds pull-to-refresh at the top and pull-to-load-more at the bottom of an expandable list.
 * onTouchEvent turns finger moves into a taller headerView or a larger footerView bottom margin,
 * damped by 1.8. On release it either fires LoadRefreshListener callbacks or not, then
 * resetHeader/resetFooter start the shared Scroller, whose frames computeScroll applies to
 * whichever view scrollTarget selects. init registers the list as its own scroll listener, so it
 * can record totalItemCount and forward events to the client listener in scrollListener. Most
 * methods first offer the call to $ledeIncementalChange and run their own body only when that
 * object is null or declines the method id.
 */
package com.netease.plugintrade.trade.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.trade.order.view.NestdScrollExpandListView;
import com.evvilix.plugin.trade.R;

public class ExpandableXListView extends NestdScrollExpandListView implements AbsListView.OnScrollListener {
    public ExpandableXListView(Context context) {
        super(context);
        init(context);
    }

    public ExpandableXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandableXListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Never read anywhere in the class.
     */
    private final boolean unusedFlag = false;
    private LoadRefreshListener loadListener;
    /**
     * -1 means no gesture is being tracked. A release resets it to -1, and the next touch event
     * seeds it from getRawY(), so the first move after that has a delta of 0.
     */
    private float lastTouchY2 = -1;
    /**
     * Guards addFooterView, so footerContainer is added to the list at most once however often
     * setPullLoadEnable(true) is called.
     */
    private boolean footerAdded = false;
    private boolean pullRefreshEnabled = true;
    private boolean isRefreshing = false;
    /**
     * Starts true, but the footer is only attached once setPullLoadEnable(true) runs. Until then,
     * the footer branches only change margins and states of a detached view.
     */
    private boolean pullLoadEnabled = true;
    private boolean autoLoadEnabled = false;
    private boolean isLoadingMore = false;
    // 0 while the header is animating back, 1 while the footer is
    private int scrollTarget;
    /**
     * Copied from each onScroll callback. onTouchEvent compares getLastVisiblePosition() with
     * totalItemCount - 1 to decide whether the list end is on screen.
     */
    protected int totalItemCount;
    /**
     * Pixel threshold for a refresh pull, measured once from headerContentLayout after the first
     * layout. It stays 0 before that, so any positive header height counts as past the threshold.
     */
    private int refreshHeight;
    /**
     * The client's listener. The list itself is what the base class calls, and it forwards to this
     * one.
     */
    protected AbsListView.OnScrollListener scrollListener;
    private LoadMoreFooterView headerView;
    private RelativeLayout headerContentLayout;
    private TextView refreshTimeView;
    private RefreshHeaderView footerView;
    private LinearLayout footerContainer;
    /**
     * Shared by resetHeader and resetFooter. Starting one animation replaces the other, and
     * scrollTarget tells computeScroll which view to drive.
     */
    private Scroller scroller;

    /**
     * When non-null and isNeedPatch accepts a method id, accessDispatch runs in place of that
     * method's body. _access$super lets it reach the superclass versions.
     */
    static LedeIncementalChange $ledeIncementalChange;
    public void disablePullLoad() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 118213906, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 118213906, new Object[0]);
        } else {
            setPullLoadEnable(false);
        }
    }

    public void hideFooter() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -975804904, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -975804904, new Object[0]);
        } else {
            // Unlike setPullLoadEnable(false), the footer stays visible, fixed in state 3 with no
            // click action. Only pulling and loading are turned off.
            pullLoadEnabled = false;
            footerView.setBottomMargin(0);
            footerView.show();
            footerView.setState(3);
            footerView.setOnClickListener(null);
        }
    }

    public void finishLoadMore() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1650370172, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1650370172, new Object[0]);
        } else if (isLoadingMore) {
            isLoadingMore = false;
            footerView.setState(0);
        }
    }

    @Override
    public void computeScroll() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -894236565, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -894236565, new Object[0]);
        } else {
            // computeScrollOffset() is true while a resetHeader/resetFooter animation runs. Each
            // frame writes the scroller's current Y as a header height (scrollTarget 0) or as the
            // footer bottom margin (scrollTarget 1).
            if (scroller.computeScrollOffset()) {
                if (scrollTarget == 0) {
                    headerView.setVisibleHeight(scroller.getCurrY());
                } else {
                    footerView.setBottomMargin(scroller.getCurrY());
                }

                // Asks for another draw, which calls computeScroll again, so the animation keeps
                // stepping until the scroller finishes.
                postInvalidate();
                notifyHeaderScroll();
            }

            // Runs on every frame, animating or not, so the base class's own scrolling still
            // works.
            super.computeScroll();
        }
    }

    public int getScrollYNew() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 678372932, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 678372932, new Object[0])).intValue();
        } else {
            // No child means nothing is laid out yet, so the result is 0.
            View child = getChildAt(0);
            if (child == null) {
                return 0;
            } else {
                int firstVisiPos = getFirstVisiblePosition();
                int top = child.getTop();
                if (firstVisiPos == 0) {
                    return top;
                } else {
                    // Assumes every row is as tall as the first visible child. Example: first
                    // visible position 3, child height 100, top -20 gives -20 - 100 * 2 = -220.
                    return top - child.getHeight() * (firstVisiPos - 1);
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 783315787, new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)})) {
            $ledeIncementalChange.accessDispatch(this, 783315787, new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)});
        } else {
            // Stored before forwarding, so the touch handling sees the adapter count even without
            // a client listener.
            this.totalItemCount = totalItemCount;
            if (scrollListener != null) {
                scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }

        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch( this, 1395456776, new Object[]{view, new Integer(scrollState)})) {
            $ledeIncementalChange.accessDispatch(this, 1395456776, new Object[]{view, new Integer(scrollState)});
        } else {
            // Auto-load fires only when scrolling stops with the last row visible, auto-load and
            // pull-load are both on, and no load is already running.
            if (scrollState == SCROLL_STATE_IDLE && autoLoadEnabled && pullLoadEnabled && !isLoadingMore && getLastVisiblePosition() == getCount() - 1) {
                beginLoadMore();
            }

            // A subclass that listens to itself is already here, so it is not called again.
            if (scrollListener != null && scrollListener != this) {
                scrollListener.onScrollStateChanged(view, scrollState);
            }
        }
    }

    @Override
    @TransformedDCSDK
    public boolean onTouchEvent(MotionEvent ev) {
        // When Monitor claims the event, the method returns false at once, without touch-tracking
        // or base-class handling.
        if (Monitor.onTouchEvent(this, ev)) {
            return false;
        } else if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1447998406, new Object[]{ev})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1447998406, new Object[]{ev})).booleanValue();
        } else {
            // With both pulls disabled, events go straight to the base class.
            if (pullLoadEnabled || pullRefreshEnabled) {
                // Seeds the start point when the gesture's down event never reached this method,
                // so the first delta is 0 instead of a jump.
                if (Float.compare(lastTouchY2, -1.0F) == 0) {
                    lastTouchY2 = ev.getRawY();
                }

                switch (ev.getAction()) {
                // MotionEvent.ACTION_DOWN: start tracking from here.
                case 0:
                    lastTouchY2 = ev.getRawY();
                    break;
                // ACTION_UP and every other action besides DOWN and MOVE, including CANCEL, end
                // the gesture.
                case 1:
                default:
                    lastTouchY2 = -1.0F;
                    if (getFirstVisiblePosition() == 0) {
                        // A release with the header taller than refreshHeight starts a refresh:
                        // state 2, then onRefresh. resetHeader then settles the header.
                        if (pullRefreshEnabled && headerView.getVisibleHeight() > refreshHeight) {
                            isRefreshing = true;
                            headerView.setState(2);
                            notifyRefresh();
                        }

                        resetHeader();
                    } else if (getLastVisiblePosition() == totalItemCount - 1) {
                        // 50 is the pixel margin a footer pull must exceed. The same threshold
                        // switches the footer to state 1 in pullFooter.
                        if (pullLoadEnabled && footerView.getBottomMargin() > 50) {
                            beginLoadMore();
                        }

                        resetFooter();
                    }
                    break;
                // MotionEvent.ACTION_MOVE: deltaY is positive when the finger moves down.
                case 2:
                    float deltaY = ev.getRawY() - lastTouchY2;
                    lastTouchY2 = ev.getRawY();
                    // Once the header is open, moves in either direction resize it, so dragging
                    // back up shrinks it. While it is closed, only downward moves open it.
                    if (getFirstVisiblePosition() == 0 && (headerView.getVisibleHeight() > 0 || deltaY > 0.0F)) {
                        // Division by 1.8 damps the pull. For example, a 90 px finger move grows
                        // the header by 50 px.
                        pullHeader(deltaY / 1.8F);
                        notifyHeaderScroll();
                    } else if (getLastVisiblePosition() == totalItemCount - 1 && (footerView.getBottomMargin() > 0 || deltaY < 0.0F) && pullLoadEnabled) {
                        // Upward moves give a negative deltaY. Negating it makes the footer margin
                        // grow as the finger goes up.
                        pullFooter(-deltaY / 1.8F);
                    }
                }
            }

            // The base class still handles every event, so normal scrolling and item clicks
            // continue during pulls.
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -429021187, new Object[]{adapter})) {
            $ledeIncementalChange.accessDispatch(this, -429021187, new Object[]{adapter});
        } else {
            super.setAdapter(adapter);
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -827716269, new Object[]{new Boolean(enable)})) {
            $ledeIncementalChange.accessDispatch(this, -827716269, new Object[]{new Boolean(enable)});
        } else {
            // Only read in onScrollStateChanged. It has no effect while pull-load is off.
            autoLoadEnabled = enable;
        }
    }

    public void setExpandableXListViewListener(LoadRefreshListener listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1177163619, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, 1177163619, new Object[]{listener});
        } else {
            loadListener = listener;
        }
    }

    public void setFull(String text) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -368625182, new Object[]{text})) {
            $ledeIncementalChange.accessDispatch(this, -368625182, new Object[]{text});
        } else {
            // hideFooter runs first, so the footer ends in state 3 with no click action before the
            // text is set.
            hideFooter();
            footerView.setFullText(text);
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1488275586, new Object[]{listener})) {
            $ledeIncementalChange.accessDispatch(this, -1488275586, new Object[]{listener});
        } else {
            // Only stored. The base class keeps calling this list, set up in init, and the list
            // forwards to this listener.
            scrollListener = listener;
        }
    }

    public void setPullLoadEnable(boolean enable) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1314832899, new Object[]{new Boolean(enable)})) {
            $ledeIncementalChange.accessDispatch(this, -1314832899, new Object[]{new Boolean(enable)});
        } else {
            pullLoadEnabled = enable;
            // Attaches footerContainer the first time pull-load is enabled. Later calls only
            // toggle the footer.
            if (pullLoadEnabled && !footerAdded) {
                footerAdded = true;
                addFooterView(footerContainer);
            }

            if (!pullLoadEnabled) {
                footerView.setBottomMargin(0);
                footerView.hide();
                // A bottom padding of minus the footer's height keeps it out of view while it
                // stays in the list.
                footerView.setPadding(0, 0, 0, footerView.getHeight() * -1);
                footerView.setOnClickListener((OnClickListener) null);
            } else {
                // Re-enabling clears any unfinished load, so the footer returns to state 0 and a
                // new load can start.
                isLoadingMore = false;
                footerView.setPadding(0, 0, 0, 0);
                footerView.show();
                footerView.setState(0);
                // A tap on the footer starts a load the same way a pull past the threshold does.
                footerView.setOnClickListener(new OnClickListener() {
                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    @TransformedDCSDK
                    public void onClick(View view) {
                        // Monitor.onViewClickEnd is called on each branch, so every onViewClick
                        // has a matching end call.
                        if (Monitor.onViewClick(view)) {
                            Monitor.onViewClickEnd(null);
                        } else if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{view})) {
                            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{view});
                            Monitor.onViewClickEnd(null);
                        } else {
                            beginLoadMore();
                            Monitor.onViewClickEnd(null);
                        }
                    }
                });
            }

        }
    }

    public void setPullRefreshEnable(boolean enable) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -819447850, new Object[]{new Boolean(enable)})) {
            $ledeIncementalChange.accessDispatch(this, -819447850, new Object[]{new Boolean(enable)});
        } else {
            pullRefreshEnabled = enable;
            if (!pullRefreshEnabled) {
                // INVISIBLE, not GONE, so headerContentLayout keeps its height and the measured
                // refreshHeight stays valid.
                headerContentLayout.setVisibility(View.INVISIBLE);
            } else {
                headerContentLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    public void setRefreshTime(String time) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 698753175, new Object[]{time})) {
            $ledeIncementalChange.accessDispatch(this, 698753175, new Object[]{time});
        } else {
            refreshTimeView.setText(time);
        }
    }

    private void pullHeader(float delta) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -789335876, new Object[]{new Float(delta)})) {
            $ledeIncementalChange.accessDispatch(this, -789335876, new Object[]{new Float(delta)});
        } else {
            // The float delta is truncated toward zero before it is added. Moves under 1 px change
            // nothing.
            headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
            // While a refresh runs the header stays in state 2. Otherwise it shows 1 past
            // refreshHeight and 0 below it.
            if (pullRefreshEnabled && !isRefreshing) {
                if (headerView.getVisibleHeight() > refreshHeight) {
                    headerView.setState(1);
                } else {
                    headerView.setState(0);
                }
            }

            // Keeps the list pinned to its first row while the header grows, so the pull is not
            // absorbed by scrolling.
            setSelection(0);
        }
    }

    private void init(Context context) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -648164120, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch(this, -648164120, new Object[]{context});
        } else {
            // The decelerating interpolator makes header and footer slow down as they settle.
            scroller = new Scroller(context, new DecelerateInterpolator());
            // Calls the base method directly, because the override below only records the client
            // listener.
            super.setOnScrollListener(this);
            headerView = new LoadMoreFooterView(context);
            headerContentLayout = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
            refreshTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
            // The header is part of the list from construction. The footer is attached only by
            // setPullLoadEnable(true).
            addHeaderView(headerView);
            footerView = new RefreshHeaderView(context);
            footerContainer = new LinearLayout(context);
            // -1 is MATCH_PARENT for width and height, and gravity 17 is Gravity.CENTER, so the
            // footer is centred in its container.
            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1, -1);
            params.gravity = 17;
            footerContainer.addView(footerView, params);
            ViewTreeObserver observer = headerView.getViewTreeObserver();
            if (observer != null) {
                observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -545358157, new Object[0])) {
                            $ledeIncementalChange.accessDispatch(this, -545358157, new Object[0]);
                        } else {
                            // Reads the height after layout, because it is 0 before the header is
                            // measured. The listener then removes itself, so the value is taken
                            // once.
                            refreshHeight = headerContentLayout.getHeight();
                            ViewTreeObserver treeObserver = getViewTreeObserver();
                            if (treeObserver != null) {
                                // removeGlobalOnLayoutListener is the older name, used below API
                                // 16. Newer releases use removeOnGlobalLayoutListener.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                    treeObserver.removeGlobalOnLayoutListener(this);
                                } else {
                                    treeObserver.removeOnGlobalLayoutListener(this);
                                }
                            }

                        }
                    }
                });
            }

        }
    }

    private void pullFooter(float delta) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 120522990, new Object[]{new Float(delta)})) {
            $ledeIncementalChange.accessDispatch(this, 120522990, new Object[]{new Float(delta)});
        } else {
            // The margin is computed before the state change but written after it. State is left
            // alone during a load or while pull-load is off.
            int bottomMargin = footerView.getBottomMargin() + (int) delta;
            if (pullLoadEnabled && !isLoadingMore) {
                if (bottomMargin > 50) {
                    footerView.setState(1);
                } else {
                    footerView.setState(0);
                }
            }

            footerView.setBottomMargin(bottomMargin);
        }
    }

    private void notifyHeaderScroll() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1824555835, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1824555835, new Object[0]);
        } else if (scrollListener instanceof HeaderScrollListener) {
            HeaderScrollListener listener = (HeaderScrollListener) scrollListener;
            listener.onScrollChanged(this);
        }
    }

    private void resetHeader() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1213841418, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1213841418, new Object[0]);
        } else {
            int visibleHeight = headerView.getVisibleHeight();
            // Nothing to animate when the header is closed. During a refresh, a header at or below
            // refreshHeight stays where it is.
            if (visibleHeight != 0 && (!isRefreshing || visibleHeight > refreshHeight)) {
                int finalHeight = 0;
                // Example: refreshing, visibleHeight 180, refreshHeight 120 gives finalHeight 120,
                // so the scroll runs from 180 by -60 over 400 ms. Without a refresh it runs by
                // -180, down to 0.
                if (isRefreshing && visibleHeight > refreshHeight) {
                    finalHeight = refreshHeight;
                }

                scrollTarget = 0;
                // invalidate() triggers the first computeScroll, which keeps the animation going
                // frame by frame.
                scroller.startScroll(0, visibleHeight, 0, finalHeight - visibleHeight, 400);
                invalidate();
            }

        }
    }

    private void resetFooter() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1243191704, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1243191704, new Object[0]);
        } else {
            int bottomMargin = footerView.getBottomMargin();
            // The footer always springs back to a margin of 0, even while a load runs. Footer
            // state is not changed here.
            if (bottomMargin > 0) {
                scrollTarget = 1;
                scroller.startScroll(0, bottomMargin, 0, -bottomMargin, 400);
                invalidate();
            }

        }
    }

    private void beginLoadMore() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1876854244, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1876854244, new Object[0]);
        } else {
            // The flag is set before the callback, so a listener that calls finishLoadMore right
            // away still clears it.
            isLoadingMore = true;
            footerView.setState(2);
            notifyLoadMore();
        }
    }

    private void notifyRefresh() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1388498462, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1388498462, new Object[0]);
        } else if (pullRefreshEnabled && loadListener != null) {
            loadListener.onRefresh();
        }
    }

    private void notifyLoadMore() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1063645282, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1063645282, new Object[0]);
        } else if (pullLoadEnabled && loadListener != null) {
            loadListener.onLoadMore();
        }
    }
    /**
     * onRefresh comes from a release past refreshHeight. onLoadMore comes from a footer pull, a
     * footer tap or auto-load.
     */
    public interface LoadRefreshListener {
        void onLoadMore();

        void onRefresh();
    }

    /**
     * Maps the method ids used in setAdapter, onTouchEvent, computeScroll and setOnScrollListener
     * to their superclass versions. It returns a Boolean for onTouchEvent and null for every other
     * id.
     */
    public Object _access$super(Object receiver, int methodId, Object[] args) {
        if (methodId == -429021187) {
            super.setAdapter((ListAdapter) args[0]);
            return null;
        } else if (methodId == -1447998406) {
            return new Boolean(super.onTouchEvent((MotionEvent) args[0]));
        } else if (methodId == -894236565) {
            super.computeScroll();
            return null;
        } else if (methodId == -1488275586) {
            super.setOnScrollListener((AbsListView.OnScrollListener) args[0]);
            return null;
        }
        return null;
    }

    /**
     * Extends OnScrollListener so it can be passed to setOnScrollListener. onScrollChanged is
     * called on each pull move and each header or footer animation frame.
     */
    public interface HeaderScrollListener extends AbsListView.OnScrollListener {
        void onScrollChanged(View view);
    }
}
