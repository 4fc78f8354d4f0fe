/*
 * Shows a list of TradeQueryDelegate orders as list rows and handles taps for cancelling an order
 * and for explaining the margin amount. getView always fills in time, amounts and price. Only when
 * the current trade partner id is "njs" does it also set the buy or sell label from
 * getItemViewType, the product, the margin display and the status or cancel button. For open
 * orders the margin shown by the record is compared with one worked out by calculateBailMoney from
 * a configured rate; when the worked-out value is higher, a question icon appears and a tap
 * reports both values to the BailMoneyListener. A cancel tap flags the row holder as cancelled
 * before calling the DelegateCancelListener, so that view is not reused.
 */
package com.netease.plugintrade.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.util.LoginSession;
import com.netease.plugintrade.model.TradeQueryDelegate;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DelegateAdapter extends BaseAdapter {
    /**
     * Order times arrive as six digits in the compact pattern and are reformatted with colons, for
     * example "093015" becomes "09:30:15".
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private static final SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmss");
    private List<TradeQueryDelegate> delegates;
    private Context context = null;
    private DelegateCancelListener cancelListener;
    private BailMoneyListener bailListener;

    public DelegateAdapter(Context context, List<TradeQueryDelegate> delegates, DelegateCancelListener cancelListener, BailMoneyListener bailListener) {
        this.context = context;
        this.delegates = delegates;
        this.cancelListener = cancelListener;
        this.bailListener = bailListener;
    }

    public interface DelegateCancelListener {
        /**
         * @param position   当前位置
         * @param parentView 当前Item
         */
        void onCancelClick(int position, View parentView);
    }

    public interface BailMoneyListener {
        /**
         * @param realMoney     计算的真实保证金
         * @param displayMoney  显示的保证金
         * @param bailMoneyRate 保证金比率
         */
        void onBailMoneyClick(double realMoney, double displayMoney, double bailMoneyRate);
    }

    /**
     * 计算报单的保证金
     */
    private double calculateBailMoney(TradeQueryDelegate tradeDelegate, double bailRate) {
        // The contract multiplier falls back to 1 when BIDRATIO cannot be parsed. The margin is
        // price × multiplier × unfilled lots (NUM minus CONTNUM) × rate, worked through Arith.mul.
        // For example, price 100, multiplier 10, NUM 5, CONTNUM 2 and rate 0.1 gives 100 × 10 × 3
        // × 0.1 = 300.
        int nContractMultiplier = Tools.parseInt(tradeDelegate.getBIDRATIO(), 1);
        double nBailMoney = Arith.mul(
                                Arith.mul(
                                    Arith.mul(
                                        Tools.parseDouble(tradeDelegate.getPRICE(), 0.0),
                                        nContractMultiplier
                                    ),
                                    Tools.parseInt(tradeDelegate.getNUM()) - Tools.parseInt(tradeDelegate.getCONTNUM())
                                ),
                                bailRate
                            );
        return nBailMoney;
    }

    /**
     * Status codes A, B, C and D each map to their own string; any other value, null included,
     * keeps the unknown-status string.
     */
    private String getStatusText(String status) {
//        报价状态,A=未成交,B=部成,C=已成,D=撤销
        String statusText = AppContextHolder.getInstance().getContext().getString(R.string.trade_status_no_koow);

        if("A".equals(status)) {
            statusText = AppContextHolder.getInstance().getContext().getString(R.string.trade_no_dealed);
        } else if("B".equals(status)) {
            statusText = AppContextHolder.getInstance().getContext().getString(R.string.trade_part_dealed);
        } else if("C".equals(status)) {
            statusText = AppContextHolder.getInstance().getContext().getString(R.string.trade_dealed);
        } else if("D".equals(status)) {
            statusText = AppContextHolder.getInstance().getContext().getString(R.string.trade_deleted);
        }

        return statusText;
    }

    public TradeQueryDelegate getDelegate(int i) {
        return delegates.get(i);
    }

    @Override
    public int getCount() {
        return delegates.size();
    }

    @Override
    public Object getItem(int i) {
        return getDelegate(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Under the "njs" partner the view type comes from LoginSession.toCode on the buy/sell
        // field, and getView reads 0 as buy and 1 as sell. Under any other partner every row is
        // type 0.
        return ServiceHub.getTradePartnerService().getCurrentPartnerId().equals("njs") ? LoginSession.getInstance().toCode(getDelegate(position).getBUYORSAL()) : 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        int type = getItemViewType(i);
        DelegateViewHolder viewHolder = null;
        // A view flagged cancelled by DelegateCancelClickListener is never reused; a new one is
        // inflated instead.
        if (view == null || ((DelegateViewHolder)(view.getTag())).cancelled) {
            LayoutInflater inflater = LayoutInflater.from(AppContextHolder.getInstance().getContext());
            view = inflater.inflate(R.layout.item_buy_sale, viewGroup, false);
            viewHolder = new DelegateViewHolder();

            viewHolder.typeText = (TextView) view.findViewById(R.id.tv_type);
            viewHolder.productText = (TextView) view.findViewById(R.id.tv_product);
            viewHolder.priceText = (TextView) view.findViewById(R.id.tv_price);
            viewHolder.amountText = (TextView) view.findViewById(R.id.tv_amount);
            viewHolder.dealAmountText = (TextView) view.findViewById(R.id.tv_deal_amount);
            viewHolder.timeText = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.bailText = (TextView) view.findViewById(R.id.tv_lock);
            viewHolder.bailLabelText = (TextView) view.findViewById(R.id.tv_lock_text);
            viewHolder.statusText = (TextView) view.findViewById(R.id.tv_status);
            viewHolder.cancelButton = (TextView) view.findViewById(R.id.btn_status);
            viewHolder.statusLayout = (LinearLayout) view.findViewById(R.id.layout_status);

            view.setTag(viewHolder);
        } else {
            viewHolder = (DelegateViewHolder) view.getTag();
        }

        TradeQueryDelegate delegate = getDelegate(i);

        String date = "";

        try {
            // If TIME cannot be parsed, the exception is only printed and the time field shows an
            // empty string.
            date = timeFormat.format(compactTimeFormat.parse(delegate.getTIME()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        viewHolder.timeText.setText(date);

        viewHolder.amountText.setText(delegate.getNUM() + "手");
        viewHolder.dealAmountText.setText(delegate.getCONTNUM() + "手");

        float price0 = Tools.parseFloat(delegate.getPRICE());

        // A price below 0.001, for example a zero price, is shown as the market-price string
        // instead of the number.
        if (price0 < 0.001) {
            viewHolder.priceText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_market_price));
        } else {
            viewHolder.priceText.setText(delegate.getPRICE());
        }

        // Everything below, including the side label, product, margin and status controls, is
        // filled in only for the "njs" partner; under other partners those fields keep whatever
        // the inflated or recycled view holds.
        if(ServiceHub.getTradePartnerService().getCurrentPartnerId().equals("njs")){
            switch (type) {
                case 0:
                    viewHolder.typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_buy));
                    viewHolder.typeText.setBackgroundResource(R.drawable.buy_bg);
                    break;
                case 1:
                    viewHolder.typeText.setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_trade_sale));
                    viewHolder.typeText.setBackgroundResource(R.drawable.sell_bg);
                    break;
            }

            viewHolder.productText.setText(delegate.getWAREIDDESC() + delegate.getWAREID());

            // A status of "C" hides the margin label and value; they are made invisible rather
            // than gone, so the row layout keeps its space.
            if ("C".equals(delegate.getCSTATUS())) {
                viewHolder.bailLabelText.setVisibility(View.INVISIBLE);
                viewHolder.bailText.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.bailLabelText.setVisibility(View.VISIBLE);
                viewHolder.bailText.setVisibility(View.VISIBLE);
                viewHolder.bailText.setText(delegate.getBAILMONEY());

                // Icon, click listener and clickable state are cleared first, because a recycled
                // view may still carry the previous row's question icon and listener.
                viewHolder.bailText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                viewHolder.bailText.setOnClickListener(null);
                viewHolder.bailText.setClickable(false);
                // The check is skipped for prices of 0.01 or less, so market-price orders never
                // get the icon.
                if (price0 > 0.01) {
                    // The rate comes from the config parameter "NjsBailMoneyRate" and falls back
                    // to 0.1 when it is missing or cannot be parsed.
                    double bailMoneyRate = Tools.parseDouble(Tools.getConfigParam("NjsBailMoneyRate"), 0.1);
                    double realBailMoney = calculateBailMoney(delegate, bailMoneyRate);
                    final double bailMoney = Tools.parseDouble(delegate.getBAILMONEY(), 0.0);
                    final double bailMoneyRate2 = bailMoneyRate;
                    final double finalRealBailMoney = realBailMoney;

                    // The icon shows only when the worked-out margin is higher than the displayed
                    // one by more than 0.01; for example, 300 against 250 shows it, while 250.005
                    // against 250 or 200 against 250 do not.
                    if(Math.abs(realBailMoney - bailMoney) > 0.01 && (Double.compare(realBailMoney, (double) bailMoney) > 0)) {
                        viewHolder.bailText.setCompoundDrawablesWithIntrinsicBounds(null, null, AppContextHolder.getInstance().getContext().getResources().getDrawable(R.drawable.question_yellow_trade), null);
                        viewHolder.bailText.setOnClickListener(new View.OnClickListener() {
                                                                   @TransformedDCSDK
@Override
                                                                   public void onClick(View view) {
                                                                       if (Monitor.onViewClick(view)) {
                                                                           Monitor.onViewClickEnd(null);
                                                                           return;
                                                                       };
                                                                       // The bail listener may be null, so a tap then does
                                                                       // nothing beyond the monitor calls.
                                                                       if(bailListener != null) {
                                                                           bailListener.onBailMoneyClick(finalRealBailMoney, bailMoney, bailMoneyRate2);
                                                                       }
                                                                       Monitor.onViewClickEnd(null);
                                                                   }
                                                               }
                        );
                    } else {
                        viewHolder.bailText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
            }

            // Orders in status A or B get the cancel button in place of the status text; any other
            // status shows its text and hides the button.
            if ("A".equals(delegate.getCSTATUS()) || "B".equals(delegate.getCSTATUS())) {
                viewHolder.statusText.setVisibility(View.GONE);
                viewHolder.cancelButton.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setOnClickListener(new DelegateCancelClickListener(i, view));
            } else {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.cancelButton.setVisibility(View.GONE);
                viewHolder.statusText.setText(getStatusText(delegate.getCSTATUS()));
            }
        }

        return view;
    }

    static class DelegateViewHolder {
        TextView typeText, productText, priceText, amountText;
        boolean cancelled = false;
        TextView dealAmountText, timeText, bailText, bailLabelText, statusText;
        TextView cancelButton;
        LinearLayout statusLayout;
    }

    class DelegateCancelClickListener implements View.OnClickListener {
        private int position;
        private View view;

        public DelegateCancelClickListener(int position, View view) {
            this.position = position;
            this.view = view;
        }

        @TransformedDCSDK
@Override
        public void onClick(View v) {
            if (Monitor.onViewClick(v)) {
                Monitor.onViewClickEnd(null);
                return;
            };
            ((DelegateViewHolder)view.getTag()).cancelled = true;
            // The holder is flagged before the callback, so even if the callback triggers a
            // refresh, the tapped row's view is inflated anew and not reused.
            cancelListener.onCancelClick(position, view);
            Monitor.onViewClickEnd(null);
        }
    }
}
