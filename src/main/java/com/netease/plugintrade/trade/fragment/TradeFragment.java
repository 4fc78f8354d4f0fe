/*
 * Hosts the trading screen: a toolbar with a partner-switching spinner and a help menu, a tab
 * layout, and a swipeable pager of trade pages. The tab layout and pager are kept in step:
 * selecting a tab moves the pager through goToTargetFragment, and a page change stores the tab in
 * currentTab and selects the matching tab. The partner id captured when the fragment is
 * constructed is checked against the partner service when the fragment resumes or is shown again;
 * on a mismatch it sends one partner-change broadcast and skips the rest of the refresh. While
 * resumed, it subscribes to market status and polls for the top notice every five seconds when the
 * socket push is disconnected, and it stops both in onPause. The view is inflated and initialised
 * only once and reused on later onCreateView calls.
 */
package com.netease.plugintrade.trade.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.pluginbasiclib.app.LazyLoadBaseFragment;
import com.netease.pluginbasiclib.common.util.PollingDevice;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.ScrollViewPager;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.util.GestureLockControl;
import com.netease.plugintrade.util.MarketStatusWatcher;
import com.netease.plugintrade.util.TopNoticePresenter;
import com.netease.plugintrade.util.UserGuideHelper;
import com.netease.plugintrade.trade.adapter.TradeFragmentPagerAdapter;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.CustomTopNoticeView;
import com.netease.plugintrade.trade.view.HelpPopupWindow;
import com.netease.plugintrade.trade.view.PartnerSwitchBar;
import com.evvilix.plugin.trade.R;

import java.util.List;

/**
 * Implements the tab and spinner listener interfaces itself, so bindViews and setListener register
 * this instance directly.
 */
public class TradeFragment extends PluginBaseFragment implements TabLayout.OnTabSelectedListener, PartnerSwitchBar.OnSpinnerSelectListener {
    /**
     * Tab indices, matching both the TabLayout positions and the pager item positions. MORE is
     * never produced by getTargetTradeTab or by the page listener.
     */
    public static final int BUY = 0;
    public static final int SELL = 1;
    public static final int POSITION = 2;
    public static final int TRANSFER = 3;
    public static final int MORE = 4;

    public static final String TAG = TradeFragment.class.getSimpleName();
    public static final String TYPE_NAME = "buy_sale_type";

    private static final int REFRESH_MARKET_STATUS_INTERVAL = 5000; //刷新市场状态的间隔

    private PartnerSwitchBar mTopSpinner;

    /**
     * Static, so it is shared by every instance. It is set in onHiddenChanged, onResume and
     * onStop.
     */
    public static boolean isVisible = false;
    private TabLayout tabLayout;

    private ScrollViewPager mPager;

    private CustomTopNoticeView customTopNoticeView;
    private HelpPopupWindow operateBarPop;
    private TradeFragmentPagerAdapter adapter;

    private String tabTag;

    private FragmentManager fm;
    /**
     * Only written by the page listener, not read anywhere in this class.
     */
    public int oldTab = POSITION;
    /**
     * Tab that was current when the fragment was last hidden. It is compared on re-show to decide
     * whether the page needs a forced visibility callback.
     */
    public int tabBeforeHideen = POSITION;

    /**
     * Captured once, at construction, from the partner service, so it can differ from the
     * service's id later. checkCurrentPartner relies on that difference.
     */
    protected String mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();

    private int currentTab = POSITION;

    private MarketStatusWatcher statusPush;

    private TopNoticePresenter customTopNoticeUtil;

    private CustomAlertDialog dialogFirstLogin;

    private View rootView;

    /**
     * Value of GestureLockControl.getStatus() that marks the gesture lock as in use.
     */
    public static final int GESTURE_LOCK_STATUS_USING = 2;
    /**
     * Set by the first mismatch in checkCurrentPartner and never cleared, so this instance sends
     * at most one partner-change broadcast from there.
     */
    private boolean isChangedPartner = false;

    private Handler mHandler = new Handler();

    private Dialog newUserHelperDialog;

    /**
     * 当前合作方与本页面创建时的合作方不一致时，只广播一次切换合作方的通知，并返回false。
     */
    private boolean checkCurrentPartner() {
        // Runs before the comparison, so the third tab's label follows the service's partner even
        // when the method returns false.
        refreshHoldName();
        // An empty stored id counts as a match. For example, stored "njs" and a service id of
        // "njs" returns true. Stored "njs" and "hht" returns false, broadcasting only the first
        // time.
        if (!Tools.isNotEmpty(mCurrentPartnerId) || mCurrentPartnerId
                .equals(ServiceHub.getTradePartnerService().getCurrentPartnerId())) {
            return true;
        }
        if (!isChangedPartner) {
            isChangedPartner = true;
            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            intent.putExtra("trade_login_status_change_type", "change_partner");
            AppContextHolder.getInstance().getContext().sendBroadcast(intent);
        }
        return false;
    }

    private void createToolbar(View contentView) {
        initToolbar(contentView);
        hideToolbarDivLine(contentView);
        // The title is then replaced with an empty string, so the partner spinner added below
        // stands in for a visible title.
        getToolbar().setTitle(R.string.trade_main_tab_trade);
        getToolbar().setBackgroundResource(R.color.c_primary_color);
        float textSize = Tools.getPixelBySp(getContext(), 20);
        getToolbar().setTitle("");
        initTradeHelperMenu();
        mTopSpinner = new PartnerSwitchBar(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.LEFT;
        // Applies the size from getPixelBySp only when it is non-negative.
        if (textSize >= 0) {
            mTopSpinner.setPartnerTextSize(textSize);
        }
        // The spinner opens only when at least two partners are configured. A null list or a
        // single partner leaves it fixed.
        if (ServiceHub.getIniService().getSupportPartners() != null
                && ServiceHub.getIniService().getSupportPartners().size() >= 2) {
            mTopSpinner.setCanDropDown(true);
        } else {
            mTopSpinner.setCanDropDown(false);
        }
        getToolbar().addView(mTopSpinner, params);
    }

    /**
     * Changing the page to the one already showing fires no page callback. This hands the visible
     * hint to a lazily loaded page directly, but only if the pager already sits on the current
     * tab.
     */
    private void forceCallbackFragmentVisible() {
        int currentTab = getCurrentTab();
        if (mPager.getCurrentItem() == currentTab && adapter.getItem(currentTab) != null
                && adapter.getItem(currentTab) instanceof LazyLoadBaseFragment) {
            adapter.getItem(currentTab).setUserVisibleHint(true);
        }
    }

    /**
     * Collapses the soft keyboard first, then moves the pager only when it is not already on the
     * requested tab. That check also stops the tab-to-pager-to-tab sync from looping. The
     * transaction begun here is committed only for indices outside BUY..TRANSFER.
     */
    private void goToTargetFragment(int currentTab) {
        if (null == fm) {
            fm = getChildFragmentManager();
        }
        FragmentTransaction ft = fm.beginTransaction();
        if (getActivity() != null) {
            SoftInputUtil util = new SoftInputUtil(getActivity(), getActivity().getWindow().peekDecorView());
            util.collapseSoftInputMethod();
        }
        if (currentTab == BUY) {
            if (mPager.getCurrentItem() != BUY) {
                mPager.setCurrentItem(BUY);
            }
        } else if (currentTab == SELL) {
            if (mPager.getCurrentItem() != SELL) {
                mPager.setCurrentItem(SELL);
            }
        } else if (currentTab == POSITION) {
            if (mPager.getCurrentItem() != POSITION) {
                mPager.setCurrentItem(POSITION);
            }
        } else if (currentTab == TRANSFER) {
            if (mPager.getCurrentItem() != TRANSFER) {
                mPager.setCurrentItem(TRANSFER);
            }
        } else {
            ft.commitAllowingStateLoss();
        }
    }

    private void handleCustomTopNotice() {
        // Dismisses the top notice only when three things hold: its status is closed, it is
        // showing, and the account status service's uploadStatus returns true.
        if (customTopNoticeUtil != null && customTopNoticeUtil.isStatusClosed() && customTopNoticeUtil.isShowing()) {
            if (ServiceHub.getAccountStatusService().uploadStatus()) {
                customTopNoticeUtil.dismiss();
            }
        }
    }

    private void handleSpinnerRedPoint() {
        if (mTopSpinner != null) {
            // PartnerSwitchBar.shouldShowRecommendHint decides the red point each time the
            // fragment resumes.
            mTopSpinner.setRedPoint(PartnerSwitchBar.shouldShowRecommendHint());
        }
    }

    private void initReceiver() {

    }

    private void initTradeHelperMenu() {
        getToolbar().inflateMenu(R.menu.menu_trade);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.menu_helper) {
                    // The event tag depends on the stored partner id, not the service's current
                    // one. Every id other than "hht" uses the NJS tag.
                    String tabTag = "TRADE_HELPER_NJS";
                    if ("hht".equals(mCurrentPartnerId)) {
                        tabTag = "TRADE_HELPER_HHT";
                    }

                    int targetTab = getCurrentTab();
                    // Help type by tab: BUY and SELL give 100, POSITION gives 101, TRANSFER gives
                    // 102, and any other index gives 0, logged under the position label.
                    int helpType;
                    if (targetTab == BUY) {
                        helpType = 100;
                        Galaxy.doEvent(tabTag, "买入");
                    } else if (targetTab == SELL) {
                        helpType = 100;
                        Galaxy.doEvent(tabTag, "卖出");
                    } else if (targetTab == POSITION) {
                        helpType = 101;
                        Galaxy.doEvent(tabTag, "持仓");
                    } else if (targetTab == TRANSFER) {
                        helpType = 102;
                        Galaxy.doEvent(tabTag, "转账");
                    } else {
                        helpType = 0;
                        Galaxy.doEvent(tabTag, "持仓");
                    }
                    Galaxy.doEvent("FEEDBACK", "南交所交易主界面");

                    // The menu item toggles the dialog: a tap while it is showing dismisses it,
                    // otherwise a new dialog is built and shown and the helper is recorded as
                    // shown.
                    if (newUserHelperDialog != null && newUserHelperDialog.isShowing()) {
                        Monitor.dismissDialog(newUserHelperDialog);
                    } else {
                        // Dialog type is 1 for "njs", 3 for "hht" and 0 for any other partner.
                        int type = 0;
                        if (mCurrentPartnerId.equals("njs")) {
                            type = 1;
                        } else if (mCurrentPartnerId.equals("hht")) {
                            type = 3;
                        }
                        newUserHelperDialog = ServiceHub.getNewUserHintService()
                                .getNewUserHelperDialog(getActivity(), type, helpType);
                        Monitor.showDialog(newUserHelperDialog);
                        TradePreference.getInstance().setIfShownHelper();
                    }
                }
                return true;
            }
        });
    }

    private void initViewPager() {
        adapter = new TradeFragmentPagerAdapter(getChildFragmentManager());
        // Four pages on either side of the current one stay retained, which covers all tab pages.
        mPager.setOffscreenPageLimit(4);
        //设置Adapter
        mPager.setAdapter(adapter);
        //设置页面滑动监听
        mPager.addOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Hard-codes index 2 (POSITION), so the layout must contain at least three tabs. A null
     * partner id leaves the label unchanged.
     */
    private void refreshHoldName() {
        String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        if (partnerId != null) {
            if (partnerId.equals("hht")) {
                tabLayout.getTabAt(2).setText("持单");
            } else {
                tabLayout.getTabAt(2).setText("持仓");
            }
        }
    }

    /**
     * Fallback refresh: re-queries the top notice only while the socket push is disconnected.
     * Otherwise push updates are left to the MarketStatusWatcher listener.
     */
    Runnable refreshMacketStatusRunnable = new Runnable() {

        @Override
        public void run() {
            if (!SocketPushManager.getInstance().isConnected()) {
                customTopNoticeUtil.queryTabInfo(TradeFragment.this, mCurrentPartnerId);
            }
        }
    };
    private PollingDevice mPollingDevice;

    /**
     * Despite the name, it only stores the partner and sends the same partner-change broadcast as
     * the other branches of onSpinnerSelected.
     */
    private void showNoPsdDialog(String partnerId) {
        TradePreference.getInstance().setCurrentPartner(partnerId);
        Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
        intent.putExtra("trade_login_status_change_type", "change_partner");
        getActivity().sendBroadcast(intent);
    }

    @Override
    protected void bindViews(View view) {
        // createToolbar builds mTopSpinner here, and setListener and init need it, so bindViews
        // must run first.
        createToolbar(view);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        tabLayout.setOnTabSelectedListener(this);
        customTopNoticeView = (CustomTopNoticeView) view.findViewById(R.id.notice_view);
        mPager = (ScrollViewPager) view.findViewById(R.id.vPager);
        mPager.setScrollable(true);
    }

    public void changeTargetFragment() {
        goToTargetFragment(getCurrentTab());
    }

    public String getCurrentPartnerId() {
        return mCurrentPartnerId;
    }

    /**
     * Returns currentTab when it falls within 0 to tabCount-1. Otherwise it returns BUY for fewer
     * than two tabs, else POSITION. For example, with 4 tabs, a currentTab of 3 gives 3 and a
     * currentTab of 7 gives 2. With 0 or 1 tab, the result is 0.
     */
    public int getCurrentTab() {
        int maxCount = tabLayout.getTabCount();
        for (int i = TradeFragment.BUY; i < maxCount; i++) {
            if (i == currentTab) {
                return currentTab;
            }
        }

        if (maxCount < 2) {
            return TradeFragment.BUY;
        }
        return TradeFragment.POSITION;
    }

    public Dialog getNewUserHelperDialog() {
        return newUserHelperDialog;
    }

    /**
     * Maps a tab name to its index. null, "MORE" or any unknown string gives BUY, so "SELL" gives
     * 1 and "xyz" gives 0.
     */
    public int getTargetTradeTab(String tab) {
        int currentTab = TradeFragment.BUY;
        if (!"BUY".equals(tab)) {
            if ("SELL".equals(tab)) {
                currentTab = TradeFragment.SELL;
            } else if ("POSITION".equals(tab)) {
                currentTab = TradeFragment.POSITION;
            } else if ("TRANSFER".equals(tab)) {
                currentTab = TradeFragment.TRANSFER;
            }
        }
        return currentTab;
    }

    protected void init() {
        // tabTag stays null for any partner other than "njs" and "hht".
        if (mCurrentPartnerId.equals("njs")) {
            tabTag = "TRADE_TAB_NJS";
        } else if (mCurrentPartnerId.equals("hht")) {
            tabTag = "TRADE_TAB_HHT";
        }

        // The adapter must exist before changeTargetFragment moves the pager.
        initViewPager();
        initReceiver();
        changeTargetFragment();

        List<String> partnersList = ServiceHub.getIniService().getSupportPartners();
        // The spinner position follows the stored id's index in the supported-partner list.
        // onSpinnerSelected reads the same list by position. With duplicate entries the last match
        // wins.
        for (int index = 0, size = partnersList == null ? 0 : partnersList.size(); index < size; index++) {
            if (mCurrentPartnerId.equals(partnersList.get(index))) {
                mTopSpinner.setCurrentItem(index);
            }
        }

        customTopNoticeUtil = new TopNoticePresenter(getActivity(), customTopNoticeView);
        customTopNoticeUtil.queryTabInfo(this, mCurrentPartnerId);

        statusPush = new MarketStatusWatcher(mCurrentPartnerId);
        statusPush.setListener(new MarketStatusWatcher.MarketStatusListener() {
            @Override
            public void onOpened() {
                customTopNoticeUtil.dismiss();
            }

            @Override
            public void onClosed() {
                customTopNoticeUtil.queryTabInfo(TradeFragment.this, mCurrentPartnerId);
            }
        });

        // The runnable is started in onResume and stopped in onPause, not here.
        mPollingDevice = new PollingDevice(new Handler());

        new UserGuideHelper().scheduleHintForType(getActivity(), mHandler, mCurrentPartnerId);
    }

    @TransformedDCSDK
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The cached rootView survives view destruction, so bindViews, setListener and init run
        // once per fragment instance.
        if (rootView == null) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_trade, container, false);
            bindViews(rootView);
            setListener();
            init();
        }

        // A View can have only one parent, so the reused root is detached from its previous
        // container before it is returned.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        addOnTouchListener(rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            // After a partner mismatch the tab switch, notice handling and visibility callback are
            // all skipped.
            if (!checkCurrentPartner()) {
                return;
            }
            changeTargetFragment();
            handleCustomTopNotice();
            // If the tab is unchanged since hiding, no page selection fires, so the page gets its
            // visible hint directly.
            if (tabBeforeHideen == getCurrentTab()) {
                forceCallbackFragmentVisible();
            }
        } else {
            isVisible = false;
            // Remembers the tab so the next show can tell whether it changed.
            tabBeforeHideen = getCurrentTab();
            if (dialogFirstLogin != null && dialogFirstLogin.isShowing()) {
                Monitor.dismissDialog(dialogFirstLogin);
            }
            if (operateBarPop != null && operateBarPop.isShowing()) {
                Monitor.dismissPopupWindow(operateBarPop);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //取消订阅
        statusPush.unsubscribe();
        mPollingDevice.endPolling(refreshMacketStatusRunnable);
    }

    @Override
    public void onResume() {
        // Read before super.onResume, from the Fragment's own visibility state.
        isVisible = isVisible();
        super.onResume();
        if (!checkCurrentPartner()) {
            return;
        }
        handleCustomTopNotice();

        //订阅
        statusPush.subscribe();

        handleSpinnerRedPoint();
        // The five-second polling starts only after the partner check passes and the status
        // subscription is made.
        if (mPollingDevice != null) {
            mPollingDevice.startPolling(refreshMacketStatusRunnable, REFRESH_MARKET_STATUS_INTERVAL);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        isVisible = isVisible();
    }

    @Override
    public void onSpinnerSelected(int position) {
        // checkState is checked again before the first broadcast because the activity is used
        // after other service calls.
        if (!checkState()) {
            return;
        }
        // The position indexes the same supported-partner list that init used to preselect the
        // spinner.
        String partnerId = ServiceHub.getIniService().getSupportPartners().get(position);
        if (partnerId.equals(mCurrentPartnerId)) {
            //没有切换的情况下不处理
            return;
        }
        // A partner without an active trading account opens the account-opening URI instead of
        // switching.
        if (!DefaultProductManager.getInstance().isPartnerAccountActive(partnerId)) {
            //未开通交易账户
            String uri = "ntesfa://openAccount?partnerId=" + partnerId;
            ServiceHub.getUIBusService().openUri(uri, null);
            return;
        }
        // With the gesture lock in use and a stored password for the partner, the switch is
        // broadcast. Otherwise an existing trade login leads to the same switch, and the last
        // branch does the same through showNoPsdDialog.
        if (GestureLockControl.getStatus() == GESTURE_LOCK_STATUS_USING
                && Tools.isNotEmpty(GestureLockControl.getPasswordForPartner(partnerId,
                getActivity().getApplicationContext()))) {
            TradePreference.getInstance().setCurrentPartner(partnerId);
            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            intent.putExtra("trade_login_status_change_type", "change_partner");
            if (checkState()) {
                getActivity().sendBroadcast(intent);
            }
        } else if (TradePreference.getInstance().isTradeLoginExist(partnerId)) {
            TradePreference.getInstance().setCurrentPartner(partnerId);
            Intent intent = new Intent("com.netease.evvilix.action.trade_login_status_change");
            intent.putExtra("trade_login_status_change_type", "change_partner");
            getActivity().sendBroadcast(intent);
        } else {
            showNoPsdDialog(partnerId);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab positions equal pager positions, so the tab index is passed straight through.
        int currentTab = tab.getPosition();
        goToTargetFragment(currentTab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    public void setCurrentPartnerId(String currentPartnerId) {
        mCurrentPartnerId = currentPartnerId;
    }

    public void setCurrentTab(String tab) {
        // Only records the index. The pager moves on the next changeTargetFragment call.
        currentTab = getTargetTradeTab(tab);
    }

    protected void setListener() {
        mTopSpinner.setSelectListener(this);
    }

    public void setNewUserHelperDialog(Dialog newUserHelperDialog) {
        this.newUserHelperDialog = newUserHelperDialog;
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions above TRANSFER leave currentTab and the event untouched, but the matching
            // tab is still selected below.
            switch (position) {
                case 0:
                    oldTab = BUY;
                    setCurrentTab("BUY");
                    Galaxy.doEvent(tabTag, "买入");
                    break;
                case 1:
                    oldTab = SELL;
                    setCurrentTab("SELL");
                    Galaxy.doEvent(tabTag, "卖出");
                    break;
                case 2:
                    oldTab = POSITION;
                    setCurrentTab("POSITION");
                    Galaxy.doEvent(tabTag, "持仓");
                    break;
                case 3:
                    oldTab = TRANSFER;
                    setCurrentTab("TRANSFER");
                    Galaxy.doEvent(tabTag, "转账");
                    break;
            }
            // Selecting the tab fires onTabSelected, which calls goToTargetFragment. The pager is
            // already on this position, so it is not moved again.
            tabLayout.getTabAt(position).select();
        }
    }

}
