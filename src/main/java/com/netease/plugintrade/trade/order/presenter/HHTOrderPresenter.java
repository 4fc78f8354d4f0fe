/*
 * Fills an order list view with a day query sent through TradeService (HHTTradeQueryParam, type
 * TQ34) and paged history queries sent through TradeService2 (type TQ42, ten records a page).
 * Results go to the inherited handleDayResult and handlePageResult, but a history page is handled
 * only when partnerId equals "hht". Entries in todayOrders are HHTLimitOrderResult objects; the
 * trade or creation timestamp of the last one can set where the history range ends. setupAdapter
 * groups the inherited orders by date into an OrderListAdapter2 whose cancel callback asks the
 * view to refresh.
 */
package com.netease.plugintrade.trade.order.presenter;

import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.hht.HHTLimitOrderResult;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeHistoryParam;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.TradeHistoryResponse;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.order.adapter.OrderListAdapter2;
import com.netease.plugintrade.trade.order.view.OrderListView;
import com.netease.plugintrade.util.OrderUtils;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class HHTOrderPresenter extends OrderListPresenter {
    
    /**
     * The only constructor; it stores the view that fetchHistoryOrders and setupAdapter use for
     * the Context and the adapter.
     */
    public HHTOrderPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    protected void fetchOrders() {
        // The day query goes through TradeService, while the history query below uses
        // TradeService2.
        TradeService tradeService2 = TradeService.getInstance();
        HHTTradeQueryParam tradeQueryParam = new HHTTradeQueryParam();
        tradeQueryParam.partnerId = partnerId;
        tradeQueryParam.queryType = "TQ34";
        tradeService2.queryTradeInfo(tradeQueryParam, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                HHTTradeQueryResponse queryResponse = response;
                handleDayResult(queryResponse, queryResponse.getRet());
            }
        });
    }
    
    @Override
    protected void fetchHistoryOrders() {
        // 返回页码
        int pageNum = getPageCount();
        
        TradeService2 tradeService2 = TradeService2.getInstance();
        
        // Without both dates no request is sent and the trade_choose_time toast is shown.
        if (startDate != null && endDate != null) {
            if (tradeService2 == null) {
                tradeService2 = TradeService2.getInstance();
            }
            TradeService2 tradeService3 = tradeService2;
            TradeHistoryParam tradeHistoryParam2 = new TradeHistoryParam();
            compactDateFormat.format(startDate.getTime());
            tradeHistoryParam2.beginDate = compactDateFormat.format(startDate.getTime());
            // With isInDateRange() true and entries in todayOrders, the range ends the day before
            // the last entry's date; otherwise it ends at the chosen end date.
            if (isInDateRange() && !todayOrders.isEmpty()) {
                int index = todayOrders.size() - 1;
                
                // todayOrders must hold HHTLimitOrderResult entries here, or the cast throws
                // ClassCastException.
                HHTLimitOrderResult data = (HHTLimitOrderResult) todayOrders.get(index);
                try {
                    String entrustdate = "";
                    Date date = null;
                    // A trade date of 0 counts as absent, so the creation timestamp is used
                    // instead; either one is formatted as yyyyMMdd and parsed back with
                    // compactDateFormat, which must accept that pattern.
                    if (data.getTradeDate() == 0) {
                        entrustdate = TimeUtils.hhtTimeStampToDate(data.getCreateDate(), "yyyyMMdd");
                        // 将此时间字符串变成date对象
                        date = compactDateFormat.parse(entrustdate);
                    } else {
                        entrustdate = TimeUtils.hhtTimeStampToDate(data.getTradeDate(), "yyyyMMdd");
                        date = compactDateFormat.parse(entrustdate);
                    }
                    
                    // Stepping back one day carries across month and year ends, so the first of a
                    // month becomes the previous month's last day.
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date);// 设置为最后一条记录的日期
                    calendar2.add(calendar2.DAY_OF_YEAR, -1);// 减1天
                    tradeHistoryParam2.endDate = compactDateFormat.format(calendar2.getTime());
                } catch (ParseException e) {
                    // A parse failure only prints the trace, leaving endDate unassigned for the
                    // request.
                    e.printStackTrace();
                }
                
            } else {
                tradeHistoryParam2.endDate = compactDateFormat.format(endDate.getTime());
            }
            
            // pageNum is sent as text, e.g. page 2 as "2".
            tradeHistoryParam2.pageNum = "" + pageNum;
            tradeHistoryParam2.partnerId = partnerId; //获取partner的id
            tradeHistoryParam2.queryType = "TQ42";
            tradeHistoryParam2.recordPerPage = "10"; //每页结果数
            tradeService3.queryHistoryTradeInfo(tradeHistoryParam2, new NPMService.NPMHttpServiceListener<TradeHistoryResponse>() {
                
                @Override
                public void onServiceHttpRequestComplete(TradeHistoryResponse response) {
                    TradeHistoryResponse historyResponse = response;
                    // For any partner other than "hht" the callback does nothing, and a null
                    // partnerId throws NullPointerException here.
                    if (partnerId.equals("hht")) {
                        handlePageResult(historyResponse, historyResponse.getRet(), R.string.trade_hht_limit_orders);
                    }
                }
            });
        } else {
            ToastHelper.showToast(view.context(), AppContextHolder.getInstance().getContext().getString(com.evvilix.plugin.trade.R.string.trade_choose_time));
        }
    }
    
    @Override
    public void setupAdapter() {
        
        // Fresh containers on each call, filled by OrderUtils.groupOrdersByDate from orders, keep
        // earlier groupings out.
        dayKeys = new ArrayList<>();
        ordersByDay = new HashMap<>();
        
        OrderUtils.groupOrdersByDate(orders, dayKeys, ordersByDay);
        OrderListAdapter2 adapter = new OrderListAdapter2(view.context(), orders, dayKeys, ordersByDay,
                new OrderListAdapter2.OrderChangeListener() {

                    // Runs when the adapter reports a cancelled order, so the view reloads the
                    // list.
                    @Override
                    public void onOrderCancelled() {
                        view.refreshOrder();
                    }
                });
        view.setAdapter(adapter);
    }
}
