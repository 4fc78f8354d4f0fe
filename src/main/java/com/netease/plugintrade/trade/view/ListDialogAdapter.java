/*
 * Supplies the rows of a list-style dialog from an array of texts, giving the first and last rows
 * their own top and bottom backgrounds. Each row's text view passes a tap to an optional
 * DialogInterface.OnClickListener along with the dialog and a position, then dismisses the dialog
 * after a short delay. Rows are inflated from a configurable layout that must contain a view with
 * id text. Each inflated row carries an ItemTag that holds its original background.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class ListDialogAdapter extends BaseAdapter {
    private Context context;
    private CharSequence[] items;
    private LayoutInflater inflater;
    /**
     * Optional; when it is null, a tap only dismisses the dialog.
     */
    private DialogInterface.OnClickListener itemClickListener = null;
    private DialogInterface dialog;
    private int itemLayout;

    public ListDialogAdapter(Context context, CharSequence[] items, DialogInterface dialog) {
        this(context, items, dialog, R.layout.alert_dialog_list_item_trade);
    }

    public ListDialogAdapter(Context context, CharSequence[] items, DialogInterface dialog, int itemLayout) {
        this.context = context;
        this.items = items;
        // Inflates with the application context from AppContextHolder, not with the context passed
        // in.
        this.inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
        this.dialog = dialog;
        this.itemLayout = itemLayout;
    }

    public void setItemClickListener(DialogInterface.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null items array gives an empty list rather than an error.
        if (this.items != null) {
            return items.length;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return this.items == null ? null : this.items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null array or an out-of-range position falls through to return null.
        if ((this.items != null) && (position >= 0) && (position < this.items.length)) {
            final ItemTag itemTag;
            if ((convertView != null) && ((convertView.getTag() instanceof ItemTag))) {
                itemTag = (ItemTag) convertView.getTag();
            } else {
                convertView = this.inflater.inflate(itemLayout, null);
                itemTag = new ItemTag();
                // Captures the text view's background as inflated, before any top or bottom
                // drawable replaces it, so a recycled row can restore it when reused for a middle
                // position.
                itemTag.background = convertView.findViewById(R.id.text).getBackground();
                convertView.setTag(itemTag);
            }
            itemTag.text = this.items[position];
            itemTag.position = position;

            TextView tvText = (TextView)convertView.findViewById(R.id.text);
            tvText.setText(itemTag.text);
            // Example with three items: row 0 gets the top drawable, row 2 the bottom drawable and
            // row 1 its cached original; with one item, row 0 takes the top branch.
            if (position == 0) {
                tvText.setBackgroundResource(R.drawable.trade_alert_dialog_list_item_top_bg);
            } else if (position == this.items.length -1) {
                tvText.setBackgroundResource(R.drawable.trade_alert_dialog_list_item_bottom_bg);
            } else {
                tvText.setBackgroundDrawable(itemTag.background);
            }

            tvText.setOnClickListener(new View.OnClickListener() {
                @TransformedDCSDK
                @Override
                public void onClick(View v) {
                    int i = 0;
                    if (v.getTag() != null)
                        i = ((ItemTag)v.getTag()).position;

                    if (itemClickListener != null) {
                        itemClickListener.onClick(dialog, i);
                    }

                    // The dismissal is posted 300 ms later on the looper of the thread handling
                    // the click, after the listener has already run.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    }, 300);
                }
            });
            return convertView;
        }

        return null;
    }

    private class ItemTag {
        CharSequence text;
        int position;
        Drawable background;
    }

}
