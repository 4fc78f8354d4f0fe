/*
 * Implements a gesture-pattern login screen that unlocks a trade account for the current partner.
 * The view is inflated once and cached. bindViews, setListener and init then run in that order, so
 * the lock view exists before its pattern and input state are set. LockPassView reports each
 * attempt through onPatternSuccess or onPatternFailed. Both paths consult GestureLockControl,
 * refresh the top message, and then log in, lock input or show a dialog. The toolbar is restyled
 * white while the fragment is visible and reset when it is hidden or its view is destroyed.
 */
package com.netease.plugintrade.trade.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sydator.lockpattern.LockPassView;
import com.netease.galaxy.Galaxy;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.util.PartnerLoginManager;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

public class GestureLoginFragment extends PluginBaseFragment implements View.OnClickListener, LockPassView.LockCheckCallback {
    private LockPassView mLockCheck;
    private TextView mCheckTopText;
    private TextView mForgetText;
    private TextView mFirmView;
    private View rootView;
    private PartnerLoginManager tradeLoginManager;
    /**
     * Only read by forgetPassword, which copies it into the settings bundle under "canDropDown".
     */
    private boolean canDropDown = true;

    public void setSpinnerCanDropDown(boolean canDropDown){
        this.canDropDown = canDropDown;
    }

    //是否需要显示返回箭头
    private boolean isShowBackIcon = false;
    public void setShowBackIcon(boolean isShowBackIcon){
        this.isShowBackIcon = isShowBackIcon;
    }

    @Override
    protected void bindViews(View rootView) {
        initToolbar(rootView);
        // With the back icon, navigating back broadcasts a login-cancel action and then finishes
        // the host activity instead of only popping the fragment.
        if (isShowBackIcon) {
            getToolbar().setNavigationIcon(R.drawable.icon_toolbar_navigation_trade);
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent("com.netease.evvilix.action.trade_login_cancel");
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                }
            });
        } else {
            getToolbar().setNavigationIcon(null);
        }
        // This background is replaced with white soon after, because init calls setWhiteStatusBar.
        getToolbar().setBackgroundResource(R.color.main_title_bg);
        getToolbar().setTitle(R.string.trade_main_tab_trade);
        mLockCheck = (LockPassView) rootView.findViewById(R.id.lock_check);
        mCheckTopText = (TextView) rootView.findViewById(R.id.tv_top_info);
        mForgetText = (TextView) rootView.findViewById(R.id.tv_forget);
        mFirmView = (TextView) rootView.findViewById(R.id.firm);
    }

    @Override
    public void setCanChangePartner(boolean canChangePartner) {
        // Created lazily here or in loginTrade, so the allow-cancel flag set before the first
        // login stays on the same instance that loginTrade later uses.
        if(tradeLoginManager == null) {
            tradeLoginManager = new PartnerLoginManager();
        }
        tradeLoginManager.setAllowCancel(canChangePartner);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 89 with RESULT_OK triggers a login after a success toast; every other
        // code or result is ignored.
        switch (requestCode) {
            case 89:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        showShortToast(R.string.trade_gesture_set_success);
                        loginTrade();
                        break;
                }
                break;
        }
    }

    @Override
    protected void init() {
        // Re-read on every init, including when onHiddenChanged shows the fragment again, so a
        // pattern changed meanwhile is checked against the new value.
        String pattern = GestureLockControl.getLockPattern(getContext());
        mLockCheck.setCheckPattern(pattern);
        // While canTradeA reports false, the pattern view rejects input until init runs again and
        // finds it true.
        if (!GestureLockControl.canTradeA()) {
            lockInput();
        } else {
            unlockInput();
        }
        notifyTopInfo();
        // The firm label combines the login title string with the display name looked up from the
        // current partner id.
        String currentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        mFirmView.setText(getContext().getString(R.string.trade_gesture_login_trade,
                getContext().getString(R.string.trade_login_title_str),
                ServiceHub.getTradePartnerService().getPartnerNameByID(currentPartnerId)));
        initHideGesture();
        setWhiteStatusBar();
    }

    private void initHideGesture() {
        if (mLockCheck == null) {
            return;
        }
        // Stealth mode follows the stored preference and is reapplied on each init; the null check
        // covers calls before bindViews has run.
        if (TradePreference.getInstance().isGestureHidePatternSetting()) {
            mLockCheck.enableInStealthMode();
        } else {
            mLockCheck.disableInStealthMode();
        }
    }

    private void lockInput() {
        mLockCheck.disableInput();
    }

    private void unlockInput() {
        mLockCheck.enableInput();
    }

    private void notifyTopInfo() {
        // Loaded once and reused for every later warning shake.
        if (mAnimation == null) {
            mAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_translate);
        }
        // Three cases by remaining count: exactly 5 shows the grey prompt; 0 or less shows the
        // lockout text with remaining minutes; for example 3 shows the wrong-pattern text followed
        // by 3 and the unit string, in red.
        int choiceA = GestureLockControl.getLeftChoiceA();
        if (choiceA == 5) {
            mCheckTopText.setTextColor(getContext().getResources().getColor(R.color.trade_color_gesture_top_text_grey));
            mCheckTopText.setText(R.string.trade_gesture__please_input_lock);
        } else if (choiceA <= 0) {
            mCheckTopText.setTextColor(getContext().getResources().getColor(R.color.trade_color_text_red));
            mCheckTopText.setText(getContext().getString(R.string.trade_gesture_too_many_wrong_head2) + GestureLockControl.getRemainingMinutesA() + getContext().getString(R.string.trade_gesture_too_many_wrong_tail));
            mCheckTopText.startAnimation(mAnimation);
        } else {
            mCheckTopText.setTextColor(getContext().getResources().getColor(R.color.trade_color_text_red));
            mCheckTopText.setText(getContext().getString(R.string.trade_gesture_pattern_wrong) + choiceA + getContext().getString(R.string.trade_gesture_unit_times));
            mCheckTopText.startAnimation(mAnimation);
        }
    }

    private Animation mAnimation;

    @Override
    protected void setListener() {
        mLockCheck.setCheckListener(this);
        mForgetText.setOnClickListener(this);
    }

    // 忘记手势密码
    private void forgetPassword() {
        // Opens the password-setting route with mode 2 and the drop-down flag, and no request
        // code; see onResume for how success returns.
        Bundle bundle = new Bundle();
        bundle.putInt("mode", 2);
        bundle.putBoolean("canDropDown", canDropDown);
        ServiceHub.getUIBusService().openUri("ntesfa://tradePasswordSetting",bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the toolbar so the next screen does not keep this fragment's white styling.
        resetStatusBar();
    }

    private void resetStatusBar() {
        // Unlike setWhiteStatusBar, this uses the trade_white colour resource as the background.
        toolbar.setTitleTextColor(getContext().getResources().getColor(android.R.color.black));
        toolbar.setBackgroundColor(getContext().getResources().getColor(R.color.trade_white));
        if (isShowBackIcon) {
            getToolbar().setNavigationIcon(R.drawable.icon_toolbar_navigation_trade);
        } else {
            getToolbar().setNavigationIcon(null);
        }
    }

    private void setWhiteStatusBar() {
        toolbar.setTitleTextColor(getContext().getResources().getColor(android.R.color.black));
        toolbar.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
        if (isShowBackIcon) {
            getToolbar().setNavigationIcon(R.drawable.icon_toolbar_navigation_trade);
        } else {
            getToolbar().setNavigationIcon(null);
        }
    }

    @Override
    public void onPatternSuccess(String pattern) {
        // The failure timer is reset before validity is checked, so an expired pattern still
        // clears the failure state.
        GestureLockControl.resetShitTimeA();
        // A correct pattern is not enough; checkLockValidity can still reject it, and then the
        // expiry dialog is shown instead of logging in.
        boolean checkedA = GestureLockControl.checkLockValidity(getActivity().getApplicationContext());
        if (checkedA) { // 手势密码校验通过，登录交易账号
            loginTrade();
        } else { // 手势密码已过有效期，弹出对话框提示
            showOverMonthDialog();
        }
    }

    @Override
    public void onPatternFailed() {
        // Consumes one attempt; a false result means the attempts are used up.
        boolean bCanTrade = GestureLockControl.consumeChoiceA();
        // The message is refreshed before locking, so the lockout text with remaining minutes
        // shows together with the dialog.
        notifyTopInfo();
        if (!bCanTrade) {
            lockInput();
            showLockDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forget:
                forgetPassword();
                Galaxy.doEvent("GESTURE_LOCK", "忘记手势密码");
                break;
        }
    }

    private void loginTrade() {
        String currentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        String password = "";
        // Only the partner ids "njs" and "hht" have a stored password; for any other id the empty
        // string is passed on.
        if ("njs".equals(currentPartnerId))
            password = GestureLockControl.getNjsPassword(getActivity().getApplicationContext());
        else if ("hht".equals(currentPartnerId))
            password = GestureLockControl.getHhtPassword(getActivity().getApplicationContext());
        if(tradeLoginManager == null) {
            tradeLoginManager = new PartnerLoginManager();
        }
        // The login listener is cleared before each login starts.
        tradeLoginManager.setListener(null);
        // Starts the login with type 1 for the current partner and the password chosen above.
        tradeLoginManager.startLoginWithType(getContext(), currentPartnerId, password, 1);
    }

    private void showLockDialog() {
        // The cancel button only closes the dialog; the forget button opens the same
        // password-setting flow as the text link.
        showAlertDialog("",
                getContext().getString(R.string.trade_gesture_too_many_wrong_head1)
                        + GestureLockControl.getRemainingMinutesA()
                        + getContext().getString(R.string.trade_gesture_too_many_wrong_tail),
                getContext().getString(R.string.trade_gesture_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                },
                getContext().getString(R.string.trade_gesture_forget_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        forgetPassword();
                    }
                });
    }

    private void showOverMonthDialog() {
        showAlertDialog("",
                getContext().getString(R.string.trade_gesture_outof_date),
                getContext().getString(R.string.trade_gesture_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the expiry notice broadcasts a login-status change and does
                        // not finish the activity.
                        Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
                        getActivity().sendBroadcast(intent);
                    }
                });
    }

    // 忘记密码后重新设置手势
    public static boolean isForgetPasswordSetupSuccess = false;

    @Override
    public void onResume() {
        super.onResume();

        // The static flag is cleared before logging in, so a single successful reset triggers
        // exactly one login, even across fragment instances.
        if (isForgetPasswordSetupSuccess) {
            isForgetPasswordSetupSuccess = false;
            loginTrade();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cached view skips re-binding and re-running init on later calls; the view is
        // detached from any earlier parent so it can be returned again without an
        // already-has-parent error.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_gesture_login, container, false);
            bindViews(rootView);
            setListener();
            init();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) parent.removeView(rootView);
        addOnTouchListener(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again reruns init, which reloads the pattern and lock state, the
        // top message and the white toolbar; hiding it restores the toolbar.
        if (!hidden) {
            init();
        } else {
            resetStatusBar();
        }
    }
}
