/*
 * Shows a screen where the user changes the fund password for one trade partner, whose id arrives
 * as the "partnerId" intent extra. onCreate records that id, binds the three password fields,
 * hooks up listeners and fills an alert line. Each text change re-enables the confirm button only
 * when all three trimmed fields are non-empty. A click validates the input in checkPass. If the
 * partner has a stored trade login, it sends the change request; otherwise it opens the trade
 * login screen. Every method first asks the static $ledeIncementalChange hook whether to run a
 * dispatched body in place of its own.
 */
package com.netease.plugintrade.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.SystemBarHelper;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.ClearEditText;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.FundChangePSWParam;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.PasswordValidator;
import com.evvilix.plugin.trade.R;

public class TradeChangeFundPassActivity extends EVVILIXBaseActivity
        implements TextWatcher, View.OnClickListener {

    /**
     * Shared by every instance; while it is null, each method runs its own body. When it is set
     * and isNeedPatch returns true for a method id, accessDispatch runs instead and the local body
     * is skipped.
     */
    static LedeIncementalChange $ledeIncementalChange;

    private Intent mIntent;

    // partner id for current partner currently used
    private String mCurrentPartnerId;


    /**
     * These three fields are read, trimmed, in checkPass, checkButtonClickable and
     * changeFundPassWord, so leading and trailing spaces never reach validation or the request.
     */
    private ClearEditText mEditCurrentPass;
    private ClearEditText mEditNewPass;
    private ClearEditText mEditNewPassConfirm;
    private TextView tvTip;
    /**
     * The button has two flags. Its enabled state follows the text watcher. Its clickable state is
     * turned off while a request is in flight.
     */
    private Button mBtnConfirmButton;



    private TextView tvAlert;

    // lets a patch call the original super implementation by method id
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Only the onCreate id is handled here; any other id does nothing and returns null.
        if (methodId == -641568046) {
            super.onCreate((Bundle) args[0]);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -641568046,
                new Object[]{savedInstanceState})) {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]{savedInstanceState});
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_change_fund_pass);
            initToolbar(R.string.trade_change_fund_pass);
            mIntent = this.getIntent();
            // The partner id must be read before init(), because initAlertText and every later
            // request use mCurrentPartnerId. A missing extra leaves it null.
            mCurrentPartnerId = mIntent.getStringExtra("partnerId");
            // Registers this partner as the service's current partner before any lookups are made
            // for it.
            ServiceHub.getTradePartnerService().setCurrentPartnerId(mCurrentPartnerId);

            // The order matters: setListener dereferences the views that bindViews finds, so
            // swapping these calls would throw a NullPointerException.
            bindViews();
            setListener();
            init();
            SystemBarHelper.tintStatusBar(getWindow(), getResources().getColor(R.color.bg_toolbar), 0.f);
            SystemBarHelper.setStatusBarDarkMode(this, true);
        }
    }

    protected void bindViews() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -140302280,
                new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
        } else {
            mBtnConfirmButton = findViewById(R.id.btn_confirm_change);
            mEditCurrentPass = findViewById(R.id.edt_current_password);
            mEditNewPass = findViewById(R.id.edt_new_password);
            mEditNewPassConfirm = findViewById(R.id.edt_confirm_new_password);
            tvTip = findViewById(R.id.tv_tip);
            // The tip view starts hidden, and nothing in this class shows it again.
            tvTip.setVisibility(View.GONE);
            tvAlert = findViewById(R.id.tv_alert);
        }
    }


    protected void setListener() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1031036093,
                new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
        } else {
            mEditCurrentPass.addTextChangedListener(this);
            mEditNewPass.addTextChangedListener(this);
            mEditNewPassConfirm.addTextChangedListener(this);
            // One watcher instance serves all three fields, so any edit in any field re-runs the
            // button check.
            mBtnConfirmButton.setOnClickListener(this);
        }
    }

    protected void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023,
                new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        } else {
            initAlertText();
        }
    }

    private void initAlertText() {
        String text;
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2114666112,
                new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -2114666112, new Object[0]);
        } else {
            text = ServiceHub.getTradePartnerService()
                    .getChgTradePwdTimeDescByID(mCurrentPartnerId);
            // Keeps the layout's default alert text when the service returns an empty description
            // for this partner.
            if (Tools.isNotEmpty(text)) {
                tvAlert.setText(text);
            }
        }
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // When Monitor.onViewClick returns true, the click is not handled here and only the end
        // marker is sent. Each branch ends with onViewClickEnd.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
        } else if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358,
                new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
        } else {
            switch (v.getId()) {
                case R.id.btn_confirm_change:
                    if (checkPass()) {
                        // Stops double submission. Clickable is restored when the response
                        // arrives, or at once if no trade login exists.
                        mBtnConfirmButton.setClickable(false);
                        changeFundPassWord();
                    }
                    break;
            }
            Monitor.onViewClickEnd(null);
        }
    }

    /**
     * Returns true only when every check passes. It shows at most one error dialog, for the first
     * failing check.
     */
    private boolean checkPass() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -665568956,
                new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -665568956,
                    new Object[0])).booleanValue();
        } else {
            boolean z = true;
            String oldpw;
            String newpw;
            String confirmpw;
            oldpw = mEditCurrentPass.getText().toString().trim();

            String s = null;
            newpw = mEditNewPass.getText().toString().trim();
            confirmpw = mEditNewPassConfirm.getText().toString().trim();

            // The new and confirm fields are validated first and together. A non-null return is
            // the message to show. For example, if PasswordValidator rejects the confirm value,
            // the old-password checks never run.
            s = PasswordValidator.validateFundPassword(this, newpw, confirmpw);

            if (s != null) {
                showErrorDialog(s);
                if (s != null) {
                    z = false;
                }
                return z;
            } else if (Tools.isEmpty(oldpw)) {
                s = getString(R.string.trade_change_password_invalid_tips);
                showErrorDialog(s);
            } else if (newpw.equals(oldpw)) {
                s = getString(R.string.trade_new_pass_equal_old);
                showErrorDialog(s);
            }

            // For example, with old "111111" and new "111111" that pass the validator, s holds the
            // equal-old message and false is returned.
            if (s != null) {
                z = false;
            }
            return z;
        }
    }

    /*
     * Change fund pass.
     */
    private void changeFundPassWord() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1478446327,
                new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1478446327, new Object[0]);
        } else if (TradePreference.getInstance().isTradeLoginExist(mCurrentPartnerId)) {
            final TradeService2 tradeService = TradeService2.getInstance();
            final FundChangePSWParam params = new FundChangePSWParam();
            // Reads the fields again, not the values checked in checkPass. Both trim the same way,
            // so they match unless the text changed in between.
            params.setCustmoneypwd(mEditCurrentPass.getText().toString().trim());
            params.setNCUSTMONEYPWD(mEditNewPass.getText().toString().trim());

            params.setPartnerId(mCurrentPartnerId);
            // The loading dialog stays up until the listener below dismisses it.
            showLoadingDialog(TradeChangeFundPassActivity.this,
                    R.string.trade_commit_change_loading, true);
            tradeService.changeFundPassword(params,
                    new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                        static LedeIncementalChange $ledeIncementalChange;

                        @Override
                        public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                            if ($ledeIncementalChange != null
                                    && $ledeIncementalChange.isNeedPatch(this, -335267509,
                                    new Object[]{response})) {
                                $ledeIncementalChange.accessDispatch(this, -335267509,
                                        new Object[]{response});
                            } else {
                                // Dismissing the dialog and restoring clickability come first, so
                                // they happen for both success and failure.
                                dismissLoadingDialog();
                                mBtnConfirmButton.setClickable(true);
                                // On success, shows a toast and finishes, returning to the
                                // previous screen.
                                if (response.isSuccess()) {
                                    showCustomToast(R.drawable.toast_done_icon_trade,
                                            getString(R.string.trade_change_pass_ok));
                                    finish();
                                } else {
                                    // The callback is used only when handleErrorRetCode treats the
                                    // code as an invalid trade status. Other codes end in
                                    // localHandleError's own error dialog.
                                    localHandleError(response.getRetCode(), response.getRetDesc(),
                                            new HandleErrorUtil.HandleTradeStatusInvalidCallBack() {
                                                static LedeIncementalChange $ledeIncementalChange;

                                                @Override
                                                public void onTradeStatusInvalid() {
                                                    if ($ledeIncementalChange != null
                                                            && $ledeIncementalChange.isNeedPatch(this,
                                                            -244405401, new Object[0])) {
                                                        $ledeIncementalChange.accessDispatch(this,
                                                                -244405401, new Object[0]);
                                                    } else {
                                                        // After the login-expired toast, this reopens trade
                                                        // login with gesture lock on, passing the partner id
                                                        // both in the URI query and in the bundle.
                                                        Monitor.showToast(Toast.makeText(TradeChangeFundPassActivity.this, "登录失效，重新登录！", Toast.LENGTH_SHORT));
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("partnerId",
                                                                mCurrentPartnerId);
                                                        bundle.putBoolean("isGestureLockEnable",
                                                                true);

                                                        ServiceHub
                                                                .getUIBusService()
                                                                .openUri("ntesfa://tradeLogin?partnerId="
                                                                                + mCurrentPartnerId
                                                                                + "&isGestureLockEnable=true",
                                                                        bundle);
                                                    }

                                                }
                                            });
                                }
                            }
                        }
                    });
        } else {
            // No request is made here, so the button is made clickable again right away.
            mBtnConfirmButton.setClickable(true);
            Bundle bundle = new Bundle();
            bundle.putString("partnerId", mCurrentPartnerId);
            bundle.putBoolean("isGestureLockEnable", false);

            // Same login route as the callback above, but with gesture lock off, because no trade
            // login is stored yet.
            ServiceHub
                    .getUIBusService()
                    .openUri("ntesfa://tradeLogin?partnerId="
                                    + mCurrentPartnerId + "&isGestureLockEnable=false",
                            bundle);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only this watcher method acts; the before and after callbacks are empty.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1731819568,
                new Object[]{s, new Integer(start), new Integer(before), new Integer(count)})) {
            $ledeIncementalChange.accessDispatch(this, 1731819568,
                    new Object[]{s, new Integer(start), new Integer(before), new Integer(count)});
        } else {
            // Enablement depends only on non-empty fields. Rules such as length or matching are
            // checked later in checkPass.
            mBtnConfirmButton.setEnabled(checkButtonClickable());
        }
    }

    /**
     * 确定按钮是否可点，检查密码框是否有内容
     */
    private boolean checkButtonClickable() {
        // Starts true and falls to false if any trimmed field is empty. For example, a
        // new-password field holding only spaces counts as empty.
        boolean z = true;
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2032608717,
                new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -2032608717,
                    new Object[0])).booleanValue();
        } else if (TextUtils.isEmpty(mEditCurrentPass.getText().toString().trim())
                || TextUtils.isEmpty(mEditNewPass.getText().toString().trim())
                || TextUtils.isEmpty(mEditNewPassConfirm.getText().toString().trim())) {
            z = false;
        }
        return z;
    }

    // local handle error
    private void localHandleError(int ret, String text) {
        // Passes a null callback on to the three-argument version below.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1670420943,
                new Object[]{new Integer(ret), text})) {
            $ledeIncementalChange.accessDispatch(this, -1670420943,
                    new Object[]{new Integer(ret), text});
        } else {
            localHandleError(ret, text, null);
        }
    }

    /**
     * Gives handleErrorRetCode the first chance to handle the code and message.
     */
    private void localHandleError(int ret, String text,
            HandleErrorUtil.HandleTradeStatusInvalidCallBack callBack) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 207157535,
                new Object[]{new Integer(ret), text, callBack})) {
            $ledeIncementalChange.accessDispatch(this, 207157535,
                    new Object[]{new Integer(ret), text, callBack});
        } else {
            // A false return means the code was not handled there, so the server's message is
            // shown in an error dialog.
            if (!handleErrorRetCode(ret, text, callBack)) {
                showErrorDialog(text);
            }
        }
    }

}
