/*
 * Hosts a paged, grouped order list whose data and date range live in an OrderListPresenter, with
 * this fragment acting as that presenter's view. onCreateView inflates the layout once and runs
 * bindViews, setListener and init in that order, then starts a refresh that leads to
 * mPresenter.reload(). isLoading and reloadPending serialize loads: a pull-down during a load is
 * queued and replayed from receivedOrderData, while a load-more during a load is dropped. The
 * presenter calls back into setOrderList, the visibility setters and the date-picker methods, and
 * the date dialog checks the picked range before handing it to the presenter and refreshing.
 */
package com.netease.plugintrade.trade.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.order.presenter.OrderListPresenter;
import com.netease.plugintrade.trade.order.view.OrderListView;
import com.netease.plugintrade.trade.view.DatePickerDialog;
import com.netease.plugintrade.trade.view.ExpandableXListView;
import com.netease.plugintrade.trade.view.LkDatePicker;
import com.netease.plugintrade.trade.view.PinnedHeaderExpandableListView;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Order list tab driven by an OrderListPresenter: the same screen as MySoldOrdersFragment (layout
 * fragment_sold_orders), with loading, paging and the date range kept by the presenter. A subclass
 * creates mPresenter before super.init() and calls mPresenter.setupAdapter() after it.
 */
public abstract class BaseOrderFragment extends MyOrderBaseFragment implements OrderListView, OnClickListener,
        ExpandableXListView.LoadRefreshListener {

    /**
     * Parses and formats day-only dates, so the time of day is dropped and the picker's range
     * checks compare whole days. Being static, one instance is shared by every fragment of this
     * type.
     */
    private static final SimpleDateFormat SDF_DD = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Must be non-null before init() runs, because init, the refresh listener and the date dialog
     * call it directly.
     */
    protected OrderListPresenter mPresenter;
    /**
     * Never assigned in this class, yet setOrderList calls notifyDataSetChanged on it, so a
     * subclass must set it before the first load answers.
     */
    protected BaseExpandableListAdapter mAdapter;
    protected PinnedHeaderExpandableListView mListView;

    private View rootView;
    private View mTimeLayout;
    private RefreshView refreshView;
    private LinearLayout layoutLoading;
    private LinearLayout layoutNetworkError;
    private TextView tvQueryTime;
    private TextView tvClearDate;
    private EmptyView emptyView;

    private View datePickerView;
    private LkDatePicker datePickerStart;
    private LkDatePicker datePickerStop;
    private DatePickerDialog timeDialog;

    /**
     * True from the moment reload() or refresh() is asked for until receivedOrderData runs. It
     * keeps a second load from starting on top of the first.
     */
    private boolean isLoading;
    /**
     * Records a pull-down that arrived during a load. At most one is kept, however many pull-downs
     * arrive.
     */
    private boolean reloadPending;

    /**
     * Pull-down refresh stays on for the RefreshView and its own load-more is off, because paging
     * is done by the list footer through onLoadMore.
     */
    protected void bindViews(View parent) {
        mTimeLayout = parent.findViewById(R.id.ll_timespinner);
        refreshView = (RefreshView) parent.findViewById(R.id.refresh_view);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);
        layoutLoading = (LinearLayout) parent.findViewById(R.id.layout_commen_loading);
        layoutNetworkError = (LinearLayout) parent.findViewById(R.id.layout_commen_network_error);
        // The retry button in the network-error layout is routed to onClick, which restarts the
        // refresh.
        layoutNetworkError.findViewById(R.id.click_to_refresh).setOnClickListener(this);
        tvQueryTime = (TextView) parent.findViewById(R.id.tv_query_time);
        tvClearDate = (TextView) parent.findViewById(R.id.tv_clear_date);
        mListView = (PinnedHeaderExpandableListView) parent.findViewById(R.id.list_view);
    }

    protected void setListener() {
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                // A reload asked for while a page is loading runs when that load ends.
                if (isLoading) {
                    reloadPending = true;
                    return;
                }
                isLoading = true;
                // isLoading is cleared again only in receivedOrderData, so the presenter must call
                // it back for every reload.
                mPresenter.reload();
            }
        });
        tvClearDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the default range: the last 30 days up to now.
                mTimeLayout.setVisibility(View.GONE);
                mPresenter.resetDateRange();
                mPresenter.updateQueryTime();
                // The reset range is loaded through the same refresh path as a pull-down, so the
                // isLoading guard applies.
                refreshView.startRefresh();
            }
        });
    }

    /**
     * The presenter's date range is set first, since updateQueryTime and showDatePicker read it.
     */
    protected void init() {
        mPresenter.resetDateRange();
        mPresenter.updateQueryTime();
        // Paging belongs to the list footer, while pull-down refresh is disabled on the list
        // because the surrounding RefreshView handles it.
        mListView.setPullLoadEnable(true);
        mListView.setExpandableXListViewListener(this);
        mListView.setGroupIndicator(null);
        mListView.setPullRefreshEnable(false);
        // Child views of rows cannot take focus, so row clicks reach the list itself.
        mListView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mListView.setOnHeaderUpdateListener(mOnHeaderUpdateListener);
        // Footers go in before the subclass sets the adapter.
        mListView.addFooterView(this.emptyView = new EmptyView(getActivity()));
        // Pads the empty view 100dp from the top, converted to pixels for the current display.
        emptyView.setPadding(0, Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), 100), 0, 0);
        // Start state: only the loading layout shows. The time bar is hidden, and setOrderList
        // reads that hidden state as meaning no custom date range is in effect.
        refreshView.setVisibility(View.GONE);
        layoutLoading.setVisibility(View.VISIBLE);
        layoutNetworkError.setVisibility(View.GONE);
        mTimeLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The views are built once and reused when the fragment's view is created again, so
        // listeners and the first refresh are not repeated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_sold_orders, container, false);
            bindViews(rootView);
            setListener();
            init();
            // The first load starts only once the subclass has set up its adapter in init().
            refreshView.startRefresh();
        }
        // A cached rootView may still be attached to its previous container. Android throws if a
        // view that already has a parent is added again, so it is detached first.
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }
        addOnTouchListener(rootView);
        return rootView;
    }

    @Override
    public void setmIsRefreshable(boolean refreshable) {
        // Guards a call made before onCreateView has bound the views.
        if (refreshView != null) {
            refreshView.setEnableRefresh(refreshable);
        }
    }

    @Override
    public void onLoadMore() {
        // Unlike a pull-down, a load-more that arrives during a load is dropped, not queued. The
        // footer can ask again once the load ends.
        if (!isLoading) {
            isLoading = true;
            mPresenter.refresh();
        }
    }

    @Override
    public void onRefresh() {
        // The list's refresh callback is forwarded to the RefreshView, so the reload goes through
        // its listener and the isLoading guard.
        refreshView.startRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.menu_sort_order) {
            mPresenter.showDatePicker();
        } else if (id == R.id.click_to_refresh) {
            refreshView.startRefresh();
        }
    }

    @Override
    public void refreshOrder() {
        refreshView.startRefresh();
    }

    @Override
    public void finishRefresh() {
        refreshView.finishRefresh();
    }

    @Override
    public void showRefreshView(int visibility) {
        refreshView.setVisibility(visibility);
    }

    @Override
    public void stopLoadMore() {
        mListView.finishLoadMore();
    }

    @Override
    public void setDefaultStopDate(int year, int month, int day) {
        // datePickerStop exists only after initDatePicker, so the presenter must call that first.
        datePickerStop.setDate(year, month, day);
    }

    @Override
    public void setDefaultStartDate(int year, int month, int day) {
        // datePickerStart is likewise only set by initDatePicker.
        datePickerStart.setDate(year, month, day);
    }

    @Override
    public void showShortToastInView(int resId) {
        showShortToast(resId);
    }

    @Override
    public void setQueryTime(String queryTime) {
        tvQueryTime.setText(queryTime);
    }

    /**
     * True when the fragment is gone, so a late response is dropped.
     */
    @Override
    public boolean verifyFragment() {
        return getActivity() == null || !isAdded();
    }

    /**
     * Called after the presenter has regrouped its orders. A page shorter than pageSize is the
     * last one; an empty list shows the empty view with the order type named by typeRes.
     */
    @Override
    public void setOrderList(int pageCount, int orderCount, int groupCount, int pageSize, int typeRes) {
        Context context = AppContextHolder.getInstance().getContext();
        // The footer is taken out on every update so it is never added twice. It goes back in only
        // when the list is empty.
        mListView.removeFooterView(emptyView);
        if (orderCount == 0) {
            // With the time bar hidden (default range), trade_order_empty_desc_30 is used,
            // otherwise trade_order_empty_desc. Either way the name from typeRes fills its
            // placeholder.
            int rid = mTimeLayout.getVisibility() == View.GONE ? R.string.trade_order_empty_desc_30 : R.string.trade_order_empty_desc;
            emptyView.getTextView().setText(context.getString(rid, context.getString(typeRes)));
            emptyView.setImageView(R.drawable.empty_deal_order);
            emptyView.setButtonText(R.string.trade_goto_deal);
            emptyView.setButtonVisibility(View.VISIBLE);
            emptyView.setButtonOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.openTradePage();
                }
            });
            mListView.addFooterView(emptyView);
            // An empty list has nothing to page, so pull-load is turned off until orders arrive.
            mListView.disablePullLoad();
        } else {
            mListView.setPullLoadEnable(true);
            mListView.setAutoLoadEnable(true);
        }
        // For example, with pageSize 20 and a pageCount of 12 this is the last page, so auto-load
        // stops. With 20 it stays on and the next onLoadMore asks for more.
        if (pageCount < pageSize) {
            mListView.setAutoLoadEnable(false);
            // The "no more" footer text appears only when orders exist, because an empty list
            // shows the empty view instead. The text again depends on whether a custom range is
            // shown.
            if (orderCount != 0) {
                mListView.setFull(context.getString(mTimeLayout.getVisibility() == View.GONE
                        ? R.string.trade_order_no_more_this_month : R.string.trade_order_no_more));
            }
        }
        // Every group is expanded after each update, so orders always appear under their headers
        // without a tap.
        for (int i = 0; i < groupCount; i++) {
            mListView.expandGroup(i);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTimePikerDialog() {
        // A new dialog is built on each call around the view from initDatePicker. timeDialog keeps
        // it so the OK handler can dismiss it.
        timeDialog = new DatePickerDialog.Builder(getActivity()).setView(datePickerView).create();
        timeDialog.setGravity(Gravity.BOTTOM);
        Monitor.showDialog(timeDialog);
    }

    /**
     * Builds the picker view; the presenter then fills in its dates and asks for the dialog.
     */
    @Override
    public boolean initDatePicker() {
        // A detached fragment returns false and builds nothing, so the caller must not go on to
        // show the dialog.
        if (getActivity() == null) {
            return false;
        }
        // The picker view is inflated fresh on every call, so earlier picks are not kept and the
        // presenter's setDefault*Date calls fill it again.
        datePickerView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.date_piker_view_trade, null);
        datePickerStart = (LkDatePicker) datePickerView.findViewById(R.id.lk_datePicker_start);
        datePickerStop = (LkDatePicker) datePickerView.findViewById(R.id.lk_datePicker_stop);
        datePickerView.findViewById(R.id.tv_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parts are joined with dashes to match SDF_DD's pattern, and
                // getMonthStr/getDayStr supply the month and day text.
                String start = datePickerStart.getYear() + "-" + datePickerStart.getMonthStr() + "-" + datePickerStart.getDayStr();
                String stop = datePickerStop.getYear() + "-" + datePickerStop.getMonthStr() + "-" + datePickerStop.getDayStr();
                try {
                    // Same rules as MySoldOrdersFragment: stop not after today, start not earlier
                    // than one year ago, start not after stop.
                    Calendar startCalendar = Calendar.getInstance();
                    startCalendar.setTime(SDF_DD.parse(start));
                    Calendar stopCalendar = Calendar.getInstance();
                    stopCalendar.setTime(SDF_DD.parse(stop));
                    Calendar nowCalendar = Calendar.getInstance();
                    // Formatting today and parsing it again gives today at midnight, so a stop
                    // date of today is not "after" it and passes.
                    nowCalendar.setTime(SDF_DD.parse(SDF_DD.format(new Date())));
                    // 0 means the range is valid, and any other value is the string resource of
                    // the alert to show.
                    int message = 0;
                    if (stopCalendar.after(nowCalendar)) {
                        message = R.string.trade_query_time_stop_out_today;
                    } else {
                        // The same calendar is moved back one year. A start exactly one year
                        // before today passes, and one day earlier fails.
                        nowCalendar.add(Calendar.YEAR, -1);
                        if (startCalendar.before(nowCalendar)) {
                            message = R.string.trade_query_time_out_one_year;
                        } else if (startCalendar.after(stopCalendar)) {
                            message = R.string.trade_query_time_start_after_stop;
                        }
                    }
                    Context context = AppContextHolder.getInstance().getContext();
                    // On an invalid range the alert is shown and the picker stays open. Nothing
                    // reaches the presenter.
                    if (message != 0) {
                        Monitor.showDialog(new CustomAlertDialog.Builder(getActivity())
                                .setMessage(context.getString(message))
                                .setPositiveButton(context.getString(2131230876), null).create());
                        return;
                    }
                    // The range is stored before updateQueryTime reads it and before the reload
                    // uses it.
                    mPresenter.setDateRange(start, stop);
                    mPresenter.updateQueryTime();
                    refreshView.startRefresh();
                    Monitor.dismissDialog(timeDialog);
                    // Showing the time bar switches the empty and no-more texts in setOrderList to
                    // the custom-range wording.
                    mTimeLayout.setVisibility(View.VISIBLE);
                } catch (ParseException e) {
                    // A date that fails to parse is only logged. The dialog stays open and the
                    // range is unchanged.
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    @Override
    public void showLayoutLoading(int visibility) {
        layoutLoading.setVisibility(visibility);
    }

    @Override
    public void showLayoutNetWorkErr(int visibility) {
        layoutNetworkError.setVisibility(visibility);
    }

    /**
     * Every load ends here, on success or failure, so the loading flag is cleared here only.
     */
    @Override
    public void receivedOrderData() {
        isLoading = false;
        onOrderListChanged();
        // The pull-down queued during the finished load starts now, with isLoading set again so it
        // is guarded too.
        if (reloadPending) {
            reloadPending = false;
            isLoading = true;
            mPresenter.reload();
        }
    }

    @Override
    public void localHandleError(int code, String desc) {
        // Error codes the base class handles are dealt with there. For any other code, desc is
        // shown in an error dialog.
        if (!handleErrorRetCode(code, desc)) {
            showErrorDialog(desc);
        }
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * Supplies the pinned group header: one row is inflated, and configureHeader sets its text
     * each time the top group changes.
     */
    private PinnedHeaderExpandableListView.HeaderUpdateListener mOnHeaderUpdateListener = new PinnedHeaderExpandableListView.HeaderUpdateListener() {

        @Override
        public View getHeaderView() {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(AppContextHolder.getInstance().getContext()).
                    inflate(R.layout.item_order_group, null);
            // The header is 35dp high, converted to pixels for the activity's display.
            viewGroup.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Tools.getPixelByDip(getActivity(), 35)));
            return viewGroup;
        }

        @Override
        public void configureHeader(View header, int groupPosition) {
            // A negative position means no group is at the top, so the header is left as it was.
            if (groupPosition >= 0) {
                TextView tvGroup = (TextView) header.findViewById(R.id.tv_group);
                tvGroup.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
                tvGroup.setText((String) mListView.getExpandableListAdapter().getGroup(groupPosition));
            }
        }
    };
}
