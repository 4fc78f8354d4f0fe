/*
 * Contract that order presenters drive: refresh and loading feedback, date-range defaults, paging
 * and adapter updates, on top of BaseView's error reporting and Context.
 */
package com.netease.plugintrade.trade.order.view;

import android.widget.BaseExpandableListAdapter;

public interface OrderListView extends BaseView {
    /**
     * Both presenters' adapter callbacks call this after an order is confirmed or cancelled.
     */
    public void refreshOrder();
    
    /**
     * Receives the expandable adapter each presenter builds in setupAdapter from orders grouped by
     * date.
     */
    public void setAdapter(BaseExpandableListAdapter adapter);
    
    public void finishRefresh();// 刷新结束
    
    public void showRefreshView(int currentFragment);
    
    public void stopLoadMore();// 加载更多结束
    
    public void setDefaultStopDate(int mYear, int mMonth, int day);
    
    public void setDefaultStartDate(int mYear, int mMonth, int day);//默认开始日期
    
    public void showShortToastInView(int mCurrentFragment);
    
    public void setQueryTime(String queryTime);
    
    public boolean verifyFragment();
    
    public void setOrderList(int pageCount, int currentFragment, int partnerId, int start, int pageLimit);
    
    public void showTimePikerDialog();
    
    public boolean initDatePicker();
    
    public void showLayoutLoading(int layoutId);
    
    public void showLayoutNetWorkErr(int layoutId);
    
    public void receivedOrderData();
}
