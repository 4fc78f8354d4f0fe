/*
 * Runs a one-sided (buy or sell, chosen by the "BuySaleType" argument) order-entry screen for
 * partner "hht". It shows the market quote and an optional chart, and takes either a market order
 * (type 0) or a limit order (type 1) with optional take-profit and stop-loss prices. It also lists
 * pending limit orders, which the user cancels by sliding them out. A BuySellPresenter created in
 * init() runs the queries and polling and calls back into the handle*, onPolling,
 * placeOrderSuccess and cancelOrderSuccess methods, which redraw the screen from
 * presenter.getGoodsDetail(). Placing an order runs onClick, placeOrder, a check method,
 * showTradeConfirmDialog and finally presenter.submitOrder. Many methods share mCurrentWareId,
 * mCurrentWareName, currentType and mBuySaleType, and lazyLoad must bind views, set listeners and
 * run init() before anything else touches the widgets or the presenter.
 */
package com.netease.plugintrade.trade.buysell.buysellview;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.evvilix.publicservice.Goods;
import com.netease.evvilix.publicservice.NPMIniService;
import com.netease.evvilix.publicservice.NPMTradePartnerService;
import com.netease.plugin.charts.interfaces.IChartThumbnail;
import com.netease.plugin.charts.service.ChartsService;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.NetworkObserverUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.base.PluginLazyLoadBaseFragment;
import com.netease.plugintrade.model.OrderPushModel;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeDefaultProduct;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTLimitOrderResult;
import com.netease.plugintrade.service.param.hht.HHTPlaceOrderParam;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.buysell.picker.GoodsAdapter;
import com.netease.plugintrade.trade.buysell.picker.HhtOrderAdapter;
import com.netease.plugintrade.trade.buysell.ordertype.BuySellPresenter;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.FrameworkHelper;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.AmountQuickInput;
import com.netease.plugintrade.trade.view.CommonMultiLinesDialog;
import com.netease.plugintrade.trade.view.NoFocusingScrollView;
import com.netease.plugintrade.trade.view.OrderTypePopupWindow;
import com.netease.plugintrade.trade.view.SlideCutListView;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.DecimalInputStrategy;
import com.netease.plugintrade.trade.view.input.PriceInputStrategy2;
import com.netease.plugintrade.trade.view.input.SimpleCountWatcher;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.LoginSession;
import com.netease.plugintrade.util.OrderSide;
import com.netease.plugintrade.util.UserGuideHelper;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance serves as the presenter's view (BuySellFullView), the click and checked-change
 * listener for most of its own widgets, the network listener and the order-type popup's selection
 * callback. Clicks from all those widgets arrive in the single onClick and are routed by view id.
 */
public class HHTBuySellView extends PluginLazyLoadBaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, NetworkObserverUtil.NetworkListener, BuySellFullView, OrderTypePopupWindow.OnTypeSelectListener {
    /**
     * Null until init() runs in lazyLoad's first-load branch; onPause and onInvisible test for
     * null because the fragment can pause before it was ever shown.
     */
    private BuySellPresenter presenter;
    private View rootView;
    /**
     * Assigned in init() from the activity's default SharedPreferences; updateRefreshTime writes
     * through it, so that callback relies on init() having run.
     */
    protected SharedPreferences prefs;
    private TextView btnChooseType;
    private TextView tvMarketPriceText;
    private TextView tvMarketPrice;
    private ImageView imageMarketPriceHelp;

    private TextView tvLimitPriceText;
    private TradeBuySaleInputView mInputPrice;
    private TextView tvPlToggle;
    private TextView tvLimitPriceRange;
    private View llLimitPl;
    private TradeBuySaleInputView mInputProfitPrice;
    private TradeBuySaleInputView mInputLossPrice;
    private TextView tvProfitPriceRange;
    private TextView tvLossPriceRange;
    private CheckBox cbProfitPrice;
    private CheckBox cbLossPrice;

    private TextView tvAmountText;
    private TradeBuySaleInputView mInputAmount;

    private TextView tvAmountRange;
    private View llTradeRange;
    private View llTradeRangeDiverder;
    private CheckBox cbTradeRange;
    private EditText editTradeRange;
    private ImageView imageTradeRangHelp;
    private Button btnBuy;
    private FrameLayout tradeLayout;

    private Button btnChooseProduct;
    private TextView tvMarketInfo;

    private NoFocusingScrollView scrollView;
    private RefreshView refreshView;

    protected SlideCutListView lvEntrust;
    protected HhtOrderAdapter mEntrustListAdapter;

    protected CommonMultiLinesDialog confirmDialog;
    protected Dialog mDialog;

    private LinearLayout mContainer;

    /**
     * Fixed partner id used for every query, preference key and in-app link on this screen, unlike
     * the ware fields below, which change.
     */
    private String mCurrentPartnerId = "hht";
    /**
     * The starting ware id and name come from DefaultProductManager when the fragment is
     * constructed. initChooseProductView or a pick in the goods dialog replaces them later, and
     * refreshPriceInfo compares this id with the loaded goods detail before drawing.
     */
    private String mCurrentWareId = DefaultProductManager.getInstance().getWareId2(mCurrentPartnerId);
    private String mCurrentWareName = DefaultProductManager.getInstance().getPartnerWareName(mCurrentPartnerId);

    /**
     * Written by onTypeSelect and updatePriceAreaUI from the per-side preference. placeOrder, the
     * quick-input and all-amount handlers, refreshPriceInfo and placeOrderSuccess read it to
     * choose between the limit and market paths.
     */
    private int currentType = 0; // 0-市价 1-限价
    private OrderTypePopupWindow buySellTypeChoosePop;

    /**
     * Set in onCreateView from the arguments and not reassigned afterwards. It selects labels,
     * colours, preference keys, the amount-cache key and which quote (buy or sell) a market order
     * uses.
     */
    private OrderSide mBuySaleType;
    private View llMarketPrice;
    private View llLimitPrice;
    private View llAmount;
    private View llListEntrust;
    private ChartsService chartsService;
    private IChartThumbnail chartThumbnailView;
    private Button mBtnAllamount;
    private AmountQuickInput layoutQuickinput;

    /**
     * 操作预警view
     */
    private TextView tvOperationPosition;

    /**
     * Delay in milliseconds before refreshRunnable runs, each time lazyLoad, onResume or
     * pull-to-refresh posts it.
     */
    private static final int REFRESH_DELAY_TIME = 300;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment. refreshRunnable uses it, and userGuide passes it to
     * UserGuideHelper.
     */
    protected Handler mLocalHandler = new Handler();

    /**
     * Row view and position of the order being cancelled; null and -1 mean no cancel is pending.
     * The list item action starts a cancel only while both hold these reset values, so only one
     * cancel runs at a time.
     */
    private View cancelItemViewEntrust = null;
    private int cancelItemPositionEntrust = -1;
    /**
     * Set to true once the cancel confirmation is shown; the dialog's dismiss listener reads it
     * and clears it.
     */
    protected boolean isCancelOrderEnstrust;

    protected EmptyView emptyViewEnstrust;

    /**
     * 交易界面发起登录后填入的商品信息
     */
    protected String tradeBOPrice;

    /**
     * Take-profit price carried by a TradeBO. Like tradeBOPrice, tradeBODownPrice and
     * tradeBOamount, it is copied in initChooseProductView and written into its input once in
     * handleQueryOneProductSuccess, which then resets it to "" so later detail refreshes keep what
     * the user typed.
     */
    protected String tradeBOUpPrice;

    protected String tradeBODownPrice;

    /**
     * Zero means no amount was carried; handleQueryOneProductSuccess writes only a non-zero value
     * and then resets it to 0.
     */
    protected int tradeBOamount;

    /**
     * The partner and ware fields are read when the runnable runs, not when it is posted, so a
     * ware switch within the 300 ms delay refreshes the new ware.
     */
    protected Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.refreshData(mCurrentPartnerId, mCurrentWareId);
        }
    };

    //----------------------------------------------- Lifecycle -----------------------------------------------------
    @Nullable
    @Override
    @TransformedDCSDK
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is cached in rootView and reused when the view is created again, so
        // inflating, reading the arguments and the first lazyLoad happen only on the first call.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_buysell_hht, container, false);

            Bundle arguments = getArguments();
            if (arguments == null) {
                mBuySaleType = OrderSide.BUY; // 默认买入方式
            } else {
                // The value is cast straight to OrderSide, so callers that pass arguments must put
                // an OrderSide under "BuySaleType"; its toString() names the page alias just
                // below.
                mBuySaleType = (OrderSide) arguments.getSerializable("BuySaleType");
            }

            // Allows lazyLoad's first-load branch to run. If the fragment is not yet visible, the
            // call below does nothing and a later lazyLoad builds the screen.
            isPrepared = true;
            lazyLoad();
            // The page alias is set only when FrameworkHelper returns a
            // DataCollectionCustomService.
            DataCollectionCustomService dcService = (DataCollectionCustomService) FrameworkHelper.getService(DataCollectionCustomService.class.getName());
            if (dcService != null) {
                dcService.setPageAlias(this, mBuySaleType.toString(), false);
            }
        }

        // A reused rootView may still hang on the parent from the previous creation. A View that
        // already has a parent cannot be added to another, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // The view actually returned is the one Monitor.onFragmentViewCreated gives back for
        // rootView.
        return Monitor.onFragmentViewCreated(rootView, this,
                "com.netease.plugintrade.trade.buysell.buysellview.HHTBuySellView", null, null, null);
    }

    /**
     * Has two branches keyed on mHasLoadedOnce: the first refreshes a screen that is already
     * built, the second builds it the first time. The first test is evaluated before the second
     * branch sets mHasLoadedOnce, so one call runs at most one branch.
     */
    protected void lazyLoad() {
        // 必要的数据和控件初始化操作
        if (mHasLoadedOnce && isVisible) {
            initChooseProductView();
            // The transparent loading dialog stays up until a presenter callback such as
            // handleQueryOneProductSuccess, handleRealTimePrices or localHandleError dismisses it.
            showTransparentLoadingDialog(getContext(), true);
            mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
            presenter.startPolling();
            presenter.queryAccount();
            presenter.queryOrders(true);

            if (chartThumbnailView != null) {
                chartThumbnailView.init(mCurrentPartnerId, mCurrentWareId);
            }
            mContainer.setVisibility(TradePreference.getInstance().isChartThumbnailStatus() ? View.VISIBLE : View.GONE);

            // Restores the saved order type and its price area without writing the preference or
            // reloading orders, which onTypeSelect would do.
            updatePriceAreaUI(); //选中的时候要刷新一下界面
        }

        // 这里是view已经初始化完毕，且第一次加载一些数据
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            // Order matters: bindViews looks up the widgets, setListener attaches to them, and
            // init() creates the presenter that the calls below use.
            bindViews(rootView);
            setListener();
            init();

            // Set before the loading calls so that later visibility changes take the refresh
            // branch instead of binding views and listeners a second time.
            mHasLoadedOnce = true;

            initChooseProductView();
            showTransparentLoadingDialog(getContext(), true);
            mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
            presenter.startPolling();
            presenter.queryAccount();
            presenter.queryOrders(true);
            if (chartThumbnailView != null) {
                chartThumbnailView.init(mCurrentPartnerId, mCurrentWareId);
            }
            mContainer.setVisibility(TradePreference.getInstance().isChartThumbnailStatus() ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling and presenter listeners stop on every pause; onResume restarts polling only when
        // its own conditions hold.
        if (presenter != null) {
            presenter.stopPolling();
            presenter.releaseListeners();
            if (chartThumbnailView != null) {
                chartThumbnailView.stopRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // True when there is no parent fragment or the parent is not hidden, so a fragment inside
        // a hidden parent does not restart polling.
        boolean flag = (null != getParentFragment() && !getParentFragment().isHidden()) || null == getParentFragment();
        // Unlike lazyLoad, this path does not reload the order list, and it also requires a saved
        // trade login for the partner.
        if (mHasLoadedOnce && flag && isVisible && TradePreference.getInstance().isTradeLoginExist(mCurrentPartnerId)) {
            mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
            presenter.startPolling();
            presenter.queryAccount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made in setListener.
        NetworkObserverUtil.getInstance().unregister(this);
    }

    protected void onInvisible() {
        // Performs the same teardown as onPause for the invisible case.
        if (presenter != null) {
            presenter.stopPolling();
            presenter.releaseListeners();
            if (chartThumbnailView != null) {
                chartThumbnailView.stopRefresh();
            }
        }
    }

    protected void bindViews(View rootView) {
        // The chart thumbnail is optional. When ServiceHub has no charts service or the service
        // returns no view, the container stays empty and the later chartThumbnailView calls are
        // skipped.
        chartsService = ServiceHub.getChartsService();
        if (chartsService != null) {
            chartThumbnailView = chartsService.getTradeChartThumbnailView(getActivity(), mCurrentPartnerId, mCurrentWareId);
        }
        mContainer = (LinearLayout) rootView.findViewById(R.id.layout_container);
        // Cleared first so that binding again does not stack a second thumbnail in the container.
        mContainer.removeAllViews();
        if (chartThumbnailView != null) {
            mContainer.addView(chartThumbnailView);
        }

        //options
        btnChooseProduct = (Button) rootView.findViewById(R.id.btn_choose_goods);
        tvMarketInfo = (TextView) rootView.findViewById(R.id.tv_market);

        scrollView = (NoFocusingScrollView) rootView.findViewById(R.id.sv_more);
        // The scroll view takes focus before its children and requests focus on every touch, which
        // pulls focus out of the price and amount inputs when the user touches elsewhere.
        // Returning false leaves the touch to normal scrolling.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });

        refreshView = (RefreshView) rootView.findViewById(R.id.refresh_view);
        // Only pull-down refresh is enabled. Its listener, set in setListener, re-posts
        // refreshRunnable, and the presenter callbacks call finishRefresh.
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);

        tradeLayout = (FrameLayout) rootView.findViewById(R.id.trade_layout);

        bindContentViews(rootView.findViewById(R.id.layout_top));

        llListEntrust = rootView.findViewById(R.id.layout_tab);
        // Placeholder for the pending order list, attached as a footer whenever the list is empty
        // and removed when rows arrive.
        emptyViewEnstrust = new EmptyView(getContext());
        emptyViewEnstrust.getTextView().setText(getContext().getString(R.string.trade_empty_entrust_hht));
        emptyViewEnstrust.setImageView(R.drawable.empty_deal_order);
        emptyViewEnstrust.setLayoutBgColor(2131558437);
        emptyViewEnstrust.setButtonVisibility(View.GONE);

        lvEntrust = (SlideCutListView) rootView.findViewById(R.id.lv_bottom);
        // Before KitKat, ListView accepted footers only before setAdapter, so the footer is
        // attached here, ahead of init() setting the adapter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            lvEntrust.addFooterView(emptyViewEnstrust);
        }

        mBtnAllamount = (Button) rootView.findViewById(R.id.btn_allamount);
        // The position area type below picks the amount shortcut: 1 shows the fraction quick
        // input, 2 the all-amount button, 3 neither. Any other value leaves both at their layout
        // defaults.
        layoutQuickinput = (AmountQuickInput) rootView.findViewById(R.id.quick_input_amount);

        //显示快捷交易的按钮
        if (1 == TradePreference.getInstance().getShowPositionAreaType()) {
            layoutQuickinput.setVisibility(View.VISIBLE);
            mBtnAllamount.setVisibility(View.GONE);
        }
        //快捷交易和全仓按钮都不显示
        else if (3 == TradePreference.getInstance().getShowPositionAreaType()) {
            layoutQuickinput.setVisibility(View.GONE);
            mBtnAllamount.setVisibility(View.GONE);
        }
        //显示全仓按钮
        else if (2 == TradePreference.getInstance().getShowPositionAreaType()) {
            layoutQuickinput.setVisibility(View.GONE);
            mBtnAllamount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Looks up the form widgets inside the top layout; bindViews calls it, so these fields are
     * null until the first load.
     */
    protected void bindContentViews(View contentView) {
        btnChooseType = (TextView) contentView.findViewById(R.id.btn_choose_type);

        llMarketPrice = contentView.findViewById(R.id.ll_price_market);
        tvMarketPriceText = (TextView) contentView.findViewById(R.id.tv_market_price_text);
        tvMarketPrice = (TextView) contentView.findViewById(R.id.tv_market_price);
        imageMarketPriceHelp = (ImageView) contentView.findViewById(R.id.toggle_help);

        llLimitPrice = contentView.findViewById(R.id.ll_price_limmit);
        tvLimitPriceText = (TextView) contentView.findViewById(R.id.tv_limit_price_text);
        mInputPrice = (TradeBuySaleInputView) contentView.findViewById(R.id.input_price);
        tvPlToggle = (TextView) contentView.findViewById(R.id.tv_pl);
        tvLimitPriceRange = (TextView) contentView.findViewById(R.id.tv_price_range_text);
        llLimitPl = contentView.findViewById(R.id.layout_pl);
        cbProfitPrice = (CheckBox) contentView.findViewById(R.id.cb_profit_price_push);
        cbLossPrice = (CheckBox) contentView.findViewById(R.id.cb_loss_price_push);
        mInputProfitPrice = (TradeBuySaleInputView) contentView.findViewById(R.id.input_profit_price);
        mInputLossPrice = (TradeBuySaleInputView) contentView.findViewById(R.id.input_loss_price);
        tvProfitPriceRange = (TextView) contentView.findViewById(R.id.tv_profit_range);
        tvLossPriceRange = (TextView) contentView.findViewById(R.id.tv_loss_range);

        llAmount = contentView.findViewById(R.id.ll_amount);
        tvAmountText = (TextView) contentView.findViewById(R.id.tv_amount_text);
        mInputAmount = (TradeBuySaleInputView) contentView.findViewById(R.id.input_amount);
        // Limits the amount field to 8 characters through its input strategy. The price fields get
        // their strategies later in refreshMaxMinValue, once the ware's price format is known.
        SimpleCountWatcher countWatcher = new SimpleCountWatcher(mInputAmount);
        countWatcher.setMaxLength(8);
        mInputAmount.setInputViewStrategy(countWatcher);
        tvAmountRange = (TextView) contentView.findViewById(R.id.tv_amount_range_text);

        llTradeRange = contentView.findViewById(R.id.ll_trade_range);
        llTradeRangeDiverder = contentView.findViewById(R.id.divider);
        cbTradeRange = (CheckBox) contentView.findViewById(R.id.cb_trade_range);
        editTradeRange = (EditText) contentView.findViewById(R.id.edit_trade_range);
        imageTradeRangHelp = (ImageView) contentView.findViewById(R.id.image_trade_range_help);
        btnBuy = (Button) contentView.findViewById(R.id.btn_buy);
        tvOperationPosition = (TextView) contentView.findViewById(R.id.tv_operation_position);

        // 显示分割线
        mInputProfitPrice.showDividers();
        mInputLossPrice.showDividers();
        mInputPrice.showDividers();
        mInputAmount.showDividers();
    }

    /**
     * Must run after bindViews because it uses the order list view and the chooser button. The new
     * presenter is attached to this fragment before anything queries it.
     */
    protected void init() {
        presenter = new BuySellPresenter(getContext());
        presenter.attachView(this);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefs.getLong("refresh_time_trade_buy", 0L);

        // The adapter shares the presenter's order list object, so removing from
        // presenter.getOrderList() and calling notifyDataSetChanged is enough to update the rows.
        mEntrustListAdapter = new HhtOrderAdapter(getContext(), presenter.getOrderList(),
                new HhtOrderAdapter.OnItemActionListener() {
                    @Override
                    public void onActionClick(int position, View v) {
                        // A second tap while a cancel is pending is ignored, because the position
                        // and view are reset only by the dismiss listener or the slide-finished
                        // callback.
                        if (cancelItemViewEntrust == null && cancelItemPositionEntrust == -1) {
                            cancelItemPositionEntrust = position;
                            cancelItemViewEntrust = v;
                            Galaxy.doEvent("CANCEL_DELEGATE", mCurrentPartnerId);
                            cancelOrder(position);
                        }
                    }
                });
        lvEntrust.setAdapter(mEntrustListAdapter);
        lvEntrust.setRemoveListener(new SlideCutListView.RemoveListener() {

            @Override
            public void onSlideFinished() {
                // Runs after the slide-out animation. The bounds check covers a list that changed
                // since the cancel started; in that case only the pending state is reset.
                if (cancelItemPositionEntrust >= 0 && cancelItemPositionEntrust < presenter.getOrderList().size()) {
                    presenter.getOrderList().remove(cancelItemPositionEntrust);
                    // Removing the last row leaves an empty list, so the empty footer is attached
                    // again.
                    if (presenter.getOrderList().size() == 0) {
                        lvEntrust.addFooterView(emptyViewEnstrust);
                    }
                    mEntrustListAdapter.notifyDataSetChanged();
                    cancelItemViewEntrust = null;
                    cancelItemPositionEntrust = -1;
                    // After the local removal, the goods detail and the pending list are queried
                    // again so the screen follows the server.
                    presenter.queryGoodsDetail(mCurrentPartnerId, mCurrentWareId);
                    presenter.queryEntrustList(mCurrentPartnerId);
                } else {
                    cancelItemViewEntrust = null;
                    cancelItemPositionEntrust = -1;
                }
            }
        });

        initPartnerUI();
        // With a single ware there is nothing to choose, so the chooser loses its click listener
        // and its compound drawables.
        if (presenter.getGoodsList().size() == 1) {
            btnChooseProduct.setOnClickListener(null);
            btnChooseProduct.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Builds and shows a confirmation for the pending order at position. An out-of-range position
     * or a null entry does nothing. Confirming calls presenter.cancelEntrust, and the dismiss
     * listener decides whether the row slides out.
     */
    private void cancelOrder(final int position) {
        if (position >= 0 && position < presenter.getOrderList().size()) {
            // The cast expects every entry in the presenter's order list to be an
            // HHTLimitOrderResult.
            final HHTLimitOrderResult order = (HHTLimitOrderResult) presenter.getOrderList().get(position);
            if (order == null) {
                return;
            }
            // Only one confirmation is kept in confirmDialog, so an open one is closed before it
            // is replaced.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                Monitor.dismissDialog(confirmDialog);
            }
            confirmDialog = new CommonMultiLinesDialog(getContext());
            String str1;
            String str2;
            // An open direction of 1 gets the buy labels; any other value gets the sell labels.
            if (order.getOpenDirector() == 1) {
                str1 = "买入价格";
                str2 = "买入数量";
            } else {
                str1 = "卖出价格";
                str2 = "卖出数量";
            }

            confirmDialog.setHeader(order.getWareName());
            String value = "" + Arith.getFormatDoubleString(order.getOrderPrice());
            // Integer-price wares show the price truncated by intValue, so 3512.7 becomes "3512";
            // other wares go through Arith.getFormatDoubleString.
            if (presenter.isIntegerPriceWare(order.getWareId())) {
                value = "" + new Double(order.getOrderPrice()).intValue();
            }

            EnhancedSpannableStringBuilder orderPriceStr = new EnhancedSpannableStringBuilder()
                    .appendWithColor(str1 + "  ", getContext().getResources().getColor(2131558450))
                    .appendWithColor(value,
                            getContext().getResources().getColor(2131558445));
            confirmDialog.addLine(orderPriceStr);

            // The quantity is truncated to a whole number and followed by "手", so 3.0 shows as
            // "3手".
            value = "" + new Double(order.getQuantity()).intValue() + "手";
            EnhancedSpannableStringBuilder orderAmountStr = new EnhancedSpannableStringBuilder()
                    .appendWithColor(str2 + "  ", getContext().getResources().getColor(2131558450))
                    .appendWithColor(value,
                            getContext().getResources().getColor(2131558445));
            confirmDialog.addLine(orderAmountStr);
            // Take-profit and stop-loss lines are added only for values above 0.001, so an order
            // holding 0 for either shows no line for it.
            if (order.gettPPrice() > 0.001) {
                value = "" + Arith.getFormatDoubleString(order.gettPPrice());
                if (presenter.isIntegerPriceWare(order.getWareId())) {
                    value = "" + new Double(order.gettPPrice()).intValue();
                }
                EnhancedSpannableStringBuilder tPPriceStr = new EnhancedSpannableStringBuilder()
                        .appendWithColor("止盈价  ", getContext().getResources().getColor(2131558450))
                        .appendWithColor(value,
                                getContext().getResources().getColor(2131558445));
                confirmDialog.addLine(tPPriceStr);
            }
            if (order.getsLPrice() > 0.001) {
                value = "" + Arith.getFormatDoubleString(order.getsLPrice());
                if (presenter.isIntegerPriceWare(order.getWareId())) {
                    value = "" + new Double(order.getsLPrice()).intValue();
                }
                EnhancedSpannableStringBuilder sLPriceStr = new EnhancedSpannableStringBuilder()
                        .appendWithColor("止损价  ", getContext().getResources().getColor(2131558450))
                        .appendWithColor(value,
                                getContext().getResources().getColor(2131558445));
                confirmDialog.addLine(sLPriceStr);
            }

            confirmDialog.setCancelButton("取消", new View.OnClickListener() {
                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    Monitor.dismissDialog(confirmDialog);
                    Monitor.onViewClickEnd(null);
                }
            });
            Monitor.showDialog(confirmDialog.setConfirmButton("确定撤单", 2131558438, new View.OnClickListener() {
                @Override
                @TransformedDCSDK
                public void onClick(View v) {
                    if (Monitor.onViewClick(v)) {
                        Monitor.onViewClickEnd(null);
                        return;
                    }
                    // The loading dialog stays up until cancelOrderSuccess or localHandleError,
                    // both of which dismiss it.
                    showLoadingDialog(getContext(), R.string.trade_place_order_ing, false);
                    presenter.cancelEntrust(position, mCurrentPartnerId);
                    Monitor.onViewClickEnd(null);
                }
            }).build());
            // The branch depends on LoginSession.isEnabled(). When it is set, the flag and the
            // session switch are reset and the row slides out, which ends in onSlideFinished; a
            // null view or a -1 position skips the slide. Otherwise the pending cancel is dropped
            // and the list is queried again.
            confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isCancelOrderEnstrust && LoginSession.getInstance().isEnabled()) {
                        isCancelOrderEnstrust = false;
                        LoginSession.getInstance().setEnabled(false);
                        if (cancelItemViewEntrust != null && cancelItemPositionEntrust != -1) {
                            lvEntrust.slideOut(cancelItemViewEntrust);
                        }
                    } else {
                        cancelItemPositionEntrust = -1;
                        cancelItemViewEntrust = null;
                        presenter.queryEntrustList(mCurrentPartnerId);
                    }
                }
            });
            if (confirmDialog != null) {
                Window window = confirmDialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(R.style.flyin); // 添加动画
                Monitor.showDialog(confirmDialog);
            }
            // Set after the dialog is shown; the dismiss listener reads this value.
            isCancelOrderEnstrust = true;
        }
    }

    /**
     * Called once, from lazyLoad's first-load branch after bindViews. Each listener here reads the
     * presenter only when it fires, so init() can create the presenter afterwards.
     */
    protected void setListener() {
        setOnFoucusListener();
        btnBuy.setOnClickListener(this);
        btnChooseProduct.setOnClickListener(this);
        btnChooseType.setOnClickListener(this);
        tvMarketInfo.setOnClickListener(this);
        tvPlToggle.setOnClickListener(this);
        imageTradeRangHelp.setOnClickListener(this);
        tvLimitPriceRange.setOnClickListener(this);
        imageMarketPriceHelp.setOnClickListener(this);
        cbTradeRange.setOnCheckedChangeListener(this);
        cbProfitPrice.setOnCheckedChangeListener(this);
        cbLossPrice.setOnCheckedChangeListener(this);
        tvOperationPosition.setOnClickListener(this);

        // Pull-to-refresh posts the same refreshRunnable used on load, so each pull schedules
        // another run.
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
            }

        });

        // Registered once here and removed in onDestroy; onNetworkChange starts a refresh when the
        // connection returns.
        NetworkObserverUtil.getInstance().register(this);

        // The price plus and minus handlers only fire Galaxy events and return false, so they
        // never block a step.
        mInputPrice.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                Galaxy.doEvent("BUYSELL_HHT", "设置价格-加");
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                Galaxy.doEvent("BUYSELL_HHT", "设置价格-减");
                return false;
            }
        });

        // The take-profit and stop-loss hints and the amount hint all depend on the entered price,
        // so every price edit recomputes them.
        mInputPrice.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            @Override
            public void onTextChanged() {
                refreshPlPriceThreshold();
                tvAmountRange.setText(presenter.getAmountHint(mInputPrice.getText()));
            }
        });

        // Accepts only the digits 0 to 9, so the amount field cannot take a sign, decimal point or
        // separator from the key listener.
        mInputAmount.setKeyListener(new NumberKeyListener() {
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }
        });

        // Any change to the amount text, typed or set in code, clears the quick-input selection.
        // For that reason onAmountSelected sets its selection again after its own setText.
        mInputAmount.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            @Override
            public void onTextChanged() {
                if (layoutQuickinput != null) {
                    layoutQuickinput.clearSelection();
                }
            }
        });

        mInputAmount.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                Galaxy.doEvent("BUYSELL_HHT", "设置数量-加");
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                Galaxy.doEvent("BUYSELL_HHT", "设置数量-减");
                return false;
            }
        });

        // Ids 0, 1 and 2 fire the events for one third, one half and all; the ratio itself is
        // supplied by AmountQuickInput.
        layoutQuickinput.setListener(new AmountQuickInput.OnAmountSelectedListener() {
            @Override
            public void onAmountSelected(float amountRatio, int id) {
                switch (id) {
                    case 0:
                        Galaxy.doEvent("BUYSELL_HHT", "1/3");
                        break;
                    case 1:
                        Galaxy.doEvent("BUYSELL_HHT", "1/2");
                        break;
                    case 2:
                        Galaxy.doEvent("BUYSELL_HHT", "全部");
                        break;
                }

                // In limit mode the maximum depends on the entered price. In market mode,
                // presenter.getMaxBuyAmount or getMaxSellAmount is turned into a string and passed
                // to getMaxAmount as the price.
                int maxAmount;
                if (currentType == 1) {
                    //限价模式 根据价格来定
                    maxAmount = presenter.getMaxAmount(mInputPrice.getText());
                } else {
                    if (mBuySaleType == OrderSide.BUY) {
                        //市价
                        maxAmount = presenter.getMaxAmount("" + presenter.getMaxBuyAmount());
                    } else {
                        maxAmount = presenter.getMaxAmount("" + presenter.getMaxSellAmount());
                    }
                }

                // Rounds up: with a maximum of 10, a ratio of 1/3 gives ceil(3.33) = 4 and 1/2
                // gives 5. The result is not capped again here.
                int btnClickAmount = (int) Math.ceil(maxAmount * amountRatio);
                mInputAmount.setText("" + btnClickAmount);
                // Must follow setText, because setText fires the text listener that clears the
                // selection.
                layoutQuickinput.setSelectedIndex(id);
            }

        });

        //全仓按钮
        mBtnAllamount.setOnClickListener(this);

        // When the field gains focus while its range label is hidden, the range text flies from
        // the field into the label. The label then stays visible until the checkbox is unchecked
        // or initPartnerUI hides it.
        mInputProfitPrice.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean focused) {
                if (focused && tvProfitPriceRange.getVisibility() == View.INVISIBLE) {
                    showPlPriceRangeAnimaton(mInputProfitPrice, tvProfitPriceRange);
                }
            }
        });
        // Plus is never blocked. Minus is blocked only while the field is empty, so the stop price
        // stays blank instead of stepping from nothing.
        mInputProfitPrice.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                if (TextUtils.isEmpty(mInputProfitPrice.getText())) {
                    mInputProfitPrice.setText(""); // 输入为空时拦截减号，保持为空
                    return true;
                }
                return false;
            }
        });
        mInputLossPrice.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                if (TextUtils.isEmpty(mInputLossPrice.getText())) {
                    mInputLossPrice.setText(""); // 输入为空时拦截减号，保持为空
                    return true;
                }
                return false;
            }
        });
        mInputLossPrice.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean focused) {
                if (focused && tvLossPriceRange.getVisibility() == View.INVISIBLE) {
                    showPlPriceRangeAnimaton(mInputLossPrice, tvLossPriceRange);
                }
            }
        });

        // When the soft keyboard closes, focus is cleared from the trade range field; the open
        // case does nothing.
        setKeyboardListener(new EVVILIXBaseFragment.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen, int heightDiff) {
                if (isOpen) {
                } else {
                    if (editTradeRange.isFocused()) {
                        editTradeRange.clearFocus();
                    }
                }
            }
        });

    }

    /**
     * Picks the current ware and sets the chooser label. The label's old text is read first so the
     * end of the method can tell whether the ware changed.
     */
    @Override
    public void initChooseProductView() {
        String wareName = btnChooseProduct.getText().toString();
        // 商品选择优先级：交易界面未登录带来的bo > 推荐合约 > 保存的默认商品 > 渠道默认商品

        TradeBO tradeBO = DefaultProductManager.getInstance().getTradeBO();
        // A pending TradeBO is used only when its tab matches this side and its partner is "hht".
        // The early returns leave it in DefaultProductManager and also skip the supported-ware
        // check at the end.
        if (tradeBO != null) { // 是否交易界面中未登录带来的bo
            // 判断是买入还是卖出的tab
            if (mBuySaleType == OrderSide.BUY) {
                if (!"BUY".equals(tradeBO.getTab())) {
                    return; //买入的fragment只处理买入的bo
                }
            } else {
                if (!"SELL".equals(tradeBO.getTab())) {
                    return; //卖出的fragment只处理卖出的bo
                }
            }

            if (!mCurrentPartnerId.equals(tradeBO.getPartnerId())) { // 和bo不是同一个渠道，不处理
                return;
            }
            // The price input is enabled whenever a matching TradeBO is found.
            mInputPrice.setEnable(true);
            String tempWareId = tradeBO.getWareID();
            String tempWareName = tradeBO.getWareName();
            // The carried price, take-profit, stop-loss and amount are only stored here.
            // handleQueryOneProductSuccess writes them into the inputs once the ware's detail and
            // price format are loaded.
            tradeBOamount = tradeBO.getAmount();
            tradeBOPrice = tradeBO.getPrice();
            tradeBOUpPrice = tradeBO.getUpPrice();
            tradeBODownPrice = tradeBO.getDownPrice();
            // The carried ware is adopted and saved as the default only when both its id and name
            // are present and isCommoditySupported accepts it. Otherwise the current ware stays,
            // refilled from the default product if its id is empty.
            if (Tools.isNotEmpty(tempWareId) && Tools.isNotEmpty(tempWareName) && isCommoditySupported(mCurrentPartnerId, tempWareId)) {
                btnChooseProduct.setText(tempWareName);
                DefaultProductManager.getInstance().saveDefaultProduct(new TradeDefaultProduct(mCurrentPartnerId, tempWareId, tempWareName));
                mCurrentWareId = tempWareId;
                mCurrentWareName = tempWareName;
            } else {
                if (Tools.isEmpty(mCurrentWareId)) {
                    mCurrentWareId = DefaultProductManager.getInstance().getWareId2(mCurrentPartnerId);
                    mCurrentWareName = DefaultProductManager.getInstance().getPartnerWareName(mCurrentPartnerId);
                }
            }
            // Cleared so the TradeBO is consumed once, by the fragment whose side and partner
            // matched it.
            DefaultProductManager.getInstance().setTradeBO(null);
        } else {
            // Without a TradeBO the choice falls through in order: a recommended ware not used
            // before, then the partner's saved default, then the partner's built-in ware.
            TradeDefaultProduct product = createRecommendDefaultProduct();
            if (product != null) {
                mCurrentWareId = product.getWareId();
                mCurrentWareName = product.getWareName();
                btnChooseProduct.setText(mCurrentWareName);
            } else {
                TradeDefaultProduct tempPro = DefaultProductManager.getInstance().getDefaultProduct(mCurrentPartnerId);
                if (tempPro != null) {
                    mCurrentWareId = tempPro.getWareId();
                    mCurrentWareName = tempPro.getWareName();
                    btnChooseProduct.setText(mCurrentWareName);
                } else {
                    mCurrentWareId = DefaultProductManager.getInstance().getPartnerWareId(mCurrentPartnerId);
                    mCurrentWareName = DefaultProductManager.getInstance().getWareDisplayName(mCurrentPartnerId);
                    btnChooseProduct.setText(mCurrentWareName);
                }
            }
        }

        // 判断当前合约是否支持显示
        if (!isCommoditySupported(mCurrentPartnerId, mCurrentWareId)) {
            // An unsupported ware falls back to the first goods in the presenter's list, which is
            // also saved as the default. With an empty or null list the ids are left as they were
            // and the label is blanked.
            List<Goods> goodsList = presenter.getGoodsList();
            if (goodsList != null && goodsList.size() > 0) {
                Goods goods = goodsList.get(0);
                mCurrentWareId = goods.getGoodsId();
                mCurrentWareName = goods.getGoodsName();
                DefaultProductManager.getInstance().saveDefaultProduct(new TradeDefaultProduct(mCurrentPartnerId, mCurrentWareId, mCurrentWareName));
                btnChooseProduct.setText(mCurrentWareName);
            } else {
                btnChooseProduct.setText("");
            }
        }

        // A changed label sets the trade-range tag to false so handleQueryOneProductSuccess
        // refills the recommended range for the new ware; for example, an empty label on the first
        // run followed by a chosen name counts as a change.
        if (!wareName.equals(mCurrentWareName)) { // 合约名称改变，重置价差标记
            editTradeRange.setTag(false);
        }
    }

    /**
     * Returns this partner's recommended ware only the first time a given recommendation is seen.
     * Entries for other partners are skipped, and so is an entry whose value equals the marked
     * copy in TradePreference. Otherwise the Goods is looked up, saved as the default, the whole
     * map is marked, and the product is returned. The result is null when there is no service, no
     * map, only marked entries or no matching Goods. For example, {"hht": "A"} with nothing marked
     * returns A, and the next call finds "A" marked and returns null.
     */
    private TradeDefaultProduct createRecommendDefaultProduct() {
        NPMTradePartnerService service = ServiceHub.getTradePartnerService();
        if (service != null) {
            Map recommendTradeCommodity = service.getRecommendTradeCommodity();
            if (recommendTradeCommodity != null && recommendTradeCommodity.size() != 0) {
                // The service returns an untyped Map, so the entry set is cast and each key and
                // value is cast to String as it is read.
                for (Map.Entry entry : (Set<Map.Entry>) recommendTradeCommodity.entrySet()) {
                    String key = (String) entry.getKey();
                    if (mCurrentPartnerId.equals(key)) {
                        // 同一个推荐合约已经使用过，不再重复推荐
                        Map cached = TradePreference.getInstance().getMarkedRecommendTradeCommodity();
                        if (cached != null && cached.get(key) != null
                                && cached.get(key).equals(recommendTradeCommodity.get(key))) {
                            continue;
                        }
                        Goods goods = service.getGoodsById(key, (String) recommendTradeCommodity.get(key));
                        if (goods != null) {
                            TradeDefaultProduct product = new TradeDefaultProduct(goods.getPartnerId(), goods.getGoodsId(),
                                    goods.getGoodsName());
                            DefaultProductManager.getInstance().saveDefaultProduct(product);
                            TradePreference.getInstance().setMarkedRecommendTradeCommodity(recommendTradeCommodity);
                            return product;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Resets the form for the side: labels, button text and colour, both take-profit and stop-loss
     * inputs enabled with their range labels hidden. It then applies the saved order type through
     * onTypeSelect, which also writes that type back to the preference.
     */
    protected void initPartnerUI() {
        buySellTypeChoosePop = new OrderTypePopupWindow(getContext(), this, mBuySaleType);


        // setListener has already registered this fragment, so setChecked triggers
        // onCheckedChanged whenever a box's state actually changes.
        cbProfitPrice.setChecked(true);
        cbLossPrice.setChecked(true);
        mInputProfitPrice.setTotalEnable(true);
        tvProfitPriceRange.setVisibility(View.INVISIBLE);
        mInputLossPrice.setTotalEnable(true);
        tvLossPriceRange.setVisibility(View.INVISIBLE);
        if (mBuySaleType == OrderSide.BUY) {
            btnBuy.setText("新建买单");
            btnBuy.setBackgroundResource(R.drawable.bg_std_red_btn_trade);

            tvMarketPriceText.setText("买入价格");

            tvLimitPriceText.setText("买入价格");

            tvAmountText.setText("买入数量");
            cbTradeRange.setText("允许成交价和下单买入价的最大价差");

            imageMarketPriceHelp.setVisibility(View.VISIBLE);

            onTypeSelect(TradePreference.getInstance().getHhtBuyOrderType(), buySellTypeChoosePop.getLabel(getContext(), TradePreference.getInstance().getHhtBuyOrderType(), mBuySaleType));

        } else {
            btnBuy.setText("新建卖单");
            btnBuy.setBackgroundResource(R.drawable.bg_std_green_btn_trade);

            tvMarketPriceText.setText("卖出价格");

            tvLimitPriceText.setText("卖出价格");

            tvAmountText.setText("卖出数量");
            cbTradeRange.setText("允许成交价和下单卖出价的最大价差");

            imageMarketPriceHelp.setVisibility(View.GONE);

            onTypeSelect(TradePreference.getInstance().getHhtSellOrderType(), buySellTypeChoosePop.getLabel(getContext(), TradePreference.getInstance().getHhtSellOrderType(), mBuySaleType));

        }

        scrollView.smoothScrollTo(0, 0);

    }

    /**
     * Removes a single leading zero when the text is longer than one character: "05" becomes "5"
     * while "0" is kept. Called from afterTextChanged, the delete fires the watcher again, so
     * "007" goes to "07" and then to "7".
     */
    private void deleteFrontZero(Editable editable) {

        String str = editable.toString();
        if (str.length() > 1) {
            if (str.charAt(0) == '0') {
                editable.delete(0, 1);
            }
        }
    }

    private void setOnFoucusListener() {
        mInputPrice.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean focused) {
                if (focused) {
                    Galaxy.doEvent("BUYSELL_HHT", "价格-吊起键盘");
                }
            }
        });

        // Keeps the trade range field numeric and in bounds. An empty field becomes "0" with the
        // cursor at the end, a leading zero is stripped, and a value that
        // presenter.isOverMaxTradeRange rejects is replaced by the ware's maximum. Each setText
        // here re-enters this watcher with the new text.
        editTradeRange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, deleting the last digit gives "", which becomes "0", and typing "5"
                // after it gives "05", which becomes "5".
                if (TextUtils.isEmpty(s.toString())) {
                    editTradeRange.setText("0");
                    editTradeRange.setSelection(editTradeRange.getText().length());
                } else {
                    deleteFrontZero(s);
                    String range = editTradeRange.getText().toString();
                    // The text is read again after deleteFrontZero, so the range check sees the
                    // stripped value. The check needs a loaded goods detail for the maximum.
                    if (presenter.isOverMaxTradeRange(range)) {
                        editTradeRange.setText(presenter.getGoodsDetail().getMaxTradeRange());
                        editTradeRange.setSelection(editTradeRange.getText().length());
                    }
                }
            }

        });

    }

    /**
     * Opens the in-app transfer page for this partner through the UI bus service, with transferTab
     * set to "in".
     */
    protected void changeToTransfer() {
        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + mCurrentPartnerId
                + "&transferTab=in", null);
    }

    /**
     * The footer is removed first here and re-added only for an empty list, so this callback does
     * not leave two copies attached.
     */
    @Override
    public void handleEntrustTodaySuccess() {
        dismissTransparentLoadingDialog();
        refreshView.finishRefresh();

        lvEntrust.removeFooterView(emptyViewEnstrust);

        if (presenter.getOrderList().size() == 0) {
            lvEntrust.addFooterView(emptyViewEnstrust);
        }
        mEntrustListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns early when the fragment is detached. With more than one ware the chooser dialog
     * opens; with one or none the chooser button is disabled.
     */
    @Override
    public void handleQueryAllProductSuccess() {
        if (getActivity() == null) {
            return;
        }
        dismissTransparentLoadingDialog();

        if (presenter.getGoodsList().size() > 1) {
            showChooseGoodsDialog(presenter.getGoodsList());
        } else {
            btnChooseProduct.setOnClickListener(null);
            btnChooseProduct.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Redraws everything that depends on the ware: label, amount hint, input strategies and
     * thresholds, market line and price area. It then fills inputs from the saved amount, any
     * carried TradeBO values and the recommended trade range. Order matters: refreshMaxMinValue
     * installs the ware's input strategies before the carried prices are written.
     */
    @Override
    public void handleQueryOneProductSuccess() {
        if (getActivity() == null) {
            return;
        }
        dismissTransparentLoadingDialog();
        refreshView.finishRefresh();

        //新手引导
        userGuide();

        HHTGoodsDetail detail = presenter.getGoodsDetail();
        if (detail != null) {
            final String title = btnChooseProduct.getText().toString();
            if (title.equals(getContext().getResources().getString(R.string.trade_choose_product)) || title.endsWith("")) {
                DefaultProductManager.getInstance().saveDefaultProduct(new TradeDefaultProduct(mCurrentPartnerId, detail.getWareId(),
                        detail.getWareName()));
                btnChooseProduct.setText(detail.getWareName());
            }

            // For example, a lot size of 10 gives "数量(1手为10" followed by WareCatalog's unit text
            // for the unit code and ")".
            mInputAmount.setHint("数量(1手为" + presenter.getLotSize() + WareCatalog.unitOf(presenter.getUnitCode()) + ")");

            refreshMaxMinValue();
            refreshMarketinfo();
            refreshPriceInfo();

            //这里使用额外的用户偏好key
            String amountCache = TradePreference.getInstance().readString(createBuySellAmountKey());
            // The key joins partner, side and ware, such as "hht-B-" plus the ware id. A saved
            // amount is restored only into an empty field, only when the maximum is positive, and
            // capped: a saved "20" with a maximum of 12 writes "12".
            if (!Tools.isEmpty(amountCache) && Tools.isEmpty(mInputAmount.getText())) {
                //缓存值存在 且当前amount输入框为empty
                if (presenter.getMaxAmount("", false) > 0) {
                    int historyAmount = Tools.parseInt(amountCache);
                    if (historyAmount > presenter.getMaxAmount("", false)) {
                        historyAmount = presenter.getMaxAmount("", false);
                    }
                    mInputAmount.setText("" + historyAmount);
                }
            }

            // A carried price is written once, as an integer for integer-price wares and formatted
            // otherwise, marked as edited, and then cleared.
            if (Tools.isNotEmpty(tradeBOPrice)) {
                mInputPrice.clearInputFocus();
                if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                    mInputPrice.setText("" + Tools.parseInt(tradeBOPrice, 0));
                } else {
                    mInputPrice.setText(Arith.getFormatDoubleString(Tools.parseDouble(tradeBOPrice, 0)));
                }
                mInputPrice.setHasEdited(true);
                tradeBOPrice = "";
            }
            // A carried take-profit or stop-loss switches to limit mode and opens the
            // take-profit/stop-loss panel; onTypeSelect also saves limit as this side's order
            // type.
            if (Tools.isNotEmpty(tradeBOUpPrice) || Tools.isNotEmpty(tradeBODownPrice)) {
                onTypeSelect(1, buySellTypeChoosePop.getLabel(getContext(), 1, mBuySaleType));
                llLimitPl.setVisibility(View.VISIBLE);
            }
            if (Tools.isNotEmpty(tradeBOUpPrice)) {
                mInputProfitPrice.clearInputFocus();
                cbProfitPrice.setChecked(true);
                if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                    mInputProfitPrice.setText("" + Tools.parseInt(tradeBOUpPrice, 0));
                } else {
                    mInputProfitPrice.setText(Arith.getFormatDoubleString(Tools.parseDouble(tradeBOUpPrice, 0)));
                }
                tradeBOUpPrice = "";
            }

            if (Tools.isNotEmpty(tradeBODownPrice)) {
                mInputLossPrice.clearInputFocus();
                cbLossPrice.setChecked(true);
                if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                    mInputLossPrice.setText("" + Tools.parseInt(tradeBODownPrice, 0));
                } else {
                    mInputLossPrice.setText(Arith.getFormatDoubleString(Tools.parseDouble(tradeBODownPrice, 0)));
                }
                tradeBODownPrice = "";
            }
            // A carried amount is written after the saved amount, so it wins when both exist.
            if (tradeBOamount != 0) {
                mInputAmount.setText("" + tradeBOamount);
                tradeBOamount = 0;
            }

            // 已填入过推荐价差时不再覆盖
            Object tag = editTradeRange.getTag();
            // The tag is true once the recommended range has been written for the current ware.
            // Ware changes set it back to false, so a user's edit survives later detail refreshes
            // for the same ware.
            if (tag == null || !(Boolean) tag) {
                editTradeRange.setText("" + presenter.getDefaultTradeRange());
                editTradeRange.setTag(true);
            }

        }
    }

    /**
     * Returns early when the fragment is detached; otherwise it ends the loading and pull states
     * and redraws the price area and market line from the new quotes.
     */
    @Override
    public void handleRealTimePrices() {
        if (getActivity() == null) {
            return;
        }
        dismissTransparentLoadingDialog();
        refreshView.finishRefresh();
        afterGetRealtimePrice();
    }

    /**
     * Shared by handleRealTimePrices and onRecievePricePush so both redraw the same two areas.
     */
    private void afterGetRealtimePrice() {
        refreshPriceInfo();
        refreshMarketinfo();
    }

    /**
     * Maps error codes to actions after closing every dialog and ending the pull refresh. 1608
     * shows a warning with a link, with text from NPMIniService for senior customers and msg
     * otherwise. 1609 clears the hold-limit alert, and 1611 offers a transfer link. For 1106,
     * ordinary customers get an inline alert and the method returns, while senior customers get a
     * formatted message. Any code that handleErrorRetCode does not take shows msg in the error
     * dialog.
     */
    @Override
    public void localHandleError(int ret, String msg) {
        if (getActivity() == null) {
            return;
        }
        refreshView.finishRefresh();
        dismissAllDialog();
        if (ret == 1608) {
            if (HHTGoodsDetailsMap.getInstance().isSeniorCusomer()) { // 高级客户
                NPMIniService iniService = ServiceHub.getIniService();
                if (iniService != null) {
                    String message = iniService.getHHTSeniorUserLossWarningDesc();
                    Bundle bundle = new Bundle();
                    bundle.putString("dialog_galaxy_event", "HHT_SENIOR_LOSS_WARNING");
                    bundle.putString("dialog_show_galaxy_item", "高级账户亏损报警弹窗");
                    bundle.putString("dialog_cancel_galaxy_item", "取消");
                    bundle.putString("dialog_confirm_galaxy_item", "去签署");
                    // For senior customers, nothing is shown when the ini service is unavailable.
                    showDialogWithUrl("取消", "去签署", message, "https://portal.example/t/account/announcement/hht", bundle);
                }
            } else { // 普通客户
                Bundle bundle = new Bundle();
                bundle.putString("dialog_galaxy_event", "HHT_LOSS_WARNING");
                bundle.putString("dialog_show_galaxy_item", "盈亏报警弹窗展示");
                bundle.putString("dialog_cancel_galaxy_item", "取消");
                bundle.putString("dialog_confirm_galaxy_item", "去验证");
                showDialogWithUrl("取消", "去验证", msg, "http://portal.example/t/account/assessment/hht?action=activation", bundle);
            }
        } else if (ret == 1609) {
            presenter.setHoldLimitAlert(false, null);
        } else if (ret == 1611) {
            showDialogWithUrl("取消", "立即入金", msg, "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + mCurrentPartnerId + "&transferTab=in", null);
        } else if (ret == 1106) {
            if (!HHTGoodsDetailsMap.getInstance().isSeniorCusomer()) { // 普通用户，展示预警
                // The alert text fills getCustomerHoldLimit into a string resource and goes to the
                // presenter instead of a dialog.
                String alert = String.format(getContext().getString(R.string.trade_max_hold_amount_hht_ordinary_customer), "" + presenter.getGoodsDetail().getCustomerHoldLimit());
                presenter.setHoldLimitAlert(true, alert);
                return;
            } else { // 高级用户
                msg = String.format(getContext().getString(R.string.trade_max_hold_amount_hht_senior_customer), "" + presenter.getGoodsDetail().getCustomerHoldLimit());
            }
            if (!handleErrorRetCode(ret, msg)) {
                showErrorDialog(msg);
            }

        } else {
            if (!handleErrorRetCode(ret, msg)) {
                showErrorDialog(msg);
            }
        }
    }

    /**
     * Dismisses both loading dialogs and each of errDialog, mDialog and confirmDialog that is
     * showing. Any exception thrown while dismissing is caught and dropped so error handling
     * continues.
     */
    private void dismissAllDialog() {
        try {
            dismissLoadingDialog();
            dismissTransparentLoadingDialog();
            if (errDialog != null && errDialog.isShowing()) {
                Monitor.dismissDialog(errDialog);
            }
            if (mDialog != null && mDialog.isShowing()) {
                Monitor.dismissDialog(mDialog);
            }
            if (confirmDialog != null && confirmDialog.isShowing()) {
                Monitor.dismissDialog(confirmDialog);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPolling() {
        // Each polling tick asks for real-time prices only while the app is in the foreground.
        if (Tools.isAppOnForeground(getActivity())) {
            presenter.queryRealTimePrice(mCurrentPartnerId, mCurrentWareId);
        }
    }

    @Override
    public void onNetworkChange(boolean hasConnection) {
        // Only a regained connection starts a refresh; losing it does nothing.
        if (refreshView != null && hasConnection) {
            refreshView.startRefresh();
        }
    }

    /**
     * Applies an order type from the popup or from code: it records the type, saves it for this
     * side, shows the market or limit section, then refreshes the price area and reloads orders.
     * Types other than 0 and 1 are stored but leave the sections as they were.
     */
    @Override
    public void onTypeSelect(int type, String title) {
        currentType = type;
        btnChooseType.setText(title);
        if (mBuySaleType == OrderSide.BUY) {
            TradePreference.getInstance().setHhtBuyOrderType(currentType);
        } else {
            TradePreference.getInstance().setHhtSellOrderType(currentType);
        }

        // Market mode shows the market price and the trade range row and hides the limit price and
        // the pending order list; limit mode does the opposite.
        switch (currentType) {
            case 0: // 市价
                llMarketPrice.setVisibility(View.VISIBLE);

                llTradeRange.setVisibility(View.VISIBLE);
                llTradeRangeDiverder.setVisibility(View.VISIBLE);
                llLimitPrice.setVisibility(View.GONE);
                llListEntrust.setVisibility(View.GONE);
                lvEntrust.setVisibility(View.GONE);
                break;
            case 1: // 限价
                llMarketPrice.setVisibility(View.GONE);

                llTradeRange.setVisibility(View.GONE);
                llTradeRangeDiverder.setVisibility(View.GONE);
                llLimitPrice.setVisibility(View.VISIBLE);
                llListEntrust.setVisibility(View.VISIBLE);
                lvEntrust.setVisibility(View.VISIBLE);
                break;
        }

        refreshPriceInfo();
        presenter.queryOrders(false);
    }

    /**
     * Re-applies this side's saved order type without writing the preference or reloading orders.
     * buySellTypeChoosePop must already exist for the label, which initPartnerUI ensures.
     */
    private void updatePriceAreaUI() {
        if (mBuySaleType == OrderSide.BUY) {
            currentType = TradePreference.getInstance().getHhtBuyOrderType();
            btnChooseType.setText(buySellTypeChoosePop.getLabel(getContext(), TradePreference.getInstance().getHhtBuyOrderType(), mBuySaleType));
        } else {
            currentType = TradePreference.getInstance().getHhtSellOrderType();
            btnChooseType.setText(buySellTypeChoosePop.getLabel(getContext(), TradePreference.getInstance().getHhtSellOrderType(), mBuySaleType));
        }

        switch (currentType) {
            case 0: // 市价
                llMarketPrice.setVisibility(View.VISIBLE);
                llTradeRange.setVisibility(View.VISIBLE);
                llTradeRangeDiverder.setVisibility(View.VISIBLE);
                llLimitPrice.setVisibility(View.GONE);
                llListEntrust.setVisibility(View.GONE);
                lvEntrust.setVisibility(View.GONE);
                break;
            case 1: // 限价
                llMarketPrice.setVisibility(View.GONE);
                llTradeRange.setVisibility(View.GONE);
                llTradeRangeDiverder.setVisibility(View.GONE);
                llLimitPrice.setVisibility(View.VISIBLE);
                llListEntrust.setVisibility(View.VISIBLE);
                lvEntrust.setVisibility(View.VISIBLE);
                break;
        }

        refreshPriceInfo();
    }

    //---------------------------------- SelectListener -----------------------

    @Override
    @TransformedDCSDK
    public void onClick(View v) {

        // When Monitor.onViewClick returns true, the click is dropped before any handling.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_buy) {
            // Focus moves from the amount input to the order button before the order is built.
            mInputAmount.clearFocus();
            btnBuy.requestFocus();
            placeOrder();
        } else if (id == R.id.btn_choose_goods) {
            mInputAmount.clearFocus();
            btnChooseProduct.requestFocus();
            // A cached goods list opens the chooser directly; an empty one calls
            // presenter.queryGoodsList instead.
            if (presenter.getGoodsList().size() != 0) {
                handleQueryAllProductSuccess();
            } else {
                presenter.queryGoodsList(mCurrentPartnerId);
            }
        } else if (id == R.id.btn_choose_type) {
            mInputAmount.clearFocus();
            btnChooseType.requestFocus();
            // Tapping the type button toggles the popup. When opening, it preselects the current
            // type and drops down below the button after 100 ms, lifted by 5 dp.
            if (null != buySellTypeChoosePop && buySellTypeChoosePop.isShowing()) {
                Monitor.dismissPopupWindow(buySellTypeChoosePop);
            } else {
                if (null == buySellTypeChoosePop) {
                    buySellTypeChoosePop = new OrderTypePopupWindow(this.getContext(), this, mBuySaleType);
                }

                buySellTypeChoosePop.setSelectedIndex(currentType);
                btnChooseType.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Monitor.showAsDropDown(buySellTypeChoosePop, btnChooseType, 0, -Tools.getPixelByDip(getContext(), 5));
                    }
                }, 100);
            }
        } else if (id == R.id.tv_market) {
            // Toggles the chart container and saves the new state, which lazyLoad reads the next
            // time the screen is shown.
            mContainer.setVisibility(mContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            TradePreference.getInstance().setChartThumbnailStatus(mContainer.getVisibility() == View.VISIBLE);
            Galaxy.doEvent("BUYSELL_HHT", "展开-收起行情图");
        } else if (id == R.id.tv_pl) {
            Galaxy.doEvent("BUYSELL_HHT", "止盈止损");
            llLimitPl.setVisibility(llLimitPl.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
        } else if (id == R.id.image_trade_range_help) {
            showNoTitleDialog("最大价差是指成交价和下单价的最大波动范围");
        } else if (id == R.id.tv_price_range_text) {
            showNoTitleDialog("价格可输入范围（价格≥指价买入报价 或  价格≤指价卖出报价）");
        } else if (id == R.id.toggle_help) {
            showNoTitleDialog("市价买入价格（市价卖出报价+买卖价差）");
        } else if (id == R.id.tv_operation_position) {
            presenter.queryOperationPosition();
        } else if (id == R.id.btn_allamount) { //全部按钮
            handleBtnAllamount();
        }

        Monitor.onViewClickEnd(null);
    }

    /**
     * 全仓按钮：填入当前可下单的最大数量
     */
    private void handleBtnAllamount() {
        // Uses the same maximum as the quick input but writes it with no ratio or rounding, so a
        // maximum of 10 fills "10". Setting the text also clears any quick-input selection.
        int amount;
        if (currentType == 1) {
            //限价模式 根据价格来定
            amount = presenter.getMaxAmount(mInputPrice.getText());
        } else {
            //市价
            if (mBuySaleType == OrderSide.BUY) {
                amount = presenter.getMaxAmount("" + presenter.getMaxBuyAmount());
            } else {
                amount = presenter.getMaxAmount("" + presenter.getMaxSellAmount());
            }
        }

        mInputAmount.setText("" + amount);
    }

    @TransformedDCSDK
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When Monitor.onCheckedChanged returns true, the change is not handled here, though the
        // checkbox keeps its new state.
        if (Monitor.onCheckedChanged(buttonView, isChecked)) {
            return;
        }
        // Checking a price box enables its input. Unchecking disables it and hides its range
        // label, so the next focus after re-checking plays the range animation again.
        if (buttonView == cbProfitPrice) {
            if (isChecked) {
                Galaxy.doEvent("BUYSELL_HHT", "止盈价");
                mInputProfitPrice.setTotalEnable(true);
                initProfitPriceView();
            } else {
                mInputProfitPrice.setTotalEnable(false);
                tvProfitPriceRange.setVisibility(View.INVISIBLE);
            }

        } else if (buttonView == cbLossPrice) {
            if (isChecked) {
                Galaxy.doEvent("BUYSELL_HHT", "止损价");
                mInputLossPrice.setTotalEnable(true);
                initLossPriceView();
            } else {
                mInputLossPrice.setTotalEnable(false);
                tvLossPriceRange.setVisibility(View.INVISIBLE);
            }

        } else if (buttonView == cbTradeRange) {
            // The trade range field is editable only while its box is ticked; placeOrder sends 0
            // when it is not.
            editTradeRange.setEnabled(isChecked);
        }

    }

    private void initProfitPriceView() {

    }

    private void initLossPriceView() {

    }

    // region update gongneng
    private void refreshMaxMinValue() {
        // Needs a loaded goods detail; an empty ware id skips every update below.
        if (Tools.isEmpty(presenter.getGoodsDetail().getWareId())) {
            return;
        }

        // Integer-price wares use DecimalInputStrategy with 1 decimal place, and the take-profit
        // and stop-loss fields allow up to 9 integer digits. Other wares use PriceInputStrategy2
        // for all three price inputs.
        if (presenter.isIntegerPriceWare(mCurrentWareId)) {
            DecimalInputStrategy decimalInputStrategy = new DecimalInputStrategy(mInputPrice);
            decimalInputStrategy.setDecimalPlaces(1);
            mInputPrice.setInputViewStrategy(decimalInputStrategy);

            DecimalInputStrategy d2 = new DecimalInputStrategy(mInputProfitPrice);
            d2.setDecimalPlaces(1);
            d2.setMaxIntegerDigits(9);
            mInputProfitPrice.setInputViewStrategy(d2);

            DecimalInputStrategy d3 = new DecimalInputStrategy(mInputLossPrice);
            d3.setDecimalPlaces(1);
            d3.setMaxIntegerDigits(9);
            mInputLossPrice.setInputViewStrategy(d3);
        } else {
            PriceInputStrategy2 priceInputStrategy2 = new PriceInputStrategy2(mInputPrice);
            mInputPrice.setInputViewStrategy(priceInputStrategy2);

            PriceInputStrategy2 priceInputStrategy22 = new PriceInputStrategy2(mInputProfitPrice);
            mInputProfitPrice.setInputViewStrategy(priceInputStrategy22);

            PriceInputStrategy2 priceInputStrategy23 = new PriceInputStrategy2(mInputLossPrice);
            mInputLossPrice.setInputViewStrategy(priceInputStrategy23);
        }

        // 更新控件对商品id的标记
        mInputPrice.setTag(mCurrentWareId);
        mInputProfitPrice.setTag(mCurrentWareId);
        mInputLossPrice.setTag(mCurrentWareId);
        // The thresholds depend on the current ware's price rules, so they are recomputed after
        // the strategies are replaced.
        refreshPlPriceThreshold();

    }

    private void refreshPriceInfo() {
        // Draws only when the loaded detail belongs to mCurrentWareId, so a detail left from the
        // previous ware is not drawn after a switch.
        if ((presenter.getGoodsDetail() != null) && !Tools.isEmpty(presenter.getGoodsDetail().getWareId())
                && mCurrentWareId.equals(presenter.getGoodsDetail().getWareId())) {
            // Limit mode shows the range from getMinPriceLimit and getMaxPriceLimit, such as
            // "范围:价格≥3500  或  价格≤3520" for an integer-price ware, plus the amount hint for the
            // entered price.
            if (currentType == 1) {
                if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                    EnhancedSpannableStringBuilder rangeStr = new EnhancedSpannableStringBuilder()
                            .appendWithColor("范围:价格≥", getContext().getResources().getColor(2131558450))
                            .appendWithColor("" + new Double(presenter.getMinPriceLimit()).intValue(),
                                    getContext().getResources().getColor(2131558458))
                            .appendWithColor("  或  价格≤", getContext().getResources().getColor(2131558450))
                            .appendWithColor("" + new Double(presenter.getMaxPriceLimit()).intValue(),
                                    getContext().getResources().getColor(2131558458));
                    tvLimitPriceRange.setText(rangeStr);
                } else {
                    EnhancedSpannableStringBuilder rangeStr = new EnhancedSpannableStringBuilder()
                            .appendWithColor("范围:价格≥", getContext().getResources().getColor(2131558450))
                            .appendWithColor("" + Arith.getFormatDoubleString(presenter.getMinPriceLimit()),
                                    getContext().getResources().getColor(2131558458))
                            .appendWithColor("  或  价格≤", getContext().getResources().getColor(2131558450))
                            .appendWithColor("" + Arith.getFormatDoubleString(presenter.getMaxPriceLimit()),
                                    getContext().getResources().getColor(2131558458));
                    tvLimitPriceRange.setText(rangeStr);
                }
                tvAmountRange.setText(presenter.getAmountHint(mInputPrice.getText()));
            }
            // Market mode on the buy side shows getMaxBuyAmount as the price, with
            // getMaxSellAmount and getBuyExtraAmount in brackets, such as "3512   (3510+2)"; the
            // sell side shows getMaxSellAmount alone. The same value is passed as the price for
            // the amount hint.
            if (currentType == 0) {
                EnhancedSpannableStringBuilder priceStr = new EnhancedSpannableStringBuilder();
                if (mBuySaleType == OrderSide.BUY) {
                    if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                        priceStr.appendWithColor("" + new Double(presenter.getMaxBuyAmount()).intValue(),
                                getContext().getResources().getColor(2131558458))
                                .appendWithColor("   (" + new Double(presenter.getMaxSellAmount()).intValue() + "+"
                                        + new Double(presenter.getBuyExtraAmount()).intValue() + ")",
                                        getContext().getResources().getColor(2131558450));
                    } else {
                        priceStr.appendWithColor("" + Arith.getFormatDoubleString(presenter.getMaxBuyAmount()),
                                getContext().getResources().getColor(2131558458))
                                .appendWithColor("   (" + Arith.getFormatDoubleString(presenter.getMaxSellAmount()) + "+"
                                        + Arith.getFormatDoubleString(presenter.getBuyExtraAmount()) + ")",
                                        getContext().getResources().getColor(2131558450));
                    }
                    tvAmountRange.setText(presenter.getAmountHint("" + presenter.getMaxBuyAmount()));
                } else {
                    if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                        priceStr.appendWithColor("" + new Double(presenter.getMaxSellAmount()).intValue(),
                                getContext().getResources().getColor(2131558458));
                    } else {
                        priceStr.appendWithColor("" + Arith.getFormatDoubleString(presenter.getMaxSellAmount()),
                                getContext().getResources().getColor(2131558458));
                    }
                    tvAmountRange.setText(presenter.getAmountHint("" + presenter.getMaxSellAmount()));
                }
                tvMarketPrice.setText(priceStr);
            }
        }
    }

    private void refreshMarketinfo() {
        // Needs the detail and its raise/lose value; if either is missing, the market line keeps
        // its old text.
        if (presenter.getGoodsDetail() == null) {
            return;
        }

        if (null == presenter.getGoodsDetail().getRaiseLose()) {
            return;
        }
        EnhancedSpannableStringBuilder marketStr = new EnhancedSpannableStringBuilder();
        String newPrice = Arith.getFormatDoubleString(presenter.getGoodsDetail().getNewPrice());

        String raiseLose = Arith.getFormatDoubleString(presenter.getGoodsDetail().getRaiseLose());
        if (presenter.isIntegerPriceWare(mCurrentWareId)) {
            // Integer-price wares drop the fraction of the change, so "-12.5" becomes "-12".
            raiseLose = String.valueOf(Double.valueOf(raiseLose).intValue());
        }

        // The sign of the raw value picks the colour. A negative change keeps its own "-", a
        // positive one gains a "+" on both the change and the percentage unless already there, and
        // zero is shown as "0" and "0.00%".
        double value = Tools.parseDouble(presenter.getGoodsDetail().getRaiseLose(), 0.0);
        String changePercent = presenter.getGoodsDetail().getRaiseLoseF();
        int colorRes;
        if (Double.compare(value, 0) < 0) {
            colorRes = 2131558449;
        } else if (Double.compare(value, 0) > 0) {
            colorRes = 2131558458;
            if (!raiseLose.startsWith("+")) {
                raiseLose = "+" + raiseLose;
            }
            if (!changePercent.startsWith("+")) {
                changePercent = "+" + changePercent;
            }
        } else {
            colorRes = 2131558445;
            raiseLose = "0";
            changePercent = "0.00%";
        }

        if (presenter.isIntegerPriceWare(mCurrentWareId)) {
            marketStr.appendWithColorAndSize("" + new Double(newPrice).intValue() + "    ",
                    getContext().getResources().getColor(colorRes),
                    getContext().getResources().getDimensionPixelOffset(2131296264));
        } else {
            marketStr.appendWithColorAndSize("" + (newPrice) + "    ",
                    getContext().getResources().getColor(colorRes),
                    getContext().getResources().getDimensionPixelOffset(2131296264));
        }

        marketStr.appendWithColorAndSize("" + (raiseLose) + "    " + changePercent,
                getContext().getResources().getColor(colorRes),
                getContext().getResources().getDimensionPixelOffset(2131296261));
        tvMarketInfo.setText(marketStr);
    }

    /**
     * Sets the stop-price hints from the entered price. On the buy side take-profit must be at
     * least minProfitPrice and stop-loss at most maxLossPrice; on the sell side take-profit must
     * be at most maxProfitPrice and stop-loss at least minLossPrice. An empty price leaves the
     * bare labels.
     */
    private void refreshPlPriceThreshold() {
        if (mBuySaleType == OrderSide.BUY) {
            if (Tools.isEmpty(mInputPrice.getText())) {
                mInputProfitPrice.setHint("止盈价");
                mInputLossPrice.setHint("止损价");
            } else {
                if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                    mInputProfitPrice.setHint("止盈价≥" + new Double(presenter.minProfitPrice(mInputPrice.getText())).intValue());
                    mInputLossPrice.setHint("止损价≤" + new Double(presenter.maxLossPrice(mInputPrice.getText())).intValue());
                } else {
                    mInputProfitPrice.setHint("止盈价≥" + Arith.getFormatDoubleString(presenter.minProfitPrice(mInputPrice.getText())));
                    mInputLossPrice.setHint("止损价≤" + Arith.getFormatDoubleString(presenter.maxLossPrice(mInputPrice.getText())));
                }
            }
        } else {
            if (Tools.isEmpty(mInputPrice.getText())) {
                mInputProfitPrice.setHint("止盈价");
                mInputLossPrice.setHint("止损价");
            } else {
                if (presenter.isIntegerPriceWare(mCurrentWareId)) {
                    mInputProfitPrice.setHint("止盈价≤" + new Double(presenter.maxProfitPrice(mInputPrice.getText())).intValue());
                    mInputLossPrice.setHint("止损价≥" + new Double(presenter.minLossPrice(mInputPrice.getText())).intValue());
                } else {
                    mInputProfitPrice.setHint("止盈价≤" + Arith.getFormatDoubleString(presenter.maxProfitPrice(mInputPrice.getText())));
                    mInputLossPrice.setHint("止损价≥" + Arith.getFormatDoubleString(presenter.minLossPrice(mInputPrice.getText())));
                }
            }
        }

        // Each range label takes the hint after its three-character prefix, so "止盈价≥3520" gives
        // "≥3520" while a bare "止盈价" gives "".
        if (mInputProfitPrice.getHint().length() <= 3) {
            tvProfitPriceRange.setText("");
        } else {
            tvProfitPriceRange.setText(mInputProfitPrice.getHint().substring(3));
        }

        if (mInputLossPrice.getHint().length() <= 3) {
            tvLossPriceRange.setText("");
        } else {
            tvLossPriceRange.setText(mInputLossPrice.getHint().substring(3));
        }
    }

    // endregion

    // region yewu logic
    private boolean checkMarketPriceAndAmount() {
        // The quote for the funds check is the first buy price on the buy side and the first sell
        // price on the sell side, the same quote placeOrder sends.
        String price;
        if (mBuySaleType == OrderSide.BUY) {
            price = presenter.getGoodsDetail().getBuyPrice1();
        } else {
            price = presenter.getGoodsDetail().getSalePrice1();
        }

        // Checks stop at the first failure, which shows its own toast or dialog. The order is:
        // empty amount, amount not positive, empty range while the range box is ticked, amount
        // above the open limit, amount above what funds allow at that quote.
        if (Tools.isEmpty(mInputAmount.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "请填写数量后提交");
            return false;
        } else if (Tools.parseInt(mInputAmount.getText()) <= 0) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "输入的数量不能为零");
            return false;
        } else if (cbTradeRange.isChecked() && Tools.isEmpty(editTradeRange.getText().toString())) { // 用户选择了最大价差后，如果价差为空返回
            showCustomToast(R.drawable.toast_alert_icon_trade, "请输入价差后提交");
            return false;
        } else if (presenter.exceedsOpenLimit(mInputAmount.getText())) {
            showNoTitleDialog(String.format(getContext().getString(R.string.trade_max_bid_amount_hht), "" + presenter.getGoodsDetail().getCustomerOpenLimit()));
            return false;
        } else if (Tools.parseInt(mInputAmount.getText(), 0) > presenter.getMaxAmount(price)) { // 检查输入商品数量
            showFundShortageDialog(R.string.trade_fund_shortage);
            return false;
        }
        return true;
    }

    /**
     * Checks, in order: empty price, price below 0.0001, price outside isPriceInSafeRange, then a
     * filled-in take-profit or stop-loss that fails validation against the price. After those come
     * empty or non-positive amount, amount above the open limit, and amount above what funds allow
     * at the entered price. Blank stop prices skip their checks.
     */
    private boolean checkLimitPriceAndAmount() {
        if (Tools.isEmpty(mInputPrice.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "请填写价格后提交");
            return false;
        } else if (Tools.parseDouble(mInputPrice.getText(), 0) < 0.0001) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "输入的价格不能为零");
            return false;
        } else if (!presenter.isPriceInSafeRange(mInputPrice.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "您输的价格不在安全范围内");
            return false;
        } else if (!Tools.isEmpty(mInputProfitPrice.getText())
                && !presenter.validateProfitPrice(mInputProfitPrice.getText(), mInputPrice.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "您输的止盈价不符合条件");
            return false;
        } else if (!Tools.isEmpty(mInputLossPrice.getText()) && !presenter.validateLossPrice(mInputLossPrice.getText(), mInputPrice.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "您输的止损价不符合条件");
            return false;
        } else if (Tools.isEmpty(mInputAmount.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "请填写数量后提交");
            return false;
        } else if (Tools.parseInt(mInputAmount.getText()) <= 0) {
            showCustomToast(R.drawable.toast_alert_icon_trade, "输入的数量不能为零");
            return false;
        } else if (presenter.exceedsOpenLimit(mInputAmount.getText())) {
            showNoTitleDialog(String.format(getContext().getString(R.string.trade_max_bid_amount_hht), "" + presenter.getGoodsDetail().getCustomerOpenLimit()));
            return false;
        } else if (Tools.parseInt(mInputAmount.getText(), 0) > presenter.getMaxAmount(mInputPrice.getText())) {
            showFundShortageDialog(R.string.trade_fund_shortage);
            return false;
        }
        return true;
    }

    /**
     * Builds the final confirmation from param: price, a market note for "OT01", amount, and the
     * take-profit and stop-loss above 0.001 for "OT11". It adds the presenter's reference deposit
     * and commission and an "OT11" validity note. Without a goods detail nothing is shown.
     */
    private void showTradeConfirmDialog(final HHTPlaceOrderParam param) {
        if (presenter.getGoodsDetail() == null) {
            return;
        }
        confirmDialog = new CommonMultiLinesDialog(getContext());
        String str1 = null;
        String str2 = null;
        if ("B".equals(param.buyOrSale)) {
            str1 = "买入价格";
            str2 = "买入数量";
        } else {
            str1 = "卖出价格";
            str2 = "卖出数量";
        }

        String price = Arith.getFormatDoubleString(param.price);
        if (presenter.isIntegerPriceWare(param.wareId)) {
            // Parses the price string; a NumberFormatException keeps the formatted text in place
            // of the integer.
            try {
                price = "" + new Double(param.price).intValue();
            } catch (NumberFormatException e) {
                // do nothing
            }
        }
        confirmDialog.setHeader(presenter.getGoodsDetail().getWareName());
        EnhancedSpannableStringBuilder priceStr = new EnhancedSpannableStringBuilder()
                .appendWithColor(str1 + "  ", getContext().getResources().getColor(2131558453))
                .appendWithColor(price, getContext().getResources().getColor(2131558445));
        confirmDialog.addLine(priceStr);

        if ("OT01".equals(param.exchType)) {
            EnhancedSpannableStringBuilder marketStr = new EnhancedSpannableStringBuilder()
                    .appendWithColorAndSize("以成交时市价为准 ", getContext().getResources().getColor(2131558458),
                            getContext().getResources().getDimensionPixelOffset(2131296264));
            confirmDialog.addLine(marketStr);
        }

        // The amount line shows the raw input text, while param.num carries the value from
        // presenter.calcOrderNum.
        EnhancedSpannableStringBuilder amountStr = new EnhancedSpannableStringBuilder()
                .appendWithColor(str2 + "  ", getContext().getResources().getColor(2131558453))
                .appendWithColor(mInputAmount.getText() + "手", getContext().getResources().getColor(2131558445));
        confirmDialog.addLine(amountStr);
        // 限价单，显示止盈止损
        if ("OT11".equals(param.exchType)) {
            if (!Tools.isEmpty(param.upPrice) && Tools.parseDouble(param.upPrice, 0) > 0.001) {
                price = Arith.getFormatDoubleString(param.upPrice);
                if (presenter.isIntegerPriceWare(param.wareId)) {
                    price = "" + new Double(param.upPrice).intValue();
                }
                EnhancedSpannableStringBuilder upStr = new EnhancedSpannableStringBuilder()
                        .appendWithColor("止盈价  ", getContext().getResources().getColor(2131558453))
                        .appendWithColor(price, getContext().getResources().getColor(2131558445));
                confirmDialog.addLine(upStr);
            }

            if (!Tools.isEmpty(param.downPrice) && Tools.parseDouble(param.downPrice, 0) > 0.001) {
                price = Arith.getFormatDoubleString(param.downPrice);
                if (presenter.isIntegerPriceWare(param.wareId)) {
                    price = "" + new Double(param.downPrice).intValue();
                }
                EnhancedSpannableStringBuilder downStr = new EnhancedSpannableStringBuilder()
                        .appendWithColor("止损价  ", getContext().getResources().getColor(2131558453))
                        .appendWithColor(price, getContext().getResources().getColor(2131558445));
                confirmDialog.addLine(downStr);
            }
        }

        EnhancedSpannableStringBuilder ddStr = new EnhancedSpannableStringBuilder()
                .appendWithColor("参考履约保证金  ", getContext().getResources().getColor(2131558453))
                .appendWithColor(presenter.calcDeposit(param.price, mInputAmount.getText()),
                        getContext().getResources().getColor(2131558445));
        confirmDialog.addLine(ddStr);
        EnhancedSpannableStringBuilder psStr = new EnhancedSpannableStringBuilder()
                .appendWithColor("参考手续费  ", getContext().getResources().getColor(2131558453))
                .appendWithColor(presenter.calcCommission(param.price, mInputAmount.getText()),
                        getContext().getResources().getColor(2131558445));
        confirmDialog.addLine(psStr);
        if ("OT11".equals(param.exchType)) {
            EnhancedSpannableStringBuilder bzdStr = new EnhancedSpannableStringBuilder()
                    .appendWithColorAndSize("友情提示：指价单当前交易日有效",
                            getContext().getResources().getColor(2131558450),
                            getContext().getResources().getDimensionPixelOffset(2131296264));
            confirmDialog.addLine(bzdStr);
        }
        confirmDialog.setCancelButton("取消", new View.OnClickListener() {
            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                Galaxy.doEvent("ACTION_CONFIRM_HHT", "取消");
                Monitor.dismissDialog(confirmDialog);
                Monitor.onViewClickEnd(null);
            }
        });
        // The confirm button reuses the order button's text and the side's colour, red for buy and
        // green for sell.
        int color = mBuySaleType == OrderSide.BUY ? R.color.trade_color_std_red : R.color.trade_color_std_green;
        Monitor.showDialog(confirmDialog.setConfirmButton(btnBuy.getText().toString(), color, new View.OnClickListener() {
            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                // Confirming closes the dialog, shows the loading dialog that placeOrderSuccess or
                // localHandleError closes, and submits param.
                Monitor.dismissDialog(confirmDialog);
                showLoadingDialog(getContext(), R.string.trade_place_order_ing, false);

                presenter.submitOrder(param);
                Galaxy.doEvent("ACTION_CONFIRM_HHT", btnBuy.getText().toString());
                Monitor.onViewClickEnd(null);
            }
        }).build());

        if (confirmDialog != null) {
            Window window = confirmDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin); // 添加动画
            Monitor.showDialog(confirmDialog);
        }
    }

    /**
     * Builds an HHTPlaceOrderParam and shows the confirmation; nothing is sent until the user
     * confirms there. While confirmDialog is showing, further taps return at once.
     */
    public void placeOrder() {

        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        Galaxy.doEvent("TRADE_ACTION_HHT", btnBuy.getText().toString());
        if (presenter.getGoodsDetail() == null) {
            showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_please_choose_goods);
            return;
        }
        HHTPlaceOrderParam param = new HHTPlaceOrderParam();
        param.partnerId = "hht";
        // The ware id comes from the loaded detail, not from mCurrentWareId.
        param.wareId = presenter.getGoodsDetail().getWareId();
        param.num = "" + presenter.calcOrderNum(mInputAmount.getText());
        // Each attempt gets a new client serial number built from the current firm id.
        param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
        if (mBuySaleType == OrderSide.BUY) {
            param.buyOrSale = "B";
        } else {
            param.buyOrSale = "S";
        }
        // The type test comes first, so only the matching mode's checks run. A failing check has
        // already shown its message, and nothing more happens.
        if (currentType == 1 && checkLimitPriceAndAmount()) {
            //限价单
            param.price = mInputPrice.getText();
            param.exchType = "OT11";
            // Limit orders send the entered price, "OT11", a range of 0 and the take-profit and
            // stop-loss text, which may be empty.
            param.tradeRange = 0; // 限价没有最大价差
            param.upPrice = mInputProfitPrice.getText();
            param.downPrice = mInputLossPrice.getText();

            showTradeConfirmDialog(param);
        } else if (currentType == 0 && checkMarketPriceAndAmount()) {
            //市价单
            if (mBuySaleType == OrderSide.BUY) {
                // Market orders send the current first buy or sell quote as the price, the same
                // quote checkMarketPriceAndAmount used.
                param.price = presenter.getGoodsDetail().getBuyPrice1();
            } else {
                param.price = presenter.getGoodsDetail().getSalePrice1();
            }
            param.exchType = "OT01";

            // The range is 0 unless its box is ticked; then the field is parsed as an int, with 0
            // for text that does not parse.
            if (!cbTradeRange.isChecked()) {
                param.tradeRange = 0;
            } else {
                param.tradeRange = Tools.parseInt(editTradeRange.getText().toString(), 0);
            }

            showTradeConfirmDialog(param);
        }
    }

    @Override
    public void placeOrderSuccess() {
        // Limit orders report "委托成功" and market orders "提交成功". The amount is saved for next time,
        // and 500 ms later the pending list and goods detail are queried again.
        dismissLoadingDialog();
        if (currentType == 1) // 市价，提交成功；限价，委托成功
        {
            showCustomToast(R.drawable.toast_done_icon_trade, "委托成功");
        } else {
            showCustomToast(R.drawable.toast_done_icon_trade, "提交成功");
        }

        saveBuySellAmount();
        // The no-argument Handler posts to the looper of the thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.queryEntrustList(mCurrentPartnerId);
                presenter.queryGoodsDetail(mCurrentPartnerId, mCurrentWareId);
            }
        }, 500);

    }

    @Override
    public void cancelOrderSuccess() {
        // Closes the loading dialog and any open confirmation. The row itself is removed through
        // the slide path in cancelOrder's dismiss listener.
        dismissLoadingDialog();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            Monitor.dismissDialog(confirmDialog);
        }
        showCustomToast(R.drawable.toast_done_icon_trade, "指价单撤销成功");
    }

    /**
     * Flies the range part of the hint from the middle of the input to its label. A temporary
     * TextView is added to tradeLayout over the input, moved horizontally for 500 ms, and removed
     * once the label shows the same text. Example: input at x 100, width 200, label at x 400, text
     * width 60. The copy starts at 100 + 100 - 30 = 170, xDif is 400 - 100 - 100 = 200, and it
     * moves 200 + 30 = 230, ending at 400.
     */
    private void showPlPriceRangeAnimaton(final TradeBuySaleInputView target, final TextView tvRange) {
        String hintRange = target.getHint();
        if (!Tools.isEmpty(hintRange) && hintRange.length() > 3) {
            hintRange = hintRange.substring(3);
        } else {
            hintRange = "";
        }
        Paint paint = new Paint();
        paint.setTextSize(getContext().getResources().getDimensionPixelSize(2131296261));

        float hintWidth = paint.measureText(hintRange);
        // Text wider than the input is clamped to the input's width.
        if (hintWidth >= target.getWidth()) {
            hintWidth = target.getWidth();
        }

        int[] targetLocation = new int[2];
        int[] senderLocation = new int[2];
        int[] rootLayoutLocation = new int[2];
        target.getLocationOnScreen(targetLocation);
        tvRange.getLocationOnScreen(senderLocation);
        tradeLayout.getLocationOnScreen(rootLayoutLocation);

        FragmentActivity activity = getActivity();
        final TextView tvAnim = new TextView(activity);
        int height = target.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) hintWidth, height);
        // The top margin is the input's screen y minus tradeLayout's, since margins are measured
        // inside tradeLayout.
        params.setMargins(targetLocation[0] + target.getWidth() / 2 - (int) hintWidth / 2, targetLocation[1] - rootLayoutLocation[1], 0, 0);
        params.gravity = Gravity.TOP;
        tvAnim.setLayoutParams(params);
        tvAnim.setText(hintRange);
        tvAnim.setGravity(Gravity.CENTER);
        tvAnim.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvAnim.setTextColor(getContext().getResources().getColor(2131558450));
        tradeLayout.addView(tvAnim);

        int xDif = senderLocation[0] - targetLocation[0] - target.getWidth() / 2;
        TranslateAnimation tranTextAnim = new TranslateAnimation(0, xDif + (int) hintWidth / 2, 0, 0);
        tranTextAnim.setDuration(500);
        tranTextAnim.setFillAfter(true);
        tranTextAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvRange.setVisibility(View.VISIBLE);
                tvRange.setText(tvAnim.getText());
                tradeLayout.removeView(tvAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvAnim.startAnimation(tranTextAnim);
    }

    /**
     * Returns early when the fragment is detached. Otherwise it fills the dialog with a string
     * resource for the plain button, the transfer label and the given message.
     */
    protected void showFundShortageDialog(int messageId) {
        if (getActivity() == null) {
            return;
        }
        showFundShortageDialog(getContext().getResources().getString(2131230873),
                getContext().getResources().getString(R.string.trade_transfer_now),
                getContext().getResources().getString(messageId));
    }

    /**
     * Replaces any open mDialog. The first label goes on the builder's positive button with no
     * action, and the second on its negative button, which opens the transfer page.
     */
    protected void showFundShortageDialog(String negativeBtnLabel, String positiveBtnLabel, String message) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(negativeBtnLabel, null);
        builder.setNegativeButton(positiveBtnLabel, new DialogInterface.OnClickListener() {
            @TransformedDCSDK
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Monitor.onDialogClick(dialog, which);
                changeToTransfer();
                Monitor.onDialogClickEnd(null, 0);
            }

        });
        if (mDialog != null && mDialog.isShowing()) {
            Monitor.dismissDialog(mDialog);
        }
        mDialog = builder.create();
        Monitor.showDialog(mDialog);
    }

    @Override
    public OrderSide getBuySaleType() {
        return mBuySaleType;
    }

    @Override
    public int getCurrentType() {
        return currentType;
    }

    // 使用插件自身的资源和布局加载器
    @Override
    public Context getContext() {
        // A new wrapper around getActivity() is built on every call. Only getResources and the
        // layout inflater service are redirected to AppContextHolder's context; other system
        // services still come from the activity.
        return new ContextWrapper(getActivity()) {
            @Override
            public Resources getResources() {
                return AppContextHolder.getInstance().getContext().getResources();
            }

            @Override
            public Object getSystemService(String name) {
                return Context.LAYOUT_INFLATER_SERVICE.equals(name)
                        ? AppContextHolder.getInstance().getContext().getSystemService(name)
                        : super.getSystemService(name);
            }
        };
    }

    /**
     * Shows the message with a single acknowledge button from a string resource.
     */
    private void showNoTitleDialog(String message) {

        Monitor.showDialog(new CustomAlertDialog.Builder(getContext()).setMessage(message)
                .setPositiveButton(getContext().getResources().getString(R.string.trade_i_know), null).create());
    }

    private void showOutTradeRangeAlert() {
        showAlertDialog("", mBuySaleType == OrderSide.BUY
                ? "成交价和下单买入价差价最大值为" + presenter.getGoodsDetail().getMaxTradeRange()
                : "成交价和下单卖出价差价最大值为" + presenter.getGoodsDetail().getMaxTradeRange(),
                "确定", new DialogInterface.OnClickListener() {
                    @TransformedDCSDK
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Monitor.onDialogClick(dialog, which);
                        editTradeRange.setText(presenter.getGoodsDetail().getMaxTradeRange());
                        Monitor.onDialogClickEnd(null, 0);
                    }
                }, "", null, false, false);
    }

    /**
     * Does nothing while another mDialog is open or when goods is null.
     */
    protected void showChooseGoodsDialog(final List<Goods> goods) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (goods == null) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_listview_trade, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_goods);
        lv.setAdapter(new GoodsAdapter(getContext(), goods));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TransformedDCSDK
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Monitor.onItemClick(parent, view, position, id)) {
                    Monitor.onItemClickEnd(null, null, 0, 0L);
                    return;
                }
                Monitor.dismissDialog(mDialog);
                Goods item = goods.get(position);
                // An unsupported ware opens the app update page instead of being selected.
                if (!isCommoditySupported(item)) {
                    ServiceHub.getUIBusService().openUri("ntesfa://gotoupdate", null);
                    Monitor.onItemClickEnd(null, null, 0, 0L);
                    return;
                }

                btnChooseProduct.setText(item.getGoodsName());
                // Clears every input and resets the boxes and the trade-range tag, so nothing
                // typed for the old ware carries over. handleQueryOneProductSuccess sets the
                // amount hint again once the new detail arrives.
                mInputAmount.setText("");
                mInputAmount.setHint("数量(1手为" + presenter.getLotSize() + WareCatalog.unitOf(presenter.getUnitCode()) + ")");
                mInputPrice.clearInputFocus();
                mInputPrice.setText("");
                mInputProfitPrice.setText("");
                mInputLossPrice.setText("");
                editTradeRange.setTag(false);
                cbProfitPrice.setChecked(true);
                cbLossPrice.setChecked(true);
                mInputProfitPrice.setTotalEnable(true);
                mInputLossPrice.setTotalEnable(true);

                DefaultProductManager.getInstance().saveDefaultProduct(new TradeDefaultProduct(mCurrentPartnerId, item.getGoodsId(), item.getGoodsName()));
                Galaxy.doEvent("TRADE_SELECT_PRODUCT", item.getGoodsName());

                // Switches the current ware, drops the presenter's goods cache, and requests the
                // new detail, pending orders and prices; the chart, if present, is pointed at the
                // new ware.
                mCurrentWareId = item.getGoodsId();
                mCurrentWareName = item.getGoodsName();
                presenter.clearGoodsCache();
                showTransparentLoadingDialog(getContext(), true);
                presenter.queryGoodsDetail(mCurrentPartnerId, mCurrentWareId);
                presenter.queryEntrustList(mCurrentPartnerId);
                presenter.queryRealTimePrice(mCurrentPartnerId, mCurrentWareId);
                if (chartThumbnailView != null) {
                    chartThumbnailView.init(mCurrentPartnerId, mCurrentWareId);
                }
                Monitor.onItemClickEnd(null, null, 0, 0L);
            }
        });
        mDialog = new CustomAlertDialog.Builder(getContext())
                .setTitle(R.string.trade_choose_goods).setView(view).create();
        // The title feature is requested before setContentView, which Android requires for window
        // features.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);

        mDialog.setContentView(view);
        Monitor.showDialog(mDialog);
    }

    @Override
    public void showDialogWithUrl(String negativeBtnLabel, String positiveBtnLabel, String message, final String url,
            final Bundle bundle) {
        // Does nothing unless checkState() passes. It replaces any open mDialog and then fires the
        // "show" event.
        if (checkState()) {
            CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext()).setMessage(message).setPositiveButton(
                    negativeBtnLabel, new DialogInterface.OnClickListener() {
                        @TransformedDCSDK
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Monitor.onDialogClick(dialog, which);
                            doDialogGalaxyEvent(bundle, "dialog_cancel_galaxy_item");
                            Monitor.onDialogClickEnd(null, 0);
                        }
                    }).setNegativeButton(positiveBtnLabel, new DialogInterface.OnClickListener() {
                        @TransformedDCSDK
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Monitor.onDialogClick(dialog, which);
                            if (!Tools.isEmpty(url)) {
                                ServiceHub.getUIBusService().openUri(url, bundle);
                            }
                            doDialogGalaxyEvent(bundle, "dialog_confirm_galaxy_item");
                            Monitor.onDialogClickEnd(null, 0);
                        }
                    });

            if (mDialog != null && mDialog.isShowing()) {
                Monitor.dismissDialog(mDialog);
            }
            mDialog = builder.create();
            Monitor.showDialog(mDialog);
            doDialogGalaxyEvent(bundle, "dialog_show_galaxy_item");
        }
    }

    /**
     * 弹窗打点
     */
    private void doDialogGalaxyEvent(Bundle bundle, String key) {
        // Fires nothing without a bundle, an event name under "dialog_galaxy_event" or a key. For
        // a known key, it fires the event with the label stored under that key if one is set;
        // "dialog_cancel_galaxy_item" holding "取消" fires the event name with "取消". Unknown keys do
        // nothing.
        if (bundle == null || TextUtils.isEmpty(bundle.getString("dialog_galaxy_event")) || TextUtils.isEmpty(key)) {
            return;
        }
        switch (key) {
            case "dialog_cancel_galaxy_item":
                if (!TextUtils.isEmpty(bundle.getString("dialog_cancel_galaxy_item"))) {
                    Galaxy.doEvent(bundle.getString("dialog_galaxy_event"), bundle.getString("dialog_cancel_galaxy_item"));
                }
                break;
            case "dialog_confirm_galaxy_item":
                if (!TextUtils.isEmpty(bundle.getString("dialog_confirm_galaxy_item"))) {
                    Galaxy.doEvent(bundle.getString("dialog_galaxy_event"), bundle.getString("dialog_confirm_galaxy_item"));
                }
                break;
            case "dialog_show_galaxy_item":
                if (!TextUtils.isEmpty(bundle.getString("dialog_show_galaxy_item"))) {
                    Galaxy.doEvent(bundle.getString("dialog_galaxy_event"), bundle.getString("dialog_show_galaxy_item"));
                }
                break;
            default:
        }
    }

    @Override
    public void onRecieveAvailableFundPush() {

    }

    @Override
    public void onRecieveOrderPush(OrderPushModel model) {

    }

    @Override
    public void onRecievePricePush() {
        // A price push redraws the same two areas as a polling reply, unless the fragment is
        // detached.
        if (getActivity() == null) {
            return;
        }
        afterGetRealtimePrice();
    }

    @Override
    public void showOperationPosition(String str) {
        // Empty text hides the warning line; otherwise the line is shown with the text.
        if (Tools.isEmpty(str)) {
            tvOperationPosition.setVisibility(View.GONE);
        } else {
            tvOperationPosition.setVisibility(View.VISIBLE);
            tvOperationPosition.setText(str);
        }
    }

    @Override
    public void updateRefreshTime() {
        // Stores the current time in milliseconds in the default preferences under
        // "refresh_time_trade_buy_hht".
        Long time = System.currentTimeMillis();
        prefs.edit().putLong("refresh_time_trade_buy_hht", time).apply();
    }

    /**
     * Joins partner, side letter and ware id with "-": on the sell side the key is "hht-S-"
     * followed by the ware id.
     */
    private String createBuySellAmountKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(mCurrentPartnerId).append("-");
        if (mBuySaleType == OrderSide.BUY) { //买入
            sb.append("B").append("-");
        } else {
            sb.append("S").append("-");
        }
        sb.append(mCurrentWareId);
        return sb.toString();
    }

    //保存用户最近一次输入的数量
    public void saveBuySellAmount() {
        // Stores the amount text as typed under the partner-side-ware key. placeOrderSuccess calls
        // it, and handleQueryOneProductSuccess reads it back capped to the current maximum.
        TradePreference.getInstance().putValue(createBuySellAmountKey(), mInputAmount.getText());
    }

    //---------------------------------------------- private function ---------------

    /**
     * 新手引导
     */
    public void userGuide() {
        // Hands the activity's root view, the side and mLocalHandler to
        // UserGuideHelper.dispatchGuide. It needs an attached activity, which
        // handleQueryOneProductSuccess checks before calling.
        UserGuideHelper userGuideHelper = new UserGuideHelper();
        userGuideHelper.dispatchGuide(getActivity(), mCurrentPartnerId, getActivity().getWindow().getDecorView().getRootView(), mBuySaleType,
                mLocalHandler);
    }
}
