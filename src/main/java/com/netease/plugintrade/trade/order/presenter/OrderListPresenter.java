/*
 * Base for order-list screens; it holds the order lists, the date range and the day-grouping
 * containers that subclasses fill. A typical sequence is resetDateRange or setDateRange, then the
 * subclass setupAdapter, then reload, which clears state and starts fetchOrders or
 * fetchHistoryOrders. Current-day results go through handleDayResult, which chains into
 * fetchHistoryOrders; paged results go through handlePageResult. Both end in handleRefreshResult,
 * which switches the loading, content and error layouts. orders collects everything shown, while
 * todayOrders and pageOrders track the two sources apart, and the size of pageOrders drives the
 * next page number.
 */
package com.netease.plugintrade.trade.order.presenter;

import android.content.Context;
import android.view.View;

import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.order.view.OrderListView;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.OrderUtils;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class OrderListPresenter implements OrderPresenter {

    /**
     * yyyyMMdd strings serve both as request date fields and as comparable integers in
     * isInDateRange.
     */
    protected static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    protected final int pageSize = 10;
    protected final ArrayList<IOrder> orders = new ArrayList<>();
    protected final ArrayList<IOrder> todayOrders = new ArrayList<>();
    protected final ArrayList<IOrder> pageOrders = new ArrayList<>();
    /**
     * Read once, when the presenter instance is constructed.
     */
    protected final String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    protected Context context;
    protected Calendar startDate;
    protected Calendar endDate;
    protected List<String> dayKeys;
    protected Map<String, List<IOrder>> ordersByDay;
    protected OrderListView view;

    /**
     * Sets the range to end now and start 30 days earlier, both carrying the current time of day.
     */
    public void resetDateRange() {
        if (endDate == null) {
            endDate = Calendar.getInstance();
        }
        long currentTime = System.currentTimeMillis();
        endDate = Calendar.getInstance();
        endDate.setTimeInMillis(currentTime);

        if (startDate == null) {
            startDate = Calendar.getInstance();
        }
        startDate.setTimeInMillis(currentTime);
        startDate.add(Calendar.DAY_OF_YEAR, -30);
    }

    protected abstract void fetchOrders();

    protected abstract void fetchHistoryOrders();

    /**
     * The two lists only matter on failure: if either one is empty, the list view is hidden and
     * the network-error layout is shown.
     */
    public void handleRefreshResult(NPMServiceResponse response, ArrayList<IOrder> allOrders, ArrayList<IOrder> pageOrders) {
        view.finishRefresh();
        view.showLayoutLoading(View.GONE);
        if (response.isSuccess()) {
            //显示所有已加载的数据
            view.showRefreshView(View.VISIBLE);
            view.showLayoutNetWorkErr(View.GONE);
        } else {
            // Codes -100 and 500 get the no-network toast; every other failure code goes to the
            // view's own handler together with its description.
            if (response.getRetCode() == -100
                    || response.getRetCode() == 500) {
                view.showShortToastInView(R.string.trade_no_network);
            } else {
                //其他错误
                view.localHandleError(response.getRetCode(), response.getRetDesc());
            }
            if (allOrders.isEmpty()) {
                view.showRefreshView(View.GONE);
                view.showLayoutNetWorkErr(View.VISIBLE);
            } else if (pageOrders.isEmpty()) {
                view.showRefreshView(View.GONE);
                view.showLayoutNetWorkErr(View.VISIBLE);
            }
        }
        view.receivedOrderData();
    }

    /**
     * On success it replaces todayOrders, appends them to orders and then always continues with
     * the history request, so both sources merge; grouping and setOrderList happen later, in
     * handlePageResult.
     */
    protected void handleDayResult(NPMServiceResponse response, List<Object> orders) {
        if (view.verifyFragment()) return;
        if (response.isSuccess()) {
            todayOrders.clear();
            if (orders != null) {
                for (Object o : orders) {
                    IOrder order = (IOrder) o;
                    order.setThisDay(true);
                    todayOrders.add(order);
                }
                if (!todayOrders.isEmpty()) {
                    for (Object o : todayOrders) {
                        this.orders.add((IOrder) o);
                    }
                }
            }
            // Reached even when the day list is null or empty.
            fetchHistoryOrders();
        } else {
            handleRefreshResult(response, this.orders, pageOrders);
        }
    }

    @SuppressWarnings("unchecked")
    protected void handlePageResult(NPMServiceResponse response, List<Object> list, int total) {
        if (view.verifyFragment()) return;
        view.stopLoadMore();
        if (response.isSuccess()) {
            // Each item goes into orders, which holds everything displayed, and into pageOrders,
            // which holds paged items only and is what getPageCount counts.
            for (Object o : list) {
                orders.add((IOrder) o);
                pageOrders.add((IOrder) o);
            }
            // Grouping is rebuilt from the full orders list, so current-day orders added earlier
            // share the same day buckets.
            OrderUtils.groupOrdersByDate(orders, dayKeys, ordersByDay);
            view.setOrderList(list.size(), orders.size(), dayKeys.size(), pageSize, total);
        }
        handleRefreshResult(response, orders, pageOrders);
    }

    /**
     * 重置时间段
     * @param startStringDate
     * @param endStringDate
     */
    public void setDateRange(String startStringDate, String endStringDate) {
        // Each end is parsed separately as yyyy-MM-dd; an empty or unparsable value leaves that
        // end unchanged. startDate and endDate must already exist, for example from
        // resetDateRange.
        try {
            if (!Tools.isEmpty(startStringDate)) {
                startDate.setTime(dateFormat.parse(startStringDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            if (!Tools.isEmpty(endStringDate)) {
                endDate.setTime(dateFormat.parse(endStringDate));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void reload() {
        if (orders != null) {
            todayOrders.clear();
            pageOrders.clear();
            orders.clear();
        }
        // Only a first page with today in range starts from the current-day query; every other
        // case goes straight to the history request.
        if (isInDateRange() && getPageCount() == 1) {
            fetchOrders();
        } else {
            fetchHistoryOrders();
        }
    }

    /**
     * No lists are cleared, so the next page from getPageCount is appended to what is already
     * shown.
     */
    public void refresh() {
        fetchHistoryOrders();
    }


    public void showDatePicker() {
        int startYear = startDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the months 1 to 12 for the picker.
        int startMonth = startDate.get(Calendar.MONTH) + 1;
        int startDay = startDate.get(Calendar.DAY_OF_MONTH);

        int endYear = endDate.get(Calendar.YEAR);
        int endMonth = endDate.get(Calendar.MONTH) + 1;
        int endDay = endDate.get(Calendar.DAY_OF_MONTH);

        // The defaults are set and the dialog shown only when initDatePicker returns true.
        if (view.initDatePicker()) {
            view.setDefaultStartDate(startYear, startMonth, startDay);
            view.setDefaultStopDate(endYear, endMonth, endDay);
            view.showTimePikerDialog();
        }
    }

    public void updateQueryTime() {
        String start = dateFormat.format(new Date(startDate.getTimeInMillis()));
        String end = dateFormat.format(new Date(endDate.getTimeInMillis()));
        // The view receives both dates as yyyy-MM-dd joined by a tilde.
        view.setQueryTime(start + "~" + end);
    }

    public void openTradePage() {
        // Builds a buy-tab trade object for the current partner and stores it in
        // DefaultProductManager before the trade tab is opened by URI with the same partner id.
        TradeBO tradeBO = new TradeBO();
        tradeBO.setTab("BUY");
        tradeBO.setWareID(DefaultProductManager.getInstance().getWareId2(partnerId));
        tradeBO.setWareName(DefaultProductManager.getInstance().getPartnerWareName(partnerId));
        tradeBO.setPartnerId(partnerId);
        DefaultProductManager.getInstance().setTradeBO(tradeBO);
        ServiceHub.getUIBusService().openUri("ntesfa://home?tab=trade&partnerId=" + partnerId, null);
    }

    /**
     * Next page to request, for example: none loaded gives 1; 10 loaded gives 10/10+1 = 2; 13
     * loaded gives 13/10+2 = 3.
     */
    protected int getPageCount() {
        if (pageOrders == null || pageOrders.isEmpty()) {
            return 1;
        }
        if (pageOrders.size() % pageSize == 0) {
            return pageOrders.size() / pageSize + 1;
        } else {
            return pageOrders.size() / pageSize + 2;
        }
    }

    /**
     * Compares whole days only: each date becomes a yyyyMMdd integer whose numeric order matches
     * date order, so time of day is ignored.
     */
    protected boolean isInDateRange() {
        long now = System.currentTimeMillis();
        String today = compactDateFormat.format(new Date(now));
        String start = compactDateFormat.format(startDate.getTime());
        String end = compactDateFormat.format(endDate.getTime());
        return Integer.parseInt(start) <= Integer.parseInt(today) && Integer.parseInt(end) >= Integer.parseInt(today);
    }

}
