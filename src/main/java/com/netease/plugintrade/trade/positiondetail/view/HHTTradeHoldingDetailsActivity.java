/*
 * Shows the user's holdings for one ware, given by the "wareId" intent extra, as an expandable
 * list with one group per ware id from the presenter. From the list the user can close a position
 * at market, set stop-profit and stop-loss orders, or cancel them. onCreate reads the extras and
 * runs bindViews, setListener and init; init shows the loading layout and hands the ware to
 * HoldingDetailPresenter2, which is given this activity through its constructor and calls back
 * view methods such as refreshAfterHoldingQuery, updateView and the confirm dialogs. Polling runs
 * only between onResume and onPause, and while registered a connectivity receiver starts or stops
 * it as the network comes and goes. Most methods first check the static $ledeIncementalChange: if
 * it is set and isNeedPatch claims the method's id, the call and its arguments go to
 * accessDispatch instead of the body.
 */
package com.netease.plugintrade.trade.positiondetail.view;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.positiondetail.contract.PositionDetailContract;
import com.netease.plugintrade.trade.positiondetail.adapter.PositionDetailAdapter;
import com.netease.plugintrade.trade.positiondetail.presenter.HoldingDetailPresenter2;
import com.netease.plugintrade.trade.view.position.hht.TradePositionHHTDialog;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, passing itself to the HoldingDetailPresenter2 constructor, and
 * as the adapter's OperateListener, so row buttons come back through onOperate.
 */
public class HHTTradeHoldingDetailsActivity extends EVVILIXBaseActivity implements PositionDetailContract, PositionDetailAdapter.OperateListener {
    // Hot-patch hook: when set, patched methods are dispatched through it.
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Filter built in initReceiver. registerNetworkReceiver uses it, which works because onCreate
     * runs init before the first onResume.
     */
    private IntentFilter mIntentFilter;
    /**
     * True from a registerNetworkReceiver call until the next unRegisterNetworkReceiver, so
     * repeated onResume, onPause and onDestroy calls neither register nor unregister the receiver
     * twice.
     */
    private boolean hasRegisterNetworkError;

    /**
     * Non-static inner class so it can reach the activity's presenter: while registered, polling
     * follows connectivity.
     */
    private class NetworkStateReceiver extends BroadcastReceiver {
        static LedeIncementalChange $ledeIncementalChange;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The guard used throughout: the body runs unless a patch object is installed and its
            // isNeedPatch returns true for this id, in which case accessDispatch gets the same
            // arguments and the body is skipped.
            if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1006950490, new Object[]{context, intent})) {
                // With no network polling stops, and it restarts only on a later broadcast that
                // finds a network or on the next onResume.
                if (Tools.isNetworkAvailable()) {
                    HHTTradeHoldingDetailsActivity.this.mPresenter.startPolling();
                } else {
                    HHTTradeHoldingDetailsActivity.this.mPresenter.stopPolling();
                }
            } else {
                $ledeIncementalChange.accessDispatch(this, 1006950490, new Object[]{context, intent});
            }
        }
    }

    /**
     * mDirection is compared only with 1. Any other value, including the default 0 when the
     * "OpenDirector" extra is missing, takes the else branches.
     */
    private static final int BUY = 1;
    /**
     * Matches the literal kind codes passed to getLimitRangeLabel: -2 asks for the stop-loss label
     * and -1 for the stop-profit label.
     */
    private static final int LOSS = -2;
    private PositionDetailAdapter mAdapter;
    private BroadcastReceiver mReceiver;
    protected Button mClickToRefreshBtn;
    private Dialog mConfirmDialog;
    private Dialog mDialog;
    private int mDirection;
    private EmptyView mEmptyView;
    private FrameLayout mFrameLayout;
    /**
     * False until isReadyToShow or a pull-to-refresh sets it. refreshAfterHoldingQuery builds the
     * adapter only while it is false, and later calls just update that adapter.
     */
    private boolean isRefresh = false;
    private LinearLayout mLayoutLoading;
    private LinearLayout mLayoutNetworkError;
    private FloatingGroupExpandableListView mListView;
    /**
     * Set in showContent. onResume resumes the presenter and starts a refresh only once the first
     * load has finished.
     */
    private boolean mHasLoadedOnce = false;
    private HoldingDetailPresenter2 mPresenter;
    private RefreshView mRefreshableView;
    private String mWareId;
    private static final int PROFIT = -1;
    private static final int SELL = 2;
    /**
     * Posted by the keyboard listener in setListener. handleMessage checks the literal 985, so the
     * two values must change together.
     */
    private static final int UPDATE_SOFTKEYBOARDSTATE = 985;
    /**
     * Built with the no-argument Handler constructor on the thread that creates the activity, so
     * queued messages are handled on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        static LedeIncementalChange $ledeIncementalChange;

        // Lets a hot patch call the superclass implementation.
        public Object _access$super(Object target, int methodId, Object[] args) {
            // Only the handleMessage id is recognised; it runs Handler's default handleMessage and
            // the method always returns null.
            if (methodId == 673877017) {
                super.handleMessage((Message) args[0]);
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 673877017, new Object[]{msg})) {
                // Only the keyboard-shown message is handled here; any other what value falls
                // through to the default Handler handling.
                if (msg.what == 985) {
                    // Acts only when the presenter holds data. It scans the list's currently
                    // attached rows from the top and writes into the tv_div view of the first row
                    // that has one, then returns, so at most one row changes per message.
                    if (HHTTradeHoldingDetailsActivity.this.mPresenter.getHoldingsByWare().size() > 0) {
                        for (int i = 0; i < HHTTradeHoldingDetailsActivity.this.mListView.getChildCount(); i++) {
                            TextView textView = (TextView) HHTTradeHoldingDetailsActivity.this.mListView.getChildAt(i).findViewById(R.id.tv_div);
                            if (textView != null) {
                                textView.setText("lol android bug");
                                return;
                            }
                        }
                    }
                } else {
                    super.handleMessage(msg);
                }
            } else {
                $ledeIncementalChange.accessDispatch(this, 673877017, new Object[]{msg});
            }
        }
    };

    /**
     * Builds the receiver and filter only. Registration waits for onResume. init runs this again
     * on every retry, and each retry keeps the receiver already in mReceiver.
     */
    private void initReceiver() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1255505882, new Object[0])) {
            if (this.mReceiver == null) {
                this.mReceiver = new NetworkStateReceiver();
            }
            // The filter is rebuilt on every init, but the receiver already in mReceiver is kept,
            // so a retry does not create a second receiver object.
            this.mIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        } else {
            $ledeIncementalChange.accessDispatch(this, -1255505882, new Object[0]);
        }
    }

    /**
     * Builds the adapter from the presenter's current ware ids, holdings and goods detail, wraps
     * it for the floating-group list, expands every group and reveals the content. Setting
     * isRefresh at the end means refreshAfterHoldingQuery from then on reuses this adapter instead
     * of building another.
     */
    private void isReadyToShow() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1903761432, new Object[0])) {
            this.mAdapter = new PositionDetailAdapter(this, this.mPresenter.getWareIds(), this.mPresenter.getHoldingsByWare(), this, this.mPresenter.getGoodsDetail(), this.mFrameLayout);
            // FloatingGroupExpandableListView takes a WrapperExpandableListAdapter around the
            // plain expandable adapter.
            WrapperExpandableListAdapter adapter = new WrapperExpandableListAdapter(this.mAdapter);
            this.mListView.setAdapter(adapter);
            // Groups of an expandable list start collapsed, so each index from 0 to size-1 is
            // expanded; with 3 ware ids, groups 0, 1 and 2 open.
            for (int i = 0; i < this.mPresenter.getWareIds().size(); i++) {
                this.mListView.expandGroup(i);
            }
            showContent();
            this.isRefresh = true;
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 1903761432, new Object[0]);
    }

    /**
     * Registers at most once per pause/resume cycle. An exception from registerReceiver is printed
     * and swallowed, so the screen still opens.
     */
    private void registerNetworkReceiver() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -338292575, new Object[0])) {
            if (!this.hasRegisterNetworkError) {
                try {
                    registerReceiver(this.mReceiver, this.mIntentFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.hasRegisterNetworkError = true;
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, -338292575, new Object[0]);
        }
    }

    /**
     * Hides the loading and error layouts and marks the first load as done. Only when holdings
     * exist does it call presenter.onCreate, drop the empty-view footer and enable
     * pull-to-refresh; with no holdings, the footer added in init stays and pull-to-refresh stays
     * off as bindViews left it.
     */
    private void showContent() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1781780803, new Object[0])) {
            this.mHasLoadedOnce = true;
            this.mLayoutLoading.setVisibility(View.GONE);
            this.mLayoutNetworkError.setVisibility(View.GONE);
            if (this.mPresenter.getHoldingsByWare().size() > 0) {
                // presenter.onCreate is reached only through isReadyToShow, not from the
                // activity's own onCreate, so it runs only after the first query has returned
                // holdings.
                this.mPresenter.onCreate();
                this.mListView.removeFooterView(this.mEmptyView);
                this.mRefreshableView.setEnableRefresh(true);
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, 1781780803, new Object[0]);
        }
    }

    /**
     * Shows the loading layout without hiding the others; init hides the network-error layout
     * separately.
     */
    private void showLoading() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1939039366, new Object[0])) {
            this.mLayoutLoading.setVisibility(View.VISIBLE);
        } else {
            $ledeIncementalChange.accessDispatch(this, 1939039366, new Object[0]);
        }
    }

    /**
     * Counterpart of registerNetworkReceiver: it does nothing unless the flag says the receiver is
     * registered, and it swallows any exception from unregisterReceiver.
     */
    private void unRegisterNetworkReceiver() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 487101000, new Object[0])) {
            if (this.hasRegisterNetworkError) {
                try {
                    unregisterReceiver(this.mReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.hasRegisterNetworkError = false;
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, 487101000, new Object[0]);
        }
    }

    /**
     * Recomputes both limit labels from the row's current price text, shows them as input hints
     * and copies each hint into its range text view. When both text watchers exist it also sets
     * their accepted ranges: for direction 1 the profit input must be at least the integer part of
     * the stop-profit bound and the loss input anything from 0; otherwise the loss input gets the
     * lower bound and the profit input starts at 0.
     */
    private void updateProfitLossRange(PositionDetailAdapter.ViewHolder holder) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1247287618, new Object[]{holder})) {
            String stopLossMin = this.mPresenter.getLimitRangeLabel(this.mDirection, -2, holder.tvNewPrice.getText().toString());
            String stopProfitMin = this.mPresenter.getLimitRangeLabel(this.mDirection, -1, holder.tvNewPrice.getText().toString());
            holder.inputLossPrice.setHint("止损价" + stopLossMin);
            holder.tvLossRange.setText(holder.inputLossPrice.getHint());
            holder.inputProfitPrice.setHint("止盈价" + stopProfitMin);
            holder.tvProfitRange.setText(holder.inputProfitPrice.getHint());
            if (holder.profitWatcher != null && holder.lossWatcher != null) {
                // substring(1) drops the label's first character before parsing. If the text after
                // that character is 123.7, stopProfit is 123.7 and the (int) cast below makes the
                // range start 123; an empty label or a non-numeric remainder throws instead.
                double stopProfit = new Double(stopProfitMin.substring(1)).doubleValue();
                double stopLoss = new Double(stopLossMin.substring(1)).doubleValue();
                if (this.mDirection == 1) {
                    holder.profitWatcher.setRange((int) stopProfit, Integer.MAX_VALUE);
                    holder.lossWatcher.setRange(0, Integer.MAX_VALUE);
                } else {
                    holder.profitWatcher.setRange(0, Integer.MAX_VALUE);
                    holder.lossWatcher.setRange((int) stopLoss, Integer.MAX_VALUE);
                }
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, -1247287618, new Object[]{holder});
        }
    }

    // Lets a hot patch call the superclass implementations.
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Each id here matches the id that the matching override passes to isNeedPatch, so patched
        // code can still reach the superclass method; an unknown id does nothing, and every call
        // returns null.
        if (methodId == -641568046) {
            super.onCreate((Bundle) args[0]);
        } else if (methodId == -1504501726) {
            super.onDestroy();
        } else if (methodId == 797441118) {
            super.onPause();
        } else if (methodId == -1512649357) {
            super.onResume();
        } else if (methodId == -1723356186) {
            super.createToolbar();
        }
        return null;
    }

    /**
     * Must run after setContentView, since every lookup reads the inflated layout. Refresh and
     * load-more both start disabled; showContent enables refresh only once holdings exist.
     */
    protected void bindViews() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -140302280, new Object[0])) {
            createToolbar();
            this.mListView = (FloatingGroupExpandableListView) findViewById(R.id.elv);
            this.mFrameLayout = (FrameLayout) findViewById(R.id.llayout);
            this.mLayoutLoading = (LinearLayout) findViewById(R.id.layout_commen_loading);
            this.mLayoutNetworkError = (LinearLayout) findViewById(R.id.layout_commen_network_error);
            this.mRefreshableView = (RefreshView) findViewById(R.id.refresh_view);
            this.mRefreshableView.setEnableRefresh(false);
            this.mRefreshableView.setEnableLoadMore(false);
            this.mClickToRefreshBtn = (Button) findViewById(R.id.click_to_refresh);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
    }

    @Override
    protected void createToolbar() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1723356186, new Object[0])) {
            // The title is set after the base toolbar setup, on the toolbar that getToolbar
            // returns.
            super.createToolbar();
            getToolbar().setTitle((CharSequence) "持单明细");
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1723356186, new Object[0]);
    }

    /**
     * Does nothing when no confirm dialog has been shown yet or the current one is already hidden.
     */
    public void dismissConfirmDialog() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1403018427, new Object[0])) {
            if (this.mConfirmDialog != null && this.mConfirmDialog.isShowing()) {
                Monitor.dismissDialog(this.mConfirmDialog);
            }
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1403018427, new Object[0]);
    }

    /**
     * Ends the pull-to-refresh state started by refresh or by onResume.
     */
    public void finishRefresh() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1047511887, new Object[0])) {
            this.mRefreshableView.finishRefresh();
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 1047511887, new Object[0]);
    }

    /**
     * Replaces the loading layout with the error layout; the click listener set in init makes a
     * tap on it run init again.
     */
    public void firstLoadNetworkError() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -756631593, new Object[0])) {
            this.mLayoutLoading.setVisibility(View.GONE);
            this.mLayoutNetworkError.setVisibility(View.VISIBLE);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -756631593, new Object[0]);
    }

    /**
     * Stays null until isReadyToShow has run.
     */
    public PositionDetailAdapter getAdapter() {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 426376287, new Object[0])) ? this.mAdapter : (PositionDetailAdapter) $ledeIncementalChange.accessDispatch(this, 426376287, new Object[0]);
    }

    /**
     * Lets the presenter ask whether the app is in the foreground, answered by
     * Tools.isAppOnForeground.
     */
    public boolean getAppForegroundStatus() {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -587623253, new Object[0])) ? Tools.isAppOnForeground(this) : ((Boolean) $ledeIncementalChange.accessDispatch(this, -587623253, new Object[0])).booleanValue();
    }

    /**
     * Reports the flag that showContent sets after the first successful load.
     */
    public boolean hasLoadedOnce() {
        return ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -354876693, new Object[0])) ? this.mHasLoadedOnce : ((Boolean) $ledeIncementalChange.accessDispatch(this, -354876693, new Object[0])).booleanValue();
    }

    /**
     * Puts the screen back into the loading state and hands the ware to the presenter. It is also
     * the retry path: the network-error layout and the refresh button both call init again. Each
     * run attaches new click listeners and rebuilds the filter, but reuses the empty view and the
     * receiver.
     */
    protected void init() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            this.mListView.setGroupIndicator(null);
            showLoading();
            if (this.mEmptyView == null) {
                this.mEmptyView = new EmptyView(this);
            }
            this.mListView.setDivider(null);
            // Removing before adding keeps exactly one empty footer however many times init runs;
            // showContent removes it once holdings arrive.
            this.mListView.removeFooterView(this.mEmptyView);
            this.mListView.addFooterView(this.mEmptyView);
            this.mEmptyView.getTextView().setText((CharSequence) "你所查看的持单已经了结");
            this.mEmptyView.setImageView(R.drawable.empty_deal_order);
            this.mEmptyView.setButtonVisibility(View.VISIBLE);
            this.mEmptyView.setButtonText("返回");
            this.mEmptyView.setButtonOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    // When the click monitor consumes the click, the back action is skipped; every
                    // branch ends with onViewClickEnd, so the monitor's begin and end calls stay
                    // paired.
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        HHTTradeHoldingDetailsActivity.this.onBackPressed();
                        Monitor.onViewClickEnd(null);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    }
                }
            });
            // Passes the extras read in onCreate; mDirection is 0 when the intent had no
            // "OpenDirector" extra.
            this.mPresenter.setWare(this.mWareId, this.mDirection);
            // Set again here because on a retry the error layout is the one showing and has to
            // give way to the loading layout.
            this.mLayoutLoading.setVisibility(View.VISIBLE);
            this.mLayoutNetworkError.setVisibility(View.GONE);
            this.mLayoutNetworkError.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        HHTTradeHoldingDetailsActivity.this.init();
                        Monitor.onViewClickEnd(null);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    }
                }
            });
            // The refresh button runs the same retry as a tap on the error layout.
            this.mClickToRefreshBtn.setOnClickListener(new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        HHTTradeHoldingDetailsActivity.this.init();
                        Monitor.onViewClickEnd(null);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    }
                }
            });
            // Only prepares the receiver and filter; registration happens in onResume.
            initReceiver();
            getWindow().setSoftInputMode(32);
        } else {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        }
    }

    /**
     * Without an intent or a wareId the activity finishes before setContentView, so bindViews,
     * init and the receiver never run. The presenter is created before those checks, which lets
     * onDestroy call it without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -641568046, new Object[]{savedInstanceState})) {
            // The window flags are set only on API level 11 and above, and before super.onCreate.
            if (Build.VERSION.SDK_INT >= 11) {
                getWindow().setFlags(16777216, 16777216);
            }
            super.onCreate(savedInstanceState);
            this.mPresenter = new HoldingDetailPresenter2(this);
            if (getIntent() != null) {
                this.mWareId = getIntent().getStringExtra("wareId");
                this.mDirection = getIntent().getIntExtra("OpenDirector", 0);
                if (this.mWareId == null) {
                    finish();
                    return;
                }
                // The order matters: bindViews needs the inflated layout, setListener needs
                // mRefreshableView from bindViews, and init needs the list view, layouts and
                // button that bindViews found.
                setContentView(R.layout.activity_trade_holding_details);
                bindViews();
                setListener();
                init();
                return;
            }
            finish();
        } else {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]{savedInstanceState});
        }
    }

    /**
     * Shuts the presenter down and detaches it, then unregisters the receiver if it is still
     * registered. Normally onPause has already unregistered it, and then the call is a no-op.
     */
    @Override
    public void onDestroy() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1504501726, new Object[0])) {
            super.onDestroy();
            this.mPresenter.destroy();
            this.mPresenter.detachView();
            unRegisterNetworkReceiver();
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1504501726, new Object[0]);
    }

    /**
     * Picks the action from the view id the adapter passes as actionType. The two cancel ids and
     * the help icon open dialogs. The unwind and limit buttons ask the presenter to confirm the
     * order, using the row's group and child positions, and log an event whose label depends on
     * mDirection. The two expand/collapse ids only log, and any other id does nothing.
     */
    @Override
    public void onOperate(int groupPosition, int childPosition, int actionType) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1387076215, new Object[]{Integer.valueOf(groupPosition), Integer.valueOf(childPosition), Integer.valueOf(actionType)})) {
            if (actionType == R.id.tv_profit_btn) {
                showCancelProfitLimitOrderDialog(groupPosition, childPosition);
            } else if (actionType == R.id.tv_loss_btn) {
                showCancelLossLimitOrderDialog(groupPosition, childPosition);
            } else if (actionType == R.id.operate_panel_image_trade_range_help) {
                showTradeRangeHelpDialog();
            } else {
                if (actionType == R.id.operate_panel_btn_unwind) {
                    // The presenter gets the row's group and child positions; the event label that
                    // follows depends only on whether the direction is 1.
                    this.mPresenter.confirmMarketOrder(groupPosition, childPosition);
                    if (this.mDirection == 1) {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "平仓卖出");
                    } else {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "平仓买入");
                    }
                } else if (actionType == R.id.operate_panel_btn) {
                    this.mPresenter.confirmLimitedOrder(groupPosition, childPosition);
                    if (this.mDirection == 1) {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "设置止盈止损");
                    } else {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "设置止盈止损");
                    }
                } else if (actionType == R.id.tv_operate0) {
                    if (this.mDirection == 1) {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 平仓卖出");
                    } else {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 平仓买入");
                    }
                } else if (actionType == R.id.tv_operate1) {
                    if (this.mDirection == 1) {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 止盈止损    平仓卖出");
                    } else {
                        Galaxy.doEvent("POSITION_DETAIL_HHT", "展开-收起 止盈止损    平仓买入");
                    }
                }
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, 1387076215, new Object[]{Integer.valueOf(groupPosition), Integer.valueOf(childPosition), Integer.valueOf(actionType)});
        }
    }

    /**
     * Stopping polling and unregistering together keeps the connectivity receiver from restarting
     * polling while the screen is paused.
     */
    @Override
    public void onPause() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 797441118, new Object[0])) {
            super.onPause();
            this.mPresenter.pause();
            this.mPresenter.stopPolling();
            unRegisterNetworkReceiver();
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 797441118, new Object[0]);
    }

    @Override
    public void onResume() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1512649357, new Object[0])) {
            super.onResume();
            // On the first resume after onCreate, init's load is still running, so only later
            // resumes trigger a refresh.
            if (this.mHasLoadedOnce) {
                this.mPresenter.resume();
                this.mRefreshableView.startRefresh();
            }
            // Polling starts whether or not a network is available; once registered, the receiver
            // stops or restarts it on connectivity changes.
            registerNetworkReceiver();
            this.mPresenter.startPolling();
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
    }

    /**
     * Starts the pull-to-refresh view's refresh, the same call onResume makes after the first
     * load.
     */
    public void refresh() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1388498462, new Object[0])) {
            this.mRefreshableView.startRefresh();
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1388498462, new Object[0]);
    }

    /**
     * On the first call, while isRefresh is false, it builds the list through isReadyToShow. On
     * later calls the empty footer follows the ware-id count: with 0 ids it is re-added once, so
     * closing every position shows the empty view. The existing adapter is then notified and every
     * group expanded again, since groups new to the list start collapsed.
     */
    public void refreshAfterHoldingQuery() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1449182125, new Object[0])) {
            if (!this.isRefresh) {
                isReadyToShow();
                return;
            }
            if (this.mPresenter.getWareIds().size() == 0) {
                this.mListView.removeFooterView(this.mEmptyView);
                this.mListView.addFooterView(this.mEmptyView);
            } else {
                this.mListView.removeFooterView(this.mEmptyView);
            }
            // isRefresh can be set by a pull-to-refresh before any adapter exists, so the adapter
            // may still be null here.
            if (this.mAdapter != null) {
                this.mAdapter.notifyDataSetChanged();
                for (int i = 0; i < this.mPresenter.getWareIds().size(); i++) {
                    this.mListView.expandGroup(i);
                }
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, 1449182125, new Object[0]);
        }
    }

    /**
     * Wires pull-to-refresh to a holdings query and keyboard visibility to mHandler. It must run
     * after bindViews, because it uses mRefreshableView.
     */
    protected void setListener() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1031036093, new Object[0])) {
            this.mRefreshableView.setOnRefreshListener(new RefreshListenerAdapter() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onRefresh() {
                    if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -909395325, new Object[0])) {
                        super.onRefresh();
                        // Setting isRefresh before the query makes the result update the existing
                        // list through refreshAfterHoldingQuery instead of rebuilding it with
                        // isReadyToShow.
                        HHTTradeHoldingDetailsActivity.this.isRefresh = true;
                        HHTTradeHoldingDetailsActivity.this.mPresenter.queryHoldings(false);
                        return;
                    }
                    $ledeIncementalChange.accessDispatch(this, -909395325, new Object[0]);
                }
            });
            EVVILIXBaseActivity.OnKeyboardVisibilityListener keyboardListener = new EVVILIXBaseActivity.OnKeyboardVisibilityListener() {
                static LedeIncementalChange $ledeIncementalChange;

                public void onVisibilityChanged(boolean visible, int softKeyboardHeight) {
                    if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1255906905, new Object[]{Boolean.valueOf(visible), Integer.valueOf(softKeyboardHeight)})) {
                        // Only the keyboard appearing posts a message; hiding it does nothing. The
                        // message is queued, so it is handled after the current callback returns.
                        if (visible) {
                            Message msg = new Message();
                            msg.what = HHTTradeHoldingDetailsActivity.UPDATE_SOFTKEYBOARDSTATE;
                            HHTTradeHoldingDetailsActivity.this.mHandler.sendMessage(msg);
                        }
                    } else {
                        $ledeIncementalChange.accessDispatch(this, 1255906905, new Object[]{Boolean.valueOf(visible), Integer.valueOf(softKeyboardHeight)});
                    }
                }
            };
            setKeyboardListener(keyboardListener);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
    }

    /**
     * Asks before cancelling the row's stop-loss order. The dismissing label sits on the positive
     * button with no listener, and the confirming action sits on the negative button, which calls
     * cancelLossOrder with the captured row positions; keep that pairing if either button changes.
     */
    public void showCancelLossLimitOrderDialog(final int groupPosition, final int childPosition) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 899135132, new Object[]{Integer.valueOf(groupPosition), Integer.valueOf(childPosition)})) {
            CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder((Context) this);
            dialogBuilder.setMessage((CharSequence) "确认要撤销此条止损单吗？");
            dialogBuilder.setPositiveButton((CharSequence) "取消", null);
            dialogBuilder.setNegativeButton((CharSequence) "确定", new DialogInterface.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(DialogInterface dialog, int which) {
                    // The monitor's start and end calls wrap both the normal and the dispatched
                    // path, so they stay paired in every case.
                    Monitor.onDialogClick(dialog, which);
                    if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, Integer.valueOf(which)})) {
                        HHTTradeHoldingDetailsActivity.this.mPresenter.cancelLossOrder(groupPosition, childPosition);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, Integer.valueOf(which)});
                    }
                    Monitor.onDialogClickEnd(null, 0);
                }
            });
            // mDialog is shared by both cancel dialogs and the help dialog: one that is showing is
            // dismissed before the new one replaces it, so only one of them is visible at a time.
            if (this.mDialog != null && this.mDialog.isShowing()) {
                Monitor.dismissDialog(this.mDialog);
            }
            this.mDialog = dialogBuilder.create();
            Window window = this.mDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            // Every dialog in this class is centred and uses the flyin animation style.
            window.setWindowAnimations(R.style.flyin);
            Monitor.showDialog(this.mDialog);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 899135132, new Object[]{Integer.valueOf(groupPosition), Integer.valueOf(childPosition)});
    }

    /**
     * Same flow as the stop-loss version, except that the confirming negative button calls
     * cancelProfitOrder for the captured group and child positions.
     */
    public void showCancelProfitLimitOrderDialog(final int groupPosition, final int childPosition) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -383238851, new Object[]{groupPosition, childPosition})) {
            CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder((Context) this);
            dialogBuilder.setMessage("确认要撤销此条止盈单吗？");
            dialogBuilder.setPositiveButton("取消", null);
            dialogBuilder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(DialogInterface dialog, int which) {
                    Monitor.onDialogClick(dialog, which);
                    if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, Integer.valueOf(which)})) {
                        HHTTradeHoldingDetailsActivity.this.mPresenter.cancelProfitOrder(groupPosition, childPosition);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, Integer.valueOf(which)});
                    }
                    Monitor.onDialogClickEnd(null, 0);
                }
            });
            if (this.mDialog != null && this.mDialog.isShowing()) {
                Monitor.dismissDialog(this.mDialog);
            }
            this.mDialog = dialogBuilder.create();
            Window window = this.mDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);
            Monitor.showDialog(this.mDialog);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -383238851, new Object[]{(Object) groupPosition, (Object) childPosition});
    }

    /**
     * Builds the market-close confirmation from the row details the caller passes. Confirming
     * dismisses the dialog, logs by direction and has the presenter submit the market order;
     * cancelling only dismisses and logs. The dialog is kept in mConfirmDialog so
     * dismissConfirmDialog can close it later.
     */
    public void showConfirmDialog(String wareId, String direction, String ware, String paper, boolean visibleTip, int itemPosition, String maxPriceOffset, String goodsId) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 509259293, new Object[]{wareId, direction, ware, paper, Boolean.valueOf(visibleTip), Integer.valueOf(itemPosition), maxPriceOffset, goodsId})) {
            this.mConfirmDialog = new TradePositionHHTDialog(this).bindPositionWithRange(wareId, direction, ware, paper, visibleTip, itemPosition, maxPriceOffset, goodsId, new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        HHTTradeHoldingDetailsActivity.this.dismissConfirmDialog();
                        if (HHTTradeHoldingDetailsActivity.this.mDirection == 1) {
                            Galaxy.doEvent("POSITION_DETAIL_UNWIND_CONFIRM_HHT", "平仓卖出");
                        } else {
                            Galaxy.doEvent("POSITION_DETAIL_UNWIND_CONFIRM_HHT", "平仓买入");
                        }
                        // Dismissal comes before submitMarketOrder, so the dialog is already
                        // closed when the presenter submits the order.
                        HHTTradeHoldingDetailsActivity.this.mPresenter.submitMarketOrder();
                        Monitor.onViewClickEnd(null);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    }
                }
            }, new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        HHTTradeHoldingDetailsActivity.this.dismissConfirmDialog();
                        Galaxy.doEvent("POSITION_DETAIL_UNWIND_CONFIRM_HHT", "取消");
                        Monitor.onViewClickEnd(null);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    }
                }
            }).prepare();
            // Window placement and animation are set before the dialog is shown, on the window
            // that prepare produced.
            Window window = this.mConfirmDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);
            Monitor.showDialog(this.mConfirmDialog);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 509259293, new Object[]{wareId, direction, ware, paper, Boolean.valueOf(visibleTip), Integer.valueOf(itemPosition), maxPriceOffset, goodsId});
    }

    /**
     * Same shape as showConfirmDialog, but for stop orders: both stop prices go into the dialog,
     * confirming calls submitLimitedOrder, and both direction branches log the same label.
     */
    public void showLimitedConfirmDialog(String wareId, String direction, String ware, String paper, int itemPosition, String stopProfitPrice, String stopLossPrice) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1325384099, new Object[]{wareId, direction, ware, paper, Integer.valueOf(itemPosition), stopProfitPrice, stopLossPrice})) {
            this.mConfirmDialog = new TradePositionHHTDialog(this).bindPosition(wareId, direction, ware, paper, itemPosition, stopProfitPrice, stopLossPrice, new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        HHTTradeHoldingDetailsActivity.this.dismissConfirmDialog();
                        if (HHTTradeHoldingDetailsActivity.this.mDirection == 1) {
                            Galaxy.doEvent("POSITION_DETAIL_STOP_CONFIRM_HHT", "确定");
                        } else {
                            Galaxy.doEvent("POSITION_DETAIL_STOP_CONFIRM_HHT", "确定");
                        }
                        // As with the market order, the dialog is dismissed before the presenter
                        // submits.
                        HHTTradeHoldingDetailsActivity.this.mPresenter.submitLimitedOrder();
                        Monitor.onViewClickEnd(null);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    }
                }
            }, new View.OnClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                    } else if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                        HHTTradeHoldingDetailsActivity.this.dismissConfirmDialog();
                        Galaxy.doEvent("POSITION_DETAIL_STOP_CONFIRM_HHT", "取消");
                        Monitor.onViewClickEnd(null);
                    } else {
                        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                        Monitor.onViewClickEnd(null);
                    }
                }
            }).prepare();
            Window window = this.mConfirmDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);
            Monitor.showDialog(this.mConfirmDialog);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1325384099, new Object[]{wareId, direction, ware, paper, Integer.valueOf(itemPosition), stopProfitPrice, stopLossPrice});
    }

    public void showLoadingDialog(String message) {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -1297532680, new Object[]{message})) {
            // Passes this activity as the context to the base class's loading dialog.
            super.showLoadingDialog((Context) this, message, false);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -1297532680, new Object[]{message});
    }

    /**
     * Removing first keeps a single empty footer however often this is called.
     */
    public void showNoRecords() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, -2002210485, new Object[0])) {
            this.mListView.removeFooterView(this.mEmptyView);
            this.mListView.addFooterView(this.mEmptyView);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, -2002210485, new Object[0]);
    }

    /**
     * Single-button information dialog; it takes the shared mDialog slot, so it replaces any
     * cancel dialog that is open.
     */
    public void showTradeRangeHelpDialog() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 431918758, new Object[0])) {
            CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder((Context) this);
            dialogBuilder.setMessage("最大价差是指成交价和下单价的最大波动范围");
            dialogBuilder.setNegativeButton("确定", null);
            if (this.mDialog != null && this.mDialog.isShowing()) {
                Monitor.dismissDialog(this.mDialog);
            }
            this.mDialog = dialogBuilder.create();
            Monitor.showDialog(this.mDialog);
            return;
        }
        $ledeIncementalChange.accessDispatch(this, 431918758, new Object[0]);
    }

    /**
     * Has no body; refresh() is the method that starts the pull-to-refresh view.
     */
    public void startRefresh() {
    }

    /**
     * Updates visible rows in place without rebinding the adapter. For each ware id in the
     * adapter's map of weak view references, it walks that list, drops references whose view has
     * been collected, and rewrites profit/loss, rate, colour, prices and limit ranges on live
     * views tagged with a ViewHolder. It needs mAdapter to be set, so it must not run before
     * isReadyToShow, and it holds the map's monitor for the whole update.
     */
    public void updateView() {
        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 2064820373, new Object[0])) {
            synchronized (this.mAdapter.getViewRefs()) {
                Map<String, List<WeakReference<View>>> map = this.mAdapter.getViewRefs();
                if (map == null) {
                    return;
                }
                for (String wareId : map.keySet()) {
                    if (wareId != null) {
                        List<WeakReference<View>> views = map.get(wareId);
                        if (views != null) {
                            // Walking backwards lets remove(i) shrink the list without skipping
                            // entries: with size 3 and index 1 cleared, it visits 2, removes 1,
                            // then visits 0.
                            for (int i = views.size() - 1; i >= 0; i--) {
                                View v = null;
                                if (views.get(i) != null) {
                                    v = views.get(i).get();
                                }
                                if (v == null) {
                                    views.remove(i);
                                } else if (this.mPresenter != null && v.getTag() != null) {
                                    PositionDetailAdapter.ViewHolder holder = (PositionDetailAdapter.ViewHolder) v.getTag();
                                    // All three values depend only on the ware id, so every view
                                    // of the same ware gets the same numbers.
                                    double dProfitLoss = this.mPresenter.getProfitLoss(wareId);
                                    double dProfitLossRate = this.mPresenter.getProfitLossRate(wareId);
                                    double dClosePrice = this.mPresenter.getClosePrice(wareId);
                                    if (holder != null) {
                                        // The sign picks the text and one of three colours. A
                                        // positive value gets an explicit "+" on both amount and
                                        // rate; a negative value keeps the minus sign the
                                        // formatter prints; exactly 0 shows fixed zero strings.
                                        if (dProfitLoss > 0.0d) {
                                            holder.tvProfit.setText("+" + Arith.getFormatDoubleStringPmec2(dProfitLoss));
                                            holder.tvProfitRate.setText("(+" + Arith.getFormatDoubleStringPmec2(dProfitLossRate) + "%)");
                                            holder.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
                                            holder.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
                                        } else if (dProfitLoss < 0.0d) {
                                            holder.tvProfit.setText(Arith.getFormatDoubleStringPmec2(dProfitLoss));
                                            holder.tvProfitRate.setText("(" + Arith.getFormatDoubleStringPmec2(dProfitLossRate) + "%)");
                                            holder.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
                                            holder.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
                                        } else {
                                            holder.tvProfit.setText("0.00");
                                            holder.tvProfitRate.setText("(0.00%)");
                                            holder.tvProfit.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
                                            holder.tvProfitRate.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
                                        }
                                        // The formatted price is copied to the limit and unwind
                                        // price views so all three match. The range calculations
                                        // below read this text back, so it must be set first.
                                        holder.tvNewPrice.setText(Arith.getFormatDoubleString0(dClosePrice));
                                        holder.tvLimitPrice.setText(holder.tvNewPrice.getText());
                                        holder.tvUnwindPrice.setText(holder.tvNewPrice.getText());
                                        if (!Tools.isEmpty(holder.tvProfitRange.getText())) {
                                            holder.tvProfitRange.setText(this.mPresenter.getLimitRangeLabel(this.mDirection, -1, holder.tvNewPrice.getText().toString()));
                                        }
                                        if (!Tools.isEmpty(holder.tvLossRange.getText())) {
                                            holder.tvLossRange.setText(this.mPresenter.getLimitRangeLabel(this.mDirection, -2, holder.tvNewPrice.getText().toString()));
                                        }
                                        // Recomputes hints and watcher ranges from the new price,
                                        // and this also sets both range text views to the new hint
                                        // strings.
                                        updateProfitLossRange(holder);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            $ledeIncementalChange.accessDispatch(this, 2064820373, new Object[0]);
        }
    }
}
