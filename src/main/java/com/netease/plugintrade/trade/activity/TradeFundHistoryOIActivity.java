/*
 * Shows a paged list of the account's fund transfer-in and transfer-out history for a chosen date
 * range. The pull-to-refresh view's refresh and load-more callbacks call queryHistoryTradeInfo
 * with a page number. Its response handler appends the records to fundOIList through setList, and
 * setList switches between the list and the empty view and turns load-more on or off. The
 * isLoading flag stops a second request from starting until a response clears it. The date picker
 * dialog checks the new range, writes it into the two shared calendars and starts a fresh refresh,
 * which reloads from page 1.
 */
package com.netease.plugintrade.trade.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.SystemBarHelper;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.pulltorefreshview.LoadMoreBottom;
import com.netease.pluginbasiclib.view.pulltorefreshview.NoMoreFooterView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.model.TradeHistoryFund;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.TradeHistoryParam;
import com.netease.plugintrade.service.response.TradeHistoryResponse;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.transfer.adapter.FundHistoryAdapter;
import com.netease.plugintrade.trade.view.DatePickerDialog;
import com.netease.plugintrade.trade.view.LkDatePicker;
import com.netease.plugintrade.util.ToastHelper;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史出入金查询页
 */
public class TradeFundHistoryOIActivity extends EVVILIXBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RefreshView refreshView;
    private LoadMoreBottom mBottomView;

    private LinearLayout layoutLoading;
    private LinearLayout layoutNetworkError;
    private View emptyView;

    private ListView mListView;
    private NoMoreFooterView mFooterView;

    private FundHistoryAdapter adapter;
    /**
     * Holds every record loaded so far, across pages. The adapter is built from this list in init.
     * Its size decides the next page number in getPageIndex.
     */
    private ArrayList<TradeHistoryFund> fundOIList = new ArrayList<>();

    /**
     * Page size sent with each request. It is also the test for the last page: a response with
     * fewer records than this turns load-more off.
     */
    private int recordPerPage = 30;

    /**
     * Each format has its own job: SDF_SS builds the range label, SDF_DD parses the picker's text
     * and normalizes today, and SDF_D_O formats the request dates.
     */
    private static final SimpleDateFormat SDF_SS = new SimpleDateFormat("yy-MM-dd");
    private static final SimpleDateFormat SDF_DD = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat SDF_D_O = new SimpleDateFormat("yyyyMMdd");
    /**
     * One day in milliseconds (86,400,000), which fits in an int before it is widened to long.
     */
    private static final long DAY_TIME = 1000 * 60 * 60 * 24;

    private Calendar startDateCalendar; // 查询起始时间
    private Calendar stopDateCalendar; // 查询结束时间
    private TextView tvQueryTime;

    private LkDatePicker datePickerStart;
    private LkDatePicker datePickerStop;
    private DatePickerDialog timeDialog;
    private Button mBtnPikerTime;
    private View datePickerView;

    private TradeService2 tradeService;
    /**
     * A field initializer, so the partner id is read once when the activity is constructed and
     * reused for every query and dialog.
     */
    private String mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    /**
     * Set when a refresh or load-more request starts. Cleared in setList on success and in both
     * error branches of the response handler.
     */
    private boolean isLoading;

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {

        // 兼容性设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Set before super.onCreate and setContentView so the window is hardware accelerated
            // before its views are created.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_oi_query_history);
        initToolbar(R.string.trade_history_fund_out_in);
        bindViews();
        init();
        setListener();

        SystemBarHelper.tintStatusBar(getWindow(), getResources().getColor(R.color.trade_actionbar_bg), 0);
        SystemBarHelper.setStatusBarDarkMode(this, true);
    }

    protected void bindViews() {
    }

    protected void init() {

        tvQueryTime = (TextView) findViewById(R.id.tv_query_time);
        // Must run before any query, because it fills in the default calendars that
        // queryHistoryTradeInfo needs.
        setQueryTime();

        refreshView = (RefreshView)findViewById(R.id.refresh_view);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(true);

        mBottomView = new LoadMoreBottom(this);
        refreshView.setBottomView(mBottomView);

        layoutLoading = (LinearLayout) findViewById(R.id.layout_commen_loading);
        layoutNetworkError = (LinearLayout) findViewById(R.id.layout_commen_network_error);
        layoutNetworkError.setOnClickListener(this);

        emptyView = (View) findViewById(R.id.layout_empty_view);
        // Hidden at first. setList shows it only when a response leaves the list with no records.
        emptyView.setVisibility(View.GONE);

        mListView = (ListView) findViewById(R.id.list_view);
        mListView.setOnItemClickListener(this);
        adapter = new FundHistoryAdapter(this, fundOIList);
        mListView.setAdapter(adapter);

        // Only the loading layout shows until the first response. The response handler then hides
        // it and shows the list or the network error layout.
        refreshView.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        layoutNetworkError.setVisibility(View.GONE);
        // The listener that issues queries is attached in setListener, which onCreate calls after
        // this method.
        refreshView.startRefresh();

    }

    protected void setListener() {
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(){
                super.onLoadMore();
                // Ignores the callback while a request is in flight, so one page is never fetched
                // twice at once.
                if (!isLoading) {
                    isLoading = true;
                    queryHistoryTradeInfo(getPageIndex(), false);
                }
            }

            @Override
            public void onRefresh(){
                super.onRefresh();
                if (!isLoading) {
                    isLoading = true;
                    // A refresh always asks for page 1. The response handler then clears the old
                    // records before appending.
                    queryHistoryTradeInfo(1, true);
                }
            }
        });
    }

    /**
     * Works out the next page from the number of records held. Empty gives 1. With 60 records, 60
     * % 30 == 0, so the result is 60 / 30 + 1 = 3. With 45 records it is 45 / 30 + 2 = 3.
     */
    private int getPageIndex() {
        return fundOIList == null || fundOIList.size() == 0 ? 1 :
                fundOIList.size() % recordPerPage == 0 ?
                fundOIList.size() / recordPerPage + 1 :
                fundOIList.size() / recordPerPage + 2;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_query_time:
                showTimePikerDialog();
                break;

            case R.id.layout_commen_network_error:
                // The error layout is a retry button that restarts the refresh from page 1.
                refreshView.startRefresh();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Appends one response page, casting each item to TradeHistoryFund, then updates the view from
     * the combined size and from this page's size.
     */
    private void setList(List<Object> list) {
        for (Object obj : list) {
            fundOIList.add((TradeHistoryFund)obj);
        }

        // Emptiness is judged on all records held, not on this page, so an empty later page keeps
        // the list showing.
        if (fundOIList.size() == 0) {
            ((TextView)emptyView.findViewById(R.id.tv_empty_text)).setText(R.string.trade_empty_fund_oi);
            emptyView.findViewById(R.id.btn_empty_button).setVisibility(View.GONE);
            ((ImageView) emptyView.findViewById(R.id.iv_empty_image)).setImageResource(R.drawable.empty_view_trade);
            emptyView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
        }
        // A short page means the last page. Load-more and auto load-more are turned off, and a "no
        // more" footer is added to the list.
        if (list.size() < recordPerPage) {
            refreshView.setEnableLoadMore(false);
            refreshView.setAutoLoadMore(false);
            // The no-more footer is added to the ListView at most once while it is shown.
            if (mFooterView == null) {
                mFooterView = new NoMoreFooterView(this);
                mFooterView.setTvShowMsg(getResources().getString(R.string.npm_is_no_more));
                mListView.addFooterView(mFooterView);
            }
        } else {
            // A full page may have more after it, so load-more comes back on and any footer left
            // from an earlier short page is removed.
            refreshView.setEnableLoadMore(true);
            refreshView.setAutoLoadMore(true);
            if (mFooterView != null) {
                mListView.removeFooterView(mFooterView);
                mFooterView = null;
            }
        }
        // The adapter is notified only after the view state is set. Clearing isLoading here lets
        // the next refresh or load-more through.
        adapter.notifyDataSetChanged();
        isLoading = false;
    }

    /**
     * Sends one history query for the current date range. pageNum is 1-based, and refresh decides
     * whether the response replaces the list or is appended to it.
     */
    private void queryHistoryTradeInfo(final int pageNum, final boolean refresh) {
        if(startDateCalendar == null || stopDateCalendar == null) {
            ToastHelper.showToast(this, getString(R.string.trade_choose_time));
            return;
        }

        if (tradeService == null) {
            tradeService = TradeService2.getInstance();
        }

        TradeHistoryParam param = new TradeHistoryParam();
        SDF_D_O.format(startDateCalendar.getTime());
        // The service gets dates as yyyyMMdd, and page values as strings.
        param.beginDate = SDF_D_O.format(startDateCalendar.getTime());
        param.endDate = SDF_D_O.format(stopDateCalendar.getTime());
        param.pageNum = pageNum + "";
        param.partnerId = mCurrentPartnerId;
        param.queryType = "TQ20";
        param.recordPerPage = recordPerPage + "";
        tradeService.queryHistoryTradeInfo(param, new NPMService.NPMHttpServiceListener<TradeHistoryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(TradeHistoryResponse resp) {
                handleResponse((TradeHistoryResponse)resp);
            }

            public void handleResponse(TradeHistoryResponse response) {
                // Both finish calls run on every response, because the handler does not know
                // whether a refresh or a load-more started the request.
                refreshView.finishRefresh();
                refreshView.finishLoadMore();
                layoutLoading.setVisibility(View.GONE);
                if (response.isSuccess()) {
                    refreshView.setVisibility(View.VISIBLE);
                    layoutNetworkError.setVisibility(View.GONE);
                    // On refresh the old pages are dropped only now, when the response has
                    // arrived, so the list is not emptied while the request is still pending.
                    if (fundOIList != null && refresh) {
                        fundOIList.clear();
                    }
                    setList(response.getRet());
                } else {
                    int retCode = response.getRetCode();
                    // For this code a toast is shown. The network error layout replaces the list
                    // only if no records are loaded, so a failed load-more keeps the existing
                    // rows.
                    if (retCode == -100) {
                        showShortToast(R.string.npm_rpc_response_failure);
                        if (fundOIList.size() == 0) {
                            refreshView.setVisibility(View.GONE);
                            layoutNetworkError.setVisibility(View.VISIBLE);
                        }
                        isLoading = false;
                    } else {
                        localHandleError(retCode, response.getRetDesc());
                        isLoading = false;
                    }
                }
            }
        });
    }

    /**
     * The base class's handleErrorRetCode gets the first chance at the code. Only if it returns
     * false is a dialog chosen here: 439 gives the trade password dialog, 440 the fund password
     * dialog, and any other code an error dialog with the server's message.
     */
    private void localHandleError(int retCode, String msg) {
        if (handleErrorRetCode(retCode, msg)) {
            return;
        } else {
            if(retCode == 439){
                showChangeDefaultTradeDialog();
            }else  if(retCode == 440){
                showChangeDefaultFundDialog();
            }else {
                showErrorDialog(msg);
            }
        }
    }

    /**
     * Fills in a calendar only when it is null, so a range chosen in the picker is kept. By
     * default the stop date is now minus 86,400,000 ms and the start date is three calendar months
     * before that. The label then shows both as yy-MM-dd joined by "~".
     */
    private void setQueryTime(){
        if(stopDateCalendar == null){
            long currentTimeMillis = System.currentTimeMillis();
            currentTimeMillis = currentTimeMillis - DAY_TIME;

            stopDateCalendar = Calendar.getInstance();
            stopDateCalendar.setTimeInMillis(currentTimeMillis);
        }

        if(startDateCalendar == null){
            long currentTimeMillis = System.currentTimeMillis();
            currentTimeMillis = currentTimeMillis - DAY_TIME;

            startDateCalendar = Calendar.getInstance();
            startDateCalendar.setTimeInMillis(currentTimeMillis);
            startDateCalendar.add(Calendar.MONTH, -3);
        }
        String startDateStr = SDF_SS.format(new Date(startDateCalendar.getTimeInMillis()));
        String stopDateStr = SDF_SS.format(new Date(stopDateCalendar.getTimeInMillis()));
        tvQueryTime.setText(startDateStr + "~" +stopDateStr);
        tvQueryTime.setOnClickListener(this);
    }

    private void showChangeDefaultFundDialog(){
        // Cannot be cancelled from outside, so the user must press a button. The first button
        // opens the fund password change page with the partner id in a bundle. The other button
        // only closes the dialog.
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.trade_change_default_fund_password))
            .setMessage(getResources().getString(R.string.trade_change_default_fund_password_message))
                .setNegativeButton(getResources().getString(R.string.trade_change_now), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle=new Bundle();
                        bundle.putString("partnerId",mCurrentPartnerId);
                        ServiceHub.getUIBusService().openUri("ntesfa://changefundpass",bundle);
                    }
                })
                .setPositiveButton(getResources().getString(R.string.pm_trade_dialog_menu_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showChangeDefaultTradeDialog(){
        // Same layout as the fund password dialog, but the change button starts
        // TradeChangeTradePassActivity with the partner id as an extra.
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(this)
            .setTitle(getResources().getString(R.string.trade_change_default_trade_password))
            .setMessage(getResources().getString(R.string.trade_change_default_fund_password_message))
            .setNegativeButton(getResources().getString(R.string.trade_change_now),new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(TradeFundHistoryOIActivity.this, TradeChangeTradePassActivity.class);
                    intent.putExtra("partnerId",mCurrentPartnerId);
                    startActivity(intent);
                }
            })
            .setPositiveButton(getResources().getString(R.string.pm_trade_dialog_menu_yes), null).create();
        dialog.setCancelable(false);
        dialog.show();
    }

    private void showTimePikerDialog() {

        // The picker view is inflated again each time the dialog opens, and the two pickers start
        // from the current range.
        datePickerView = (View) LayoutInflater.from(this).inflate(R.layout.date_piker_view_trade, null);
        mBtnPikerTime = (Button) datePickerView.findViewById(R.id.tv_ok);
        datePickerStart = (LkDatePicker) datePickerView.findViewById(R.id.lk_datePicker_start);
        datePickerStop = (LkDatePicker) datePickerView.findViewById(R.id.lk_datePicker_stop);

        // Calendar.MONTH is zero-based, so 1 is added before the value reaches the picker.
        datePickerStart.setDate(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH) + 1, startDateCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerStop.setDate(stopDateCalendar.get(Calendar.YEAR), stopDateCalendar.get(Calendar.MONTH) + 1, stopDateCalendar.get(Calendar.DAY_OF_MONTH));

        mBtnPikerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String dateStart = datePickerStart.getYear() + "-" + datePickerStart.getMonthStr() + "-" + datePickerStart.getDayStr();
                String dateStop = datePickerStop.getYear() + "-" + datePickerStop.getMonthStr() + "-" + datePickerStop.getDayStr();
                try {

                    Calendar calendarStart = Calendar.getInstance();
                    // The picker values are joined into yyyy-MM-dd text and parsed, so each range
                    // end is a midnight time.
                    calendarStart.setTime(SDF_DD.parse(dateStart));

                    Calendar calendarStop = Calendar.getInstance();
                    calendarStop.setTime(SDF_DD.parse(dateStop));

                    Calendar today = Calendar.getInstance();
                    String todayStr = SDF_DD.format(new Date());
                    // The format-then-parse round trip cuts today down to midnight, so a stop date
                    // of today is not after it and passes.
                    today.setTime(SDF_DD.parse(todayStr));
                    if(calendarStop.after(today)){
                        CustomAlertDialog dialog = new CustomAlertDialog.Builder(TradeFundHistoryOIActivity.this)
                            .setMessage(getString(R.string.trade_query_time_stop_out_today))
                            .setPositiveButton(getString(R.string.common_confirm), null)
                            .create();
                        dialog.show();
                        return;
                    }

                    // From here today means midnight one year ago. A start date earlier than that
                    // is rejected.
                    today.add(Calendar.YEAR, -1);
                    if(calendarStart.before(today)){
                        CustomAlertDialog dialog = new CustomAlertDialog.Builder(TradeFundHistoryOIActivity.this)
                            .setMessage(getString(R.string.trade_query_time_out_one_year))
                            .setPositiveButton(getString(R.string.common_confirm), null)
                            .create();
                        dialog.show();
                        return;
                    }

                    // Each failed check shows its own message and returns, and the picker dialog
                    // stays open for another try.
                    if(calendarStart.after(calendarStop)) {
                        CustomAlertDialog dialog = new CustomAlertDialog.Builder(TradeFundHistoryOIActivity.this)
                            .setMessage(getString(R.string.trade_query_time_start_after_stop))
                            .setPositiveButton(getString(R.string.common_confirm), null)
                            .create();
                        dialog.show();
                        return;
                    }

                    // The chosen dates are written into the existing calendars, and setQueryTime
                    // only redraws the label because neither calendar is null.
                    startDateCalendar.setTime(SDF_SS.parse(dateStart));
                    stopDateCalendar.setTime(SDF_SS.parse(dateStop));
                    setQueryTime();

                    // A new refresh loads page 1 for the new range. timeDialog was assigned before
                    // the dialog was shown, so it is set by the time this button can be pressed.
                    refreshView.startRefresh();
                    timeDialog.dismiss();
                } catch (ParseException e) {

                    // A parse failure only logs the error. The range is unchanged and the dialog
                    // stays open.
                    e.printStackTrace();
                }
            }
        });

        timeDialog = new DatePickerDialog.Builder(this).setView(datePickerView).create();
        // The dialog is placed at the bottom of the screen.
        timeDialog.setGravity(Gravity.BOTTOM);
        timeDialog.show();
    }
}
