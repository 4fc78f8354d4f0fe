package com.netease.plugintrade.model;

/**
 * Read view of a filled deal. Quantities, prices, money and times are Strings, while bid ratio,
 * force flag and trade type are ints. The bid ratio is an int here, whereas TradeConfirmBO keeps
 * it as a String defaulting to "1".
 */
public interface TradeDealOrder extends IOrder {
    /**
     * 获取保证金
     *
     * @return
     */
    String getBAILMONEY();

    /**
     * 冻结保证金比例
     *
     * @return
     */
    int getBIDRATIO();

    /**
     * 获取买卖
     *
     * @return
     */
    String getBUYORSAL();

    /**
     * 获取成交价
     *
     * @return
     */
    String getCONPRICE();

    /**
     * 获取合同单号
     *
     * @return
     */
    String getCONTNO();

    /**
     * 获取成交量
     *
     * @return
     */
    String getCONTNUM();

    /**
     * 获取成交额
     *
     * @return
     */
    String getCONTQTY();

    /**
     * 获取日期
     *
     * @return
     */
    String getDATE();

    /**
     * 获取强平标志
     *
     * @return
     */
    int getFORCEFLAG();

    /**
     * 获取成交时间
     *
     * @return
     */
    String getFTIME();

    /**
     * 获取委托批号
     *
     * @return
     */
    String getSERIALNO();

    /**
     * 获取时间
     *
     * @return
     */
    String getTIME();

    /**
     * 获取临时资金
     *
     * @return
     */
    String getTMPMONEY();

    /**
     * 交易类型
     * 获取交易所业务类型
     *
     * @return
     */
    int getTRADETYPE();

    /**
     * 获取交易所业务类型的描述
     *
     * @return
     */
    String getTRADETYPEDESC();


    /**
     * 获取编码
     *
     * @return
     */
    String getWAREID();

    /**
     * 获取编码的描述
     *
     * @return
     */
    String getWAREIDDESC();

    /**
     * 获取名称
     *
     * @return
     */
    String getWARENAME();

    /**
     * Name, time, force flag and the this-day flag are the only values this interface lets callers
     * write.
     */
    void setWARENAME(String warename);

    /**
     * 是不是当天成交
     *
     * @return
     */
    boolean isThisDay();

    /**
     * 设置是不是当天成交
     *
     * @param thisDay
     */
    @Override
    void setThisDay(boolean thisDay);

    /**
     * 设置时间
     *
     * @param time
     */
    void setTIME(String time);

    /**
     * 强平
     */
    void setFORCEFLAG(int forceFlag);


}
