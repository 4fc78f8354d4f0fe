package com.netease.plugintrade.trade.buysell.ordertype;

/**
 *  买入的时候可以选择的 委托类型 的code
 */
public interface BuyOrderTypes extends TradeTypes {
}
