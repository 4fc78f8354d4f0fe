/*
 * Declares the callbacks a buy/sell screen implements: results of product, real-time price and
 * today's-entrust queries, errors with a status code, polling ticks, order placement and
 * cancellation, pushed order, fund and price updates, refresh-time updates, and the current
 * OrderSide.
 */
package com.netease.plugintrade.trade.buysell.buysellview;

import com.netease.plugintrade.model.OrderPushModel;
import com.netease.plugintrade.util.OrderSide;

public interface BuySellView {

    void initChooseProductView();

    void handleQueryOneProductSuccess();

    void handleQueryAllProductSuccess();

    void handleRealTimePrices();

    void handleEntrustTodaySuccess();

    void localHandleError(int status, String errorMsg);

    void onPolling();


    /**
     * 买卖页面的交互
     */
    public void placeOrderSuccess();

    public void onRecieveOrderPush(OrderPushModel orderPushModel);

    public void onRecieveAvailableFundPush();

    public void onRecievePricePush();

    public void updateRefreshTime();

    public void cancelOrderSuccess();

    public OrderSide getBuySaleType();
}
