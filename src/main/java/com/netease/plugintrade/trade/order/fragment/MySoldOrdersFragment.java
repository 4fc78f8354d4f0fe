/*
 * Shows the current partner's sold (deal) orders for a chosen date range in an expandable list
 * grouped by date, with a pinned group header. A refresh clears every list; when the range
 * contains today it first fetches today's trades and then pages through history ten records at a
 * time, while load-more fetches only the next history page. Results are appended to orderList and
 * historyOrderList and regrouped into orderGroups and orderMap, which the adapter shares. The
 * isLoading flag blocks new requests until the response handler clears it. A share mode lets the
 * user pick up to eight orders through the host activity's bottom bar.
 */
package com.netease.plugintrade.trade.order.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomAlertDialog.Builder;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.model.TradeDealOrder;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeHistoryParam;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.service.response.TradeHistoryResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.order.adapter.DealOrderAdapter;
import com.netease.plugintrade.trade.order.activity.MyOrdersActivity;
import com.netease.plugintrade.trade.view.DatePickerDialog;
import com.netease.plugintrade.trade.view.ExpandableXListView;
import com.netease.plugintrade.trade.view.LkDatePicker;
import com.netease.plugintrade.trade.view.PinnedHeaderExpandableListView;
import com.netease.plugintrade.trade.view.ShareOrderBottomBar;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.OrderUtils;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的已卖出订单
 */
public class MySoldOrdersFragment extends MyOrderBaseFragment implements OnClickListener,
	OnChildClickListener, ExpandableXListView.LoadRefreshListener {

    private PinnedHeaderExpandableListView mListView;
    private LinearLayout layoutLoading;
    private LinearLayout layoutNetworkError;
    private RefreshView refreshView;

    private EmptyView emptyView;

    private Button mBtnPikerTime;

    private View datePickerView;
    private LkDatePicker datePickerStart;
    private LkDatePicker datePickerStop;
    private DatePickerDialog timeDialog;

    private ShareOrderBottomBar mBottomBar;

    /**
     * Inclusive query range, created lazily in setQueryTime and defaulting to the 30 days ending
     * now; the picker dialog and resetDate overwrite it.
     */
    private Calendar stopDateCalendar;
    private Calendar startDateCalendar;

    /**
     * While true, the date controls are disabled and child clicks toggle order selection instead
     * of being ignored.
     */
    private boolean isShareOrder;
    /**
     * Page size sent to the history query; a page shorter than this is treated as the last one.
     */
    private final int recordPerPage = 10;

    private View rootView;
    private View mTimeLayout;
    /*显示查询日期的textView*/
    private TextView tvQueryTime;
    /*清除日期的textView*/
    private TextView tvClearDate;

    private static final SimpleDateFormat SDF_SS = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat SDF_DD = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat SDF_D_O = new SimpleDateFormat("yyyyMMdd");
    private static final long DAY_TIME = 24 * 60 * 60 * 1000;

    /**
     * Read once when the fragment instance is constructed and reused for every query and for the
     * buy redirect.
     */
    private final String mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();

    // 处理&显示订单数据
    // 这个集合用来存放服务器返回的订单集合，会在前端对其做二次处理
    private final ArrayList<TradeDealOrder> orderList = new ArrayList<TradeDealOrder>();

    // 这个集合用来存放(今日+历史)查询到的订单集合
    private final ArrayList<TradeDealOrder> todayOrderList = new ArrayList<TradeDealOrder>();
    /**
     * Holds only history-query results; its size alone decides the next page number, so today's
     * orders never shift the paging.
     */
    private final ArrayList<TradeDealOrder> historyOrderList = new ArrayList<TradeDealOrder>();

    // 显示订单数据
    private List<String> orderGroups;
    /**
     * Maps each group key in orderGroups to its orders; onChildClick resolves a clicked row
     * through both collections.
     */
    private Map<String, List<TradeDealOrder>> orderMap;
    private DealOrderAdapter mAdapter;
    /**
     * Set before a refresh or load-more request starts and cleared only in
     * onReceiveQueryOrdersResponse, so overlapping requests are dropped rather than queued.
     */
    private boolean isLoading;

    // share order
    private static final int MAX_SELECT_NUM = 8;
	/**
	 * Count of orders currently selected in share mode, kept in step with the adapter's selected
	 * map and capped by MAX_SELECT_NUM.
	 */
	private int mSelectNum;

    protected void bindViews(View parent) {
		mTimeLayout = parent.findViewById(R.id.ll_timespinner);
        if (getActivity() != null) {
            // The bottom bar belongs to the host activity, which must be a MyOrdersActivity;
            // setListener dereferences mBottomBar right after this method runs.
            mBottomBar = ((MyOrdersActivity) getActivity()).getBottomBar();
        }
		refreshView = (RefreshView) parent.findViewById(R.id.refresh_view);
		refreshView.setEnableRefresh(true);
		// Load-more comes from the list view's own footer through onLoadMore, not from this
		// pull-to-refresh container.
		refreshView.setEnableLoadMore(false);
		layoutLoading = (LinearLayout) parent.findViewById(R.id.layout_commen_loading);
		layoutNetworkError = (LinearLayout) parent.findViewById(R.id.layout_commen_network_error);
		layoutNetworkError.findViewById(R.id.click_to_refresh).setOnClickListener(this);
        tvQueryTime = (TextView) parent.findViewById(R.id.tv_query_time);
        tvClearDate = (TextView) parent.findViewById(R.id.tv_clear_date);
		mListView = (PinnedHeaderExpandableListView) parent.findViewById(R.id.list_view);

	}

    protected void setListener() {
        mBottomBar.getConfirmBtn().setOnClickListener(this);
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (!isLoading) {
                    isLoading = true;
                    refreshOrders();
                }
            }
        });
    }

    protected void init() {
        setQueryTime();
		mListView.setPullLoadEnable(true);
		mListView.setExpandableXListViewListener(this);
		mListView.setOnChildClickListener(this);
        mListView.setGroupIndicator(null);
		mListView.setPullRefreshEnable(false);
		mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // The listener supplies and fills the header that stays pinned at the top while groups
        // scroll.
        mListView.setOnHeaderUpdateListener(mOnHeaderUpdateListener);
		// The empty view is added as a footer here and then removed and re-added by setOrderList,
		// so the footer is present at most once.
		mListView.addFooterView(this.emptyView = new EmptyView(getActivity()));
        emptyView.setPadding(0, Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), 100), 0, 0);
        // 按照日期别分组数据
        orderGroups = new ArrayList<String>();
		orderMap = new HashMap<String, List<TradeDealOrder>>();
		// Groups the still-empty list so the adapter starts with empty but non-null groups; it
		// holds these same list and map instances for later regrouping.
		OrderUtils.groupTradeDealOrdersByDate(orderList, orderGroups, orderMap);
		mAdapter = new DealOrderAdapter(getActivity(), orderList, orderGroups, orderMap);
		mListView.setAdapter(mAdapter);

        // loding view
		refreshView.setVisibility(View.GONE);
        // Only the loading layout is visible until onReceiveQueryOrdersResponse decides between
        // the list and the network-error layout.
        layoutLoading.setVisibility(View.VISIBLE);
        layoutNetworkError.setVisibility(View.GONE);

        // 上来就发送一次加载全部订单请求,默认加载最近一个月的订单
        refreshView.startRefresh();
		mTimeLayout.setVisibility(View.GONE);
		tvClearDate.setOnClickListener(new OnClickListener() {
			@Override
			//设置重置按钮重置为当天往前推一个月
			public void onClick(View v) {
                // Ignored in share mode so the order set cannot change while orders are being
                // selected.
                if (isShareOrder) {
                    return;
                }
				// Hiding the time layout also switches the empty and no-more texts in setOrderList
				// back to their unfiltered variants.
				mTimeLayout.setVisibility(View.GONE);
                resetDate();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// The inflated view is kept across view re-creation, so binding, listeners and the first
		// request run once per fragment instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_sold_orders, container, false);
			bindViews(rootView);
			setListener();
			init();
		}
        // A reused view may still be attached to its previous container; Android throws if a view
        // with a parent is added again, so it is detached first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        addOnTouchListener(rootView);
		return rootView;
	}

    @Override
    public void setmIsRefreshable(boolean refreshable) {
        // Guarded because the host may call this before onCreateView has bound the views.
        if (refreshView != null) {
            refreshView.setEnableRefresh(refreshable);
        }
    }

    @Override
	public void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            loadMoreOrders();
		}
	}

	@Override
	public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            refreshOrders();
        }
	}

    // 加载更多——查询下一页历史数据
    private void loadMoreOrders() {
        queryHistoryOrders();
    }

    private void prepareForShareOrder() {
        isShareOrder = true;
        tvQueryTime.setEnabled(false);
        mBottomBar.setVisibility(View.VISIBLE);
        mAdapter.setSelectionMode(isShareOrder);
        mAdapter.notifyDataSetChanged();
        tvClearDate.setEnabled(!isShareOrder);
        // Disabled state and text colour are the inverse of isShareOrder; cancelShareOrder
        // restores them the same way.
        tvClearDate.setTextColor(AppContextHolder.getInstance().getContext().getResources().
                getColor(isShareOrder ? 2131558450 : 2131558446));
        // Notifies the base fragment so it can react to share mode being entered.
        onShareModeChanged();
    }

    // 刷新重新加载全部数据，重新构建全部的界面——或者所有的订单
    private void refreshOrders() {
        // Clearing historyOrderList makes getPageIndex return 1, so a refresh always restarts from
        // the first history page.
        todayOrderList.clear();
        historyOrderList.clear();
		orderList.clear();

        // When the range contains today, today's trades are fetched first and the history query is
        // chained from their response; otherwise history is fetched directly.
        if (!isTodayIncluded() || getPageIndex() != 1) {
            queryHistoryOrders();
        } else {
            queryTodayOrders();
        }
    }

    private void resetDate() {
        long curTime = System.currentTimeMillis();
        stopDateCalendar.setTimeInMillis(curTime);
        startDateCalendar.setTimeInMillis(curTime);
        // Start becomes exactly 30 days before now while the end stays at now, matching the
        // default range from setQueryTime.
        startDateCalendar.add(Calendar.DAY_OF_YEAR, -30);
        setQueryTime();
        refreshView.startRefresh();
    }

    private int getPageIndex() {
        // Derives the next page from the history rows already held: empty gives 1, 10 rows give 10
        // % 10 == 0 so 10 / 10 + 1 = 2, and 15 rows give 15 / 10 + 2 = 3.
        return historyOrderList.isEmpty() ? 1 :
                (historyOrderList.size() % recordPerPage == 0 ?
                    historyOrderList.size() / recordPerPage + 1 : historyOrderList.size() / recordPerPage + 2);
    }

    // 结果返回的时候要对其分组
    private void setOrderList(List<Object> retList) {
        // Removed before regrouping so it is only re-added below when the merged list is still
        // empty.
        mListView.removeFooterView(emptyView);
        for(Object o : retList){
            TradeDealOrder order = (TradeDealOrder) o;
            orderList.add(order);
            // Each row goes to both the displayed list and the history list, so history pages
            // count toward paging while today's rows do not.
            historyOrderList.add(order);
        }
        // 开始对数据执行分组操作
        OrderUtils.groupTradeDealOrdersByDate(orderList, orderGroups, orderMap);
		if (orderList.isEmpty()) {
			// A visible time layout means the user picked a custom range, so the filtered empty
			// text is used.
			int rid = mTimeLayout.getVisibility() == View.GONE ? R.string.trade_order_empty_deal : R.string.trade_order_empty_deal_filtered;
			emptyView.getTextView().setText(AppContextHolder.getInstance().getContext().getString(rid));
			emptyView.setImageView(R.drawable.empty_deal_order);
			emptyView.setButtonText(R.string.trade_goto_deal);
			emptyView.setButtonVisibility(View.VISIBLE);
			emptyView.setButtonOnClickListener(this);
			mListView.addFooterView(emptyView);
			mListView.disablePullLoad();
        } else {
			mListView.setPullLoadEnable(true);
			mListView.setAutoLoadEnable(true);
		}
        // A short page ends paging: with 7 rows returned, auto-load stops and, when any orders
        // exist, a "no more" footer appears, worded for the default range or the filtered one.
        if (retList.size() < recordPerPage) {
			mListView.setAutoLoadEnable(false);
            if (!orderList.isEmpty()) {
				if (mTimeLayout.getVisibility() == View.GONE) {
					mListView.setFull(AppContextHolder.getInstance().getContext().getString(R.string.trade_order_no_more_this_month));
				} else {
					mListView.setFull(AppContextHolder.getInstance().getContext().getString(R.string.trade_order_no_more));
								}
							}
						} 
        // 每次重刷数据都展开所有分组
		for (int i = 0; i < orderGroups.size(); i++) {
			mListView.expandGroup(i);
		}
        mAdapter.notifyDataSetChanged();
	}

    // 好吧，在显示查询时间的地方捎带把这个统一处理了
    private void setQueryTime() {
        if (stopDateCalendar == null) {
            long curTime = System.currentTimeMillis();
            stopDateCalendar = Calendar.getInstance();
            stopDateCalendar.setTimeInMillis(curTime);
        }

        if (startDateCalendar == null) {
            long curTime = System.currentTimeMillis();
            startDateCalendar = Calendar.getInstance();
            startDateCalendar.setTimeInMillis(curTime);
            startDateCalendar.add(Calendar.DAY_OF_YEAR, -30);
        }
        // Both ends are shown as yyyy-MM-dd joined by a tilde; the click listener is re-registered
        // on every call.
        String fromDate = SDF_SS.format(new Date(startDateCalendar.getTimeInMillis()));
        String toDate = SDF_SS.format(new Date(stopDateCalendar.getTimeInMillis()));
        tvQueryTime.setText(fromDate + "~" + toDate);
        tvQueryTime.setOnClickListener(this);
    }

	private void onReceiveQueryOrdersResponse(NPMServiceResponse response) {
		// Runs for every finished query, success or failure, so the refresh spinner and loading
		// layout are always cleared here.
		refreshView.finishRefresh();
		layoutLoading.setVisibility(View.GONE);
        if (!response.isSuccess()) {
            // Return codes -100 and 500 only get a short toast; any other failure goes to the base
            // handler and, when it declines, to an error dialog with the server's description.
            if (response.getRetCode() == -100 || response.getRetCode() == 500) {
                showShortToast(2131230893);
            } else {
                localHandleError(response.getRetCode(), response.getRetDesc());
            }
            if (orderList.isEmpty()) {
                refreshView.setVisibility(View.GONE);
                layoutNetworkError.setVisibility(View.VISIBLE);
            } else if (historyOrderList.isEmpty()) {
                refreshView.setVisibility(View.GONE);
                layoutNetworkError.setVisibility(View.VISIBLE);
			}
        } else {
			refreshView.setVisibility(View.VISIBLE);
			layoutNetworkError.setVisibility(View.GONE);
		}
        // Reset last so a new refresh or load-more is accepted only after this response is fully
        // handled.
        isLoading = false;
        onOrderListChanged();
	}

    // 查询今日成交订单，处理后继续查询历史订单
    private void queryTodayOrders() {
        TradeService2 tradeService = TradeService2.getInstance();
        TradeQueryParam param = new TradeQueryParam();
        param.partnerId = mCurrentPartnerId;
		// Today's trades use query type TQ02, distinct from the history type TQ15.
		param.queryType = "TQ02";
		tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse response) {
                onTodayResponse((NPMTradeQueryResponse) response);
            }

            public void onTodayResponse(NPMTradeQueryResponse response){
                // The callback can arrive after the fragment is detached; touching views or
                // getActivity then would fail, so the response is dropped.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                if (!response.isSuccess()) {
                    // A failed today query ends the chain: the history query is not sent and the
                    // error path runs instead.
                    onReceiveQueryOrdersResponse(response);
                } else {
                    // 处理收到的今日的数据！
                    todayOrderList.clear();
                    if (null != response.getRet()) {
                        for (TradeDealOrder order : (List<TradeDealOrder>) (List) response.getRet()) {
                            // A non-empty FTIME replaces TIME and a non-empty WAREIDDESC replaces
                            // WARENAME, so today's rows carry the same fields the adapter reads
                            // from history rows.
                            if (!Tools.isEmpty(order.getFTIME())) {
                                order.setTIME(order.getFTIME());
                            }
                            if (!Tools.isEmpty(order.getWAREIDDESC())) {
								order.setWARENAME(order.getWAREIDDESC());
							}
							// Flags the row as today's before it is added, which lets later code
							// tell it apart from history rows.
							order.setThisDay(true);
                            todayOrderList.add(order);
                        }
                        if (!todayOrderList.isEmpty()) {
                            for (TradeDealOrder order : todayOrderList) {
                                orderList.add(order);
                            }
                        }
                    }
                    // 继续去请求历史数据
                    queryHistoryOrders();
                }

            }
        });
	}

    // 显示日期选择对话框，并检测可查询时间
    private void showTimePikerDialog() {
        if (isShareOrder) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        //填充时间选择dialog布局
        datePickerView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.date_piker_view_trade,
					null);
			mBtnPikerTime = (Button) datePickerView.findViewById(R.id.tv_ok);

			datePickerStart = (LkDatePicker) datePickerView.findViewById(R.id.lk_datePicker_start);
			datePickerStop = (LkDatePicker) datePickerView.findViewById(R.id.lk_datePicker_stop);

			// Calendar.MONTH is zero-based while the picker takes months 1 to 12, hence the + 1.
			datePickerStart.setDate(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH) + 1,
					startDateCalendar.get(Calendar.DAY_OF_MONTH));
			datePickerStop.setDate(stopDateCalendar.get(Calendar.YEAR), stopDateCalendar.get(Calendar.MONTH) + 1,
					stopDateCalendar.get(Calendar.DAY_OF_MONTH));

			mBtnPikerTime.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					String start = datePickerStart.getYear() + "-" + datePickerStart.getMonthStr() + "-"
							+ datePickerStart.getDayStr();
					String stop = datePickerStop.getYear() + "-" + datePickerStop.getMonthStr() + "-"
							+ datePickerStop.getDayStr();
					try {
						Calendar stopCalendar = Calendar.getInstance();
						stopCalendar.setTime(SDF_DD.parse(stop));
						Calendar startCalendar = Calendar.getInstance();
						startCalendar.setTime(SDF_DD.parse(start));
						// 对结束时间进行对比,结束时间不能在今天之后
						Calendar nowCalendar = Calendar.getInstance();
						// Formatting and re-parsing now truncates it to midnight, so a stop date
						// equal to today passes and only later days are rejected.
						String nowTime = SDF_DD.format(new Date());
						nowCalendar.setTime(SDF_DD.parse(nowTime));

						if (stopCalendar.after(nowCalendar)) {
							Builder b = new CustomAlertDialog.Builder(MySoldOrdersFragment.this.getActivity())
                                    .setMessage(AppContextHolder.getInstance().getContext().getString(R.string.trade_query_time_stop_out_today))
									.setPositiveButton(AppContextHolder.getInstance().getContext().getString(2131230876), null);
							Monitor.showDialog(b.create());
							return;
						}
						// After the stop check, now is moved back one year: a start date earlier
						// than one year before today is rejected.
						nowCalendar.add(Calendar.YEAR, -1);
						// 对开始时间进行对比
						// 开始时间不能在一年前
						if (startCalendar.before(nowCalendar)) {
							Builder b = new CustomAlertDialog.Builder(MySoldOrdersFragment.this.getActivity())
                                    .setMessage(AppContextHolder.getInstance().getContext().getString(R.string.trade_query_time_out_one_year))
									.setPositiveButton(AppContextHolder.getInstance().getContext().getString(2131230876), null);
							Monitor.showDialog(b.create());
							return;
						}
						// 结束时间不能在开始时间之前
						if (startCalendar.after(stopCalendar)) {
							Builder b = new CustomAlertDialog.Builder(MySoldOrdersFragment.this.getActivity())
                                    .setMessage(AppContextHolder.getInstance().getContext().getString(R.string.trade_query_time_start_after_stop))
									.setPositiveButton(AppContextHolder.getInstance().getContext().getString(2131230876), null);
							Monitor.showDialog(b.create());
						} else {
							// 成功
                            startDateCalendar.setTime(SDF_SS.parse(start));
                            stopDateCalendar.setTime(SDF_SS.parse(stop));
							setQueryTime();
							refreshView.startRefresh();
							Monitor.dismissDialog(timeDialog);
							// Showing the time layout marks the list as filtered, which selects
							// the filtered empty and no-more texts.
							mTimeLayout.setVisibility(View.VISIBLE);
						}
					} catch (ParseException e) {

						// An unparsable picker value is only logged; the dialog stays open and the
						// range is unchanged.
						e.printStackTrace();
					}
				}
			});
			timeDialog = new DatePickerDialog.Builder(this.getActivity()).setView(datePickerView).create();
			timeDialog.setGravity(Gravity.BOTTOM);
			Monitor.showDialog(timeDialog);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the menu item, the share toggle, the bottom bar buttons, the
        // empty-view button and the retry button.
        int id = v.getId();
		if (id == R.id.menu_sort_order) {
            showTimePikerDialog();
        } else if (id == R.id.tv_operate) {
            switchShareStatus();
        } else if (id == R.id.btn_cancel_share_order) {
            changeToBuy();
        } else if (id == R.id.btn_share_order) {
            mBottomBar.openShareActivity();
            // The share screen is opened from the current selection before share mode is left,
            // because leaving it clears the selection count.
            cancelShareOrder();
        } else if (id == R.id.click_to_refresh) {
            refreshView.startRefresh();
        }
    }

    @Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false outside share mode leaves the click to the list's default handling.
        if (!isShareOrder) {
            return false;
        }
        // 响应用户选择某一个订单的事件--判定是否选中，如果选中则保存改订单
        TradeDealOrder order = orderMap.get(orderGroups.get(groupPosition)).get(childPosition);
        Map<String, TradeDealOrder> selectedOrders = mAdapter.getSelectedOrders();
        switch (mAdapter.getSelectState(order)) {
            case 0:
                // At eight selected orders a further pick is refused and the bar is updated with
                // -1 instead of a count.
                if (mSelectNum >= MAX_SELECT_NUM) {
                    mBottomBar.updateSelection(orderList, selectedOrders, -1);
                    return false;
                }
                // Selection is keyed by CONTNO, so two orders sharing that value occupy one map
                // entry.
                selectedOrders.put(order.getCONTNO(), order);
                // The selected order's WAREID is passed to the adapter, which decides from it how
                // other rows are shown.
                mAdapter.setWareId(order.getWAREID());
                mSelectNum++;
                mBottomBar.updateSelection(orderList, selectedOrders, mSelectNum);
                break;
            case 1:
                selectedOrders.remove(order.getCONTNO());
                mSelectNum--;
                // When the count falls to zero the adapter's selection is fully cleared, resetting
                // the ware set by the first pick.
                if (mSelectNum <= 0) {
                    mAdapter.clearSelection();
                }
                mBottomBar.updateSelection(orderList, selectedOrders, mSelectNum);
                break;
            // State 2 rows cannot be toggled; the click is ignored without refreshing the list.
            case 2:
                return false;
        }
        mAdapter.notifyDataSetChanged();
	    return false;
}

    public void switchShareStatus() {
        // Does nothing while the list is empty, so share mode cannot start with nothing to select.
        if (!orderList.isEmpty()) {
            if (isShareOrder) {
                cancelShareOrder();
            } else {
                prepareForShareOrder();
            }
        }
    }

    public void cancelShareOrder() {
        if (isShareOrder) {
            isShareOrder = false;
            tvQueryTime.setEnabled(true);
            mBottomBar.setVisibility(View.GONE);
            mAdapter.setSelectionMode(isShareOrder);
            mSelectNum = 0;
            // Null lists and a zero count reset the bottom bar's selection display.
            mBottomBar.updateSelection(null, null, 0);
            mAdapter.notifyDataSetChanged();
            tvClearDate.setEnabled(!isShareOrder);
            tvClearDate.setTextColor(AppContextHolder.getInstance().getContext().getResources().
                    getColor(isShareOrder ? 2131558450 : 2131558446));
            onShareModeChanged();
        }
    }

    public boolean canShareOrders() {
        return !orderList.isEmpty();
    }

    public boolean isShareOrder() {
        return isShareOrder;
    }

    private boolean isTodayIncluded() {
        // yyyyMMdd strings of equal length compare numerically in date order, so the check passes
        // only when from is no later than today and to is no earlier than today.
        String today = SDF_D_O.format(new Date(System.currentTimeMillis()));
        String from = SDF_D_O.format(startDateCalendar.getTime());
        String to = SDF_D_O.format(stopDateCalendar.getTime());
        return (Integer.parseInt(from) <= Integer.parseInt(today) && Integer.parseInt(to) >= Integer.parseInt(today));
    }

    private void changeToBuy() {
        TradeBO bo = new TradeBO();
        bo.setTab("BUY");
        // The buy order uses the partner's default ware ID and name from DefaultProductManager,
        // stored there before the trade home page is opened with the partner ID.
        bo.setWareID(DefaultProductManager.getInstance().getWareId2(mCurrentPartnerId));
        bo.setWareName(DefaultProductManager.getInstance().getPartnerWareName(mCurrentPartnerId));
        bo.setPartnerId(mCurrentPartnerId);
		DefaultProductManager.getInstance().setTradeBO(bo);
        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&partnerId=" + mCurrentPartnerId, null);
    }

    // 加载剩余的历史交易信息
    private void queryHistoryOrders() {
        int pageIndex = getPageIndex();
        TradeService2 tradeService = TradeService2.getInstance();
        // Without both calendars no range can be sent, so a choose-time toast is shown and nothing
        // is requested.
        if (startDateCalendar == null || stopDateCalendar == null) {
            ToastHelper.showToast(getActivity(), AppContextHolder.getInstance().getContext().getString(R.string.trade_choose_time));
            return;
        }
        if (tradeService == null) {
            tradeService = TradeService2.getInstance();
        }

        TradeHistoryParam mp = new TradeHistoryParam();
        String beginDate = SDF_D_O.format(startDateCalendar.getTime());
        mp.beginDate = SDF_D_O.format(startDateCalendar.getTime());

        // When today's trades are already shown, history ends one day before the date of the last
        // today row, so those trades are not fetched twice; if that date fails to parse, no end
        // date is set.
        if (isTodayIncluded() && !todayOrderList.isEmpty()) {
            TradeDealOrder order = todayOrderList.get(todayOrderList.size() - 1);
            try {
                Date date = SDF_D_O.parse(order.getDATE());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DAY_OF_YEAR, -1);
                mp.endDate = SDF_D_O.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            mp.endDate = SDF_D_O.format(stopDateCalendar.getTime());
        }

        // The page number and page size are sent as strings, and the page comes from getPageIndex
        // computed before any checks.
        mp.pageNum = pageIndex + "";
        mp.partnerId = mCurrentPartnerId;
        mp.queryType = "TQ15";
        mp.recordPerPage = "" + recordPerPage;

        tradeService.queryHistoryTradeInfo(mp, new NPMService.NPMHttpServiceListener<TradeHistoryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(TradeHistoryResponse response) {
                onHistoryResponse((TradeHistoryResponse) response);
            }

            public void onHistoryResponse(TradeHistoryResponse response) {
                // Same detachment guard as the today query: a late response is dropped without
                // touching views.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                // Ends the footer's load-more state whatever the outcome; rows are merged only on
                // success, before the shared handler updates visibility and isLoading.
                mListView.finishLoadMore();
                if (response.isSuccess()) {
                    setOrderList(response.getRet());
                }
                onReceiveQueryOrdersResponse(response);
            }
        });
    }

    private void localHandleError(int code, String desc) {
        // The base class gets the first chance to handle the code; the error dialog appears only
        // when it returns false.
        if (!handleErrorRetCode(code, desc)) {
            showErrorDialog(desc);
        }
    }

    private PinnedHeaderExpandableListView.HeaderUpdateListener mOnHeaderUpdateListener = new PinnedHeaderExpandableListView.HeaderUpdateListener() {

        @Override
        public View getHeaderView() {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(AppContextHolder.getInstance().getContext()).
                    inflate(R.layout.item_order_group, null);
            // The pinned header is 35 dp high and fills the width, built from the same layout as
            // the group rows.
            viewGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    Tools.getPixelByDip(getActivity(), 35)));
            return viewGroup;
        }

        @Override
        public void configureHeader(View header, int groupPosition) {
            // A negative position means no group is at the top, so the header is left unchanged.
            if (groupPosition >= 0) {
                String str = (String) mListView.getExpandableListAdapter().getGroup(groupPosition);
                TextView tvGroup = (TextView) header.findViewById(R.id.tv_group);
                tvGroup.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
                tvGroup.setText(str);
            }
        }
    };
}
