/*
 * Hosts a three-tab screen for moving funds between bank and market and for querying transfers,
 * swapping child fragments inside one container as the radio group changes. onCreateView inflates
 * and caches the root once, marks it prepared and calls lazyLoad, which on the first visible pass
 * binds the radio group, picks a tracking event id from the partner id, selects a tab and
 * registers a broadcast receiver. Each tab change hides every existing child, collapses the soft
 * keyboard, logs an analytics event and then adds or shows the chosen child in one transaction. A
 * shared TradeBO from DefaultProductManager can preselect the tab for the current partner, and a
 * broadcast can force the query tab. Most methods first hand off to $ledeIncementalChange when it
 * is set and isNeedPatch accepts their method id, skipping their own body.
 */
package com.netease.plugintrade.trade.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.view.ClearEditText;
import com.netease.plugintrade.base.PluginLazyLoadBaseFragment;
import com.netease.plugintrade.util.DefaultProductManager;
import com.netease.plugintrade.model.TradeBO;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.transfer.fragment.TradeTransferInAndOutFragment;
import com.evvilix.plugin.trade.R;

/**
 * 出入金查询
 */
public class TradeTransferAccountFragment extends PluginLazyLoadBaseFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    static LedeIncementalChange $ledeIncementalChange;
    public static final String CAN_USE_FUND = "CAN_USE_FUND";
    private View rootView;
    /**
     * Read at construction and read again in init; initTab compares it with the TradeBO partner
     * id.
     */
    private String mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    /**
     * Reassigned to the child fragment manager before each transaction is begun.
     */
    private FragmentManager fm;
    private RadioGroup rgTab;
    private ClearEditText mEditPassWord;
    private Dialog mDialog;
    /**
     * Children are created on first selection and then kept for hide and show; a null field means
     * that child is not in the container, and lazyLoad nulls the market-to-bank one to force a
     * rebuild.
     */
    private TradeTransferInAndOutFragment tradeBankToMarketFragment;
    private TradeTransferInAndOutFragment tradeMarketToBankFragment;
    private TradeFundOutInQueryFragment tradeFundOutInQueryFragment;

    /**
     * Registered on the activity in initReceiver and unregistered in onDestroy; it stays null if
     * init never ran, which onDestroy checks for.
     */
    private BroadcastReceiver mLocalReceiver;
    //统计id
    private String eventId;

    /**
     * Two independent checks: a repeat visible load reapplies the tab and rebuilds the
     * market-to-bank child, and the first visible load after inflation does the one-time setup.
     */
    protected void lazyLoad() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1698977279, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1698977279, new Object[0]);
            return;
        }

        // initTab may switch tabs from a TradeBO first; if market-to-bank is then checked, its old
        // child is removed and a new one with TYPE 0 is added in the same transaction.
        if (mHasLoadedOnce && isVisible) {
            initTab();
            if (rgTab.getCheckedRadioButtonId() == R.id.rb_market_to_bank) {
                fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(tradeMarketToBankFragment);
                // Clearing the field makes marketToBank take its create-and-add branch instead of
                // show.
                tradeMarketToBankFragment = null;
                marketToBank(ft);
            }
        }
        // isPrepared is set in onCreateView after inflation, so rootView is non-null here;
        // mHasLoadedOnce limits this block to one run.
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            bindViews(rootView);
            setListener();
            init();
            mHasLoadedOnce = true;
        }


    }

    @Override
    protected void onInvisible() {
    }

    protected void bindViews(View v) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 102856090, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, 102856090, new Object[]{v});
            return;
        }
        // The listener is attached before init, so the check() calls in initTab go through
        // onCheckedChanged and create the first child fragment.
        rgTab = (RadioGroup) v.findViewById(R.id.tab_radio_group);
        rgTab.setOnCheckedChangeListener(this);
    }

    protected void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        // eventId stays null for any other partner. It is chosen from the id read at construction;
        // the next line re-reads the id for initTab.
        if ("njs".equals(mCurrentPartnerId)) {
            eventId = "TRANSFER_NJS";
        } else if ("hht".equals(mCurrentPartnerId)) {
            eventId = "TRANSFER_HHT";
        }
        mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        initTab();
        // This is the only registration point, so it happens once per instance through the first
        // lazy load.
        initReceiver();
    }

    protected void setListener() {

    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // Whatever Monitor returns, onViewClickEnd is called and nothing else is done with the
        // click.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd((View) null);
            return;
        }

        Monitor.onViewClickEnd((View) null);
    }

    @Override
    @TransformedDCSDK
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A true result from Monitor ends handling before any fragment switch.
        if (Monitor.onCheckedChanged(group, checkedId)) {
            return;
        }
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1937854876, new Object[]{group, new Integer(checkedId)})) {
            $ledeIncementalChange.accessDispatch(this, -1937854876, new Object[]{group, new Integer(checkedId)});
            return;
        }
        fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every existing child first leaves at most one child visible after the commit.
        hideFragment(ft);
        //点击前隐藏键盘
        SoftInputUtil mSoftInputUtil = new SoftInputUtil(getActivity(), getActivity().getWindow().peekDecorView());
        mSoftInputUtil.collapseSoftInputMethod();
        // Each tab id leads to a helper that adds or shows its child and commits; for example
        // rb_market_to_bank logs 转出 under eventId and runs marketToBank.
        if (checkedId == R.id.rb_bank_to_market) {
            Galaxy.doEvent(eventId, "转入");
            bankToMarket(ft);
        } else if (checkedId == R.id.rb_market_to_bank) {
            Galaxy.doEvent(eventId, "转出");
            marketToBank(ft);
        } else if (checkedId == R.id.rb_fund_out_in_query) {
            Galaxy.doEvent(eventId, "转账查询");
            fundOIQuery(ft);
        } else {
            // An id matching no tab, such as -1 when a RadioGroup is cleared, still commits the
            // hides and leaves no child visible.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1512649357, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
            return;
        }
        super.onResume();
        // rgTab is null until bindViews runs in the first lazy load, so an earlier resume skips
        // reapplying the tab.
        if (rgTab != null) {
            initTab();
        }
    }

    @Override
    @TransformedDCSDK
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // The dispatched view still passes through Monitor.onFragmentViewCreated, as on the normal
        // path.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1126882532, new Object[]{inflater, container, savedInstanceState})) {
            view = (View) $ledeIncementalChange.accessDispatch(this, -1126882532, new Object[]{inflater, container, savedInstanceState});
            view = Monitor.onFragmentViewCreated(view, this, "com.netease.plugintrade.trade.fragment.TradeTransferAccountFragment", null, null, null);
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // The root is inflated once per instance and reused on later calls, so views bound in
        // bindViews stay valid; lazyLoad here does the first-time setup only if the fragment is
        // already visible.
        if (null == rootView) {
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_find_out_in, container, false);
            isPrepared = true;
            lazyLoad();
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootView已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        view = rootView;
        view = Monitor.onFragmentViewCreated(view, this, "com.netease.plugintrade.trade.fragment.TradeTransferAccountFragment", null, null, null);
        return view;
    }

    @Override
    public void onDestroy() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1504501726, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1504501726, new Object[0]);
            return;
        }
        super.onDestroy();
        if (mLocalReceiver != null) {
            getActivity().unregisterReceiver(mLocalReceiver);
        }
    }

    /**
     * This child gets TYPE 1 and the market-to-bank child TYPE 0, the only difference between
     * them; the caller's hides ride in the same commit.
     */
    private void bankToMarket(FragmentTransaction ft) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -399238118, new Object[]{ft})) {
            $ledeIncementalChange.accessDispatch(this, -399238118, new Object[]{ft});
            return;
        }
        if (tradeBankToMarketFragment == null) {
            tradeBankToMarketFragment = new TradeTransferInAndOutFragment();
            Bundle args = new Bundle();
            args.putInt("TYPE", 1);
            tradeBankToMarketFragment.setArguments(args);
            // commitAllowingStateLoss lets the commit proceed even after state has been saved, at
            // the cost that the change may be lost on restore.
            ft.add(R.id.frame_container, tradeBankToMarketFragment).commitAllowingStateLoss();
        } else {
            ft.show(tradeBankToMarketFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Same add-or-show pattern as bankToMarket but with TYPE 0.
     */
    private void marketToBank(FragmentTransaction ft) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -128066086, new Object[]{ft})) {
            $ledeIncementalChange.accessDispatch(this, -128066086, new Object[]{ft});
            return;
        }
        if (tradeMarketToBankFragment == null) {
            tradeMarketToBankFragment = new TradeTransferInAndOutFragment();
            Bundle args = new Bundle();
            args.putInt("TYPE", 0);
            tradeMarketToBankFragment.setArguments(args);
            ft.add(R.id.frame_container, tradeMarketToBankFragment).commitAllowingStateLoss();
        } else {
            ft.show(tradeMarketToBankFragment).commitAllowingStateLoss();
        }
    }

    /**
     * The query child takes no arguments; when the receiver calls this with the tab already
     * checked, nothing was hidden, so an existing child is simply shown again.
     */
    private void fundOIQuery(FragmentTransaction ft) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 500891600, new Object[]{ft})) {
            $ledeIncementalChange.accessDispatch(this, 500891600, new Object[]{ft});
            return;
        }
        if (tradeFundOutInQueryFragment == null) {
            tradeFundOutInQueryFragment = new TradeFundOutInQueryFragment();
            ft.add(R.id.frame_container, tradeFundOutInQueryFragment).commitAllowingStateLoss();
        } else {
            ft.show(tradeFundOutInQueryFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Hides but never removes, so child state survives tab switches; null fields are skipped
     * because those children were never added.
     */
    private void hideFragment(FragmentTransaction ft) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -129904935, new Object[]{ft})) {
            $ledeIncementalChange.accessDispatch(this, -129904935, new Object[]{ft});
            return;
        }
        if (tradeBankToMarketFragment != null)
            ft.hide(tradeBankToMarketFragment);
        if (tradeMarketToBankFragment != null)
            ft.hide(tradeMarketToBankFragment);
        if (tradeFundOutInQueryFragment != null)
            ft.hide(tradeFundOutInQueryFragment);
    }

    /**
     * Every rgTab.check here that changes the selection fires onCheckedChanged, which does the
     * fragment switch; checking the already checked id does nothing.
     */
    private void initTab() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -234761620, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -234761620, new Object[0]);
            return;
        }
        TradeBO tradeBO = DefaultProductManager.getInstance().getTradeBO();
        if (tradeBO != null) {
            // A TradeBO for another partner is left in place and the current selection is kept.
            if (mCurrentPartnerId.equals(tradeBO.getPartnerId())) {
                // Values outside 0 to 2 leave the selection as it is.
                switch (tradeBO.getTransferTab()) {
                    case 0: // 转入
                        rgTab.check(R.id.rb_bank_to_market);
                        break;
                    case 1: // 转出
                        rgTab.check(R.id.rb_market_to_bank);
                        break;
                    case 2: // 转账查询
                        rgTab.check(R.id.rb_fund_out_in_query);
                        break;
                }
                // 状态转入转出置为默认状态,交易金额,转入提示,交易结果
                if (TextUtils.isEmpty(tradeBO.getMoney()) && TextUtils.isEmpty(tradeBO.getInGoldHint()) && TextUtils.isEmpty(tradeBO.getInGoldResult())) {
                    DefaultProductManager.getInstance().setTradeBO((TradeBO) null);
                }
            }
        } else {
            // -1 means no button is checked, so an existing choice is not overridden on resume.
            if (rgTab.getCheckedRadioButtonId() == -1) {
                rgTab.check(R.id.rb_bank_to_market);
            }
        }
    }

    private void initReceiver() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1255505882, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1255505882, new Object[0]);
            return;
        }
        mLocalReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1006950490, new Object[]{context, intent})) {
                    $ledeIncementalChange.accessDispatch(this, 1006950490, new Object[]{context, intent});
                    return;
                }
                // If the query tab is already checked, checking it again would not fire
                // onCheckedChanged, so the child is added or shown directly; otherwise setChecked
                // runs the normal tab switch.
                if (intent.getAction().equals("com.netease.evvilix.action.trade_transfer_query")) {
                    RadioButton rb_find = (RadioButton) rootView.findViewById(R.id.rb_fund_out_in_query);
                    if (rb_find.isChecked()) {
                        fm = getChildFragmentManager();
                        FragmentTransaction ft = fm.beginTransaction();
                        fundOIQuery(ft);
                    } else {
                        rb_find.setChecked(true);
                    }
                }
            }
        };
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.netease.evvilix.action.trade_transfer_query");
        // The registration lasts until onDestroy, across hides and view recreation.
        getActivity().registerReceiver(mLocalReceiver, mIntentFilter);
    }

    /**
     * Maps hook method ids back to superclass calls: the onCreateView id returns the super view,
     * the onResume and onDestroy ids call super and return null, and any other id returns null.
     */
    @Override
    public Object _access$super(Object target, int methodId, Object[] args) {
        int id = methodId;
        Object object;
        if (id == -1126882532) {
            object = super.onCreateView((LayoutInflater) args[0], (ViewGroup) args[1], (Bundle) args[2]);
        } else {
            if (id == -1512649357) {
                super.onResume();
                return null;
            }
            if (id != -1504501726) {
                return null;
            }
            super.onDestroy();
            object = (View) null;
        }
        return object;
    }
}
