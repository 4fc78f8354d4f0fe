/*
 * Popup list of trade order types that marks the currently chosen type with an indicator image. It
 * reuses the list view and items inherited from PopupMenu and rebuilds the adapter in
 * refreshAdapter. setType decides whether the chosen index is read from the stored buy order type
 * or the stored sell order type in TradePreference.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class TradeTypePopup extends PopupMenu {
    private int type;

    public TradeTypePopup(Context context, int parentWidth, int maxHeight) {
        super(context, parentWidth, maxHeight);
    }

    @Override
    protected void refreshAdapter() {
        // Clearing the flag marks the adapter as rebuilt from the current items.
        adapterDirty = false;
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Reads the inherited items list directly rather than a copy taken when the
                // adapter was built.
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            class ViewHolder {
                TextView titleView;
                ImageView indicatorView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // A new row caches its two child views in a ViewHolder; a recycled row reuses the
                // holder stored in its tag.
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
                    convertView = inflater.inflate(R.layout.item_popup_menu_trade_type, null);
                    holder = new ViewHolder();
                    holder.titleView = (TextView) convertView.findViewById(R.id.popup_item_title);
                    holder.indicatorView = (ImageView) convertView.findViewById(R.id.popup_item_indicator);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                String item = items.get(position);
                holder.titleView.setText(item);

                // Type 10 compares the row position with the stored buy order type and type 11
                // with the sell order type, so a stored sell type of 2 shows the indicator only on
                // the third row. For any other type the indicator keeps its visibility from the
                // inflated layout or from the row's previous use.
                if (type == 10) {
                    if (TradePreference.getInstance().getHhtBuyOrderType() == position) {
                        holder.indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        holder.indicatorView.setVisibility(View.GONE);
                    }
                } else if (type == 11) {
                    if (TradePreference.getInstance().getHhtSellOrderType() == position) {
                        holder.indicatorView.setVisibility(View.VISIBLE);
                    } else {
                        holder.indicatorView.setVisibility(View.GONE);
                    }
                }
                return convertView;
            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }
}
