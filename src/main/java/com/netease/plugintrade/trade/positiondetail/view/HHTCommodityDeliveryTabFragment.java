/*
 * Shows the delivery tab of a holding detail screen: an expandable list of holdings fed by a
 * PositionDetailPresenter, plus a delivery notice page in a WebView. init() builds or reuses the
 * presenter and sets it up with mWareId and mDirection, and loads the notice automatically only
 * until it has once reached full progress. The first holdings result builds the adapter through
 * isReadyToShow, later results only toggle the empty footer and notify the adapter, and updateView
 * rewrites profit and price texts in the cached row views. onResume and onPause pair presenter
 * resume and pause, polling start and stop, and registration of a connectivity receiver that
 * itself starts or stops polling as the network comes and goes.
 */
package com.netease.plugintrade.trade.positiondetail.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.positiondetail.adapter.HoldingDetailExpandableAdapter;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.plugintrade.trade.positiondetail.presenter.PositionDetailPresenter;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 持仓详情-提货
 *
 */
public class HHTCommodityDeliveryTabFragment extends BaseHHTHoldingDetailFragment implements
        View.OnClickListener {

    /**
     * Created lazily in loadingDelivery and reused on every retry; onResume, onPause, onDestroy
     * and the receiver dereference it without a null check, so loadingDelivery must have run
     * before them.
     */
    private PositionDetailPresenter mPresenter;

    /**
     * mHasLoadedOnce turns true in showContent after the first result is shown; until then
     * onResume and setUserVisibleHint do not re-query. isRefresh stays false until isReadyToShow
     * has built the adapter, and refreshAfterHoldingQuery uses it to choose between building and
     * updating.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isRefresh = false;

    private HoldingDetailExpandableAdapter mAdapter;

    /**
     * Despite its name, hasRegisterNetworkError records whether mReceiver is currently registered,
     * so register and unregister stay paired across repeated onResume, onPause and onDestroy
     * calls.
     */
    private BroadcastReceiver mReceiver;
    private IntentFilter mIntentFilter;
    private boolean hasRegisterNetworkError;


    private LinearLayout mLayoutShowDeliveryNotice;
    private WebView mWebView;
    private LinearLayout mLayoutWebViewNetWorkError;
    private Button mWebViewRefreshBtn;
    private LinearLayout mLayoutWebViewLoading;
    private Button mKnowDeliveryNoticeBtn;
    private RelativeLayout mLayoutDeliveryNoticeHelp;
    private ImageView mDeliveryNoticeHelpImg;

    /**
     * True once loadDeliveryNoticeWapPage has run in this fragment; the help click uses it to
     * choose between loading the page and only re-showing the panel.
     */
    private boolean mHasLoadedDeliveryNoticeWapPage;

    @Override
    protected void bindViews(View v) {
        // The delivery notice views are looked up after the base class views; setListener and the
        // WebView code dereference them without null checks.
        super.bindViews(v);
        mLayoutShowDeliveryNotice = (LinearLayout) v.findViewById(R.id.layout_show_delivery_notice);
        mWebView = (WebView) v.findViewById(R.id.show_delivery_notice_webview);
        mLayoutWebViewNetWorkError = (LinearLayout) v.findViewById(R.id.layout_webview_network_error);
        mWebViewRefreshBtn = (Button) v.findViewById(R.id.layout_webview_click_to_refresh);
        mLayoutWebViewLoading = (LinearLayout) v.findViewById(R.id.layout_webview_loading);
        mKnowDeliveryNoticeBtn = (Button) v.findViewById(R.id.know_delivery_notice_button);
        mLayoutDeliveryNoticeHelp = (RelativeLayout) v.findViewById(R.id.layout_delivery_notice_help);
        mDeliveryNoticeHelpImg = (ImageView) v.findViewById(R.id.delivery_notice_help_icon);
    }

    @Override
    protected void init() {
        super.init();
        // The preference turns true only when the page reaches 100% progress, so an unfinished
        // earlier load makes this run again on the next init().
        if(!TradePreference.getInstance().isHasShowedDeliveryNotice()){
            loadDeliveryNoticeWapPage();
        }
        loadingDelivery();
    }

    @Override
    protected void setListener() {
        super.setListener();
        mLayoutWebViewNetWorkError.setOnClickListener(this);
        mWebViewRefreshBtn.setOnClickListener(this);
        mKnowDeliveryNoticeBtn.setOnClickListener(this);
        mLayoutDeliveryNoticeHelp.setOnClickListener(this);
        mDeliveryNoticeHelpImg.setOnClickListener(this);

        // These two views come from the base class and lead to the retry branch in onClick.
        mLayoutNetworkError.setOnClickListener(this);
        mClickToRefreshBtn.setOnClickListener(this);

        mRefreshableView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // Setting isRefresh makes the next refreshAfterHoldingQuery update the existing
                // adapter instead of building a new one.
                isRefresh = true;
                mPresenter.queryPositions(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisibleHint) {
        super.setUserVisibleHint(isUserVisibleHint);
        // Only re-query when the tab becomes visible after data has been shown once; before that
        // the initial load from init() is still pending or has failed.
        if (mHasLoadedOnce && isUserVisibleHint) {
            mPresenter.queryPositions(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming the presenter and starting the pull-to-refresh header happen only after a first
        // successful load, while the receiver and polling are started on every resume.
        if (mHasLoadedOnce) {
            mPresenter.resume();
            mRefreshableView.startRefresh();
        }
        registerNetworkReceiver();
        mPresenter.startPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reverses onResume, so no connectivity broadcast can restart polling while the fragment
        // is paused.
        mPresenter.pause();
        mPresenter.stopPolling();
        unRegisterNetworkReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        mPresenter.detachView();
        // After onPause this call does nothing, because the flag was already cleared there.
        unRegisterNetworkReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its parent before destroy() so no view still holds it once
        // it is released.
        if (mWebView != null) {
            mLayoutShowDeliveryNotice.removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadDeliveryNoticeWapPage() {
        // Set first, so after a failed load the help click only re-shows the panel with its error
        // layout; the error layout click is what reloads.
        mHasLoadedDeliveryNoticeWapPage = true;

        // Net effect of the two visibility calls is a visible WebView with the error layout
        // hidden; clearCache(true) makes each load fetch the page again.
        mWebView.setVisibility(View.GONE);
        mLayoutWebViewNetWorkError.setVisibility(View.GONE);
        mLayoutShowDeliveryNotice.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.clearCache(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.loadUrl("https://www.broker.example/t/embed/delivery-rules.do");

        Monitor.setWebViewClient(mWebView, new DeliveryWebViewClient());

        // Progress below 100 swaps the WebView for its loading layout; reaching 100 swaps back and
        // records in TradePreference that the notice was shown, which stops init() from loading it
        // automatically again.
        Monitor.setWebChromeClient(mWebView, new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The loading layout is shown only while the list's own mLayoutLoading is hidden,
                // so the two loading layouts are not shown at the same time.
                if (progress < 100 && mLayoutLoading.getVisibility() == View.GONE) {
                    mLayoutWebViewLoading.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }
                if (progress == 100) {
                    mLayoutWebViewLoading.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    TradePreference.getInstance().setHasShowedDeliveryNotice(true);
                }
            }
        });
    }

    /**
     * Called from onPageFinished when the client recorded an error; replaces the WebView with the
     * error layout, whose click reloads the page.
     */
    private void handleWebViewError() {
        if (mLayoutWebViewLoading != null) {
            mLayoutWebViewLoading.setVisibility(View.GONE);
        }
        if (mLayoutWebViewNetWorkError != null) {
            mLayoutWebViewNetWorkError.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
    }

    private void initReceiver() {
        // A retry keeps the receiver already built, which may be the registered one.
        if (mReceiver == null) {
            mReceiver = new NetworkStateReceiver();
        }
        //网络变化的Intent-filter
        mIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Puts the list into its loading state and hides a previous error before the presenter is set
     * up with the base class's mWareId and mDirection.
     */
    private void loadingDelivery() {
        mLayoutLoading.setVisibility(View.VISIBLE);
        mLayoutNetworkError.setVisibility(View.GONE);
        mLayoutDeliveryNoticeHelp.setVisibility(View.VISIBLE);

        // A retry sets up the presenter already built, which may be polling.
        if (mPresenter == null) {
            mPresenter = new PositionDetailPresenter(this);
        }
        mPresenter.setup(mWareId, mDirection);

        // 初始化网络状态监听
        initReceiver();
    }

    /**
     * Each connectivity broadcast re-checks availability through Tools and starts or stops
     * polling; it only receives between onResume and onPause.
     */
    private class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Tools.isNetworkAvailable()) {
                mPresenter.startPolling();
            } else {
                mPresenter.stopPolling();
            }
        }
    }

    private void registerNetworkReceiver() {
        // The guard keeps a second onResume without an onPause in between from registering the
        // receiver twice.
        if (!hasRegisterNetworkError) {
            try {
                mActivity.registerReceiver(mReceiver, mIntentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasRegisterNetworkError = true;
        }
    }

    private void unRegisterNetworkReceiver() {
        // Lets both onPause and onDestroy call this; only the first call after a registration
        // unregisters.
        if (hasRegisterNetworkError) {
            try {
                mActivity.unregisterReceiver(mReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            hasRegisterNetworkError = false;
        }
    }

    // ---------------------inner class-------------------------------------------------
    private class DeliveryWebViewClient extends WebViewClient {
        /**
         * hasLoadError is never reset within this client, but each loadDeliveryNoticeWapPage
         * installs a new client, so every reload starts with no error recorded.
         */
        private boolean shouldClearHistory = false;
        private boolean hasLoadError;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps the WebView on the loaded page: any link the page tries to
            // follow is not loaded.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            markLoadError();
        }

        @TargetApi(23)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            markLoadError();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (shouldClearHistory) {
                shouldClearHistory = false;
                view.clearHistory();
            }
            super.onPageFinished(view, url);
            if (hasLoadError) {
                handleWebViewError();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts the load on a certificate error, which is then treated like any
            // other load error.
            handler.cancel();
            markLoadError();
        }

        private void markLoadError() {
            hasLoadError = true;
        }
    }

    /**
     * Shows the base class error layout, whose click re-runs init(); the help entry is hidden
     * while there is nothing to show.
     */
    public void firstLoadNetworkError() {
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutDeliveryNoticeHelp.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.VISIBLE);
    }

    public boolean hasLoadedOnce() {
        return mHasLoadedOnce;
    }

    /**
     * The first result (isRefresh false) builds the adapter; later results keep it. The empty
     * footer is always removed before being added so it never appears twice, and every group is
     * expanded again after notifying, e.g. three holding keys expand groups 0, 1 and 2.
     */
    public void refreshAfterHoldingQuery() {
        if (!isRefresh) {
            isReadyToShow();
        } else {
            if (mPresenter.getHoldingKeys().size() == 0) {
                mListView.removeFooterView(mEmptyView);
                mListView.addFooterView(mEmptyView);
            } else {
                mListView.removeFooterView(mEmptyView);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                for (int i = 0; i < mPresenter.getHoldingKeys().size(); i++) {
                    mListView.expandGroup(i);
                }
            }
        }
    }

    private void isReadyToShow() {
        // The adapter is wrapped in WrapperExpandableListAdapter before being set on the list; all
        // groups are then expanded, and isRefresh is set last so every later result takes the
        // update path.
        mAdapter = new HoldingDetailExpandableAdapter(mActivity, mPresenter.getHoldingKeys(), mPresenter.getHoldingGroups());
        WrapperExpandableListAdapter wrapperAdapter = new WrapperExpandableListAdapter(mAdapter);
        mListView.setAdapter(wrapperAdapter);

        for (int i = 0; i < mPresenter.getHoldingKeys().size(); i++) {
            mListView.expandGroup(i);
        }
        showContent();
        isRefresh = true;
    }

    private void showContent() {
        // Presenter onCreate, footer removal and enabling pull-to-refresh happen only when at
        // least one holding group exists; with zero groups only the loading and error layouts are
        // hidden.
        mHasLoadedOnce = true;
        mLayoutLoading.setVisibility(View.GONE);
        mLayoutNetworkError.setVisibility(View.GONE);
        if (mPresenter.getHoldingGroups().size() > 0) {
            mPresenter.onCreate();
            mListView.removeFooterView(mEmptyView);
            mRefreshableView.setEnableRefresh(true);
        }
    }

    public void finishRefresh() {
        mRefreshableView.finishRefresh();
    }

    public HoldingDetailExpandableAdapter getAdapter() {
        return mAdapter;
    }


    /**
     * Walks the adapter's view cache by hold id under a lock on the cache map, so other code
     * locking the same map cannot change it mid-walk. Each live row view tagged with a
     * HoldingDetailViewHolder gets its profit, profit rate and latest price from the presenter for
     * that hold id.
     */
    public void updateView() {
        synchronized (mAdapter.getViewCache()) {
            Map<String, List<WeakReference<View>>> viewHoldCache = mAdapter.getViewCache();
            if (viewHoldCache != null) {
                Set<String> keys = viewHoldCache.keySet();
                for (String holdId : keys) {
                    if (holdId != null) {
                        List<WeakReference<View>> views = viewHoldCache.get(holdId);
                        if (views != null) {
                            // Iterating from the last index down lets views.remove(i) drop cleared
                            // weak references without shifting the entries not yet visited.
                            for (int i = views.size() - 1; i >= 0; i--) {
                                android.view.View view = null;
                                if (views.get(i) != null) {
                                    view = views.get(i).get();
                                }
                                if (view == null) {
                                    views.remove(i);
                                } else {
                                    if (mPresenter != null && view.getTag() != null) {
                                        HoldingDetailExpandableAdapter.HoldingDetailViewHolder holder = (HoldingDetailExpandableAdapter.HoldingDetailViewHolder) view.getTag();
                                        double profit = mPresenter.getProfit(holdId);
                                        double profitRate = mPresenter.getProfitRate(holdId);
                                        double closePrice = mPresenter.getClosePrice2(holdId);
                                        if (holder != null) {
                                            // The sign of profit picks the text and colour:
                                            // positive adds "+" to both texts, negative relies on
                                            // the formatted value's own sign, and exactly zero
                                            // shows fixed "0.00" and "(0.00%)"; each branch uses
                                            // its own colour resource.
                                            if (profit > 0) {
                                                holder.profitText.setText("+" + Arith.getFormatDoubleStringPmec2(profit));
                                                holder.profitRateText.setText("(+" + Arith.getFormatDoubleStringPmec2(profitRate) + "%)");

                                                holder.profitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
                                                holder.profitRateText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558458));
                                            } else if (profit < 0) {
                                                holder.profitText.setText(Arith.getFormatDoubleStringPmec2(profit));
                                                holder.profitRateText.setText("(" + Arith.getFormatDoubleStringPmec2(profitRate) + "%)");

                                                holder.profitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
                                                holder.profitRateText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558449));
                                            } else {
                                                holder.profitText.setText("0.00");
                                                holder.profitRateText.setText("(0.00%)");

                                                holder.profitText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
                                                holder.profitRateText.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
                                            }

                                            // The price text is updated whatever the profit's
                                            // sign, using getClosePrice2 formatted through
                                            // getFormatDoubleString0.
                                            holder.newPriceText.setText(Arith.getFormatDoubleString0(closePrice));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports whether the app is in the foreground, based on the host activity.
     */
    public boolean getAppForegroundStatus() {
        return Tools.isAppOnForeground(mActivity);
    }

    @TransformedDCSDK
    @Override
    public void onClick(android.view.View v) {
        int id = v.getId();
        if (id == R.id.layout_commen_network_error
                || id == R.id.click_to_refresh) {
            // Retrying after a network error re-runs the full init(). This reloads the notice if
            // it was never finished and sets up the presenter again; the receiver is kept.
            init();
        } else if (id == R.id.layout_webview_network_error
                || id == R.id.layout_webview_click_to_refresh) {
            // Reloading installs fresh clients, so an earlier error flag does not carry over.
            loadDeliveryNoticeWapPage();
        } else if (id == R.id.know_delivery_notice_button) {
            // Only hides the panel; the shown flag was already stored when loading reached 100%.
            mLayoutShowDeliveryNotice.setVisibility(View.GONE);
        } else if (id == R.id.layout_delivery_notice_help || id == R.id.delivery_notice_help_icon) {
            // The first help click in this fragment loads the page; later ones only show the panel
            // again, with whatever the WebView last displayed.
            if (!mHasLoadedDeliveryNoticeWapPage) {
                loadDeliveryNoticeWapPage();
            } else {
                mLayoutShowDeliveryNotice.setVisibility(View.VISIBLE);
            }
        }
    }
}
