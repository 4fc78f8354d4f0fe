/*
 * Builds the shared view for a holding-detail tab and fills it with data from the hosting
 * HHTTradeHoldingDetailWithDeliveryActivity. The layout is inflated once and kept in rootView. On
 * that first inflation bindViews, setListener and init run in that order, because init uses the
 * list view that bindViews finds. Subclasses reach the bound views through protected fields and
 * can override setListener. An EmptyView footer shows a closed-holding message with a button that
 * goes back through the activity. Each method first checks the static patch hook, and when that
 * hook asks for it, the hook runs the call instead.
 */
package com.netease.plugintrade.trade.positiondetail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public abstract class BaseHHTHoldingDetailFragment extends PluginBaseFragment {
    /**
     * Shared by all instances; while it is null every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    protected LinearLayout mLayoutLoading;
    protected LinearLayout mLayoutNetworkError;
    protected Button mClickToRefreshBtn;
    protected FrameLayout mFrameLayout;
    protected FloatingGroupExpandableListView mListView;
    protected EmptyView mEmptyView;
    /**
     * Cached so a later onCreateView returns the same tree instead of inflating again, keeping the
     * list and header already set up.
     */
    private View rootView;

    protected String mWareId;
    protected int mDirection;

    protected RefreshView mRefreshableView;
    protected HHTTradeHoldingDetailWithDeliveryActivity mActivity;

    View detailHeader;

    // Lets a patch reach the superclass implementation of onCreateView
    @Override
    public Object _access$super(Object o, int i, Object[] os) {
        // Only the id used in onCreateView's patch check reaches the superclass; any other id
        // yields null.
        return i == -1126882532 ? (View) super.onCreateView((LayoutInflater) os[0], (ViewGroup) os[1], (Bundle) os[2])
                : null;
    }

    @Override
    @TransformedDCSDK
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if ($ledeIncementalChange != null
                && $ledeIncementalChange.isNeedPatch(this, -1126882532, new Object[]{inflater, container, savedInstanceState})) {
            return (View)Monitor.onFragmentViewCreated((View) $ledeIncementalChange.accessDispatch(this, -1126882532, new Object[]{inflater, container, savedInstanceState}), this, "com.netease.plugintrade.trade.positiondetail.view.BaseHHTHoldingDetailFragment",  null, null, null);
        }
        // The superclass result is discarded; the view returned is always rootView.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated through the context from AppContextHolder rather than the passed inflater;
            // attachToRoot is false because the container attaches the returned view itself.
            rootView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.fragment_hht_holding_detail, container, false);
            bindViews(rootView);
            setListener();
            init();
        }

        // A reused view may still sit in an earlier parent, and a View can have only one parent,
        // so it is detached before being handed back.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
           parent.removeView(rootView);
        }

        // Runs on every view creation, not only on the first inflation.
        addOnTouchListener(rootView);

        return  (View)Monitor.onFragmentViewCreated(rootView, this, "com.netease.plugintrade.trade.positiondetail.view.BaseHHTHoldingDetailFragment", null, null, null);
    }

    protected void bindViews(View rootView) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 102856090, new Object[]{rootView})) {
            $ledeIncementalChange.accessDispatch(this, 102856090, new Object[]{rootView});
        } else {
            mListView = (FloatingGroupExpandableListView) rootView.findViewById(R.id.elv);
            mFrameLayout = (FrameLayout) rootView.findViewById(R.id.llayout);
            mLayoutLoading = (LinearLayout) rootView.findViewById(R.id.layout_commen_loading);
            mLayoutNetworkError = (LinearLayout) rootView.findViewById(R.id.layout_commen_network_error);
            mClickToRefreshBtn = (Button) rootView.findViewById(R.id.click_to_refresh);
            mRefreshableView = (RefreshView) rootView.findViewById(R.id.refresh_view);
            // Both pull gestures are off, so the RefreshView here only carries the fixed header.
            mRefreshableView.setEnableRefresh(false);
            mRefreshableView.setEnableLoadMore(false);


            // Inflated with no parent so it is not attached anywhere before addFixedExHeader takes
            // it.
            detailHeader = View.inflate(getContext(), R.layout.hht_holding_detail_header, null);
            mRefreshableView.addFixedExHeader(detailHeader);
        }
    }

    protected void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        } else {
            // Throws ClassCastException if the fragment is hosted elsewhere; the activity must
            // already hold mWareId and mDirection.
            mActivity = ((HHTTradeHoldingDetailWithDeliveryActivity) getActivity());
            mWareId = mActivity.mWareId;
            mDirection = mActivity.mDirection;

            mListView.setGroupIndicator(null);

            if (mEmptyView == null) {
                mEmptyView = new EmptyView(mActivity);
            }
            mListView.setDivider(null);
            // Removing before adding keeps the EmptyView from being added to the list twice.
            mListView.removeFooterView(mEmptyView);
            mListView.addFooterView(mEmptyView);

            mEmptyView.getTextView().setText("你所查看的持单已经了结");
            mEmptyView.setImageView(R.drawable.empty_deal_order);
            mEmptyView.setButtonVisibility(View.VISIBLE);
            mEmptyView.setButtonText("返回");
            mEmptyView.setButtonOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    // When Monitor.onViewClick returns true the click is skipped; onViewClickEnd
                    // is called on every path.
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange != null
                            && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    } else {
                        mActivity.onBackPressed();
                        Monitor.onViewClickEnd(null);
                    }
                }
            });
            // With ADJUST_PAN the window pans instead of resizing when the soft keyboard opens.
            mActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            );
        }
    }

    /**
     * Empty hook for subclasses, called once after bindViews and before init.
     */
    protected void setListener() {
    }
}
