/*
 * Wraps an item list and one change listener: a view reads getCount, getItem and getView, and
 * notifyDataSetChanged tells that view to rebuild.
 */
package com.netease.plugintrade.trade.view.linearlistview;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class LinearListAdapter {
    private List<? extends Object> items;
    private Context context;
    private OnDataChangedListener listener;

    public LinearListAdapter(Context c, List<? extends Object> items) {
        this.context = c;
        this.items = items;
    }

    public abstract View getView(int possition);

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public Object getItem(int pos) {
        // A null list gives null here while getCount gives 0; an out-of-range position throws from
        // the list.
        return items != null ? items.get(pos) : null;
    }

    public void notifyDataSetChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Replacing the list does not notify; call notifyDataSetChanged afterwards to rebuild.
     */
    protected void setItems(List<? extends Object> items) {
        this.items = items;
    }

    public int getCount() {
        return items != null ? items.size() : 0;
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
