/*
 * Drives a bank transfer in either direction: startTransfer stores the amount, direction and login
 * info, builds the request parameter and hands it to doTransfer, which shows a loading dialog and
 * sends a bank-in or bank-out request through TradeService2. Each request records its start time,
 * and its listener passes the response and that time to handleResponse, which closes the dialogs
 * and sends the view to a waiting screen, a timeout screen or an error display. loginInfo is read
 * from the field when the response arrives, so it is whatever the latest startTransfer call
 * stored.
 */
package com.netease.plugintrade.trade.transfer.bank;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.FundLoginInfo;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.FundBankInOutParam;
import com.netease.plugintrade.service.response.FundAmountResponse;
import com.netease.plugintrade.trade.transfer.callback.TransferCallback;

/**
 * 出入金主界面的逻辑更新类
 */
public class FundBankTransferPresenter implements FundTransferActions {
    /**
     * Static hook checked first in every method; when set and isNeedPatch returns true,
     * accessDispatch runs instead of the body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Partner id placed on every request parameter built by startTransfer.
     */
    private final String partnerId = "hht";
    /**
     * Singleton service that sends both the bank-in and bank-out requests.
     */
    private TradeService2 fundService;
    private String amount;
    private int transferType;
    /**
     * Receives every UI update; handleResponse calls it on both the success and the failure path.
     */
    private TransferCallback view;
    private FundLoginInfo loginInfo;

    public FundBankTransferPresenter(TransferCallback view) {
        this.view = view;
        this.fundService = TradeService2.getInstance();
    }

    private void submitTransferIn(FundBankInOutParam  fundBankInParam) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1205035567, new Object[]{fundBankInParam}))
            $ledeIncementalChange.accessDispatch(this, 1205035567, new Object[]{fundBankInParam});
        else {
            // Taken before the request is sent, so the elapsed time checked in handleResponse runs
            // from sending until the response is handled.
            final long start = System.currentTimeMillis();
            fundService.fundBankIn(fundBankInParam,
                    new NPMService.NPMHttpServiceListener<FundAmountResponse>() {
                        static LedeIncementalChange $ledeIncementalChange;

                        @Override
                        public void onServiceHttpRequestComplete(FundAmountResponse response) {
                            // Runs when the request completes and forwards the response through
                            // onFundAmountResponse to handleResponse together with start.
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response}))
                                $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                            else
                                onFundAmountResponse((FundAmountResponse) response);
                        }

                        //把出入金接口的返回交给外部类处理
                        public void onFundAmountResponse(FundAmountResponse response) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1485337326, new Object[]{response}))
                                $ledeIncementalChange.accessDispatch(this, 1485337326, new Object[]{response});
                            else
                                handleResponse(response, start);
                        }
                    });
        }
    }

    //处理响应
    private void handleResponse(FundAmountResponse response, long start) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1997552864, new Object[]{response, new Long(start)}))
            $ledeIncementalChange.accessDispatch(this, -1997552864, new Object[]{response, new Long(start)});
        else {
            // The in-flow flag and the password dialog are cleared before the result is examined,
            // so both are reset whether the transfer succeeded or failed.
            view.setInTransferInflow(false);
            view.dismissFundPwdDialog();

            // The success path reads the commit and income times from getRet(), so it relies on a
            // successful response carrying a non-null ret.
            if (response.isSuccess()) { //出入金成功
                view.dismissLoadingDialog(); //loading框消失
                view.goToTransferWaiting(response.getRet().getCommitTime(), response.getRet().getIncomeTime(), loginInfo);
            } else { //-100且超过5秒或498时进入超时页，否则按照服务器返回错误值处理
                view.dismissLoadingDialog();
                long end = System.currentTimeMillis();
                // && binds tighter than ||, so this reads as (code -100 and at least 5000 ms
                // elapsed) or code 498: a -100 after 3000 ms goes to handleTransferError, the same
                // code after 5000 ms or more opens the timeout screen, and 498 opens it at any
                // elapsed time.
                boolean b = response.getRetCode() == -100 && end - start >= 5000 || response.getRetCode() == 498;
                if (b) {
                    view.goToTransferTimeOutActivity(loginInfo);
                } else {
                    // Any other failure passes the server's code and description to the view
                    // unchanged.
                    view.handleTransferError(response.getRetCode(), response.getRetDesc());
                }
            }
        }
    }

    private void submitTransferOut(FundBankInOutParam fundBankInParam) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2113114478, new Object[]{fundBankInParam}))
            $ledeIncementalChange.accessDispatch(this, 2113114478, new Object[]{fundBankInParam});
        else {
            // As for bank-in, the start time is fixed before sending so handleResponse can measure
            // elapsed time.
            final long start = System.currentTimeMillis();
            // Sends the bank-out request with the same parameter type and the same response
            // handling as bank-in; only the service method differs.
            fundService.fundBankOut(fundBankInParam,
                    new NPMService.NPMHttpServiceListener<FundAmountResponse>() {
                        static LedeIncementalChange $ledeIncementalChange;

                        @Override
                        public void onServiceHttpRequestComplete(FundAmountResponse response) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response}))
                                $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                            else
                                onFundAmountResponse((FundAmountResponse) response);
                        }

                        //把出入金接口的返回交给外部类处理
                        public void onFundAmountResponse(FundAmountResponse response) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1485337326, new Object[]{response}))
                                $ledeIncementalChange.accessDispatch(this, 1485337326, new Object[]{response});
                            else
                                handleResponse(response, start);
                        }
                    });
        }
    }

    @Override
    public void startTransfer(int transferType, String amount, String fundPassword, FundLoginInfo loginInfo) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1900003092, new Object[]{transferType, amount, fundPassword, loginInfo}))
            $ledeIncementalChange.accessDispatch(this, -1900003092, new Object[]{transferType, amount, fundPassword, loginInfo});
        else {
            // Stored in fields; handleResponse later takes loginInfo from here rather than from
            // this call.
            this.transferType = transferType;
            this.amount = amount;
            this.loginInfo = loginInfo;

            FundBankInOutParam  fundBankInParam;
            fundBankInParam = new FundBankInOutParam ();
            fundBankInParam.setPartnerId(partnerId);
            fundBankInParam.setAmount(this.amount);
            fundBankInParam.setFundPwd(fundPassword);

            // The parameter carries the amount and password but no direction; the direction is
            // passed separately to doTransfer.
            doTransfer(fundBankInParam, this.transferType);
        }

    }

    @Override
    public void doTransfer(FundBankInOutParam param, int type) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1216485862, new Object[]{param, Integer.valueOf(type)}))
            $ledeIncementalChange.accessDispatch(this, -1216485862, new Object[]{param, Integer.valueOf(type)});
        else {
            // The loading dialog shown here is closed in handleResponse on both outcomes.
            view.showLoadingDialog(); //提交出入金申请时显示loading
            // Only type 1 sends a bank-in request; every other value, 0 included, sends a bank-out
            // request.
            if (type == 1) {
                submitTransferIn(param);
            } else {
                submitTransferOut(param);
            }
        }
    }

}
