/*
 * Shows the details and progress of one delivery order. onCreate reads the detail id from the
 * launching intent, binds the views and starts the pull-to-refresh. It then installs the listener
 * that runs init on each refresh. init queries the trade service and hands the first returned
 * record to refreshView, which fills the text fields and a three-step progress indicator. A failed
 * query goes to localHandleError, which shows one blocking dialog whose button closes the screen.
 * Tapping the custom layout opens the feedback page.
 */
package com.netease.plugintrade.trade.order.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.model.hht.HHTDeliveryOrderDetail;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTTradeQueryParam;
import com.netease.plugintrade.service.response.hht.HHTTradeQueryResponse;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.order.view.BaseView;
import com.evvilix.plugin.trade.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DeliveryOrderDetailActivity extends EVVILIXBaseActivity implements BaseView {
    private TextView merchanTxt;
    private TextView timeTxt;
    private TextView priceTxt;
    private TextView weightTxt;
    private TextView placeTxt;
    private TextView depositTxt;
    private TextView brandTxt;
    private TextView qualityTxt;
    private TextView methodTxt;
    private TextView deadLineTxt;
    private ImageView consignImg;
    private ImageView processingImg;
    private ImageView consignLine;
    private ImageView statusImg;
    private ImageView statusLine;
    private FrameLayout customLayout;
    private RefreshView refreshView;
    private TextView lastTxt;

    /**
     * Holds the most recent error dialog so that localHandleError can tell whether one is already
     * on screen.
     */
    private Dialog networkDialog;
    /**
     * Status values returned by getStatus on the order detail. refreshView treats any other value
     * as a failed delivery.
     */
    private static final int DELIVERY_UNCOMPLETE = 0;
    private static final int DELIVERY_COMPLETE = 1;

    /**
     * Taken from the intent extra "deliveryDetailId" and may be null. init sends an empty string
     * in that case.
     */
    private String deliveryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The id is read before bindViews and setListener, so it is already set when init builds
        // the query.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_order_detail);
        deliveryId = getIntent().getStringExtra("deliveryDetailId");
        bindViews();
        setListener();
    }

    protected void bindViews() {
        // The toolbar title comes from a string resource. The second argument is passed through as
        // it stands.
        initToolbar(getResources().getString(R.string.trade_delivery_process_title), 2131689521);
        merchanTxt = (TextView) findViewById(R.id.merchanTxt);
        timeTxt = (TextView) findViewById(R.id.timeTxt);
        priceTxt = (TextView) findViewById(R.id.priceTxt);
        weightTxt = (TextView) findViewById(R.id.weightTxt);
        placeTxt = (TextView) findViewById(R.id.placeTxt);
        depositTxt = (TextView) findViewById(R.id.depositTxt);
        brandTxt = (TextView) findViewById(R.id.brandTxt);
        qualityTxt = (TextView) findViewById(R.id.qualityTxt);
        methodTxt = (TextView) findViewById(R.id.methodTxt);
        deadLineTxt = (TextView) findViewById(R.id.dateTxt);
        consignImg = (ImageView) findViewById(R.id.delivery_consign);
        processingImg = (ImageView) findViewById(R.id.delivery_processing);
        consignLine = (ImageView) findViewById(R.id.delivery_consign_line);
        statusImg = (ImageView) findViewById(R.id.delivery_status_img);
        statusLine = (ImageView) findViewById(R.id.delivery_status_line);
        refreshView = (RefreshView) findViewById(R.id.refresh_view);
        customLayout = (FrameLayout) findViewById(R.id.delivery_custom_fl);
        lastTxt = (TextView) findViewById(R.id.trade_delivery_process_last);
        // Pull-down re-runs the query through the listener set in setListener. Load-more is off
        // because only one record is ever shown.
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);
        refreshView.startRefresh();
    }

    protected void init() {
        // Builds a "TQ35" query scoped to the current trade partner and the delivery detail id,
        // then handles the reply asynchronously.
        TradeService tradeService = TradeService.getInstance();
        HHTTradeQueryParam queryParam = new HHTTradeQueryParam();
        queryParam.queryType = "TQ35";
        queryParam.partnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        if(deliveryId!=null){
            queryParam.deliveryDetailId = deliveryId;
        }else{
            queryParam.deliveryDetailId = "";
        }
        tradeService.queryTradeInfo(queryParam, new NPMService.NPMHttpServiceListener<HHTTradeQueryResponse>() {
            @Override
            public void onServiceHttpRequestComplete(HHTTradeQueryResponse response) {
                handleResponse(response);
            }

            public void handleResponse(HHTTradeQueryResponse response) {
                // The refresh indicator is stopped first, so it ends whether the call succeeded or
                // failed.
                refreshView.finishRefresh();
                if (response.isSuccess()) {
                    // An empty or null result list is ignored silently, leaving the previous
                    // contents on screen. Only the first element is displayed, cast to a delivery
                    // order detail.
                    if(response.getRet()!=null&&response.getRet().size()!=0){
                        if(response.getRet().size()>0){
                            HHTDeliveryOrderDetail orderDetail = (HHTDeliveryOrderDetail) response.getRet().get(0);
                            if(orderDetail!=null){
                                refreshView(orderDetail);
                            }
                        }
                    }
                } else {
                    // A failed response passes its code and description on, so the error dialog
                    // can choose which message to show.
                    localHandleError(response.getRetCode(), response.getRetDesc());
                }
            }
        });
    }

    @Override
    public void localHandleError(int errorCode, String errorMsg) {
        // Returning early keeps repeated failures, such as several refreshes in a row, from
        // stacking dialogs on top of each other.
        if (networkDialog != null && networkDialog.isShowing()) {
            return;
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(this);
        networkDialog = new Dialog(this);
        // These codes carry a server message that is meant to be shown to the user
        if ((errorCode == 436
                || errorCode == 401
                || errorCode == 411
                || errorCode == 437
                || errorCode == 500)
                && !TextUtils.isEmpty(errorMsg)) {
            builder.setMessage(errorMsg);
        } else {
            // Any other code, or an allowed code with an empty message, falls back to a fixed
            // resource message.
            builder.setMessage(2131230893);
        }

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The only way out of the dialog is this button, and it closes the whole screen,
                // so any query error ends the detail view.
                DeliveryOrderDetailActivity.this.finish();
            }
        });
        networkDialog = builder.create();
        // Neither back nor an outside touch dismisses the dialog, which forces the user through
        // the button above.
        networkDialog.setCancelable(false);
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.show();
    }

    public void refreshView(HHTDeliveryOrderDetail orderDetail) {
        // The first two progress steps and the line between them are always drawn as finished.
        // Only the last step depends on the status.
        consignImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_finished));
        processingImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_finished));
        consignLine.setImageDrawable(getResources().getDrawable(R.color.trade_tab_text_color_yellow));
        int status = orderDetail.getStatus();
        // Status 0 gives the unfinished icon and 1 gives the finished icon with a highlighted
        // line. Any other value, for example 2, gives the failed icon and the failed text.
        if (status == DELIVERY_UNCOMPLETE) {
            statusImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_unfinished));
            statusLine.setImageDrawable(getResources().getDrawable(R.color.trade_color_delivery_trade_status));
            lastTxt.setText(getResources().getString(R.string.trade_delivery_process_complete));
        } else if (status == DELIVERY_COMPLETE) {
            statusImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_finished));
            statusLine.setImageDrawable(getResources().getDrawable(R.color.trade_tab_text_color_yellow));
            lastTxt.setText(getResources().getString(R.string.trade_delivery_process_complete));
        } else {
            statusImg.setImageDrawable(getResources().getDrawable(R.drawable.pic_failed));
            statusLine.setImageDrawable(getResources().getDrawable(R.color.trade_color_delivery_trade_status));
            lastTxt.setText(getResources().getString(R.string.trade_delivery_process_failed));
        }
        merchanTxt.setText(orderDetail.getDeliveryCommodityName());
        priceTxt.setText(orderDetail.getDeliveryPrice());
        placeTxt.setText(orderDetail.getDeliveryAddress());
        depositTxt.setText(orderDetail.getDeliveryMargin());
        brandTxt.setText(orderDetail.getBrandName());
        // An empty quality standard leaves whatever text the view already had, rather than
        // blanking it.
        if(!TextUtils.isEmpty(orderDetail.getQualityStandard())){
            qualityTxt.setText(orderDetail.getQualityStandard());
        }
        try {
            SimpleDateFormat nomalFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The delivery time is read as epoch milliseconds and shown in the device's default
            // time zone. A non-numeric value throws and is caught below, leaving the time view
            // unchanged.
            String formatTime = nomalFormat.format(Long.valueOf(orderDetail.getDeliveryTime()));
            timeTxt.setText(formatTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The deadline is a count with a day suffix appended, for example 5 becomes "5天".
        deadLineTxt.setText(orderDetail.getDeliveryDeadline()+"天");
        // 交割方式(0:线上 1:线下)
        if (orderDetail.getDeliveryMode() == 1) {
            // Mode 1 gets the offline label. Every other value, including unexpected ones, gets
            // the online label.
            methodTxt.setText(getResources().getString(R.string.trade_delivery_process_line));
        } else {
            methodTxt.setText(getResources().getString(R.string.trade_delivery_process_online));
        }

        if(orderDetail.getDeliveryCommodityFactor()!=null){
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Weight is quantity times the commodity factor, rounded to two decimals, with the
            // unit appended. For example, quantity 3, factor "1.5" and unit "kg" give "4.50kg". A
            // null, empty or non-numeric factor skips this, so the weight stays blank.
            try {
                String weight = decimalFormat.format(orderDetail.getDeliveryQuantity()*Double.valueOf(orderDetail.getDeliveryCommodityFactor()))+orderDetail.getCommodityUnit();
                weightTxt.setText(weight);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    protected void setListener() {
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                // Every pull-to-refresh issues a fresh query and redraws the whole screen from the
                // new record.
                init();
            }
        });
        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到意见反馈。
                ServiceHub.getUIBusService().openUri("ntesfa://feedback?entrance=default", null);
            }
        });
    }

    @Override
    public Context context() {
        return null;
    }
}
