/*
 * Shows one ware's open positions for one direction as an expandable list, and turns row actions
 * into confirmation dialogs that call HoldingDetailPresenter. init binds the presenter to mWareId
 * and mDirection and builds the network receiver. The first call to refreshAfterHoldingQuery
 * builds the adapter through isReadyToShow and showContent, which sets mHasLoadedOnce; later calls
 * only redraw the footer and groups, and updateView writes the presenter's profit, rate and latest
 * price into the rows that are still alive. onResume registers the receiver and starts polling,
 * onPause stops polling and unregisters, and the receiver switches polling on or off as
 * connectivity changes. Each method first checks the static patch hook, and a patch that claims
 * the call replaces the whole body.
 */
package com.netease.plugintrade.trade.positiondetail.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.positiondetail.adapter.PositionDetailAdapter;
import com.netease.plugintrade.trade.positiondetail.contract.PositionDetailContract;
import com.netease.plugintrade.trade.positiondetail.presenter.HoldingDetailPresenter;
import com.netease.plugintrade.trade.view.position.hht.TradePositionHHTDialog;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HHTHoldingDetailTabFragment extends BaseHHTHoldingDetailFragment implements PositionDetailContract, PositionDetailAdapter.OperateListener {
    /**
     * Patch hook for this class. When it is non-null and isNeedPatch accepts a method's hash, the
     * method passes its arguments to accessDispatch and returns at once. Each nested class holds
     * its own separate hook.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * PROFIT and LOSS are only used as the selector argument to formatLimitPrice, so they tell the
     * presenter which limit to compute.
     */
    private static final int PROFIT = -1;
    private static final int LOSS = -2;
    /**
     * Compared with mDirection in updateProfitLossRange. onOperate and the confirm listeners
     * compare against the literal 1, which is the same value.
     */
    private static final int BUY = 1;

    /**
     * Set only in showContent. onResume and setUserVisibleHint read it so they only resume or
     * re-query after a first successful load, when mPresenter and the list already exist.
     */
    private boolean mHasLoadedOnce = false;
    /**
     * Stays false until the first isReadyToShow, so that refreshAfterHoldingQuery builds the
     * adapter once. The pull-to-refresh listener also sets it before it queries.
     */
    private boolean isRefresh = false;
    private PositionDetailAdapter mAdapter;
    /**
     * Shared by the two cancel-order dialogs and the help dialog. Opening one of them dismisses
     * whichever of them is still showing.
     */
    private Dialog mDialog;
    /**
     * Holds the order confirmation dialog built by showLimitedConfirmDialog or showConfirmDialog,
     * and dismissConfirmDialog closes it.
     */
    private Dialog mConfirmDialog;
    private HoldingDetailPresenter mPresenter;

    //网络问题监听
    private BroadcastReceiver mReceiver;
    /**
     * Rebuilt on every initReceiver call, but it always matches the single connectivity action.
     */
    private IntentFilter mIntentFilter;
    /**
     * True while mReceiver is registered with mActivity. It pairs each registerNetworkReceiver
     * with exactly one unRegisterNetworkReceiver, so that onPause followed by onDestroy does not
     * unregister twice.
     */
    private boolean hasRegisterNetworkError;

    /**
     * The only message code that mHandler handles itself. The keyboard listener sends it when the
     * soft keyboard appears.
     */
    private static final int UPDATE_SOFTKEYBOARDSTATE = 985;
    /**
     * A Handler built with no arguments binds to the looper of the thread that creates the
     * fragment, so handleMessage runs there and may touch mListView.
     */
    private Handler mHandler = new Handler() {
        static LedeIncementalChange $ledeIncementalChange;

        // Lets a patch invoke the superclass implementation of a dispatched method.
        public Object _access$super(Object target, int methodHash, Object[] args) {
            // Only the handleMessage hash is recognised. Any other hash returns null and calls
            // nothing.
            if (methodHash == 673877017) {
                super.handleMessage((Message) args[0]);
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 673877017, new Object[]{msg})) {
                $ledeIncementalChange.accessDispatch(this, 673877017, new Object[]{msg});
                return;
            }
            // The loop runs only when the presenter has at least one position. It scans the list
            // rows attached right now, in order, and sets the text of the first row that contains
            // tv_div, then stops at that row. Any other message goes to the default Handler
            // behaviour.
            if (msg.what == UPDATE_SOFTKEYBOARDSTATE) {

                if (mPresenter.getPositionsByWareId().size() > 0) {
                    // getChildCount counts only the row views currently laid out, not every item
                    // in the adapter, so rows off screen are not reached.
                    for (int i = 0; i < mListView.getChildCount(); i++) {
                        View childView = mListView.getChildAt(i);
                        TextView tvDiv = (TextView) childView.findViewById(R.id.tv_div);
                        if (tvDiv != null) {
                            tvDiv.setText("lol android bug");
                            break;
                        }
                    }

                }
            } else {
                super.handleMessage(msg);
            }
        }
    };

    // Lets a patch invoke the superclass implementation of a dispatched method.
    @Override
    public Object _access$super(Object target, int methodHash, Object[] args) {
        // Each hash is the same one the matching override passes to isNeedPatch: for example
        // 267248023 reaches super.init and -1010986463 reaches super.setUserVisibleHint with the
        // boxed flag unboxed. An unknown hash calls nothing and returns null.
        if (methodHash == 267248023) {
            super.init();
        } else if (methodHash == -1504501726) {
            super.onDestroy();
        } else if (methodHash == 797441118) {
            super.onPause();
        } else if (methodHash == -1512649357) {
            super.onResume();
        } else if (methodHash == -1010986463) {
            super.setUserVisibleHint((Boolean) args[0]);
        }
        return null;
    }

    /**
     * Prepares the receiver and filter that registerNetworkReceiver uses. It must run before
     * onResume registers them, which init ensures.
     */
    private void initReceiver() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1255505882, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1255505882, new Object[0]);
            return;
        }
        // The receiver listens for connectivity changes. It is not registered here, only in
        // registerNetworkReceiver.
        // A retry keeps the receiver already built, which may be the registered one.
        if (mReceiver == null) {
            mReceiver = new NetworkStateReceiver();
        }
        // Registration reads this filter, so the receiver only hears connectivity-change
        // broadcasts.
        mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    protected void init() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        super.init();
        mLayoutLoading.setVisibility(View.VISIBLE);
        // Hides the error layout so that a retry from it goes straight back to the loading view.
        mLayoutNetworkError.setVisibility(View.GONE);

        // The presenter is bound to this fragment's ware id and direction before any query. A
        // retry binds the one already built, which may be polling.
        if (mPresenter == null) {
            mPresenter = new HoldingDetailPresenter(this);
        }
        // Called on every init, so the presenter always queries for the fragment's current mWareId
        // and mDirection.
        mPresenter.bindWare(mWareId, mDirection);

        initReceiver();
    }

    @Override
    protected void setListener() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 1031036093, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
            return;
        }
        super.setListener();
        mLayoutNetworkError.setOnClickListener(new View.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                // When Monitor.onViewClick returns true the body is skipped. Every path, patched
                // or not, ends with exactly one Monitor.onViewClickEnd call.
                if (!Monitor.onViewClick(v)) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    // A retry reruns the whole init: the loading layout is shown again, the
                    // presenter is bound again, and the receiver object is kept.
                    init();
                }
                Monitor.onViewClickEnd(null);
            }
        });
        // Same retry as the error layout. Both buttons rerun init instead of only querying, so the
        // loading layout reappears.
        mClickToRefreshBtn.setOnClickListener(new View.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (!Monitor.onViewClick(v)) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    init();
                }
                Monitor.onViewClickEnd(null);
            }
        });
        setKeyboardListener(new EVVILIXBaseFragment.OnKeyboardVisibilityListener() {
            static LedeIncementalChange $ledeIncementalChange;

            // Only the keyboard appearing posts a message; hiding it does nothing, and the height
            // argument is not used.
            public void onVisibilityChanged(boolean visibility, int height) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1255906905, new Object[]{new Boolean(visibility), new Integer(height)})) {
                    $ledeIncementalChange.accessDispatch(this, 1255906905, new Object[]{new Boolean(visibility), new Integer(height)});
                    return;
                }
                if (visibility) {
                    Message msg = new Message();
                    msg.what = UPDATE_SOFTKEYBOARDSTATE;
                    // The row update is posted through mHandler rather than run here, so it runs
                    // after this callback returns, on the handler's looper.
                    mHandler.sendMessage(msg);
                }

            }
        });
        mRefreshableView.setOnRefreshListener(new RefreshListenerAdapter() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onRefresh() {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -909395325, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -909395325, new Object[0]);
                    return;
                }
                // isRefresh is set before the query so that a result arriving later takes the
                // notify branch of refreshAfterHoldingQuery, as long as the adapter exists.
                isRefresh = true;
                mPresenter.queryHoldings(false);
            }
        });
    }

    private void updateProfitLossRange(PositionDetailAdapter.ViewHolder holder) {
        // Writes the stop-loss and take-profit hints and range labels for one row, then sets the
        // input watchers' allowed ranges when the row has both watchers.
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1247287618, new Object[]{holder})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1247287618, new Object[]{holder});
            return;
        }
        // Both limit prices are derived from the latest price currently displayed, so this must
        // run after tvNewPrice is updated. LOSS and PROFIT select which limit
        // formatLimitPrice computes for mDirection.
        String stopLoss = mPresenter.formatLimitPrice(mDirection, LOSS, holder.tvNewPrice.getText().toString());
        String profit = mPresenter.formatLimitPrice(mDirection, PROFIT, holder.tvNewPrice.getText().toString());
        // The hint is the label text followed by the formatted limit, and each range label copies
        // its hint, so the two always show the same string.
        holder.inputLossPrice.setHint("止损价" + stopLoss);
        holder.tvLossRange.setText(holder.inputLossPrice.getHint());
        holder.inputProfitPrice.setHint("止盈价" + profit);
        holder.tvProfitRange.setText(holder.inputProfitPrice.getHint());
        // Rows missing either watcher get only the text. Their ranges are left as they were.
        if (holder.profitWatcher == null || holder.lossWatcher == null) {
            return;
        }
        // The first character of each formatted limit is dropped before parsing. If what remains
        // is not a number, new Double throws NumberFormatException. The int cast truncates toward
        // zero: a parsed 123.7 gives a lower bound of 123.
        double max = new Double(profit.substring(1));
        double min = new Double(stopLoss.substring(1));
        // For BUY only the take-profit input gets the derived lower bound, and stop-loss is left
        // open from 0. Any other direction does the reverse, so a parsed stop-loss of 98.2 gives
        // the loss watcher 98 to Integer.MAX_VALUE.
        if (mDirection == BUY) {
            holder.profitWatcher.setRange((int) max, Integer.MAX_VALUE);
            holder.lossWatcher.setRange(0, Integer.MAX_VALUE);
        } else {
            holder.profitWatcher.setRange(0, Integer.MAX_VALUE);
            holder.lossWatcher.setRange((int) min, Integer.MAX_VALUE);
        }
    }

    /**
     * Refreshes every live position row in place, without rebuilding the adapter. The adapter
     * keeps its row views in a map from ware key to weak references, and the presenter supplies
     * the numbers for each key.
     */
    public void updateView() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 2064820373, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 2064820373, new Object[0]);
            return;
        }
        // Locks the map object returned by getViewRefs, so code that synchronizes on the same map
        // cannot change it during pruning and updating.
        synchronized (mAdapter.getViewRefs()) {
            Map<String, List<WeakReference<View>>> viewMap = mAdapter.getViewRefs();
            if (viewMap == null) {
                return;
            }
            Set<String> keySet = viewMap.keySet();
            for (String key : keySet) {
                if (key == null) {
                    continue;
                }
                List<WeakReference<View>> array = viewMap.get(key);
                if (array == null) {
                    continue;
                }
                // Walks each list from the end so that remove(i) only shifts entries already
                // visited. For example, with three entries, removing index 2 leaves indices 1 and
                // 0 unchanged for the next steps.
                for (int i = array.size() - 1; i >= 0; i--) {
                    View view = null;
                    if (array.get(i) != null) {
                        view = array.get(i).get();
                    }
                    if (view == null) {
                        // A reference whose view has been collected, or a null slot, is removed,
                        // so each list shrinks to the rows still alive.
                        array.remove(i);
                    } else {
                        // With no presenter or no tag the row is skipped but its reference stays,
                        // because only dead references are pruned.
                        if (mPresenter == null) {
                            continue;
                        }
                        if (view.getTag() == null) {
                            continue;
                        }
                        // The tag set by the adapter must be a ViewHolder, otherwise this cast
                        // throws ClassCastException.
                        PositionDetailAdapter.ViewHolder holder = (PositionDetailAdapter.ViewHolder) view.getTag();
                        double pl = mPresenter.getProfitLoss(key);
                        double rate = mPresenter.getProfitLossRate(key);
                        double latestPrice = mPresenter.getLatestPrice(key);
                        if (holder == null) {
                            continue;
                        }

                        // The sign of pl picks the prefix and colour. For example, pl 12.5 with
                        // rate 3.1 shows "+" before both formatted values, in red. A negative
                        // value keeps its own minus sign and turns green, and exactly 0 shows
                        // fixed zero text in the table-header colour.
                        if (pl > 0) {
                            holder.tvProfit.setText("+" + Arith.getFormatDoubleStringPmec2(pl));
                            holder.tvProfitRate.setText("(+" + Arith.getFormatDoubleStringPmec2(rate) + "%)");
                            holder.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.n_text_red));
                            holder.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.n_text_red));
                        } else if (pl < 0) {
                            holder.tvProfit.setText(Arith.getFormatDoubleStringPmec2(pl));
                            holder.tvProfitRate.setText("(" + Arith.getFormatDoubleStringPmec2(rate) + "%)");
                            holder.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.n_text_green));
                            holder.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.n_text_green));
                        } else {
                            holder.tvProfit.setText("0.00");
                            holder.tvProfitRate.setText("(0.00%)");
                            holder.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.n_text_table_header));
                            holder.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.n_text_table_header));
                        }
                        // The formatted latest price is copied into the limit-price and
                        // unwind-price fields, so all three always match after an update.
                        holder.tvNewPrice.setText(Arith.getFormatDoubleString0(latestPrice));

                        holder.tvLimitPrice.setText(holder.tvNewPrice.getText());
                        holder.tvUnwindPrice.setText(holder.tvNewPrice.getText());

                        // A range label that is still empty is left alone here; only labels that
                        // already hold text are recomputed from the new price.
                        if (!Tools.isEmpty(holder.tvProfitRange.getText())) {
                            holder.tvProfitRange.setText(mPresenter.formatLimitPrice(mDirection, PROFIT, holder.tvNewPrice.getText().toString()));
                        }
                        if (!Tools.isEmpty(holder.tvLossRange.getText())) {
                            holder.tvLossRange.setText(mPresenter.formatLimitPrice(mDirection, LOSS, holder.tvNewPrice.getText().toString()));
                        }

                        // This runs after the price text is set, because updateProfitLossRange
                        // reads tvNewPrice to derive both limit hints and the range bars.
                        updateProfitLossRange(holder);
                    }
                }
            }
        }
    }

    public void refreshAfterHoldingQuery() {
        // Handles the result of a holdings query. The first time, it builds the list; after that,
        // it updates the empty-state footer and redraws.
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 1449182125, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 1449182125, new Object[0]);
            return;
        }
        // Before the first display isRefresh is false, so the adapter is built and the method
        // returns. isReadyToShow then sets isRefresh, so later calls take the branch below.
        if (!isRefresh) {
            isReadyToShow();
            return;
        }
        if (mPresenter.getWareIds().size() == 0) {
            // The footer is removed before it is added so it cannot appear twice. removeFooterView
            // simply returns false when the footer is not present.
            mListView.removeFooterView(mEmptyView);
            mListView.addFooterView(mEmptyView);
        } else {
            mListView.removeFooterView(mEmptyView);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            // Every group is expanded again after the data change, one for each entry in
            // getWareIds, from index 0 up, because a new data set may bring new groups. Before the
            // adapter exists nothing is redrawn.
            for (int i = 0; i < mPresenter.getWareIds().size(); i++) {
                mListView.expandGroup(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1504501726, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1504501726, new Object[0]);
            return;
        }
        super.onDestroy();
        mPresenter.destroy();
        mPresenter.detachView();
        unRegisterNetworkReceiver();
    }

    @Override
    public void onPause() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 797441118, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 797441118, new Object[0]);
            return;
        }
        super.onPause();
        // Polling stops first, then the receiver is removed; otherwise a connectivity broadcast
        // while paused would call startPolling again.
        mPresenter.pause();
        mPresenter.stopPolling();
        unRegisterNetworkReceiver();
    }

    @Override
    public void onResume() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1512649357, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
            return;
        }
        super.onResume();
        if (mHasLoadedOnce) {
            mPresenter.resume();
            mRefreshableView.startRefresh();
        }
        registerNetworkReceiver();
        mPresenter.startPolling();
    }

    public void startRefresh() {
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1010986463, new Object[]{new Boolean(visible)})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1010986463, new Object[]{new Boolean(visible)});
            return;
        }
        super.setUserVisibleHint(visible);
        if (mHasLoadedOnce && visible) {
            mPresenter.queryHoldings(false);
        }
    }

    /**
     * Builds the adapter from the presenter's ware ids, positions and goods detail, and wraps it
     * in WrapperExpandableListAdapter for the list. It expands every group, shows the content, and
     * sets isRefresh so that later query results only notify.
     */
    private void isReadyToShow() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 1903761432, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 1903761432, new Object[0]);
            return;
        }
        // mFrameLayout and this fragment, as the OperateListener, are handed to the adapter, so
        // row taps come back through onOperate.
        mAdapter = new PositionDetailAdapter(mActivity, mPresenter.getWareIds(), mPresenter.getPositionsByWareId(), this, mPresenter.getGoodsDetail(), mFrameLayout);
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        mListView.setAdapter(wrapperAdapter);
        for (int i = 0; i < mPresenter.getWareIds().size(); i++) {
            mListView.expandGroup(i);
        }
        showContent();
        isRefresh = true;
    }

    /**
     * Shows the base class loading dialog over mActivity, passing false for the base method's last
     * flag.
     */
    public void showLoadingDialog(String tips) {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1297532680, new Object[]{tips})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1297532680, new Object[]{tips});
            return;
        }
        super.showLoadingDialog(mActivity, tips, false);
    }

    /**
     * Ends the pull-to-refresh state started by onRefresh, refresh or onResume.
     */
    public void finishRefresh() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 1047511887, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 1047511887, new Object[0]);
            return;
        }
        mRefreshableView.finishRefresh();
    }


    /**
     * Asks for confirmation before cancelling a take-profit order. The group and child positions
     * are captured so that the confirm button calls cancelUpPriceOrder for the same row.
     */
    public void showCancelProfitLimitOrderDialog(final int groupPosition, final int childPosition) {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -383238851, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -383238851, new Object[]{new Integer(groupPosition), new Integer(childPosition)});
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mActivity);
        builder.setMessage("确认要撤销此条止盈单吗？");
        builder.setPositiveButton("取消", null);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(DialogInterface dialog, int which) {
                // Monitor.onDialogClick runs before the patch check, and onDialogClickEnd closes
                // both the patched and the normal path.
                Monitor.onDialogClick(dialog, which);
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(which)})) {
                    $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(which)});
                    Monitor.onDialogClickEnd(null, 0);
                    return;
                }
                mPresenter.cancelUpPriceOrder(groupPosition, childPosition);
                Monitor.onDialogClickEnd(null, 0);
            }
        });
        // The previous dialog is dismissed before mDialog is replaced; otherwise it would stay on
        // screen with no field left to dismiss it.
        if (mDialog != null && mDialog.isShowing()) {
            Monitor.dismissDialog(mDialog);
        }
        mDialog = builder.create();
        // Gravity and the fly-in animation are set on the window before it is shown, so they take
        // effect on this showing.
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.flyin);
        Monitor.showDialog(mDialog);
    }

    /**
     * Same flow as the take-profit version, but confirming calls cancelDownPriceOrder for the
     * captured row.
     */
    public void showCancelLossLimitOrderDialog(final int groupPosition, final int childPosition) {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 899135132, new Object[]{new Integer(groupPosition), new Integer(childPosition)})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 899135132, new Object[]{new Integer(groupPosition), new Integer(childPosition)});
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mActivity);
        builder.setMessage("确认要撤销此条止损单吗？");
        builder.setPositiveButton("取消", null);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(DialogInterface dialog, int which) {
                Monitor.onDialogClick(dialog, which);
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(which)})) {
                    $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(which)});
                    Monitor.onDialogClickEnd(null, 0);
                    return;
                }
                mPresenter.cancelDownPriceOrder(groupPosition, childPosition);
                Monitor.onDialogClickEnd(null, 0);
            }
        });
        if (mDialog != null && mDialog.isShowing()) {
            Monitor.dismissDialog(mDialog);
        }
        mDialog = builder.create();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.flyin);
        Monitor.showDialog(mDialog);
    }

    /**
     * Explains the maximum price spread. It has one acknowledge button and, unlike the cancel
     * dialogs, no custom gravity or animation.
     */
    public void showTradeRangeHelpDialog() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 431918758, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 431918758, new Object[0]);
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(mActivity);
        builder.setMessage("最大价差是指成交价和下单价的最大波动范围");
        builder.setNegativeButton("确定", null);
        if (mDialog != null && mDialog.isShowing()) {
            Monitor.dismissDialog(mDialog);
        }
        mDialog = builder.create();
        Monitor.showDialog(mDialog);
    }

    /**
     * An inner, non-static class, so onReceive can reach mPresenter. Every connectivity broadcast
     * rechecks availability and starts or stops polling to match.
     */
    private class NetworkStateReceiver extends BroadcastReceiver {
        static LedeIncementalChange $ledeIncementalChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkStateReceiver.$ledeIncementalChange != null && NetworkStateReceiver.$ledeIncementalChange.isNeedPatch(this, 1006950490, new Object[]{context, intent})) {
                NetworkStateReceiver.$ledeIncementalChange.accessDispatch(this, 1006950490, new Object[]{context, intent});
                return;
            }
            if (Tools.isNetworkAvailable()) {
                mPresenter.startPolling();
            } else {
                mPresenter.stopPolling();
            }
        }
    }

    /**
     * Registers only when the flag says it is not already registered. The flag is set even if
     * registerReceiver throws; the matching unregister then tries and its own failure is caught
     * and printed.
     */
    private void registerNetworkReceiver() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -338292575, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -338292575, new Object[0]);
            return;
        }
        if (!hasRegisterNetworkError) {
            try {
                // mReceiver and mIntentFilter must already be built by initReceiver. The receiver
                // is tied to mActivity, so it has to be unregistered against the same activity.
                mActivity.registerReceiver(mReceiver, mIntentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasRegisterNetworkError = true;
        }
    }

    /**
     * Unregisters only when the flag is set, and clears the flag even if unregisterReceiver
     * throws, so the next onResume registers again.
     */
    private void unRegisterNetworkReceiver() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 487101000, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 487101000, new Object[0]);
            return;
        }
        if (hasRegisterNetworkError) {
            try {
                mActivity.unregisterReceiver(mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasRegisterNetworkError = false;
        }
    }

    /**
     * Lets callers check whether the first list has been shown, which is the same flag that gates
     * resume and visibility re-queries.
     */
    public boolean hasLoadedOnce() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -354876693, new Object[0])) {
            return ((Boolean) HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -354876693, new Object[0])).booleanValue();
        }
        return mHasLoadedOnce;
    }

    /**
     * Marks the first load as done and replaces the loading and error layouts with the list.
     */
    private void showContent() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 1781780803, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 1781780803, new Object[0]);
            return;
        }
        mHasLoadedOnce = true;
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.GONE);
        // Presenter onCreate, removing the empty footer, and enabling pull-to-refresh happen only
        // when there is at least one position. With none, refresh stays in whatever state the base
        // class left it.
        if (mPresenter.getPositionsByWareId().size() > 0) {
            mPresenter.onCreate();
            mListView.removeFooterView(mEmptyView);
            mRefreshableView.setEnableRefresh(true);
        }
    }

    @Override
    public void onOperate(int groupPosition, int childPosition, int operateViewId) {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 1387076215, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Integer(operateViewId)})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 1387076215, new Object[]{new Integer(groupPosition), new Integer(childPosition), new Integer(operateViewId)});
            return;
        }
        if (operateViewId == R.id.tv_profit_btn) {
            showCancelProfitLimitOrderDialog(groupPosition, childPosition);
        } else if (operateViewId == R.id.tv_loss_btn) {
            showCancelLossLimitOrderDialog(groupPosition, childPosition);
        } else if (operateViewId == R.id.operate_panel_image_trade_range_help) {
            showTradeRangeHelpDialog();
        } else if (operateViewId == R.id.operate_panel_btn_unwind) {
            // The presenter opens the place-order flow for this row. The recorded event label
            // depends on whether mDirection is 1.
            mPresenter.showPlaceOrderDialog(groupPosition, childPosition);
            if (mDirection == 1) {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "平仓卖出");
            } else {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "平仓买入");
            }
        } else if (operateViewId == R.id.operate_panel_btn) {
            // The presenter opens the limit-order setup for this row. Its confirmation can come
            // back through showLimitedConfirmDialog.
            mPresenter.showLimitedOrderDialog(groupPosition, childPosition);
            if (mDirection == 1) {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "设置止盈止损");
            } else {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "设置止盈止损");
            }
        } else if (operateViewId == R.id.tv_operate0) {
            if (mDirection == 1) {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 平仓卖出");
            } else {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 平仓买入");
            }
        } else if (operateViewId == R.id.tv_operate1) {
            if (mDirection == 1) {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 止盈止损    平仓卖出");
            } else {
                Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 止盈止损    平仓买入");
            }
        }
    }

    /**
     * Used when the first load fails. It swaps the loading view for the error layout, and tapping
     * that layout reruns init.
     */
    public void firstLoadNetworkError() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -756631593, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -756631593, new Object[0]);
            return;
        }
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty-state footer. Removing it first keeps a repeat call from adding a second
     * copy.
     */
    public void showNoRecords() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -2002210485, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -2002210485, new Object[0]);
            return;
        }
        mListView.removeFooterView(mEmptyView);
        mListView.addFooterView(mEmptyView);
    }

    /**
     * Starts the pull-to-refresh view's own refresh, unlike this class's empty startRefresh
     * method.
     */
    public void refresh() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1388498462, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1388498462, new Object[0]);
            return;
        }
        mRefreshableView.startRefresh();
    }

    /**
     * Builds the confirmation for a take-profit or stop-loss order from text the caller has
     * already formatted. The order is placed only from this dialog's confirm button.
     */
    public void showLimitedConfirmDialog(String priceRangeText, String cost, String wareName, String wareId, int direction, String profitLossRangeText, String profitLossMoneyText) {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1325384099, new Object[]{priceRangeText, cost, wareName, wareId, new Integer(direction), profitLossRangeText, profitLossMoneyText})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1325384099, new Object[]{priceRangeText, cost, wareName, wareId, new Integer(direction), profitLossRangeText, profitLossMoneyText});
            return;
        }
        mConfirmDialog = new TradePositionHHTDialog(mActivity)
                .bindPosition(priceRangeText, cost, wareName, wareId, direction, profitLossRangeText, profitLossMoneyText, new View.OnClickListener() {
                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (!Monitor.onViewClick(v)) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                                $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                                Monitor.onViewClickEnd(null);
                                return;
                            }
                            // The dialog is dismissed and the event recorded before
                            // placeLimitedOrder runs, so the dialog is gone before the request
                            // starts.
                            dismissConfirmDialog();
                            if (mDirection == 1) {
                                Galaxy.doEvent("POSITION_DETAIL_STOP_CONFIRM_HHT", "确定");
                            } else {
                                Galaxy.doEvent("POSITION_DETAIL_STOP_CONFIRM_HHT", "确定");
                            }
                            mPresenter.placeLimitedOrder();
                        }
                        Monitor.onViewClickEnd(null);
                    }
                }, new View.OnClickListener() {
                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (!Monitor.onViewClick(v)) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                                $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                                Monitor.onViewClickEnd(null);
                                return;
                            }
                            dismissConfirmDialog();
                            // Cancelling only closes the dialog and records the event; no
                            // presenter call is made.
                            Galaxy.doEvent("POSITION_DETAIL_STOP_CONFIRM_HHT", "取消");
                        }
                        Monitor.onViewClickEnd(null);
                    }
                }).prepare();
        Window window = mConfirmDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.flyin);
        Monitor.showDialog(mConfirmDialog);
    }

    /**
     * Same flow as showLimitedConfirmDialog, but for closing a position: shouldShowProfitLossRange
     * is passed through to the dialog, and confirming calls placeOrder.
     */
    public void showConfirmDialog(String priceRangeText, String cost, String wareName, String wareId, boolean shouldShowProfitLossRange, int direction, String profitLossRangeText, String profitLossMoneyText) {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 509259293, new Object[]{priceRangeText, cost, wareName, wareId, new Boolean(shouldShowProfitLossRange), new Integer(direction), profitLossRangeText, profitLossMoneyText})) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 509259293, new Object[]{priceRangeText, cost, wareName, wareId, new Boolean(shouldShowProfitLossRange), new Integer(direction), profitLossRangeText, profitLossMoneyText});
            return;
        }
        mConfirmDialog = new TradePositionHHTDialog(mActivity)
                .bindPositionWithRange(priceRangeText, cost, wareName, wareId, shouldShowProfitLossRange, direction, profitLossRangeText, profitLossMoneyText, new View.OnClickListener() {
                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (!Monitor.onViewClick(v)) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                                $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                                Monitor.onViewClickEnd(null);
                                return;
                            }
                            dismissConfirmDialog();
                            // The label records close-by-sell when mDirection is 1 and
                            // close-by-buy otherwise, the same rule as onOperate.
                            if (mDirection == 1) {
                                Galaxy.doEvent("POSITION_DETAIL_UNWIND_CONFIRM_HHT", "平仓卖出");
                            } else {
                                Galaxy.doEvent("POSITION_DETAIL_UNWIND_CONFIRM_HHT", "平仓买入");
                            }
                            mPresenter.placeOrder();
                        }
                        Monitor.onViewClickEnd(null);
                    }
                }, new View.OnClickListener() {
                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (!Monitor.onViewClick(v)) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                                $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                                Monitor.onViewClickEnd(null);
                                return;
                            }
                            dismissConfirmDialog();
                            Galaxy.doEvent("POSITION_DETAIL_UNWIND_CONFIRM_HHT", "取消");
                        }
                        Monitor.onViewClickEnd(null);
                    }
                }).prepare();
        Window window = mConfirmDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.flyin);
        Monitor.showDialog(mConfirmDialog);
    }

    /**
     * Safe to call when no confirmation was ever built or it is already closed: both cases are
     * checked and nothing happens.
     */
    public void dismissConfirmDialog() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -1403018427, new Object[0])) {
            HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -1403018427, new Object[0]);
            return;
        }
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            Monitor.dismissDialog(mConfirmDialog);
        }
    }

    /**
     * Returns null until the first isReadyToShow has built the adapter.
     */
    public PositionDetailAdapter getAdapter() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, 426376287, new Object[0])) {
            return (PositionDetailAdapter) HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, 426376287, new Object[0]);
        }
        return mAdapter;
    }

    /**
     * Reports whether the app is currently in the foreground, judged by Tools.isAppOnForeground
     * against mActivity.
     */
    public boolean getAppForegroundStatus() {
        if (HHTHoldingDetailTabFragment.$ledeIncementalChange != null && HHTHoldingDetailTabFragment.$ledeIncementalChange.isNeedPatch(this, -587623253, new Object[0])) {
            return ((Boolean) HHTHoldingDetailTabFragment.$ledeIncementalChange.accessDispatch(this, -587623253, new Object[0])).booleanValue();
        }
        return Tools.isAppOnForeground(mActivity);
    }
}
