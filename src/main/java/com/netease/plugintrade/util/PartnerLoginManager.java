/*
 * Drives a partner login from request to outcome. startLoginWithType stores the caller's context,
 * partner and login type, shows a loading dialog and calls the partner login service. The service
 * callback posts the response to a Handler as message 0 for success or 1 for failure, so results
 * are processed on the handler's thread. Success may first sign a protocol and re-post itself,
 * then records the partner in TradePreference and either notifies the listener or broadcasts the
 * status change. Failure picks an error route by return code and then notifies the listener.
 */
package com.netease.plugintrade.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.response.NPMPartnerLoginResponse;
import com.netease.plugintrade.trade.activity.TradeLoginActivity;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.util.List;

/**
 * 合作方登录管理：发起登录请求，处理登录结果并广播登录状态变化
 */
public class PartnerLoginManager {

    private CustomDialogUtils dialogUtils;

    private Context context;

    /**
     * 0 when started through startLogin. A value of 1 makes unmatched failure codes show the fail
     * dialog instead of the plain error.
     */
    private int loginType;

    /**
     * Set only after a successful login, and broadcastLoginSuccess does nothing until it is true.
     */
    private boolean loggedIn;

    /**
     * When true, the fail dialog offers switching to another partner. When false, it offers only a
     * confirm button that closes the activity.
     */
    private boolean allowCancel = true;

    private String partnerId;

    private HandleErrorUtil errorHandler;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // context is null after resetState, so a response that arrives after a broadcast or
            // before any login start is dropped.
            if(context == null){
                return;
            }

            NPMPartnerLoginResponse loginResponse = (NPMPartnerLoginResponse)msg.obj;
            switch (msg.what) {
                case 0:
                    handleLoginResponse(loginResponse);
                    break;

                case 1:
                    handleLoginFailure(loginResponse);
                    break;
            }
        }
    };

    private void handleLoginResponse(final NPMPartnerLoginResponse loginResponse) {
        // For "njs", an unsigned protocol ("N") is signed first. If signing succeeds, the same
        // response is re-posted as message 0 with SETPROTOCOL "Y", so the second pass skips this
        // branch and completes the login. If signing fails, the response is re-posted as message 1
        // carrying the signing return code and description.
        if ("njs".equals(partnerId) && loginResponse.getRet() != null && "N".equals(loginResponse.getRet().getSETPROTOCOL())) {
            TradeService2.getInstance().partnerSignProtocol("njs", new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                @Override
                public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                    if (response.isSuccess()) {
                        loginResponse.setRetCode(response.getRetCode());
                        loginResponse.setRetDesc(response.getRetDesc());
                        loginResponse.getRet().setSETPROTOCOL("Y");
                        handler.obtainMessage(0, loginResponse).sendToTarget();
                    } else {
                        loginResponse.setRetCode(response.getRetCode());
                        loginResponse.setRetDesc(response.getRetDesc());
                        loginResponse.getRet().setSETPROTOCOL("N");
                        handler.obtainMessage(1, loginResponse).sendToTarget();
                    }
                }
            });
        } else {
            // For "hht", the customer level, margin rates and goods info from the response are
            // saved to preferences before the login is marked complete.
            if ("hht".equals(partnerId) && loginResponse.getRet() != null) {
                TradePreference.getInstance().setHhtCustomerLevel(loginResponse.getRet().getHHT_CUSTOMER_LEVER());
                TradePreference.getInstance().setHhtMarginRateMap(loginResponse.getRet().getHHT_MARGIN_RATE_MAP());
                TradePreference.getInstance().setHhtGoodInfoMap(loginResponse.getRet().getHHT_GOODS_INFO_MAP());
                //更新商品数据
                HHTGoodsDetailsMap.getInstance().init();
            }

            loggedIn = true;

            TradePreference.getInstance().initFirstLoginTradeTime();
            TradePreference.getInstance().setCurrentPartner(partnerId);
            // A listener replaces the automatic broadcast. Because loggedIn is now true,
            // broadcastLoginSuccess can still be called afterwards.
            if (listener != null) {
                listener.onLoginSuccess();
            } else {
                broadcastLoginSuccess();
            }
        }
    }

    private void requestLogin(final String partnerId, final String pwd) {
        // Only "njs" and "hht" get a loading text, and any other partner shows the dialog with an
        // empty string.
        String loginText = "";
        if ("njs".equals(partnerId)) {
            loginText = context.getResources().getString(R.string.trade_login_njs);
        }
        if ("hht".equals(partnerId)) {
            loginText = context.getResources().getString(R.string.trade_login_hht);
        }

        dialogUtils.showLoadingDialog(loginText, false);
        TradeService2.getInstance().partnerLogin(partnerId, pwd, loginType, new NPMService.NPMHttpServiceListener<NPMPartnerLoginResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMPartnerLoginResponse response) {
                onLoginComplete((NPMPartnerLoginResponse)response);
            }

            public void onLoginComplete(NPMPartnerLoginResponse response) {
                // The loading dialog is dismissed here for both outcomes before the result reaches
                // the handler.
                dialogUtils.dismissLoadingDialog();
                if (response.isSuccess()) {
                    handler.obtainMessage(0, response).sendToTarget();
                } else {
                    handler.obtainMessage(1, response).sendToTarget();
                }
            }
        });
    }

    /**
     * partnerId, listener and allowCancel are kept, and only the per-attempt context, type and
     * login flag are cleared.
     */
    private void resetState() {
        context = null;
        loginType = 0;
        loggedIn = false;
    }

    private void handleLoginFailure(NPMPartnerLoginResponse loginResponse) {
        // Codes -100 and 411 go straight to the shared error handler, and 492 resets the current
        // partner's gesture password and shows a dialog. Codes 1601 and 1602 always take the plain
        // error path, while other codes use the fail dialog only when loginType is 1. onLoginFail
        // runs after every branch.
        switch (loginResponse.getRetCode()) {
            case -100:
            case 411:
                errorHandler.handleErrorRetCode(loginResponse.getRetCode(), loginResponse.getRetDesc());
                break;
            case 470:
                handleRetCode470();
                break;
            case 492:
                GestureLockControl.resetPasswordForCurrentPartner(context.getApplicationContext());
                showGestureOutOfControlDialog();
                break;
            case 1601:
            case 1602:
                showLoginError(loginResponse);
                break;
            default:
                if (loginType == 1) {
                    showLoginFailDialog(loginResponse);
                } else {
                    showLoginError(loginResponse);
                }
                break;
        }

        if (listener != null) {
            listener.onLoginFail();
        }
    }

    private void handleRetCode470() {
    }

    private void showLoginError(NPMPartnerLoginResponse loginResponse) {
        // Falls back to a dialog showing the response description when the error handler reports
        // that it did not handle the code.
        if (!errorHandler.handleErrorRetCode(loginResponse.getRetCode(), loginResponse.getRetDesc())) {
            dialogUtils.showErrorDialog(loginResponse.getRetDesc());
        }
    }

    private void showGestureOutOfControlDialog() {
        if (context == null) {
            return;
        }

        dialogUtils.showAlertDialog("",
                context.getResources().getString(R.string.trade_gesture_outof_control),
                context.getResources().getString(R.string.trade_gesture_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming sends a login status change broadcast with no type extra.
                        Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
                        context.sendBroadcast(intent);
                    }
                }, "", null);
    }

    private void showLoginFailDialog(NPMPartnerLoginResponse loginResponse) {
        String dialogMsg = loginResponse.getRetDesc();
        if (allowCancel) {
            dialogUtils.showAlertDialog("", dialogMsg,
                    context.getString(R.string.trade_gesture_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    },
                    context.getString(R.string.trade_login_goto_change_btn),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //将出错的合作方从合作方登录列表删除，并切换到列表中的下一个合作方
                            TradePreference.getInstance().removeTradeLogin(partnerId);

                            // Moves the current partner to the one after the failed partner in the
                            // supported list, wrapping at the end. With [njs, hht] and a failed
                            // hht at index 1, (1 + 1) % 2 = 0 selects njs. If the failed partner
                            // is not in the list, the current partner stays unchanged.
                            List<String> partnerList = ServiceHub.getIniService().getSupportPartners();
                            int size = partnerList.size();
                            for (int i = 0; i < size; i++) {
                                if (partnerList.get(i).equals(partnerId)) {
                                    int newIndex = (i + 1) % size;
                                    String newPartnerId = partnerList.get(newIndex);
                                    TradePreference.getInstance().setCurrentPartner(newPartnerId);
                                    break;
                                }
                            }

                            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
                            intent.putExtra("trade_login_status_change_type", "change_partner");
                            context.sendBroadcast(intent);
                        }
                    });
        } else {
            dialogUtils.showAlertDialog("", dialogMsg,
                    context.getResources().getString(com.evvilix.plugin.trade.R.string.manager_confirm),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // TradeLoginActivity is closed through finishOnly, any other activity
                            // is finished directly, and a non-activity context is left open.
                            if (context instanceof TradeLoginActivity) {
                                ((TradeLoginActivity) context).finishOnly();
                            } else if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        }
                    });
        }
    }


    /**
     * It records the partner as logged in, then sends an ordered status-change broadcast carrying
     * type "login" and the partner id. It then resets state, so a second call does nothing.
     */
    public void broadcastLoginSuccess() {
        if (loggedIn) {
            TradePreference.getInstance().addTradeLogin(partnerId);

            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            intent.putExtra("trade_login_status_change_type", "login");
            intent.putExtra("com.netease.evvilix.action.trade_login_status_change_partnerid", partnerId);
            context.sendOrderedBroadcast(intent, null);

            resetState();
        }
    }

    public void startLogin(Context context, String partnerId, String pwd) {
        startLoginWithType(context, partnerId, pwd, 0);
    }

    public void startLoginWithType(Context context, String partnerId, String pwd, int loginType) {
        // Clears the previous attempt before storing the new one. The dialog and error helpers are
        // recreated on each call because each is constructed with the given context.
        resetState();

        this.loginType = loginType;
        this.context = context;
        this.partnerId = partnerId;

        dialogUtils = new CustomDialogUtils(this.context);
        errorHandler = new HandleErrorUtil(this.context);

        requestLogin(this.partnerId, pwd);
    }

    private LoginListener listener;

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the handler. onLoginSuccess replaces the automatic broadcast, while onLoginFail
     * runs in addition to the failure dialogs.
     */
    public interface LoginListener {
        void onLoginSuccess();

        void onLoginFail();
    }

    public void setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
    }
}
