/*
 * Binds trade orders into an expandable list where each group is a string key and its children are
 * the orders mapped to that key, and lets the user cancel an order from its row. Group rows come
 * from groupKeys by position, and child rows come from the list stored under that key in
 * childrenByGroup, so the two collections must stay consistent with each other. getChildView fills
 * a recycled row, and for a same-day order whose common status is 1 it attaches a
 * CancelClickListener that opens a confirmation dialog through showCancelDialog. Confirming routes
 * on partner and limit type to cancelCommonOrder or cancelLimitOrder. Their callbacks toast the
 * outcome and, on success, notify the OrderChangeListener.
 */
package com.netease.plugintrade.trade.order.adapter;

import android.content.Context;
import android.content.DialogInterface;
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

import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.IOrder;
import com.netease.plugintrade.model.hht.HHTLimitOrderResult;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTCancelCommonOrderParam;
import com.netease.plugintrade.service.param.hht.HHTCancelLimitOrderParam;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.order.format.NumberFormats;
import com.netease.plugintrade.trade.view.CommonMultiLinesDialog;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * The context must be an EVVILIXBaseActivity, because the cancel flow casts it to show and dismiss
 * loading dialogs and toasts.
 */
public class OrderListAdapter2 extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Captured once at construction and used by every partner check in this adapter, except the
     * time formatting in getChildView, which asks the service again on each bind.
     */
    protected final String partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    /**
     * getChild and getChildrenCount assume every key in groupKeys has a list here; a missing key
     * yields null and then a NullPointerException.
     */
    private final Map<String, List<IOrder>> childrenByGroup;
    /**
     * Sets the group order: position n shows groupKeys.get(n) and its children.
     */
    private final List<String> groupKeys;
    /**
     * Only one cancel dialog is kept; opening a new one first dismisses the previous one if it is
     * still showing.
     */
    private CommonMultiLinesDialog dialog = null;

    /**
     * Called only after a cancel request succeeds, so the owner can reload its orders.
     */
    public interface OrderChangeListener {
        void onOrderCancelled();
    }

    private OrderChangeListener listener;

    /**
     * Stores references to the caller's key list and map rather than copies, so after changing
     * either the caller must call notifyDataSetChanged.
     */
    public OrderListAdapter2(Context context, List<IOrder> orders, List<String> groupKeys, Map<String, List<IOrder>> children, OrderChangeListener listener) {
        this.context = context;
        this.groupKeys = groupKeys;
        this.childrenByGroup = children;
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String groupKey = groupKeys.get(groupPosition);
        return childrenByGroup.get(groupKey).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within the group, which is why hasStableIds returns false.
        return childPosition;
    }

    /**
     * Reuses convertView unless it is null or its holder asks for a fresh inflate. Static labels
     * are set only when a row is inflated, while every value field is rewritten on each bind, so a
     * recycled row never shows another order's data.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        OrderViewHolder holder;

        if (convertView == null || ((OrderViewHolder) convertView.getTag()).needInflate) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
            holder = new OrderViewHolder(convertView);

            holder.tvTimeText.setText(context.getString(R.string.trade_order_limit_time));
            holder.tvKeyM.setText(context.getString(R.string.trade_order_limit_weight));
            // For partner hht the quantity label replaces the weight label set just above, and the
            // price key uses a literal text instead of a string resource.
            if ("hht".equals(partnerId)) {
                holder.tvKeyM.setText(context.getString(R.string.trade_order_limit_num));
                holder.tvKeyN.setText("指价");
            } else {
                holder.tvKeyN.setText(context.getString(R.string.trade_order_limit_price));
            }
            holder.tvKeyP.setText(context.getString(R.string.trade_order_tp_price));
            holder.tvKeyQ.setText(context.getString(R.string.trade_order_sl_price));
            // The stop-loss key and value are made visible when the row is inflated.
            holder.tvKeyQ.setVisibility(View.VISIBLE);
            holder.tvValueQ.setVisibility(View.VISIBLE);

            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // Every child is cast to HHTLimitOrderResult, so the lists must hold only that type or a
        // ClassCastException is thrown.
        final HHTLimitOrderResult order = (HHTLimitOrderResult) getChild(groupPosition, childPosition);

        Long tradeTime = order.getCreateDate();
        String tradeTimeStr;
        String curPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        // The hht partner uses its own timestamp conversion; both branches show only the time of
        // day, such as 14:05:09, with no date.
        if ("hht".equals(curPartnerId)) {
            tradeTimeStr = TimeUtils.hhtTimeStampToDate(tradeTime, "HH:mm:ss");
        } else {
            tradeTimeStr = TimeUtils.timeStampToDate(tradeTime, "HH:mm:ss");
        }

        holder.tvTime.setText(tradeTimeStr);

        // Integer-price wares show weight with one decimal and the price truncated by the int
        // cast, so 4321.78 becomes 4321. Other wares show weight with three decimals and price
        // with two.
        if (isIntegerPriceWare(order.getWareId())) {
            holder.tvValueM.setText(NumberFormats.formatOneDecimal(order.getTotalWeight()) + "kg");

            holder.tvValueN.setText(String.valueOf((int) order.getOrderPrice()));
        } else {
            holder.tvValueM.setText(NumberFormats.formatThreeDecimals(order.getTotalWeight()) + "kg");
            holder.tvValueN.setText(NumberFormats.formatTwoDecimals(order.getOrderPrice()));
        }
        // For hht the weight text written above is overwritten with the quantity cast to int plus
        // a unit suffix, so a fractional quantity is truncated.
        if ("hht".equals(partnerId)) {
            holder.tvValueM.setText((int) order.getQuantity() + "手");
        }

        //是否有止盈：tppPrice>0
        double tpp = order.gettPPrice();
        // A positive take-profit price uses the same integer or two-decimal format as the order
        // price; zero or negative shows the placeholder --.
        if (tpp > 0) {
            if (isIntegerPriceWare(order.getWareId())) {
                holder.tvValueP.setText(String.valueOf((int) tpp));
            } else {
                holder.tvValueP.setText(NumberFormats.formatTwoDecimals(tpp));
            }
        } else {
            holder.tvValueP.setText("--");
        }
        // Direction 1 selects the buy text and background; any other value is shown as sell.
        final int type = order.getOpenDirector();
        holder.tvType.setText(context.getString(type == 1 ? R.string.trade_trade_buy : R.string.trade_trade_sale));
        holder.tvProduct.setText(order.getWareName());
        holder.tvType.setBackgroundResource(type == 1 ? R.drawable.buy_bg : R.drawable.sell_bg);

        //是否有止损
        double spp = order.getsLPrice();
        // Follows the same rules as take-profit: a positive price is formatted by ware type, and
        // otherwise the placeholder -- is shown.
        if (spp > 0) {
            if (isIntegerPriceWare(order.getWareId())) {
                holder.tvValueQ.setText(String.valueOf((int) spp));
            } else {
                holder.tvValueQ.setText(NumberFormats.formatTwoDecimals(spp));
            }
        } else {
            holder.tvValueQ.setText("--");
        }

        //将成交状态转换为通用的成交状态
        if ("hht".equals(partnerId)) {
            // The hht mapping writes into the order itself on every bind: deal status 1 becomes
            // common 2, 2 becomes 1, and 5 becomes 3. Any other status leaves the common status
            // unchanged. Because the mapping is derived from dealStatus each time, repeated binds
            // give the same result.
            if (order.getDealStatus() == 1) {
                order.setDealCommonStatus(2);
            } else if (order.getDealStatus() == 2) {
                order.setDealCommonStatus(1);
            } else if (order.getDealStatus() == 5) {
                order.setDealCommonStatus(3);
            }
        }
        boolean status	= order.isThisDay();

        // Only a same-day order with common status 1 gets the cancel button. For example, an hht
        // order with deal status 2 created today maps to 1 and can be cancelled, while the same
        // order from an earlier day falls through to the text branch.
        if (status && order.getDealCommonStatus() == 1) {
            holder.tvStatus.setVisibility(View.GONE);
            holder.btnStatus.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled button always acts on the order
            // currently shown in the row.
            holder.btnStatus.setOnClickListener(new CancelClickListener(groupPosition, childPosition, order,convertView));
        } else {
            holder.btnStatus.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.VISIBLE);
            String statusText = "";
            // Status 1 reaches this point only for an order not from today, and hht shows it with
            // the deleted text. Any status other than 1, 2 or 3 leaves the text empty, and the
            // status view is then hidden.
            switch (order.getDealCommonStatus()) {
                case 1:
                    statusText = context.getResources().getString(R.string.trade_order_not_deal);
                    if ("hht".equals(partnerId)) {//已删除
                        statusText = context.getResources().getString(R.string.trade_deleted);
                    }
                    break;
                case 2:
                    statusText = context.getResources().getString(R.string.trade_order_deal);
                    break;
                case 3:
                    statusText = context.getResources().getString(R.string.trade_deleted);
                    break;
            }
            if (Tools.isEmpty(statusText)) {
                holder.tvStatus.setVisibility(View.GONE);
            } else {
                holder.tvStatus.setText(statusText);
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupKey = groupKeys.get(groupPosition);
        // Throws a NullPointerException if the key has no list in the map.
        return childrenByGroup.get(groupKey).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupKeys.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupKeys.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Group rows are recycled without a holder. The key is shown as the title, and the right-hand
     * indicator uses the off image when expanded and the on image when collapsed.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        String groupName = (String) getGroup(groupPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_group, parent, false);
        }
        TextView text = (TextView) ((RelativeLayout) convertView).findViewById(R.id.tv_group);
        text.setText(groupName);
        Drawable ds;
        if (isExpanded) {
            ds = context.getResources().getDrawable(R.drawable.group_indicator_hht_off);
        } else {
            ds = context.getResources().getDrawable(R.drawable.group_indicator_hht_on);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so the drawable is
        // first sized to its minimum width and height.
        ds.setBounds(0, 0, ds.getMinimumWidth(), ds.getMinimumHeight());
        text.setCompoundDrawables(null, null, ds, null);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, and those shift whenever the backing lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows themselves are not selectable; the only interaction is the cancel button.
        return false;
    }

    /**
     * Caches a row's views and is stored as the row's tag, so rebinding avoids repeated
     * findViewById lookups.
     */
    static class OrderViewHolder {
        TextView tvType;
        TextView tvProduct;
        TextView tvValueM;
        TextView tvValueN;
        TextView tvTime;
        TextView tvKeyP;
        TextView tvValueP;
        TextView tvValueQ;
        TextView tvKeyQ;
        TextView tvStatus;
        TextView btnStatus;
        LinearLayout layoutStatus;
        TextView tvTimeText;
        TextView tvKeyM;
        TextView tvKeyN;
        // when set, the recycled view is not reused and a new one is inflated
        boolean needInflate;

        /**
         * Every id must exist in item_my_order with the view type cast here, or the cast throws.
         */
        public OrderViewHolder(View convertView) {
            tvType = (TextView) convertView.findViewById(R.id.tv_type);
            tvProduct = (TextView) convertView.findViewById(R.id.tv_product);
            tvValueM = (TextView) convertView.findViewById(R.id.tv_value_m);
            tvValueN = (TextView) convertView.findViewById(R.id.tv_value_n);
            tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            tvKeyP = (TextView) convertView.findViewById(R.id.tv_key_p);
            tvValueP = (TextView) convertView.findViewById(R.id.tv_value_p);
            tvValueQ = (TextView) convertView.findViewById(R.id.tv_value_q);
            tvKeyQ = (TextView) convertView.findViewById(R.id.tv_key_q);
            tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            btnStatus = (TextView) convertView.findViewById(R.id.btn_status);
            layoutStatus = (LinearLayout) convertView.findViewById(R.id.layout_status);
            tvTimeText = (TextView) convertView.findViewById(R.id.tv_time_text);
            tvKeyM = (TextView) convertView.findViewById(R.id.tv_key_m);
            tvKeyN = (TextView) convertView.findViewById(R.id.tv_key_n);
        }

    }

    /**
     * Always checks the ware against the hht catalog, whatever the current partner. A true result
     * selects the integer-price and one-decimal-weight formats, both in rows and in the cancel
     * dialog.
     */
    private boolean isIntegerPriceWare(String wareId) {
        boolean isIntegerPrice = WareCatalog.isHhtWare("hht", wareId);

        return isIntegerPrice;
    }

    /**
     * Opens the confirmation dialog for the order captured when the row was bound.
     */
    class CancelClickListener implements View.OnClickListener {
        private int groupPosition;
        private int childPosition;
        private HHTLimitOrderResult order;
        private View itemView;

        public CancelClickListener(int groupPosition, int childPosition, HHTLimitOrderResult order, View itemView) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            this.order = order;
            this.itemView = itemView;
        }

        @Override
        public void onClick(View v) {
            showCancelDialog(order);
        }
    }

    /**
     * Builds the confirmation dialog with one line per field: price and quantity always, and
     * take-profit and stop-loss only when above 0.001, which treats tiny floating-point residue as
     * unset. A null order does nothing.
     */
    private void showCancelDialog(final HHTLimitOrderResult order) {
        if (order == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new CommonMultiLinesDialog(context);
        String typeStr;
        String weightStr;

        // Direction 1 gets the buy labels; any other value gets the sell labels.
        if (order.getOpenDirector() == 1) {
            typeStr = "买入价格";
            weightStr = "买入数量";
        } else {
            typeStr = "卖出价格";
            weightStr = "卖出数量";
        }
        // The title is the ware name followed directly by its id, so name Silver and id AG give
        // SilverAG; for hht the name alone replaces it.
        String wareName = order.getWareName() + order.getWareId();
        dialog.setTitleText(wareName);
        if ("hht".equals(partnerId)) {
            dialog.setTitleText(order.getWareName());

        }
        String buyString;
        String weightUint = "kg";

        EnhancedSpannableStringBuilder spanBuilder = new EnhancedSpannableStringBuilder();

        // Integer-price wares show the price truncated to int and the weight with pattern #0.0;
        // others format the price with Arith and the weight with #0.000, so 1.5 gives 1.500kg. For
        // hht the quantity with a unit suffix replaces the weight in both branches.
        if (isIntegerPriceWare(order.getWareId())) {
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");
            buyString = decimalFormat.format(order.getTotalWeight()) + weightUint;

            if ("hht".equals(partnerId)) {
                buyString = (int) order.getQuantity() + "手";
            }

            spanBuilder.appendWithColor(typeStr + "  ", context.getResources().getColor(R.color.trade_text_gray_default_color));

            spanBuilder.appendWithColor(("" + (int) (order.getOrderPrice())), context.getResources().getColor(R.color.trade_text_blue_default_color));
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#0.000");
            buyString = decimalFormat.format(order.getTotalWeight()) + weightUint;

            if ("hht".equals(partnerId)) {
                buyString = (int) order.getQuantity() + "手";
            }
            spanBuilder.appendWithColor(typeStr + "  ", context.getResources().getColor(R.color.trade_text_gray_default_color));

            spanBuilder.appendWithColor(("" + Arith.getFormatDoubleString(order.getOrderPrice())), context.getResources().getColor(R.color.trade_text_blue_default_color));
        }

        dialog.addLine(spanBuilder);


        // Each dialog line gets a new builder; reusing the old one would append the quantity text
        // after the price text.
        spanBuilder = new EnhancedSpannableStringBuilder();

        spanBuilder.appendWithColor(weightStr + "  ", context.getResources().getColor(R.color.trade_text_gray_default_color));

        spanBuilder.appendWithColor(buyString, context.getResources().getColor(R.color.trade_text_blue_default_color));


        dialog.addLine(spanBuilder);


        if (order.gettPPrice() > 0.001) {
            String tPPrice = "";

            if (isIntegerPriceWare(order.getWareId())) {
                tPPrice = (int) order.gettPPrice() + "";
            } else {
                tPPrice = Arith.getFormatDoubleString(order.gettPPrice()) + "";
            }

            spanBuilder = new EnhancedSpannableStringBuilder();

            spanBuilder.appendWithColor("止盈价  ", context.getResources().getColor(R.color.trade_text_gray_default_color));

            spanBuilder.appendWithColor(tPPrice, context.getResources().getColor(R.color.trade_text_blue_default_color));

            dialog.addLine(spanBuilder);
        }

        if (order.getsLPrice() > 0.001) {
            String sLPrice = "";

            if (isIntegerPriceWare(order.getWareId())) {
                sLPrice = (int) order.getsLPrice() + "";
            } else {
                sLPrice = Arith.getFormatDoubleString(order.getsLPrice()) + "";
            }
            spanBuilder = new EnhancedSpannableStringBuilder();

            spanBuilder.appendWithColor("止损价  ", context.getResources().getColor(R.color.trade_text_gray_default_color));

            spanBuilder.appendWithColor(sLPrice, context.getResources().getColor(R.color.trade_text_blue_default_color));

            dialog.addLine(spanBuilder);
        }

        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirming dismisses the dialog and shows a loading dialog before any request is made.
        // The hht partner numbers limit types 3, 4 and 5 where others use 1, 2 and 3, so type 3 is
        // a common order for hht but a downPrice limit order for others. Any limit type outside
        // these values sends no request.
        dialog.setPositiveButton("确定撤单", 2131558438, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((EVVILIXBaseActivity) context).showLoadingDialog(context, R.string.trade_place_order_ing, false);
                if ("hht".equals(partnerId)) {
                    if (order.getLimitType() == 3) {
                        cancelCommonOrder(order);
                    }
                    if (order.getLimitType() == 4 ||
                            order.getLimitType() == 5) {
                        cancelLimitOrder(order);
                    }

                } else {
                    if (order.getLimitType() == 1) {
                        cancelCommonOrder(order);
                    }
                    if (order.getLimitType() == 2 ||
                            order.getLimitType() == 3) {
                        cancelLimitOrder(order);
                    }
                }

            }
        }).build().show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        // Centers the window and applies the flyin animation before showing it.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.flyin);
            dialog.show();
        }
    }

    /**
     * Sends a cancel for a common order, using the order's limit order id as the serial number and
     * a fresh client serial number built from the current firm id; a null order sends nothing.
     */
    private void cancelCommonOrder(HHTLimitOrderResult order) {
        if (order != null) {
            HHTCancelCommonOrderParam param = new HHTCancelCommonOrderParam();
            param.partnerId = partnerId;
            param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
            param.serialNo = order.getLimitOrderID() + "";
            param.wareId = order.getWareId();


            TradeService.getInstance().cancelCommonOrder(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                @Override
                public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                    ((EVVILIXBaseActivity) context).dismissLoadingDialog();

                    // The callback first dismisses the loading dialog shown on confirm, whatever
                    // the outcome; on success it toasts and notifies the listener so the owner can
                    // refresh.
                    if (response != null && response.isSuccess()) {
                        if ("hht".equals(partnerId)) {
                            ((EVVILIXBaseActivity) context).showCustomToast(R.drawable.toast_done_icon_trade, "指价单撤单成功");
                        } else {
                            ((EVVILIXBaseActivity) context).showCustomToast(R.drawable.toast_done_icon_trade, R.string.trade_order_cancel_limit_success);
                        }
                        listener.onOrderCancelled();//已撤单
                    } else {
                        if ("hht".equals(partnerId)) {
                            ((EVVILIXBaseActivity) context).showCustomToast(R.drawable.toast_fail_icon_trade, "指价单撤单失败");

                        } else {
                            ((EVVILIXBaseActivity) context).showCustomToast(R.drawable.toast_fail_icon_trade, R.string.trade_order_cancel_limit_fail);

                        }


                        // After the failure toast a second message is chosen. A null response or
                        // an empty error description gives the generic network hint, ret codes
                        // 1601 and 1602 go to the activity's handleErrorRetCode with the ret
                        // description, and anything else shows the server's error description.
                        if (response == null || Tools.isEmpty(response.getErrorDesc())) {
                            ((EVVILIXBaseActivity) context).showShortToast(R.string.trade_network_error_hint2);
                        } else if (response.getRetCode() == 1601 || response.getRetCode() == 1602) {
                            ((EVVILIXBaseActivity) context).handleErrorRetCode(response.getRetCode(), response.getRetDesc());
                        } else {
                            ((EVVILIXBaseActivity) context).showShortToast(response.getErrorDesc());
                        }
                    }
                }
            });
        }


    }

    /**
     * Cancels a limit order by bill number. cancelType is upPrice or downPrice according to the
     * limit type, using 4 and 5 for hht and 2 and 3 otherwise, and it stays unset for any other
     * type.
     */
    private void cancelLimitOrder(HHTLimitOrderResult order) {
        if (order != null) {
            HHTCancelLimitOrderParam param = new HHTCancelLimitOrderParam();
            param.partnerId = partnerId;
            param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
            param.billNo = order.getLimitOrderID() + "";
            param.wareId = order.getWareId();
            if ("hht".equals(partnerId)) {

                if (order.getLimitType() == 4) {
                    param.cancelType = "upPrice";
                }
                if (order.getLimitType() == 5) {
                    param.cancelType = "downPrice";
                }

            } else {
                if (order.getLimitType() == 2) {
                    param.cancelType = "upPrice";
                }
                if (order.getLimitType() == 3) {
                    param.cancelType = "downPrice";
                }
            }


            TradeService.getInstance().cancelLimitOrder(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                @Override
                public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                    ((EVVILIXBaseActivity) context).dismissLoadingDialog();

                    if (response != null && response.isSuccess()) {
                        // The success toast defaults to the up-price text and switches to the
                        // down-price text only for the down type; for example, hht type 5 gives
                        // the down success text.
                        int hintId = R.string.trade_order_cancel_limit_up_success;
                        if ("hht".equals(partnerId)) {
                            if (order.getLimitType() == 4) {
                                hintId = R.string.trade_order_cancel_limit_up_success;
                            }
                            if (order.getLimitType() == 5) {
                                hintId = R.string.trade_order_cancel_limit_down_success;
                            }
                        } else {
                            if (order.getLimitType() == 2) {
                                hintId = R.string.trade_order_cancel_limit_up_success;
                            }
                            if (order.getLimitType() == 3) {
                                hintId = R.string.trade_order_cancel_limit_down_success;
                            }
                        }
                        ((EVVILIXBaseActivity) context).showCustomToast(R.drawable.toast_done_icon_trade, hintId);
                        listener.onOrderCancelled();//已撤单
                    } else {
                        // Failure uses the same default-to-up rule with the fail texts, so a type
                        // that is neither up nor down still shows the up-price fail text.
                        int hintId = R.string.trade_order_cancel_limit_up_fail;
                        if ("hht".equals(partnerId)) {
                            if (order.getLimitType() == 4) {
                                hintId = R.string.trade_order_cancel_limit_up_fail;
                            }
                            if (order.getLimitType() == 5) {
                                hintId = R.string.trade_order_cancel_limit_down_fail;
                            }
                        } else {
                            if (order.getLimitType() == 2) {
                                hintId = R.string.trade_order_cancel_limit_up_fail;
                            }
                            if (order.getLimitType() == 3) {
                                hintId = R.string.trade_order_cancel_limit_down_fail;
                            }
                        }

                        ((EVVILIXBaseActivity) context).showCustomToast(R.drawable.toast_fail_icon_trade, hintId);

                        // The secondary message follows the same rules as in cancelCommonOrder: a
                        // network hint, handleErrorRetCode for 1601 and 1602, or the server's
                        // error description.
                        if (response == null || Tools.isEmpty(response.getErrorDesc())) {
                            ((EVVILIXBaseActivity) context).showShortToast(R.string.trade_network_error_hint2);
                        } else if (response.getRetCode() == 1601 || response.getRetCode() == 1602) {
                            ((EVVILIXBaseActivity) context).handleErrorRetCode(response.getRetCode(), response.getRetDesc());
                        } else {
                            ((EVVILIXBaseActivity) context).showShortToast(response.getErrorDesc());
                        }
                    }
                }
            });
        }
    }


}
