// Stand-in for the host app's exchange account data (plain state the host sets).
package com.netease.evvilix.publicservice;

/**
 * Public fields hold each value and every getter returns its field unchanged; nothing checks or
 * converts the status codes.
 */
public class NPMExchangeAccount {
    public String partnerId;
    public String firmId;
    /** -999 / -1 / 0 / 1: not usable; 2..4: usable for trading. */
    public int status;
    public String bankId;
    public String bankName;
    public String bankCardNo;
    public String bankLogoUrl;
    public int epayFlag;
    public String inMoneyTime;
    public String outMoneyTime;
    public String inOutMoneyLimit;
    public String inOutMoneyLimitDesc;

    public String getPartnerId() {
        return partnerId;
    }

    public String getFirmId() {
        return firmId;
    }

    public int getStatus() {
        return status;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public int getEpayFlag() {
        return epayFlag;
    }

    public String getInMoneyTime() {
        return inMoneyTime;
    }

    public String getOutMoneyTime() {
        return outMoneyTime;
    }

    public String getInOutMoneyLimit() {
        return inOutMoneyLimit;
    }

    public String getInOutMoneyLimitDesc() {
        return inOutMoneyLimitDesc;
    }
}
