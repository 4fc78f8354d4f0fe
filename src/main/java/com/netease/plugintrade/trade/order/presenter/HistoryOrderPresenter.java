/*
 * Builds the closed-position order list from two sources: a current-day query and paged history
 * queries. The base reload calls fetchOrders when today is in range and no page is loaded yet. Its
 * callback goes to the base handleDayResult, which stores today's orders and then calls
 * fetchHistoryOrders. fetchHistoryOrders asks for one page of ten records from startDate to an end
 * date. When current-day orders are loaded, that end date is the day before the last of them, so
 * the two sources do not overlap. setupAdapter must run first to create the grouping containers.
 */
package com.netease.plugintrade.trade.order.presenter;

import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.hht.HHTClosePositionOrderResult;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeHistoryParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.TradeHistoryResponse;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.order.adapter.ClosePositionAdapter;
import com.netease.plugintrade.trade.order.view.OrderListView;
import com.netease.plugintrade.util.OrderUtils;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class HistoryOrderPresenter extends OrderListPresenter {

    public HistoryOrderPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    protected void fetchOrders() {
        TradeService tradeService = TradeService.getInstance();
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ32";
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                handleResponse(response);
            }

            public void handleResponse(HHTTradeQueryResponse response) {
                handleDayResult(response, response.getRet());
            }
        });
    }

    @Override
    protected void fetchHistoryOrders() {
        // Derived from the pageOrders loaded so far; with none loaded it gives page 1.
        int pageNum = getPageCount();
        TradeService2 tradeService = TradeService2.getInstance();
        // Without both range ends no request is made, and a toast asks the user to choose a time
        // instead.
        if (startDate != null && endDate != null) {
            if (tradeService == null) tradeService = TradeService2.getInstance();
            TradeHistoryParam param = new TradeHistoryParam();
            compactDateFormat.format(startDate.getTime());
            param.beginDate = compactDateFormat.format(startDate.getTime());
            // When the range contains today and current-day orders exist, the end date comes from
            // the last current-day order instead of from endDate.
            if (isInDateRange() && !todayOrders.isEmpty()) {
                HHTClosePositionOrderResult order = (HHTClosePositionOrderResult) todayOrders.get(todayOrders.size() - 1);
                try {
                    String tradeDate = null;
                    // A tradeDate of 0 is treated as unset, so closeDate supplies the day; either
                    // value is converted by TimeUtils into a yyyyMMdd string.
                    if (order.getTradeDate() == 0) {
                        tradeDate = TimeUtils.hhtTimeStampToDate(order.getCloseDate(), "yyyyMMdd");
                    } else {
                        tradeDate = TimeUtils.hhtTimeStampToDate(order.getTradeDate(), "yyyyMMdd");
                    }
                    Date date = compactDateFormat.parse(tradeDate);
                    //查询时间不包含当日
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    // Going back one day keeps the day already covered by the current-day query
                    // out of the history result; Calendar rolls the month and year back as needed.
                    c.add(Calendar.DAY_OF_YEAR, -1);
                    param.endDate = compactDateFormat.format(c.getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                param.endDate = compactDateFormat.format(endDate.getTime());
            }
            // Page number and page size are sent as strings; the ten records per page match the
            // base pageSize that getPageCount divides by.
            param.pageNum = pageNum + "";
            param.partnerId = partnerId;
            param.queryType = "TQ41";
            param.recordPerPage = "10";
            tradeService.queryHistoryTradeInfo(param, new NPMService.NPMHttpServiceListener<TradeHistoryResponse>() {
                @Override
                public void onServiceHttpRequestComplete(TradeHistoryResponse response) {
                    handleResponse(response);
                }

                public void handleResponse(TradeHistoryResponse response) {
                    // For any other partner id the page is ignored, so handlePageResult and
                    // handleRefreshResult are not called for that response.
                    if (partnerId.equals("hht")) {
                        // The third argument is received as total, and handlePageResult forwards
                        // it as the last setOrderList argument; here it is a string resource id.
                        handlePageResult(response, response.getRet(), R.string.trade_hht_close_position_order);
                    }
                }
            });
        } else {
            ToastHelper.showToast(view.context(), AppContextHolder.getInstance().getContext().getString(R.string.trade_choose_time));
        }
    }

    @Override
    public void setupAdapter() {
        dayKeys = new ArrayList<>();
        ordersByDay = new HashMap<>();
        OrderUtils.groupOrdersByDate(orders, dayKeys, ordersByDay);
        // Unlike the grouping-only adapters, this one also receives the flat orders list.
        ClosePositionAdapter adapter = new ClosePositionAdapter(view.context(), orders, dayKeys, ordersByDay);
        view.setAdapter(adapter);
    }

}
