/*
 * Routes the plugin's trade tab between four child screens in the tab_content container:
 * account-opening home, password login, gesture login and trading. The choice rests on account
 * status, current partner and stored login state read from ServiceHub and TradePreference.
 * change2trade is the single routing point. It opens one transaction, hides every known child, and
 * then one switchTo method either adds the child, tagged with its simple class name, or shows the
 * existing one and commits. Routing runs on view creation, when the fragment is unhidden, and on
 * login-status broadcasts handled by MainReceiver, which may first drop a cached TradeFragment so
 * it is rebuilt for a new partner.
 */
package com.netease.plugintrade.trade.view.plugin;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.evvilix.publicservice.NPMExchangeAccount;
import com.netease.pluginbasiclib.common.util.ShakeDetector;
import com.netease.pluginbasiclib.common.util.SystemBarHelper;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.UserGuideHelper;
import com.netease.plugintrade.trade.fragment.GestureLoginFragment;
import com.netease.plugintrade.trade.fragment.OpenAccountHomeFragment;
import com.netease.plugintrade.trade.fragment.TradeFragment;
import com.netease.plugintrade.trade.fragment.TradeLoginFragment;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import org.elteria.apkplug.framework.FrameworkFactory;

public class TradePluginFragment extends PluginBaseFragment implements ShakeDetector.OnShakeListener {
    /**
     * Static flag written on resume, stop and hide changes, so other code can check whether this
     * page is showing without holding a reference to the fragment.
     */
    public static boolean isVisible = false;
    private static final int TYPE_OPEN_ACCOUNT_NAV = 1;
    private static final int TYPE_PASSWORD_LOGIN = 2;
    private static final int TYPE_GESTURE_LOGIN = 3;
    private static final int TYPE_TRADE = 4;

    /**
     * Kept across onCreateView calls so the same inflated tree is reused instead of being inflated
     * again.
     */
    private View rootView;
    private MainReceiver mainReceiver;
    private BroadcastReceiver autoLoginReceiver;

    private int currentType = TYPE_OPEN_ACCOUNT_NAV;
    private FragmentManager fm;
    /**
     * Child screens stay null until first shown, or are restored by tag after the activity is
     * recreated; hideFragment and the switchTo methods skip or create them based on that null
     * check.
     */
    private OpenAccountHomeFragment openAccountHomeFragment;
    private TradeLoginFragment tradeLoginFragment;
    private GestureLoginFragment gestureLoginFragment;
    private TradeFragment tradeFragment;
    /**
     * Created on the thread that constructs the fragment and handed to UserGuideHelper for
     * scheduling hints.
     */
    private Handler mHandler = new Handler();
    private ShakeDetector shakeDetector;

    @Override
    public boolean checkState() {
        // True only while attached to an activity that is not finishing; onShake checks this
        // before building a dialog from the activity.
        return !(getActivity() == null || getActivity().isFinishing() || !isAdded());
    }

    @Override
    public void onDestroy() {
        // Stops the plugin framework and unregisters both receivers; autoLoginReceiver is nulled
        // so a later onBindPushTokenDialogDismiss call may register a new one.
        super.onDestroy();
        FrameworkFactory.getInstance().stop();
        if (mainReceiver != null)
            getActivity().unregisterReceiver(mainReceiver);
        if (autoLoginReceiver != null) {
            getActivity().unregisterReceiver(autoLoginReceiver);
            autoLoginReceiver = null;
        }
        shakeDetector.stop();
    }

    public void onResume() {
        // Shake handling is active only between onResume and onStop, because the listener is
        // re-registered here and removed in onStop.
        isVisible = isVisible();
        shakeDetector.registerOnShakeListener(this);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = isVisible();
        shakeDetector.removeOnShakeListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Account state may have changed while the tab was hidden, so routing runs again before
        // the guide hint is scheduled for the trading screen's partner.
        if (!hidden) {
            isVisible = true;
            change2trade();

            if (tradeFragment != null) {
                UserGuideHelper userGuideHelper = new UserGuideHelper();
                userGuideHelper.scheduleHintForType(getActivity(), mHandler, tradeFragment.getCurrentPartnerId());
            }


        } else {
            // Every child is hidden in one transaction; commitAllowingStateLoss lets this run even
            // after the activity has saved its state.
            isVisible = false;
            if (fm == null) {
                fm = getActivity().getSupportFragmentManager();
            }
            FragmentTransaction transaction = fm.beginTransaction();
            hideFragment(transaction);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    @TransformedDCSDK
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // After recreation the FragmentManager has already restored the children, so they are
        // looked up by the tag addFragment gave them rather than created again as duplicates.
        if (savedInstanceState != null) {
            openAccountHomeFragment = this.<OpenAccountHomeFragment>findFragmentByClassName(OpenAccountHomeFragment.class);
            tradeFragment = this.<TradeFragment>findFragmentByClassName(TradeFragment.class);
            gestureLoginFragment = this.<GestureLoginFragment>findFragmentByClassName(GestureLoginFragment.class);
            tradeLoginFragment = this.<TradeLoginFragment>findFragmentByClassName(TradeLoginFragment.class);
        }
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_trade_plugin, container, false);
        }
        SystemBarHelper.setPadding(getActivity(),rootView.findViewById(R.id.tab_content));
        // A view can have only one parent, so a rootView still attached from an earlier
        // onCreateView is detached before it is returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Any previous detector is stopped before it is replaced, so only one detector reports
        // shakes to this fragment.
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
        shakeDetector = new ShakeDetector(getActivity());
        shakeDetector.registerOnShakeListener(this);
        shakeDetector.start();

        initReceiver();

        // Routing needs the container from rootView and the receivers in place, so it runs last,
        // just before the view is handed back through Monitor.
        change2trade();
        return Monitor.onFragmentViewCreated(rootView, this,
                "com.netease.plugintrade.trade.view.plugin.TradePluginFragment", null, null, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The superclass gets a fresh bundle instead of outState.
        super.onSaveInstanceState(new Bundle());
    }


    /**
     * Registers MainReceiver on the activity only once per fragment, however often the view is
     * recreated; it is unregistered in onDestroy.
     */
    private void initReceiver() {
        if (mainReceiver != null) {
            return;
        }
        mainReceiver = new MainReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.netease.evvilix.action.trade_login_status_change");
        getActivity().registerReceiver(mainReceiver, filter);
    }

    private void onBindPushTokenDialogDismiss() {
        // Called when the registration key is empty; it waits for the autologin_loading broadcast
        // and then routes again. The null check keeps a single pending receiver.
        if (autoLoginReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.netease.evvilix.action.autologin_loading");
        // One-shot receiver that removes itself after its first broadcast. Only one is registered
        // at a time.
        autoLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.netease.evvilix.action.autologin_loading".equals(intent.getAction())) {
                    change2trade();
                }
                // The receiver unregisters itself through the receiving context and clears the
                // field, so the next empty-key login can register a fresh one.
                context.unregisterReceiver(this);
                autoLoginReceiver = null;
            }
        };
        getActivity().registerReceiver(autoLoginReceiver, filter);
    }

    private <T extends Fragment> T findFragmentByClassName(Class<T> clazz) {
        // Uses the activity's fragment manager, the same one fm holds, and the simple class name,
        // which matches the tag set in addFragment; returns null when no fragment carries that
        // tag.
        return (T) getActivity().getSupportFragmentManager().findFragmentByTag(clazz.getSimpleName());
    }

    /**
     * Adds and commits the caller's transaction, so callers must not commit that transaction
     * again.
     */
    private <T extends Fragment> void addFragment(int parentId, T fragment, FragmentTransaction transaction) {
        transaction.add(parentId, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Only records hide operations; the caller commits. Children that were never created are
     * skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (tradeFragment != null) {
            transaction.hide(tradeFragment);
        }
        if (tradeLoginFragment != null) {
            transaction.hide(tradeLoginFragment);
        }
        if (gestureLoginFragment != null) {
            transaction.hide(gestureLoginFragment);
        }
        if (openAccountHomeFragment != null) {
            transaction.hide(openAccountHomeFragment);
        }
    }

    /**
     * With no trade-enabled partner, the account-opening home is shown. If the current partner's
     * account exists, its status is not -999, trading is enabled and a stored trade login exists,
     * trading is shown; otherwise login is shown. Every branch except the trading and
     * stored-login-missing cases clears TradeBO, dropping any pending tab selection. Example:
     * enabled partner, account present, no stored login leads to switchToTradeLogin with TradeBO
     * kept.
     */
    private void change2trade() {
        if (fm == null) {
            fm = getActivity().getSupportFragmentManager();
        }
        FragmentTransaction transaction = fm.beginTransaction();

        hideFragment(transaction);

        if (!ServiceHub.getAccountStatusService().hasTradeEnablePartner()) {
            DefaultProductManager.getInstance().setTradeBO(null);
            switchToOpenAccountHome(transaction);
        } else {
            String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
            NPMExchangeAccount account = ServiceHub.getAccountStatusService().getPartnerAccountByPartnerId(partnerId);
            if (account != null && account.getStatus() != -999) {
                if (ServiceHub.getAccountStatusService().isTradeEnable(partnerId)) {
                    if (TradePreference.getInstance().isTradeLoginExist(partnerId)) {
                        switchToTrade(transaction, partnerId);
                    } else {
                        switchToTradeLogin(transaction);
                    }
                } else {
                    DefaultProductManager.getInstance().setTradeBO(null);
                    switchToTradeLogin(transaction);
                }
            } else {
                DefaultProductManager.getInstance().setTradeBO(null);
                switchToTradeLogin(transaction);
            }
        }
    }

    private void switchToOpenAccountHome(FragmentTransaction transaction) {
        // The first call adds the fragment; later calls only show it. Either way the transaction
        // is committed here.
        if (openAccountHomeFragment == null) {
            openAccountHomeFragment = new OpenAccountHomeFragment();
            addFragment(R.id.tab_content, openAccountHomeFragment, transaction);
        } else {
            transaction.show(openAccountHomeFragment)
                    .commitAllowingStateLoss();
        }
    }

    private void switchToTradeLogin(FragmentTransaction transaction) {
        // Without a registration key, a loading dialog is shown and a one-shot receiver is
        // registered, so routing repeats when the autologin broadcast arrives.
        if (Tools.isEmpty(ServiceHub.getTradeKeyService().getRegKey())) {
            new CustomDialogUtils(getActivity()).showLoadingDialog(R.string.trade_login_bind_push_token, true, false);
            onBindPushTokenDialogDismiss();
        }

        // 切换交易账号的情况
        if (!ServiceHub.getAccountStatusService().hasTradeEnablePartner() && ServiceHub.getLoginUserService() != null &&
                ServiceHub.getLoginUserService().hasUserLogin()) {
            // Runs ahead of the getStatus() == 2 check below, resetting gesture-lock data when no
            // partner can trade while a user is logged in.
            GestureLockControl.resetAll(getActivity().getApplicationContext());
            GestureLockControl.setStatus(0);
        }
        String curPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        int curPartnerStatus = GestureLockControl.getStatus();
        // Gesture login is used only when the partner id is non-empty, the status equals 2,
        // trading is enabled for that partner and the partner is among the gesture-lock partners;
        // any other case falls through to password login.
        if (!Tools.isEmpty(curPartnerId) && curPartnerStatus == 2 &&
                ServiceHub.getAccountStatusService().isTradeEnable(curPartnerId)
                && GestureLockControl.getAvailablePartners(getActivity().getApplicationContext())
                .contains(curPartnerId)) {
            if (gestureLoginFragment == null) {
                gestureLoginFragment = new GestureLoginFragment();
                // Both login screens get setCanChangePartner(true), whether they are newly created
                // or reused.
                gestureLoginFragment.setCanChangePartner(true);
                addFragment(R.id.tab_content, gestureLoginFragment, transaction);
            } else {
                gestureLoginFragment.setCanChangePartner(true);
                transaction.show(gestureLoginFragment)
                        .commitAllowingStateLoss();
            }
        } else {
            if (tradeLoginFragment == null) {
                tradeLoginFragment = new TradeLoginFragment();
                tradeLoginFragment.setCanChangePartner(true);
                addFragment(R.id.tab_content, tradeLoginFragment, transaction);
            } else {
                tradeLoginFragment.setCanChangePartner(true);
                transaction.show(tradeLoginFragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    private void switchToTrade(FragmentTransaction transaction, String partnerId) {
        // TradeBO's tab is applied only when its partner id equals the partner being shown.
        // Example: TradeBO for partner a with tab 2, showing a, opens tab 2; showing b leaves the
        // fragment's current tab.
        if (tradeFragment == null) {
            tradeFragment = new TradeFragment();
            if (DefaultProductManager.getInstance().getTradeBO() != null) {
                if(partnerId.equals(DefaultProductManager.getInstance().getTradeBO().getPartnerId())){
                    tradeFragment.setCurrentTab(DefaultProductManager.getInstance().getTradeBO().getTab());
                }
            }
            addFragment(R.id.tab_content, tradeFragment, transaction);
        } else {
            if (DefaultProductManager.getInstance().getTradeBO() != null) {
                if(partnerId.equals(DefaultProductManager.getInstance().getTradeBO().getPartnerId())){
                    tradeFragment.setCurrentTab(DefaultProductManager.getInstance().getTradeBO().getTab());
                }
            }
            transaction.show(tradeFragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onShake() {
        // Both this fragment and the trading screen must be attached and visible, so shakes on
        // other screens are ignored.
        if (tradeFragment != null
                && checkState()
                && isVisible()
                && tradeFragment.checkState()
                && tradeFragment.isVisible()) {
            // The helper appears only if the user has not closed it, the app is in the foreground
            // and no helper dialog from an earlier shake is still showing.
            if (!TradePreference.getInstance().isIfClosedHelper() && Tools.isAppOnForeground()) {
                Dialog newUserHelperDialog = tradeFragment.getNewUserHelperDialog();
                if (newUserHelperDialog == null || !newUserHelperDialog.isShowing()) {
                    String curPartnerId = tradeFragment.getCurrentPartnerId();
                    int pId = 0;
                    // Partner ids njs and hht give pId 1 and 3; any other id gives 0.
                    if (curPartnerId.equals("njs")) {
                        pId = 1;
                    } else if (curPartnerId.equals("hht")) {
                        pId = 3;
                    }
                    int currentTab = tradeFragment.getCurrentTab();
                    int type = 0;
                    // Tabs 0 and 1 map to 100, 2 to 101 and 3 to 102; any other tab leaves 0.
                    // Example: partner hht on tab 2 requests pId 3, type 101.
                    if (currentTab == 0 || currentTab == 1) {
                        type = 100;
                    } else if (currentTab == 2) {
                        type = 101;
                    } else if (currentTab == 3) {
                        type = 102;
                    }

                    Dialog dialog = ServiceHub.getNewUserHintService().getNewUserHelperDialog(getActivity(), pId, type);

                    Monitor.showDialog(dialog);
                    // Stored on the trading screen so the next shake finds it showing and does not
                    // stack a second dialog; setIfShownHelper records that it was shown.
                    tradeFragment.setNewUserHelperDialog(dialog);
                    TradePreference.getInstance().setIfShownHelper();
                }
            }
        }
    }

    @Override
    protected void bindViews(View rootView) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {

    }

    /**
     * For change_partner or quit_urs, any cached trading screen is removed. For login, it is
     * removed only if it belongs to another partner. Then routing runs if a user is logged in and
     * this fragment is not hidden. The field is nulled in finally even if the transaction throws,
     * so switchToTrade builds a new trading screen.
     */
    public class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().toString()
                    .equals("com.netease.evvilix.action.trade_login_status_change")) {
                String types = intent.getStringExtra("trade_login_status_change_type");
                if ("change_partner".equals(types) ||
                        "quit_urs".equals(types)) {
                    if (fm == null) {
                        fm = getActivity().getSupportFragmentManager();
                    }
                    FragmentTransaction transaction = fm.beginTransaction();
                    if (tradeFragment != null) {
                        try {
                            transaction.hide(tradeFragment);
                            transaction.remove(tradeFragment).commitAllowingStateLoss();
                        } catch (Exception e) {

                        } finally {
                            tradeFragment = null;
                        }
                    }
                }


                if ("login".equals(types)) {
                    if (fm == null) {
                        fm = getActivity().getSupportFragmentManager();
                    }
                    FragmentTransaction transaction = fm.beginTransaction();

                    // Example: cached trading screen for partner a while the service's current
                    // partner is b leads to removal; for partner a it is kept and shown again by
                    // routing.
                    if (tradeFragment != null &&
                            tradeFragment.getCurrentPartnerId() != null &&
                            !tradeFragment.getCurrentPartnerId().equals(ServiceHub.getTradePartnerService().getCurrentPartnerId())) {
                        try {
                            transaction.hide(tradeFragment);
                            transaction.remove(tradeFragment).commitAllowingStateLoss();
                        } catch (Exception e) {

                        } finally {
                            tradeFragment = null;
                        }
                    }
                }

                // While hidden, routing is skipped here; onHiddenChanged routes when the tab is
                // shown again.
                if (ServiceHub.getLoginUserService() != null &&
                        ServiceHub.getLoginUserService().hasUserLogin() && !isHidden()) {
                    change2trade();
                }


            }
        }
    }

}
