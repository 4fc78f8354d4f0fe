/*
 * Declares the one method presenters use to build and attach their adapter.
 */
package com.netease.plugintrade.trade.order.presenter;

public interface OrderPresenter {

    void setupAdapter();

}
