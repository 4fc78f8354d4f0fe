/*
 * Runs a trading login screen where the user picks a partner from a spinner, types a password and
 * submits it through AccountRouter, whose result comes back through the PartnerLoginManager
 * listener callbacks. After a successful login the GestureLockControl status decides the next
 * step: show the gesture-lock setup panel in place of the login layout, or broadcast login success
 * straight away. Which partner is selected lives in mCurrentPartner, which onSpinnerSelected also
 * writes to the partner service; the password, mPwdStr, is captured on submit and reused later
 * when saving a per-partner password. The views are inflated once and kept in rootView, so
 * bindViews, setListener and init run a single time, while initSpinner runs again on resume and on
 * un-hide.
 */
package com.netease.plugintrade.trade.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydator.lockpattern.LockSetupView;
import com.netease.galaxy.Galaxy;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.ClearEditText;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.util.AccountRouter;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.util.PartnerLoginManager;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.framework.FrameworkHelper;
import com.netease.plugintrade.trade.view.CustomSpinnerButton;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class TradeLoginFragment extends PluginBaseFragment implements View.OnClickListener,
        LockSetupView.LockSetupCallback, PartnerLoginManager.LoginListener, CustomSpinnerButton.OnSpinnerSelectListener {
    /**
     * Event id used for reports from the toolbar feedback menu item.
     */
    private static final String EVENT_ID_FEEDBACK = "FEEDBACK";
    public static final String EVENT_ID_GESTURE_LOCK = "GESTURE_LOCK";

    private RelativeLayout layoutBoard;
    private CustomSpinnerButton mCustomSpinner;
    private TextView tvForgetPwd;
    private Button mButton;
    private ClearEditText edtPwd;
    private ImageView ivHelp;
    private List<String> mPartnerList;
    /**
     * Starts as "njs" and is replaced by onSpinnerSelected; partner-specific hints, saved
     * passwords and menu events test it against "njs" and "hht".
     */
    private String mCurrentPartner = "njs";
    /**
     * Trimmed password from the last submit; onLoginSuccess and onSetupSuccess read it after the
     * asynchronous login, so it must be set before AccountRouter is called.
     */
    private String mPwdStr;
    /**
     * Read on every initSpinner call, so a change through setSpinnerCanDropDown takes effect at
     * the next resume or un-hide.
     */
    private boolean canDropDown = true;
    private View rootView;
    private View mLayoutLogin;
    private View mGestureLockContainer;
    private View mGestureLockHintView;
    private View mGestureLockButtonContainer;
    private LockSetupView mLockSetupView;
    /**
     * Read only when status 0 is seen in onLoginSuccess; false skips gesture setup and goes
     * directly to trade.
     */
    private boolean isShowGestureLockSetUpView = true;
    /**
     * Read only in bindViews, which runs once per rootView, so setShowBackIcon must be called
     * before the first onCreateView to have any effect.
     */
    private boolean isShowBackIcon = false;

    private PartnerLoginManager tradeLoginManager = new PartnerLoginManager();

    /**
     * Configures the toolbar and looks up every child view; it must run before setListener, which
     * dereferences the fields assigned here.
     */
    protected void bindViews(View v) {
        initToolbar(v);
        if (isShowBackIcon) {
            getToolbar().setNavigationIcon(R.drawable.icon_toolbar_navigation_trade);
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Broadcasts a cancel action before finishing the activity so receivers learn
                    // that login was abandoned rather than completed.
                    Intent intentCanCel = new Intent("com.netease.evvilix.action.trade_login_cancel");
                    getActivity().sendBroadcast(intentCanCel);

                    getActivity().finish();
                }
            });
        } else {
            getToolbar().setNavigationIcon(null);
        }
        getToolbar().setBackgroundResource(R.color.trade_nav_bar);
        getToolbar().setTitle(getContext().getString(R.string.trade_main_tab_trade));
        getToolbar().inflateMenu(R.menu.menu_feed_back);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_feed_back:
                        // The event label depends on state: a partner with trading enabled gets
                        // one label, otherwise only "njs" gets a second one, and any other partner
                        // reports nothing before the feedback bundle opens.
                        if (ServiceHub.getAccountStatusService().isTradeEnable(mCurrentPartner)) {
                            Galaxy.doEvent(EVENT_ID_FEEDBACK, "交易登录登录");
                        } else if ("njs".equals(mCurrentPartner)) {
                            Galaxy.doEvent(EVENT_ID_FEEDBACK, "南交所开户交易入口");
                        }

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("data_show_faq", false);
                        bundle.putString("data_referer", "交易登录");
                        // A null result from startBundle is treated as failure to load the
                        // feedback module and is reported with a toast instead of navigation.
                        if (FrameworkHelper.startBundle(
                                TradeLoginFragment.this.getActivity(),
                                "com.common.ntesfeedback", true, bundle) == null) {
                            showShortToast(R.string.trade_load_bundle_error);
                        }
                        break;
                }
                return true;
            }
        });
        edtPwd = (ClearEditText) v.findViewById(R.id.edt_pwd);
        mCustomSpinner = (CustomSpinnerButton) v
                .findViewById(R.id.custom_spinner);
        tvForgetPwd = (TextView) v.findViewById(R.id.tv_forget_pwd);
        mButton = (Button) v.findViewById(R.id.btn_go);
        ivHelp = (ImageView) v.findViewById(R.id.iv_help);
        mLayoutLogin = v.findViewById(R.id.layout_trade_login);

        mGestureLockContainer = v.findViewById(R.id.gesture);
        mLockSetupView = (LockSetupView) v.findViewById(R.id.lock_setup);
        // Registers this fragment for onSetupSuccess, onStepForward and onStepBack from the
        // pattern view.
        mLockSetupView.setLockPatternListener(this);
        mGestureLockButtonContainer = mGestureLockContainer.findViewById(R.id.gesture_button_container);
        mGestureLockButtonContainer.findViewById(R.id.reset).setOnClickListener(this);
        mGestureLockButtonContainer.findViewById(R.id.next_time).setOnClickListener(this);
        mGestureLockHintView = mGestureLockContainer.findViewById(R.id.gesture_lock_hint);
    }

    protected void setListener() {
        mButton.setOnClickListener(this);
        ivHelp.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        mCustomSpinner.setSelectListener(this);
        // Re-evaluates the submit button on every keystroke so it becomes enabled as soon as a
        // non-blank password is typed.
        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Builds the partner list, then clears any stored trade login for mCurrentPartner as it stands
     * at that moment.
     */
    protected void init() {
        initSpinner();
        TradePreference.getInstance().removeTradeLogin(mCurrentPartner);
    }

    /**
     * The order matters: refreshPwdText clears the password field first, so refreshBtnStatus then
     * sees an empty password and disables the button for a partner with trading enabled.
     */
    private void refreshUI() {

        refreshPwdText();
        refreshForgetPwdText();
        refreshBtnStatus();

    }

    /**
     * With trading enabled, the button needs a non-blank trimmed password, so input of "  " trims
     * to empty and leaves it disabled; with trading not enabled the button is always enabled and
     * its label comes from AccountRouter for the partner.
     */
    private void refreshBtnStatus() {
        mButton.setText(AccountRouter.getAccountActionStringId(mCurrentPartner));
        if (ServiceHub.getAccountStatusService().isTradeEnable(mCurrentPartner)) {
            if (!Tools.isEmpty(edtPwd.getText().toString().trim())) {
                mButton.setEnabled(true);
            } else {
                mButton.setEnabled(false);
            }
        } else {
            mButton.setEnabled(true);
        }
    }

    private void refreshForgetPwdText() {
        if (ServiceHub.getAccountStatusService().isTradeEnable(mCurrentPartner)) {
            tvForgetPwd.setVisibility(View.VISIBLE);
        } else {
            tvForgetPwd.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the partner-specific hint, hides the field and help icon when trading is not enabled,
     * and always clears typed text so a password never carries over to another partner.
     */
    private void refreshPwdText() {
        if ("njs".equals(mCurrentPartner)) {
            edtPwd.setHint(R.string.trade_fragment_trade_login_psd_njs);
        } else if ("hht".equals(mCurrentPartner)) {
            edtPwd.setHint(R.string.trade_fragment_trade_login_psd_hht);
        }

        if (ServiceHub.getAccountStatusService().isTradeEnable(mCurrentPartner)) {
            edtPwd.setVisibility(View.VISIBLE);
            ivHelp.setVisibility(View.VISIBLE);
        } else {
            edtPwd.setVisibility(View.GONE);
            ivHelp.setVisibility(View.GONE);
        }
        edtPwd.setText("");
    }

    /**
     * 统计当前用户开户数据
     *
     * @param partnerId 当前的交易商
     */
    private void doGalaxyForOpenAccount(String partnerId) {
        // A missing account or any status below 1 counts as not opened; only "njs" reports an
        // event in that case.
        NPMExchangeAccount account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(partnerId);
        if ((null == account || account.getStatus() < 1)) {
            // 未开户用户
            if ("njs".equals(partnerId)) {
                // 南交所开户账号
                Galaxy.doEvent("TRADE_LOGIN", "南交所开户");
            }
        }
    }

    /**
     * 跳转忘记密码页面
     */
    private void goResetPassword() {
        // The partner id is appended as a query parameter, so the reset page opens for the partner
        // currently selected.
        ServiceHub.getUIBusService().openUri(
                "ntesfa://forgetpwd?partnerId=" + mCurrentPartner, null);
    }

    /**
     * Rebuilds the displayed labels from the supported-partner list on each call; the list is
     * cleared first so repeated calls from onResume and onHiddenChanged do not duplicate entries.
     */
    private void initSpinner() {
        String currentPartner = ServiceHub.getTradePartnerService().getCurrentPartnerId();

        if (mPartnerList == null) {
            mPartnerList = new ArrayList<String>();
        }
        mPartnerList.clear();

        List<String> supportPartnerlist = ServiceHub.getIniService().getSupportPartners();

        for (String partner: supportPartnerlist) {
            initPartnerList(partner);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.spinner_display_style, R.id.txtvwSpinner, mPartnerList);

        adapter.setDropDownViewResource(R.layout.spinner_dropdown_style);
        mCustomSpinner.setArrayAdapter(adapter);
        mCustomSpinner.setCanDropDown(canDropDown);

        int defaultPartnerId = 0;
        int len = supportPartnerlist.size();
        // A stored current partner id selects its own index; without one, the first partner with
        // trading enabled is selected, and if none qualifies setCurrentItem is not called at all.
        if (currentPartner != null) {
            for (int i = 0; i < len; i++) {
                String PId = supportPartnerlist.get(i);
                if (currentPartner.equals(PId)) {
                    mCustomSpinner.setCurrentItem(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < len; i++) {
                if (ServiceHub.getAccountStatusService().isTradeEnable(supportPartnerlist.get(i))) {
                    defaultPartnerId = i;
                    mCustomSpinner.setCurrentItem(defaultPartnerId);
                    break;
                }
            }
        }
    }
    
    // 初始化交易商列表数据
    private void initPartnerList(String partnerId) {
        if ("njs".equals(partnerId)) {
            NPMExchangeAccount exchangeAccount = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(
                    "njs");

            if (exchangeAccount == null || Tools.isEmpty(exchangeAccount.getFirmId())) {
                mPartnerList.add(
                        getContext().getResources().getString(R.string.trade_fragment_trade_login_open_njs));
            } else {
                mPartnerList.add(exchangeAccount.getFirmId()
                        + getContext().getResources().getString(R.string.trade_fragment_trade_login_nan));
            }
        } else if("hht".equals(partnerId)) {
            NPMExchangeAccount exchangeAccount = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(
                    "hht");

            if (exchangeAccount == null || Tools.isEmpty(exchangeAccount.getFirmId())) {
                mPartnerList.add(
                        getContext().getResources().getString(R.string.trade_fragment_trade_login_open_hht));
            } else {
                mPartnerList.add(exchangeAccount.getFirmId()
                        + getContext().getResources().getString(R.string.trade_fragment_trade_login_long));
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_go:
                // The password is trimmed and stored before submission because later callbacks
                // save it as the partner's gesture-lock password.
                mPwdStr = edtPwd.getText().toString().trim();
                doGalaxyForOpenAccount(mCurrentPartner);
                // The listener is attached before openTradeAccount so onLoginSuccess and
                // onLoginFail reach this fragment.
                tradeLoginManager.setListener(this);
                AccountRouter.openTradeAccount(getContext(), mCurrentPartner, mPwdStr, tradeLoginManager);
                break;
            case R.id.iv_help:
                showHelpDialog();
                break;
            case R.id.tv_forget_pwd:
                goResetPassword();
                break;

            case R.id.reset:
                // Choosing reset sets status 1, so later successful logins in onLoginSuccess skip
                // the setup panel and go straight to trade; the dialog's button then completes the
                // login.
                GestureLockControl.setStatus(1);

                showAlertDialog(getContext().getString(R.string.trade_gesture_lock_setting),
                        Html.fromHtml(GestureLockControl.getHintText()), getContext().getString(R.string.iknow),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                goToTrade();
                            }
                        });

                Galaxy.doEvent(EVENT_ID_GESTURE_LOCK, "不再提示");
                break;
            case R.id.next_time:
                // Leaves the status unchanged, so the setup panel is offered again at the next
                // successful login while status stays 0.
                goToTrade();
                Galaxy.doEvent(EVENT_ID_GESTURE_LOCK, "下次提示");
                break;
        }
    }

    /**
     * The message passes through Tools.toDBC before display.
     */
    private void showHelpDialog() {
        String helpMsg = getContext().getResources().getString(R.string.trade_login_help_msg);
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getContext())
                .setTitle(getContext().getResources().getString(R.string.trade_login_help_title))
                .setMessage(Tools.toDBC(helpMsg))
                .setPositiveButton(getContext().getResources().getString(R.string.trade_i_know), null)
                .create();
        dialog.show();
    }

    @Override
    public void onSpinnerSelected(int position, boolean needAutoTryLogin) {
        // The position indexes the supported-partner list fetched fresh here, and the choice is
        // persisted to the partner service so initSpinner restores it later.
        mCurrentPartner = ServiceHub.getIniService().getSupportPartners().get(position);
        ServiceHub.getTradePartnerService().setCurrentPartnerId(mCurrentPartner);

        refreshUI();

        // An automatic retry first drops any stored login for the newly chosen partner, then tries
        // the saved password.
        if (needAutoTryLogin) {
            TradePreference.getInstance().removeTradeLogin(mCurrentPartner);
            autoTryLogin();
        }
    }

    private void autoTryLogin() {
        // only when a gesture lock with saved passwords is set up
        if (GestureLockControl.getStatus() != 2) {
            return;
        }

        // Partners other than "njs" and "hht" keep the empty string, so the check below stops them
        // without a broadcast.
        String password = "";
        if ("njs".equals(mCurrentPartner)) {
            password = GestureLockControl.getNjsPassword(getActivity().getApplicationContext());
        } else if ("hht".equals(mCurrentPartner)) {
            password = GestureLockControl.getHhtPassword(getActivity().getApplicationContext());
        }

        if (!"".equals(password)) {
            // Records the partner and broadcasts a "change_partner" status change carrying its id;
            // the login itself is left to the broadcast's receivers.
            TradePreference.getInstance().setCurrentPartner(mCurrentPartner);
            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            intent.putExtra("trade_login_status_change_type",
                    "change_partner");
            intent.putExtra("com.netease.evvilix.action.trade_login_status_change_partnerid", mCurrentPartner);
            getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Status 0 offers gesture setup when allowed, status 1 goes straight to trade, and status
        // 2 refreshes the saved password for the current partner before continuing; any other
        // value does nothing.
        switch (GestureLockControl.getStatus()) {
            case 0:
                if (isShowGestureLockSetUpView) {
                    goSetGestureLock();
                } else {
                    goToTrade();
                }
                break;

            case 1:
                goToTrade();
                break;

            case 2:
                // An empty mPwdStr leaves the previously saved password in place instead of
                // overwriting it.
                if (!Tools.isEmpty(mPwdStr)) {
                    if ("njs".equals(mCurrentPartner)) {
                        GestureLockControl.setNjsPassword(mPwdStr, getActivity().getApplicationContext());
                    } else if ("hht".equals(mCurrentPartner)) {
                        GestureLockControl.setHhtPassword(mPwdStr, getActivity().getApplicationContext());
                    }
                }
                goToTrade();
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoginFail() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated and wired only once; later calls reuse rootView with its state and
        // the values of settings read at first bind.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_trade_login,
                    container, false);
            bindViews(rootView);
            setListener();
            init();
        }

        // A reused view may still be attached to the container from the previous view creation,
        // and Android does not allow a view with a parent to be added again, so it is detached
        // first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        addOnTouchListener(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Restores the toolbar colors in case the gesture setup panel was showing.
        super.onDestroyView();
        resetStatusBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again rebuilds the partner list and returns from any gesture setup
        // panel to the login layout; hiding it only restores toolbar colors.
        if (!hidden) {
            initSpinner();
            goToLogin();
        } else {
            resetStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initSpinner();
    }

    /**
     * Swaps the login layout for the gesture panel, hides the feedback menu item and shows the
     * hint-button container in its initial state with a cleared pattern view.
     */
    private void goSetGestureLock() {
        getToolbar().setTitle(R.string.trade_gesture_lock_setting);
        getToolbar().getMenu().findItem(R.id.menu_feed_back).setVisible(false);
        mLockSetupView.reset();
        mGestureLockHintView.setVisibility(View.GONE);
        mGestureLockButtonContainer.setVisibility(View.VISIBLE);
        mLayoutLogin.setVisibility(View.GONE);
        mGestureLockContainer.setVisibility(View.VISIBLE);
        setWhiteStatusBar();
    }

    /**
     * Reverses goSetGestureLock; the gesture container becomes INVISIBLE rather than GONE, so it
     * keeps taking layout space.
     */
    private void goToLogin() {
        getToolbar().setTitle(R.string.trade_main_tab_trade);
        mLayoutLogin.setVisibility(View.VISIBLE);
        mGestureLockContainer.setVisibility(View.INVISIBLE);
        getToolbar().getMenu().findItem(R.id.menu_feed_back).setVisible(true);

        resetStatusBar();
    }

    /**
     * Every completed flow ends here, handing the success broadcast to the login manager.
     */
    private void goToTrade() {
        tradeLoginManager.broadcastLoginSuccess();
    }

    /**
     * Called by the lock view once a pattern is confirmed; it stores the pattern, sets status 2
     * and saves mPwdStr as the current partner's password so autoTryLogin can use it later.
     */
    public void onSetupSuccess(String pwd) {
        GestureLockControl.resetShitTimes();

        GestureLockControl.setLockPattern(pwd, getActivity().getApplicationContext());
        GestureLockControl.setStatus(2);
        showShortToast(R.string.trade_gesture_set_success);

        if ("njs".equals(mCurrentPartner)) {
            GestureLockControl.setNjsPassword(mPwdStr, getActivity().getApplicationContext());
        } else if ("hht".equals(mCurrentPartner)) {
            GestureLockControl.setHhtPassword(mPwdStr, getActivity().getApplicationContext());
        }
        goToTrade();
    }

    public void onStepForward() {
        // Slides the hint and buttons left by the container's width, for example 0 to -1080 pixels
        // on a 1080-pixel-wide container, over 300 ms.
        TranslateAnimation in = new TranslateAnimation(0, -mGestureLockContainer.getWidth(), 0, 0);
        in.setDuration(300);
        mGestureLockHintView.startAnimation(in);
        mGestureLockButtonContainer.startAnimation(in);
        // The delay matches the 300 ms animation so the views are hidden after they leave the
        // screen; hiding them at once would cut off the slide.
        mGestureLockContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mGestureLockHintView.setVisibility(View.GONE);
                mGestureLockButtonContainer.setVisibility(View.GONE);
            }
        }, 300);
    }

    public void onStepBack() {
        // Slides the button container back in from the left over 300 ms; the hint view is set GONE
        // first, so only the buttons are shown.
        TranslateAnimation in = new TranslateAnimation(-mGestureLockContainer.getWidth(), 0, 0, 0);
        in.setDuration(300);
        mGestureLockHintView.setVisibility(View.GONE);
        mGestureLockButtonContainer.setVisibility(View.VISIBLE);
        mGestureLockHintView.startAnimation(in);
        mGestureLockButtonContainer.startAnimation(in);
    }

    /**
     * Gives the toolbar a white background and black title for the gesture setup panel.
     */
    private void setWhiteStatusBar() {
        toolbar.setTitleTextColor(getContext().getResources().getColor(android.R.color.black));
        toolbar.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
    }

    /**
     * Restores the trade navigation color set in bindViews, keeping the black title color.
     */
    private void resetStatusBar() {
        toolbar.setTitleTextColor(getContext().getResources().getColor(android.R.color.black));
        toolbar.setBackgroundColor(getContext().getResources().getColor(R.color.trade_nav_bar));
    }

    public void setSpinnerCanDropDown(boolean canDropDown) {
        this.canDropDown = canDropDown;
    }

    public void setShowGestureLockSetUpView(boolean isShowGestureLockSetUpView) {
        this.isShowGestureLockSetUpView = isShowGestureLockSetUpView;
    }

    /**
     * The flag goes to the login manager's setAllowCancel and is not stored in this fragment.
     */
    public void setCanChangePartner(boolean canChange) {
        tradeLoginManager.setAllowCancel(canChange);
    }

    public void setShowBackIcon(boolean showBackIcon) {
        isShowBackIcon = showBackIcon;
    }
}
