/*
 * Declares the two steps a transfer presenter offers: starting a transfer from user input, and
 * sending an already built request parameter.
 */
package com.netease.plugintrade.trade.transfer.bank;

import com.netease.plugintrade.model.FundLoginInfo;
import com.netease.plugintrade.service.param.FundBankInOutParam;

public interface FundTransferActions {
    void startTransfer(int type, String amount, String passwordFormatEncode, FundLoginInfo loginInfo); //开始出入金交易
    void doTransfer(FundBankInOutParam fundInParam, int type); //调用service开始请求出入金接口
}
