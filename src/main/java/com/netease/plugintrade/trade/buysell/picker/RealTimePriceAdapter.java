/*
 * Fills a list with one row per label from the buy_sell_right_list resource. Each row shows its
 * label with a price and amount from a ten-entry quote list, or dashes when the list does not hold
 * exactly ten entries. Prices are colored against a reference price, which setReferencePrice
 * replaces before redrawing. Each row remembers the smallest text size its price and amount views
 * have reported and applies it to all three columns. Every method first checks the static change
 * hook and, when the hook claims that method's id, returns the hook's dispatched result instead of
 * running its own body.
 */
package com.netease.plugintrade.trade.buysell.picker;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.plugintrade.model.BuySaleTopInfo;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.view.FontFitTextView;
import com.netease.plugintrade.util.OrderSide;
import com.evvilix.plugin.trade.R;

import java.util.List;

/**
 * 实时股价Adapter
 */
public class RealTimePriceAdapter extends BaseAdapter {
    /**
     * Null unless assigned; each method checks it with a fixed integer id and the call's arguments
     * before running its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;
    private static final String TAG = RealTimePriceAdapter.class.getSimpleName();

    /**
     * Caches the row's child views and is stored as the row's tag, so a recycled row skips the
     * findViewById lookups.
     */
    static class ViewHolder {
        static LedeIncementalChange $ledeIncementalChange;
        FontFitTextView typeView;
        FontFitTextView priceView;
        FontFitTextView amountView;
        View dividerView;
        LinearLayout itemLayout;
    }

    /**
     * Smallest text size in pixels seen so far for each position; 0 means not yet recorded, and
     * the ten slots bound the positions that can be sized.
     */
    private float[] textSizes = new float[10];
    private Context context = null;
    /**
     * Row labels loaded from resources; their count is the adapter's row count.
     */
    private String[] rightLabels;
    /**
     * Quote entries indexed by row position; they are shown only when the list holds exactly ten
     * items.
     */
    private List<BuySaleTopInfo> buySaleTopInfos;
    /**
     * Kept in the same formatted form as the row prices, so the color comparison works at equal
     * precision.
     */
    private float referencePrice;
    private String direction;


    public RealTimePriceAdapter(Context context, List<BuySaleTopInfo> buySaleTopInfos, OrderSide buySaleType,
                                float refer) {
        this.context = context;
        this.buySaleTopInfos = buySaleTopInfos;
        // Labels come from the holder's context, not from the context passed in.
        rightLabels = AppContextHolder.getInstance().getContext().getResources()
                .getStringArray(R.array.buy_sell_right_list);
        if (buySaleType == OrderSide.BUY) {
            direction = "BUY";
        } else {
            direction = "SELL";
        }
        // Round-trips the float through Arith's formatted string so that it matches how row prices
        // are parsed in getView.
        this.referencePrice = Float.valueOf(Arith.getFormatDoubleString(refer));
    }

    private float pickSmaller(float f1, float f2) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -935356535, new Object[]{f1, f2})) {
            return ((Number) $ledeIncementalChange
                    .accessDispatch(this, -935356535, new Object[]{f1, f2})).floatValue();
        }
        // Returns the first argument only when it is strictly smaller under Float ordering, and
        // the second on ties; for example, pickSmaller(36f, 42f) gives 36f.
        return new Float(f1).compareTo(new Float(f2)) < 0 ? f1 : f2;
    }

    public void setReferencePrice(float refer) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1133492161, new Object[]{refer})) {
            $ledeIncementalChange
                    .accessDispatch(this, 1133492161, new Object[]{refer});
            return;
        }
        // Reformats the value as the constructor does, then notifyDataSetChanged rebinds the
        // visible rows so their price colors follow the new reference.
        this.referencePrice = Float.valueOf(Arith.getFormatDoubleString(refer));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1340942163, new Object[0])) {
            return ((Number) $ledeIncementalChange
                    .accessDispatch(this, 1340942163, new Object[0])).intValue();
        }
        return rightLabels.length;
    }

    @Override
    public Object getItem(int i) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, -1949933025, new Object[]{i})) {
            return $ledeIncementalChange
                    .accessDispatch(this, -1949933025, new Object[]{i});
        }
        // Items are the label strings, not the quote entries.
        return rightLabels[i];
    }

    @Override
    public long getItemId(int i) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 431080268, new Object[]{i})) {
            return ((Number) $ledeIncementalChange
                    .accessDispatch(this, 431080268, new Object[]{i})).longValue();
        }
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 662623122, new Object[]{position, convertView, parent})) {
            return (View) $ledeIncementalChange
                    .accessDispatch(this, 662623122, new Object[]{position, convertView, parent});
        }
        View rowView = convertView;

        final ViewHolder holder;
        // A fresh row is inflated and gets a new holder; a recycled row reuses the holder kept in
        // its tag.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
            rowView = inflater.inflate(R.layout.item_realtime_price, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.typeView = (FontFitTextView) rowView.findViewById(R.id.tv_type);
            viewHolder.priceView = (FontFitTextView) rowView.findViewById(R.id.tv_price);
            viewHolder.amountView = (FontFitTextView) rowView.findViewById(R.id.tv_amount);
            viewHolder.dividerView = rowView.findViewById(R.id.divider);
            viewHolder.itemLayout = (LinearLayout) rowView.findViewById(R.id.layout_item);
            rowView.setTag(viewHolder);
            holder = viewHolder;
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // Only the fifth row, at position 4, shows its divider, and every other row hides it
        // explicitly, because a recycled row may still carry a visible divider.
        if (position == 4) {
            holder.dividerView.setVisibility(View.VISIBLE);
        } else {
            holder.dividerView.setVisibility(View.GONE);
        }
        holder.typeView.setText(rightLabels[position]);
        // Prices and amounts appear only when there are exactly ten quote entries; any other size,
        // including an empty list, shows dashes in both columns.
        if (buySaleTopInfos.size() == 10) {
            holder.priceView.setText(buySaleTopInfos.get(position).getPrice());

            // Both sides are parsed from Arith-formatted strings. With a reference of 10.00, a
            // price of 10.05 gets c15, 9.98 gets c7 and 10.00 gets c3.
            if (Float.valueOf(Arith.getFormatDoubleString(buySaleTopInfos.get(position)
                    .getPrice())) > referencePrice) {
                holder.priceView.setTextColor(AppContextHolder.getInstance().getContext()
                        .getResources()
                        .getColor(R.color.c15));
            } else if (Float.valueOf(Arith.getFormatDoubleString(buySaleTopInfos.get(position)
                    .getPrice())) < referencePrice) {
                holder.priceView.setTextColor(AppContextHolder.getInstance().getContext()
                        .getResources()
                        .getColor(R.color.c7));
            } else {
                holder.priceView.setTextColor(AppContextHolder.getInstance().getContext()
                        .getResources()
                        .getColor(R.color.c3));
            }

            holder.amountView.setText(buySaleTopInfos.get(position)
                    .getAmount());
        } else {
            holder.priceView.setText("\u2014\u2014");
            holder.amountView.setText("\u2014\u2014");
        }

        // 三列统一使用该行记录过的最小字号
        float width = holder.priceView.getTextSize();
        float width2 = holder.amountView.getTextSize();
        // Sizing is skipped when either view reports a non-positive text size, which leaves the
        // row's previous sizes in place.
        if (width > 0 && width2 > 0) {
            float minWidth = pickSmaller(width, width2);
            // An exact zero marks the slot as unset, so the first measurement is stored as is.
            // Later measurements can only lower it: after 36px, a pair of 40 and 38 keeps 36px.
            if (Float.compare(textSizes[position], 0) == 0) {
                textSizes[position] = minWidth;
            } else {
                textSizes[position] = pickSmaller(textSizes[position], minWidth);
            }

            // getTextSize returns pixels, so the sizes are set back in COMPLEX_UNIT_PX to avoid
            // rescaling by screen density.
            holder.typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSizes[position]));
            holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSizes[position]));
            holder.amountView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (textSizes[position]));
        }
        return rowView;
    }
}
