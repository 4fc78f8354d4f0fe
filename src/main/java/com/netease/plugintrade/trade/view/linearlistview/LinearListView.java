/*
 * Lays out a vertical stack of child views built from a LinearListAdapter, with optional header
 * and footer views and divider views between them. setAdapter registers an internal observer on
 * the adapter, then clears and rebuilds all children, and each later notifyDataSetChanged on that
 * adapter repeats the clear-and-rebuild. Header and footer views are held only weakly, so
 * collected ones are skipped. Clicking a row forwards its item and position to the item click
 * listener.
 */
package com.netease.plugintrade.trade.view.linearlistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LinearListView extends LinearLayout {
    private Drawable dividerDrawable;
    /**
     * Divider height in pixels; 1 unless the XML attribute overrides it.
     */
    private int dividerHeight = 1;
    private LinearListAdapter adapter;
    private AdapterDataObserver adapterDataObserver;
    /**
     * A header or footer view referenced nowhere else may be collected and then drops out on the
     * next rebuild.
     */
    private List<WeakReference<View>> headerViews;
    private List<WeakReference<View>> footerViews;

    private boolean showFooterDivider = true;
    private boolean showHeaderDivider = false;
    private boolean hasDivider = true;

    public LinearListView(Context context) {
        super(context);

        init(context, null);
    }

    private OnItemClickListener onItemClickListener;

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * Appends an optional leading divider, each live header plus a divider, the adapter rows, each
     * live footer plus a divider, then an optional trailing divider; both callers clear children
     * first. Example with defaults, 3 rows and no headers or footers: row, divider, row, divider,
     * row, divider.
     */
    private void layoutViews() {
        if (adapter != null) {
            if (showHeaderDivider)
                addView(getDivider());

            for (WeakReference<View> v : headerViews) {
                if (v.get() != null) {
                    addView(v.get());
                    addView(getDivider());
                }
            }

            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View v = adapter.getView(i);
                // Item and position are captured per row, so a click reports the values from this
                // rebuild.
                final Object item = adapter.getItem(i);
                final int pos = i;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, item, pos);
                        }
                    }
                });
                addView(v);
                // hasDivider only controls dividers between rows; header, footer and edge dividers
                // ignore it.
                if (i != count - 1 && hasDivider)
                    addView(getDivider());
            }

            for (WeakReference<View> v : footerViews) {
                if (v.get() != null) {
                    addView(v.get());
                    addView(getDivider());
                }
            }

            if (showFooterDivider)
                addView(getDivider());

        }
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray arr = attrs == null ? null : context.obtainStyledAttributes(attrs, R.styleable.LinearListView);

        if (arr != null) {
            dividerDrawable = arr.getDrawable(R.styleable.LinearListView_llv_divider);
            // getDimension returns pixels and the cast truncates, so 1.5 becomes 1.
            dividerHeight = (int) arr.getDimension(R.styleable.LinearListView_llv_dividerHeight,
                    1);
            showFooterDivider = arr.getBoolean(R.styleable.LinearListView_llv_footerDividersEnabled, true);
            showHeaderDivider = arr.getBoolean(R.styleable.LinearListView_llv_headerDividersEnabled, false);
            arr.recycle();
        }

        // Used when no attributes were given or the divider attribute was absent.
        if (dividerDrawable == null)
            dividerDrawable = AppContextHolder.getInstance().getContext().getResources().getDrawable(R.color.trade_div_line_color);

        setOrientation(VERTICAL);

        adapterDataObserver = new AdapterDataObserver();
        headerViews = new ArrayList<WeakReference<View>>();
        footerViews = new ArrayList<WeakReference<View>>();
    }

    /**
     * Headers added after setAdapter appear only on the next rebuild.
     */
    public void addHeaderView(View headerView) {
        if (headerViews != null) {
            headerViews.add(new WeakReference<View>(headerView));
        }
    }

    /**
     * Builds a new View on each call because a View can have only one parent.
     */
    public View getDivider() {
        View divider = new View(getContext());
        divider.setBackgroundDrawable(dividerDrawable);
        divider.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight));
        return divider;
    }

    /**
     * The adapter must be non-null since it is dereferenced at once; any existing children are
     * discarded before the rebuild.
     */
    public void setAdapter(LinearListAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(adapterDataObserver);
        removeAllViews();
        layoutViews();
    }


    /**
     * Takes effect only on the next rebuild.
     */
    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    /**
     * Interface definition for a callback to be invoked when an item in this LinearListView has been clicked.
     */
    public interface OnItemClickListener {
        /**
         * Callback method to be invoked when an item in this LinearListView has been clicked.
         */
        void onItemClick(View view, Object item, int position);
    }

    /**
     * Register a callback to be invoked when an item in this LinearListView has been clicked.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Read at click time, so it may be set before or after setAdapter.
        onItemClickListener = listener;
    }

    /**
     * A data change discards every child, headers and footers included, and lays all of them out
     * again.
     */
    private class AdapterDataObserver implements LinearListAdapter.OnDataChangedListener {
        @Override
        public void onChanged() {
            removeAllViews();
            layoutViews();
        }
    }
}
