/*
 * Runs a bank-to-fund transfer as a chain of asynchronous service calls that report to a view
 * callback. startTransfer stores the direction and amount, then logs in to the fund account. A
 * successful login stores the returned login info and starts the bank-password check. That check
 * builds the transfer parameters and either submits them at once or asks the view for a bank
 * password. doTransfer routes by direction to the bank-in or bank-out call, and both share one
 * result handler. Later callbacks read fields set earlier in the chain, so startTransfer must run
 * first.
 */
package com.netease.plugintrade.trade.transfer.bank;

import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.FundLoginInfo;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.FundBankInOutParam;
import com.netease.plugintrade.service.response.FundAmountResponse;
import com.netease.plugintrade.service.response.FundLoginResponse;
import com.netease.plugintrade.service.response.NPMFundPasswordCheckResponse;
import com.netease.plugintrade.trade.transfer.callback.TransferCallback;
import com.netease.plugintrade.util.LoginSession;

public class TransferPresenter implements FundTransferActions {
    /**
     * Sent with the login, the password check and the transfer parameters, so all three requests
     * carry the same partner id.
     */
    private final String partnerId = "njs";
    /**
     * Null until a login response succeeds; the password check and the result handler both read it
     * afterwards.
     */
    private FundLoginInfo fundLoginInfo;

    /**
     * Direction code kept from startTransfer; 1 means transfer in and any other value means
     * transfer out.
     */
    private int bankType;
    /**
     * Kept as text and copied unchanged into CHANGEMONEY when the parameters are built.
     */
    private String changeMoney;

    private TransferCallback view;
    private TradeService2 fundService;

    public TransferPresenter(TransferCallback callback) {
        this.view = callback;
        fundService = TradeService2.getInstance();
    }

    @Override
    public void startTransfer(int bankType, String changeMoney, String cardNo, FundLoginInfo loginInfo) {

        this.bankType = bankType;
        this.changeMoney = changeMoney;

        // Only the login is started here; every later step is triggered from its callback.
        loginFund(cardNo);
    }

    @Override
    public void doTransfer(final FundBankInOutParam param, int bankType) {

        // Any value other than 1, such as 0 or 2, takes the transfer-out path.
        if (bankType == 1) {
            //转账转入
            submitTransferIn(param);
        } else {
            //转账转出
            transferOut(param);
        }
    }

    /*
    * 银证转入转出
    * */
    private void submitTransferIn(FundBankInOutParam param) {
        // Taken before the request is sent so the handler can measure how long the submission
        // took.
        final long startTime = System.currentTimeMillis();
        fundService.fundBankIn(param, new NPMService.NPMHttpServiceListener<FundAmountResponse>() {
            @Override
            public void onServiceHttpRequestComplete(FundAmountResponse response) {
                handleTransferResult(response, startTime);
            }
        });

    }


    private void handleTransferResult(FundAmountResponse response, long startTime) {
        // Cleared before the branch, so it is reset on success and on failure alike.
        view.setInTransferInflow(false);
        if (response.isSuccess()) {
            //转账申请提交成功
            //打开转账进度页面。
            view.dismissLoadingDialog();
            view.goToTransferWaiting(response.getRet().getCommitTime(), response.getRet().getIncomeTime(), fundLoginInfo);

        } else {
            //转账申请提交失败
            //提示转账失败原因
            //如果返回码为-100且时间超过5s，或返回码为498，直接跳转到超时界面
            view.dismissLoadingDialog();


            final long endTime = System.currentTimeMillis();
            // For example, code -100 after 6000 ms opens the timeout page, while -100 after 3000
            // ms goes to handleTransferError; 498 opens the timeout page whatever the elapsed
            // time.
            if ((response.getRetCode() == -100 && (endTime - startTime) >= 5000) || response.getRetCode() == 498) {
                view.goToTransferTimeOutActivity(fundLoginInfo);
            } else {
                view.handleTransferError(response.getRetCode(), response.getRetDesc());
            }
        }

    }

    /**
     * 转账流程
     * 流程：1.基金帐户登录。
     * 2.银行密码校验
     * 3.银行转入转出
     * 4.跳转到转账流程界面
     */
    /**
     * 基金帐户登录
     */
    private void loginFund(final String cardNo) {
        // Among the login failures, only the 442 branch dismisses this dialog.
        view.showLoadingDialog();
        fundService.fundLogin(partnerId, cardNo, new NPMService.NPMHttpServiceListener<FundLoginResponse>() {

            @Override
            public void onServiceHttpRequestComplete(FundLoginResponse response) {
                if (response.isSuccess()) {
                    //登录成功。
                    //取消弹窗
                    view.dismissFundPwdDialog();
                    // If the response carries no login info, nothing further happens: no password
                    // check and no session update.
                    fundLoginInfo = response.getRet();
                    //保存fundLoginInfo

                    //登录成功后记录帐号、ActiveTime和FundLoginInfo。
                    if (fundLoginInfo != null) {
                        checkFundPassword(cardNo);
                        LoginSession.getInstance().setAccount(cardNo);
                        LoginSession.getInstance().setLastActiveTime(System.currentTimeMillis());
                        //记录基金帐户登录信息
                        LoginSession.getInstance().setLoginInfo(fundLoginInfo);
                    }
                } else {
                    //登录失败
                    if (response.getRetCode() == 442) {
                        //单独弹窗显示错误，并清空密码
                        view.dismissLoadingDialog();
                        // For 442 the error shows in its own dialog and the entered password is
                        // cleared so the user can retry.
                        view.showTransferErrorDialog(response.getRetDesc());
                        view.clearFundPassword();

                    } else if (response.getRetCode() == 436 || response.getRetCode() == 411) {

                        // For 436 and 411 the password dialog is closed before the error is passed
                        // on; other codes leave it open.
                        view.dismissFundPwdDialog();
                        view.handleTransferError(response.getRetCode(), response.getRetDesc());
                    } else {
                        //其它情况，交给界面处理错误
                        view.handleTransferError(response.getRetCode(), response.getRetDesc());
                    }
                }
            }

        });
    }

    /*
    * 银证转入转出
    * */
    private void transferOut(FundBankInOutParam param) {
        final long startTime = System.currentTimeMillis();
        // Same flow as the bank-in call, sharing handleTransferResult for the outcome.
        fundService.fundBankOut(param, new NPMService.NPMHttpServiceListener<FundAmountResponse>() {
            @Override
            public void onServiceHttpRequestComplete(FundAmountResponse response) {
                handleTransferResult(response, startTime);
            }
        });

    }

    /**
     * 查询是否需要银行密码
     */
    private void checkFundPassword(final String cardNo) {
        // Uses the bank id from the stored login info and the direction from startTransfer, so
        // both must already be set.
        fundService.checkFundPasswordNeeded(fundLoginInfo.getBANKID(), bankType, partnerId, new NPMService.NPMHttpServiceListener<NPMFundPasswordCheckResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMFundPasswordCheckResponse response) {

                if (response.isSuccess()) {
                    // The type and currency fields are all fixed to "0", and the amount comes from
                    // startTransfer.
                    FundBankInOutParam param = new FundBankInOutParam();
                    param.setCUSTBANKACCTNO(fundLoginInfo.getCUSTBANKACCTNO());
                    param.setBANKID(fundLoginInfo.getBANKID());
                    param.setPartnerId(partnerId);
                    param.setCHANGEMONEY(changeMoney);
                    param.setBUSINTYPE("0");
                    param.setMONEYSTY("0");
                    param.setMONEYTYPE("0");
                    param.setMEMO("查询");
                    String password = cardNo;
                    param.setCUSTMONEYPWD(password);
                    //判断是否需要银行密码
                    if ("Y".equals(response.getRet().getNEEDFLAG())) {
                        // NEEDFLAG "Y" with PASSTYPE "0", or any flag other than "Y", submits at
                        // once. Only "Y" with another PASSTYPE hands the prepared param to the
                        // view for password entry.
                        if ("0".equals(response.getRet().getPASSTYPE())) {
                            //直接调用转账接口
                            doTransfer(param, bankType);
                        } else {
                            //弹出银行密码框
                            view.dismissLoadingDialog();
                            view.showInputBankPasswordDialog(param);
                        }
                    } else {
                        doTransfer(param, bankType);
                    }

                } else {
                    //转账申请提交失败
                    //提示转账失败原因
                    view.handleTransferError(response.getRetCode(), response.getRetDesc());
                    // On failure the error is reported and the in-flow flag is cleared, so the
                    // view leaves transfer mode.
                    view.setInTransferInflow(false);
                }
            }

        });
    }
}
