/*
 * Shows a dialog that asks the user to confirm a commodity delivery, then submits it through
 * TradeService and reacts to the server's return code. A caller sets the data with
 * setDeliveryInfo, and optionally a success listener, before the dialog is first shown, because
 * onCreate inflates the layout and fills the text views once from those fields. Tapping confirm
 * checks the app login, hides the dialog, shows a loading spinner and sends the request. The
 * callback hides the spinner and then opens the delivery orders page or shows an error; on code
 * 436 it clears the stored "hht" trade login, opens trade login, and resubmits once that login
 * reports success. Most methods first ask the static dispatcher whether the call should be routed
 * elsewhere.
 */
package com.netease.plugintrade.trade.delivery;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.evvilix.publicservice.NPMTradePartnerService;
import com.netease.plugin.login.service.LoginUserService;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.evvilix.plugin.trade.R;

/**
 * 商品交收确认
 */
public class CommodityDeliveryConfirmAgainBoard extends Dialog implements View.OnClickListener {
    /**
     * When set, and its isNeedPatch answers true for a method's id and arguments, that method
     * hands the call to accessDispatch and returns its result instead of running its own body.
     * When null, the methods run as written.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Called only after a successful submission, once the success toast has been shown and the
     * delivery orders page has been opened.
     */
    public interface DeliverySuccessListener {
        public void onDeliverySuccess();
    }

    private View rootView;
    private TextView deliveryCommodityText,
            deliveryPriceText, deliveryWeightText, commissionText, deliveryDepositText, titleNameText,
            closePriceText, closeWeightText, descText;
    private Button confirmButton;
    private ImageView closeWindowImage;
    /**
     * Display strings are shown as given, except that the two weights get weightUnit appended in
     * fillDetails.
     */
    private String commodityName, deliveryPrice, deliveryWeight, commission, deliveryDeposit, title;
    /**
     * Shown through Arith's formatter and sent to the server as its int part.
     */
    private double closePrice;
    private String closeWeight;
    /**
     * Used for inflation, toasts and dialogs, and for registering the trade-login receiver, which
     * later unregisters itself from this same context.
     */
    private Context context;
    /**
     * Owns the loading spinner shown in onClick and the shared error dialog. Both exits of
     * submitDelivery, the early return and the response callback, dismiss the spinner.
     */
    private CustomDialogUtils dialogUtils;
    /**
     * Optional. When null, success is reported only by the toast and the orders page.
     */
    private DeliverySuccessListener successListener;
    /**
     * orderNo, dealType, tradeType and deliveryQuantity feed the request, and commodityCode
     * selects the goods entry whose trade range is also sent.
     */
    private String

            weightUnit,
            closeUnit,
            depositUnit,
            dealType,
            orderNo,
            tradeType,
            commodityCode,
            deliveryQuantity;

    /**
     * Uses the dialog style from resources and replaces the window background with an empty
     * BitmapDrawable, so only the inflated layout gives the dialog its look.
     */
    public CommodityDeliveryConfirmAgainBoard(@NonNull Context context) {
        super(context, R.style.deliveryConfirmAgainStyle);
        this.context = context;
        dialogUtils = new CustomDialogUtils(this.context);

        Window dialogWindow = getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Looks up each widget by id in the inflated layout. This must run before bindListeners and
     * fillDetails, which read these fields.
     */
    private void bindViews(View view){
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,102856090,new Object[]{view})){$ledeIncementalChange.accessDispatch(this,102856090,new Object[]{view});return;}
        closePriceText = (TextView) view.findViewById(R.id.closePrice);
        closeWeightText = (TextView) view.findViewById(R.id.closeWeight);
        commissionText = (TextView) view.findViewById(R.id.commission);
        deliveryCommodityText = (TextView) view.findViewById(R.id.deliveryCommodity);
        deliveryPriceText = (TextView) view.findViewById(R.id.deliveryPrice);
        deliveryWeightText = (TextView) view.findViewById(R.id.deliveryWeight);
        deliveryDepositText = (TextView) view.findViewById(R.id.deliveryDeposit);
        descText = (TextView) view.findViewById(R.id.desc);
        confirmButton = (Button) view.findViewById(R.id.deliveryConfirm);
        closeWindowImage = (ImageView) view.findViewById(R.id.closeWindow);
        titleNameText = (TextView) view.findViewById(R.id.titleName);
    }

    /**
     * Both clickable views report to this dialog's onClick, which tells them apart by view id.
     */
    private void bindListeners(){
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1961247236,new Object[0])){$ledeIncementalChange.accessDispatch(this,1961247236,new Object[0]);return;}
        confirmButton.setOnClickListener(this);
        closeWindowImage.setOnClickListener(this);
    }

    /**
     * Copies the stored fields into the views once. Only onCreate calls this, so later
     * setDeliveryInfo calls do not refresh a dialog that has already been created. For example, a
     * closeWeight of "10" with weightUnit "t" displays as "10t".
     */
    private void fillDetails(){
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-53871299,new Object[0])){$ledeIncementalChange.accessDispatch(this,-53871299,new Object[0]);return;}
        closePriceText.setText(Arith.getFormatDoubleString0(closePrice));
        closeWeightText.setText(closeWeight + weightUnit);
        commissionText.setText(commission);
        deliveryCommodityText.setText(commodityName);
        deliveryPriceText.setText(deliveryPrice);
        deliveryWeightText.setText(deliveryWeight + weightUnit);
        deliveryDepositText.setText(deliveryDeposit);
        titleNameText.setText(title);
    }

    /**
     * Returns true only when a login service exists and reports a logged-in user. Otherwise it
     * asks the UI bus, if present, to open the login page and returns false, which leaves the
     * caller to stop.
     */
    private boolean ensureLogin() {
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-4284424,new Object[0])){return (Boolean)$ledeIncementalChange.accessDispatch(this,-4284424,new Object[0]);}
        boolean isLoggedin = false;
        LoginUserService loginUserService = ServiceHub.getLoginUserService();
        if (loginUserService == null || !loginUserService.hasUserLogin()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.netease.evvilix.action.login_status_change");
            intentFilter.addAction("com.netease.evvilix.action.urs_login_cancel");
            if (ServiceHub.getUIBusService() != null) {
                ServiceHub.getUIBusService().openUri("ntesfa://login", null);
            }
        } else {
            isLoggedin = true;
        }
        return isLoggedin;
    }

    /**
     * If either service is missing, the attempt ends with only the spinner from onClick being
     * hidden. The trade-login receiver below also calls this to retry.
     */
    private void submitDelivery() {
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,2100011355,new Object[0])){$ledeIncementalChange.accessDispatch(this,2100011355,new Object[0]);return;}
        LoginUserService loginUserService = ServiceHub.getLoginUserService();
        NPMTradePartnerService npmTradePartnerService = ServiceHub.getTradePartnerService();

        if (loginUserService == null || npmTradePartnerService == null) {
            dialogUtils.dismissLoadingDialog();
            return;
        }

        // closePrice is sent as its whole part (3500.0 becomes "3500"). deliveryQuantity and the
        // goods' trade range fall back to 0 when they do not parse.
        TradeService.getInstance().placeDelivery(loginUserService.getLoginId(),
                loginUserService.getLoginToken(), "hht",
                Tools.getClientSerialNo(npmTradePartnerService.getCurrentFirmId()), orderNo, dealType,
                deliveryPrice, "" + (int) closePrice, Tools.parseInt(
                        deliveryQuantity, 0), tradeType,
                Tools.parseInt(HHTGoodsDetailsMap.getInstance().get(commodityCode).getTradeRange(), 0),
                new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
                    // Runs when the request completes. It hides the spinner first on every path,
                    // then stops with no result shown if the user is no longer logged in to the
                    // app. A null response falls through every branch and shows nothing.
                    @Override
                    public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                                               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-335267509,new Object[]{response})){$ledeIncementalChange.accessDispatch(this,-335267509,new Object[]{response});return;}
                        dialogUtils.dismissLoadingDialog();

                        if (!ensureLogin()) {
                            return;
                        }

                            if (response != null && response.isSuccess()) {
                            Toast toast = Toast.makeText(context, "交收委托成功", Toast.LENGTH_SHORT);
                            // The toast sits at the bottom, lifted by 70dp converted to pixels for
                            // the screen density.
                            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Tools.dip2px(context, 70));
                            Monitor.showToast(toast);

                            // The delivery orders page opens before the listener is told.
                            openDeliveryOrders();

                            if (successListener != null) {
                                successListener.onDeliverySuccess();
                            }
                        } else if (response != null && response.getRetCode() == -100) {
                            // Code -100 uses the shared error dialog, while code 500 below shows a
                            // titled alert with the same message.
                            dialogUtils.showErrorDialog("网络异常，请稍后再试");
                        } else if (response != null && response.getRetCode() == 500) {
                            // The button handler only reports the click to Monitor.
                            Dialog deliveryDialog = new CustomAlertDialog.Builder(
                                    context).setMessage("网络异常，请稍后再试").setTitle("交收委托失败").setIsMessageCenter(true)
                                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        @Override
                                        @TransformedDCSDK
                                        public void onClick(DialogInterface dialog, int which) {
                                            Monitor.onDialogClick(dialog, which);
                                            Monitor.onDialogClickEnd(null, 0);
                                        }
                                    }).create();
                            Monitor.showDialog(deliveryDialog);
                        } else if (response != null && response.getRetCode() == 436) {
                            // Code 436 removes the saved "hht" trade login, so the user must sign
                            // in to the trade partner again before the retry.
                            TradePreference.getInstance().removeTradeLogin("hht");

                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("com.netease.evvilix.action.trade_login_status_change");
                            intentFilter.addAction("com.netease.evvilix.action.trade_login_cancel");
                            // This is a one-shot receiver: whichever of the two actions arrives
                            // first unregisters it. Only a status change for partner "hht"
                            // resubmits, so a cancel, or a change for another partner, simply ends
                            // the retry.
                            context.registerReceiver(new BroadcastReceiver() {
                                @Override
                                public void onReceive(Context context, Intent intent) {
                                               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1006950490,new Object[]{context,intent})){$ledeIncementalChange.accessDispatch(this,1006950490,new Object[]{context,intent});return;}
                                    if ("com.netease.evvilix.action.trade_login_status_change"
                                            .equals(intent.getAction())) {
                                        String partnerId = intent.getStringExtra("com.netease.evvilix.action.trade_login_status_change_partnerid");
                                        if (TextUtils.equals(partnerId, "hht")) {
                                            // Resubmits with the same stored fields. The spinner
                                            // is not shown again for this attempt.
                                            submitDelivery();
                                        }
                                    }
                                    CommodityDeliveryConfirmAgainBoard.this.context.unregisterReceiver(this);
                                }
                            }, intentFilter);

                            // The receiver is registered before the login page opens, so the
                            // outcome broadcast cannot arrive before anyone is listening.
                            openTradeLogin();
                        } else if (response != null) {
                            // Any other non-null code shows the server's description with a single
                            // acknowledge button.
                            Dialog deliveryDialog = new CustomAlertDialog.Builder(
                                    context).setMessage(response.getRetDesc()).setIsMessageCenter(true)
                                    .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        @TransformedDCSDK
                                        public void onClick(DialogInterface dialog, int which) {
                                            Monitor.onDialogClick(dialog, which);
                                            Monitor.onDialogClickEnd(null, 0);
                                        }
                                    }).create();
                            Monitor.showDialog(deliveryDialog);
                        }
                    }
                });
    }

    /**
     * Opens the trade login page for partner "hht" through the UI bus. Nothing happens when no bus
     * service is available.
     */
    private void openTradeLogin() {
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,356039343,new Object[0])){$ledeIncementalChange.accessDispatch(this,356039343,new Object[0]);return;}
        Bundle bundle = new Bundle();
        bundle.putString("partnerId", "hht");
        if (ServiceHub.getUIBusService() != null) {
            ServiceHub.getUIBusService().openUri("ntesfa://tradeLogin", bundle);
        }
    }


    /**
     * The URI selects partner "hht" and the delivery type, and the bundle's ORDER_TAB entry names
     * the tab to show. Nothing opens without a UI bus service.
     */
    public void openDeliveryOrders() {
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,288108319,new Object[0])){$ledeIncementalChange.accessDispatch(this,288108319,new Object[0]);return;}
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_TAB", "ORDER_TAB2");
        if (ServiceHub.getUIBusService() != null) {
            ServiceHub.getUIBusService().openUri("ntesfa://orders?partnerId=hht&type=delivery", bundle);
        }
    }

    /**
     * Only stores the values. Call it before the dialog is first shown, because fillDetails reads
     * these fields once, from onCreate.
     */
    public void setDeliveryInfo(double closePrice, String closeWeight, String commission, String commodityName, String deliveryPrice, String deliveryWeight, String deliveryDeposit,
                                String weightUnit, String closeUnit, String depositUnit,
                                String dealType, String orderNo, String tradeType,
                                String commodityCode, String title,String deliveryQuantity) {
               // closePrice is boxed as a Double so it can travel in the Object[] argument array.
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,1471701505,new Object[]{new Double(closePrice),closeWeight,commission,commodityName,deliveryPrice,deliveryWeight,deliveryDeposit,weightUnit,closeUnit,depositUnit,dealType,orderNo,tradeType,commodityCode,title,deliveryQuantity})){$ledeIncementalChange.accessDispatch(this,1471701505,new Object[]{new Double( closePrice),closeWeight,commission,commodityName,deliveryPrice,deliveryWeight,deliveryDeposit,weightUnit,closeUnit,depositUnit,dealType,orderNo,tradeType,commodityCode,title,deliveryQuantity});return;}
        this.closePrice = closePrice;
        this.closeWeight = closeWeight;
        this.commodityName = commodityName;
        this.deliveryPrice = deliveryPrice;
        this.deliveryWeight = deliveryWeight;
        this.commission = commission;
        this.deliveryDeposit = deliveryDeposit;
        this.weightUnit = weightUnit;
        this.closeUnit = closeUnit;
        this.depositUnit = depositUnit;
        this.dealType = dealType;
        this.orderNo = orderNo;
        this.tradeType = tradeType;
        this.commodityCode = commodityCode;
        this.title = title;
        this.deliveryQuantity=deliveryQuantity;
    }

    public void setSuccessListener(DeliverySuccessListener successListener) {
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-255799586,new Object[]{successListener})){$ledeIncementalChange.accessDispatch(this,-255799586,new Object[]{successListener});return;}
        this.successListener = successListener;
    }

    // Lets patched code reach super.onCreate
    public Object _access$super(Object target, int methodHash, Object[] args) {
        // The hash -641568046 is the id onCreate passes to the dispatcher. Any other hash does
        // nothing and returns null.
        if (methodHash == -641568046) {
            super.onCreate((Bundle) args[0]);
        }
        return null;
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // If Monitor claims the click, processing stops here. Every return path, including this
        // one, ends with onViewClickEnd.
        if(Monitor.onViewClick(v)){  Monitor.onViewClickEnd(null);return;}
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-1912803358,new Object[]{v})){$ledeIncementalChange.accessDispatch(this,-1912803358,new Object[]{v});Monitor.onViewClickEnd(null);return;}
      
        switch (v.getId()) {
            case R.id.closeWindow:
                // The isShowing guard keeps a close tap on an already dismissed dialog from
                // dismissing it again.
                if(this.isShowing()) {
                    Monitor.dismissDialog(this);
                }
                break;
            case R.id.deliveryConfirm:
                // The board is dismissed before the spinner appears, and the spinner stays up
                // until submitDelivery or its callback hides it.
                if (ensureLogin()) {
                    Monitor.dismissDialog(this);
                    dialogUtils.showLoadingDialog(R.string.submit_loading);
                    submitDelivery();
                } else {
                    // ensureLogin has already opened the login page, so the board just closes.
                    // Nothing is submitted after login unless the board is shown and confirmed
                    // again.
                    if(this.isShowing()) {
                        Monitor.dismissDialog(this);
                    }
                }
                break;
        }
        Monitor.onViewClickEnd(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
               if($ledeIncementalChange!=null&& $ledeIncementalChange.isNeedPatch(this,-641568046,new Object[]{savedInstanceState})){$ledeIncementalChange.accessDispatch(this,-641568046,new Object[]{savedInstanceState});return;}
        super.onCreate(savedInstanceState);
       
        // The layout is inflated with a null parent and set as the content. bindViews,
        // bindListeners and fillDetails must then run in this order.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_delivery_confirm_again, null);
        setContentView(rootView);
        bindViews(rootView);
        bindListeners();
        fillDetails();
    }
}
