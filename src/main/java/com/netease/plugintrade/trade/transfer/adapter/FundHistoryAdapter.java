/*
 * Supplies the rows of a fund in/out history list to an Android list view from the
 * TradeHistoryFund records given to the constructor. getView reuses a recycled row through its
 * holder, joins a reformatted date and time on two lines, labels the record out or in from its
 * direction code and maps its status code with toStatusText. The row layout, label strings and
 * status mapping match those used for bank transfers, and each method first lets the static hook
 * replace its body.
 */
package com.netease.plugintrade.trade.transfer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.TradeHistoryFund;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * for fund in/out history，display in/out list
 *
 */
public class FundHistoryAdapter extends BaseAdapter {
    /**
     * Static hook checked first in every method; when set and isNeedPatch returns true for the
     * method's number, accessDispatch's result replaces the body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Display form of the date with a two-digit year first; it formats a value parsed by
     * compactDateFormat.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
    /**
     * Parses the record's eight-digit year, month and day value; dateFormat then shows it with the
     * century dropped.
     */
    private static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd");
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Parses the six-digit record time, e.g. "143005" is read as 14:30:05 and shown by timeFormat
     * as "14:30:05".
     */
    private static final SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmss");

    /**
     * Kept by reference, so getCount and getRecord read whatever the caller's list holds at call
     * time.
     */
    private List<TradeHistoryFund> records;
    private Context context = null;

    public FundHistoryAdapter(Context context, ArrayList<TradeHistoryFund> records) {
        this.context = context;
        this.records = records;
    }

    private String toStatusText(String status) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1072945593, new Object[]{status})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1072945593, new Object[]{status});
        }
        //流水状态  0:成功 1:审核中 2:失败，其他按失败处理
        String text = "失败";
        // Comparing on the literal side keeps a null status from throwing; it just keeps the
        // default text.
        if ("0".equals(status)) {
            text = "成功";
        } else if ("2".equals(status)) {
            text = "失败";
        } else if ("1".equals(status)) {
            text = "审核中";
        }

        return text;
    }

    public TradeHistoryFund getRecord(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1431672007, new Object[]{Integer.valueOf(position)}))
            return (TradeHistoryFund) $ledeIncementalChange.accessDispatch(this, 1431672007, new Object[]{Integer.valueOf(position)});
        // List.get throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return records.get(position);
    }

    @Override
    public int getCount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue();
        }
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1949933025, new Object[]{Integer.valueOf(position)}))
            return $ledeIncementalChange.accessDispatch(this, -1949933025, new Object[]{Integer.valueOf(position)});
        // Returns the same record as getRecord, typed as Object for the BaseAdapter contract.
        return getRecord(position);
    }

    @Override
    public long getItemId(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 431080268, new Object[]{Integer.valueOf(position)}))
            return ((Number) $ledeIncementalChange.accessDispatch(this, 431080268, new Object[]{Integer.valueOf(position)})).longValue();
        // The id is the position itself, so it tracks the row's place in the list rather than the
        // record.
        return position;
    }

    /**
     * Holds the four text views of one row and is stored as its tag, so recycled rows skip
     * findViewById.
     */
    static class FundHistoryViewHolder {
        static LedeIncementalChange $ledeIncementalChange;
        TextView timeView;
        TextView typeView;
        TextView amountView;
        TextView statusView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 662623122, new Object[]{Integer.valueOf(position), convertView, parent})) {
            return (View) $ledeIncementalChange.accessDispatch(this, 662623122, new Object[]{Integer.valueOf(position), convertView, parent});
        }
        FundHistoryViewHolder holder;

        // No row to reuse, so one is inflated from item_fund_oi without attaching it to parent and
        // its views are cached in a new holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.item_fund_oi, parent, false);
            holder = new FundHistoryViewHolder();

            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            // Every inflated row got its holder through setTag, so a recycled row always has one
            // to read back.
            holder = (FundHistoryViewHolder) convertView.getTag();
        }

        TradeHistoryFund record = getRecord(position);

        // Both the date and the time must be non-empty. If either is missing or fails to parse,
        // the time view is left empty.
        holder.timeView.setText("");
        if (!Tools.isEmpty(record.getDATE()) && !Tools.isEmpty(record.getTIME())) {
            String tradeTime;
            try {
                // The newline puts the date above the time in one text view, e.g. a time "143005"
                // ends the text with "\n14:30:05"; setText is reached only after both values
                // parse, so a date that parses is still not shown if the time fails.
                tradeTime = dateFormat.format(compactDateFormat.parse(record.getDATE())) + "\n" + timeFormat.format(compactTimeFormat.parse(record.getTIME()));
                holder.timeView.setText(tradeTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only the exact string "B" gets the trade_fund_out label; everything else, null included,
        // shows trade_fund_in.
        if ("B".equals(record.getINOROUT())) {
            holder.typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_fund_out));
        } else {
            holder.typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_fund_in));
        }

        // The amount string is shown as received, with no number formatting.
        holder.amountView.setText(record.getINOUTMONEY());
        holder.statusView.setText(toStatusText(record.getWATERSTATE()));

        return convertView;
    }
}
