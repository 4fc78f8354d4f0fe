/*
 * Runs the buy or sell order screen for partner "njs" as a lazily loaded fragment: a product
 * picker, price and amount inputs, an order-type popup, a quote list, an optional chart thumbnail,
 * and lists of today's entrust and condition orders. BuySellPresenter2 fetches and holds the data,
 * and calls back through the BuySellView methods here, which then refresh views from the
 * presenter's shared lists and current product. onCreateView inflates the root once and calls
 * lazyLoad, which binds views, sets listeners and builds the presenter in init only on the first
 * visible load; later visible loads only reload data. Cancelling a row is guarded by a
 * position/view pair per list, taken when a cancel starts, released on failure or dismissal, and
 * used by the list's slide-finished callback to drop the row. Placing an order runs placeOrder's
 * checks, then shows a TradeConfirmDialog built from a TradeConfirmBO.
 */
package com.netease.plugintrade.trade.buysell.buysellview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.evvilix.publicservice.EventWatcherService;
import com.netease.plugin.charts.interfaces.IChartThumbnail;
import com.netease.plugin.charts.service.ChartsService;
import com.netease.plugin.datacollection.service.DataCollectionCustomService;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.NetworkObserverUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomScrollListView;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.SlideTab;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.base.PluginLazyLoadBaseFragment;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.util.OrderSide;
import com.netease.plugintrade.util.EntranceTracker;
import com.netease.plugintrade.util.TradeConfirmDialog;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.LoginSession;
import com.netease.plugintrade.util.UserGuideHelper;
import com.netease.plugintrade.model.BuySaleTopInfo;
import com.netease.plugintrade.model.OrderPushModel;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeConfirmBO;
import com.netease.plugintrade.model.TradeDefaultProduct;
import com.netease.plugintrade.model.TradeQueryAllProduct;
import com.netease.plugintrade.model.TradeQueryDelegate;
import com.netease.plugintrade.model.TradeQueryDetailCondition;
import com.netease.plugintrade.model.TradeQueryHistoryCondition;
import com.netease.plugintrade.model.TradeQueryOneProduct;
import com.netease.plugintrade.trade.adapter.ConditionOrderAdapter;
import com.netease.plugintrade.trade.adapter.DelegateAdapter;
import com.netease.plugintrade.trade.buysell.picker.ProductAdapter;
import com.netease.plugintrade.trade.buysell.picker.RealTimePriceAdapter;
import com.netease.plugintrade.trade.buysell.ordertype.BuySellPresenter2;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.FrameworkHelper;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.AmountQuickInput;
import com.netease.plugintrade.trade.view.CommonMultiLinesDialog;
import com.netease.plugintrade.trade.view.NoFocusingScrollView;
import com.netease.plugintrade.trade.view.SlideCutListView;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.TradeInputPopView;
import com.netease.plugintrade.trade.view.input.PriceInputStrategy;
import com.netease.plugintrade.trade.view.input.SimpleCountWatcher;
import com.netease.plugintrade.trade.view.BuySellChoosePopup;
import com.evvilix.plugin.trade.R;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description: 买入卖出界面
 */
public class NJSBuySellView extends PluginLazyLoadBaseFragment implements View.OnClickListener, NetworkObserverUtil.NetworkListener, BuySellView, BuySellChoosePopup.TypeSelectListener {

    /**
     * Positions of the tabs in slideTab; onTabSelected compares only against ENTRUST_ORDER_TAB, so
     * position 0 shows the entrust list and any other position shows the condition list.
     */
    private static final int CONDITION_ORDER_TAB = 1;
    private static final int ENTRUST_ORDER_TAB = 0;
    /**
     * Every posting of refreshRunnable uses this delay, so the quote request runs 300 ms after a
     * lazy load, a resume or a pull-to-refresh.
     */
    private static final int REFRESH_DELAY_TIME = 300;/*点击小按钮后多久后真正刷新请求*/

    /*presenter*/
    private BuySellPresenter2 presenter;

    /*元素*/
    protected FrameLayout tradeLayout;
    /**
     * Pull-to-refresh container; each presenter success callback calls finishRefresh on it, so a
     * pull stays open until a response arrives.
     */
    protected RefreshView refreshView;
    private NoFocusingScrollView scrollView;

    /*买入卖出币种选择*/
    protected Button btnChooseProduct;
    private TextView tvMarketInfo;/*市场信息模块*/
    private LinearLayout mContainer;

    /*买入卖出信息*/
    private CheckBox mCheckCondition;
    protected Button btnBuy;
    protected TradeBuySaleInputView mInputPrice;
    protected TradeBuySaleInputView mInputAmount;
    protected TradeInputPopView popPrice;
    private TradeInputPopView popConditionPrice;
    /**
     * The quote list; an item click animates its price into the price input only when the
     * presenter's top-info list holds exactly 10 entries.
     */
    protected CustomScrollListView lvRealTimePrice;/*buysell5页*/

    protected TextView animText;
    protected TextView tvItmePrice;
    private SlideTab slideTab;
    protected SharedPreferences prefs;
    protected AnimatorSet mAnimatorPrice;
    protected DelegateAdapter mEntrustListAdapter;
    protected SlideCutListView lvEntrust;
    private ConditionOrderAdapter mConditionListAdapter;
    protected SlideCutListView lvCondition;
    protected EmptyView emptyViewEnstrust;
    protected EmptyView emptyViewCondition;

    protected TextView tvReferenceALert;
    /**
     * Screen positions of the tapped quote price and of the price input, filled by
     * showChoosePriceAnimation to compute where the flying price text starts.
     */
    protected int[] locationStart;
    protected int[] locationStop;

    private BuySellChoosePopup buySellTypeChoosePop;
    private TextView btnChooseType;
    protected RealTimePriceAdapter mRealTimePriceAdapter;
    private LinearLayout llCondition;
    private EditText mEditCondition;
    private TextView mPriceRangeTextView;

    private TextView mAmountHintTextView;

    private IChartThumbnail chartThumbnailView;

    /*需要重用的控件*/
    protected View rootView;

    /*对话框*/
    protected Dialog mDialog;
    protected Dialog confirmDialog;

    /*默认数据*/
    protected String mCurrentPartnerId = "njs";
    /**
     * Field initializers run in declaration order, so mCurrentPartnerId must stay above this line;
     * the starting ware id is later replaced by initChooseProductView or by a pick in the goods
     * dialog.
     */
    protected String mCurrentWareId = DefaultProductManager.getInstance().getWareId2(mCurrentPartnerId);
    /**
     * Set in onCreateView from the "BuySaleType" argument, or BUY when the fragment has no
     * arguments; it picks button text, colors, market price side and the saved-amount key.
     */
    protected OrderSide mBuySaleType;
    protected EventWatcherService eventWatcher = ServiceHub.getEventWatcherService();
    /*handler*/
    protected Handler mLocalHandler = new Handler();
    private AmountQuickInput amountQuickInputView;
    private Button mBtnAllamount;

    /*从TradeBO带入的价格和数量*/
    protected String tradeBOPrice;
    protected int tradeBOamount;

    /*标志位*/
    protected boolean isShowUserGuide = true;
    /**
     * True while the confirm dialog for cancelling an entrust order is up; each of its outcomes
     * sets it back to false.
     */
    protected boolean isCancelOrderEnstrust = false;

    /**
     * Selected order type: 0 is a limit order, 1 a market-price order and 2 a condition order, as
     * onTypeSelect handles them; placeOrder and the quote-click handler branch on it.
     */
    private int currentType = 0;

    private ChartsService chartsService = null;

    /*滑动取消重用的标志位*/
    private View cancelItemViewEntrust = null;
    private int cancelItemPositionEntrust = -1;
    private View cancelItemViewCondition = null;
    private int cancelItemPositionCondition = -1;
    /**
     * Shared by both cancel confirm dialogs so their dismiss handlers can tell a dismissal caused
     * by the OK button, which keeps the guard until the request answers, from any other dismissal,
     * which releases it.
     */
    private boolean clickOkButton = false;

    /*价格动画中的TextView队列*/
    private LinkedList<TextView> queue = new LinkedList<>();
    /**
     * Set to true once refreshMaxMinValue has applied the price range, and set back to false when
     * another product is picked.
     */
    private boolean isSetMaxMinValue = false;

    /**
     * Presenter callback after real-time prices load; the getActivity check drops responses that
     * arrive after the fragment has been detached.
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
     * 获取实时价格后的处理工作
     */
    private void afterGetRealtimePrice() {
        refreshPriceInfo();
        refreshMarketinfo();
        if (presenter.getCurrentProduct().getSETPRICE() != null) {
            mRealTimePriceAdapter.setReferencePrice(Float.valueOf(presenter.getCurrentProduct().getSETPRICE()));
        }
        mRealTimePriceAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter callback for today's entrust orders; the adapter already wraps the presenter's
     * list, so only the footer and a redraw are handled here.
     */
    @Override
    public void handleEntrustTodaySuccess() {
        if (getActivity() == null) {
            return;
        }
        dismissTransparentLoadingDialog();
        refreshView.finishRefresh();
        // The empty footer is removed first and re-added only for an empty list, so it never
        // appears twice and vanishes once rows arrive.
        lvEntrust.removeFooterView(emptyViewEnstrust);
        if (presenter.getEntrustList().size() == 0) {
            lvEntrust.addFooterView(emptyViewEnstrust);
        }
        mEntrustListAdapter.notifyDataSetChanged();
    }

    /**
     * Binds the order-entry subtree passed in from bindViews. Both inputs get their input
     * strategies here; refreshMaxMinValue later casts the price input's strategy to
     * PriceInputStrategy, so the price input must keep that strategy type.
     */
    protected void bindContentViews(View view) {
        lvRealTimePrice = (CustomScrollListView) view.findViewById(R.id.lv_buy_sell);
        btnBuy = (Button) view.findViewById(R.id.btn_buy);/*买入卖出button*/
        mInputPrice = (TradeBuySaleInputView) view.findViewById(R.id.input_price);
        mInputAmount = (TradeBuySaleInputView) view.findViewById(R.id.input_amount);
        popPrice = (TradeInputPopView) view.findViewById(R.id.pop_price);
        popConditionPrice = (TradeInputPopView) view.findViewById(R.id.pop_condition_price);

        /*数量输入栏控制类*/
        SimpleCountWatcher simpleCountWatcher = new SimpleCountWatcher(mInputAmount);
        mInputAmount.setInputViewStrategy(simpleCountWatcher);
        /*价格输入栏控制类*/
        PriceInputStrategy priceInputStrategy = new PriceInputStrategy(mInputPrice);
        mInputPrice.setInputViewStrategy(priceInputStrategy);

        btnChooseType = (TextView) view.findViewById(R.id.btn_choose_type);/*委托类型选择按钮*/
        llCondition = (LinearLayout) view.findViewById(R.id.ll_condition);
        mCheckCondition = (CheckBox) view.findViewById(R.id.cb_condition);
        mEditCondition = (EditText) view.findViewById(R.id.edit_condition_price);
        tvReferenceALert = (TextView) view.findViewById(R.id.tv_reference_price_text);
        mPriceRangeTextView = (TextView) view.findViewById(R.id.tv_price_range_text);
        mAmountHintTextView = (TextView) view.findViewById(R.id.tv_max_amount_text);

        mInputPrice.showDividers();
        mInputAmount.showDividers();
    }

    /**
     * Binds every view of the page once, on the first visible load; it calls bindContentViews for
     * the order-entry area and sets which quick-amount control is shown. A null charts service
     * leaves the thumbnail container empty.
     */
    protected void bindViews(View view) {
        chartsService = ServiceHub.getChartsService();
        if (chartsService != null) {
            chartThumbnailView = chartsService.getTradeChartThumbnailView(getActivity(), mCurrentPartnerId, mCurrentWareId);
        }
        mContainer = (LinearLayout) view.findViewById(R.id.layout_container);
        // The container is cleared before the thumbnail is added, so it never holds more than one
        // chart view.
        mContainer.removeAllViews();
        if (chartThumbnailView != null) {
            mContainer.addView(chartThumbnailView);
        }

        /*买入卖出币种选择*/
        btnChooseProduct = (Button) view.findViewById(R.id.btn_choose_goods);/*选择币种按钮*/
        tvMarketInfo = (TextView) view.findViewById(R.id.tv_market);/*市场信息按钮*/

        /*下滚条*/
        scrollView = (NoFocusingScrollView) view.findViewById(R.id.sv_more);
        // The scroll view is focusable and takes focus on each touch, while returning false lets
        // the touch still scroll. Focus therefore leaves the text inputs whenever the user touches
        // the page, which fires their focus-lost handlers, such as the condition price clamping.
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
        refreshView = (RefreshView) view.findViewById(R.id.refresh_view);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);
        slideTab = (SlideTab) view.findViewById(R.id.orders_tab);/*委托单条目切换*/

        /*刷新时间*/
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Long refresh_time = prefs.getLong("refresh_time_trade_buy", 0);

        /*买入卖出委托*/
        lvEntrust = (SlideCutListView) view.findViewById(R.id.lv_bottom);
        tradeLayout = (FrameLayout) view.findViewById(R.id.trade_layout);
        /*买入卖出信息*/
        bindContentViews(view.findViewById(R.id.layout_top));
        // Two empty-state views used as list footers, one for each order list, shown only while
        // the matching list is empty.
        emptyViewEnstrust = new EmptyView(getContext());
        emptyViewCondition = new EmptyView(getContext());
        emptyViewEnstrust.getTextView().setText(getContext().getString(R.string.trade_empty_entrust));
        emptyViewEnstrust.setImageView(R.drawable.empty_deal_order);
        emptyViewEnstrust.setLayoutBgColor(2131558437);
        emptyViewEnstrust.setButtonVisibility(View.GONE);
        emptyViewCondition.getTextView().setText(getContext().getString(R.string.trade_empty_condition_order));
        emptyViewCondition.setImageView(R.drawable.empty_deal_order);
        emptyViewCondition.setLayoutBgColor(2131558437);
        emptyViewCondition.setButtonVisibility(View.GONE);

        lvCondition = (SlideCutListView) view.findViewById(R.id.lv_bottom_condition);
        // Before KitKat a ListView footer has to be added before setAdapter, which init calls
        // later, so on those releases the empty views are attached here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            lvEntrust.addFooterView(emptyViewEnstrust);
            lvCondition.addFooterView(emptyViewCondition);
        }

        mBtnAllamount = (Button) rootView.findViewById(R.id.btn_allamount);
        amountQuickInputView = (AmountQuickInput) view.findViewById(R.id.quick_input_amount);
        // Position-area type 1 shows the quick-percentage row, 2 shows the all-amount button, 3
        // hides both; any other value leaves the visibility set by the layout.
        if (TradePreference.getInstance().getShowPositionAreaType() == 1) {
            amountQuickInputView.setVisibility(View.VISIBLE);
            mBtnAllamount.setVisibility(View.GONE);
        } else if (TradePreference.getInstance().getShowPositionAreaType() == 3) {
            amountQuickInputView.setVisibility(View.GONE);
            mBtnAllamount.setVisibility(View.GONE);
        } else if (TradePreference.getInstance().getShowPositionAreaType() == 2) {
            amountQuickInputView.setVisibility(View.GONE);
            mBtnAllamount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @TransformedDCSDK
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and set up once and reused whenever the fragment's view is
        // rebuilt; later calls skip straight to detaching and returning it.
        super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_buysell_njs, container, false);
            Bundle bundle = getArguments();
            if (bundle == null) {
                mBuySaleType = OrderSide.BUY;
            } else {
                mBuySaleType = (OrderSide) bundle.getSerializable("BuySaleType");
            }
            /*页面创建*/
            isPrepared = true;
            lazyLoad();
            /*数据采集页面别名*/
            DataCollectionCustomService service = (DataCollectionCustomService) FrameworkHelper.getService(DataCollectionCustomService.class.getName());
            if (service != null) {
                service.setPageAlias(this, mBuySaleType.toString(), false);
            }
        }
        // A view can have only one parent, so the cached root is detached from its old container
        // before it is returned for the new one.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // The root is returned through Monitor.onFragmentViewCreated instead of directly.
        return Monitor.onFragmentViewCreated(rootView, this,
                "com.netease.plugintrade.trade.buysell.buysellview.NJSBuySellView", null, null, null);
    }

    /**
     * 执行懒加载
     */
    @Override
    protected void lazyLoad() {
        // Runs on revisits only: when the page has loaded before and is visible again, it re-reads
        // the product choice, shows the loading overlay, posts a quote request, restarts polling
        // and reloads trade data. On the first load mHasLoadedOnce is still false, so this block
        // is skipped and the block below runs instead.
        if (mHasLoadedOnce && isVisible) {
            initChooseProductView();/*加载页面数据*/
            showTransparentLoadingDialog(getContext(), true);
            mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
            presenter.startPolling();/*刷新实时价格*/
            presenter.loadTradeData();
            if (chartThumbnailView != null) {
                chartThumbnailView.init(mCurrentPartnerId, mCurrentWareId);
            }
            mContainer.setVisibility(TradePreference.getInstance().isChartThumbnailStatus() ? View.VISIBLE : View.GONE);
        }
        if (!isPrepared || !isVisible || mHasLoadedOnce) {/*只加载一次*/
            return;
        }
        // Order matters: views must be bound before listeners are attached, and init builds the
        // presenter and adapters that initPartnerUI and the loading calls below need.
        // mHasLoadedOnce is set only after all of it, so the first visible load happens once.
        bindViews(rootView);/*绑定控件*/
        setListener();/*设置监听器*/
        init();
        mHasLoadedOnce = true;

        /*加载页面数据*/
        initChooseProductView();
        showTransparentLoadingDialog(getContext(), true);
        mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
        presenter.startPolling();/*刷新实时价格*/
        presenter.loadTradeData();
        if (chartThumbnailView != null) {
            chartThumbnailView.init(mCurrentPartnerId, mCurrentWareId);
        }
        mContainer.setVisibility(TradePreference.getInstance().isChartThumbnailStatus() ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates the presenter and the list adapters. The adapters are given the presenter's own
     * lists, so a presenter change shows once notifyDataSetChanged is called; initPartnerUI runs
     * last because it needs the presenter and the bound views.
     */
    protected void init() {
        presenter = new BuySellPresenter2(getContext());
        presenter.setView(this);
        mEntrustListAdapter = new DelegateAdapter(getContext(), presenter.getEntrustList(), new DelegateAdapter.DelegateCancelListener() {

            @Override
            public void onCancelClick(int position, View view) {
                // A cancel starts only when no entrust cancel is pending; a tap on another row
                // meanwhile is ignored until the guard is released.
                if (null == cancelItemViewEntrust && cancelItemPositionEntrust == -1) {
                    cancelItemPositionEntrust = position;
                    cancelItemViewEntrust = view;
                    eventWatcher.addEvent("ACTION_CANCEL", "ACTION_CANCEL");
                    Galaxy.doEvent("CANCEL_DELEGATE", mCurrentPartnerId);
                    cancelOrder(position);
                }
            }
        }, new DelegateAdapter.BailMoneyListener() {
            @Override
            public void onBailMoneyClick(double bailMoney, double bailMoneyCal, double originRate) {
                // A computed margin under 0.01 counts as none. Otherwise the formula is shown only
                // when the held margin exceeds the computed one, with the rate as a whole percent:
                // originRate 0.08 gives (int)(8.0…) = 8, shown as "8%". An equal or smaller held
                // margin shows nothing.
                if (bailMoneyCal < 0.01) {
                    showNoTitleDialog("您有反向持仓，且当前委托数量≤反向持仓数量，所以不扣保证金");
                } else if (Double.compare(bailMoney, bailMoneyCal) > 0) {
                    String info = "您有反向持仓，预扣保证金=委托价格* （委托数量-反向持仓数量）*" + (int) (originRate * 100) + "%";
                    showNoTitleDialog(info);
                }
            }
        });
        lvEntrust.setAdapter(mEntrustListAdapter);
        mConditionListAdapter = new ConditionOrderAdapter(getContext(), presenter.getConditionList(), new ConditionOrderAdapter.ConditionOrderCancelListener() {
            @Override
            public void onClick(View view, int position, String serialNo, String wareId, String condition) {
                char type;
                try {
                    // The first character of the condition code picks the action; a null or empty
                    // code throws and the click is silently ignored.
                    type = condition.toCharArray()[0];
                } catch (Exception e) {
                    return;
                }
                switch (type) {
                    // Codes 'B', 'C' and 'D' fetch the order's detail, answered through
                    // onQueryConditionSucccess; code 'A' opens the cancel dialog, but only while
                    // no condition cancel is pending.
                    case 'B':
                    case 'C':
                    case 'D':
                        showLoadingDialog(getContext(), R.string.trade_refresh_limit_order_detail_ing);
                        presenter.queryConditionDetail(mCurrentPartnerId, serialNo, condition);
                        break;
                    case 'A':
                        if (null == cancelItemViewCondition && cancelItemPositionCondition == -1) {
                            cancelItemPositionCondition = position;
                            cancelItemViewCondition = view;
                            showCancelConditionOrderDialog(presenter.getConditionList().get(position), serialNo, wareId);
                        }
                        break;
                }
            }
        });
        lvCondition.setAdapter(mConditionListAdapter);
        // The footer carrying the help hint is added before setAdapter; a tap on the hint goes to
        // the buysell5_hint branch of onClick.
        View view = View.inflate(getContext(), R.layout.layout_buysell5_footer, null);
        lvRealTimePrice.addFooterView(view);
        View hintView = view.findViewById(R.id.buysell5_hint);
        hintView.setOnClickListener(this);
        /*填入实时行情*/
        mRealTimePriceAdapter = new RealTimePriceAdapter(getContext(), presenter.getTopInfoList(), mBuySaleType, 0);
        lvRealTimePrice.setAdapter(mRealTimePriceAdapter);
        initPartnerUI();
    }

    /**
     * 撤销委托单
     */
    private void cancelOrder(int position) {
        // The position comes from the adapter and may no longer exist if the list was reloaded in
        // between, so it is checked against the current list.
        if (position >= presenter.getEntrustList().size()) {
            return;
        }
        TradeQueryDelegate delegate = presenter.getEntrustList().get(position);
        if (delegate == null) {
            return;
        }
        String partnerId = mCurrentPartnerId;
        String wareId = delegate.getWAREID();
        String wareName = delegate.getWAREIDDESC();
        String realPrice = Arith.getFormatDoubleString(delegate.getPRICE());
        String serialNo = delegate.getSERIALNO();
        String num = delegate.getNUM();
        String bailMoney = delegate.getBAILMONEY();
        String tempMoney = delegate.getTMPMONEY();
        String orderType = delegate.getBUYORSAL();
        TradeConfirmBO tradeConfirmBO = new TradeConfirmBO();
        tradeConfirmBO.setConfirmType(1);
        tradeConfirmBO.setPartnerId(partnerId);
        tradeConfirmBO.setWareId(wareId);
        tradeConfirmBO.setWareName(wareName);
        tradeConfirmBO.setType("C");
        tradeConfirmBO.setSerialNo(serialNo);
        tradeConfirmBO.setRealPrice(realPrice);
        tradeConfirmBO.setNum(num);
        tradeConfirmBO.setBaiLMoney(bailMoney);
        tradeConfirmBO.setTempMoney(tempMoney);
        tradeConfirmBO.setOrderType(orderType);
        TradeConfirmDialog tradeConfirmDialog = new TradeConfirmDialog(getContext());
        tradeConfirmDialog.setCancelOrderListener(new TradeConfirmDialog.CancelOrderListener() {
            @Override
            public void onCancelSuccess() {
                // The row slides out only while the guard still holds it; the remove listener then
                // deletes the row at cancelItemPositionEntrust.
                if (cancelItemViewEntrust != null && cancelItemPositionEntrust != -1) {
                    lvEntrust.slideOut(cancelItemViewEntrust);
                }
                LoginSession.getInstance().setEnabled(false);
                isCancelOrderEnstrust = false;
            }

            @Override
            public void onCancelFailure() {
                cancelItemPositionEntrust = -1;
                cancelItemViewEntrust = null;
                presenter.requestDelegateList(mCurrentPartnerId);
                isCancelOrderEnstrust = false;
            }
        });
        // Reset before the dialog shows; after OK the dismiss handler must not release the guard,
        // because the request's success or failure callback does that.
        clickOkButton = false;
        tradeConfirmDialog.setConfirmListener(new TradeConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                clickOkButton = true;
            }

            @Override
            public void onCancel() {
                cancelItemPositionEntrust = -1;
                cancelItemViewEntrust = null;
                presenter.requestDelegateList(mCurrentPartnerId);
                LoginSession.getInstance().setEnabled(false);
                isCancelOrderEnstrust = false;
            }
        });
        tradeConfirmDialog.setDismissListener(new TradeConfirmDialog.DismissListener() {
            @Override
            public void onDismiss() {
                if (!clickOkButton) {
                    cancelItemPositionEntrust = -1;
                    cancelItemViewEntrust = null;
                    presenter.requestDelegateList(mCurrentPartnerId);
                    LoginSession.getInstance().setEnabled(false);
                    isCancelOrderEnstrust = false;
                }
            }
        });
        Dialog dialog = tradeConfirmDialog.createConfirmDialog(tradeConfirmBO);
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);
            Monitor.showDialog(dialog);
        }
        // Set after the dialog is shown; each dialog outcome sets it back to false.
        isCancelOrderEnstrust = true;
    }

    /**
     * Key under which the last order amount is saved for this partner, side and product. For
     * example partner "njs", BUY and ware "X1" give "njs-B-X1"; any side other than BUY, including
     * null, uses "S".
     */
    private String createBuySellAmountKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(mCurrentPartnerId).append("-");
        if (mBuySaleType == OrderSide.BUY) {
            sb.append("B").append("-");
        } else {
            sb.append("S").append("-");
        }
        sb.append(mCurrentWareId);
        return sb.toString();
    }

    /**
     * Closes the loading overlay and every tracked dialog that is showing; any exception while
     * dismissing, such as a window already gone, is swallowed so teardown and error handling go
     * on.
     */
    private void dissmissAllDialog() {
        try {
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

    /**
     * Each call wraps the host activity in a new ContextWrapper. Only the layout inflater and
     * resources come from AppContextHolder's context, so this module's layouts and resources
     * resolve, while other system services come from the activity.
     */
    @Override
    public Context getContext() {
        return new ContextWrapper(getActivity()) {
            @Override
            public Object getSystemService(String name) {
                //布局加载器和资源取自插件上下文
                if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return AppContextHolder.getInstance().getContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }

            @Override
            public Resources getResources() {
                return AppContextHolder.getInstance().getContext().getResources();
            }
        };
    }

    /**
     * 初始化选择品种view
     */
    @Override
    public void initChooseProductView() {
        TradeBO tradeBO = DefaultProductManager.getInstance().getTradeBO();
        if (tradeBO != null) {
            // A buy page accepts only a TradeBO whose tab is "BUY" and a sell page only one whose
            // tab is "SELL"; a null tab matches neither.
            boolean tabType = mBuySaleType == OrderSide.BUY ? "BUY".equals(tradeBO.getTab()) : "SELL".equals(tradeBO.getTab());
            if (tabType && mCurrentPartnerId.equals(tradeBO.getPartnerId())) {
                mInputPrice.setEnable(true);
                String wareid = tradeBO.getWareID();
                String wareidName = tradeBO.getWareName();
                tradeBOamount = tradeBO.getAmount();
                tradeBOPrice = tradeBO.getPrice();
                if (Tools.isNotEmpty(wareid) && Tools.isNotEmpty(wareidName)) {
                    btnChooseProduct.setText(ServiceHub.getTradePartnerService().getPartnerProductName(wareid, wareidName, mCurrentPartnerId, ""));
                    DefaultProductManager.getInstance().saveDefaultProduct(new TradeDefaultProduct(mCurrentPartnerId, wareid, wareidName));
                    mCurrentWareId = wareid;
                } else {
                    // A TradeBO without ware id and name keeps the current product, falling back
                    // to the partner's ware id only when none is set.
                    if (Tools.isEmpty(mCurrentWareId)) {
                        mCurrentWareId = DefaultProductManager.getInstance().getWareId2(mCurrentPartnerId);
                    }
                }
                // The matching TradeBO is cleared so it is applied once; its price and amount stay
                // in the fields until handleQueryOneProductSuccess uses them.
                DefaultProductManager.getInstance().setTradeBO(null);
            }
        } else {
            TradeDefaultProduct product = DefaultProductManager.getInstance().getDefaultProduct(mCurrentPartnerId);
            if (product != null) {
                mCurrentWareId = product.getWareId();
                btnChooseProduct.setText(ServiceHub.getTradePartnerService().getPartnerProductName(product.getWareId(), product.getWareName(), mCurrentPartnerId, ""));
            } else {
                mCurrentWareId = DefaultProductManager.getInstance().getWareId2(mCurrentPartnerId);
                btnChooseProduct.setText(ServiceHub.getTradePartnerService().getPartnerProductName(mCurrentWareId, "", mCurrentPartnerId, ""));
            }
        }
    }

    /**
     * Sets the side-specific button text and color and restores the saved order type for this side
     * through onTypeSelect, which also sets the condition row and price input visibility. On the
     * sell side the type text set here is replaced by onTypeSelect right away. The entrust list is
     * shown afterwards, even when the restored type is a condition order.
     */
    protected void initPartnerUI() {

        buySellTypeChoosePop = new BuySellChoosePopup(getContext(), this, mBuySaleType);
        mAmountHintTextView.setText(presenter.getAmountHintText(false));

        if (mBuySaleType == OrderSide.BUY) {
            btnBuy.setText(R.string.trade_trade_tab_buy);
            btnBuy.setBackgroundResource(R.drawable.bg_std_red_btn_trade);
            onTypeSelect(TradePreference.getInstance().getNjsBuyOrderType(), buySellTypeChoosePop.getOptionText(getContext(), TradePreference.getInstance().getNjsBuyOrderType(), mBuySaleType));
        } else {
            btnBuy.setText(R.string.trade_trade_tab_sell);
            btnBuy.setBackgroundResource(R.drawable.bg_std_green_btn_trade);
            btnChooseType.setText(R.string.trade_limit_price_order_sell);
            onTypeSelect(TradePreference.getInstance().getNjsSellOrderType(), buySellTypeChoosePop.getOptionText(getContext(), TradePreference.getInstance().getNjsSellOrderType(), mBuySaleType));
        }
        switchToEntrustOrder();
        scrollView.smoothScrollTo(0, 0);
    }

    /**
     * Wires every click, refresh, tab, input and list callback; it needs the views from bindViews
     * and runs before init creates the presenter. The handlers only read the presenter later, at
     * event time.
     */
    protected void setListener() {
        setFocusLinstener();
        /*买入*/
        btnBuy.setOnClickListener(this);
        /*选择商品*/
        btnChooseProduct.setOnClickListener(this);
        /*选择买入类型*/
        btnChooseType.setOnClickListener(this);
        /*市场信息*/
        tvMarketInfo.setOnClickListener(this);
        /*刷新*/
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // A pull only posts the quote request; the refresh indicator is closed by the
                // presenter callbacks that call finishRefresh.
                mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
            }
        });
        // 注册网络状态监听
        NetworkObserverUtil.getInstance().register(this);
        /*委托选项卡切换*/
        slideTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == ENTRUST_ORDER_TAB) {
                    switchToEntrustOrder();
                } else {
                    switchToConditionOrder();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Both handlers return false, so the price steppers are never blocked; they only log an
        // event per tap.
        mInputPrice.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                Galaxy.doEvent("BUYSELL_NJS", "设置价格-加");
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                Galaxy.doEvent("BUYSELL_NJS", "设置价格-减");
                return false;
            }
        });
        // Only the digits 0 to 9 are accepted, so the amount is a whole non-negative number with
        // no sign or decimal point.
        mInputAmount.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                char[] numberChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        // Any edit to the amount clears the quick-percentage selection, since the typed number no
        // longer matches a chosen share.
        mInputAmount.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            @Override
            public void onTextChanged() {
                if (amountQuickInputView != null) {
                    amountQuickInputView.clearSelection();
                }
            }
        });
        mInputAmount.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
                                                       @Override
                                                       public boolean isPlusBlocked() {
                                                           Galaxy.doEvent("BUYSELL_NJS", "设置数量-加");
                                                           return false;
                                                       }

                                                       @Override
                                                       public boolean isMinusBlocked() {
                                                           Galaxy.doEvent("BUYSELL_NJS", "设置数量-减");
                                                           return false;
                                                       }
                                                   }

        );
        /*滑动删除*/
        lvEntrust.setRemoveListener(new SlideCutListView.RemoveListener() {
            @Override
            public void onSlideFinished() {
                if (cancelItemPositionEntrust >= 0 && cancelItemPositionEntrust < presenter.getEntrustList().size()) {
                    presenter.getEntrustList().remove(cancelItemPositionEntrust);
                    //数据全部删除后则添加空界面
                    if (presenter.getEntrustList().size() == 0) {
                        lvEntrust.addFooterView(emptyViewEnstrust);
                    }
                    mEntrustListAdapter.notifyDataSetChanged();
                    cancelItemViewEntrust = null;
                    cancelItemPositionEntrust = -1;

                    //重新获取数据
                    presenter.requestDelegates(mCurrentPartnerId, mCurrentWareId);
                    presenter.requestDelegateList(mCurrentPartnerId);
                } else {
                    cancelItemViewEntrust = null;
                    cancelItemPositionEntrust = -1;
                }

            }
        });
        lvCondition.setRemoveListener(new SlideCutListView.RemoveListener() {
            @Override
            public void onSlideFinished() {
                // Same as the entrust version, but a stale position also reloads the condition
                // list, because nothing was removed locally.
                if (cancelItemPositionCondition >= 0 && cancelItemPositionCondition < presenter.getConditionList().size()) {
                    presenter.getConditionList().remove(cancelItemPositionCondition);
                    //数据全部删除后则添加空界面
                    if (presenter.getConditionList().size() == 0) {
                        lvCondition.addFooterView(emptyViewCondition);
                    }
                    mConditionListAdapter.notifyDataSetChanged();
                    cancelItemViewCondition = null;
                    cancelItemPositionCondition = -1;
                } else {
                    cancelItemViewCondition = null;
                    cancelItemPositionCondition = -1;
                    /*如果没有执行删除，则刷新*/
                    presenter.requestConditionList(mCurrentPartnerId);
                }

            }
        });
        /*快捷输入*/
        amountQuickInputView.setListener(new AmountQuickInput.OnAmountSelectedListener() {
            @Override
            public void onAmountSelected(float percent, int selectedIndex) {
                switch (selectedIndex) {
                    case 0:
                        Galaxy.doEvent("BUYSELL_NJS", "1/3");
                        break;
                    case 1:
                        Galaxy.doEvent("BUYSELL_NJS", "1/2");
                        break;
                    case 2:
                        Galaxy.doEvent("BUYSELL_NJS", "全部");
                        break;
                }

                // The chosen share of the largest affordable amount at the typed price is rounded
                // up. For example a maximum of 10 with a percent of 0.33 gives ceil(3.3) = 4, and
                // 0.5 gives 5.
                float maxAmount = presenter.getMaxAmount(mInputPrice.getText(), false);
                int resultAmount = (int) Math.ceil(maxAmount * percent);
                mInputAmount.setText(resultAmount + "");
                // The selection is set after setText, because the text-change listener clears the
                // selection on every edit.
                amountQuickInputView.setSelectedIndex(selectedIndex);
            }
        });
        mBtnAllamount.setOnClickListener(this);

        lvRealTimePrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @TransformedDCSDK
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // When Monitor.onItemClick returns true the click is consumed; every exit path
                // still calls Monitor.onItemClickEnd.
                if (Monitor.onItemClick(adapterView, view, i, l)) {
                    Monitor.onItemClickEnd(null, null, 0, 0L);
                    return;
                }
                //njs的5档事件
                if (mCurrentPartnerId.equals("njs")) {
                    if (mBuySaleType == OrderSide.BUY) {
                        Galaxy.doEvent("TRADE_5_LEVEL_QUOTE_NJS", "买入");
                    } else {
                        Galaxy.doEvent("TRADE_5_LEVEL_QUOTE_NJS", "卖出");
                    }
                }

                // The price animation runs only with exactly 10 quote entries and not for a
                // market-price order, whose price input is hidden.
                if (presenter.getTopInfoList().size() == 10) {
                    if (currentType != 1) {
                        showChoosePriceAnimation(view, i);
                    }
                }
                Monitor.onItemClickEnd(null, null, 0, 0L);
            }
        });
    }

    /**
     * Focus handlers for the inputs. The condition price shows the allowed range while focused,
     * and on leaving focus it is clamped to the product's limits.
     */
    private void setFocusLinstener() {
        mEditCondition.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    if (popConditionPrice != null) {
                        popConditionPrice.dismiss();
                    }
                    if (!Tools.isEmpty(mEditCondition.getText())) {
                        // Parsing falls back to -1 for text that is not a number, so clamping
                        // happens only when the input and both limits parse to values of 0 or
                        // more. For example input 6 with limitUp 5.5 becomes "5.5"; a whole limit
                        // prints as, e.g., "5.0".
                        double input = Tools.parseDouble(mEditCondition.getText().toString(), -1);
                        double limitUp = Tools.parseDouble(presenter.getCurrentProduct().getLIMITUP(), -1);
                        double limitDown = Tools.parseDouble(presenter.getCurrentProduct().getLIMITDOWN(), -1);
                        if (input >= 0 && limitUp >= 0 && limitDown >= 0) {
                            if (input > limitUp || input < limitDown) {
                                if (input > limitUp) {
                                    mEditCondition.setText("" + limitUp);
                                } else {
                                    mEditCondition.setText("" + limitDown);
                                }
                            }
                        }
                    }

                } else {
                    // While the field has focus the popup shows the range from the down limit to
                    // the up limit; unparsable limits appear as the -1 fallback.
                    double limitUp = Tools.parseDouble(presenter.getCurrentProduct().getLIMITUP(), -1);
                    double limitDown = Tools.parseDouble(presenter.getCurrentProduct().getLIMITDOWN(), -1);
                    popConditionPrice.setPopText(String.format(getContext().getString(R.string.trade_price_arrange), Arith.getFormatDoubleString(limitDown), Arith.getFormatDoubleString(limitUp)));
                    popConditionPrice.show();
                }
            }
        });
        mInputPrice.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean b) {
                if (b) {
                    Galaxy.doEvent("BUYSELL_NJS", "价格-吊起键盘");
                }
            }
        });
        mInputAmount.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean b) {
                if (b) {
                    // Focusing the amount input clears the quick-percentage highlight, since the
                    // user is about to type a number.
                    amountQuickInputView.clearSelection();
                    Galaxy.doEvent("BUYSELL_NJS", "数量-吊起键盘");
                }
            }
        });
    }

    /**
     * Presenter callback when the current product's details arrive. It syncs the product button
     * and saved default, refreshes the price and market info, and restores an amount. Any price or
     * amount carried by a TradeBO is applied next, and account info is requested last.
     */
    @Override
    public void handleQueryOneProductSuccess() {
        if (getActivity() == null) {
            return;
        }
        dismissTransparentLoadingDialog();
        refreshView.finishRefresh();
        userGuide();

        TradeQueryOneProduct product = presenter.getCurrentProduct();
        // The button and saved default change only when the presenter's product name differs from
        // the one shown, e.g. when the fallback ware was resolved to a real product.
        if (!btnChooseProduct.getText().toString().equals(ServiceHub.getTradePartnerService().getPartnerProductName(product.getWAREID(), product.getWAREIDDESC(), mCurrentPartnerId, ""))) {
            DefaultProductManager.getInstance().saveDefaultProduct(new TradeDefaultProduct(mCurrentPartnerId, product.getWAREID(), product.getWAREIDDESC()));
            btnChooseProduct.setText(ServiceHub.getTradePartnerService().getPartnerProductName(product.getWAREID(), product.getWAREIDDESC(), mCurrentPartnerId, ""));
        }
        refreshPriceInfo();
        refreshMarketinfo();

        String buySellAmount = TradePreference.getInstance().readString(createBuySellAmountKey());
        boolean isAmountEmpty = Tools.isEmpty(mInputAmount.getText());
        // The saved amount for this key is restored only into an empty input and when something
        // can be bought, and it is capped at the maximum. For example a saved "12" with a maximum
        // of 8 fills in 8.
        if (!Tools.isEmpty(buySellAmount) && isAmountEmpty && presenter.getMaxAmount("", false) > 0) {
            int amount = Tools.parseInt(buySellAmount);
            if (amount > presenter.getMaxAmount("", false)) {
                amount = presenter.getMaxAmount("", false);
            }
            mInputAmount.setText(amount + "");
        }
        // A carried price needs a visible price input, so the order type is forced to limit order
        // (type 0) first.
        if (Tools.isNotEmpty(tradeBOPrice)) {
            this.onTypeSelect(0, buySellTypeChoosePop.getOptionText(getContext(), 0, mBuySaleType));
        }
        // The carried price replaces the market price and is marked as edited, then cleared so
        // later product callbacks do not apply it again.
        if (Tools.isNotEmpty(tradeBOPrice)) {
            mInputPrice.clearInputFocus();
            mInputPrice.setMarketPrice(Tools.parseDouble(tradeBOPrice, 0));
            mInputPrice.setHasEdited(true);
            tradeBOPrice = "";
        }
        /*以TradeBO中数量优先*/
        if (tradeBOamount != 0) {
            mInputAmount.setText(tradeBOamount + "");
            tradeBOamount = 0;
        }
        presenter.requestAccountInfo(mCurrentPartnerId);
    }

    /**
     * Also called straight from onClick when the product list is already cached, skipping the
     * request.
     */
    @Override
    public void handleQueryAllProductSuccess() {
        if (getActivity() == null) {
            return;
        }
        dismissTransparentLoadingDialog();
        showChooseGoodsDialog(presenter.getProductList());
    }

    /**
     * Same footer handling as the entrust callback, applied to the condition list.
     */
    public void handleConditionTodaySuccess() {
        if (getActivity() == null) {
            return;
        }
        dismissTransparentLoadingDialog();
        refreshView.finishRefresh();
        lvCondition.removeFooterView(emptyViewCondition);
        if (presenter.getConditionList().size() == 0) {
            lvCondition.addFooterView(emptyViewCondition);
        }
        mConditionListAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the user to confirm cancelling a condition order. The dialog has three lines: the
     * trigger ("≥" for condition "A", "≤" otherwise), the price and the amount. Cancel releases
     * the guard. Confirm keeps the guard, marks isCancelOrderCondition and sends the request,
     * whose outcome arrives in onCancelConditionSucccess or localHandleError.
     */
    private void showCancelConditionOrderDialog(final TradeQueryHistoryCondition conditionOrderModel, final String serialNo, final String wareId) {
        final CommonMultiLinesDialog dialog = new CommonMultiLinesDialog(getContext());
        String goodsName = conditionOrderModel.getWareName();
        String action;
        String number;
        if ("B".equals(conditionOrderModel.getBuyOrSal())) {
            action = "买入价格";
            number = "买入数量";
        } else {
            action = "卖出价格";
            number = "卖出数量";
        }
        String condition;
        if ("A".equals(conditionOrderModel.getCondition())) {
            condition = "当市价≥";
        } else {
            condition = "当市价≤";
        }
        EnhancedSpannableStringBuilder priceLine = new EnhancedSpannableStringBuilder();
        priceLine.appendWithColor("条件  ", getContext().getResources().getColor(2131558450)).appendWithColor(condition + Arith.getFormatDoubleString(conditionOrderModel.getTouchPrice()), getContext().getResources().getColor(2131558445));

        EnhancedSpannableStringBuilder refreshTimeLine = new EnhancedSpannableStringBuilder();
        refreshTimeLine.appendWithColor(action + "  ", getContext().getResources().getColor(2131558450)).appendWithColor(Arith.getFormatDoubleString(conditionOrderModel.getPrice()), getContext().getResources().getColor(2131558445));

        EnhancedSpannableStringBuilder numberLine = new EnhancedSpannableStringBuilder();
        numberLine.appendWithColor(number + "  ", getContext().getResources().getColor(2131558450)).appendWithColor(conditionOrderModel.getNum() + "手", getContext().getResources().getColor(2131558445));
        clickOkButton = false;
        Monitor.showDialog(dialog.setTitle(goodsName + wareId).addLine(priceLine).addLine(refreshTimeLine).addLine(numberLine)
                .addButton("取消", new View.OnClickListener() {
                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (Monitor.onViewClick(v)) {
                            Monitor.onViewClickEnd(null);
                        } else {
                            cancelItemPositionCondition = -1;
                            cancelItemViewCondition = null;
                            Monitor.dismissDialog(dialog);
                            Monitor.onViewClickEnd(null);
                        }
                    }
                })
                .addButton("确定撤单", 2131558438, new View.OnClickListener() {
                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (Monitor.onViewClick(v)) {
                            Monitor.onViewClickEnd(null);
                        } else {
                            clickOkButton = true;
                            Monitor.dismissDialog(dialog);
                            isCancelOrderCondition = true;
                            presenter.cancelConditionOrder(mCurrentPartnerId, serialNo, wareId);
                            Monitor.onViewClickEnd(null);
                        }
                    }
                })
                .build());
        // Any dismissal not caused by the confirm button, such as back or a tap outside, also
        // releases the guard so another cancel can start.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!clickOkButton) {
                    cancelItemPositionCondition = -1;
                    cancelItemViewCondition = null;
                }
            }
        });
    }

    /**
     * Shows the details of a condition order. All variants start with the trigger, price, amount
     * and set-time lines. whichButton 67 adds trigger time, order serial number and a small hint;
     * 68 adds cancel time; 66 adds the reason the order was not placed. Any other value shows no
     * dialog.
     */
    private void handleQueryConditionDetailSuccess(TradeQueryDetailCondition conditionDetailModel, int whichButton) {
        if (getActivity() == null) {
            return;
        }
        final CommonMultiLinesDialog dialog = new CommonMultiLinesDialog(getContext());
        /*标题*/
        String goodsName = conditionDetailModel.getWareName();
        String goodsId = conditionDetailModel.getWareId();
        /*4个标签*/
        String actionName = null;
        String eventName = null;
        if ("B".equals(conditionDetailModel.getBuyOrSal())) {
            actionName = "买入价格";
            eventName = "买入数量";
        } else {
            actionName = "卖出价格";
            eventName = "卖出数量";
        }
        String actionNumber;
        if ("A".equals(conditionDetailModel.getCondition())) {
            actionNumber = "当市价≥";
        } else {
            actionNumber = "当市价≤";
        }
        EnhancedSpannableStringBuilder spannableStringBuilderBuilder = new EnhancedSpannableStringBuilder();
        spannableStringBuilderBuilder.appendWithColor("设置时间  ", getContext().getResources().getColor(2131558450)).appendWithColor(conditionDetailModel.getSetTime(), getContext().getResources().getColor(2131558445));

        EnhancedSpannableStringBuilder spannableStringBuilder11 = new EnhancedSpannableStringBuilder();
        spannableStringBuilder11.appendWithColor("触发条件  ", getContext().getResources().getColor(2131558450)).appendWithColor(actionNumber + Arith.getFormatDoubleString(conditionDetailModel.getTouchPrice()), getContext().getResources().getColor(2131558445));

        EnhancedSpannableStringBuilder spannableStringBuilderBuilder2 = new EnhancedSpannableStringBuilder();
        spannableStringBuilderBuilder2.appendWithColor(actionName + "  ", getContext().getResources().getColor(2131558450)).appendWithColor(Arith.getFormatDoubleString(conditionDetailModel.getPrice()) + "元", getContext().getResources().getColor(2131558445));


        EnhancedSpannableStringBuilder spannableStringBuilderBuilder3 = new EnhancedSpannableStringBuilder();
        spannableStringBuilderBuilder3.appendWithColor(eventName + "  ", getContext().getResources().getColor(2131558450)).appendWithColor(conditionDetailModel.getNum() + "手", getContext().getResources().getColor(2131558445));
        switch (whichButton) {
            case 67: {
                EnhancedSpannableStringBuilder spannableStringBuilderBuilder1 = new EnhancedSpannableStringBuilder();
                spannableStringBuilderBuilder1.appendWithColor("触发时间  ", getContext().getResources().getColor(2131558450)).appendWithColor(conditionDetailModel.getExecTime(), getContext().getResources().getColor(2131558445));

                EnhancedSpannableStringBuilder spannableStringBuilderBuilder4 = new EnhancedSpannableStringBuilder();
                spannableStringBuilderBuilder4.appendWithColor("委托单号  ", getContext().getResources().getColor(2131558450)).appendWithColor(conditionDetailModel.getSerialNo(), getContext().getResources().getColor(2131558445));

                EnhancedSpannableStringBuilder spannableStringBuilderBuilder5 = new EnhancedSpannableStringBuilder();
                spannableStringBuilderBuilder5.appendWithColorAndSize("买入/卖出页可查看当日委托单", getContext().getResources().getColor(2131558450), getContext().getResources().getDimensionPixelOffset(2131296264));
                Monitor.showDialog(dialog.setTitle(goodsName + goodsId).addLine(spannableStringBuilder11).addLine(spannableStringBuilderBuilder2).addLine(spannableStringBuilderBuilder3).addLine(spannableStringBuilderBuilder).addLine(spannableStringBuilderBuilder1).addLine(spannableStringBuilderBuilder4).addLine(spannableStringBuilderBuilder5).addButton("确定", new View.OnClickListener() {
                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (Monitor.onViewClick(v)) {
                            Monitor.onViewClickEnd(null);
                        } else {
                            Monitor.dismissDialog(dialog);
                            Monitor.onViewClickEnd(null);
                        }
                    }
                }).build());
                break;
            }
            case 68: {
                EnhancedSpannableStringBuilder spannableStringBuilderBuilder1 = new EnhancedSpannableStringBuilder();
                spannableStringBuilderBuilder1.appendWithColor("撤销时间  ", getContext().getResources().getColor(2131558450)).appendWithColor(conditionDetailModel.getCancelTime(), getContext().getResources().getColor(2131558445));
                Monitor.showDialog(dialog.setTitle(goodsName + goodsId).addLine(spannableStringBuilder11).addLine(spannableStringBuilderBuilder2).addLine(spannableStringBuilderBuilder3).addLine(spannableStringBuilderBuilder).addLine(spannableStringBuilderBuilder1).addButton("确定", new View.OnClickListener() {
                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (Monitor.onViewClick(v)) {
                            Monitor.onViewClickEnd(null);
                        } else {
                            Monitor.dismissDialog(dialog);
                            Monitor.onViewClickEnd(null);
                        }
                    }
                }).build());
                break;
            }
            case 66: {
                EnhancedSpannableStringBuilder spannableStringBuilderBuilder4 = new EnhancedSpannableStringBuilder();
                spannableStringBuilderBuilder4.appendWithColorAndSize("未下单原因  ", getContext().getResources().getColor(2131558458), getContext().getResources().getDimensionPixelOffset(2131296264));
                spannableStringBuilderBuilder4.appendWithColorAndSize(conditionDetailModel.getRemark(), getContext().getResources().getColor(2131558458), getContext().getResources().getDimensionPixelOffset(2131296264));

                Monitor.showDialog(dialog.setTitle(goodsName + goodsId).addLine(spannableStringBuilder11).addLine(spannableStringBuilderBuilder2).addLine(spannableStringBuilderBuilder3).addLine(spannableStringBuilderBuilder).addLine(spannableStringBuilderBuilder4).addButton("确定", new View.OnClickListener() {
                    @Override
                    @TransformedDCSDK
                    public void onClick(View v) {
                        if (Monitor.onViewClick(v)) {
                            Monitor.onViewClickEnd(null);
                        } else {
                            Monitor.dismissDialog(dialog);
                            Monitor.onViewClickEnd(null);
                        }
                    }
                }).build());
                break;
            }
        }
    }


    /**
     * 展示选择商品对话框
     *
     * @param productList
     */
    protected void showChooseGoodsDialog(final List<TradeQueryAllProduct> productList) {
        // mDialog is shared with the fund-shortage dialog, so either one showing blocks a second
        // picker.
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (productList == null) {
            return;
        }
        //初始化商品列表数据
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_listview_trade, null);
        ListView lvGoods = (ListView) view.findViewById(R.id.lv_goods);
        lvGoods.setAdapter(new ProductAdapter(getContext(), productList));//自定义适配器
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @TransformedDCSDK
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Monitor.onItemClick(parent, view, position, id)) {
                    Monitor.onItemClickEnd(null, null, 0, 0L);
                    return;
                }
                Monitor.dismissDialog(mDialog);
                TradeQueryAllProduct product = productList.get(position);
                if (!isCommoditySupported(product)) {
                    ServiceHub.getUIBusService().openUri("ntesfa://gotoupdate", null);
                    Monitor.onItemClickEnd(null, null, 0, 0L);
                    return;
                }
                btnChooseProduct.setText(ServiceHub.getTradePartnerService().getPartnerProductName(product.getWAREID(), product.getWAREIDDESC(), mCurrentPartnerId, ""));
                //切换品种之后清空数量
                mInputAmount.setText("");
                mInputAmount.setHint("数量");
                mInputPrice.clearInputFocus();

                // The price range must be applied again for the new product, so the flag is
                // cleared until refreshMaxMinValue runs.
                isSetMaxMinValue = false;
                //保存选中的商品为默认商品
                DefaultProductManager.getInstance().saveDefaultProduct(new TradeDefaultProduct(mCurrentPartnerId, product.getWAREID(), product.getWAREIDDESC()));
                Galaxy.doEvent("TRADE_SELECT_PRODUCT", product.getWAREIDDESC());
                // Updated before the requests below; refreshPriceInfo ignores a product whose ware
                // id differs from this field, so late replies for the old product are dropped.
                mCurrentWareId = product.getWAREID();

                /*重置价格状态*/
                presenter.resetPriceState();
                presenter.requestDelegates(mCurrentPartnerId, mCurrentWareId);
                presenter.refreshRealTimePrice(mCurrentPartnerId, mCurrentWareId);
                if (chartThumbnailView != null) {
                    chartThumbnailView.init(mCurrentPartnerId, mCurrentWareId);
                }
                Monitor.onItemClickEnd(null, null, 0, 0L);
            }
        });

        //对话框
        mDialog = new CustomAlertDialog.Builder(getContext()).setTitle(R.string.trade_choose_goods).setView(view).create();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        Monitor.showDialog(mDialog);
    }

    /**
     * Dispatches clicks by view id. Buy places an order, goods opens the picker, type toggles the
     * order-type popup, market toggles the chart and saves that choice, the hint opens the help
     * page, and all-amount fills the maximum. Monitor.onViewClickEnd closes every path.
     */
    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
        } else {
            int id = v.getId();
            if (id == R.id.btn_buy) {
                // Focus moves off the amount input before the order is checked, so any focus-lost
                // handling on that input runs first.
                mInputAmount.clearFocus();
                btnBuy.requestFocus();
                placeOrder();
            } else if (id == R.id.btn_choose_goods) {/*选择商品*/
                mInputAmount.clearFocus();
                btnChooseProduct.requestFocus();
                if (presenter.getProductList().size() != 0) {
                    handleQueryAllProductSuccess();
                } else {
                    presenter.requestProducts(mCurrentPartnerId);
                }
            } else if (id == R.id.btn_choose_type) {
                mInputAmount.clearFocus();
                btnChooseType.requestFocus();
                // A second tap closes the open popup. Otherwise it marks the current type and
                // shows the popup 100 ms later, pulled up 5 dp under the button.
                if (buySellTypeChoosePop != null && buySellTypeChoosePop.isShowing()) {
                    Monitor.dismissPopupWindow(buySellTypeChoosePop);
                } else {
                    if (buySellTypeChoosePop == null) {
                        buySellTypeChoosePop = new BuySellChoosePopup(getContext(), this, mBuySaleType);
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
                mContainer.setVisibility(mContainer.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                TradePreference.getInstance().setChartThumbnailStatus(mContainer.getVisibility() == View.VISIBLE);
                Galaxy.doEvent("BUYSELL_NJS", "展开-收起行情图");
            } else if (id == R.id.buysell5_hint) {/*点击买入卖出上方buysell5问号按钮*/
                /*收集埋点*/
                Galaxy.doEvent("TRADE_5_LEVEL_QUOTE", "5档说明-详情");
                Bundle bundle = new Bundle();
                /* 给显示传入参数 */
                bundle.putString("WebViewLoadUrl", "http://help.example/t/hq/spec");
                bundle.putString("news_contents", "");
                bundle.putString("news_title", "");
                bundle.putBoolean("news_share", false);
                bundle.putString("news_share_title", "");
                ServiceHub.getUIBusService().openUri("http://help.example/t/hq/spec", bundle);
            } else if (id == R.id.btn_allamount) {
                // The maximum is computed at the price currently typed.
                int maxAmount = presenter.getMaxAmount(mInputPrice.getText(), false);
                mInputAmount.setText(maxAmount + "");
            }
            Monitor.onViewClickEnd(null);
        }
    }

    /**
     * Applies the product's limit prices and reference price to the price input's strategy, with
     * unparsable values becoming 0, and sets the range caption. A market-price order shows a fixed
     * caption instead of the range. The amount hint is refreshed even when the limits are missing.
     */
    private void refreshMaxMinValue() {
        if (Tools.isEmpty(presenter.getCurrentProduct().getWAREID())) {
            return;
        }
        String referencePrice = String.valueOf(presenter.getReferencePrice());
        String lowerLimit = presenter.getCurrentProduct().getLIMITDOWN();
        String upperLimit = presenter.getCurrentProduct().getLIMITUP();
        String setPriceNew = presenter.getCurrentProduct().getSETPRICE();
        if (Tools.isNotEmpty(referencePrice) && Tools.isNotEmpty(lowerLimit) && Tools.isNotEmpty(upperLimit)) {
            ((PriceInputStrategy) mInputPrice.getInputViewStrategy()).setPriceRange(Tools.parseDouble(upperLimit, 0), Tools.parseDouble(lowerLimit, 0), Tools.parseDouble(referencePrice, 0), Tools.parseDouble(setPriceNew, 0));
            isSetMaxMinValue = true;

            if (currentType != 1) {
                EnhancedSpannableStringBuilder spannableStringBuilder = new EnhancedSpannableStringBuilder();
                spannableStringBuilder.appendWithColor("价格范围  ", getContext().getResources().getColor(2131558450));
                spannableStringBuilder.appendWithColor(Arith.getFormatDoubleString(lowerLimit) + "~" + Arith.getFormatDoubleString(upperLimit), getContext().getResources().getColor(2131558458));
                mPriceRangeTextView.setText(spannableStringBuilder);
            } else {
                mPriceRangeTextView.setText("以市场成交价格为准");
            }

        }
        mAmountHintTextView.setText(presenter.getAmountHintText(false));
    }

    /**
     * 股票切换后刷新价格信息
     */
    private void refreshPriceInfo() {
        if (Tools.isEmpty(presenter.getCurrentProduct().getWAREID())) {
            return;
        }
        if (!mCurrentWareId.equals(presenter.getCurrentProduct().getWAREID())) {
            return;
        }
        refreshMaxMinValue();
        if (mBuySaleType == OrderSide.BUY) {
            mInputPrice.setMarketPrice(presenter.getBuyMarketPrice());
        } else {
            mInputPrice.setMarketPrice(presenter.getSellMarketPrice());
        }
        if (currentType == 1) {
            EnhancedSpannableStringBuilder spannableStringBuilder = new EnhancedSpannableStringBuilder();
            spannableStringBuilder.appendWithColor("参考市场价格:", getContext().getResources().getColor(2131558445)).appendWithColor("    " + Arith.getFormatDoubleString(presenter.getReferencePrice()), getContext().getResources().getColor(2131558458));
            tvReferenceALert.setText(spannableStringBuilder);
        }
    }

    /**
     * 股票切换后刷新市场信息
     */
    private void refreshMarketinfo() {
        //刷新市场行情
        if (presenter.getCurrentProduct() == null || presenter.getCurrentProduct().getRAISELOSE() == null) {
            return;
        }
        EnhancedSpannableStringBuilder spannableStringBuilder = new EnhancedSpannableStringBuilder();
        String marketInfoString = Arith.getFormatDoubleString(presenter.getCurrentProduct().getNEWPRICE());
        String marketInfoString1 = Arith.getFormatDoubleString(presenter.getCurrentProduct().getRAISELOSE());
        // An unparsable change counts as 0, which takes the zero branch.
        double marketInfoDoubleValue = Tools.parseDouble(presenter.getCurrentProduct().getRAISELOSE(), 0);
        String marketInfoString2 = presenter.getCurrentProduct().getRAISELOSEF();
        int color;
        if (Double.compare(marketInfoDoubleValue, 0) < 0) {
            color = 2131558449;
        } else if (Double.compare(marketInfoDoubleValue, 0) > 0) {
            color = 2131558458;
            if (!marketInfoString1.startsWith("+")) {
                marketInfoString1 = "+" + marketInfoString1;
            }
            if (!marketInfoString2.startsWith("+")) {
                marketInfoString2 = "+" + marketInfoString2;
            }
        } else {
            color = 2131558445;
            marketInfoString1 = "0.00";
            marketInfoString2 = "0.00%";
        }
        spannableStringBuilder.appendWithColorAndSize(marketInfoString + "    ", getContext().getResources().getColor(color), getContext().getResources().getDimensionPixelOffset(2131296264));
        spannableStringBuilder.appendWithColorAndSize(marketInfoString1 + "    " + marketInfoString2, getContext().getResources().getColor(color), getContext().getResources().getDimensionPixelOffset(2131296261));
        tvMarketInfo.setText(spannableStringBuilder);
    }

    /**
     * Called by the type popup, by initPartnerUI and when a TradeBO price forces a limit order. It
     * saves the type for this side, then sets the condition row, reference caption and price input
     * visibility and the matching order list. A number outside 0 to 2 is saved and labeled but
     * changes no views.
     */
    @Override
    public void onTypeSelect(int number, String type) {
        currentType = number;
        btnChooseType.setText(type);
        if (mBuySaleType == OrderSide.BUY) {
            TradePreference.getInstance().setNjsBuyOrderType(currentType);
        } else {
            TradePreference.getInstance().setNjsSellOrderType(currentType);
        }
        switch (currentType) {
            case 0:/*限价委托*/
                llCondition.setVisibility(View.GONE);
                tvReferenceALert.setVisibility(View.GONE);
                mInputPrice.setVisibility(View.VISIBLE);
                refreshPriceInfo();
                switchToEntrustOrder();
                break;
            case 1:/*按市场价格委托*/
                llCondition.setVisibility(View.GONE);
                tvReferenceALert.setVisibility(View.VISIBLE);
                mInputPrice.setVisibility(View.INVISIBLE);
                refreshPriceInfo();/*显示参考价格*/
                switchToEntrustOrder();

                break;
            case 2:/*条件单*/
                Galaxy.doEvent("BUYSELL_NJS", "条件单");
                // On the buy side choosing a condition order ticks the checkbox, which placeOrder
                // sends as condition "B"; the sell side keeps whatever state the box has.
                if (mBuySaleType == OrderSide.BUY && mCheckCondition != null) {
                    mCheckCondition.setChecked(true);
                }
                llCondition.setVisibility(View.VISIBLE);
                tvReferenceALert.setVisibility(View.GONE);
                mInputPrice.setVisibility(View.VISIBLE);
                refreshPriceInfo();
                switchToConditionOrder();
                break;
        }
    }

    /**
     * Only one order list is visible at a time; both the tab bar and the order type call these two
     * methods.
     */
    private void switchToEntrustOrder() {
        lvCondition.setVisibility(View.GONE);
        lvEntrust.setVisibility(View.VISIBLE);
    }

    private void switchToConditionOrder() {
        lvEntrust.setVisibility(View.GONE);
        lvCondition.setVisibility(View.VISIBLE);
    }

    /**
     * Flies the tapped quote's price into the price input. A new TextView is laid over the input
     * inside tradeLayout and translated from the tapped price's spot back to 0 over 600 ms; at the
     * end the price is written into the input. The event is logged before the position check.
     */
    private void showChoosePriceAnimation(View v, final int position) {
        eventWatcher.addEvent("REFERENCE_PRICE", "REFERENCE_PRICE");
        if (position < 0 || position >= 10) {
            return;
        }
        final BuySaleTopInfo buySaleTopInfo = presenter.getTopInfoList().get(position);

        // Nothing flies when the row has no data or the price input is disabled.
        if (buySaleTopInfo == null || !mInputPrice.isEnable()) {
            return;
        }
        locationStart = new int[2];
        locationStop = new int[2];
        tvItmePrice = (TextView) v.findViewById(R.id.tv_price);
        animText = new TextView(getActivity());
        queue.add(animText);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mInputPrice.getWidth(), mInputPrice.getHeight());
        int location1[] = new int[2];
        int location2[] = new int[2];
        mInputPrice.getLocationOnScreen(location1);
        tradeLayout.getLocationOnScreen(location2);
        // The top margin is the input's screen y minus tradeLayout's screen y, which puts the text
        // over the input inside the layout.
        params.setMargins(location1[0], location1[1] - location2[1], 0, 0);
        params.gravity = Gravity.TOP;
        animText.setLayoutParams(params);
        tvItmePrice.getLocationInWindow(locationStart);
        mInputPrice.getLocationOnScreen(locationStop);
        animText.setText(Arith.getFormatDoubleString(buySaleTopInfo.getPrice()));
        animText.setGravity(Gravity.CENTER);
        animText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tradeLayout.addView(animText);
        mAnimatorPrice = new AnimatorSet();
        // The start offset lines up the centers of the tapped price and the input, using integer
        // halves of the widths. For example tapped x 100, input x 300, input width 200, item width
        // 80 gives 100 - 300 - 100 + 40 = -260.
        ObjectAnimator animatorPriceTrans = ObjectAnimator.ofFloat(animText, "translationX", locationStart[0] - locationStop[0] - mInputPrice.getWidth() / 2 + tvItmePrice.getWidth() / 2, 0);
        ObjectAnimator animatorPriceTransX = ObjectAnimator.ofFloat(animText, "translationY", locationStart[1] - locationStop[1] - mInputPrice.getHeight() / 2 + tvItmePrice.getHeight() / 2, 0);
        mAnimatorPrice.playTogether(animatorPriceTrans, animatorPriceTransX);
        mAnimatorPrice.setDuration(600);
        mAnimatorPrice.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimatorPrice.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!queue.isEmpty()) {
                    tradeLayout.removeView(queue.removeFirst());
                }
                mInputPrice.setText(Arith.getFormatDoubleString(buySaleTopInfo.getPrice()));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimatorPrice.start();
        // 价格输入框被编辑过
        mInputPrice.setHasEdited(true);
    }

    @Override
    public void updateRefreshTime() {
        Long refresh_time = System.currentTimeMillis();
        // commit writes synchronously; the key is the same one bindViews reads.
        prefs.edit().putLong("refresh_time_trade_buy", refresh_time).commit();
    }

    /**
     * After the first load, resuming while visible (with no hidden parent fragment) restarts
     * quotes, polling and data, but only if a trade login exists for this partner.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mHasLoadedOnce) {
            if ((getParentFragment() == null || !getParentFragment().isHidden()) && isVisible) {
                if (!TradePreference.getInstance().isTradeLoginExist(mCurrentPartnerId)) {
                    return;
                }
                mLocalHandler.postDelayed(refreshRunnable, REFRESH_DELAY_TIME);
                presenter.startPolling();
                presenter.loadTradeData();
            }
        }
    }

    /*刷新当前商品行情*/
    protected Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.requestQuote(mCurrentPartnerId, mCurrentWareId);
        }
    };

    /**
     * Checks the order in a fixed sequence: a product, a trigger price for condition orders, a
     * price for limit and condition orders, an amount, a trigger and price within the limits, a
     * non-zero amount, then enough funds. The first failure shows a message and stops; if all
     * pass, a TradeConfirmBO is built and shown for confirmation.
     */
    public void placeOrder() {
        // A confirm dialog that is already showing swallows repeated taps on the buy button.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        Galaxy.doEvent("TRADE_ACTION_NJS", btnBuy.getText().toString());
        final TradeQueryOneProduct product = presenter.getCurrentProduct();
        //判断商品是否被选择
        if (product == null) {
            showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_please_choose_goods);
            return;
        }
        //判断条件委托价格
        if (currentType == 2 && Tools.isEmpty(mEditCondition.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_please_input_touch_price);
            return;
        }

        //判断价格是否为空
        if ((currentType == 2 || currentType == 0) && Tools.isEmpty(mInputPrice.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_please_input_price);
            return;
        }

        //判断是否输入了交易数量
        if (Tools.isEmpty(mInputAmount.getText())) {
            showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_please_input_amount);
            return;
        }

        //判断价格是否合法
        String buyPrice = mInputPrice.getText();
        // Unparsable price and limits become 0 in the range checks below.
        double price = Tools.parseDouble(buyPrice, 0);
        double minLimitPrice = Tools.parseDouble(product.getLIMITDOWN(), 0);
        double maxLimitPrice = Tools.parseDouble(product.getLIMITUP(), 0);

        //条件委托的触发价格判断
        if (currentType == 2) {
            double condition = Tools.parseDouble(mEditCondition.getText().toString(), 0);
            // The trigger must lie within [LIMITDOWN, LIMITUP], limits included.
            if (Arith.compare(minLimitPrice, condition) > 0 || Arith.compare(condition, maxLimitPrice) > 0) {
                showAlertDialog(null, String.format(getContext().getString(R.string.trade_out_condition_price_range), String.valueOf(minLimitPrice), String.valueOf(maxLimitPrice)));
                return;
            }
        }

        //判断输入的价格是否在规定范围
        if ((currentType == 0 || currentType == 2)
                && (Arith.compare(minLimitPrice, price) > 0 || Arith.compare(price, maxLimitPrice) > 0)) {
            showAlertDialog(null, String.format(getContext().getString(R.string.trade_input_price_out_range), product.getLIMITDOWN(), product.getLIMITUP()));
            mInputPrice.setText(String.valueOf(presenter.getReferencePrice()));
            return;
        }
        //判断输入数量是否为零
        int amount = Tools.parseInt(mInputAmount.getText(), 0);
        if (amount == 0) {
            showCustomToast(R.drawable.toast_alert_icon_trade, R.string.trade_input_amount_zero);
            return;
        }

        //判断资金是否充足
        if (amount > presenter.getMaxAmount("", false)) {
            showShortageAlertDialog();
            return;
        }
        String partnerId = mCurrentPartnerId;
        String wareId = product.getWAREID();
        String wareName = product.getWAREIDDESC();
        String type = null;
        if (mBuySaleType == OrderSide.BUY) {
            type = "B";
            EntranceTracker.getInstance().trackEvent(mCurrentPartnerId, "买入页");
        } else {
            type = "S";
            EntranceTracker.getInstance().trackEvent(mCurrentPartnerId, "卖出页");
        }


        // A limit or condition order sends the typed price for both fields; a market-price order
        // sends "0" as price and the reference price as the real price.
        String bailMoney;
        String realPrice;
        if (currentType == 0) {
            bailMoney = Arith.getFormatDoubleString(mInputPrice.getText());
            realPrice = Arith.getFormatDoubleString(mInputPrice.getText());
        } else if (currentType == 1) {
            bailMoney = "0";
            realPrice = String.valueOf(presenter.getReferencePrice());
        } else {
            bailMoney = Arith.getFormatDoubleString(mInputPrice.getText());
            realPrice = Arith.getFormatDoubleString(mInputPrice.getText());
        }

        String num = mInputAmount.getText();

        TradeConfirmBO tradeConfirmBO = new TradeConfirmBO();

        // A condition order sends condition "B" when the box is ticked and "A" otherwise, with the
        // trigger price and confirm type 3; the other order types use confirm type 0 with
        // place-order type 200.
        if (currentType == 2) {
            if(mCheckCondition.isChecked()) {
                tradeConfirmBO.setCondition("B");
            } else {
                tradeConfirmBO.setCondition("A");
            }
            tradeConfirmBO.setTouchPrice(mEditCondition.getText().toString());
            tradeConfirmBO.setConfirmType(3);
        } else {
            tradeConfirmBO.setConfirmType(0);
            tradeConfirmBO.setPlaceOrderType(200);
        }
        tradeConfirmBO.setPartnerId(partnerId);
        tradeConfirmBO.setWareId(wareId);
        tradeConfirmBO.setWareName(wareName);
        tradeConfirmBO.setType(type);
        tradeConfirmBO.setPrice(bailMoney);
        tradeConfirmBO.setRealPrice(realPrice);
        tradeConfirmBO.setNum(num);
        tradeConfirmBO.setLockFundRate(product.getGOODSMARGINRATIO());
        tradeConfirmBO.setFeeRate(product.getCHARGERATE());
        initTradeConfirmtUtil(tradeConfirmBO);
    }

    /**
     * Shows the order confirm dialog and keeps it in confirmDialog, which placeOrder checks. On
     * success the amount is saved for this product and side, and 500 ms later the condition list,
     * entrust list and product orders are reloaded.
     */
    private void initTradeConfirmtUtil(TradeConfirmBO tradeConfirmBO) {
        TradeConfirmDialog tradeConfirmDialog = new TradeConfirmDialog(getContext());
        tradeConfirmDialog.setPlaceOrderListener(new TradeConfirmDialog.PlaceOrderListener() {
            @Override
            public void onPlaceSuccess() {
                saveBuySellAmount();
                //延迟刷新条件单、委托单列表和委托数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.requestConditionList(mCurrentPartnerId);
                        presenter.requestDelegateList(mCurrentPartnerId);
                        presenter.requestDelegates(mCurrentPartnerId, mCurrentWareId);
                    }
                }, 500);
            }

            @Override
            public void onPlaceFailure() {

            }
        });
        tradeConfirmDialog.setConfirmListener(new TradeConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Galaxy.doEvent("ACTION_CONFIRM_NJS", btnBuy.getText().toString());
            }

            @Override
            public void onCancel() {
                Galaxy.doEvent("ACTION_CONFIRM_NJS", "取消");
            }
        });

        confirmDialog = tradeConfirmDialog.createConfirmDialog(tradeConfirmBO);
        if (confirmDialog != null) {
            Window window = confirmDialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);
            Monitor.showDialog(confirmDialog);
        }
    }

    private void showShortageAlertDialog() {
        showFundShortageDialog(R.string.trade_fund_shortage);
    }

    /*资金不足时弹出窗口，引导用户转入资金*/
    protected void showFundShortageDialog(int rid) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(getContext().getResources().getString(rid));
        builder.setPositiveButton(getContext().getResources().getString(2131230873), null);
        builder.setNegativeButton(getContext().getResources().getString(R.string.trade_transfer_now), new DialogInterface.OnClickListener() {
            @Override
            @TransformedDCSDK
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

    /**
     * Opens the trade home's transfer tab for this partner on the transfer-in page.
     */
    protected void changeToTransfer() {
        String url = "ntesfa://home?tab=trade&tradeTab=TRANSFER&partnerId=" + mCurrentPartnerId + "&transferTab=in";
        ServiceHub.getUIBusService().openUri(url, null);
    }

    /**
     * Stops quote polling, cancels pending requests and stops chart refresh while hidden; before
     * the first load the presenter is null and nothing runs.
     */
    @Override
    protected void onInvisible() {
        if (presenter != null) {/*停止*/
            presenter.stopPolling();
            presenter.cancelPendingRequests();
            if (chartThumbnailView != null) {
                chartThumbnailView.stopRefresh();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {/*停止*/
            presenter.stopPolling();
            presenter.cancelPendingRequests();
            if (chartThumbnailView != null) {
                chartThumbnailView.stopRefresh();
            }
        }
    }

    /**
     * Only open dialogs are closed; rootView stays cached for onCreateView to reuse.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dissmissAllDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkObserverUtil.getInstance().unregister(this);
    }

    @Override
    public OrderSide getBuySaleType() {
        return mBuySaleType;
    }

    /**
     * Push for an order change: notify reason 3 is ignored, and any other reason reloads the
     * entrust list, positions and condition list.
     */
    @Override
    public void onRecieveOrderPush(OrderPushModel orderType) {
        if (getActivity() == null) {
            return;
        }
        if (orderType == null || orderType.getNotifyReason() == 3) {
            return;
        }
        //复用 更新委托列表和实时持仓
        presenter.requestDelegateList(mCurrentPartnerId);
        presenter.requestPositions(mCurrentPartnerId);
        presenter.requestConditionList(mCurrentPartnerId);
    }

    @Override
    public void onRecieveAvailableFundPush() {
        if (getActivity() == null) {
            return;
        }
    }

    /**
     * Polling refreshes real-time prices only while the app is in the foreground.
     */
    @Override
    public void onPolling() {
        if (Tools.isAppOnForeground(getActivity())) {
            presenter.refreshRealTimePrice(mCurrentPartnerId, mCurrentWareId);
        }
    }

    /**
     * When the network comes back, a refresh is started on the pull-to-refresh view.
     */
    @Override
    public void onNetworkChange(boolean isNetworkAvailable) {
        if (refreshView != null && isNetworkAvailable) {
            refreshView.startRefresh();
        }
    }

    /**
     * Stores the typed amount under createBuySellAmountKey; handleQueryOneProductSuccess reads it
     * back to pre-fill the amount.
     */
    public void saveBuySellAmount() {
        TradePreference.getInstance().putValue(createBuySellAmountKey(), mInputAmount.getText());
    }

    /**
     * Runs on each product-detail success, with the window's root view as the anchor for the
     * guide.
     */
    public void userGuide() {
        //显示用户引导
        new UserGuideHelper().dispatchGuide(getActivity(), mCurrentPartnerId, getActivity().getWindow().getDecorView().getRootView(), mBuySaleType, mLocalHandler);
    }

    @Override
    public void onRecievePricePush() {
        if (getActivity() == null) {
            return;
        }
        afterGetRealtimePrice();
    }

    @Override
    public void placeOrderSuccess() {
    }

    @Override
    public void cancelOrderSuccess() {
    }

    /**
     * Set when the user confirms a condition cancel; read and cleared by onCancelConditionSucccess
     * or localHandleError.
     */
    private boolean isCancelOrderCondition = false;

    /**
     * 撤销条件单成功
     */
    public void onCancelConditionSucccess() {
        showCustomToast(R.drawable.toast_done_icon_trade, R.string.trade_cancel_condition_order_success);
        if (isCancelOrderCondition) {
            isCancelOrderCondition = false;
            if (null != cancelItemViewCondition && cancelItemPositionCondition != -1) {
                lvCondition.slideOut(cancelItemViewCondition);
            }
        }
    }

    /**
     * Closes the loading dialog opened by the condition row click, then shows the detail dialog.
     */
    public void onQueryConditionSucccess(TradeQueryDetailCondition conditionDetailModel, int whichButton) {
        dismissLoadingDialog();
        handleQueryConditionDetailSuccess(conditionDetailModel, whichButton);
    }

    @Override
    public void localHandleError(int requestCode, String message) {
        // A refused condition cancel releases its lock, as closing its dialog does.
        if (isCancelOrderCondition) {
            isCancelOrderCondition = false;
            cancelItemPositionCondition = -1;
            cancelItemViewCondition = null;
        }
        // The guard is released before this check, so it resets even when the fragment has been
        // detached. Otherwise all dialogs close, then handleErrorRetCode gets the error first, and
        // only an error it does not handle shows the message dialog.
        if (getActivity() == null) {
            return;
        }
        dissmissAllDialog();
        boolean isHandle = handleErrorRetCode(requestCode, message);
        if (!isHandle) {
            showErrorDialog(message);
        }
    }

    /**
     * 弹出无标题缺省对话框
     */
    private void showNoTitleDialog(String msg) {
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getContext()).setMessage(msg).setPositiveButton(getContext().getResources().getString(R.string.trade_i_know), null).create();
        Monitor.showDialog(dialog);
    }

}
