/*
 * Binds trade orders to an Android expandable list in which each group is a label string and its
 * children are the orders stored under that label. Rows come from TradeDelegate fields: dates and
 * times are reformatted, prices near zero show a market-price label, and status and cancel time
 * decide which labels and values appear. For the "njs" partner, a same-day order in status A or B
 * gets a button. Tapping it builds a TradeConfirmBO and opens a TradeConfirmDialog. A successful
 * cancel is reported through OnOrderActionListener, and the canShowConfirm flag limits the screen
 * to one open dialog at a time.
 */
package com.netease.plugintrade.trade.order.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.DateUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.model.TradeConfirmBO;
import com.netease.plugintrade.model.TradeDelegate;
import com.netease.plugintrade.model.TradeQueryDelegate;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.LoginSession;
import com.netease.plugintrade.util.TradeConfirmDialog;
import com.evvilix.plugin.trade.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Group positions index groups, and each group string is then looked up in childrenByGroup, so
 * every group label must have a non-null list in the map.
 */
public class OrderListAdapter extends BaseExpandableListAdapter {
    /**
     * The formatters are static, so all adapter instances share them. The compact patterns parse
     * raw DATE, TIME and CANCELTIME fields, and the other two render them for display.
     */
    private static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM-dd", Locale.US);
    private static final SimpleDateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private static final SimpleDateFormat compactTimeFormat = new SimpleDateFormat("HHmmss", Locale.US);
    private final Context context;
    private final List<String> groups;
    private final Map<String, List<IOrder>> childrenByGroup;
    private OnOrderActionListener orderActionListener;
    /**
     * Starts true, is cleared when a dialog opens and is set back to true only by the dialog's
     * dismiss callback.
     */
    private boolean canShowConfirm = true;

    /**
     * The group list and child map are kept by reference, not copied, so later changes by the
     * caller are what the adapter reads.
     */
    public OrderListAdapter(Context context,
                            List<IOrder> orderList,
                            List<String> groupList,
                            Map<String, List<IOrder>> childList,
                            OnOrderActionListener listener) {
        this.context = context;
        this.groups = groupList;
        this.childrenByGroup = childList;
        this.orderActionListener = listener;
    }

    /**
     * Returns 0 for any partner other than "njs". Otherwise it casts the child to TradeDelegate
     * and maps its BUYORSAL value through LoginSession.toCode. A result of 0 is treated elsewhere
     * as buy and anything else as sell.
     */
    private int resolveDirection(int groupPosition, int childPosition) {
        String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        int direction = 0;
        if (partnerId.equals("njs")) {
            TradeDelegate delegate = (TradeDelegate) childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
            direction = LoginSession.getInstance().toCode(delegate.getBUYORSAL());
        }
        return direction;
    }

    /**
     * Codes 4043 and 4044 return the close-position string, 4041 and 4042 return the open-position
     * string, and every other code gives an empty label.
     */
    private String getToggleLabel(int type) {
        if (type != 4044 && type != 4043) {
            if (type != 4041 && type != 4042) {
                return "";
            }
            return context.getString(R.string.trade_toggle_open_position);
        }
        return context.getString(R.string.trade_toggle_close_position);
    }

    /**
     * Any price that parses below 0.001 is replaced by the market-price label. For example, "0" or
     * "0.0005" becomes that label, while "12.5" is returned unchanged. The result depends on what
     * Tools.parseFloat yields for text it cannot parse.
     */
    private String formatPrice(String price) {
        if (Tools.parseFloat(price) < 0.001) {
            return context.getString(R.string.trade_market_price);
        }
        return price;
    }

    /**
     * Maps the single-letter status codes A to D onto their resource strings. Null or any other
     * value falls back to the unknown-status string.
     */
    private String getStatusText(String rawStatus) {
        String statusText = context.getString(R.string.trade_status_no_koow);
        if ("A".equals(rawStatus)) {
            statusText = context.getString(R.string.trade_no_dealed);
        } else if ("B".equals(rawStatus)) {
            statusText = context.getString(R.string.trade_part_dealed);
        } else if ("C".equals(rawStatus)) {
            statusText = context.getString(R.string.trade_dealed);
        } else if ("D".equals(rawStatus)) {
            statusText = context.getString(R.string.trade_deleted);
        }
        return statusText;
    }

    /**
     * Only the delegate argument is used. It must be a TradeQueryDelegate, since the cast below
     * would otherwise throw.
     */
    public void showConfirmDialog(int groupPosition,
                                  int childPosition,
                                  TradeDelegate delegate,
                                  View itemView) {
        // Orders not from the current day, and taps made while a dialog is already up, are
        // ignored.
        if (delegate == null || !delegate.isThisDay() || !canShowConfirm) {
            return;
        }
        // Cleared before the dialog is built, so repeated taps during setup cannot open a second
        // one.
        canShowConfirm = false;
        TradeQueryDelegate queryDelegate = (TradeQueryDelegate) delegate;
        String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        String commodityId = queryDelegate.getWAREID();
        String commodityName = queryDelegate.getWAREIDDESC();
        // The raw PRICE string is normalised by Arith.getFormatDoubleString before it is shown as
        // the real price.
        String price = Arith.getFormatDoubleString(queryDelegate.getPRICE());
        String serialNo = queryDelegate.getSERIALNO();
        String quantity = queryDelegate.getNUM();
        String bailMoney = queryDelegate.getBAILMONEY();
        String tempMoney = queryDelegate.getTMPMONEY();
        String buyOrSell = queryDelegate.getBUYORSAL();
        int exchangeType = queryDelegate.getTRADETYPE();
        TradeConfirmBO tradeConfirmBO = new TradeConfirmBO();
        tradeConfirmBO.setConfirmType(1);
        tradeConfirmBO.setPartnerId(partnerId);
        tradeConfirmBO.setWareId(commodityId);
        tradeConfirmBO.setWareName(commodityName);
        tradeConfirmBO.setType("C");
        tradeConfirmBO.setSerialNo(serialNo);
        tradeConfirmBO.setRealPrice(price);
        tradeConfirmBO.setExchType(exchangeType);
        // The exchange description uses the same code-to-label mapping as getToggleLabel, so
        // unknown trade types give an empty description.
        tradeConfirmBO.setExchTypeDesc(getToggleLabel(exchangeType));
        tradeConfirmBO.setNum(quantity);
        tradeConfirmBO.setBaiLMoney(bailMoney);
        tradeConfirmBO.setTempMoney(tempMoney);
        tradeConfirmBO.setOrderType(buyOrSell);

        // 设置买卖单位
        if (Tools.isEmpty(queryDelegate.getBIDRATIO())) {
            tradeConfirmBO.setBidRatio("1");
        } else {
            tradeConfirmBO.setBidRatio(queryDelegate.getBIDRATIO());
        }

        final TradeConfirmDialog confirmDialog = new TradeConfirmDialog(context);
        // Only a successful cancel notifies the owner, which can then reload the order list. A
        // failure leaves the list as it is.
        confirmDialog.setCancelOrderListener(new TradeConfirmDialog.CancelOrderListener() {
            @Override
            public void onCancelSuccess() {
                if (orderActionListener != null) {
                    orderActionListener.onConfirm();
                }
            }

            @Override
            public void onCancelFailure() {
            }
        });
        // Dismissing the dialog, whatever the outcome, re-enables the confirm flow.
        confirmDialog.setDismissListener(new TradeConfirmDialog.DismissListener() {
            @Override
            public void onDismiss() {
                canShowConfirm = true;
            }
        });
        // The window is centred with the flyin animation, and the dialog is then shown through
        // Monitor.showDialog.
        Dialog confirm = confirmDialog.createConfirmDialog(tradeConfirmBO);
        if (confirm != null) {
            Window window = confirm.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);
            Monitor.showDialog(confirm);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        IOrder record = childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
        return record;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are simply positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View ret = convertView;

        int direction = resolveDirection(groupPosition, childPosition);
        ViewHolder holder;
        // A recycled row is reused unless its holder's clicked flag was set by the confirm button.
        // In that case a fresh row is inflated, so the flagged view is never bound to another
        // order.
        if (convertView == null || ((ViewHolder) convertView.getTag()).clicked) {
            ret = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
            holder = new ViewHolder(ret);
            // These static labels are set only at inflation, because recycled rows already carry
            // them.
            holder.timeLabelView.setText(context.getString(R.string.trade_order_entrust_time));
            holder.entrustAmountLabel.setText(context.getString(R.string.trade_order_entrust_amount));
            holder.dealAmountLabel.setText(context.getString(R.string.trade_order_deal_amount));
            ret.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Children must be TradeDelegate instances for this cast to succeed.
        TradeDelegate delegate = (TradeDelegate) getChild(groupPosition, childPosition);

        String matchDate;
        String matchTime;
        // For example, TIME "093015" parses as HHmmss and displays as "09:30:15". DATE is
        // converted from yyyyMMdd to MM-dd. An empty field becomes an empty string rather than a
        // parse error.
        try {
            if (!Tools.isEmpty(delegate.getDATE())) {
                Date date = compactDateFormat.parse(delegate.getDATE());
                matchDate = shortDateFormat.format(date);
            } else {
                matchDate = "";
            }
            if (!Tools.isEmpty(delegate.getTIME())) {
                Date time = compactTimeFormat.parse(delegate.getTIME());
                matchTime = timeFormat.format(time);
            } else {
                matchTime = "";
            }
            // When the reformatted date equals the value DateUtil.getDate gives for the MM-dd
            // pattern, only the time is shown. Otherwise the date and time appear separated by a
            // space.
            if (DateUtil.getDate("MM-dd").equals(matchDate)) {
                holder.timeView.setText(matchTime);
            } else {
                holder.timeView.setText(matchDate + " " + matchTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            holder.timeView.setText("");
        }
        // Both the quantity and the contract number are shown with the 手 unit suffix appended to
        // the raw value.
        holder.quantityView.setText(delegate.getNUM() + "手");
        holder.contractNumView.setText(delegate.getCONTNUM() + "手");
        holder.priceView.setText(formatPrice(delegate.getPRICE()));
        boolean hasCancelTime = false;
        String cancelTime = delegate.getCANCELTIME();
        // The literal text "null" counts as no cancel time, just like an empty value.
        if (!Tools.isEmpty(cancelTime) && !cancelTime.equals("null")) {
            hasCancelTime = true;
        }

        String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        boolean canCancel = false;
        // The type, product and status texts are set only for "njs". Cancellation is possible only
        // in status A or B.
        if (partnerId.equals("njs")) {
            holder.typeView.setText(context.getString(direction == 0 ? R.string.trade_trade_buy : R.string.trade_trade_sale));
            holder.productView.setText(delegate.getWAREIDDESC() + delegate.getWAREID());
            canCancel = "A".equals(delegate.getCSTATUS()) || "B".equals(delegate.getCSTATUS());
        }

        holder.typeView.setBackgroundResource(direction == 0 ? R.drawable.buy_bg : R.drawable.sell_bg);
        // A cancelable status still needs the order to be from the current day before the button
        // appears.
        canCancel = delegate.isThisDay() && canCancel;
        if (canCancel) {
            holder.statusView.setVisibility(View.GONE);
            holder.statusButton.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind, so the button always acts on the order
            // bound most recently.
            holder.statusButton.setOnClickListener(new ConfirmClickListener(groupPosition, childPosition, delegate, ret));
            holder.priceLabelView.setText(context.getString(R.string.trade_order_entrusted_price));
            holder.priceView.setText(formatPrice(delegate.getPRICE()));
            // For "njs", the second value pair shows the locked fund taken from BAILMONEY.
            if (partnerId.equals("njs")) {
                holder.fundLabelView.setText(context.getString(R.string.trade_order_lock_fund));
                holder.fundView.setText(delegate.getBAILMONEY());
                holder.fundLabelView.setVisibility(View.VISIBLE);
                holder.fundView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.statusButton.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.VISIBLE);
            // The status text is set only for "njs", so other partners keep whatever text the view
            // already holds.
            if (partnerId.equals("njs")) {
                holder.statusView.setText(getStatusText(delegate.getCSTATUS()));
            }

            // When a cancel time exists, the first pair shows that time in HH:mm:ss, and the
            // entrusted price moves to the second pair.
            if (hasCancelTime) {
                holder.priceLabelView.setText(context.getString(R.string.trade_cancel_time));
                try {
                    String cancelTimeText;
                    if (!Tools.isEmpty(delegate.getCANCELTIME())) {
                        Date time = compactTimeFormat.parse(delegate.getCANCELTIME());
                        cancelTimeText = timeFormat.format(time);
                    } else {
                        cancelTimeText = "";
                    }
                    holder.priceView.setText(cancelTimeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                    holder.priceView.setText("");
                }

                holder.fundLabelView.setVisibility(View.VISIBLE);
                holder.fundView.setVisibility(View.VISIBLE);
                holder.fundLabelView.setText(context.getString(R.string.trade_order_entrusted_price));
                holder.fundView.setText(formatPrice(delegate.getPRICE()));
            } else {
                // Without a cancel time, the price stays in the first pair and the second pair is
                // hidden.
                holder.priceLabelView.setText(context.getString(R.string.trade_order_entrusted_price));
                holder.priceView.setText(formatPrice(delegate.getPRICE()));
                holder.fundLabelView.setVisibility(View.GONE);
                holder.fundView.setVisibility(View.GONE);
            }
        }
        return ret;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if the group label has no list in the map.
        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String date = (String) getGroup(groupPosition);

        View ret = convertView;
        // Group rows are recycled whenever a view is offered. The item_order_group layout must
        // have a RelativeLayout root containing tv_group.
        if (ret == null) {
            ret = LayoutInflater.from(context).inflate(R.layout.item_order_group, parent, false);
        }
        RelativeLayout rl = (RelativeLayout) ret;
        TextView groupName = (TextView) rl.findViewById(R.id.tv_group);
        groupName.setText(date);
        Drawable drawableRight;
        // The expanded state uses the "_off" indicator and the collapsed state uses the "_on" one.
        if (isExpanded) {
            drawableRight = context.getResources().getDrawable(R.drawable.group_indicator_hht_off);
        } else {
            drawableRight = context.getResources().getDrawable(R.drawable.group_indicator_hht_on);
        }
        // setCompoundDrawables draws using the drawable's bounds, so the bounds are set first from
        // its minimum size. Without them the indicator would have no size.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        groupName.setCompoundDrawables(null, null, drawableRight, null);
        return ret;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable, so interaction happens only through the status button.
        return false;
    }

    /**
     * Stores the row's root view so that a click can reach its ViewHolder through the tag.
     */
    class ConfirmClickListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;
        private TradeDelegate delegate;
        private View itemView;

        public ConfirmClickListener(int groupPosition, int childPosition,
                                    TradeDelegate delegate, View itemView) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.delegate = delegate;
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            // Marking the holder as clicked before showing the dialog makes getChildView inflate a
            // new row rather than reuse this one.
            ViewHolder holder = (ViewHolder) itemView.getTag();
            holder.clicked = true;
            showConfirmDialog(groupPosition, childPosition, delegate, itemView);
        }
    }

    /**
     * Called only after the confirm dialog reports a successful cancel.
     */
    public interface OnOrderActionListener {
        void onConfirm();
    }

    /**
     * Looks up each child view once per inflated row, so later binds can write directly to the
     * fields.
     */
    static class ViewHolder {
        TextView typeView;
        TextView productView;
        TextView quantityView;
        TextView contractNumView;
        TextView priceView;
        TextView timeView;
        TextView statusView;

        TextView priceLabelView;
        TextView fundLabelView;
        TextView fundView;
        TextView timeLabelView;
        TextView entrustAmountLabel;
        TextView dealAmountLabel;

        TextView statusButton;
        LinearLayout statusLayout;

        /**
         * Set by ConfirmClickListener. It is never cleared, because a flagged row is replaced
         * rather than rebound.
         */
        boolean clicked;

        /**
         * Every id must exist in item_my_order, except that statusLayout is looked up but never
         * used.
         */
        public ViewHolder(View root) {
            typeView = (TextView) root.findViewById(R.id.tv_type);
            productView = (TextView) root.findViewById(R.id.tv_product);
            quantityView = (TextView) root.findViewById(R.id.tv_value_m);
            contractNumView = (TextView) root.findViewById(R.id.tv_value_n);
            timeView = (TextView) root.findViewById(R.id.tv_time);
            priceLabelView = (TextView) root.findViewById(R.id.tv_key_p);
            priceView = (TextView) root.findViewById(R.id.tv_value_p);
            fundView = (TextView) root.findViewById(R.id.tv_value_q);
            fundLabelView = (TextView) root.findViewById(R.id.tv_key_q);
            statusView = (TextView) root.findViewById(R.id.tv_status);
            statusButton = (TextView) root.findViewById(R.id.btn_status);
            statusLayout = (LinearLayout) root.findViewById(R.id.layout_status);
            timeLabelView = (TextView) root.findViewById(R.id.tv_time_text);
            entrustAmountLabel = (TextView) root.findViewById(R.id.tv_key_m);
            dealAmountLabel = (TextView) root.findViewById(R.id.tv_key_n);
        }
    }

}
