/*
 * Supplies the rows of a bank transfer history list to an Android list view, one row per
 * FundBankTransfer in the list given to the constructor. getView reuses a recycled row through its
 * view holder, reformats the compact trade time, picks an in or out label from the trade type and
 * turns the status code into display text through toStatusText. getCount, getItem and getTransfer
 * all read that same list, and every method first gives the static hook a chance to replace its
 * body.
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
import com.netease.plugintrade.model.FundBankTransfer;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * for fund bank transfer history，display bank in/out list
 *
 */
public class BankTransferAdapter extends BaseAdapter {
    /**
     * Static hook checked at the top of every method; when it is set and isNeedPatch returns true
     * for that method's number, accessDispatch runs instead and its result is returned in place of
     * the body below.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Display form of the trade time, applied to a value first parsed by compactTimeFormat; both
     * formats are static, so every adapter instance shares them.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Parses the six-digit time the model carries, e.g. "093015" is read as 09:30:15 and then
     * shown by timeFormat as "09:30:15".
     */
    private static final SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmss");
    /**
     * The caller's list is kept by reference, not copied, so getCount and getTransfer see whatever
     * it holds at the time of the call.
     */
    private List<FundBankTransfer> transfers;
    private Context context = null;

    public BankTransferAdapter(Context context, ArrayList<FundBankTransfer> transfers) {
        this.context = context;
        this.transfers = transfers;
    }

    private String toStatusText(String status) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1072945593, new Object[]{status}))
            return (String) $ledeIncementalChange.accessDispatch(this, -1072945593, new Object[]{status});
        //流水状态  0:成功 1:审核中 2:失败，其他按失败处理
        String text = "失败";
        // equals is called on the literal, so a null status does not throw and simply keeps the
        // default text set above.
        if ("0".equals(status)) {
            text = "成功";
        } else if ("2".equals(status)) {
            text = "失败";
        } else if ("1".equals(status)) {
            text = "审核中";
        }

        return text;
    }

    public FundBankTransfer getTransfer(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1493549200, new Object[]{Integer.valueOf(position)}))
            return (FundBankTransfer) $ledeIncementalChange.accessDispatch(this, -1493549200, new Object[]{Integer.valueOf(position)});
        // List.get throws IndexOutOfBoundsException for a position outside 0 to getCount() - 1.
        return transfers.get(position);
    }

    @Override
    public int getCount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0]))
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue();
        return transfers.size();
    }

    @Override
    public Object getItem(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1949933025, new Object[]{Integer.valueOf(position)}))
            return $ledeIncementalChange.accessDispatch(this, -1949933025, new Object[]{Integer.valueOf(position)});
        // Returns the same object as getTransfer, typed as Object for the BaseAdapter contract.
        return getTransfer(position);
    }

    @Override
    public long getItemId(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 431080268, new Object[]{Integer.valueOf(position)}))
            return ((Number) $ledeIncementalChange.accessDispatch(this, 431080268, new Object[]{Integer.valueOf(position)})).longValue();
        // The id is the position itself, so it follows the row's place in the list rather than the
        // transfer it shows.
        return position;
    }

    /**
     * Caches the four text views of one row so a recycled row does not search its view tree again;
     * an instance is stored as the row's tag.
     */
    static class BankTransferViewHolder {
        static LedeIncementalChange $ledeIncementalChange;
        TextView timeView;
        TextView typeView;
        TextView amountView;
        TextView statusView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 662623122, new Object[]{Integer.valueOf(position), convertView, parent}))
            return (View) $ledeIncementalChange.accessDispatch(this, 662623122, new Object[]{Integer.valueOf(position), convertView, parent});
        BankTransferViewHolder holder;

        // A null convertView means there is no row to reuse, so one is inflated from item_fund_oi,
        // passing parent for its layout parameters and false so the view is not attached to it
        // here.
        if (convertView == null) {
            convertView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.item_fund_oi, parent, false);
            holder = new BankTransferViewHolder();

            holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
            holder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
            holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            // A recycled row carries the holder set when it was inflated, since every newly
            // inflated row gets setTag before it is returned.
            holder = (BankTransferViewHolder) convertView.getTag();
        }

        FundBankTransfer transfer = getTransfer(position);

        // If the time is empty or cannot be parsed, the time view is left blank, so a recycled
        // row does not keep the previous item's time.
        holder.timeView.setText("");
        if (!Tools.isEmpty(transfer.getTRADETIME())) {
            String tradeTime;
            try {
                // parse throws ParseException when the start of the string does not match the
                // pattern, and setText below is then skipped.
                tradeTime = timeFormat.format(compactTimeFormat.parse(transfer.getTRADETIME()));
                holder.timeView.setText(tradeTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only the exact string "0" gets the trade_fund_out label; any other value, null included,
        // shows trade_fund_in.
        if ("0".equals(transfer.getTRADETYPE())) {
            holder.typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_fund_out));
        } else {
            holder.typeView.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_fund_in));
        }

        // The amount string is shown exactly as received, with no number formatting.
        holder.amountView.setText(transfer.getCHANGEMONEY());
        holder.statusView.setText(toStatusText(transfer.getWATERSTATE()));

        return convertView;
    }

}
