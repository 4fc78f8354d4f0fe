/*
 * Shows a list of TradeQueryHistoryCondition records as list rows, one row per record. For each
 * row it reuses or inflates a view with a ConditionViewHolder, then fills in the side, the
 * product, the trigger condition, the prices and amounts, and a status button whose label depends
 * on the first character of the state. Taps on that button go through ConditionCancelClickListener
 * to the ConditionOrderCancelListener given to the constructor. When the state starts with 'A',
 * the tap also marks the row's holder as cancelled, so the next getView builds a fresh view
 * instead of reusing that one.
 */
package com.netease.plugintrade.trade.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.plugintrade.model.TradeQueryHistoryCondition;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

import java.util.List;

public class ConditionOrderAdapter extends BaseAdapter {
    private List<TradeQueryHistoryCondition> conditions ;
    private Context context = null;
    private ConditionOrderCancelListener listener;
    public ConditionOrderAdapter (Context context, List<TradeQueryHistoryCondition> conditions, ConditionOrderCancelListener listener) {
        this.context = context;
        this.conditions = conditions;
        this.listener = listener;
    }


    public interface ConditionOrderCancelListener {
        void onClick(View view, int position, String billNo, String wareId, String state);
    }

    /**
     * A null entry in the list becomes an empty record, so getView can still call its getters; an
     * index outside the list still throws from List.get.
     */
    public TradeQueryHistoryCondition getCondition(int i) {
        TradeQueryHistoryCondition condition = conditions.get(i);
        return condition == null ? new TradeQueryHistoryCondition() : condition;
    }

    @Override
    public int getCount() {
        return conditions.size();
    }

    @Override
    public Object getItem(int i) {
        return getCondition(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Every row reports type 0, so all rows share one recycling pool even though two types are
     * declared.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TradeQueryHistoryCondition contract = getCondition(i);
        ConditionViewHolder viewHolder;
        // A recycled view is reused only if its holder was not flagged cancelled by a tap on the
        // status button; a flagged view is dropped and a new one is inflated.
        if(view == null || ((ConditionViewHolder)(view.getTag())).cancelled) {
            LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
            view = inflater.inflate(R.layout.item_condition_order_new, viewGroup, false);
            viewHolder = new ConditionViewHolder();

            viewHolder.typeText = (TextView) view.findViewById(R.id.tv_type);
            viewHolder.productText = (TextView) view.findViewById(R.id.tv_product);
            viewHolder.priceText = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.amountText = (TextView) view.findViewById(R.id.tv_amount);
            viewHolder.dealAmountText = (TextView) view.findViewById(R.id.tv_deal_amount);
            viewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.conditionText = (TextView) view.findViewById(R.id.tv_condition);
            viewHolder.statusButton = (TextView) view.findViewById(R.id.btn_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ConditionViewHolder) view.getTag();
        }

        // 买入卖出

        if( "B".equals(contract.getBuyOrSal())) {
            // Only the exact value "B" shows a buy label; any other value, null included, shows a
            // sell label and background.
            viewHolder.typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_buy));
            viewHolder.typeText.setBackgroundResource(R.drawable.buy_bg);
        } else {
            viewHolder.typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_sale));
            viewHolder.typeText.setBackgroundResource(R.drawable.sell_bg);
        }

        viewHolder.productText.setText(contract.getWareName() + contract.getWareId());
        viewHolder.timeText.setText(contract.getSetTime());
        EnhancedSpannableStringBuilder mStringBuilder = new EnhancedSpannableStringBuilder();
        // The condition text is built from three colored pieces: "A" picks the ≥ prefix and any
        // other value picks ≤, then the touch price formatted by Arith, then the closing word. The
        // colors come from the resource ids as given.
        mStringBuilder.appendWithColor("A".equals(contract.getCondition()) ? "当市价≥" : "当市价≤", AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        mStringBuilder.appendWithColor(Arith.getFormatDoubleString(contract.getTouchPrice()), AppContextHolder.getInstance().getContext().getResources().getColor(2131558445));
        mStringBuilder.appendWithColor("  时",AppContextHolder.getInstance().getContext().getResources().getColor(2131558450));
        viewHolder.conditionText.setText(mStringBuilder);

        viewHolder.priceText.setText(Arith.getFormatDoubleString(contract.getPrice()));
        viewHolder.amountText.setText(contract.getNum() + "手");
        viewHolder.dealAmountText.setText(contract.getContNum() + "手");
        // Only the first character of the state is checked, so the state must be non-empty. 'A'
        // gives the cancel label and 'B', 'C' or 'D' give the check label; any other character
        // sets no text.
        switch (contract.getState().toCharArray()[0]) {
            case 'A':
                viewHolder.statusButton.setText(R.string.trade_limit_order_cancel);
                break;
            case 'B':
            case 'C':
            case 'D':
                viewHolder.statusButton.setText(R.string.trade_check);
                break;
        }

        // A new listener is attached on every bind so it carries this row's position, bill number,
        // ware id and state, plus the row view whose holder it may flag.
        viewHolder.statusButton.setOnClickListener(new ConditionCancelClickListener(view, i, contract.getBillNo(), contract.getWareId(), contract.getState()));

        return view;
    }

    static class ConditionViewHolder {
        TextView typeText, productText, priceText, amountText;
        boolean cancelled = false;
        TextView dealAmountText, timeText, conditionText;
        TextView statusButton;
    }

    /**
     * Holds one row's data from bind time and passes it to the adapter's listener when the status
     * button is tapped.
     */
    private class ConditionCancelClickListener implements View.OnClickListener {
        private int position;
        private String wareId;
        private String billNo;
        private String state;
        private View view;

        public ConditionCancelClickListener(View view, int position, String billNo, String wareId, String state) {
            this.billNo = billNo;
            this.wareId = wareId;
            this.state = state;
            this.view = view;
            this.position = position;
        }

        @TransformedDCSDK
@Override
        public void onClick(View v) {
            // When Monitor.onViewClick returns true the tap is ended here and the listener is not
            // called.
            if (Monitor.onViewClick(v)) {
                Monitor.onViewClickEnd(null);
                return;
            };
            // The listener is called before the cancelled flag is set, and it gets the row view
            // passed in at bind time, not the tapped button.
            listener.onClick(view, position, billNo, wareId, state);
            // Only a state starting with 'A', the one labelled cancel, flags the holder, which
            // forces getView to inflate a new view for the next row shown in it.
            if(state.toCharArray()[0] == 'A') {
                ((ConditionViewHolder) view.getTag()).cancelled = true;
            }
            Monitor.onViewClickEnd(null);
        }
    }
}
