/*
 * Feeds a grid of four fixed cells, each built from an icon, a title and a slogan given as
 * resource ids. The constructor fills the item list once through initItems. getView inflates a
 * cell layout and caches its three child views in a ViewHolder stored as the view's tag, so
 * recycled cells skip the findViewById lookups.
 */
package com.netease.plugintrade.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class OpenAccountHomeAdapter extends BaseAdapter {
    private static final String TAG = OpenAccountHomeAdapter.class.getSimpleName();
    private Context context = null;

    private List<GridItem> items;

    public OpenAccountHomeAdapter(Context context) {
        this.context = context;
        initItems();
    }

    /**
     * Replaces the list rather than appending to it, so calling this again still yields exactly
     * four items; the order of the add calls is the order of the grid.
     */
    public void initItems() {
        items = new ArrayList<GridItem>();

        items.add(new GridItem(R.drawable.icon_open_account_more_chance, R.string.trade_more_chance, R.string.trade_more_chance_slogan));

        items.add(new GridItem(R.drawable.icon_open_account_more_payback, R.string.trade_more_payback, R.string.trade_more_payback_slogan));

        items.add(new GridItem(R.drawable.icon_open_account_fair_trade, R.string.trade_fair_trade, R.string.trade_fair_trade_slogan));

        items.add(new GridItem(R.drawable.icon_open_account_flexible, R.string.trade_flexible, R.string.trade_flexible_slogan));


    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id because the list contents are fixed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItem item = (GridItem) getItem(position);

        ViewHolder holder;
        // A null convertView means there is no recycled cell to reuse. A fresh cell is inflated
        // against parent for its layout params but is not attached, since the adapter view
        // attaches it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_open_account_home_grid, parent, false);

            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.title = (TextView) convertView.findViewById(R.id.tv_item);
            holder.slogan = (TextView) convertView.findViewById(R.id.tv_slogan);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These are bound for fresh and recycled cells alike, so a reused cell never keeps the
        // previous position's icon or text.
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitleRes());
        holder.slogan.setText(item.getSloganRes());

        return convertView;
    }

    /**
     * Holds only raw resource ids; getView resolves them into the drawable and text.
     */
    public class GridItem {
        private int iconRes;
        private int titleRes;
        private int sloganRes;


        public GridItem(int iconRes, int titleRes, int sloganRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.sloganRes = sloganRes;
        }

        public int getIconRes() {
            return iconRes;
        }


        public int getTitleRes() {
            return titleRes;
        }

        public int getSloganRes() {
            return sloganRes;
        }
    }

    static class ViewHolder {
        ImageView icon;
        TextView title;
        TextView slogan;
    }
}
