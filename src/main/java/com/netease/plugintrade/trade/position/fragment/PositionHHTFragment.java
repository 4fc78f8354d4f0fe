/*
 * Shows one partner account's holdings page: an asset summary, shortcuts to three order lists, a
 * pull-to-refresh list of held positions and an empty-state panel. The fragment inflates and
 * caches its root view once, then binds widgets, wires listeners and asks HHTPositionPresenter to
 * load only when the view is prepared and visible. Later visibility changes, qualifying resumes,
 * pull-downs and successful trade callbacks trigger reloads. The presenter drives the screen back
 * through the HHTPositionView methods, which fill labels and switch between the has/no position
 * and has/no asset layouts. Subscriptions resume with reloads, pause on pause or invisibility, and
 * are cleared on destroy.
 */
package com.netease.plugintrade.trade.position.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.position.adapter.HoldPositionAdapter;
import com.netease.plugintrade.trade.position.base.HHTPositionPresenter;
import com.netease.plugintrade.trade.position.view.HHTPositionView;
import com.netease.plugintrade.trade.view.CustomSettingItem;
import com.netease.plugintrade.trade.view.linearlistview.LinearListView;
import com.netease.plugintrade.trade.view.position.PriceReceiver;
import com.netease.plugintrade.trade.view.position.TradeResultCallback;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * HHT持仓fragment
 */
public class PositionHHTFragment extends PositionBaseFragment implements View.OnClickListener, HHTPositionView, TradeResultCallback {
    // 热修复补丁入口，由补丁框架按名称注入
    static LedeIncementalChange $ledeIncementalChange;

    private LinearLayout layoutAssetView; //资产区
    private TextView profitAndLossText; //当日浮动盈亏
    private CustomSettingItem itemLimitOrder;//限价单
    private CustomSettingItem itemClosePositionOrder;//平仓单
    private CustomSettingItem itemDeliveryCommodityOrder;//交收单
    private RefreshView refreshView;    //刷新布局
    // 无持仓相关组件
    private RelativeLayout layoutNoPosition;
    // 有持仓相关组件
    private View positionHeaderView;   // position list view的header
    private TextView tvTotalCost; //总费用
    /**
     * Holds the position rows under positionHeaderView; its visibility is switched opposite to
     * layoutNoPosition by showHasPositionView and showNoPositionView.
     */
    private LinearListView positionListView;
    /**
     * Supplies the rows and keeps weak references to their views, which refreshPositionItem reads
     * to push live prices into single rows.
     */
    private HoldPositionAdapter mPositionAdapter;
    /**
     * Created in onCreate. init, lazyLoad, onSuccess and the refresh listener dereference it
     * directly, while onDestroy, onInvisible, onPause and onResume test it for null first.
     */
    private HHTPositionPresenter mPositionPresenter;

    /**
     * Invokes the superclass implementation selected by methodHash. The six case values equal the
     * ids that onResume, onPause, onDestroy, onCreateView, showTotalPlDialog and onCreate pass to
     * isNeedPatch. Void cases and any unknown hash return null.
     */
    @Override
    public Object _access$super(Object target, int methodHash, Object[] args) {
        switch (methodHash) {
            case -1512649357:
                super.onResume();
                return null;
            case 797441118:
                super.onPause();
                return null;
            case -1504501726:
                super.onDestroy();
                return null;
            case -1126882532:
                // args must hold inflater, container and bundle in that order, otherwise the casts
                // throw ClassCastException.
                return super.onCreateView((LayoutInflater) args[0], (ViewGroup) args[1], (Bundle) args[2]);
            case -586234670:
                super.showTotalPlDialog();
                return null;
            case -641568046:
                super.onCreate((Bundle) args[0]);
                return null;
            default:
                return null;
        }
    }

    /**
     * Partner key passed to goToMyFund, goToTransfer and the transfer analytics event; the three
     * order routes below carry the same key in their own literal strings.
     */
    private String mCurrentPartnerId = "hht";

    /**
     * Binds widgets from the cached root view; lazyLoad calls it only on the first prepared and
     * visible pass. It builds the asset area through the inherited initAssetView, puts a question
     * icon on the risk-rate label, shows the fund indicator, configures pull-to-refresh and
     * prepares the list. It must run before setListener, which dereferences the order items,
     * refresh view and asset layout found here.
     */
    protected void bindViews(View rootView) {
        // When the hook is set and claims this method's id, accessDispatch replaces the whole
        // body. Every method here except onFail and _access$super opens with the same guard, so a
        // claimed method leaves the fields it would have set untouched.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 102856090, new Object[]{rootView})) {
            $ledeIncementalChange.accessDispatch(this, 102856090, new Object[]{rootView});
        } else {
            layoutAssetView = (LinearLayout) rootView.findViewById(R.id.layout_asset_view);
            profitAndLossText = (TextView) layoutAssetView.findViewById(R.id.total_profit_and_loss_text);
            profitAndLossText.setText(R.string.trade_floating_profit_and_loss_today);
            initAssetView(layoutAssetView);
            riskRateTextView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.question_yellow_trade),
                    null);
            showAssetIndicator();


            refreshView = (RefreshView) rootView.findViewById(R.id.refresh_view);
            // A pull-down leads to a presenter reload through the listener set in setListener.
            // Load-more is off, so there is no paging path.
            refreshView.setEnableRefresh(true);
            refreshView.setEnableLoadMore(false);

            itemLimitOrder = (CustomSettingItem) rootView.findViewById(R.id.layout_limit_order);
            itemClosePositionOrder = (CustomSettingItem) rootView.findViewById(R.id.layout_close_position_order);
            itemDeliveryCommodityOrder = (CustomSettingItem) rootView.findViewById(R.id.layout_delivery_commodity_order);

            // The header is inflated with no parent and added before setAdapter, so it sits above
            // the position rows. tvTotalCost lives inside it and is filled by setTotalCost.
            positionHeaderView = View.inflate(getContext(), R.layout.layout_hht_postion_header, null);
            tvTotalCost = (TextView) positionHeaderView.findViewById(R.id.tv_total_cost);

            layoutNoPosition = (RelativeLayout) rootView.findViewById(R.id.layout_no_position);

            positionListView = (LinearListView) rootView.findViewById(R.id.list_view);
            positionListView.addHeaderView(positionHeaderView);
            positionListView.setHasDivider(false);
            mPositionAdapter = new HoldPositionAdapter(getContext());
            // The fragment registers itself, as a TradeResultCallback, for close-position results
            // from the rows; onSuccess then reloads the presenter.
            mPositionAdapter.setClosePositionCallBack(this);
            positionListView.setAdapter(mPositionAdapter);
        }
    }

    @Override
    public void finishRefresh() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1047511887, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1047511887, new Object[0]);
        } else {
            // Ends the refresh animation started either by a pull-down or by startRefresh.
            refreshView.finishRefresh();
        }
    }

    public String getAssetAvailable() {
        // Returns whatever the available-fund label currently shows rather than a separately
        // stored value. Before setAssetAvailable has run, it yields the layout's initial text.
        // getAssetNetValue and getTotalPL read their labels the same way.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1250043818, new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this, 1250043818, new Object[0]) : this.availableFundTextView.getText().toString();
    }

    public String getAssetNetValue() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1923435147, new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this, 1923435147, new Object[0]) : this.assetNetValueTextView.getText().toString();
    }

    public String getTotalPL() {
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1487280431, new Object[0]) ? (String) $ledeIncementalChange.accessDispatch(this, 1487280431, new Object[0]) : this.totalPlTextView.getText().toString();
    }

    public void goToClosePositionOrder() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -133472265, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -133472265, new Object[0]);
        } else {
            // Each goTo method opens the orders route with a bundle naming the starting tab and a
            // matching type parameter: close uses ORDER_TAB0, limit uses ORDER_TAB1, delivery uses
            // ORDER_TAB2.
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_TAB", "ORDER_TAB0");
            ServiceHub.getUIBusService().openUri("ntesfa://orders?partnerId=hht&type=close", bundle);
        }
    }

    public void goToDeliveryCommodityOrder() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 288108319, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 288108319, new Object[0]);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_TAB", "ORDER_TAB2");
            ServiceHub.getUIBusService().openUri("ntesfa://orders?partnerId=hht&type=delivery", bundle);
        }
    }

    public void goToLimitOrder() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1437561789, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1437561789, new Object[0]);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_TAB", "ORDER_TAB1");
            ServiceHub.getUIBusService().openUri("ntesfa://orders?partnerId=hht&type=limit", bundle);
        }
    }

    @Override
    public void handleError(int rtn, String msg) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 937534822, new Object[]{
                rtn, msg
        })) {
            $ledeIncementalChange.accessDispatch(this, 937534822, new Object[]{
                    rtn, msg
            });
        } else if (!this.handleErrorRetCode(rtn, msg)) {
            this.showErrorDialog(msg);
        }

    }

    public void hideAssetIndicator() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -763774232, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -763774232, new Object[0]);
        } else {
            // GONE removes the fund indicator from layout; showAssetIndicator restores it with
            // VISIBLE.
            this.indicatorFund.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideRiskRateLayout() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -559310526, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -559310526, new Object[0]);
        } else {
            layoutRiskAlert.setVisibility(View.GONE);
        }
    }

    public void hideTotalPlDesc() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 193292662, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 193292662, new Object[0]);
        } else {
            // Removes the question icon that showTotalPlDesc and showHasPositionView attach to
            // totalPlText. The label's click listener is left as it was.
            this.totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    protected void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        } else {
            // Setting the flag first stops lazyLoad from binding again and lets later visibility
            // and resume events take the reload path. The presenter reloads before subscriptions
            // resume.
            mHasLoadedOnce = true;
            mPositionPresenter.reload();
            mPositionPresenter.resumeSubscriptions();
            String positionInMoneyHintContent = Tools.getConfigParam("HhtPositionInMoneyHint");
            // Takes the hint text from the config key; a missing or empty value falls back to the
            // default string resource.
            mTvTransferHinTextView.setText(Tools.isEmpty(positionInMoneyHintContent) ? AppContextHolder.getInstance().getContext().getString(R.string.trade_default_position_in_money_hint) : positionInMoneyHintContent);

        }
    }

    @Override
    public void initPositionListView(List<HHTHoldPositionTotalResult> holdPositions) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 4442964, new Object[]{holdPositions})) {
            $ledeIncementalChange.accessDispatch(this, 4442964, new Object[]{holdPositions});
        } else {
            // Hands the presenter's list to the adapter, which creates the row views whose weak
            // references refreshPositionItem later reads.
            mPositionAdapter.setHoldPositions(holdPositions);
        }
    }

    @Override
    public boolean isFragmentAlive() {
        // Returns true only while the fragment is attached to an activity and added; a detached or
        // removed fragment returns false.
        return $ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1382789726, new Object[0]) ? ((Boolean) $ledeIncementalChange.accessDispatch(this, 1382789726, new Object[0])).booleanValue() : this.getActivity() != null && this.isAdded();
    }

    protected void lazyLoad() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1698977279, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1698977279, new Object[0]);
        } else {
            // Reload path: the data has been loaded once and the fragment is visible again, so it
            // reloads and resumes subscriptions.
            if (this.mHasLoadedOnce && this.isVisible) {
                mPositionPresenter.reload();
                mPositionPresenter.resumeSubscriptions();
            }

            // First-load path, which needs onCreateView to have set isPrepared. The reload test
            // comes first, so on the first pass mHasLoadedOnce is still false and only init loads.
            // If the two checks were swapped, init would set the flag and the reload branch would
            // load a second time.
            if (this.isPrepared && this.isVisible && !this.mHasLoadedOnce) {
                this.bindViews((View) this.rootView);
                this.setListener();
                this.init();
            }

        }
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // A true result from Monitor.onViewClick consumes the click. Each exit path, including the
        // patched one, calls onViewClickEnd exactly once.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
        } else {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                Monitor.onViewClickEnd(null);
                return;
            }

            int id = v.getId();
            if (id == R.id.image_share) {
                Galaxy.doEvent("SHARE", "持仓");
                this.showShareBar();
            } else if (id != R.id.btn_transfer && id != R.id.tv_transfer_alert) {
                if (id == R.id.layout_asset_view) {
                    Galaxy.doEvent("POSITION_HHT", "更多资金信息");
                    this.goToMyFund(this.mCurrentPartnerId);
                } else if (id == R.id.total_profit_and_loss_text) {
                    // Here the listener is set on totalPlText only while positions are shown;
                    // showNoPositionView detaches it.
                    this.showTotalPlDialog();
                } else if (id == R.id.tv_risk_rate) {
                    this.showRiskAlert();
                } else if (id == R.id.layout_limit_order) {
                    Galaxy.doEvent("POSITION_HHT", "限价单");
                    this.goToLimitOrder();
                } else if (id == R.id.layout_close_position_order) {
                    Galaxy.doEvent("POSITION_HHT", "平仓单");
                    this.goToClosePositionOrder();
                } else if (id == R.id.layout_delivery_commodity_order) {
                    Galaxy.doEvent("POSITION_HHT", "交收单");
                    this.goToDeliveryCommodityOrder();
                }
            } else {
                Galaxy.doEvent("POSITION_IN_MONEY", this.mCurrentPartnerId);
                this.goToTransfer(this.mCurrentPartnerId);
            }

            Monitor.onViewClickEnd(null);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -641568046, new Object[]{savedInstanceState})) {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]{savedInstanceState});
        } else {
            super.onCreate(savedInstanceState);
            // The presenter is created after super.onCreate and before onCreateView, because
            // lazyLoad, reached from onCreateView, can call init, which uses it.
            this.mPositionPresenter = new HHTPositionPresenter(this);
        }
    }

    @Override
    @TransformedDCSDK
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1126882532, new Object[]{inflater, container, savedInstanceState})) {
            View view = (View) $ledeIncementalChange.accessDispatch(this, -1126882532, new Object[]{inflater, container, savedInstanceState});
            return Monitor.onFragmentViewCreated(view, this, "com.netease.plugintrade.trade.position.fragment.PositionHHTFragment", null, null, null);
        } else {
            super.onCreateView(inflater, container, savedInstanceState);
            // rootView survives view recreation. It is inflated and marked prepared only when
            // null, so the first-load attempt through lazyLoad is made once per fragment instance.
            if (this.rootView == null) {
                this.rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_trade_position_hht, container, false);
                this.isPrepared = true;
                this.lazyLoad();
            }

            // A cached view may still be attached to a container from an earlier creation.
            // Detaching it here avoids the IllegalStateException Android throws when a child that
            // already has a parent is added again.
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                parent.removeView(this.rootView);
            }

            // Both branches return the view through Monitor.onFragmentViewCreated, tagged with
            // this class's name.
            return Monitor.onFragmentViewCreated(this.rootView, this, "com.netease.plugintrade.trade.position.fragment.PositionHHTFragment", null, null, null);
        }
    }

    @Override
    public void onDestroy() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1504501726, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1504501726, new Object[0]);
        } else {
            super.onDestroy();

            // The null check covers a claimed onCreate whose local body, and so the presenter's
            // creation, was skipped.
            if (this.mPositionPresenter != null) {
                this.mPositionPresenter.clearSubscriptions();
            }

        }
    }

    @Override
    public void onFail() {

    }

    protected void onInvisible() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1557629461, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1557629461, new Object[0]);
        } else {
            if (this.mPositionPresenter != null) {
                // Pauses like onPause. Nothing reloads until lazyLoad or onResume takes its reload
                // path.
                this.mPositionPresenter.pauseSubscriptions();
            }

        }
    }

    @Override
    public void onPause() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 797441118, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 797441118, new Object[0]);
        } else {
            super.onPause();
            if (this.mPositionPresenter != null) {
                this.mPositionPresenter.pauseSubscriptions();
            }

        }
    }

    @Override
    public void onResume() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1512649357, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
        } else {
            super.onResume();
            // Reloads only if the presenter exists, the first load is done, the fragment is
            // visible, and its parent fragment is either absent or not hidden. For example, under
            // a hidden parent tab a resume changes nothing.
            if (this.mPositionPresenter != null && this.mHasLoadedOnce && (this.getParentFragment() != null && !this.getParentFragment().isHidden() || this.getParentFragment() == null) && this.isVisible) {
                // The first qualifying resume only clears isFirstCallOnResume, because init has
                // just loaded the data. Every later qualifying resume reloads and resumes
                // subscriptions.
                if (this.isFirstCallOnResume) {
                    this.isFirstCallOnResume = false;
                } else {
                    this.mPositionPresenter.reload();
                    this.mPositionPresenter.resumeSubscriptions();
                }
            }

        }
    }

    @Override
    public void onSuccess() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -790391893, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -790391893, new Object[0]);
        } else {
            // A successful trade reloads positions. Subscriptions are not resumed here, since this
            // path does not pause them.
            mPositionPresenter.reload();
        }
    }

    @Override
    public void refreshPositionItem(double price, int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 312704611, new Object[]{price, position})) {
            $ledeIncementalChange.accessDispatch(this, 312704611, new Object[]{price, position});
        } else {
            // Only the upper bound is checked. Entries in getItemViews are WeakReferences, so the
            // null tests cover both a missing slot and a reference whose view has been collected.
            if (position < this.mPositionAdapter.getCount() && this.mPositionAdapter.getItemViews().get(position) != null) {
                // The slot's reference is cast to PriceReceiver, so every row view the adapter
                // stores must implement it. For example, a price for row 2 of 3 reaches only that
                // row's view.
                PriceReceiver itemView = (PriceReceiver) ((WeakReference) this.mPositionAdapter.getItemViews().get(position)).get();
                if (itemView != null) {
                    itemView.setPrice(price);
                }
            }

        }
    }

    @Override
    public void setAssetAvailable(String assetAvailable) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 378466060, new Object[]{assetAvailable})) {
            $ledeIncementalChange.accessDispatch(this, 378466060, new Object[]{assetAvailable});
        } else {
            // setAssetAvailable and setAssetNetValue write presenter-formatted strings as they
            // are; the matching getters read these same labels back.
            this.availableFundTextView.setText(assetAvailable);
        }
    }

    @Override
    public void setAssetNetValue(String assetNetValue) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 379840691, new Object[]{assetNetValue})) {
            $ledeIncementalChange.accessDispatch(this, 379840691, new Object[]{assetNetValue});
        } else {
            this.assetNetValueTextView.setText(assetNetValue);
        }
    }

    protected void setListener() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1031036093, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
        } else {
            // Wires the inherited transfer, share and risk-rate views and the locally bound order
            // items and asset layout to onClick. It needs bindViews to have run first.
            this.btnTransfer.setOnClickListener(this);
            this.mShareImageView.setOnClickListener(this);
            this.tvTransfer.setOnClickListener(this);
            this.riskRateTextView.setOnClickListener(this);
            this.itemLimitOrder.setOnClickListener(this);
            this.itemClosePositionOrder.setOnClickListener(this);
            this.itemDeliveryCommodityOrder.setOnClickListener(this);
            this.layoutAssetView.setOnClickListener(this);
            this.refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
                // The anonymous listener has its own static hook field, separate from the
                // fragment's, so patching the fragment does not affect onRefresh.
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onRefresh() {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -909395325, new Object[0])) {
                        $ledeIncementalChange.accessDispatch(this, -909395325, new Object[0]);
                    } else {
                        super.onRefresh();
                        // Runs after the adapter's own onRefresh. The refresh animation ends when
                        // finishRefresh is called.
                        PositionHHTFragment.this.mPositionPresenter.reload();
                    }
                }
            });
        }
    }

    @Override
    public void setRiskRate(SpannableStringBuilder risk) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1433375707, new Object[]{risk})) {
            $ledeIncementalChange.accessDispatch(this, 1433375707, new Object[]{risk});
        } else {
            // The risk text arrives as a styled SpannableStringBuilder, so its spans are kept on
            // the label.
            this.riskRateTextView.setText(risk);
        }
    }

    @Override
    public void setRiskRateAlert(String riskMessage) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1988295004, new Object[]{riskMessage})) {
            $ledeIncementalChange.accessDispatch(this, 1988295004, new Object[]{riskMessage});
        } else {
            // Fills the inherited risk-message label inside layoutRiskAlert; showRiskRateLayout
            // and hideRiskRateLayout control whether it is seen.
            riskMesageTextView.setText(riskMessage);
        }
    }

    @Override
    public void setTotalCost(SpannableStringBuilder style) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 222439805, new Object[]{style})) {
            $ledeIncementalChange.accessDispatch(this, 222439805, new Object[]{style});
        } else {
            // tvTotalCost sits in the list header, so it is shown or hidden together with
            // positionListView.
            tvTotalCost.setText(style);
        }
    }

    @Override
    public void setTotalPL(SpannableStringBuilder style) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1589782578, new Object[]{style})) {
            $ledeIncementalChange.accessDispatch(this, -1589782578, new Object[]{style});
        } else {
            totalPlTextView.setText(style);
        }
    }

    public void setTransferHintAlert(String content) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 56907705, new Object[]{content})) {
            $ledeIncementalChange.accessDispatch(this, 56907705, new Object[]{content});
        } else {
            // Replaces the hint text that init set from config or from the default resource.
            mTvTransferHinTextView.setText(content);
        }
    }

    public void showAssetIndicator() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -141631517, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -141631517, new Object[0]);
        } else {
            this.indicatorFund.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrDialog(int rtn) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1945996084, new Object[]{rtn})) {
            $ledeIncementalChange.accessDispatch(this, -1945996084, new Object[]{rtn});
        } else {
            // Shows the inherited error dialog for a return code alone, without the message text
            // that handleError passes.
            this.showErrorDialog(rtn);
        }
    }

    @Override
    public void showHasAssetView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 180809823, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 180809823, new Object[0]);
        } else {
            // Shows the fund layout and hides the transfer prompt. showNoAssetView reverses this
            // but uses INVISIBLE, so the fund layout keeps its space.
            this.layoutFund.setVisibility(View.VISIBLE);
            this.llTransferLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHasPositionView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -446917262, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -446917262, new Object[0]);
        } else {
            // Swaps to the list and hides the empty panel. It attaches the question icon and this
            // fragment as click listener, so tapping the total-P&L label opens showTotalPlDialog.
            // The share icon is hidden in both position states.
            positionListView.setVisibility(View.VISIBLE);
            layoutNoPosition.setVisibility(View.GONE);
            this.mShareImageView.setVisibility(View.GONE);
            this.totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.question_yellow_trade),
                    null);
            this.totalPlText.setOnClickListener(this);
        }

    }

    @Override
    public void showNoAssetView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 622947006, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 622947006, new Object[0]);
        } else {
            this.layoutFund.setVisibility(View.INVISIBLE);
            this.llTransferLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoPositionView() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1402795341, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1402795341, new Object[0]);
        } else {
            // The reverse of showHasPositionView: the empty panel is shown, and totalPlText loses
            // its icon and listener, so it no longer opens the dialog.
            positionListView.setVisibility(View.GONE);
            layoutNoPosition.setVisibility(View.VISIBLE);
            this.mShareImageView.setVisibility(View.GONE);
            this.totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            this.totalPlText.setOnClickListener(null);
        }
    }

    public void showRiskAlert() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2135246295, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 2135246295, new Object[0]);
        } else {
            // Shows a dialog with no title and a single button whose listener is null.
            showAlertDialog(null, AppContextHolder.getInstance().getContext().getString(R.string.trade_hht_risk_alert_message),
                    AppContextHolder.getInstance().getContext().getString(R.string.trade_got_it), null);
        }
    }

    @Override
    public void showRiskRateLayout() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 62832189, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 62832189, new Object[0]);
        } else {
            layoutRiskAlert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToast(int resId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1111722098, new Object[]{resId})) {
            $ledeIncementalChange.accessDispatch(this, 1111722098, new Object[]{resId});
        } else {
            // Shows the resource-id message through the inherited short toast.
            this.showShortToast(resId);
        }
    }

    public void showTotalPlDesc() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1892933211, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1892933211, new Object[0]);
        } else {
            this.totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.question_yellow_trade),
                    null);
        }
    }

    @Override
    protected void showTotalPlDialog() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -586234670, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -586234670, new Object[0]);
        } else {
            // Overrides the base dialog with this partner's total-P&L message. The dialog is built
            // on the fragment's context while its strings come from the application context. It is
            // handed to Monitor.showDialog rather than shown directly.
            CustomAlertDialog dialog = (new CustomAlertDialog.Builder(this.getContext())).setMessage(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_hht_total_pl_message)).setNegativeButton(AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_got_it), null).create();
            Monitor.showDialog(dialog);
        }
    }

    public void startRefresh() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1685775392, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1685775392, new Object[0]);
        } else {
            // Starts the refresh animation from code; finishRefresh stops it.
            this.refreshView.startRefresh();
        }
    }
}
