/*
 * Fills an order list view with two queries sent through TradeService2: a day query (type TQ01)
 * handed to handleDayResult, and paged history queries (type TQ16, ten records a page) handed to
 * handlePageResult. Shared state comes from OrderListPresenter: partnerId, the start and end
 * dates, todayOrders, orders and the view. The history range runs from the chosen start date to
 * either the chosen end date or the day before the last entry in todayOrders. setupAdapter groups
 * the inherited orders by date into an OrderListAdapter whose confirm callback asks the view to
 * refresh.
 */
package com.netease.plugintrade.trade.order.presenter;

import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.TradeDelegate;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeHistoryParam;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.service.response.TradeHistoryResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.order.adapter.OrderListAdapter;
import com.netease.plugintrade.trade.order.view.OrderListView;
import com.netease.plugintrade.util.OrderUtils;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class EntrustOrderPresenter extends OrderListPresenter {

    public EntrustOrderPresenter(OrderListView view) {
        this.view = view;
    }
    
    /**
     * Leaves view as OrderListPresenter sets it, so a view must be in place before setupAdapter or
     * the missing-date toast in fetchHistoryOrders calls view.context().
     */
    public EntrustOrderPresenter() {
        super();
    }

   
    @Override
    protected void fetchOrders() {
        TradeService2 tradeService2 = TradeService2.getInstance();
        TradeQueryParam tradeQueryParam = new TradeQueryParam();
        tradeQueryParam.partnerId = partnerId;
        tradeQueryParam.queryType = "TQ01";
        // The callback passes the response together with its getRet() code to the inherited
        // handleDayResult.
        tradeService2.queryTradeInfo(tradeQueryParam, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>() {
            
            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse response) {
                NPMTradeQueryResponse queryResponse = response;
                handleDayResult(queryResponse, queryResponse.getRet());
            }
        });
    }
    
    @Override
    protected void fetchHistoryOrders() {
        // 返回页码
        int pageNum = getPageCount();
        
        TradeService2 tradeService2 = TradeService2.getInstance();
        
        // Both dates must be set; otherwise no request is sent and the trade_choose_time toast is
        // shown instead.
        if (startDate != null && endDate != null) {
            if (tradeService2 == null) {
                tradeService2 = TradeService2.getInstance();
            }
            TradeService2 tradeService3 = tradeService2;
            TradeHistoryParam tradeHistoryParam2 = new TradeHistoryParam();
            compactDateFormat.format(startDate.getTime());
            tradeHistoryParam2.beginDate = compactDateFormat.format(startDate.getTime());
            // When isInDateRange() holds and todayOrders has entries, the end date becomes the day
            // before the last entry's date, so the history range stops short of that day;
            // otherwise the chosen end date is used as is.
            if (isInDateRange() && !todayOrders.isEmpty()) {
                int index = todayOrders.size() - 1;
                // Entries in todayOrders must be TradeDelegate here or the cast throws
                // ClassCastException, and getDATE() must match compactDateFormat's pattern for
                // parse to succeed.
                TradeDelegate data = (TradeDelegate) todayOrders.get(index);
                try {
                    Date date = compactDateFormat.parse(data.getDATE());
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(date);
                    // Calendar.add carries into larger fields, so a last entry on the first of a
                    // month gives the last day of the previous month.
                    calendar2.add(calendar2.DAY_OF_YEAR, -1);
                    
                    tradeHistoryParam2.endDate = compactDateFormat.format(calendar2.getTime());
                } catch (ParseException e) {
                    // If the date can't be parsed, only the trace is printed and endDate is left
                    // unassigned when the request goes out.
                    e.printStackTrace();
                }
                
            } else {
                tradeHistoryParam2.endDate = compactDateFormat.format(endDate.getTime());
            }
            
            // The page number is sent as text (page 3 becomes "3"), with ten records asked for per
            // page.
            tradeHistoryParam2.pageNum = "" + pageNum;
            tradeHistoryParam2.partnerId = partnerId;
            tradeHistoryParam2.queryType = "TQ16";
            tradeHistoryParam2.recordPerPage = "10";
            tradeService3.queryHistoryTradeInfo(tradeHistoryParam2, new NPMService.NPMHttpServiceListener<TradeHistoryResponse>() {
                
                @Override
                public void onServiceHttpRequestComplete(TradeHistoryResponse response) {
                    TradeHistoryResponse historyResponse = response;
                    // The trade_entrusted_orders string id goes to the inherited handlePageResult
                    // along with the response and its ret code.
                    handlePageResult(historyResponse, historyResponse.getRet(), R.string.trade_entrusted_orders);
                }
            });
        } else {
            ToastHelper.showToast(view.context(), AppContextHolder.getInstance().getContext().getString(com.evvilix.plugin.trade.R.string.trade_choose_time));
        }
    }

    @Override
    public void setupAdapter() {
        
        // New containers on every call keep groupings from an earlier load out of the current one;
        // OrderUtils.groupOrdersByDate fills both from orders.
        dayKeys = new ArrayList<>();
        ordersByDay = new HashMap<>();
        
        OrderUtils.groupOrdersByDate(orders, dayKeys, ordersByDay);
        OrderListAdapter adapter = new OrderListAdapter(view.context(), orders, dayKeys, ordersByDay,
                new OrderListAdapter.OnOrderActionListener() {

                    // Called by the adapter once an order action is confirmed, so the view reloads
                    // the list.
                    @Override
                    public void onConfirm() {
                        view.refreshOrder();// 刷新
                    }


                });
        view.setAdapter(adapter);
    }
    
}
