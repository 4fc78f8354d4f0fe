/*
 * Turns one held position into a close order: it keeps the current position, its goods detail and
 * a cached quantity, and it reports to a view callback and a result panel. Price updates go
 * through updateClosePrice, which recomputes profit in place and pushes the position back to the
 * view. A close request goes through closePosition or onQuickClose, then showConfirmDialog, then
 * buildOrderParam and, on confirm, placeOrder, whose response drives a toast and the panel's
 * onSuccess, or onFail plus an error dialog. setHoldPosition must run first, because most actions
 * do nothing while holdPosition is null.
 */
package com.netease.plugintrade.trade.view.position.hht;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.netease.galaxy.Galaxy;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomDialogUtils;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.model.hht.HHTHoldPositionTotalResult;
import com.netease.plugintrade.service.param.hht.HHTPlaceOrderParam;
import com.netease.plugintrade.service.response.hht.NPMHHTQueryOrderRetResponse;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.trade.view.position.TradeResultCallback;
import com.evvilix.plugin.trade.R;

public class HHTPositionPresenter {
	private TradeService tradeService;
	/**
	 * Fixed partner id copied into every order built here.
	 */
	private String partnerId = "hht";
	private Context context;
	private HHTHoldPositionTotalResult holdPosition;
	/**
	 * Cached position quantity, set by setHoldPosition and refilled lazily by getTradeQuantity
	 * when it is zero.
	 */
	private int quantity;
	private HoldPositionCallback view;

	private TradeResultCallback panel;

	private HHTGoodsDetail goodsDetail;
	private CustomDialogUtils dialogUtils;
	/**
	 * Non-null only while a confirm dialog exists, because its dismiss listener clears it, so it
	 * also blocks a second dialog.
	 */
	private Dialog confirmDialog;
	private Dialog errorDialog;

	private HandleErrorUtil errorHandler;

	public HHTPositionPresenter(Context context, HoldPositionCallback view,
			TradeResultCallback panel) {
		this.context = context;
		this.view = view;
		this.panel = panel;
		dialogUtils = new CustomDialogUtils(this.context);
		errorHandler = new HandleErrorUtil(this.context);

		tradeService = TradeService.getInstance();
	}

	/**
	 * 处理委托响应错误码
	 */
	private void onOrderError(int retCode, String retDesc) {
		// Also closes the loading dialog, which the failure path otherwise leaves open; the
		// success path closes it itself.
		dismissAllDialogs();
		if (!errorHandler.handleErrorRetCode(retCode, retDesc)) {// 处理下一些通用错误码，其他错误码提示后返回
			showErrorDialog(retDesc);
		}
	}

	/**
	 * 下单委托
	 */
	private void placeOrder(final HHTPlaceOrderParam param) {
        // Direction 1 records the close-by-selling label and 2 the close-by-buying label; any
        // other direction records nothing.
        if(holdPosition != null){
            switch (holdPosition.getOpenDirector()){
                case 1:
                    Galaxy.doEvent("POSITION_CONFIRM_HHT", "平仓卖出");
                    break;
                case 2:
                    Galaxy.doEvent("POSITION_CONFIRM_HHT", "平仓买入");
                    break;
                default:
                    break;
            }
        }


		showLoadingDialog();

		// The order is sent with the direction opposite to the one shown in the dialog
		if (param.buyOrSale.equalsIgnoreCase("B")) {
			param.buyOrSale = "S";
		} else {
			param.buyOrSale = "B";
		}
		tradeService.placeOrder(param,
				new NPMService.NPMHttpServiceListener<NPMHHTQueryOrderRetResponse>() {
					@Override
					public void onServiceHttpRequestComplete(
							NPMHHTQueryOrderRetResponse response) {
						onOrderResponse((NPMHHTQueryOrderRetResponse) response);
					}

					public void onOrderResponse(
							NPMHHTQueryOrderRetResponse response) {

						if (response.isSuccess()) {
							dismissLoadingDialog();

							try {
								dialogUtils.showCustomToast(
										R.drawable.toast_done_icon_trade,
										R.string.trade_trade_entrust_success);
							} catch (Exception e) {
								e.printStackTrace();
							}

							// The panel may be null or replaced through setPanel, so it is read
							// through getPanel at response time and not captured earlier.
							if(getPanel() != null){
								getPanel().onSuccess();

							}
						} else {
							if(getPanel() != null){
								getPanel().onFail();
							}

							onOrderError(response.getRetCode(),
									response.getRetDesc());
						}
					}
				});
	}

	public void onExpand() {
		if(holdPosition != null){
            expandPosition();
        }
	}

	public void updateClosePrice(double price) {
        // Ignored until a position is set; the new close price feeds recalcProfit before the view
        // is refreshed.
        if(this.holdPosition != null){
            this.holdPosition.setClosePrice(price);
            recalcProfit();
            view.onPositionRefreshed(this.holdPosition);
        }
	}

	public void setHoldPosition(HHTHoldPositionTotalResult holdPosition) {
        // A null position is ignored and keeps the previous one. Otherwise open dialogs are closed
        // first, so none refers to the old position.
        if(holdPosition != null){
            dismissAllDialogs();
            this.holdPosition = holdPosition;
            this.view.onPositionLoaded(holdPosition);
            // The goods detail is looked up after the view is notified, so onPositionLoaded runs
            // before goodsDetail matches the new ware.
            this.goodsDetail = HHTGoodsDetailsMap.getInstance().get(holdPosition.getWareId());

            this.quantity = holdPosition.getQuantity();
		}
	}

	public void setPanel(TradeResultCallback panel) {
		this.panel = panel;
	}

	public void showError(String message) {
		showErrorDialog(message);
	}

	public void closePosition(String quantity, boolean withRange, String tradeRange) {
		if(holdPosition != null){
            switch (holdPosition.getOpenDirector()){
                case 1:
                    Galaxy.doEvent("POSITION_HHT", "平仓卖出");
                    break;
                case 2:
                    Galaxy.doEvent("POSITION_HHT", "平仓买入");
                    break;
                default:
                    break;
            }
        }
		// The confirm dialog itself does nothing unless both the position and its goods detail are
		// present.
		showConfirmDialog(quantity, withRange, tradeRange);
	}

	public void onCollapse() {
        if(holdPosition != null){
            switch (holdPosition.getOpenDirector()){
                case 1:
                    Galaxy.doEvent("POSITION_HHT", "展开-收起 平仓卖出");
                    break;
                case 2:
                    Galaxy.doEvent("POSITION_HHT", "展开-收起 平仓买入");
                    break;
                default:
                    break;
            }
        }

	}

	public boolean isExceedMaxRange(String tradeRange) {
		if (goodsDetail != null) {
			// The range is too large only when the parsed request exceeds the ware's maximum, with
			// 80 passed as the fallback maximum. Without goods detail it is never too large.
			if (Tools.parseInt(goodsDetail.getMaxTradeRange(), 80) < Tools.parseInt(tradeRange, 0)) {
				return true;
			}
		}

		return false;
	}

	public void onQuickClose() {
        if(holdPosition != null){
            quickClose();
        }
	}

	public void openHoldingDetail() {
        if(holdPosition != null){
            Galaxy.doEvent("POSITION_HHT", "持仓明细");

            Bundle bundle = new Bundle();
            // Passes the ware id and direction under the keys the holding-detail page is opened
            // with through the UI bus.
            bundle.putString("wareId", new StringBuilder(this.holdPosition.getWareId())
                    .toString());
            bundle.putInt("OpenDirector", this.holdPosition.getOpenDirector());

            ServiceHub.getUIBusService().openUri("ntesfa://tradehhtholding", bundle);
        }
	}

	public TradeResultCallback getPanel() {
		return panel;
	}

	/**
	 * The fee is charge rate × price × hand weight × quantity. For example, 0.0008 × 5000 = 4, × 1
	 * = 4, × 2 lots = 8. With no goods detail the fee is 0.
	 */
	public double calcFee(String price, String quantity) {
		if (goodsDetail == null) {
			return 0;
		}
		int realQuantity = Tools.parseInt(quantity, 0);
		double realPrice = Tools.parseDouble(price, 0.01);
		// The rate and hand weight are fetched from the shared map again by ware id, with
		// fallbacks passed for unparsable values.
		double handWeight = Tools.parseDouble(
				HHTGoodsDetailsMap.getInstance()
						.get(goodsDetail.getWareId()).getHandWeight(), 0.1);

		return Arith.mul(
				Arith.mul(
						Arith.mul(
								Tools.parseDouble(HHTGoodsDetailsMap
										.getInstance()
										.get(goodsDetail.getWareId())
										.getChargeRate(), 0.0008), realPrice),
								handWeight), realQuantity);
	}

	private HHTPlaceOrderParam buildOrderParam(String quantity, boolean withRange, String tradeRange) {
		HHTPlaceOrderParam orderParam = null;

		// Returns null after a toast when the quantity is empty or exactly "0", and
		// showConfirmDialog then shows nothing.
		if (!TextUtils.isEmpty(quantity) && !"0".equals(quantity)) {
			orderParam = new HHTPlaceOrderParam();
			orderParam.partnerId = partnerId;
			orderParam.wareId = this.holdPosition.getWareId();// 商品id;
			orderParam.num = quantity;
			orderParam.clientSerialNo = Tools
					.getClientSerialNo(ServiceHub.getTradePartnerService()
							.getCurrentFirmId());
			// The displayed side is the opposite of the open direction: a position with direction
			// 1 is closed by selling, and any other direction by buying.
			if (this.holdPosition.getOpenDirector() == 1) {
				orderParam.buyOrSale = "S";
			} else {
				orderParam.buyOrSale = "B";
			}
			orderParam.price = Arith
					.getFormatDoubleString0(this.holdPosition.getClosePrice());
			orderParam.exchType = "OT12";
			// Without range the trade range is sent as 0; with range, an unparsable string is
			// passed to the parser with 0 as its fallback.
			if (withRange) {
				orderParam.tradeRange = Tools.parseInt(tradeRange, 0);
			} else {
				orderParam.tradeRange = 0;
			}
		} else {
			try {
				if ("0".equals(quantity)) {
					dialogUtils
							.showCustomToast(R.drawable.toast_alert_icon_trade,
									R.string.trade_input_amount_zero);
				} else {
					dialogUtils.showCustomToast(
							R.drawable.toast_alert_icon_trade,
							R.string.trade_input_amount_empty);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return orderParam;
	}

	private void expandPosition() {

        if(holdPosition != null){
            switch (holdPosition.getOpenDirector()){
                case 1:
                    Galaxy.doEvent("POSITION_HHT", "展开-收起 平仓卖出");
                    break;
                case 2:
                    Galaxy.doEvent("POSITION_HHT", "展开-收起 平仓买入");
                    break;
                default:
                    break;
            }
        }
		// Reports the position, its detail and the quantity used to prefill the close amount.
		view.onPositionDetailLoaded(this.holdPosition, this.goodsDetail, getTradeQuantity());
	}

	private int getTradeQuantity() {
		int tradeQuantity = 0;
		// A cached zero is refilled from the position only when goods detail exists; otherwise 0
		// is returned and the cache stays zero.
		if (quantity != 0) {
			tradeQuantity = quantity;
		} else if(goodsDetail != null){
			quantity = this.holdPosition.getQuantity();
			tradeQuantity = quantity;
		}
		return tradeQuantity;
	}

	private void quickClose() {
        if(holdPosition != null){
            switch (holdPosition.getOpenDirector()){
                case 1:
                    Galaxy.doEvent("POSITION_HHT", "快速平仓卖出");
                    break;
                case 2:
                    Galaxy.doEvent("POSITION_HHT", "快速平仓买入");
                    break;
                default:
                    break;
            }
        }
		// The quick path always uses range mode with the ware's default trade range. A null range
		// only occurs without goods detail, and then showConfirmDialog returns early.
		showConfirmDialog("" + getTradeQuantity(), true,
				goodsDetail != null ? goodsDetail.getTradeRange() : null);
	}

	private void recalcProfit() {
		HHTGoodsDetail wareDetail = HHTGoodsDetailsMap.getInstance().get(this.holdPosition.getWareId());
		// Profit is left unchanged when the ware has no detail in the shared map.
		if (wareDetail == null) {
			return;
		}
		double handWeight = Tools.parseDouble(wareDetail.getHandWeight(), 0.1);

		// Direction 1 gains when the close price rises. For example, avg 100, close 110, 3 lots
		// and hand weight 0.1 give pl = 0.1 × 10 × 3 = 3 and plRate = 10/100 × 100 = 10. Direction
		// 2 uses avg − close instead. Other directions keep their old values.
		switch (this.holdPosition.getOpenDirector()) {
			case 1:
				this.holdPosition.setPl(
						handWeight
								* ((this.holdPosition.getClosePrice()
								- this.holdPosition.getAvgHoldPrice()) * this.holdPosition
								.getQuantity()));

				this.holdPosition
						.setPlRate((this.holdPosition.getClosePrice() - this.holdPosition.getAvgHoldPrice())
								/ this.holdPosition.getAvgHoldPrice() * 100);
				break;
			case 2:
				this.holdPosition.setPl(
						handWeight
								* ((this.holdPosition.getAvgHoldPrice()
								- this.holdPosition.getClosePrice()) * this.holdPosition
								.getQuantity()));

				this.holdPosition.setPlRate((this.holdPosition.getAvgHoldPrice() - this.holdPosition
						.getClosePrice()) / this.holdPosition.getAvgHoldPrice() * 100);
				break;
		}
	}

	/**
	 * 显示二次确认弹出框
	 */
	private void showConfirmDialog(String quantity, boolean withRange, String tradeRange) {

        // Any second request while a confirm dialog exists is dropped rather than queued.
        if (holdPosition != null && goodsDetail != null) {
            if (this.confirmDialog != null) {
                return;
            }

            final HHTPlaceOrderParam orderParam = buildOrderParam(quantity, withRange, tradeRange);
            if (orderParam != null) {
                // The quantity string has already passed the empty and "0" checks, but parsing
                // still throws NumberFormatException if it is not numeric.
                double realQuantity = Double.valueOf(orderParam.num);
                confirmDialog = new TradePositionHHTDialog(
                        context)
                        .bindPositionWithRange(
                                orderParam.buyOrSale,
                                this.holdPosition.getWareName(),
                                this.holdPosition.getWareId(),
                                orderParam.price,
                                withRange,
                                (int)realQuantity,
                                Arith.getFormatDoubleString(calcFee(
                                        orderParam.price, orderParam.num)),
                                "" + orderParam.tradeRange,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog is dismissed before the order is sent, so its
                                        // dismiss listener clears confirmDialog and a new close
                                        // can be started while the order is pending.
                                        dismissConfirmDialog();
                                        placeOrder(orderParam);
                                    }
                                }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissConfirmDialog();
                                Galaxy.doEvent("POSITION_CONFIRM_HHT", "取消");
                            }
                        }).prepare();

                confirmDialog
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface arg0) {
                                // Clearing the reference here, on every dismissal, is what reopens
                                // showConfirmDialog after a cancel, a confirm or an outside
                                // dismissal.
                                confirmDialog = null;
                            }
                        });


                Window dialogWindow = confirmDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setWindowAnimations(R.style.flyin);

                confirmDialog.show();
            }
        }
	}

	private Dialog showErrorDialog(String retDesc) {
		// The reference is kept so dismissErrorDialog and dismissAllDialogs can close it later.
		errorDialog = this.dialogUtils.showErrorDialog(retDesc);
		return errorDialog;
	}

	private void dismissConfirmDialog() {
		if (this.confirmDialog != null && confirmDialog.isShowing()) {
			confirmDialog.dismiss();
		}
	}

	private void dismissErrorDialog() {
		if (this.errorDialog != null && errorDialog.isShowing()) {
			this.errorDialog.dismiss();
		}
	}

	private Dialog showLoadingDialog() {
		return this.dialogUtils.showLoadingDialog(AppContextHolder
				.getInstance().getContext().getResources()
				.getString(R.string.trade_commen_loading), false);
	}

	private void dismissLoadingDialog() {
		this.dialogUtils.dismissLoadingDialog();
	}

	private void dismissAllDialogs() {
		// Dismissals run in order: error, then confirm, then loading. An exception stops the
		// remaining ones, but it is printed rather than passed to callers such as setHoldPosition.
		try {
			dismissErrorDialog();
			dismissConfirmDialog();
			dismissLoadingDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
