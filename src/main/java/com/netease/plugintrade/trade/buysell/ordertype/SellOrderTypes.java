package com.netease.plugintrade.trade.buysell.ordertype;

/**
 *  卖出的时候可以选择的 委托类型 的code
 */
public interface SellOrderTypes extends TradeTypes {
}
