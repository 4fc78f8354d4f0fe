/*
 * Lets a user change the trade password of one partner account. Three fields hold the current
 * password, the new one and its repeat, and a text watcher enables the confirm button only when
 * all three are non-blank. A tap on confirm runs local checks in checkPass. Then
 * changeTradePassWord sends the trimmed current password and the repeated new one through
 * TradeService2, and the reply turns the button back on. The partner id is fixed in onCreate and
 * used by every later step: the request, the stored login removed on success, and the relogin
 * route opened when the server reports an invalid trade status. Each method first offers its call
 * to the static $ledeIncementalChange hook and runs its own body only when the hook is null or
 * declines.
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
import com.netease.plugintrade.util.PasswordValidator;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

public class TradeChangeTradePassActivity extends EVVILIXBaseActivity
    implements TextWatcher, View.OnClickListener {
    /**
     * Class-wide hook: when it is non-null and its isNeedPatch accepts a method's id and
     * arguments, accessDispatch runs in place of that method's body; each anonymous class below
     * declares its own.
     */
    static LedeIncementalChange $ledeIncementalChange;

    private Button mBtnConfirmButton; // 确认按钮
    private ClearEditText mEditCurrentPass;// 当前交易密码
    private ClearEditText mEditNewPass;// 新交易密码
    private ClearEditText mEditNewPassConfirm;// 确认新交易密码
    /**
     * Partner whose password is changed; set once in onCreate and read by the request, the success
     * cleanup, the relogin bundle and the validator.
     */
    private String mCurrentPartnerId;
    private TextView tvTip;
    private TextView tvAlert;

    private Intent mIntent;

    /**
     * Starts the asynchronous change request; onClick calls it only after checkPass passed and
     * after making the confirm button unclickable, and the reply callback makes it clickable again
     * in both outcomes.
     */
    private void changeTradePassWord() {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
        if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 1822830454, new Object[0])))
        {
          $ledeIncementalChange.accessDispatch(this, 1822830454, new Object[0]);
          return;
        }
            TradeService2 tradeService = TradeService2.getInstance();
            // The loading dialog stays up until the callback body dismisses it, so each reply path
            // in that body goes through dismissLoadingDialog.
            showLoadingDialog(this, R.string.trade_commit_change_loading, true);
            // The new password sent is the confirmation field's text, not mEditNewPass; checkPass
            // has already handed both to PasswordValidator before this runs.
            tradeService.changePartnerPassword(mCurrentPartnerId, mEditCurrentPass.getText()
                .toString().trim(), mEditNewPassConfirm.getText().toString().trim(),
                new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                  static LedeIncementalChange $ledeIncementalChange;

                  @Override
                    public void onServiceHttpRequestComplete(NPMServiceResponse lResponse) {
                        LedeIncementalChange localLedeIncementalChange2 = $ledeIncementalChange;
                        if ((localLedeIncementalChange2 != null) && (localLedeIncementalChange2.isNeedPatch(this, -335267509, new Object[]  {lResponse })))
                        {
                          $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]  {lResponse });
                    } else {
                        // Runs for success and failure alike, undoing both the dialog and the
                        // click block that onClick set before the request.
                        dismissLoadingDialog();
                        mBtnConfirmButton.setClickable(true);
                        if (lResponse.isSuccess()) {
                            showCustomToast(R.drawable.toast_done_icon_trade,
                                getString(R.string.trade_change_pass_ok));
                            // Drops the saved trade login for this partner after a successful
                            // change, then closes the screen.
                            TradePreference.getInstance().removeTradeLogin(mCurrentPartnerId);
                            finish();
                        } else {
                            // Server-side failure: handleErrorRetCode gets the first chance at the
                            // code, and only when it reports the code unhandled does retDesc
                            // appear in an error dialog; the callback here is what runs for an
                            // invalid trade status.
                            localHandleError(lResponse.getRetCode(), lResponse.getRetDesc(), new HandleErrorUtil.HandleTradeStatusInvalidCallBack() {

                                static LedeIncementalChange $ledeIncementalChange;

                                @Override
                                public void onTradeStatusInvalid() {
                                  LedeIncementalChange localLedeIncementalChange3 = $ledeIncementalChange;
                                  if ((localLedeIncementalChange3 != null) && (localLedeIncementalChange3.isNeedPatch(this, -244405401, new Object[0])))
                                  {
                                    $ledeIncementalChange.accessDispatch(this, -244405401, new Object[0]);
                                  } else {
                                        Monitor.showToast(Toast.makeText(TradeChangeTradePassActivity.this,
                                            "登录失效，重新登录！", Toast.LENGTH_SHORT));
                                        // These keys are the extras TradeLoginActivity reads in
                                        // init; passing false for the gesture flag makes that init
                                        // choose the password login fragment for this partner.
                                        Bundle gotoTradeLoginPageparms = new Bundle();
                                        gotoTradeLoginPageparms.putString(TradeLoginActivity.PARTNERID,
                                            mCurrentPartnerId);
                                        gotoTradeLoginPageparms.putBoolean(
                                            TradeLoginActivity.IS_GESTURE_LOCK_ENABLE, false);
                                        ServiceHub.getUIBusService().openUri(
                                            "ntesfa://tradeLogin", gotoTradeLoginPageparms);

                                    }
                                }
                            });
                        }
                    }
                  }

            });

    }

    /**
     * True only when all three fields are non-empty after trimming; for example, a field holding
     * only spaces trims to an empty string and keeps the button disabled.
     */
    private boolean checkButtonClickable() {
      LedeIncementalChange localLedeIncementalChange = $ledeIncementalChange;
      if ((localLedeIncementalChange != null) && (localLedeIncementalChange.isNeedPatch(this, -2032608717, new Object[0]))) {
        return ((Boolean)$ledeIncementalChange.accessDispatch(this, -2032608717, new Object[0])).booleanValue();
      }
      return (!TextUtils.isEmpty(this.mEditCurrentPass.getText().toString().trim())) && (!TextUtils.isEmpty(this.mEditNewPass.getText().toString().trim())) && (!TextUtils.isEmpty(this.mEditNewPassConfirm.getText().toString().trim()));
    }

    /**
     * Local validation before any request; it shows at most one error dialog and returns true only
     * when no tip was produced.
     */
    private boolean checkPass() {
      LedeIncementalChange localLedeIncementalChange = $ledeIncementalChange;
      if ((localLedeIncementalChange != null) && (localLedeIncementalChange.isNeedPatch(this, -665568956, new Object[0]))) {
        return ((Boolean)$ledeIncementalChange.accessDispatch(this, -665568956, new Object[0])).booleanValue();
      }
        // These values are trimmed here, the same way changeTradePassWord trims what it sends.
        final String oldPassword = mEditCurrentPass.getText().toString().trim();
        String newPassword = mEditNewPass.getText().toString().trim();

        // The validator runs first, so its message wins over the two checks below; a null return
        // means it accepted the new password and its confirmation.
        String tips = PasswordValidator.validatePassword(
            TradeChangeTradePassActivity.this,
            newPassword
            ,
            mEditNewPassConfirm.getText()
                .toString().trim(),
            mCurrentPartnerId);
        if (tips != null) {
            showErrorDialog(tips);
        } else if (Tools.isEmpty(oldPassword)) {
            tips = getString(R.string.trade_change_password_invalid_tips);
            showErrorDialog(tips);
        } else if (newPassword.equals(oldPassword)){
            tips = getString(R.string.trade_new_pass_equal_old);
            showErrorDialog(tips);
        }
        return tips == null;
    }

    /**
     * Shows the partner's password-change timing description from the partner service; when
     * Tools.isNotEmpty rejects it, tvAlert keeps the text from the layout.
     */
    private void initAlertText() {
        LedeIncementalChange localLedeIncementalChange3 = $ledeIncementalChange;
      if ((localLedeIncementalChange3 != null) && (localLedeIncementalChange3.isNeedPatch(this, -2114666112, new Object[0]))) {
        $ledeIncementalChange.accessDispatch(this, -2114666112, new Object[0]);
      } else {
        String timeDesc = ServiceHub.getTradePartnerService().getChgTradePwdTimeDescByID(mCurrentPartnerId);
        if(Tools.isNotEmpty(timeDesc)){
          tvAlert.setText(timeDesc);
        }
      }
    }

    private void initTipsText() {
    }

    private void localHandleError(final int retCode, final String retDesc) {
        LedeIncementalChange localLedeIncementalChange2 = $ledeIncementalChange;
      if ((localLedeIncementalChange2 != null) && (localLedeIncementalChange2.isNeedPatch(this, -1670420943, new Object[]  {Integer.valueOf(retCode), retDesc }))) {
        $ledeIncementalChange.accessDispatch(this, -1670420943, new Object[]  {Integer.valueOf(retCode), retDesc });
      } else {
        localHandleError(retCode, retDesc, null);
      }
    }

    /**
     * Shows the server's retDesc in a dialog only when handleErrorRetCode returns false; callBack
     * may be null, which is what the two-argument overload passes.
     */
    private void localHandleError(final int retCode, final String retDesc,
                                  final HandleErrorUtil.HandleTradeStatusInvalidCallBack callBack) {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
      if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 207157535, new Object[]  {Integer.valueOf(retCode), retDesc, callBack })))
      {
        $ledeIncementalChange.accessDispatch(this, 207157535, new Object[]  {Integer.valueOf(retCode), retDesc, callBack });
      }
      else if (!handleErrorRetCode(retCode, retDesc, callBack)) {
            showErrorDialog(retDesc);
        }

    }

    // Lets patched code reach the superclass implementations
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Only onCreate's id, the same one onCreate checks, is served here; any other id does
        // nothing, and every call returns null.
        if (methodId == -641568046) {
            super.onCreate((Bundle) args[0]);
        }
        return null;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
    }

    @Override
    protected void bindViews() {
        LedeIncementalChange localLedeIncementalChange = $ledeIncementalChange;
      if ((localLedeIncementalChange != null) && (localLedeIncementalChange.isNeedPatch(this, -140302280, new Object[0]))) {
        $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
      } else {
        // These fields must be bound before setListener and init run, since both dereference them.
        mBtnConfirmButton = (Button)findViewById(R.id.btn_confirm_change);
        mEditCurrentPass = (ClearEditText)findViewById(R.id.edt_current_password);
        mEditNewPass = (ClearEditText)findViewById(R.id.edt_new_password);
        mEditNewPassConfirm = (ClearEditText)findViewById(R.id.edt_confirm_new_password);
        tvTip=(TextView)findViewById(R.id.tv_tip);
        // The tip line is hidden here, and nothing in this class makes it visible again.
        tvTip.setVisibility(View.GONE);
        tvAlert=(TextView)findViewById(R.id.tv_alert);
      }
    }

    @Override
    protected void init() {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
      if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 267248023, new Object[0]))) {
        $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
      } else{
        initTipsText();
        initAlertText();
      }
    }

    @TransformedDCSDK
    @Override
    public void onClick(final View v) {
        // When Monitor.onViewClick reports true, the click is not handled further; every exit of
        // this method, this one included, ends with Monitor.onViewClickEnd(null).
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
      if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, -1912803358, new Object[]  {v })))
      {
        $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]  {v });
        Monitor.onViewClickEnd(null);
        return;
      }
      // checkPass runs only for the confirm button and may show an error dialog; the button is
      // made unclickable before the request so further taps produce no second change while one is
      // pending.
      if (v.getId() == R.id.btn_confirm_change
            && checkPass()) {
            mBtnConfirmButton.setClickable(false);
            changeTradePassWord(); // 改密控制
      }
      Monitor.onViewClickEnd(null);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
      LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
      if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, -641568046, new Object[]  {savedInstanceState })))
      {
        $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]  {savedInstanceState });
      } else {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_trade_pass);
        initToolbar(R.string.trade_change_trade_pass);
        mIntent = getIntent();
        // A partner id in the launching intent wins, and the service's current partner is the
        // fallback when the extra is absent.
        mCurrentPartnerId = mIntent.
            getStringExtra(TradeLoginActivity.PARTNERID);
        if (mCurrentPartnerId == null) {
          mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
      }
      //增加改密入口逻辑，设置 currentPartnerId 为改密入口带过来的id
      ServiceHub.getTradePartnerService().setCurrentPartnerId(mCurrentPartnerId);
      // By this point the service's current partner has been set to this screen's id; bindViews
      // must come first because setListener and init use the fields it fills.
      bindViews();
      setListener();
      init();
      //通知栏字体颜色变色
      SystemBarHelper.tintStatusBar(getWindow(), getResources().getColor(R.color.primary_dark),
          0.0F);
      SystemBarHelper.setStatusBarDarkMode(this, true);
      }
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
      if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 1731819568, new Object[]  {s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) })))
      {
        $ledeIncementalChange.accessDispatch(this, 1731819568, new Object[]  {s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count) });
      } else {
        // Recomputed on every edit in any of the three fields, since all three share this watcher.
        mBtnConfirmButton.setEnabled(checkButtonClickable());
      }
    }

    @Override
    protected void setListener() {
        LedeIncementalChange localLedeIncementalChange1 = $ledeIncementalChange;
      if ((localLedeIncementalChange1 != null) && (localLedeIncementalChange1.isNeedPatch(this, 1031036093, new Object[0]))) {
        $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
      } else {
        // The activity itself is the watcher for all three fields and the click listener for the
        // button.
        mEditCurrentPass.addTextChangedListener(this);
        mEditNewPass.addTextChangedListener(this);
        mEditNewPassConfirm.addTextChangedListener(this);
        mBtnConfirmButton.setOnClickListener(this);
      }
    }
}
