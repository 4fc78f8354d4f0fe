/*
 * Looks up the deliverable goods for one commodity through TradeService and, on success, stores
 * the order details on this controller and shows a DeliveryConfirmWindow at an anchor view while
 * the host Activity's window is dimmed. Confirming in that window opens a centered
 * CommodityDeliveryConfirmAgainBoard dialog, and when the board reports success the popup is
 * dismissed. The popup's dismiss listener restores full window opacity. The fields are shared
 * state: setAnchorView and setOrderInfo must run before showPopup, whose posted Runnable reads
 * them only when it runs later. Failed or empty query results are reported in single-button alert
 * dialogs instead.
 */
package com.netease.plugintrade.trade.delivery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.hht.HHTDeliveryCommodityInfo;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.response.hht.HHTDeliveryCommodityInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class DeliveryConfirmController {
    /**
     * Every method, including those of the anonymous classes, first checks a static field like
     * this one. When it is non-null and isNeedPatch returns true for the method's numeric key, the
     * boxed arguments go to accessDispatch and the normal body is skipped.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Used to build the popup, dialogs and dip sizing. Dimming and restoring the background only
     * take effect when this is an Activity; any other Context leaves the window alpha untouched.
     */
    private Context context;
    /**
     * Stays null until setAnchorView runs. While it is null or has no window token (not attached
     * to a window), showPopup, onConfirm and onDeliverySuccess all return without doing anything.
     */
    private View anchorView;

    /**
     * Created once in the constructor and reused by every showPopup, so its listeners are wired
     * only once.
     */
    private DeliveryConfirmWindow popupWindow;

    /**
     * These order fields are written only by setOrderInfo and read when showPopup's Runnable calls
     * bindData; commodityId is also passed on to the confirm board.
     */
    private String orderNumber;
    private double price;
    private String commodityId;
    private String commodityType;
    private String contactPhone;
    /**
     * Starts as an empty list, so a showPopup before any setOrderInfo binds an empty list rather
     * than null. setOrderInfo replaces this reference with whatever list it is given.
     */
    private List<HHTDeliveryCommodityInfo> deliveryCommodities = new ArrayList<>();

    private CustomDialogUtils dialogUtils;
    /**
     * Replaced by a new board on every confirm from the popup; the previous board is not dismissed
     * here.
     */
    private CommodityDeliveryConfirmAgainBoard confirmBoard;

    /**
     * Wires the popup's dismiss and confirm listeners up front, so they must exist before the
     * first showPopup.
     */
    public DeliveryConfirmController(Context context) {
        this.context = context;
        popupWindow = new DeliveryConfirmWindow(this.context);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onDismiss() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -893949262, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -893949262, new Object[0]);
                    return;
                }
                // Undoes the 0.6 alpha set by dimBackground in showPopup's Runnable, whichever way
                // the popup is closed.
                restoreBackground(context);
            }
        });
        popupWindow.setDeliveryListener(new DeliveryConfirmWindow.DeliveryConfirmListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onConfirm(double fee, String wid, String closeTime, String buyPrice, String buyCount, String balancePrice,
                                  String balanceCount, String deposit, String counterFee, String deliverTime, String tradeTime,
                                  String name, String totalFee, String retailUnit, String deliverUnit) {
                if (null != $ledeIncementalChange
                        && $ledeIncementalChange.isNeedPatch(this, -1881214218, new Object[]{fee, wid, closeTime, buyPrice, buyCount, balancePrice, balanceCount, deposit, counterFee, deliverTime, tradeTime, name, totalFee, retailUnit, deliverUnit})) {
                    $ledeIncementalChange.accessDispatch(this, -1881214218, new Object[]{fee, wid, closeTime, buyPrice, buyCount, balancePrice, balanceCount, deposit, counterFee, deliverTime, tradeTime, name, totalFee, retailUnit, deliverUnit});
                    return;
                }
                // A confirm that arrives after the anchor was cleared or detached is dropped, so
                // no board is shown.
                if (null == anchorView || null == anchorView.getWindowToken()) {
                    return;
                }
                confirmBoard = new CommodityDeliveryConfirmAgainBoard(context);
                // commodityId is not among the callback's arguments. It is the controller field
                // set by setOrderInfo and is inserted between totalFee and retailUnit.
                confirmBoard.setDeliveryInfo(fee, wid, closeTime, buyPrice, buyCount, balancePrice, balanceCount, deposit, counterFee, deliverTime, tradeTime, name, totalFee, commodityId, retailUnit, deliverUnit);
                confirmBoard.setSuccessListener(new CommodityDeliveryConfirmAgainBoard.DeliverySuccessListener() {

                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    public void onDeliverySuccess() {
                        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -790391893, new Object[0])) {
                            $ledeIncementalChange.accessDispatch(this, -790391893, new Object[0]);
                            return;
                        }
                        if (null == anchorView || null == anchorView.getWindowToken()) {
                            return;
                        }
                        // Success closes only the popup. Closing the board itself is left to the
                        // board.
                        Monitor.dismissPopupWindow(popupWindow);
                    }
                });
                // The board is centered with a width of 258 passed through Tools.dip2px and a
                // wrap-content height. The edited attributes only apply once they are written back
                // with setAttributes.
                WindowManager.LayoutParams lp = confirmBoard.getWindow().getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = Tools.dip2px(context, 258);
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                confirmBoard.getWindow().setAttributes(lp);
                // The board is shown only after its layout params are set.
                Monitor.showDialog(confirmBoard);
            }
        });
        dialogUtils = new CustomDialogUtils(context);
    }

    /**
     * Dims the whole Activity window, not just the area behind the popup, by setting its alpha to
     * 0.6.
     */
    private void dimBackground(Context context) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1204102377, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch(this, 1204102377, new Object[]{context});
            return;
        }
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 0.6F;
            window.setAttributes(params);
        }
    }

    /**
     * Sets the window alpha back to 1.0. Like dimBackground, it does nothing for a non-Activity
     * Context.
     */
    private void restoreBackground(Context context) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 236388426, new Object[]{context})) {
            $ledeIncementalChange.accessDispatch(this, 236388426, new Object[]{context});
            return;
        }
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0F;
            window.setAttributes(params);
        }
    }

    public void showPopup() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2046222832, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 2046222832, new Object[0]);
            return;
        }
        // The anchor is checked only here, before posting; run does not check it again.
        if (null == anchorView || null == anchorView.getWindowToken()) {
            return;
        }
        // Posting onto the anchor's queue defers dimming, binding and showing until the current UI
        // work has finished. That is also when the fields are read, so values set after this call
        // but before the Runnable runs are the ones displayed.
        anchorView.post(new Runnable() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void run() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1548812690, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, 1548812690, new Object[0]);
                    return;
                }
                dimBackground(context);
                popupWindow.bindData(deliveryCommodities, commodityId, commodityType, orderNumber, price, contactPhone);
                popupWindow.showAt(anchorView);
            }
        });
    }

    /**
     * A plain assignment. Passing null disables the show and confirm paths until a non-null view
     * is set.
     */
    public void setAnchorView(View v) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -515452817, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -515452817, new Object[]{v});
            return;
        }
        this.anchorView = v;
    }

    /**
     * The parameters shadow the fields of the same names, so inside the listener they refer to the
     * captured arguments. These arguments reach the fields only through setOrderInfo and
     * setAnchorView on the success path. The query type "hht" is fixed.
     */
    public void requestDeliveryGoods(String commodityId, final String commodityType, final double price, final String orderNumber, final String contactPhone, final View anchorView) {
        if (null != $ledeIncementalChange
                && $ledeIncementalChange.isNeedPatch(this, -152889305, new Object[]{commodityId, commodityType, price, orderNumber, contactPhone, anchorView})) {
            $ledeIncementalChange.accessDispatch(this, -152889305, new Object[]{commodityId, commodityType, price, orderNumber, contactPhone, anchorView});
            return;
        }
        TradeService.getInstance().queryDeliveryGoods("hht", commodityId, new NPMService.NPMHttpServiceListener<HHTDeliveryCommodityInfoResponse>() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onServiceHttpRequestComplete(HHTDeliveryCommodityInfoResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                    return;
                }
                handleResponse(response);
            }

            public void handleResponse(HHTDeliveryCommodityInfoResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1959755843, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -1959755843, new Object[]{response});
                    return;
                }
                // A null response is dropped silently: no dialog and no popup.
                if (null == response) {
                    return;
                }
                if (response.isSuccess()) {
                    List<HHTDeliveryCommodityInfo> deliveryGoods = response.getDeliveryGoodsList();
                    // A successful response with a null or empty list shows a fixed notice instead
                    // of the popup, and the stored order info is left as it was.
                    if (null == deliveryGoods || deliveryGoods.size() <= 0) {
                        CustomAlertDialog dialog = new CustomAlertDialog.Builder(
                                context)
                                .setMessage("暂时获取不到交收商品信息，请稍后再试")
                                .setIsMessageCenter(true)
                                .setPositiveButton(
                                        "确认",
                                        new DialogInterface.OnClickListener() {

                                            static LedeIncementalChange $ledeIncementalChange;

                                            @Override
                                            @TransformedDCSDK
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The button only reports the click to Monitor.
                                                // Closing the dialog is left to the dialog itself.
                                                Monitor.onDialogClick(dialog, which);
                                                Monitor.onDialogClickEnd(null, 0);
                                            }
                                        }).create();
                        Monitor.showDialog(dialog);
                    } else {
                        // The order matters. showPopup returns early unless the anchor is set
                        // first, and its Runnable binds whatever setOrderInfo stored.
                        setAnchorView(anchorView);
                        setOrderInfo(deliveryGoods, commodityId, commodityType, orderNumber, price, contactPhone);
                        showPopup();
                    }
                } else {
                    // A return code of -100 gets its own fixed message and returns early, so the
                    // generic dialog below is not shown as well.
                    if (response.getRetCode() == -100) {
                        CustomAlertDialog dialog = new CustomAlertDialog.Builder(
                                context)
                                .setMessage("网络错误，请检查网络设置")
                                .setIsMessageCenter(true)
                                .setPositiveButton(
                                        "确认",
                                        new DialogInterface.OnClickListener() {

                                            static LedeIncementalChange $ledeIncementalChange;

                                            @Override
                                            @TransformedDCSDK
                                            public void onClick(DialogInterface dialog, int which) {
                                                Monitor.onDialogClick(dialog, which);
                                                Monitor.onDialogClickEnd(null, 0);
                                            }
                                        }).create();
                        Monitor.showDialog(dialog);
                        return;
                    }
                    // Any other failure shows the server's retDesc text as the message.
                    CustomAlertDialog dialog = new CustomAlertDialog.Builder(
                            context)
                            .setMessage(response.getRetDesc())
                            .setIsMessageCenter(true)
                            .setPositiveButton(
                                    "确认",
                                    new DialogInterface.OnClickListener() {

                                        static LedeIncementalChange $ledeIncementalChange;

                                        @Override
                                        @TransformedDCSDK
                                        public void onClick(DialogInterface dialog, int which) {
                                            Monitor.onDialogClick(dialog, which);
                                            Monitor.onDialogClickEnd(null, 0);
                                        }
                                    }).create();
                    Monitor.showDialog(dialog);
                }
            }
        });
    }

    /**
     * Only stores the references; a popup that is already showing is not refreshed, because
     * bindData is called only from showPopup's Runnable. A null list is stored as given.
     */
    public void setOrderInfo(List<HHTDeliveryCommodityInfo> deliveryCommodities, String commodityId, String commodityType, String orderNumber, double price, String contactPhone) {
        if (null != $ledeIncementalChange
                && $ledeIncementalChange.isNeedPatch(this, -1731797050, new Object[]{deliveryCommodities, commodityId, commodityType, orderNumber, price, contactPhone})) {
            $ledeIncementalChange.accessDispatch(this, -1731797050, new Object[]{deliveryCommodities, commodityId, commodityType, orderNumber, price, contactPhone});
            return;
        }
        this.deliveryCommodities = deliveryCommodities;
        this.orderNumber = orderNumber;
        this.price = price;
        this.commodityId = commodityId;
        this.commodityType = commodityType;
        this.contactPhone = contactPhone;
    }
}
