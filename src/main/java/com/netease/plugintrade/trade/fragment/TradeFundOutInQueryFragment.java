/*
 * Shows the current trade partner's fund transfer records in a pull-to-refresh list. onCreateView
 * inflates the layout once, then runs bindViews, setListener and init in that order, because init
 * uses the views that bindViews looks up. Every load goes through getTransferList, which builds a
 * FundTransferParam from LoginSession data and passes it to fundBankTransferQuery. That query's
 * callback refills fundOIList, notifies the adapter and switches between the loading, content,
 * network-error and empty layouts. Loads run on first build, on pull-down, on the retry button and
 * each time the fragment is unhidden.
 */
package com.netease.plugintrade.trade.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.base.PluginBaseFragment;
import com.netease.plugintrade.util.LoginSession;
import com.netease.plugintrade.model.FundBankTransfer;
import com.netease.plugintrade.model.FundLoginInfo;
import com.netease.plugintrade.service.param.FundTransferParam;
import com.netease.plugintrade.service.response.NPMFundBankTransferResponse;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.transfer.adapter.BankTransferAdapter;
import com.netease.plugintrade.service.TradeService2;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;

public class TradeFundOutInQueryFragment extends PluginBaseFragment implements View.OnClickListener {
    /**
     * Rows for the list adapter. It is cleared and refilled in place on each successful query, so
     * the adapter keeps seeing the same list object.
     */
    private ArrayList<FundBankTransfer> fundOIList = new ArrayList<>();

    private EmptyView emptyView;
    private FrameLayout refreshViewContainer;

    private View rootView;
    private EditText mEditFundPassWord;
    private Dialog mDialogFundPass;
    private BankTransferAdapter adapter;
    private ListView mListView;
    private RefreshView refreshView;
    private LinearLayout layoutBottom;
    private LinearLayout layoutEmptyView;
    /**
     * Read once in the constructor, so this instance keeps the partner that was current when it
     * was created.
     */
    private String mCurrentPartnerId;
    /**
     * Set in init only when the partner id is "njs"; for other partners it stays null.
     */
    private String eventId;

    private TradeService2 tradeService;
    private Button clickToRefresh;
    private LinearLayout layoutNetworkError;
    private LinearLayout layoutLoading;

    public TradeFundOutInQueryFragment() {
        this.mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    }


    /**
     * Load-more is disabled, so only a pull-down triggers a re-query through getTransferList. The
     * EmptyView footer is added before setAdapter; setFundList later removes it and adds it back.
     */
    protected void bindViews(View v) {
        refreshViewContainer = (FrameLayout) v.findViewById(R.id.refresh_view_container);
        refreshView = (RefreshView) v.findViewById(R.id.refresh_view);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onRefresh() {
                super.onRefresh();
                getTransferList();

            }
        });
        mListView = (ListView) v.findViewById(R.id.list_view);
        layoutBottom = (LinearLayout) v.findViewById(R.id.layout_bottom);
        layoutEmptyView = (LinearLayout) v.findViewById(R.id.layout_empty_view);
        layoutEmptyView.setVisibility(View.GONE);
        v.findViewById(R.id.tv_fund_out_in_history).setOnClickListener(this);
        emptyView = new EmptyView(getActivity());
        emptyView.setPadding(0,Tools.getPixelByDip(getContext(),0),0,0);
        mListView.addFooterView(emptyView);
        adapter = new BankTransferAdapter(getActivity(),fundOIList);
        mListView.setAdapter(adapter);
        layoutLoading = (LinearLayout) v.findViewById(R.id.layout_commen_loading);
        layoutNetworkError = (LinearLayout) v.findViewById(R.id.layout_commen_network_error);
        clickToRefresh = (Button) layoutNetworkError.findViewById(R.id.click_to_refresh);
        clickToRefresh.setOnClickListener(this);
    }
    protected void setListener(){
    }


    /**
     * Shows only the loading layout and then starts the first query; the query's callback hides
     * the loading layout again.
     */
    protected void init() {
        if("njs".equals(mCurrentPartnerId)){
            eventId = "TRANSFER_NJS";
        }
        tradeService = TradeService2.getInstance();
        refreshViewContainer.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        layoutNetworkError.setVisibility(View.GONE);
        getTransferList();
    }

    @Override
    public void onClick(View v){
        // The history link and the empty-state button share one branch. The network-error retry
        // button only re-runs the query and does not show the loading layout again.
        int id = v.getId();
        if (id == R.id.tv_fund_out_in_history || id == R.id.btn_empty_button) {
            Galaxy.doEvent(eventId,"转账历史");
            ServiceHub.getUIBusService().openUri("ntesfa://tradeFundHistory",null);
        } else if (id == R.id.click_to_refresh) {
            getTransferList();
        }
    }

    /**
     * The partner id is always sent. Bank id, account and bank account number are added only when
     * all four conditions below hold.
     */
    private void getTransferList(){
        LoginSession session = LoginSession.getInstance();
        FundLoginInfo info = LoginSession.getLoginInfo();
        session = LoginSession.getInstance();
        String password = LoginSession.getAccount();
        session = LoginSession.getInstance();
        Long lastActive = LoginSession.getLastActiveTime();
        // Example: a last activity 90000 ms ago is under the 120000 ms limit, so the credentials
        // are attached; at 150000 ms only the partner id goes out.
        FundTransferParam fundTransferParam = new FundTransferParam();
        fundTransferParam.setPartnerId(mCurrentPartnerId);
        // the cached fund password is only sent if it was entered within the last two minutes
        if("njs".equals(mCurrentPartnerId) && info != null && password != null && System.currentTimeMillis()-lastActive < 2*60*1000){
            fundTransferParam.setBANKID(info.getBANKID());
            fundTransferParam.setCUSTMONEYPWD(password);
            fundTransferParam.setMONEYTYPE("0");
            fundTransferParam.setCUSTBANKACCTNO(info.getCUSTBANKACCTNO());
        }
        fundBankTransferQuery(fundTransferParam);
    }

    /**
     * handleErrorRetCode gets the first chance to handle the error. If it declines, codes 439 and
     * 440 end with no dialog, and any other code shows errorMsg.
     */
    private void localHandleError(int retCode,String errorMsg){
        if (!handleErrorRetCode(retCode,errorMsg)){
            if(retCode == 439 || retCode == 440){
                return;
            }
            showErrorDialog(errorMsg);
        }
    }

    /**
     * The service is fetched here as well if it has not been set yet, since this method can be
     * reached from several entry points.
     */
    private void fundBankTransferQuery(FundTransferParam param){
        if(tradeService == null){
            tradeService = TradeService2.getInstance();
        }
        tradeService.queryFundTransferDetail(param,new NPMService.NPMHttpServiceListener<NPMFundBankTransferResponse>(){

            @Override
            public void onServiceHttpRequestComplete(NPMFundBankTransferResponse rsp) {
                // The spinner and loading layout are cleared before the attached check, so they
                // stop even when the result is then ignored.
                refreshView.finishRefresh();
                layoutLoading.setVisibility(View.GONE);
                // A response that arrives after the fragment is detached is dropped before any
                // views or lists are changed.
                if(getActivity() == null || !isAdded()){
                    return;
                }
                if(rsp.isSuccess()){
                    refreshViewContainer.setVisibility(View.VISIBLE);
                    layoutNetworkError.setVisibility(View.GONE);
                    fundOIList.clear();
                    fundOIList.addAll(rsp.getRet());
                    setFundList();
                }else if(rsp.getRetCode() == -100){
                    refreshViewContainer.setVisibility(View.GONE);
                    layoutNetworkError.setVisibility(View.VISIBLE);
                }else{
                    localHandleError(rsp.getRetCode(),rsp.getRetDesc());
                }
            }
        });
    }

    /**
     * The footer is removed first, so the later addFooterView never adds it twice. An empty result
     * swaps the list and bottom bar for the empty layout with a history button. Otherwise the
     * footer comes back as a blank spacer with no image or button.
     */
    private void setFundList() {
        mListView.removeFooterView(emptyView);
        if (fundOIList.size() == 0) {
            ((TextView)layoutEmptyView.findViewById(R.id.tv_empty_text)).setText(R.string.trade_empty_fund_oi_today);
            ((Button)layoutEmptyView.findViewById(R.id.btn_empty_button)).setText(R.string.trade_query_history);
            ((ImageView)layoutEmptyView.findViewById(R.id.iv_empty_image)).setImageResource(R.drawable.empty_view_trade);
            layoutEmptyView.findViewById(R.id.btn_empty_button).setOnClickListener(this);
            mListView.setVisibility(View.GONE);
            layoutEmptyView.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.GONE);
        } else {
            emptyView.getTextView().setText("");
            emptyView.getImageView().setVisibility(View.GONE);
            emptyView.setButtonVisibility(View.GONE);
            mListView.addFooterView(emptyView);
            mListView.setVisibility(View.VISIBLE);
            layoutEmptyView.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.VISIBLE);
        }
        // Needed because fundOIList was changed in place rather than replaced.
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        super.onCreateView(inflater,container,savedInstanceState);
        // The view is built only once per fragment instance. Later calls reuse rootView, so the
        // view binding, the listeners and the first query do not repeat.
        if(rootView == null){
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_fund_oi_query_today,container,false);
            bindViews(rootView);
            setListener();
            init();
        }
        // A reused rootView can still be attached to the previous container; it must be detached
        // before it is returned, or adding it again fails because the view already has a parent.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        // Only the change to visible triggers a reload; hiding does not start a query.
        if(!hidden){
            getTransferList();
        }
        super.onHiddenChanged(hidden);
    }
}
