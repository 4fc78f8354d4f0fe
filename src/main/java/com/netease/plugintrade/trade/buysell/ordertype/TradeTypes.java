/*
 * Defines the order types as enum constants, each holding the string code set at construction and
 * returned by getCode; buy and sell each come in market, limit and satisfy forms.
 */
package com.netease.plugintrade.trade.buysell.ordertype;

public interface TradeTypes {

    /**
     * 委托类型
     */
    public enum OrderType {

        BUYMARKET("buymarket"),//买入市价单
        BUYLIMIT("buylimit"),//买入限价单
        BUYSATISFY("buysatisfy"),//买入成交立即撤销
        SELLMARKET("sailmarket"),//卖出市价单
        SELLLIMIT("saillimit"),//卖出限价单
        SELLSATISFY("sailsatisfy");//卖出成交立即撤销

        String code = null;

        private OrderType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
