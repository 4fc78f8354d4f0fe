/*
 * Presents the account-opening home screen: a grid of entries, a partner list, an open-account
 * button and a feedback button. onCreateView inflates the layout once, then runs bindViews,
 * setListener and init in that order, because the later two use the views that bindViews looks up.
 * init builds the slogan map and both adapters, then initData picks one of three outcomes by
 * account status: broadcast a switch to the trade tab, show only the open-account button, or show
 * the partner list. init runs again whenever the fragment is unhidden or resumed while visible, so
 * the screen follows the current status.
 */
package com.netease.plugintrade.trade.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.netease.galaxy.Galaxy;
import com.netease.pluginbasiclib.view.CustomGridView;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.adapter.OpenAccountHomeAdapter;
import com.netease.plugintrade.trade.adapter.PartnerListAdapter;
import com.netease.plugintrade.trade.framework.FrameworkHelper;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.util.HashMap;
import java.util.Map;

public class OpenAccountHomeFragment extends PluginBaseFragment {

    public static final String TAG = OpenAccountHomeFragment.class.getSimpleName();

    /**
     * Event id sent to Galaxy.doEvent when the feedback button is tapped.
     */
    private static final String EVENT_ID_FEEDBACK = "FEEDBACK";

    private CustomGridView mGridView;
    private OpenAccountHomeAdapter mAdapter;

    private LinearLayout layoutPartner;

    private ListView mListView;
    private PartnerListAdapter mPartnerAdapter;
    /**
     * Slogan text keyed by partner id ("njs", "hht"), handed to the partner list adapter.
     */
    private Map<String, String> slogans;
    private Button btnOpenAccount;

    private Button mBtnFeedback;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is created once and reused across view recreations
        if(rootView == null){
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_open_account_home,container,false);
            bindViews(rootView);
            setListener();
            init();
        }
        // A reused root view may still be attached to the previous container, and Android refuses
        // to add a view that already has a parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        addOnTouchListener(rootView);

        return rootView;
    }

    protected void bindViews(View view) {
        mGridView = (CustomGridView) view.findViewById(R.id.gridview);
        mListView = (ListView) view.findViewById(R.id.listview);
        layoutPartner = (LinearLayout) view.findViewById(R.id.layout_partner);
        btnOpenAccount = (Button) view.findViewById(R.id.btn_open_account);
        mBtnFeedback = (Button) view.findViewById(R.id.btn_feedback);
    }

    protected void init() {
        // Double-brace initialisation fills the map in place; getContext() must be non-null here,
        // so init is only valid while the fragment is attached.
        slogans = new HashMap<String, String>(){
            {
                put("njs", getContext().getString(R.string.trade_open_account_home_njs_slogan));
                put("hht", getContext().getString(R.string.trade_open_account_home_hht_slogan));
            }
        };

        mAdapter = new OpenAccountHomeAdapter(getContext());
        mGridView.setAdapter(mAdapter);

        // The partner list comes from the ini service and shares the slogan map built above.
        mPartnerAdapter = new PartnerListAdapter(getContext(), ServiceHub.getIniService().getSupportPartners(), slogans);
        mListView.setAdapter(mPartnerAdapter);

        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires for hidden fragments, so the screen is rebuilt only when this one is
        // actually on screen.
        if (!isHidden() && isVisible()) {
            init();
        }
    }

    private void initData(){
        if (ServiceHub.getAccountStatusService().hasTradeEnablePartner()) {
            // A partner is already trade-enabled: switch to the trade tab
            TradePreference.getInstance().clearTradeLogin();
            Intent intent = new Intent();
            intent.setAction("com.netease.evvilix.action.change2Tab");
            intent.putExtra("uri", "ntesfa://home?tab=trade");
            getActivity().sendBroadcast(intent);
        } else if (!ServiceHub.getAccountStatusService().hasOpenAccountPartner()) {

            layoutPartner.setVisibility(View.GONE);
            btnOpenAccount.setVisibility(View.VISIBLE);
            final String partnerId = ServiceHub.getTradePartnerService().getOpenAccountRecommendPartnerId();
            // TextUtils.isEmpty covers both null and "", and in either case the button falls back
            // to partner "hht".
            if(!TextUtils.isEmpty(partnerId)) {
                btnOpenAccount.setOnClickListener(new PartnerClickListener(partnerId));
            }else {
                btnOpenAccount.setOnClickListener(new PartnerClickListener("hht"));
            }
        } else {

            layoutPartner.setVisibility(View.VISIBLE);
            btnOpenAccount.setVisibility(View.GONE);
        }
    }

    protected void setListener() {
        mBtnFeedback.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                Galaxy.doEvent(EVENT_ID_FEEDBACK, "开户静态入口");
                Bundle bundle = new Bundle();
                bundle.putBoolean("data_show_faq", false);
                bundle.putString("data_referer", "开户");
                // A null result from startBundle is treated as a failure to load the feedback
                // bundle.
                if (FrameworkHelper.startBundle(getActivity(),  "com.common.ntesfeedback", true, bundle) == null) {
                    showShortToast(R.string.trade_load_bundle_error);
                }
            }
        });
    }

    public class PartnerClickListener implements View.OnClickListener {

        private String partnerId;

        public PartnerClickListener(String partnerId) {
            this.partnerId = partnerId;
        }

        @Override
        public void onClick(View v) {

            ServiceHub.getUIBusService().openUri("ntesfa://openAccount?partnerId=" + partnerId, null);
        }

    }
}
