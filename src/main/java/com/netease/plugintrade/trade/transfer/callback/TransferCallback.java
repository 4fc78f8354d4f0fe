/*
 * Callbacks the transfer flow uses to drive its screen: reporting errors by code and message,
 * moving to the waiting or timeout screen, showing or dismissing loading and password dialogs, and
 * marking the inflow state.
 */
package com.netease.plugintrade.trade.transfer.callback;

import com.netease.plugintrade.model.FundLoginInfo;
import com.netease.plugintrade.service.param.FundBankInOutParam;

public interface TransferCallback {

    void handleTransferError(int code, String message);

    void goToTransferWaiting(String interfaceMsgId, String nonceStr, FundLoginInfo fundLoginInfo);

    void goToTransferTimeOutActivity(FundLoginInfo fundLoginInfo);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showTransferErrorDialog(String message);

    void clearFundPassword();

    void showInputBankPasswordDialog(FundBankInOutParam fundBankInOutParam);

    void dismissFundPwdDialog();

    void setInTransferInflow(boolean isInTransferInflow);
}
