/*
 * Loads one list of delivery orders with a single request and no paging. fetchOrders sends a trade
 * query, and its callback passes the response's ret list to the overridden handleDayResult.
 * handleDayResult replaces the shared orders list, marks each order as current-day, regroups the
 * orders by date and tells the view. setupAdapter has to run before any result arrives, because it
 * creates the dayKeys and ordersByDay containers that the grouping writes into.
 */
package com.netease.plugintrade.trade.order.presenter;

import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.order.adapter.DeliveryOrderAdapter;
import com.netease.plugintrade.trade.order.view.OrderListView;
import com.netease.plugintrade.util.OrderUtils;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeliveryOrderPresenter extends OrderListPresenter {

    public DeliveryOrderPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void handleDayResult(NPMServiceResponse response, List<Object> list) {
        // When verifyFragment reports true, the result is dropped before any list or view is
        // touched.
        if (view.verifyFragment()) return;
        view.stopLoadMore();
        if (response.isSuccess()) {
            // Clearing replaces the list instead of appending to it, so each successful query
            // shows exactly the returned orders; a failed response leaves the previous orders in
            // place.
            orders.clear();
            if (list != null) {
                for (Object o : list) {
                    IOrder order = (IOrder) o;
                    order.setThisDay(true);
                    orders.add(order);
                }
                OrderUtils.groupOrdersByDate(orders, dayKeys, ordersByDay);
                view.setOrderList(list.size(), orders.size(), dayKeys.size(), 200, R.string.trade_trade_hht_delivery_commodity_order);
            }
        }
        // Runs on success and on failure alike; orders is passed as both lists, so after a failure
        // an empty list switches to the network-error layout.
        handleRefreshResult(response, orders, orders);
    }


    @Override
    protected void fetchOrders() {
        TradeService tradeService = TradeService.getInstance();
        HHTTradeQueryParam param = new HHTTradeQueryParam();
        param.partnerId = partnerId;
        param.queryType = "TQ36";
        tradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                handleResponse(response);
            }

            public void handleResponse(HHTTradeQueryResponse response) {
                // getRet supplies the raw item list that handleDayResult casts to IOrder one by
                // one.
                handleDayResult(response, response.getRet());
            }
        });
    }

    /**
     * Left empty, so when the base reload goes down its history branch (today outside the range,
     * or a page past the first) no request is sent.
     */
    @Override
    protected void fetchHistoryOrders() {
    }


    @Override
    public void setupAdapter() {
        dayKeys = new ArrayList<>();
        ordersByDay = new HashMap<>();
        OrderUtils.groupOrdersByDate(orders, dayKeys, ordersByDay);
        // The adapter is given the same list and map instances that later grouping calls refill.
        DeliveryOrderAdapter adapter = new DeliveryOrderAdapter(view.context(), dayKeys, ordersByDay);
        view.setAdapter(adapter);
    }

}
