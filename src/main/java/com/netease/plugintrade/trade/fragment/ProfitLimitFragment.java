/*
 * Drives a screen for setting stop-loss and take-profit orders on the current partner's held
 * products, and for listing, inspecting and cancelling those orders. Service calls (all-positions
 * query, single-product position query, limit-order history, detail, place and cancel) reply
 * through callbacks that post numbered messages to mLocalHandler, and the handler's cases update
 * views and the shared state fields. mCurrentPosition and mCurrentHoldPosition together feed the
 * info grid, the allowed price ranges and the submit checks; mCurrentPositionType gates
 * submitting. Setup runs once through lazyLoad in a fixed order: views are bound, then listeners
 * are attached, then init builds the adapter and fires the first queries, and last initData reads
 * the held positions from the arguments. Submitting passes isInputValidate and checkInputRange,
 * then a confirm dialog, then placeLimitOrder, whose success reloads the order list.
 */
package com.netease.plugintrade.trade.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.base.PluginLazyLoadBaseFragment;
import com.netease.plugintrade.model.ManagementAllPosition;
import com.netease.plugintrade.model.TradeQueryDayDelayPosition;
import com.netease.plugintrade.model.TradeQueryDetailLimit;
import com.netease.plugintrade.model.TradeQueryHistoryLimit;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.model.TradeQueryPosition;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.CancelLimitOrderParam;
import com.netease.plugintrade.service.param.PlaceLimitOrderParam;
import com.netease.plugintrade.service.param.QueryDetailForLimitOrderParam;
import com.netease.plugintrade.service.param.QueryHistoryForLimitOrderParam;
import com.netease.plugintrade.service.param.QueryPositionParam;
import com.netease.plugintrade.service.param.TradeQueryParam;
import com.netease.plugintrade.service.response.NPMQueryDetailLimitResponse;
import com.netease.plugintrade.service.response.NPMQueryHistoryLimitResponse;
import com.netease.plugintrade.service.response.NPMQueryPositionResponse;
import com.netease.plugintrade.service.response.NPMTradeQueryResponse;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.trade.adapter.ProfitLimitAdapter;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.netease.plugintrade.trade.framework.FrameworkHelper;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.position.adapter.GoodsAdapter;
import com.netease.plugintrade.trade.view.MyBuySaleView;
import com.netease.plugintrade.trade.view.TradeOrderInputView;
import com.netease.plugintrade.util.DefaultProductManager;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily loaded fragment that is also the click listener for the amount shortcuts, the product
 * chooser row and the confirm button, all dispatched by view id in onClick.
 */
public class ProfitLimitFragment extends PluginLazyLoadBaseFragment implements View.OnClickListener {
    /**
     * Callback the list adapter uses for a row action; only the first character of type is used,
     * 'A' for cancel and 'B' to 'D' for a detail query.
     */
    public interface LimitActionListener {
        void onClick(String wareId, String serialNo, String type);
    }

    private static final String TAG = ProfitLimitFragment.class.getSimpleName();
    /**
     * Message codes for mLocalHandler; each service call has a success and a fail code, and the
     * handler groups the four query fail codes into one branch.
     */
    private static final int MSG_QUERY_ALL_PRODUCT_SUCCESS = 1;
    private static final int MSG_QUERY_ALL_PRODUCT_FAIL = 2;
    private static final int MSG_QUERY_POSITION_SUCCESS = 3;
    private static final int MSG_QUERY_POSITION_FAIL = 4;
    private static final int MSG_QUERY_LIMIT_SUCCESS = 5;
    private static final int MSG_QUERY_LIMIT_FAIL = 6;
    private static final int MSG_PLACE_LIMIT_ORDER_SUCCESS = 7;
    private static final int MSG_PLACE_LIMIT_ORDER_FAIL = 8;
    private static final int MSG_CANCEL_LIMIT_ORDER_SUCCESS = 9;
    private static final int MSG_CANCEL_LIMIT_ORDER_FAIL = 10;
    private static final int MSG_QUERY_DETAIL_LIMIT_SUCCESS = 11;
    private static final int MSG_QUERY_DETAIL_LIMIT_FAIL = 12;

    /**
     * Values for mCurrentPositionType: no holding, a buy holding, or a sell holding of the chosen
     * product.
     */
    private static final int NO_POSITION = 100;
    private static final int BUY_POSITION = 101;
    private static final int SALE_POSITION = 102;

    /**
     * These equal the character codes of 'B', 'A', 'C' and 'D' (66, 65, 67, 68), so the first
     * character of a row's type, put into msg.arg1 by refreshLimitDetail, can be matched against
     * them directly.
     */
    public static final int STATUS_ABANDON = 66;
    public static final int STATUS_PRETOUCH = 65;
    public static final int STATUS_TOUCHED = 67;
    public static final int STATUS_CANCELED = 68;

    private RefreshView refreshView;
    private ListView mListView;
    private TradeService2 mTradeService;
    private ProfitLimitAdapter mAdapter;
    private Dialog mDialog;

    private MyBuySaleView sliderView;
    private View rootView;
    private TextView tvChooseGoods;
    private ImageView ivChooseGoods;

    private TextView tvInfoLeftUp;
    private TextView tvInfoLeftUpText;
    private TextView tvInfoLeftDown;
    private TextView tvInfoLeftDownText;
    private TextView tvInfoMiddleUp;
    private TextView tvInfoMiddleUpText;
    private TextView tvInfoMiddleDown;
    private TextView tvInfoMiddleDownText;
    private TextView tvInfoRightUp;
    private TextView tvInfoRightUpText;
    private TextView tvInfoRightDown;
    private TextView tvInfoRightDownText;

    private CheckBox cbStopLoss;
    private CheckBox cbStopProfit;
    private TradeOrderInputView inputProfitPrice;
    private TradeOrderInputView inputLossesPrice;
    private TradeOrderInputView inputAmount;
    private TextView halfAmount;
    private TextView allAmount;
    private Button btnCommit;
    private EmptyView emptyView;
    private Animation animRotateDown;
    private Animation animRotateUp;
    private LimitActionListener mLocalListener;
    private View line2;
    private View line4;
    private RelativeLayout layoutChooseGoods;
    private RelativeLayout layoutInfoLeft;
    private RelativeLayout layoutInfoMiddle;
    private RelativeLayout layoutInfoRight;
    private LinearLayout layoutStopLossLayout;
    private LinearLayout layoutStopProfitLayout;
    private TextView oneThirdAmount;
    private double mSavePrice;

    /**
     * Rows shown by mAdapter; this list is passed to the adapter in init and then refilled in
     * place by handleQuaryLimitSuccess, never reassigned.
     */
    private ArrayList<TradeQueryHistoryLimit> mAllLimits = new ArrayList<>();
    /**
     * Set only by handleQuaryOneProductSuccess; NO_POSITION blocks submitting in onClick and
     * isInputValidate.
     */
    private int mCurrentPositionType = NO_POSITION;
    /**
     * Chooser list built from the all-positions query; created in init and cleared and refilled by
     * handleQuaryAllProductSuccess.
     */
    private List<ManagementAllPosition> mAllPositions;
    /**
     * Latest single-product position from refreshOneProduct; null until the first successful
     * reply, and the amount shortcut buttons do nothing while it is null.
     */
    private TradeQueryPosition mCurrentPosition;
    /**
     * Read once when the fragment is constructed; every request in this class sends this partner
     * id.
     */
    private String mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    /**
     * Held positions deserialized from the "positions" argument in initData; indexed with the same
     * position as the chooser list.
     */
    private List<TradeQueryHold> mHoldPositions;
    /**
     * Entry of mHoldPositions at mCurrentIndex; supplies the latest price and the save price shown
     * for a holding.
     */
    private TradeQueryHold mCurrentHoldPosition;
    /**
     * Index picked in the chooser dialog; starts at 0, so initData takes the first held position.
     */
    private int mCurrentIndex=0;

    /**
     * Every service callback ends here, and the handler is bound to the looper of the thread that
     * builds the fragment. A message that arrives after the fragment has left its activity is
     * dropped before any view is touched, and the loading dialog is dismissed for each message,
     * whatever its kind.
     */
    @SuppressLint("HandlerLeak")
    private Handler mLocalHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null || !isAdded()) return;
            dismissLoadingDialog();
            switch (msg.what) {
                case MSG_QUERY_ALL_PRODUCT_SUCCESS:
                    handleQuaryAllProductSuccess((List<Object>) msg.obj);
                    break;
                case MSG_QUERY_LIMIT_SUCCESS:
                    handleQuaryLimitSuccess((List<TradeQueryHistoryLimit>) msg.obj);
                    break;
                case MSG_QUERY_ALL_PRODUCT_FAIL:
                case MSG_QUERY_POSITION_FAIL:
                case MSG_QUERY_LIMIT_FAIL:
                case MSG_QUERY_DETAIL_LIMIT_FAIL:
                    localHandleError(msg.arg1, (String) msg.obj);
                    break;
                case MSG_QUERY_POSITION_SUCCESS:
                    handleQuaryOneProductSuccess();
                    break;
                case MSG_PLACE_LIMIT_ORDER_SUCCESS:
                    handlePlaceLimitOrderSuccess();
                    break;
                case MSG_PLACE_LIMIT_ORDER_FAIL:
                    showCustomToast(R.drawable.toast_fail_icon_trade, (String) msg.obj);
                    break;
                case MSG_CANCEL_LIMIT_ORDER_SUCCESS:
                    handleCancelLimitOrderSuccess();
                    break;
                case MSG_CANCEL_LIMIT_ORDER_FAIL:
                    handleCancelLimitOrderFail((String) msg.obj);
                    break;
                case MSG_QUERY_DETAIL_LIMIT_SUCCESS:
                    handleQueryLimitDetailSuccess((TradeQueryDetailLimit) msg.obj, msg.arg1);
                    break;
            }
        }
    };

    /**
     * Shows the failure text and still reloads the order list, like the two success handlers
     * below.
     */
    private void handleCancelLimitOrderFail(String obj) {
        //调用 撤销 失败 后 仍然刷新 列表
        showCustomToast(R.drawable.toast_fail_icon_trade, obj);
        refreshAllLimitOrder();
    }

    private void handleCancelLimitOrderSuccess() {
        showCustomToast(R.drawable.toast_done_icon_trade, R.string.trade_cancel_limit_order_success);
        refreshAllLimitOrder();
    }

    private void handlePlaceLimitOrderSuccess() {
        showCustomToast(R.drawable.toast_done_icon_trade, R.string.trade_place_limit_order_success);
        refreshAllLimitOrder();
    }

    /**
     * 处理 获取 止盈止损列表 成功 回调消息
     *
     * @param data
     */
    private void handleQuaryLimitSuccess(List<TradeQueryHistoryLimit> data) {
        // Refilled in place rather than replaced, because the adapter was given this same list
        // object in init.
        mAllLimits.clear();
        mAllLimits.addAll(data);
        refreshView.finishRefresh();
        // The empty footer is always removed first so that repeated empty replies cannot stack a
        // second footer; it is re-added only when no orders came back.
        mListView.removeFooterView(emptyView);
        if (mAllLimits.size() == 0) {
            emptyView.getTextView().setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_empty_limit_order));
            mListView.addFooterView(emptyView);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 处理 获取 单个商品 持仓 成功 回调消息
     */
    private void handleQuaryOneProductSuccess() {
        // No position reply yet (or the reply held none): every info cell is cleared, all price
        // ranges and the amount limit get -1, and the product label falls back to the partner's
        // default product from DefaultProductManager.
        if (mCurrentPosition == null) {
            mCurrentPositionType = NO_POSITION;
            tvInfoLeftUp.setText("——");
            tvInfoLeftDown.setText("——");
            tvInfoMiddleUp.setText("——");
            tvInfoMiddleDown.setText("——");
            tvInfoRightUp.setText("——");
            tvInfoRightDown.setText("——");
            inputProfitPrice.setPriceRange(-1, -1, -1);
            inputLossesPrice.setPriceRange(-1, -1, -1);
            inputAmount.setLimitMaxAmount(-1);
            tvChooseGoods.setText(ServiceHub.getTradePartnerService().getPartnerProductName(DefaultProductManager.getInstance().getWareId2(mCurrentPartnerId), DefaultProductManager.getInstance().getPartnerWareName(mCurrentPartnerId), mCurrentPartnerId));
            return;
        }
        // The count is parsed with 0 as the fallback. With no holding the direction, count,
        // average and save price cells are cleared and the latest price is rewritten; the
        // inputs get only the current price.
        if (Tools.parseInt(mCurrentPosition.getNum(), 0) == 0) {
            mCurrentPositionType = NO_POSITION;
            tvInfoLeftUp.setText("——");
            tvInfoLeftDown.setText("——");
            tvInfoMiddleDown.setText("——");
            tvInfoRightDown.setText(mCurrentPosition.getCurrentPrice());
            tvInfoMiddleUp.setText("——");
            // With no holding, the lower and upper bounds are -1 and only the current price is
            // passed, so the inputs get no usable range.
            inputProfitPrice.setPriceRange(-1, -1, Double.parseDouble(mCurrentPosition.getCurrentPrice()));
            inputLossesPrice.setPriceRange(-1, -1, Double.parseDouble(mCurrentPosition.getCurrentPrice()));
            inputAmount.setLimitMaxAmount(-1);

        } else {
            // Any direction other than "B" counts as a sell holding, so an unexpected code is
            // treated as SALE_POSITION.
            mCurrentPositionType = "B".equals(mCurrentPosition.getBuyOrSal()) ? BUY_POSITION : SALE_POSITION;
            tvInfoLeftUp.setText(mCurrentPositionType == BUY_POSITION ? AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_trade_buy) : AppContextHolder.getInstance().getContext().getResources().getString(R.string.trade_trade_sale));
            // Latest price and save price come from the held position from the arguments, while
            // count, average price and limits come from the queried position, so both must
            // describe the same product.
            tvInfoRightDown.setText(mCurrentHoldPosition.getNEWPRICE());
            tvInfoMiddleUp.setText(mCurrentPosition.getNum());
            tvInfoLeftDown.setText(mCurrentPosition.getPrice());
            tvInfoMiddleDown.setText(mCurrentHoldPosition.getBBPRICE());
            // Whatever the variable names say, each pair is filled lowest first: a buy takes loss
            // (limitDown, current) and profit (current, limitUp), a sell takes loss (current,
            // limitUp) and profit (limitDown, current). With limitDown 90, current 100 and limitUp
            // 110, a buy allows loss 90..100 and profit 100..110.
            double downMin=-1,downMax=-1,upMin=-1,upMax=-1,savePrice=-1;
            switch (mCurrentPositionType) {

                case BUY_POSITION:
                    downMax = Double.parseDouble(mCurrentPosition.getLimitDown());
                    downMin = Double.parseDouble(mCurrentPosition.getCurrentPrice());
                    upMin = Double.parseDouble(mCurrentPosition.getCurrentPrice());
                    upMax = Double.parseDouble(mCurrentPosition.getLimitUp());
                    savePrice = Double.parseDouble(mCurrentHoldPosition.getBBPRICE());
                    break;
                case SALE_POSITION:
                    downMax = Double.parseDouble(mCurrentPosition.getCurrentPrice());
                    downMin = Double.parseDouble(mCurrentPosition.getLimitUp());
                    upMin = Double.parseDouble(mCurrentPosition.getLimitDown());
                    upMax = Double.parseDouble(mCurrentPosition.getCurrentPrice());
                    savePrice = Double.parseDouble(mCurrentHoldPosition.getBBPRICE());
                    break;
            }
            inputLossesPrice.setPriceRange(downMax, downMin, Double.parseDouble(mCurrentPosition.getCurrentPrice()));
            inputProfitPrice.setPriceRange(upMin, upMax, Double.parseDouble(mCurrentPosition.getCurrentPrice()));
            // Caps the amount input at the executable count; Integer.parseInt throws on a
            // non-numeric or blank value here.
            inputAmount.setLimitMaxAmount(Integer.parseInt(mCurrentPosition.getMaxExecNum()));
        }

        // The chooser label is rewritten for both the empty-count and the holding case, using the
        // partner's display name for the ware.
        tvChooseGoods.setText(ServiceHub.getTradePartnerService().getPartnerProductName(mCurrentPosition.getWareId(), mCurrentPosition.getWareName(), mCurrentPartnerId));
    }

    /**
     * 处理 所有商品 持仓 成功 回调消息
     */
    private void handleQuaryAllProductSuccess(List<Object> msg) {
        // Only TradeQueryHold and TradeQueryDayDelayPosition entries become chooser rows; any
        // other object in the reply is skipped silently.
        mAllPositions.clear();
        for (Object temp : msg) {
            if (temp instanceof TradeQueryHold) {
                mAllPositions.add(new ManagementAllPosition((TradeQueryHold) temp));
            } else if (temp instanceof TradeQueryDayDelayPosition) {
                mAllPositions.add(new ManagementAllPosition((TradeQueryDayDelayPosition) temp));
            }
        }
    }

    /**
     * 本地 处理 错误 信息
     *
     * @param retCode
     * @param errorDesc
     */
    private void localHandleError(int retCode, String errorDesc) {
        getActivity();
    }

    /**
     * 显示 是否撤销 止盈或止损 提示对话框
     */
    private void showCancelLimitOrderDialog(final String wareId, final String serialNo) {
        // The positive button has no listener; only the negative button goes on to send the cancel
        // request.
        CustomAlertDialog alertDialog = new CustomAlertDialog.Builder(getActivity())
                .setMessage(AppContextHolder.getInstance().getContext().getString(R.string.trade_cancel_limit_order_info))
                .setPositiveButton(AppContextHolder.getInstance().getContext().getString(2131230873), null)
                .setNegativeButton(AppContextHolder.getInstance().getContext().getString(2131230876), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelLimitOrder(wareId, serialNo);
                    }
                })
                .create();
        Monitor.showDialog(alertDialog);
    }

    /**
     * 撤销 一个 止盈或止损 单
     */
    private void cancelLimitOrder(String wareId, String serialNo) {
        // The reply is posted as a message so the toast and list reload run in mLocalHandler.
        String partnerId = mCurrentPartnerId;
        mTradeService.cancelLimitOrder(new CancelLimitOrderParam(partnerId, wareId, serialNo), new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                if (response.isSuccess()) {
                    mLocalHandler.obtainMessage(MSG_CANCEL_LIMIT_ORDER_SUCCESS).sendToTarget();
                } else {
                    // Return codes 1601 and 1602 go to localHandleError instead of the fail
                    // message, so for them no toast is shown and the list is not reloaded.
                    if(response.getRetCode()==1601||response.getRetCode()==1602){
                        localHandleError(response.getRetCode(),response.getRetDesc());
                    }else{
                        Message msg = mLocalHandler.obtainMessage(MSG_CANCEL_LIMIT_ORDER_FAIL);
                        msg.arg1 = response.getRetCode();
                        msg.obj = response.getErrorDesc();
                        msg.sendToTarget();
                    }
                }
            }
        });
    }

    /**
     * 点击 的 是 查看
     *
     * @param wareId
     * @param type
     */
    private void refreshLimitDetail(String wareId, final String type) {
        // The loading dialog shown here is dismissed by mLocalHandler when either the success or
        // the fail message arrives.
        showLoadingDialog(getActivity(), R.string.trade_refresh_limit_order_detail_ing);
        String partnerId = mCurrentPartnerId;
        mTradeService.queryDetailForLimitOrder(new QueryDetailForLimitOrderParam(partnerId, wareId, type), new NPMService.NPMHttpServiceListener<NPMQueryDetailLimitResponse>() {
            public void handleResponse(NPMQueryDetailLimitResponse response) {
                if (response.isSuccess()) {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_DETAIL_LIMIT_SUCCESS);
                    // Passes the type's first character as an int so handleQueryLimitDetailSuccess
                    // can switch on the STATUS_ codes; type "C" gives 67, which is STATUS_TOUCHED.
                    // An empty type would throw here, but mLocalListener returns early for that
                    // case before calling.
                    msg.arg1 = type.toCharArray()[0];
                    msg.obj = response.getRet();
                    msg.sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_DETAIL_LIMIT_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getErrorDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMQueryDetailLimitResponse response) {
                handleResponse(response);
            }
        });
    }

    /**
     * 处理 刷新 指定某个商品的 止盈止损记录
     *
     * @param response
     */
    private void handleQueryLimitDetailSuccess(TradeQueryDetailLimit response, int type) {
        // Each shown status fills its format string with the ware name plus id and both trigger
        // prices; a trigger price that is empty or parses to 0 shows "——" instead. STATUS_PRETOUCH
        // shows nothing.
        switch (type) {
            case STATUS_PRETOUCH:
                break;
            case STATUS_ABANDON:
                // Uses the touched-detail text for STATUS_ABANDON and adds count, contract count
                // and remark.
                showNoTitleDialog(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_detail_touched), response.getWareName() + response.getWareId(), Tools.isEmpty(response.getUpPrice()) || Double.parseDouble(response.getUpPrice()) == 0 ? "——" : response.getUpPrice(), Tools.isEmpty(response.getDownPrice()) || Double.parseDouble(response.getDownPrice()) == 0 ? "——" : response.getDownPrice(), response.getNum(), response.getContNum(), response.getRemark()));
                break;
            case STATUS_TOUCHED:
                // For a triggered order the execution time, serial number, buy or sell label and
                // order price are added; an order price of exactly "0" shows the market-price
                // label, and a fixed note on the final fill price is appended after two line
                // breaks.
                showNoTitleDialog(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_detail_buy_sale), response.getWareName() + response.getWareId(), Tools.isEmpty(response.getUpPrice()) || Double.parseDouble(response.getUpPrice()) == 0 ? "——" : response.getUpPrice(), Tools.isEmpty(response.getDownPrice()) || Double.parseDouble(response.getDownPrice()) == 0 ? "——" : response.getDownPrice(), response.getExecTime(), response.getSerialNo(), "B".equals(response.getBuyOrSal()) ? AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_buy) : AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_sale), response.getPrice().equals("0") ? "市价" : response.getPrice(), response.getNum(), response.getContNum()) + '\n' + '\n' + "提示：最终成交价是 以（止损价or止盈价）触发后的成交价（市价）为准；");
                break;
            case STATUS_CANCELED:
                // Cancelled orders add the count, contract count and the cancel time.
                showNoTitleDialog(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_detail_canceled), response.getWareName() + response.getWareId(), Tools.isEmpty(response.getUpPrice()) || Double.parseDouble(response.getUpPrice()) == 0 ? "——" : response.getUpPrice(), Tools.isEmpty(response.getDownPrice()) || Double.parseDouble(response.getDownPrice()) == 0 ? "——" : response.getDownPrice(), response.getNum(), response.getContNum(), response.getCancelTime()));
                break;
        }
    }

    /**
     * 显示 选择 商品 列表
     */
    private void showChooseGoodsDialog(final List<ManagementAllPosition> data) {
        // Guards against opening a second chooser while one is showing, and against a missing
        // list.
        if (mDialog != null && mDialog.isShowing()) return;
        if (data == null) return;
        // The arrow turns up when the list opens and turns back down on a pick or on cancel;
        // setFillAfter in init keeps each end state.
        ivChooseGoods.startAnimation(animRotateUp);
        View contentView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.dialog_listview_trade, null);
        ListView lvGoods = (ListView) contentView.findViewById(R.id.lv_goods);
        lvGoods.setAdapter(new GoodsAdapter(getActivity(), data));
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Monitor.dismissDialog(mDialog);
                // The dialog row index also selects the held position, which relies on
                // mHoldPositions being in the same order as the chooser list and at least as long.
                mCurrentIndex=position;
                mCurrentHoldPosition=mHoldPositions.get(mCurrentIndex);
                Log.d("xxxxxx","="+mCurrentIndex);
                ManagementAllPosition temp = data.get(position);
                tvChooseGoods.setText(ServiceHub.getTradePartnerService().getPartnerProductName(temp.getWareId(), temp.getWareIdDesc(), mCurrentPartnerId));
                // The position query is asynchronous, so the direct call after it redraws from the
                // previous mCurrentPosition, and the grid is drawn again when
                // MSG_QUERY_POSITION_SUCCESS arrives.
                refreshOneProduct(temp.getWareId());
                handleQuaryOneProductSuccess();
                // Inputs are emptied so prices typed for the previous product are not submitted
                // for the new one.
                inputProfitPrice.setText("");
                inputLossesPrice.setText("");
                inputAmount.setText("");
                ivChooseGoods.startAnimation(animRotateDown);
            }
        });
        mDialog = new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.trade_choose_goods)
                .setView(contentView)
                .create();
        // The layout is also set with setContentView, which puts the same list view in place as
        // the dialog body.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        // Cancelling by touching outside the dialog has to rotate the arrow back too, since no row
        // click happens then.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ivChooseGoods.startAnimation(animRotateDown);
            }
        });
        mDialog.setContentView(contentView);
        Monitor.showDialog(mDialog);
    }

    /**
     * 显示 提示 用户 止盈止损功能 的 对话框
     */
    private void showFirstClickLimitDialog() {
        // Shown until the user presses either button; both buttons set the same preference flag.
        if (TradePreference.getInstance().isLimitDialog()) {
            return;
        }
        CustomAlertDialog dialog = new CustomAlertDialog.Builder(getActivity())
                .setMessage(R.string.trade_first_click_limit_order)
                .setPositiveButton(AppContextHolder.getInstance().getContext().getString(R.string.trade_i_know), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TradePreference.getInstance().setLimitDialog();
                    }
                })
                .setNegativeButton(AppContextHolder.getInstance().getContext().getString(R.string.trade_have_a_look), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The second button also opens the help page through the UI bus, passing a
                        // bundle with an empty title and contents and sharing turned off.
                        TradePreference.getInstance().setLimitDialog();
                        String rurl = "http://help.example/help/wapdetail/operation?expandedItem=profit_loss";
                        Bundle bundle = new Bundle();
                        bundle.putString("WebViewLoadUrl", rurl);
                        bundle.putString("news_contents", "");
                        bundle.putString("news_title", "");
                        bundle.putBoolean("news_share", false);
                        bundle.putString("news_share_title", "");
                        ServiceHub.getUIBusService().openUri(rurl, bundle);
                    }
                })
                .create();
        // Not cancelable, so the dialog can only be left through one of its buttons, and the flag
        // is always set when it closes.
        dialog.setCancelable(false);
        Monitor.showDialog(dialog);
    }

    /**
     * 处理 点击提交 后
     */
    private boolean isInputValidate() {
        // Each check that fails returns false; only the amount check at the end returns true.
        if (mCurrentPositionType == NO_POSITION) {
            return false;
        }
        // Rejects the input when neither box is checked, or when every checked box has an empty
        // price, for example stop-loss checked with an empty loss price and stop-profit unchecked.
        if (!cbStopLoss.isChecked() && !cbStopProfit.isChecked() || (Tools.isEmpty(inputProfitPrice.getText()) && Tools.isEmpty(inputLossesPrice.getText()) && cbStopLoss.isChecked() && cbStopProfit.isChecked()) || (Tools.isEmpty(inputProfitPrice.getText()) && !cbStopLoss.isChecked() && cbStopProfit.isChecked()) || (Tools.isEmpty(inputLossesPrice.getText()) && cbStopLoss.isChecked() && !cbStopProfit.isChecked())) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return false;
        }
        // An empty amount or one equal to 0 is refused; the key listener already limits the field
        // to digits.
        if (Tools.isEmpty(inputAmount.getText()) || (Tools.isNotEmpty(inputAmount.getText()) && Integer.parseInt(inputAmount.getText()) == 0)) {
            showNoTitleDialog(R.string.trade_please_input_limit_amount);
            return false;
        }
        // checkInputRange shows its own dialog for price errors, so nothing more is shown here.
        if (!checkInputRange()) return false;
        try {
            // An amount above the executable count gets a buy or a sell message; a count that
            // cannot be parsed makes the method return false with no dialog.
            if (Integer.parseInt(inputAmount.getText()) > Integer.parseInt(mCurrentPosition.getMaxExecNum())) {
                switch (mCurrentPositionType) {
                    case BUY_POSITION:
                        showNoTitleDialog(R.string.trade_buy_amount_out_position_amount);
                        return false;
                    case SALE_POSITION:
                        showNoTitleDialog(R.string.trade_sale_amount_out_position_amount);
                        return false;
                }
            } else {
                return true;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return false;
    }

    /**
     * 检测 输入的价格 是否 在合法的 范围 内
     */
    private boolean checkInputRange() {
        // The -1 starting values mark a price that is unchecked or empty, and the range rules
        // below skip those.
        double price, lossPrice = -1, profitPrice = -1, up = -1, down = -1;
        boolean flag1 = true, flag2 = true;
        String messLoss = null, messProfit = null, mess = null;
        try {
            price = Double.parseDouble(mCurrentPosition.getCurrentPrice());
            up = Double.parseDouble(mCurrentPosition.getLimitUp());
            down = Double.parseDouble(mCurrentPosition.getLimitDown());
            // A current price outside the day's limits fails the check without any message.
            if (price < down || price > up) {
                return false;
            }
            if (cbStopProfit.isChecked() && Tools.isNotEmpty(inputProfitPrice.getText())) {
                profitPrice = Double.parseDouble(inputProfitPrice.getText());
            }
            if (cbStopLoss.isChecked() && Tools.isNotEmpty(inputLossesPrice.getText())) {
                lossPrice = Double.parseDouble(inputLossesPrice.getText());
            }
            // Catches a checked price that is zero or negative; for example stop-profit alone with
            // a profit price of 0 returns false with no dialog.
            if (profitPrice <= 0 && lossPrice <= 0 && cbStopLoss.isChecked() && cbStopProfit.isChecked()) {
                return false;
            }
            if (profitPrice <= 0 && !cbStopLoss.isChecked() && cbStopProfit.isChecked()) {
                return false;
            }
            if (lossPrice <= 0 && cbStopLoss.isChecked() && !cbStopProfit.isChecked()) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        // Arith.sub is used for the differences rather than plain subtraction of doubles. When
        // both prices fail, the loss and profit messages are joined with a full-width comma; when
        // only one fails, mess holds that one.
        switch (mCurrentPositionType) {
            case BUY_POSITION://买
                if (cbStopLoss.isChecked()) {
                    // Buy loss must be at or above limitDown and strictly below the current price:
                    // with down 90 and price 100, 89 and 100 both fail and 95 passes.
                    if (lossPrice > 0 && Arith.sub(lossPrice, down) < 0) {
                        flag1 = false;
                        messLoss = String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg1_buy), String.valueOf(down));
                        mess = messLoss;
                    }
                    // If the loss price fails both rules, this later message replaces the one
                    // above.
                    if (lossPrice > 0 && Arith.sub(lossPrice, price) >= 0) {
                        flag1 = false;
                        messLoss = AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg2_buy);
                        mess = messLoss;
                    }
                }
                if (cbStopProfit.isChecked()) {
                    // Buy profit must be strictly above the current price and at or below limitUp:
                    // with price 100 and up 110, 100 and 111 fail and 105 passes.
                    if (profitPrice > 0 && Arith.sub(profitPrice, price) <= 0) {
                        flag2 = false;
                        messProfit = AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg3_buy);
                        mess = messProfit;
                    }
                    // If both profit rules fail, the limit-up message wins because it is set last.
                    if (profitPrice > 0 && Arith.sub(profitPrice, up) > 0) {
                        flag2 = false;
                        messProfit = String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg4_buy), String.valueOf(up));
                        mess = messProfit;
                    }
                }
                // With flag1 and flag2 both false, messLoss and messProfit are both set, so the
                // joined text has no null part.
                if (!flag1 && !flag2) {
                    mess = messLoss + "，" + messProfit;
                }
                if (Tools.isNotEmpty(mess)) {
                    showNoTitleDialog(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg_buy) + mess);
                    return false;
                }
                break;
            case SALE_POSITION:
                if (cbStopLoss.isChecked()) {
                    // Sell checks use >= 0 rather than > 0, so an unset -1 is skipped but an
                    // entered 0 is still checked. Sell loss must be strictly above the current
                    // price and at or below limitUp: with price 100 and up 110, 100 and 111 fail.
                    if (lossPrice >= 0 && Arith.sub(lossPrice, up) > 0) {
                        flag1 = false;
                        messLoss = String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg1_sale), String.valueOf(up));
                        mess = messLoss;
                    }
                    if (lossPrice >= 0 && Arith.sub(lossPrice, price) <= 0) {
                        flag1 = false;
                        messLoss = AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg2_sale);
                        mess = messLoss;
                    }

                }
                if (cbStopProfit.isChecked()) {
                    // Sell profit must be strictly below the current price and at or above
                    // limitDown: with price 100 and down 90, 100 and 89 fail and 95 passes.
                    if (profitPrice >= 0 && Arith.sub(profitPrice, price) >= 0) {
                        flag2 = false;
                        messProfit = AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg3_sale);
                        mess = messProfit;
                    }
                    if (profitPrice >= 0 && Arith.sub(profitPrice, down) < 0) {
                        flag2 = false;
                        messProfit = String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg4_sale), String.valueOf(down));
                        mess = messProfit;
                    }
                }
                // The sell message ends with a full stop, unlike the buy message.
                if (!flag2 && !flag1) {
                    mess = messLoss + "，" + messProfit;
                }
                if (Tools.isNotEmpty(mess)) {
                    showNoTitleDialog(AppContextHolder.getInstance().getContext().getString(R.string.trade_limit_price_invalidate_msg_sale) + mess + "。");
                    return false;
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 显示 不带有标题的 对话框
     *
     * @param mess
     */
    private void showNoTitleDialog(String mess) {
        // Both overloads end here; the single button has no listener.
        Monitor.showDialog(new CustomAlertDialog.Builder(getActivity())
                .setMessage(mess)
                .setPositiveButton(AppContextHolder.getInstance().getContext().getResources().getString(2131230876), null)
                .create());
    }

    /**
     * 显示 不带有标题的 对话框
     *
     * @param stringId
     */
    private void showNoTitleDialog(int stringId) {
        // Looks the text up from the shared app context's resources instead of the fragment's.
        String mess = AppContextHolder.getInstance().getContext().getResources().getString(stringId);
        showNoTitleDialog(mess);
    }

    /**
     * 显示 确认 止盈或止损 对话框
     */
    private void showPlaceLimitOrderDialog() {
        // Builds the confirmation text from the same inputs that placeLimitOrder will read when
        // the user confirms.
        String wareName = mCurrentPosition.getWareName(), wareId = mCurrentPosition.getWareId(), profitPrice, lossPrice, amount;
        // In the confirm text an unchecked or empty price appears as "——", while placeLimitOrder
        // sends "0" for the same case.
        profitPrice = lossPrice = "——";
        String realContText = "";
        if (!cbStopLoss.isChecked() && !cbStopProfit.isChecked()) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return;
        }
        profitPrice = cbStopProfit.isChecked() && Tools.isNotEmpty(inputProfitPrice.getText()) ? inputProfitPrice.getText() : profitPrice;
        lossPrice = cbStopLoss.isChecked() && Tools.isNotEmpty(inputLossesPrice.getText()) ? inputLossesPrice.getText() : lossPrice;
        // An empty amount appears as an empty string; isInputValidate has normally already
        // rejected it.
        amount = Tools.isNotEmpty(inputAmount.getText()) ? inputAmount.getText() : realContText;
        Monitor.showDialog(new CustomAlertDialog.Builder(getActivity())
                .setTitle(R.string.trade_is_commit_confirm)
                .setMessage(String.format(AppContextHolder.getInstance().getContext().getString(R.string.trade_place_limit_order_info), wareName + wareId, lossPrice, profitPrice, amount))
                .setPositiveButton(AppContextHolder.getInstance().getContext().getString(2131230873), null)
                .setNegativeButton(AppContextHolder.getInstance().getContext().getString(2131230876), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        placeLimitOrder();
                    }
                })
                .create());
    }

    /**
     * 提交 一条 止盈或止损 单
     */
    private void placeLimitOrder() {
        // Reads the inputs again at confirm time and takes the ware id from mCurrentPosition,
        // which may have been replaced by a newer query reply since the dialog opened.
        String partnerId = mCurrentPartnerId, wareId = mCurrentPosition.getWareId(), profitPrice, lossPrice, amount;
        // An unchecked or empty price is sent as "0"; for example only stop-loss at 95 with amount
        // 3 sends profit "0", loss "95", amount "3".
        profitPrice = lossPrice = "0";
        String realContText = "";
        if (!cbStopLoss.isChecked() && !cbStopProfit.isChecked()) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return;
        }
        profitPrice = cbStopProfit.isChecked() && Tools.isNotEmpty(inputProfitPrice.getText()) ? inputProfitPrice.getText() : profitPrice;
        lossPrice = cbStopLoss.isChecked() && Tools.isNotEmpty(inputLossesPrice.getText()) ? inputLossesPrice.getText() : lossPrice;
        amount = Tools.isNotEmpty(inputAmount.getText()) ? inputAmount.getText() : realContText;
        mTradeService.placeLimitOrder(new PlaceLimitOrderParam(partnerId, wareId, profitPrice, lossPrice, amount), new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                if (response.isSuccess()) {
                    mLocalHandler.obtainMessage(MSG_PLACE_LIMIT_ORDER_SUCCESS).sendToTarget();
                } else {
                    // Codes 1601 and 1602 go to localHandleError instead of the fail message, so
                    // no fail toast is shown for them.
                    if(response.getRetCode()==1601||response.getRetCode()==1602){
                        localHandleError(response.getRetCode(),response.getRetDesc());
                    }else{
                        Message msg = mLocalHandler.obtainMessage(MSG_PLACE_LIMIT_ORDER_FAIL);
                        msg.arg1 = response.getRetCode();
                        msg.obj = response.getErrorDesc();
                        msg.sendToTarget();
                    }
                }
            }
        });
    }

    /**
     * 为 某个商品 刷新 持仓 状态
     *
     * @param wareId
     */
    private void refreshOneProduct(String wareId) {
        // Shared by the chooser, pull to refresh and the first load. The reply is stored in
        // mCurrentPosition inside the callback, before the message is posted, and the handler then
        // redraws from that field.
        String partnerId = mCurrentPartnerId;
        mTradeService.queryPosition(new QueryPositionParam(partnerId, wareId), new NPMService.NPMHttpServiceListener<NPMQueryPositionResponse>() {
            public void handleResponse(NPMQueryPositionResponse response) {
                refreshView.finishRefresh();
                if (response.isSuccess()) {
                    // A successful reply with no position data stores null, and the handler's null
                    // branch then resets the grid.
                    mCurrentPosition = response.getRet();
                    mLocalHandler.obtainMessage(MSG_QUERY_POSITION_SUCCESS).sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_POSITION_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRetDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMQueryPositionResponse response) {
                handleResponse(response);
            }
        });
    }

    /**
     * 刷新 最新 使用 止盈止损 的 商品 状态
     */
    private void refreshLastPosition() {
        // Sends an empty ware id; the reply is handled like any other single-product query.
        refreshOneProduct("");
    }

    /**
     * 刷新 所有商品 持仓 状态
     */
    private void refreshAllPositions() {
        // Asks for the all-positions list with the fixed query type "TQ05".
        TradeQueryParam param = new TradeQueryParam();
        param.partnerId = mCurrentPartnerId;
        param.queryType = "TQ05";
        mTradeService.queryTradeInfo(param, new NPMService.NPMHttpServiceListener<NPMTradeQueryResponse>() {
            public void handleResponse(NPMTradeQueryResponse response) {
                // This callback checks attachment itself before posting, as well as the handler
                // check.
                if (getActivity() == null || !isAdded()) return;
                if (response.isSuccess()) {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_ALL_PRODUCT_SUCCESS);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRet();
                    msg.sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_ALL_PRODUCT_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRetDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMTradeQueryResponse response) {
                handleResponse(response);
            }
        });
    }

    /**
     * 刷新 所有 设置 止盈止损 的 条目
     */
    private void refreshAllLimitOrder() {
        // Called after the first load, pull to refresh, and each place or cancel result, so the
        // list shows the latest orders after every change.
        String partnerId = mCurrentPartnerId;
        mTradeService.queryHistoryForLimitOrder(new QueryHistoryForLimitOrderParam(partnerId), new NPMService.NPMHttpServiceListener<NPMQueryHistoryLimitResponse>() {
            public void handleResponse(NPMQueryHistoryLimitResponse response) {
                refreshView.finishRefresh();
                if (response.isSuccess()) {
                    // The reply list travels as msg.obj and is copied into mAllLimits by
                    // handleQuaryLimitSuccess.
                    mLocalHandler.obtainMessage(MSG_QUERY_LIMIT_SUCCESS, response.getRet()).sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_LIMIT_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRetDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMQueryHistoryLimitResponse response) {
                handleResponse(response);
            }
        });
    }

    /**
     * BaseFragment 回调 1.bindViews
     *
     * @param bindViews
     */
    @Override
    protected void bindViews(View bindViews) {
        // Pull to refresh is on and load-more is off; the refresh listener is attached later in
        // setListener.
        refreshView = (RefreshView) bindViews.findViewById(R.id.refresh_view);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);
        mListView = (ListView) bindViews.findViewById(R.id.lv_bottom);

        // 增加 ListView的 HeadView
        View headerView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.layout_limit_order_list_header, null);
        // The header is added here, before init sets the adapter, since older ListView versions
        // accept headers only before setAdapter.
        mListView.addHeaderView(headerView);
        sliderView = (MyBuySaleView) bindViews.findViewById(R.id.myBuySaleView);
        View headerTop = bindViews.findViewById(R.id.layout_top);
        // The top order form is handed to MyBuySaleView as its header and the list as its current
        // list; the form's controls are bound from that same view.
        sliderView.setHeaderView(headerTop);

        bindContentViews(headerTop);

        sliderView.setCurrentListView(mListView);
    }

    /**
     * 绑定 顶部视图 控件 化
     *
     * @param headerTop
     */
    private void bindContentViews(View headerTop) {
        tvChooseGoods = (TextView) headerTop.findViewById(R.id.tv_choose_goods);
        ivChooseGoods = (ImageView) headerTop.findViewById(R.id.iv_choose_goods);
        layoutChooseGoods = (RelativeLayout) headerTop.findViewById(R.id.layout_choose_goods);

        //止盈 止损 输入部分 初始化
        inputProfitPrice = (TradeOrderInputView) headerTop.findViewById(R.id.input_profit_price);
        inputProfitPrice.setType(0);
        inputLossesPrice = (TradeOrderInputView) headerTop.findViewById(R.id.input_losses_price);
        inputLossesPrice.setType(0);
        oneThirdAmount = (TextView) headerTop.findViewById(R.id.onethird_amount);
        oneThirdAmount.setBackgroundResource(R.drawable.bg_std_yellow_hollow_btn_trade);
        oneThirdAmount.setOnClickListener(this);

        halfAmount = (TextView) headerTop.findViewById(R.id.half_amount);
        halfAmount.setBackgroundResource(R.drawable.bg_std_yellow_hollow_btn_trade);
        halfAmount.setOnClickListener(this);

        allAmount = (TextView) headerTop.findViewById(R.id.all_amount);
        allAmount.setBackgroundResource(R.drawable.bg_std_yellow_hollow_btn_trade);
        allAmount.setOnClickListener(this);
        inputAmount = (TradeOrderInputView) headerTop.findViewById(R.id.input_amount);
        inputAmount.setType(1);
        // Limits the amount field to the digits 0 to 9 with a numeric keyboard, so no sign,
        // decimal point or separator can be typed.
        inputAmount.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        // These rows and the dividers line2 and line4 are shown or hidden by the two checkbox
        // listeners in setListener.
        layoutStopLossLayout = (LinearLayout) headerTop.findViewById(R.id.linear_set_stop_loss);
        layoutStopProfitLayout = (LinearLayout) headerTop.findViewById(R.id.linear_set_stop_profit);

        //左右 信息栏 控件 初始化
        bindInfoViews(headerTop);

        //复选框 资源化
        cbStopLoss = (CheckBox) headerTop.findViewById(R.id.cb_stop_loss);
        // Whether these are checked decides which prices isInputValidate, checkInputRange and
        // placeLimitOrder take into account.
        cbStopProfit = (CheckBox) headerTop.findViewById(R.id.cb_stop_profit);

        //提交 按钮
        btnCommit = (Button) headerTop.findViewById(R.id.btn_confirm);
        line2 = (View) headerTop.findViewById(R.id.line2);
        line4 = (View) headerTop.findViewById(R.id.line4);
    }

    /**
     * 设置 控件 属性
     *
     * @param headerTop
     */
    private void bindInfoViews(View headerTop) {
        layoutInfoLeft = (RelativeLayout) headerTop.findViewById(R.id.layout_left);
        layoutInfoMiddle = (RelativeLayout) headerTop.findViewById(R.id.layout_middle);
        layoutInfoRight = (RelativeLayout) headerTop.findViewById(R.id.layout_right);
        tvInfoLeftUp = (TextView) headerTop.findViewById(R.id.tv_leftup);
        tvInfoLeftUpText = (TextView) headerTop.findViewById(R.id.tv_leftup_text);
        tvInfoLeftDown = (TextView) headerTop.findViewById(R.id.tv_leftdown);
        tvInfoLeftDownText = (TextView) headerTop.findViewById(R.id.tv_leftdown_text);
        tvInfoMiddleUp = (TextView) headerTop.findViewById(R.id.tv_middleup);
        tvInfoMiddleUpText = (TextView) headerTop.findViewById(R.id.tv_middleup_text);
        tvInfoMiddleDown = (TextView) headerTop.findViewById(R.id.tv_middledown);
        tvInfoMiddleDownText = (TextView) headerTop.findViewById(R.id.tv_middledown_text);
        tvInfoRightUp = (TextView) headerTop.findViewById(R.id.tv_rightup);
        tvInfoRightUpText = (TextView) headerTop.findViewById(R.id.tv_rightup_text);
        tvInfoRightDown = (TextView) headerTop.findViewById(R.id.tv_rightdown);
        tvInfoRightDownText = (TextView) headerTop.findViewById(R.id.tv_rightdown_text);

        // Label layout of the info grid: left shows direction over average price, middle shows
        // count over save price, right shows latest price below.
        tvInfoLeftUpText.setText(R.string.trade_info_position_direction);
        tvInfoLeftDownText.setText(R.string.trade_info_position_average);
        tvInfoMiddleUpText.setText(R.string.trade_info_position_num);

        tvInfoMiddleDownText.setText(R.string.trade_info_savePrice);


        // The right-top cell is given a label but then hidden, so the right column shows only the
        // latest price.
        tvInfoRightUpText.setText(R.string.trade_info_savePrice);

        tvInfoRightUpText.setVisibility(View.INVISIBLE);
        tvInfoRightUp.setVisibility(View.INVISIBLE);
        tvInfoRightDownText.setText(R.string.trade_info_new_price);
    }

    /**
     * BaseFragment 回调 3.init
     */
    @Override
    protected void init() {
        // Runs after bindViews and setListener, so the list view and mLocalListener already exist
        // here.
        mTradeService = TradeService2.getInstance();
        mAllPositions = new ArrayList<>();
        // The method reference evaluates mLocalListener now; it would throw if setListener had not
        // run first, which is why lazyLoad calls setListener before init.
        mAdapter = new ProfitLimitAdapter(getActivity(), mAllLimits, mLocalListener::onClick);
        mListView.setAdapter(mAdapter);
        // One EmptyView is kept and added or removed as a list footer by handleQuaryLimitSuccess.
        emptyView = new EmptyView(getActivity());
        emptyView.getTextView().setText(AppContextHolder.getInstance().getContext().getString(R.string.trade_empty_limit_order));
        emptyView.setButtonVisibility(View.GONE);
        animRotateDown = AnimationUtils.loadAnimation(getActivity(), 2130968590);
        // setFillAfter keeps the arrow at the end angle of each rotation instead of snapping back.
        animRotateDown.setFillAfter(true);
        animRotateUp = AnimationUtils.loadAnimation(getActivity(), 2130968591);
        animRotateUp.setFillAfter(true);
        //刷新 商品 列表
        refreshAllPositions();
        //刷新 最近一条 止盈止损订单
        refreshLastPosition();
        //刷新 止盈止损列表
        refreshAllLimitOrder();

        //初次使用 提示话语
        showFirstClickLimitDialog();
    }

    /**
     * BaseFragment 回调 4.initData
     */
    @Override
    protected void initData() {
        // Runs after init has already sent its queries, so mHoldPositions and mCurrentHoldPosition
        // are set while those replies are still pending.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String queryResult = bundle.getString("positions");
            // Without a positions string the screen cannot work, so a toast is shown and the whole
            // activity is closed.
            if (Tools.isEmpty(queryResult)) {
                showShortToast(R.string.trade_forbid_position_management);
                getActivity().finish();
                return;
            }
            // Deserializes an ArrayList of TradeQueryHold and uses it as a List<TradeQueryHold>
            // through an unchecked double cast.
            List<Object> objects = JsonSerializer.getInstance().deserialize(queryResult, ArrayList.class, TradeQueryHold.class);
            mHoldPositions= (ArrayList<TradeQueryHold>) (List<?>) objects;
            // Expects at least one held position; get(0) on an empty list throws.
            mCurrentHoldPosition=mHoldPositions.get(mCurrentIndex);
        }
    }

    /**
     * BaseFragment 回调 2.setListener
     */
    @Override
    protected void setListener() {
        // Pull to refresh reloads the current product's position only once one has been loaded,
        // and always reloads the order list.
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh() {
                super.onRefresh();
                if (mCurrentPosition != null) {
                    refreshOneProduct(mCurrentPosition.getWareId());
                }
                refreshAllLimitOrder();
            }
        });
        // Checking a box shows its price row and divider, and unchecking hides them; the typed
        // price is kept and is simply ignored while the box is unchecked.
        cbStopLoss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutStopLossLayout.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                } else {
                    layoutStopLossLayout.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                }
            }
        });

        cbStopProfit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layoutStopProfitLayout.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                } else {
                    layoutStopProfitLayout.setVisibility(View.GONE);
                    line4.setVisibility(View.GONE);
                }
            }
        });
        btnCommit.setOnClickListener(this);
        layoutChooseGoods.setOnClickListener(this);

        // Created here so that init, which runs next, can hand it to the adapter.
        mLocalListener = new LimitActionListener() {
            @Override
            public void onClick(String wareId, String serialNo, String type) {
                char typeChar;
                try {
                    // An empty or null type makes this throw, and the row click is ignored.
                    typeChar = type.toCharArray()[0];
                } catch (Exception e) {
                    return;
                }
                // 'A' opens the cancel confirmation; 'B', 'C' and 'D' fetch the order detail,
                // whose display is chosen by the STATUS_ constants. Any other character does
                // nothing.
                switch (typeChar) {
                    case 'A':
                        showCancelLimitOrderDialog(wareId, serialNo);
                        break;
                    case 'B':
                    case 'C':
                    case 'D':
                        refreshLimitDetail(wareId, type);
                        break;
                }
            }
        };
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The amount shortcuts need mCurrentPosition for the executable count, so they are ignored
        // until a position has been loaded.
        if (mCurrentPosition == null && (id == R.id.onethird_amount || id == R.id.half_amount || id == R.id.all_amount)) return;
        if (id == R.id.layout_choose_goods) {
            // The chooser opens only when at least one position has arrived from the all-positions
            // query.
            if (mAllPositions == null) return;
            if (mAllPositions.size() == 0) return;
            showChooseGoodsDialog(mAllPositions);
        } else if (id == R.id.btn_confirm) {
            // Checked here with its own message before the generic validation, which would
            // otherwise return false without a dialog.
            if (mCurrentPositionType == NO_POSITION) {
                showNoTitleDialog(R.string.trade_no_position_no_place_limit);
                return;
            }
            if (isInputValidate()) {
                showPlaceLimitOrderDialog();
            }
        } else if (id == R.id.tv_operate) {
            Bundle args = new Bundle();
            args.putBoolean("data_show_faq", false);
            // Starts a separate framework bundle by name, with the FAQ flag off; a null result
            // means it could not be started, and a toast says so.
            org.osgi.framework.Bundle retBundle = FrameworkHelper.startBundle(getContext(), "com.common.ntesfeedback", true, args);
            if (retBundle == null) {
                showShortToast(R.string.trade_load_bundle_error);
            }
        }else if(id==R.id.onethird_amount){
            // Rounds up, so with a maximum of 10 the one-third button fills in 4 (10 / 3 = 3.33)
            // and the half button fills in 5; with 7 the half button gives 4.
            inputAmount.setText(Integer.toString((int)Math.ceil(Double.parseDouble(mCurrentPosition.getMaxExecNum())/3)));
        }else if(id==R.id.half_amount){
            inputAmount.setText(Integer.toString((int)Math.ceil(Double.parseDouble(mCurrentPosition.getMaxExecNum())/2)));
        }else if(id==R.id.all_amount){
            // Fills in the executable count as it is, with no rounding.
            inputAmount.setText(mCurrentPosition.getMaxExecNum());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is inflated once and reused; the first creation marks the fragment
        // prepared and tries lazyLoad, which still waits for visibility.
        if (rootView==null) {
            rootView = LayoutInflater.from(AppContextHolder.getInstance().getContext()).inflate(R.layout.fragment_profit_limit, container, false);
            isPrepared = true;
            lazyLoad();
        }

        // A reused root view may still belong to the old container; it is detached because Android
        // does not allow adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Loads only once, and only after the view exists and the fragment is visible; isVisible
        // and mHasLoadedOnce come from the base class.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // The order matters: views must exist before listeners are attached, the listener must
        // exist before init builds the adapter, and initData runs last.
        bindViews(rootView);
        setListener();
        init();
        initData();
        mHasLoadedOnce = true;
    }


    /**
     * Nothing is paused or torn down when the fragment becomes hidden.
     */
    @Override
    protected void onInvisible() {
    }
}
