/*
 * Shows one trading partner's positions and funds inside a tab, and serves as the view that a
 * PositionPresenter drives. Views are inflated once and kept in rootView. Binding, listeners and
 * the first load happen in lazyLoad, and only once the fragment is both prepared and visible;
 * after that, mHasLoadedOnce turns later calls into reloads. The presenter pushes data back
 * through the PositionView setters and show/hide methods. Its price subscriptions are resumed on
 * each load, paused when the fragment hides or pauses, and cleared on destroy. Clicks log an
 * analytics event and open the transfer, fund, order or share screens.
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
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.position.adapter.TradeQueryHoldAdapter;
import com.netease.plugintrade.trade.position.base.PositionPresenter;
import com.netease.plugintrade.trade.position.view.PositionView;
import com.netease.plugintrade.trade.view.CustomSettingItem;
import com.netease.plugintrade.trade.view.linearlistview.LinearListView;
import com.netease.plugintrade.trade.view.position.PriceReceiver;
import com.netease.plugintrade.trade.view.position.TradeResultCallback;
import com.evvilix.plugin.trade.R;

import java.util.List;

public class PositionNJSFragment extends PositionBaseFragment implements View.OnClickListener, PositionView, TradeResultCallback {

    private PositionPresenter mPositionPresenter;

    /**
     * Partner key passed to the transfer and fund screens and logged with the transfer click; the
     * order URIs below hard-code the same key.
     */
    private String mCurrentPartnerId = "njs";
    private RelativeLayout layoutNoPosition;
    /**
     * Header row inflated without a parent and added to the list, so tvTotalCost is looked up in
     * it rather than in rootView.
     */
    private View positionHeaderView;
    private LinearListView positionListView;
    private RefreshView refreshView;
    private LinearLayout layoutAssetView;
    private CustomSettingItem itemSoldOrder;
    private CustomSettingItem itemEntrustedOrder;
    private TextView tvTotalCost;
    /**
     * Created in bindViews with this fragment as its close-position callback, so a successful
     * close comes back through onSuccess.
     */
    private TradeQueryHoldAdapter mPositionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before any view, so pause, hide and destroy can still reach its
        // subscriptions even if views were never bound.
        mPositionPresenter = new PositionPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated root is kept across view recreations. Only the first pass inflates it,
        // marks the fragment prepared and tries lazyLoad, which binds nothing yet if the fragment
        // is not visible.
        if (rootView == null) {
            rootView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.fragment_trade_position_njs, container,
                    false);
            isPrepared = true;
            lazyLoad();
        }
        // A reused root may still be attached to its previous container, and Android refuses to
        // add a view that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    protected void bindViews(View view) {
        // Views are looked up on rootView rather than on the parameter; lazyLoad passes rootView,
        // so the two are the same.
        layoutAssetView = (LinearLayout) rootView.findViewById(R.id.layout_asset_view);
        initAssetView(layoutAssetView);
        refreshView = (RefreshView) rootView.findViewById(R.id.refresh_view);
        refreshView.setEnableRefresh(true);
        // Only pull-to-refresh is used, because the holdings list is not paged.
        refreshView.setEnableLoadMore(false);
        itemSoldOrder = (CustomSettingItem) rootView.findViewById(R.id.layout_sold_order);
        itemEntrustedOrder = (CustomSettingItem) rootView.findViewById(R.id.layout_entrusted_order);

        positionHeaderView = View.inflate(AppContextHolder.getInstance().getContext(), R.layout.layout_njs_postion_header, null);

        tvTotalCost = (TextView) positionHeaderView.findViewById(R.id.tv_total_cost);

        layoutNoPosition = (RelativeLayout) rootView.findViewById(R.id.layout_no_position);

        positionListView = (LinearListView) rootView.findViewById(R.id.list_view);
        // The header is added before the adapter is set, so it sits above the holding rows.
        positionListView.addHeaderView(positionHeaderView);
        positionListView.setHasDivider(false);

        mPositionAdapter = new TradeQueryHoldAdapter(getContext(), mPositionPresenter);
        mPositionAdapter.setClosePositionCallBack(this);
        positionListView.setAdapter(mPositionAdapter);
    }

    @Override
    protected void init() {
        // Set before loading, so any later lazyLoad takes the reload branch instead of binding
        // views and listeners a second time.
        mHasLoadedOnce = true;
        mPositionPresenter.load();
        mPositionPresenter.resumeSubscriptions();

        // A configured hint overrides the transfer prompt text; an empty value falls back to the
        // bundled default string.
        String configHint=Tools.getConfigParam("NjsPositionInMoneyHint");
        if(Tools.isEmpty(configHint)){
            configHint=AppContextHolder.getInstance().getContext().getString(R.string.trade_default_position_in_money_hint);
        }
        mTvTransferHinTextView.setText(configHint);
    }


    @Override
    protected void setListener() {
        btnTransfer.setOnClickListener(this);
        mShareImageView.setOnClickListener(this);
        tvTransfer.setOnClickListener(this);
        itemSoldOrder.setOnClickListener(this);
        itemEntrustedOrder.setOnClickListener(this);
        layoutAssetView.setOnClickListener(this);
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // A manual pull reloads through load only.
                mPositionPresenter.load();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Every visible call after the first load refreshes both the data and the price
        // subscriptions.
        if (mHasLoadedOnce && isVisible) {
            mPositionPresenter.load();
            mPositionPresenter.resumeSubscriptions();
        }

        // First-time setup runs at most once. Listeners attach to the views bindViews has just
        // found, and init loads only after the adapter exists to receive rows. For example, if the
        // fragment is created while hidden, the call from onCreateView returns here with nothing
        // bound. A later visible call then binds and loads, and every call after that only reloads
        // above.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }

        bindViews(rootView);
        setListener();
        init();
    }

    @Override
    protected void onInvisible() {
        // Guards against a hide notice arriving before onCreate has created the presenter.
        if (mPositionPresenter != null) {
            mPositionPresenter.pauseSubscriptions();
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch except the total P/L dialog logs an analytics event before navigating. The
        // total P/L label only reaches here while showHasPositionView has set this listener on it.
        int id = v.getId();
        if (id == R.id.image_share) {
            Galaxy.doEvent("SHARE", "\u6301\u4ed3");
            showShareBar();
        } else if (id == R.id.btn_transfer || id == R.id.tv_transfer_alert) {
            Galaxy.doEvent("POSITION_IN_MONEY", mCurrentPartnerId);
            goToTransfer(mCurrentPartnerId);
        } else if (id == R.id.layout_asset_view) {
            Galaxy.doEvent("POSITION_NJS", "\u66f4\u591a\u8d44\u91d1\u4fe1\u606f");
            goToMyFund(mCurrentPartnerId);
        } else if (id == R.id.total_profit_and_loss_text) {
            showTotalPlDialog();
        } else if (id == R.id.layout_sold_order) {
            Galaxy.doEvent("POSITION_NJS", "\u6210\u4ea4\u5355");
            goToSoldOrder();
        } else if (id == R.id.layout_entrusted_order) {
            Galaxy.doEvent("POSITION_NJS", "\u59d4\u6258\u5355");
            goToEntrustedOrder();
        }
    }

    /**
     * 进入成交单列表页
     */
    public void goToSoldOrder() {
        // The ORDER_TAB extra picks which tab the orders page opens on; the URI carries the
        // partner and the sold type.
        Bundle b = new Bundle();
        b.putString("ORDER_TAB", "ORDER_TAB0");
        ServiceHub.getUIBusService().openUri("ntesfa://orders?partnerId=njs&type=sold", b);
    }

    /**
     * 进入委托单列表页
     */
    public void goToEntrustedOrder() {
        // Same orders page as goToSoldOrder, but with the second tab and the entrusted type.
        Bundle b = new Bundle();
        b.putString("ORDER_TAB", "ORDER_TAB1");
        ServiceHub.getUIBusService().openUri("ntesfa://orders?partnerId=njs&type=entrusted", b);
    }

    @Override
    public void initPositionListView(List<TradeQueryHold> mTradeQueryHolds) {
        // Rows for the list come only from the presenter's query result; the header row stays in
        // place.
        mPositionAdapter.setQueryHolds(mTradeQueryHolds);
    }

    @Override
    public void showHasPositionView() {
        positionListView.setVisibility(View.VISIBLE);
        layoutNoPosition.setVisibility(View.GONE);
        mShareImageView.setVisibility(View.GONE);
        // With positions, the total P/L label shows a question icon and becomes clickable to open
        // the explanation dialog; showNoPositionView removes both.
        totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AppContextHolder.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.question_yellow_trade), null);
        totalPlText.setOnClickListener(this);
    }

    @Override
    public void showNoPositionView() {
        positionListView.setVisibility(View.GONE);
        layoutNoPosition.setVisibility(View.VISIBLE);
        mShareImageView.setVisibility(View.GONE);
        totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        totalPlText.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return only if data was loaded before, the parent tab is showing and this
        // fragment is visible. The first resume that qualifies is skipped and only clears
        // isFirstCallOnResume, since lazyLoad has just loaded.
        if (mPositionPresenter != null && mHasLoadedOnce && getParentFragment() != null) {
            if (!getParentFragment().isHidden() && isVisible) {
                if (isFirstCallOnResume) {
                    isFirstCallOnResume = false;
                } else {
                    mPositionPresenter.load();
                    mPositionPresenter.resumeSubscriptions();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Live price pushes stop while the screen is paused; a later resume or lazyLoad resumes
        // them.
        if (mPositionPresenter != null) {
            mPositionPresenter.pauseSubscriptions();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPositionPresenter != null) {
            // Clearing, not just pausing, because the fragment will not resume after destroy.
            mPositionPresenter.clearSubscriptions();
        }
    }

    public void setTransferHintAlert(String msg) {
        mTvTransferHinTextView.setText(msg);
    }

    @Override
    public boolean isFragmentAlive() {
        // The presenter can check this before touching views after an asynchronous reply, since
        // both the activity and the attachment are required.
        return getActivity() != null && isAdded();
    }

    /**
     * Pushes one live price into the row at pos. A pos at or beyond the adapter's count is
     * ignored, for example pos 3 with two holdings. A missing entry or a cleared reference also
     * drops the price without updating anything.
     */
    @Override
    public void refreshPositionItem(double price, int pos) {
        // item views are held weakly by the adapter
        if (pos < mPositionAdapter.getCount()) {
            if (mPositionAdapter.getItemViews().get(pos) != null) {
                PriceReceiver priceReceiver = mPositionAdapter.getItemViews().get(pos).get();
                if (priceReceiver != null) {
                    priceReceiver.setPrice(price);
                }
            }
        }
    }

    @Override
    public void onSuccess() {
        // Called by the adapter after a close-position trade succeeds; reloading shows the updated
        // holdings and totals.
        mPositionPresenter.load();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void handleError(int retCode, String message) {
        // The base class handles known return codes first; only codes it does not handle show the
        // message as a dialog.
        if (!handleErrorRetCode(retCode, message)) {
            showErrorDialog(message);
        }
    }

    @Override
    public void showErrDialog(int errCode) {
        showErrorDialog(errCode);
    }

    public void startRefresh() {
        refreshView.startRefresh();
    }

    @Override
    public void finishRefresh() {
        refreshView.finishRefresh();
    }

    @Override
    public void setAssetNetValue(String assetNetValue) {
        assetNetValueTextView.setText(assetNetValue);
    }

    @Override
    public void setAssetAvailable(String availableFund) {
        availableFundTextView.setText(availableFund);
    }

    @Override
    public void setTotalCost(SpannableStringBuilder totalCost) {
        tvTotalCost.setText(totalCost);
    }

    @Override
    public void setTotalPL(SpannableStringBuilder totalPL) {
        totalPlTextView.setText(totalPL);
    }

    @Override
    public void showHasAssetView() {
        layoutFund.setVisibility(View.VISIBLE);
        llTransferLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoAssetView() {
        // INVISIBLE, unlike GONE, keeps the fund area's space in the layout while the transfer
        // prompt is shown.
        layoutFund.setVisibility(View.INVISIBLE);
        llTransferLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRiskRateAlert(String riskRateAlert) {
        riskMesageTextView.setText(riskRateAlert);
    }

    @Override
    public void setRiskRate(SpannableStringBuilder riskRate) {
        riskRateTextView.setText(riskRate);
    }

    @Override
    public void showRiskRateLayout() {
        layoutRiskAlert.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRiskRateLayout() {
        layoutRiskAlert.setVisibility(View.GONE);
    }

    public void showAssetIndicator() {
        indicatorFund.setVisibility(View.VISIBLE);
    }

    public void hideAssetIndicator() {
        indicatorFund.setVisibility(View.GONE);
    }

    public void showTotalPlDesc() {
        // Only the icon is toggled here; unlike showHasPositionView, the click listener is left as
        // it was.
        totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                AppContextHolder.getInstance().getContext().getResources()
                        .getDrawable(R.drawable.question_yellow_trade), null);
    }

    public void hideTotalPlDesc() {
        totalPlText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    @Override
    public void showToast(int tipMsg) {
        showShortToast(tipMsg);
    }

    public String getAssetNetValue() {
        // These getters read back the text last written by the presenter, so they return formatted
        // display strings, not numbers.
        return assetNetValueTextView.getText().toString();
    }

    public String getAssetAvailable() {
        return availableFundTextView.getText().toString();
    }

    public String getTotalPL() {
        return totalPlTextView.getText().toString();
    }
}
