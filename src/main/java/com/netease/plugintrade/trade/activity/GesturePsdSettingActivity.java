/*
 * Asks the user to re-enter the trading password of one of their active exchange accounts, and
 * after a successful login either opens the pattern screen or turns the gesture lock off. init
 * builds the account list from the active accounts, keeping only supported partners in the
 * supported-partner order, then fills the spinner and sets mCurrentPartner. The spinner callback
 * changes that partner and the text watcher toggles the go button. The go button starts a
 * PartnerLoginManager login, and its success callback stores the password, then branches on the
 * launch mode read from the intent. Each method with a body first checks $ledeIncementalChange
 * and, when told to, hands the call to accessDispatch and skips its own body.
 */
package com.netease.plugintrade.trade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.SystemBarHelper;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.ClearEditText;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.CustomSpinnerButton;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.util.PartnerLoginManager;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 用户密码确认类
 */

public class GesturePsdSettingActivity extends EVVILIXBaseActivity implements TextWatcher, View.OnClickListener, PartnerLoginManager.LoginListener, CustomSpinnerButton.OnSpinnerSelectListener {

    /**
     * When set and isNeedPatch returns true for a method's hash and arguments, accessDispatch does
     * that method's work instead. When null, every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Intent extra key for the launch mode. init reads it with PASSWORD_SETTING_MODE_SETUP as the
     * default, and onLoginSuccess switches on the result.
     */
    public static final String PASSWORD_SETTING_LAUNCH_MODE = "mode";

    public static final int PASSWORD_SETTING_MODE_SETUP = 0;

    public static final int PASSWORD_SETTING_MODE_CHECK = 1;

    /**
     * Boolean intent extra passed to the spinner's setCanDropDown; when it is absent, true is
     * used.
     */
    public static final String CAN_DROP_DOWN = "canDropDown";

    public static final int PASSWORD_SETTING_MODE_FORGET = 2;

    /**
     * Any value other than the three mode constants takes the same path as setup in
     * onLoginSuccess.
     */
    private int mLaunchMode;

    private CustomSpinnerButton mCustomSpinner;

    private ClearEditText mEditPsd;

    /**
     * Holds the active accounts whose partner id is supported; spinner position i refers to
     * element i.
     */
    private List<NPMExchangeAccount> mAccountList;

    private Button mButton;

    /**
     * Partner id used for the login, the forgotten-password link and the choice of stored
     * password; it starts as the first account's id.
     */
    private String mCurrentPartner;

    /**
     * Created on the first go click and reused afterwards; this activity is registered again as
     * its listener on every click.
     */
    private PartnerLoginManager tradeLoginManager;

    private boolean canDropDown = true;

    /**
     * Set to true only in check mode, after login succeeds and the lock has been shut down.
     */
    private boolean isSuccess;

    // Lets a patch call the superclass onCreate
    public Object _access$super(Object obj, int methodHash, Object[] args) {
        // Only this hash is handled; any other hash does nothing and null is returned.
        if (methodHash == -641568046) {
            super.onCreate((Bundle) args[0]);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -641568046, new Object[]{savedInstanceState})) {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]{savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gesture_psd_setting);
        initToolbar(R.string.trade_gesture_check_identity);
        // bindViews must run before setListener and init, because both use the views it finds.
        // init may finish the activity when no account qualifies.
        bindViews();
        setListener();
        init();
        SystemBarHelper.tintStatusBar(getWindow(), this.getResources().getColor(R.color.trade_system_bar), 0);
    }

    @Override
    protected void bindViews() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -140302280, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
            return;
        }
        mCustomSpinner = (CustomSpinnerButton) findViewById(R.id.custom_spinner);
        mEditPsd = (ClearEditText) findViewById(R.id.edt_pwd);
        mButton = (Button) findViewById(R.id.btn_go);
    }

    @Override
    protected void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle.
        mLaunchMode = getIntent().getExtras().getInt(PASSWORD_SETTING_LAUNCH_MODE, PASSWORD_SETTING_MODE_SETUP);
        canDropDown = getIntent().getExtras().getBoolean(CAN_DROP_DOWN, true);
        List<NPMExchangeAccount> activeAccounts = GestureLockControl.getActiveExchangeAccounts();
        if (mAccountList == null) {
            mAccountList = new ArrayList<>();
        }
        mAccountList.clear();
        // The outer loop over supported partners sets the order. For example, supported
        // ["hht","njs"] with active accounts [njs, hht] gives mAccountList [hht, njs]. An account
        // is added once for each matching supported entry.
        List<String> supportPartners = ServiceHub.getIniService().getSupportPartners();
        for (int i = 0; i < supportPartners.size(); i++) {
            for (NPMExchangeAccount account : activeAccounts) {
                if (account.getPartnerId().equals(supportPartners.get(i))) {
                    mAccountList.add(account);
                }
            }
        }
        // Only "njs" and "hht" accounts get a label: the firm id followed by a partner-specific
        // string resource.
        List<String> displayList = new ArrayList<>();
        for (int i = 0; i < mAccountList.size(); i++) {
            if ("njs".equals(mAccountList.get(i).getPartnerId())) {
                displayList.add(mAccountList.get(i).getFirmId() + getResources().getString(R.string.trade_fragment_trade_login_nan));
            } else if ("hht".equals(mAccountList.get(i).getPartnerId())) {
                displayList.add(mAccountList.get(i).getFirmId() + getResources().getString(R.string.trade_fragment_trade_login_long));
            }
        }
        // With no qualifying account, the user is asked to log in again and the activity closes,
        // skipping the spinner setup.
        if (mAccountList.size() == 0) {
            showShortToast("获取账户信息失败，请重新登录！");
            this.finish();
        } else {
            mCurrentPartner = mAccountList.get(0).getPartnerId();
            ArrayAdapter<String> aa = new ArrayAdapter<String>(this, R.layout.spinner_display_style, R.id.txtvwSpinner, displayList);
            aa.setDropDownViewResource(R.layout.spinner_dropdown_style);
            mCustomSpinner.setArrayAdapter(aa);
            mCustomSpinner.setCanDropDown(canDropDown);
            // With two or more accounts, the spinner preselects the account whose partner id
            // equals the trade partner service's current id, if that id is non-empty and present.
            // With exactly one account, the spinner is disabled, made unclickable and its
            // indicator is hidden.
            if (mAccountList.size() >= 2) {
                int size = mAccountList.size();
                String currentPartnerID = ServiceHub.getTradePartnerService().getCurrentPartnerId();

                if (!Tools.isEmpty(currentPartnerID)) {
                    for (int i = 0; i < size; i++) {
                        if (currentPartnerID.equals(mAccountList.get(i).getPartnerId())) {
                            mCustomSpinner.setCurrentItem(i);
                            break;
                        }
                    }
                }
            } else {
                mCustomSpinner.setEnabled(false);
                mCustomSpinner.setClickable(false);
                mCustomSpinner.setIndicatorShowing(false);
            }
        }
    }

    @Override
    protected void setListener() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1031036093, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
            return;
        }
        mCustomSpinner.setSelectListener(this);
        mButton.setOnClickListener(this);
        mEditPsd.addTextChangedListener(this);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
        findViewById(R.id.iv_help).setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1731819568, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)})) {
            $ledeIncementalChange.accessDispatch(this, 1731819568, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)});
            return;
        }
        refreshGoButton();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // When Monitor.onViewClick returns true the click is ignored. Every exit path calls
        // Monitor.onViewClickEnd(null) exactly once.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_go:
                if (tradeLoginManager == null) {
                    tradeLoginManager = new PartnerLoginManager();
                }
                tradeLoginManager.setListener(this);
                // The trimmed password is sent for the selected partner; the result comes back
                // through onLoginSuccess or onLoginFail.
                tradeLoginManager.startLogin(GesturePsdSettingActivity.this, mCurrentPartner, mEditPsd.getText().toString().trim());
                break;
            case R.id.tv_forget_pwd:
                goResetPassword();
                Galaxy.doEvent("GESTURE_LOCK", "忘记密码");
                break;
            case R.id.iv_help:
                showHelpDialog();
                break;
        }
        Monitor.onViewClickEnd(null);
    }

    @Override
    public void onSpinnerSelected(int position, boolean isNoneSelected) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -772291795, new Object[]{new Integer(position), new Boolean(isNoneSelected)})) {
            $ledeIncementalChange.accessDispatch(this, -772291795, new Object[]{new Integer(position), new Boolean(isNoneSelected)});
            return;
        }
        // position is used directly as an index into mAccountList, which init built in the same
        // order as the adapter's items.
        if (mAccountList != null) {
            mCurrentPartner = mAccountList.get(position).getPartnerId();
        }
    }

    private void shutdownGestureLock() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 584163173, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 584163173, new Object[0]);
            return;
        }
        // Reached only from the check-mode branch of onLoginSuccess, just before the activity
        // finishes.
        GestureLockControl.resetAll(getApplicationContext());
        showShortToast(R.string.trade_gesture_has_shutdown);
    }

    private void refreshGoButton() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -955572164, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -955572164, new Object[0]);
            return;
        }
        // Example: "  " trims to empty and disables the button, while " ab " enables it. Because
        // this runs only from onTextChanged, the button keeps its initial view state until the
        // first edit.
        String pwd = mEditPsd.getText().toString();
        pwd = pwd.trim();
        if (Tools.isEmpty(pwd)) {
            mButton.setEnabled(false);
        } else {
            mButton.setEnabled(true);
        }
    }

    private void goResetPassword() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2001073015, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -2001073015, new Object[0]);
            return;
        }
        // The partner id is appended to the query string as it stands, with no encoding.
        ServiceHub.getUIBusService().openUri("ntesfa://forgetpwd?partnerId=" + mCurrentPartner, null);
    }

    private void showHelpDialog() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -854846387, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -854846387, new Object[0]);
            return;
        }
        String warnMsg = this.getString(R.string.trade_login_help_msg);
        // The message passes through Tools.toDBC before display, and the single button has a null
        // listener.
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(this)
                .setTitle(this.getString(R.string.trade_login_help_title))
                .setMessage(Tools.toDBC(warnMsg))
                .setPositiveButton(this.getString(R.string.trade_i_know), null)
                .create();
        Monitor.showDialog(dialog);
    }

    @Override
    public void onLoginSuccess() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -339940384, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -339940384, new Object[0]);
            return;
        }
        // Stores the trimmed password for whichever of the two partners is selected. Any other
        // partner id stores nothing but still goes through the mode branch below.
        if (mCurrentPartner.equals("njs")) {
            GestureLockControl.setNjsPassword(mEditPsd.getText().toString().trim(), getApplicationContext());
        } else if ("hht".equals(mCurrentPartner)) {
            GestureLockControl.setHhtPassword(mEditPsd.getText().toString().trim(), getApplicationContext());
        }
        // Setup (or any unknown mode) opens the pattern screen with mode 2, forget opens it with
        // mode 3, and check shuts the lock down. All three branches finish this activity.
        switch (mLaunchMode) {
            case PASSWORD_SETTING_MODE_SETUP:
            default:
                // Called before the pattern screen starts, as in the forget branch.
                GestureLockControl.resetShitTimeB();
                Intent intent = new Intent(GesturePsdSettingActivity.this, GesturePatternSettingActivity.class);
                Bundle bundle = new Bundle();
                // The value is written under the literal key "mode", the same string as
                // PASSWORD_SETTING_LAUNCH_MODE, for the pattern activity to read.
                bundle.putInt("mode", 2);
                intent.putExtras(bundle);
                GesturePsdSettingActivity.this.startActivity(intent);
                finish();
                break;
            case PASSWORD_SETTING_MODE_CHECK:
                shutdownGestureLock();
                isSuccess = true;
                finish();
                break;
            case PASSWORD_SETTING_MODE_FORGET:
                GestureLockControl.resetShitTimeB();
                Intent resetIntent = new Intent(GesturePsdSettingActivity.this, GesturePatternSettingActivity.class);
                Bundle resetBundle = new Bundle();
                // Differs from the setup branch only in this value, 3 instead of 2.
                resetBundle.putInt("mode", 3);
                resetIntent.putExtras(resetBundle);
                GesturePsdSettingActivity.this.startActivity(resetIntent);
                finish();
                break;
        }

    }

    @Override
    public void onLoginFail() {

    }
}
