/*
 * Read-only view of an order record: side, contract, cancel and error status, times, quantity,
 * price, margin and business type. The only mutator is setThisDay, which IOrder also declares.
 */
package com.netease.plugintrade.model;

/**
 * 交易委托信息
 *
 */
public interface TradeDelegate extends IOrder{

    /**
     * 买入卖出
     * @return
     */
    String getBUYORSAL();

    String getDATE();

    /**
     * 委托编码
     * @return
     */
    String getWAREID();

    String getWAREIDDESC();
    String getWARENAME();

    /**
     * 撤单状态
     * @return
     */
    String getSTATUS();

    /**
     * 0表示无错
     * @return
     */
    int getDISSTATUS();

    String getDISSTATUSDESC();

    /**
     * 委托时间
     * @return
     */
    String getTIME();


    String getNUM();

    String getPRICE();

    String getBAILMONEY();

    String getCONTNUM();

    /**
     * 撤销数量
     * @return
     */
    String getCSTATUS();

    int getTRADETYPE();

    String getTRADETYPEDESC();
    String getCANCELTIME();

    boolean isThisDay();

    @Override
    void setThisDay(boolean isThisDay);
}
