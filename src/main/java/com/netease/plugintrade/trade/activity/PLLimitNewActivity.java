/*
 * Screen where the user sets stop-profit and stop-loss trigger orders, or price alerts, for one
 * held position at a time, with the list of existing trigger orders below. onCreate binds the
 * views, then wires the listeners, then init reads the positions JSON from the intent into a pager
 * of hold views, queries the first position and subscribes to push topics for it. Most network
 * callbacks post numbered messages to mLocalHandler, whose switch sends each result to a handle*
 * method on the handler's thread. Position queries and quote pushes both end in
 * updateHoldPositionViewAndData. That method either resets the inputs to default triggers or, once
 * isHasEdited is set, only refreshes the allowed ranges and percentages. The confirm and alert
 * buttons check the inputs against the current price and the up and down limits, show a summary
 * dialog, and then send a place-order or remind-info request; a place or cancel result reloads the
 * order list.
 */
package com.netease.plugintrade.trade.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.galaxy.Galaxy;
import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.EnhancedSpannableStringBuilder;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.pluginbasiclib.socket.SocketPushManager;
import com.netease.pluginbasiclib.socket.Subscriber;
import com.netease.pluginbasiclib.socket.Topic;
import com.netease.pluginbasiclib.view.CustomAlertDialog;
import com.netease.pluginbasiclib.view.CustomScrollListView;
import com.netease.pluginbasiclib.view.EmptyView;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshListenerAdapter;
import com.netease.pluginbasiclib.view.pulltorefreshview.RefreshView;
import com.netease.plugintrade.session.TradePreference;
import com.netease.plugintrade.model.TradeQueryDetailLimit;
import com.netease.plugintrade.model.TradeQueryHistoryLimit;
import com.netease.plugintrade.model.TradeQueryHold;
import com.netease.plugintrade.model.TradeQueryPosition;
import com.netease.plugintrade.model.UpdateRemindInfo;
import com.netease.plugintrade.service.TradeService2;
import com.netease.plugintrade.service.param.CancelLimitOrderParam;
import com.netease.plugintrade.service.param.PlaceLimitOrderParam;
import com.netease.plugintrade.service.param.QueryDetailForLimitOrderParam;
import com.netease.plugintrade.service.param.QueryHistoryForLimitOrderParam;
import com.netease.plugintrade.service.param.QueryPositionParam;
import com.netease.plugintrade.service.param.UpdateRemindInfoParam;
import com.netease.plugintrade.service.response.NPMQueryDetailLimitResponse;
import com.netease.plugintrade.service.response.NPMQueryHistoryLimitResponse;
import com.netease.plugintrade.service.response.NPMQueryPositionResponse;
import com.netease.plugintrade.trade.adapter.ProfitLimitAdapter;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.AmountQuickInput;
import com.netease.plugintrade.trade.view.CommonMultiLinesDialog;
import com.netease.plugintrade.trade.view.PointsViewPager;
import com.netease.plugintrade.trade.view.ProfitLimitHoldView;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.TradeInputPopView;
import com.netease.plugintrade.trade.view.input.PriceInputStrategy;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.netease.plugintrade.util.EntranceTracker;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Implements both the click and checkbox listener interfaces itself. The alert text, confirm
 * button, price labels, all-amount button and both checkboxes therefore report to onClick or
 * onCheckedChanged on this activity.
 */
public class PLLimitNewActivity extends EVVILIXBaseActivity implements OnClickListener, CheckBox.OnCheckedChangeListener {
    /**
     * Static hook tested at the start of the methods. When it is set and isNeedPatch accepts the
     * method id and arguments, accessDispatch runs instead, the body is skipped, and the hook's
     * result is returned where a value is expected.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Message codes for mLocalHandler. Each request posts a SUCCESS or FAIL code, and on failure
     * arg1 carries the server return code and obj its description. ALL_PRODUCT_SUCCESS does
     * nothing beyond the loading-dialog dismiss that every message gets.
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
    protected static final int MSG_UPDATE_REMIND_INFOS_SUCCESS = 13;
    protected static final int MSG_UPDATE_REMIND_INFOS_FAIL = 14;

    /**
     * Direction of the displayed position, taken from its buy-or-sell flag. NO_POSITION also
     * covers a missing position, or a quantity of zero or less in grefreshPositionType.
     * Validation, default prices and messages all branch on these values.
     */
    private static final int BUY_POSITION = 101;
    private static final int SALE_POSITION = 102;
    private static final int NO_POSITION = 100;

    /**
     * Compared with arg1 in handleQueryLimitDetailSuccess. That arg1 is the character code of the
     * first letter of the order action, so 'A' is 65, 'B' is 66, 'C' is 67 and 'D' is 68.
     */
    public static final int STATUS_PRETOUCH = 65;
    public static final int STATUS_ABANDON = 66;
    public static final int STATUS_TOUCHED = 67;
    public static final int STATUS_CANCELED = 68;

    /**
     * Help page opened by showRule in the in-app browser through the UI bus service.
     */
    private static final String URI_NJS = "http://trade-help.example/help/wapdetail/njsposrules?expandedItem=FullStop_of_NJS";

    /**
     * Pager pages, one ProfitLimitHoldView per entry of mHoldPositions and in the same order.
     * updateHoldPositionViewAndData indexes both lists with the same i, so the two lists must stay
     * the same length.
     */
    ArrayList<View> listViews = new ArrayList<View>();
    /**
     * Allowed trigger ranges, filled by initProfitPriceData and initLossPriceData. A value of -1
     * means not yet computed, and the focus-lost handlers test for it before showing an
     * out-of-range popup.
     */
    double stopProfitLowPrice = -1;
    double stopProfitHighPrice = -1;
    double stopLossLowPrice = -1;
    double stopLossHighPrice = -1;
    /**
     * Rewritten by grefreshPositionType and by each init*Price method. It starts as NO_POSITION,
     * so both confirm paths refuse to act until a position query has answered.
     */
    private int mCurrentPositionType = NO_POSITION;
    /**
     * Backing list handed to ProfitLimitAdapter in init. handleQuaryLimitSuccess refills this same
     * instance rather than replacing it, so the adapter keeps seeing the current data.
     */
    private ArrayList<TradeQueryHistoryLimit> mAllLimits = new ArrayList<TradeQueryHistoryLimit>();
    /**
     * Pager entry at mCurrentIndex. Quote pushes and position answers update it in place, and its
     * ware id names the subscribed quote topic.
     */
    private TradeQueryHold mCurrentHoldPosition;
    /**
     * Pager index of the shown entry. It changes in onPageSelected2 and travels with each position
     * query so the answer lands on the right entry.
     */
    private int mCurrentIndex = 0;
    /**
     * Read once when the activity is constructed, then used for every request and for the topic
     * names.
     */
    private String mCurrentPartnerId = ServiceHub.getTradePartnerService().getCurrentPartnerId();
    private List<TradeQueryHold> mHoldPositions;
    /**
     * Latest server answer for the shown entry. It stays null until the first position query
     * succeeds, which is why the price and rate methods test it before use.
     */
    private TradeQueryPosition mCurrentPosition;
    /**
     * Default offsets from the current price for prefilled triggers, applied toward gain for
     * profit and toward loss for loss. At a price of 100.00 a buy gets 101.0 and 99.5; a sale gets
     * 99.0 and 100.5.
     */
    private double initProfitRate = 0.01;
    private double initLossRate = 0.005;
    /**
     * Set once the user touches an amount or price input, a checkbox or a quick amount. While
     * false, each position update rewrites every input with defaults; while true, only caps,
     * ranges, hints and percentages are refreshed. It is cleared on a page change and when a query
     * shows the position changed direction.
     */
    private boolean isHasEdited = false;
    /**
     * Raw JSON from the intent extra "positions", deserialized into mHoldPositions.
     */
    private String positionsJsonStr;


    //持仓
    private PointsViewPager viewpager;
    private ListView mListLimitOrders;
    private RefreshView refreshView;

    // 控件
    private TradeBuySaleInputView amountInputView;
    private TradeBuySaleInputView profitPriceInputView;
    private TradeBuySaleInputView lossPriceInputView;

    private CheckBox mCheckBoxProfit;
    private CheckBox mCheckBoxLoss;

    private TextView profitRateValueTextView;
    private TextView lossRateValueTextView;

    private TextView profitRateHintTextView;
    private TextView lossRateHintTextView;

    private TextView profitHintTextView;
    private TextView lossHintTextView;

    private TextView plAlertTextView;

    private EmptyView emptyView;
    private Button mBtnConfirm;

    private TradeInputPopView popViewProfit;
    private TradeInputPopView popViewLoss;
    private Button mBtnAllamount;

    /**
     * Every topic this screen listens to, with its subscriber. onPause and onResume unsubscribe
     * and resubscribe these same pairs, and a page change drops them all through
     * clearSubscriptions.
     */
    private Map<Topic, Subscriber> mSubscriptionMap = new HashMap<Topic, Subscriber>();

    /**
     * Created during construction with the no-argument Handler constructor, so messages run on
     * that thread's looper rather than on the network callback thread. Every message first
     * dismisses any loading dialog, whichever request it answers.
     */
    @SuppressLint("HandlerLeak")
    private Handler mLocalHandler = new Handler() {
        // Each anonymous class has its own hook field, tested the same way as the activity's.
        static LedeIncementalChange $ledeIncementalChange;

        @Override
        public void handleMessage(Message msg) {
            if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 673877017, new Object[]{msg})) {
                $ledeIncementalChange.accessDispatch(this, 673877017, new Object[]{msg});
                return;
            }
            super.handleMessage(msg);
            dismissLoadingDialog();
            // Failures mostly go to localHandleError with arg1 as the return code. A failed
            // placement instead shows obj in a toast, because placeLimitOrder has already turned
            // the response into a display string.
            switch (msg.what) {
                case MSG_QUERY_ALL_PRODUCT_SUCCESS:
                    break;
                case MSG_QUERY_ALL_PRODUCT_FAIL:
                    localHandleError(msg.arg1, (String) msg.obj);
                    break;
                case MSG_QUERY_LIMIT_FAIL:
                    localHandleError(msg.arg1, (String) msg.obj);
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
                    localHandleError(msg.arg1, (String) msg.obj);
                    break;
                case MSG_QUERY_LIMIT_SUCCESS:
                    // Unchecked cast: obj is whatever response.getRet() returned in
                    // refreshAllLimitOrder.
                    handleQuaryLimitSuccess((List<TradeQueryHistoryLimit>) msg.obj);
                    break;
                case MSG_QUERY_POSITION_SUCCESS:
                    // Here arg1 is the pager index captured when the query was sent, not a return
                    // code.
                    handleQuaryOneProductSuccess((TradeQueryPosition) msg.obj, msg.arg1);
                    break;
                case MSG_QUERY_POSITION_FAIL:
                    localHandleError(msg.arg1, (String) msg.obj);
                    break;
                case MSG_QUERY_DETAIL_LIMIT_SUCCESS:
                    // Here arg1 is the status character code set in refreshLimitDetail.
                    handleQueryLimitDetailSuccess((TradeQueryDetailLimit) msg.obj, msg.arg1);
                    break;
                case MSG_QUERY_DETAIL_LIMIT_FAIL:
                    localHandleError(msg.arg1, (String) msg.obj);
                    break;
                case MSG_UPDATE_REMIND_INFOS_SUCCESS:
                    showShortToast(R.string.trade_alert_set_success);
                    break;
                case MSG_UPDATE_REMIND_INFOS_FAIL:
                    localHandleError(msg.arg1, (String) msg.obj);
                    break;
            }
        }
    };
    /**
     * Obtained in init; every request on this screen goes through it.
     */
    private TradeService2 mTradeService;
    private OrderActionListener mLocalListener;
    private ProfitLimitAdapter mAdapter;
    private AmountQuickInput amountQuickInputView;


    // 撤销止盈止损委托
    private void cancelLimitOrder(String wareId, String orderNo) {
        // Sends the cancel for one order without a loading dialog. Success shows a toast and
        // reloads the order list; failure goes to localHandleError. Both paths run through
        // mLocalHandler.
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 456373128, new Object[]{wareId, orderNo})) {
            $ledeIncementalChange.accessDispatch(this, 456373128, new Object[]{wareId, orderNo});
            return;
        }
        String partnerId = mCurrentPartnerId;
        // 撤销委托单
        mTradeService.cancelLimitOrder(new CancelLimitOrderParam(partnerId, wareId, orderNo), new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                    return;
                }
                if (response.isSuccess()) {
                    mLocalHandler.obtainMessage(MSG_CANCEL_LIMIT_ORDER_SUCCESS).sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_CANCEL_LIMIT_ORDER_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRetDesc();
                    msg.sendToTarget();
                }
            }
        });
    }


    /**
     * Unsubscribes every stored pair and then empties the map, unlike pauseSubscriptions, which
     * keeps the entries for a later resume. setDataAndSubscribe calls this first, so the previous
     * ware's pushes stop updating the screen.
     */
    private void clearSubscriptions() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1661088176, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1661088176, new Object[0]);
            return;
        }
        for (Map.Entry<Topic, Subscriber> topicSubscriberEntry : mSubscriptionMap.entrySet()) {
            SocketPushManager.getInstance().unsubscribeTopic(topicSubscriberEntry.getKey(), topicSubscriberEntry.getValue());
        }

        mSubscriptionMap.clear();
    }

    /**
     * Builds the coloured percentage shown beside a trigger price: the move from the current price
     * to the trigger, rounded to four decimal places before it is scaled to percent. A rise is red
     * with a plus sign, a fall is green, no change is a dark 0.00%. A label-coloured -- appears
     * when the text is empty, there is no position, or either price fails to parse, since
     * parseDouble then falls back to -1.
     */
    private EnhancedSpannableStringBuilder getPLRate(String t) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1297402838, new Object[]{t})) {
            return (EnhancedSpannableStringBuilder) $ledeIncementalChange.accessDispatch(this, 1297402838, new Object[]{t});
        }
        EnhancedSpannableStringBuilder P = new EnhancedSpannableStringBuilder();
        if (Tools.isEmpty(t) || mCurrentPosition == null) {
            P.appendWithColor("--", PLLimitNewActivity.this.getResources().getColor(R.color.trade_text_color_label));
            return P;
        }
        double pri = Tools.parseDouble(mCurrentPosition.getCurrentPrice(), -1);
        double triggerPrice = Tools.parseDouble(t, -1);
        if (triggerPrice < 0 || pri < 0) {
            P.appendWithColor("--", PLLimitNewActivity.this.getResources().getColor(R.color.trade_text_color_label));
            return P;
        }
        // 触发价相对当前价的涨跌幅
        double triggerValue = Arith.div(Arith.sub(triggerPrice, pri), pri, 4);
        // Example: current 100.00 and trigger 101.50 give 0.0150, so 1.5 before formatting, red
        // with a plus sign. Trigger 99.50 gives -0.0050, so -0.5, green.
        triggerValue = triggerValue * 100;
        if (triggerValue > 0) {
            P.appendWithColor("+" + Arith.getFormatDoubleString(triggerValue) + "%", PLLimitNewActivity.this.getResources().getColor(R.color.trade_text_color_red));
        } else if (triggerValue < 0) {
            P.appendWithColor(Arith.getFormatDoubleString(triggerValue) + "%", PLLimitNewActivity.this.getResources().getColor(R.color.trade_text_color_green));
        } else {
            P.appendWithColor("0.00%", PLLimitNewActivity.this.getResources().getColor(R.color.trade_text_color_dark));
        }
        return P;
    }

    /**
     * Builds one remind record for the current ware with value t. The type code depends on both
     * the side and the position direction, mirrored so that profit on a buy and loss on a sale
     * share "11", while loss on a buy and profit on a sale share "12". Direction is always "0",
     * remind id is empty, and mCurrentHoldPosition must be non-null for the ware id.
     */
    private UpdateRemindInfo getRemindInfo2UpdateRemindInfo(boolean profit, String t) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1628230849, new Object[]{profit, t})) {
            return (UpdateRemindInfo) $ledeIncementalChange.accessDispatch(this, 1628230849, new Object[]{profit, t});
        }
        UpdateRemindInfo r = new UpdateRemindInfo();
        r.setDirection("0");
        r.setPartnerId(mCurrentPartnerId);
        r.setRemindId("");
        if (profit) {
            if (mCurrentPositionType == BUY_POSITION) {
                r.setType("11");
            } else {
                r.setType("12");
            }
        } else {
            if (mCurrentPositionType == BUY_POSITION) {
                r.setType("12");
            } else {
                r.setType("11");
            }
        }
        r.setValue(t);
        r.setWareId(mCurrentHoldPosition.getWAREID());
        return r;
    }

    /**
     * Takes the direction from mCurrentPosition alone. No position, or a quantity that is zero or
     * less or fails to parse, gives NO_POSITION; a "B" flag gives BUY_POSITION; any other flag
     * gives SALE_POSITION.
     */
    private void grefreshPositionType() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1403263042, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1403263042, new Object[0]);
            return;
        }
        // 刷新持仓方向，根据当前界面显示的持仓
        if (mCurrentPosition == null || Tools.parseInt(mCurrentPosition.getNum(), 0) <= 0) {
            mCurrentPositionType = NO_POSITION;
        } else {
            mCurrentPositionType = "B".equals(mCurrentPosition.getBuyOrSal()) ? BUY_POSITION : SALE_POSITION;
        }

    }

    /**
     * Shows the error text in a failure toast and reloads the order list so it shows the server's
     * current state.
     */
    private void handleCancelLimitOrderFail(String errorDesc) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1733476292, new Object[]{errorDesc})) {
            $ledeIncementalChange.accessDispatch(this, 1733476292, new Object[]{errorDesc});
            return;
        }
        showCustomToast(R.drawable.toast_fail_icon_trade, errorDesc);
        refreshAllLimitOrder();
    }

    /**
     * Success toast followed by a reload, so the cancelled order's new status appears in the list.
     */
    private void handleCancelLimitOrderSuccess() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1518639893, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1518639893, new Object[0]);
            return;
        }
        showCustomToast(R.drawable.toast_done_icon_trade, R.string.trade_cancel_limit_order_success);
        refreshAllLimitOrder();
    }

    /**
     * Success toast followed by a reload, so the new trigger order shows up in the list.
     */
    private void handlePlaceLimitOrderSuccess() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1899840056, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1899840056, new Object[0]);
            return;
        }
        showCustomToast(R.drawable.toast_done_icon_trade, R.string.trade_place_limit_order_success);
        refreshAllLimitOrder();
    }

    /**
     * Replaces the list contents and toggles the empty footer. The footer is always removed first
     * so it can never be added twice; it is added back only when the new list is empty.
     */
    private void handleQuaryLimitSuccess(List<TradeQueryHistoryLimit> allLimitUpdate) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1422638044, new Object[]{allLimitUpdate})) {
            $ledeIncementalChange.accessDispatch(this, 1422638044, new Object[]{allLimitUpdate});
            return;
        }
        mAllLimits.clear();
        mAllLimits.addAll(allLimitUpdate);
        mListLimitOrders.removeFooterView(emptyView);
        if (mAllLimits.size() == 0) {
            emptyView.getTextView().setText(getString(R.string.trade_empty_limit_order));
            mListLimitOrders.addFooterView(emptyView);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Copies a fresh position answer into the pager entry at index, then redraws all pages and the
     * inputs. A "B" answer writes its quantity to GOODSNUM and its price to BAVGPRICE; any other
     * answer writes RHNUMBER and SAVGPRICE. If the opposite count was still positive, that count
     * is zeroed and isHasEdited cleared, so the inputs reset for the new direction. Example: an
     * entry with RHNUMBER "5" that receives a "B" answer of 3 ends with GOODSNUM "3" and RHNUMBER
     * "0".
     */
    private void handleQuaryOneProductSuccess(TradeQueryPosition position, int index) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1100719154, new Object[]{position, new Integer(index)})) {
            $ledeIncementalChange.accessDispatch(this, 1100719154, new Object[]{position, new Integer(index)});
            return;
        }
        TradeQueryHold holdPosition = mHoldPositions.get(index);
        holdPosition.setBBPRICE(position.getBbPrice());
        holdPosition.setNEWPRICE(position.getCurrentPrice());
        holdPosition.setCONSULTFLAT(position.getConsultFlat());
        holdPosition.setFLATSCALE(position.getFlatScale());
        holdPosition.setCONSULTCOST(position.getPrice());
        if ("B".equals(position.getBuyOrSal())) {
            holdPosition.setGOODSNUM(position.getNum());
            holdPosition.setBAVGPRICE(position.getPrice());
            if (Tools.parseInt(holdPosition.getRHNUMBER(), 0) > 0) {
                holdPosition.setRHNUMBER("0");
                isHasEdited = false;
            }
        } else {
            holdPosition.setRHNUMBER(position.getNum());
            holdPosition.setSAVGPRICE(position.getPrice());
            if (Tools.parseInt(holdPosition.getGOODSNUM(), 0) > 0) {
                holdPosition.setGOODSNUM("0");
                isHasEdited = false;
            }
        }
        // Only an answer for the page still shown becomes current. A late answer for a page the
        // user has left updates that page's entry without changing what the inputs are based on.
        if (index == mCurrentIndex) {
            mCurrentPosition = position;
            mCurrentHoldPosition = holdPosition;

        }
        mHoldPositions.set(index, holdPosition);
        updateHoldPositionViewAndData();
    }

    /**
     * Shows a multi-line detail dialog for one trigger order; type is the status character code
     * from refreshLimitDetail. Up and down prices that are empty or zero display as a dash
     * placeholder. An abandoned order adds quantities and reason. A touched order adds trigger
     * time, order number, side and price, quantities and a closing note. A cancelled order adds
     * quantities and cancel time. Any other code shows only the title, which is the ware name
     * directly followed by the ware id.
     */
    private void handleQueryLimitDetailSuccess(TradeQueryDetailLimit detail, int type) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1113142000, new Object[]{detail, new Integer(type)})) {
            $ledeIncementalChange.accessDispatch(this, 1113142000, new Object[]{detail, new Integer(type)});
            return;
        }
        final CommonMultiLinesDialog dialog = new CommonMultiLinesDialog(PLLimitNewActivity.this);
        String uppri = "——";
        if (!Tools.isEmpty(detail.getUpPrice()) && Double.parseDouble(detail.getUpPrice()) != 0) {
            uppri = detail.getUpPrice();
        }
        String dpri = "——";
        if (!Tools.isEmpty(detail.getDownPrice()) && Double.parseDouble(detail.getDownPrice()) != 0) {
            dpri = detail.getDownPrice();
        }
        dialog.setTitleText(detail.getWareName() + detail.getWareId());
        switch (type) {
            case STATUS_ABANDON:
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("止盈价/止损价  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(uppri + "/" + dpri, getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("委托数量/成交数量  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(detail.getNum() + "/" + detail.getContNum(), getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("原因  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(detail.getRemark(), getResources().getColor(R.color.trade_text_color_dark)));
                break;
            case STATUS_TOUCHED:
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("止盈价/止损价  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(uppri + "/" + dpri, getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("触发时间  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(detail.getExecTime(), getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("委托单号  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(detail.getSerialNo(), getResources().getColor(R.color.trade_text_color_dark)));
                String fx = "B".equals(detail.getBuyOrSal()) ? getString(R.string.trade_limit_buy) : getString(R.string.trade_limit_sale);
                // A fill price of exactly "0" is shown as the market-price label; any other text
                // is shown as given.
                String price = detail.getPrice().equals("0") ? "市价" : detail.getPrice();
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("成交方向/价格  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(fx + "/" + price, getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("委托数量/成交数量  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(detail.getNum() + "/" + detail.getContNum(), getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("  ", getResources().getColor(R.color.trade_text_color_label)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("提示：最终成交价是 以（止损价or止盈价）触发后的成交价（市价）为准；", getResources().getColor(R.color.trade_text_color_dark)));
                break;
            case STATUS_CANCELED:
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("止盈价/止损价  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(uppri + "/" + dpri, getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("委托数量/成交数量  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(detail.getNum() + "/" + detail.getContNum(), getResources().getColor(R.color.trade_text_color_dark)));
                dialog.addLine(new EnhancedSpannableStringBuilder().appendWithColor("撤单时间  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(detail.getCancelTime(), getResources().getColor(R.color.trade_text_color_dark)));
                break;
            default:
                break;
        }
        // The single button only dismisses the dialog. Monitor.onViewClickEnd is called on every
        // exit path of the click.
        Monitor.showDialog(dialog.setSingleButton("确定", new OnClickListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                    Monitor.onViewClickEnd(null);
                    return;
                }
                Monitor.dismissDialog(dialog);
                Monitor.onViewClickEnd(null);
            }
        }).build());
    }

    /**
     * Collects one remind record per checked side, using the trimmed field text, and sends them
     * together as a JSON array through updateRemindInfo. With both boxes unchecked the list is
     * empty and nothing is sent. It is reached from the alert sheet's confirm view, after
     * isInputValidateForAlert has passed.
     */
    private void handleSetAlert() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -476710935, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -476710935, new Object[0]);
            return;
        }
        String profitPrice = profitPriceInputView.getText().toString().trim();
        String lossPrice = lossPriceInputView.getText().toString().trim();
        List<UpdateRemindInfo> mPriceInfos = new ArrayList<UpdateRemindInfo>();
        if (mCheckBoxProfit.isChecked()) {
            mPriceInfos.add(getRemindInfo2UpdateRemindInfo(true, profitPrice));
        }
        if (mCheckBoxLoss.isChecked()) {
            mPriceInfos.add(getRemindInfo2UpdateRemindInfo(false, lossPrice));
        }
        if (mPriceInfos.size() == 0) {
            return;
        }
        List<UpdateRemindInfo> remindInfos = mPriceInfos;
        String json = JsonSerializer.getInstance().serialize(remindInfos);
        updateRemindInfo(json);
    }

    /**
     * Caps the amount input at the position's maximum executable count and shows that count as the
     * hint; a count that fails to parse gives a cap of 0. mCurrentPosition must be non-null.
     */
    private void initAmountData() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1672839385, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1672839385, new Object[0]);
            return;
        }
        ((RangedCountWatcher) amountInputView.getInputViewStrategy()).setMaxValue(Tools.parseInt(mCurrentPosition.getMaxExecNum(), 0));
        amountInputView.setHint("最大执行数量" + Tools.parseInt(mCurrentPosition.getMaxExecNum(), 0));
    }

    /**
     * Prefills the amount with the raw maximum executable count text and marks quick-input index 2
     * as selected.
     */
    private void initAmountView() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1079629396, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1079629396, new Object[0]);
            return;
        }
        amountInputView.setText(mCurrentPosition.getMaxExecNum());
        // Done after setText because the amount's text-change listener clears the quick-input
        // selection.
        amountQuickInputView.setSelectedIndex(2);
    }

    /**
     * Full reset of the input area for the current position: both sides checked, buttons enabled,
     * amount at the maximum, and both triggers given their ranges and default prices. With no
     * position it only records NO_POSITION. setChecked(true) fires onCheckedChanged only for a box
     * that was unchecked, and that callback sets isHasEdited and re-enables and refills that side.
     */
    private void initLimitViews() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1962302550, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1962302550, new Object[0]);
            return;
        }
        if (mCurrentPosition == null) {
            mCurrentPositionType = NO_POSITION;
            return;
        }
        mCheckBoxProfit.setChecked(true);
        mCheckBoxLoss.setChecked(true);
        plAlertTextView.setSelected(true);
        plAlertTextView.setEnabled(true);
        mBtnConfirm.setEnabled(true);
        initAmountData();
        initAmountView();
        initProfitPriceData();
        initProfitPriceView();
        initLossPriceData();
        initLossPriceView();
    }

    /**
     * Computes the loss range one step of 0.01 inside the limit price and the current price,
     * passes it to the price strategy (high bound first, then low, then the current price), and
     * shows it as the hint. For a buy at 100.00 with a down limit of 90.00 the range is 90.01 to
     * 99.99. For a sale at 100.00 with an up limit of 110.00 it is 100.01 to 109.99.
     */
    private void initLossPriceData() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 567230983, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 567230983, new Object[0]);
            return;
        }

        if (mCurrentPosition == null) {
            mCurrentPositionType = NO_POSITION;
            return;
        }
        mCurrentPositionType = "B".equals(mCurrentPosition.getBuyOrSal()) ? BUY_POSITION : SALE_POSITION;
        switch (mCurrentPositionType) {
            case BUY_POSITION:
                stopLossLowPrice = Arith.add(Double.parseDouble(mCurrentPosition.getLimitDown()), 0.01);
                stopLossHighPrice = Arith.sub(Double.parseDouble(mCurrentPosition.getCurrentPrice()), 0.01);
                break;
            case SALE_POSITION:
                stopLossLowPrice = Arith.add(Double.parseDouble(mCurrentPosition.getCurrentPrice()), 0.01);
                stopLossHighPrice = Arith.sub(Double.parseDouble(mCurrentPosition.getLimitUp()), 0.01);
                break;
        }
        ((PriceInputStrategy) lossPriceInputView.getInputViewStrategy()).setPriceRange(stopLossHighPrice, stopLossLowPrice, Tools.parseDouble(mCurrentPosition.getCurrentPrice(), 0), 0);
        lossPriceInputView.setHint(Arith.getFormatDoubleString(stopLossLowPrice) + "~" + Arith.getFormatDoubleString(stopLossHighPrice));

    }

    /**
     * Prefills the loss trigger at initLossRate on the losing side, written with Java's
     * double-to-string form: 100.00 gives "99.5" for a buy and "100.5" for a sale. The direction
     * wording and a fixed percentage label, green for a buy and red for a sale, are set alongside.
     */
    private void initLossPriceView() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -25979006, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -25979006, new Object[0]);
            return;
        }
        if (mCurrentPosition == null) {
            mCurrentPositionType = NO_POSITION;
            return;
        }
        mCurrentPositionType = "B".equals(mCurrentPosition.getBuyOrSal()) ? BUY_POSITION : SALE_POSITION;
        double loss = -1;
        switch (mCurrentPositionType) {
            case BUY_POSITION:
                loss = Arith.mul(Double.parseDouble(mCurrentPosition.getCurrentPrice()), (1 - initLossRate));
                lossRateHintTextView.setText("较当前价跌");
                lossRateValueTextView.setText("-1.00%");
                lossRateValueTextView.setTextColor(getResources().getColor(R.color.trade_text_color_green));
                break;
            case SALE_POSITION:
                loss = Arith.mul(Double.parseDouble(mCurrentPosition.getCurrentPrice()), (1 + initLossRate));
                lossRateHintTextView.setText("较当前价涨");
                lossRateValueTextView.setText("+1.00%");
                lossRateValueTextView.setTextColor(getResources().getColor(R.color.trade_text_color_red));
                break;
        }
        lossPriceInputView.setText(loss + "");
    }

    /**
     * Mirror of initLossPriceData for the profit side. For a buy the range runs from current +
     * 0.01 to up limit - 0.01, so 100.01 to 109.99 with current 100.00 and up limit 110.00. For a
     * sale it runs from down limit + 0.01 to current - 0.01, so 90.01 to 99.99 with down limit
     * 90.00.
     */
    private void initProfitPriceData() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1526385530, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1526385530, new Object[0]);
            return;
        }
        if (mCurrentPosition == null) {
            mCurrentPositionType = NO_POSITION;
            return;
        }
        mCurrentPositionType = "B".equals(mCurrentPosition.getBuyOrSal()) ? BUY_POSITION : SALE_POSITION;
        switch (mCurrentPositionType) {
            case BUY_POSITION:
                stopProfitLowPrice = Arith.add(Double.parseDouble(mCurrentPosition.getCurrentPrice()), 0.01);
                stopProfitHighPrice = Arith.sub(Double.parseDouble(mCurrentPosition.getLimitUp()), 0.01);
                break;
            case SALE_POSITION:
                stopProfitLowPrice = Arith.add(Double.parseDouble(mCurrentPosition.getLimitDown()), 0.01);
                stopProfitHighPrice = Arith.sub(Double.parseDouble(mCurrentPosition.getCurrentPrice()), 0.01);
                break;
        }
        ((PriceInputStrategy) profitPriceInputView.getInputViewStrategy()).setPriceRange(stopProfitHighPrice, stopProfitLowPrice, Tools.parseDouble(mCurrentPosition.getCurrentPrice(), 0), 0);
        profitPriceInputView.setHint(Arith.getFormatDoubleString(stopProfitLowPrice) + "~" + Arith.getFormatDoubleString(stopProfitHighPrice));

    }

    /**
     * Prefills the profit trigger at initProfitRate on the gaining side: "101.0" for a buy and
     * "99.0" for a sale at a current price of 100.00. The direction wording and a fixed percentage
     * label are set alongside, red for a buy and green for a sale.
     */
    private void initProfitPriceView() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2119595519, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -2119595519, new Object[0]);
            return;
        }
        if (mCurrentPosition == null) {
            mCurrentPositionType = NO_POSITION;
            return;
        }
        mCurrentPositionType = "B".equals(mCurrentPosition.getBuyOrSal()) ? BUY_POSITION : SALE_POSITION;
        double profit = -1;
        switch (mCurrentPositionType) {
            case BUY_POSITION:
                profit = Arith.mul(Double.parseDouble(mCurrentPosition.getCurrentPrice()), (1 + initProfitRate));
                profitRateHintTextView.setText("较当前价涨");
                profitRateValueTextView.setText("+1.00%");
                profitRateValueTextView.setTextColor(getResources().getColor(R.color.trade_text_color_red));
                break;
            case SALE_POSITION:
                profit = Arith.mul(Double.parseDouble(mCurrentPosition.getCurrentPrice()), (1 - initProfitRate));
                profitRateHintTextView.setText("较当前价跌");
                profitRateValueTextView.setText("-1.00%");
                profitRateValueTextView.setTextColor(getResources().getColor(R.color.trade_text_color_green));
                break;
        }
        profitPriceInputView.setText(profit + "");
    }

    /**
     * Reads the positions JSON from the intent, builds one hold view per entry for the pager and
     * makes the first entry current. The list must hold at least one entry, because that entry is
     * read straight away. Selecting another page clears isHasEdited, queries that ware and moves
     * the push subscriptions to it.
     */
    private void initViewPager() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1998745205, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1998745205, new Object[0]);
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            positionsJsonStr = intent.getStringExtra("positions");
            mHoldPositions = (List<TradeQueryHold>) JsonSerializer.getInstance().deserialize(positionsJsonStr, ArrayList.class, TradeQueryHold.class);
            // mCurrentIndex is still 0 here, so the first entry becomes current.
            mCurrentHoldPosition = mHoldPositions.get(mCurrentIndex);
            for (TradeQueryHold nPMHoldPosition : mHoldPositions) {
                ProfitLimitHoldView view = new ProfitLimitHoldView(this);
                view.setHoldInfo(nPMHoldPosition);
                listViews.add(view);
            }
            viewpager.setdatas(listViews);

            viewpager.setListener(new PointsViewPager.PageSelectedListener() {

                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onPageSelected2(int position) {
                    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 407727923, new Object[]{new Integer(position)})) {
                        $ledeIncementalChange.accessDispatch(this, 407727923, new Object[]{new Integer(position)});
                        return;
                    }
                    // Index and entry change first so the query and topics below use the new ware.
                    // mCurrentPosition keeps the previous page's data until the new query answers.
                    mCurrentIndex = position;
                    mCurrentHoldPosition = mHoldPositions.get(mCurrentIndex);

                    if (mCurrentHoldPosition != null) {
                        isHasEdited = false;
                        refreshOneProduct(mCurrentHoldPosition.getWAREID(), position);
                        setDataAndSubscribe();
                    }
                }
            });
        }
    }


    /**
     * Checks the order form before the confirm dialog. It returns false without a message for no
     * position, a current price outside the limit band, or a parse failure; the other cases show a
     * dialog. An unchecked side is ignored. A checked but empty side is also skipped as long as
     * the other side has a price, and placeLimitOrder then sends "0" for it.
     */
    private boolean isInputValidate() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2104384385, new Object[0])) {
            return (boolean) $ledeIncementalChange.accessDispatch(this, 2104384385, new Object[0]);
        }
        if (mCurrentPositionType == NO_POSITION || Tools.parseInt(mCurrentPosition.getNum(), 0) <= 0) {
            return false;
        }
        if (!mCheckBoxProfit.isChecked() && !mCheckBoxLoss.isChecked()) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return false;
        }
        if ((Tools.isEmpty(profitPriceInputView.getText()) &&
                Tools.isEmpty(lossPriceInputView.getText()) &&
                mCheckBoxLoss.isChecked() && mCheckBoxProfit.isChecked()) ||
                (Tools.isEmpty(profitPriceInputView.getText()) && !mCheckBoxLoss.isChecked() && mCheckBoxProfit.isChecked()) ||
                (Tools.isEmpty(lossPriceInputView.getText()) && mCheckBoxLoss.isChecked() && !mCheckBoxProfit.isChecked())) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return false;
        }
        // The amount must be present and must not be zero.
        if (Tools.isEmpty(amountInputView.getText()) || ((Tools.isNotEmpty(amountInputView.getText()) &&
                Integer.parseInt(amountInputView.getText()) == 0))) {
            showNoTitleDialog(R.string.trade_please_input_limit_amount);
            return false;
        }
        // sellPrice holds the profit trigger and buyPrice the loss trigger. Each stays -1 when its
        // side is unchecked or empty, which makes the side checks below skip it.
        double sellPrice = -1;
        double buyPrice = -1;
        try {
            double price = Double.parseDouble(mCurrentPosition.getCurrentPrice());
            double upPrice = Double.parseDouble(mCurrentPosition.getLimitUp());
            double downPrice = Double.parseDouble(mCurrentPosition.getLimitDown());
            // A current price outside the band between the down and up limits rejects without a
            // message.
            if (price < downPrice || price > upPrice) {
                return false;
            }
            if (mCheckBoxProfit.isChecked() && Tools.isNotEmpty(profitPriceInputView.getText())) {
                sellPrice = Double.parseDouble(profitPriceInputView.getText());
            }
            if (mCheckBoxLoss.isChecked() && Tools.isNotEmpty(lossPriceInputView.getText())) {
                buyPrice = Double.parseDouble(lossPriceInputView.getText());
            }
            if ((sellPrice <= 0 && buyPrice <= 0 && mCheckBoxLoss.isChecked() && mCheckBoxProfit.isChecked()) ||
                    (sellPrice <= 0 && !mCheckBoxLoss.isChecked() && mCheckBoxProfit.isChecked())) {
                return false;
            }
            if (buyPrice <= 0 && mCheckBoxLoss.isChecked() && !mCheckBoxProfit.isChecked()) {
                return false;
            }

            // Within each direction, the two checks per side run in order, and a later match
            // overwrites that side's message. When both sides fail, the loss text and the profit
            // text are joined with a full-width comma. For a buy at 100.00 with band 90.00 to
            // 110.00: loss 100.00 and profit 100.00 both fail and both texts are shown, while loss
            // 99.50 with profit 101.00 passes.
            int buyValidate = 1;
            int sellValidate = 1;
            String msg = null;
            String msg1 = null;
            String msg2 = null;
            switch (mCurrentPositionType) {
                case BUY_POSITION:
                    if (mCheckBoxLoss.isChecked() && buyPrice > 0 && Arith.sub(buyPrice, 0 + downPrice) < 0) {
                        msg2 = String.format(getString(R.string.trade_limit_price_invalidate_msg1_buy), String.valueOf(downPrice));
                        msg = msg2;
                        buyValidate = 0;
                    }
                    if (mCheckBoxLoss.isChecked() && buyPrice > 0 && Arith.sub(buyPrice, 0 + price) >= 0) {
                        msg2 = getString(R.string.trade_limit_price_invalidate_msg2_buy);
                        msg = msg2;
                        buyValidate = 0;
                    }
                    if (mCheckBoxProfit.isChecked() && sellPrice > 0 && Arith.sub(sellPrice, 0 + price) <= 0) {
                        msg1 = getString(R.string.trade_limit_price_invalidate_msg3_buy);
                        msg = msg1;
                        sellValidate = 0;
                    }
                    if (mCheckBoxProfit.isChecked() && sellPrice > 0 && Arith.sub(sellPrice, 0 + upPrice) > 0) {
                        msg1 = String.format(getString(R.string.trade_limit_price_invalidate_msg4_buy), String.valueOf(upPrice));
                        msg = msg1;
                        sellValidate = 0;
                    }
                    if (sellValidate == 0 && buyValidate == 0) {
                        msg = msg2 + "，" + msg1;
                    }
                    if (Tools.isNotEmpty(msg)) {
                        showNoTitleDialog(getString(R.string.trade_limit_price_invalidate_msg_buy) + msg);
                        return false;
                    }
                    break;
                // For a sale the bounds flip. The loss trigger must be above the current price and
                // at most the up limit; the profit trigger must be below the current price and at
                // least the down limit. This branch also adds a full stop to the message.
                case SALE_POSITION:
                    if (mCheckBoxLoss.isChecked() && buyPrice >= 0 && Arith.sub(buyPrice, 0 + upPrice) > 0) {
                        msg2 = String.format(getString(R.string.trade_limit_price_invalidate_msg1_sale), String.valueOf(upPrice));
                        msg = msg2;
                        buyValidate = 0;
                    }
                    if (mCheckBoxLoss.isChecked() && buyPrice >= 0 && Arith.sub(buyPrice, 0 + price) <= 0) {
                        msg2 = getString(R.string.trade_limit_price_invalidate_msg2_sale);
                        msg = msg2;
                        buyValidate = 0;
                    }
                    if (mCheckBoxProfit.isChecked() && sellPrice >= 0) {
                        if (Arith.sub(sellPrice, 0 + price) >= 0) {
                            msg1 = getString(R.string.trade_limit_price_invalidate_msg3_sale);
                            msg = msg1;
                            sellValidate = 0;
                        }
                    }
                    if (mCheckBoxProfit.isChecked() && sellPrice >= 0 && Arith.sub(sellPrice, 0 + downPrice) < 0) {
                        msg1 = String.format(getString(R.string.trade_limit_price_invalidate_msg4_sale), String.valueOf(downPrice));
                        msg = msg1;
                        sellValidate = 0;
                    }
                    if (sellValidate == 0 && buyValidate == 0) {
                        msg = msg2 + "，" + msg1;
                    }
                    if (Tools.isNotEmpty(msg)) {
                        showNoTitleDialog(getString(R.string.trade_limit_price_invalidate_msg_sale) + msg + "。");
                        return false;
                    }
                    break;
                default:
                    return false;
            }
            // The amount may not exceed the maximum executable count, and the message wording
            // depends on direction. A count text that does not parse throws here and ends in the
            // silent false below.
            int amount = Integer.parseInt(amountInputView.getText());
            int max = Integer.parseInt(mCurrentPosition.getMaxExecNum());
            if (amount > max) {
                switch (mCurrentPositionType) {
                    case BUY_POSITION:
                        showNoTitleDialog(R.string.trade_buy_amount_out_position_amount);
                        break;
                    case SALE_POSITION:
                        showNoTitleDialog(R.string.trade_sale_amount_out_position_amount);
                        break;
                }
                return false;
            }

            return true;
        } catch (NumberFormatException e) {
            return false;
        }

    }

    /**
     * 判断设置的提醒价格是否合法
     */
    private boolean isInputValidateForAlert() {
        // Unlike isInputValidate, a checked but empty side is an error here. Only the side of the
        // current price is checked, not the limit band or the amount. For a buy the profit trigger
        // must be strictly above the current price and the loss trigger strictly below; for a sale
        // both rules are reversed. Each failure shows its own dialog.
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -427050444, new Object[0])) {
            return (boolean) $ledeIncementalChange.accessDispatch(this, -427050444, new Object[0]);
        }
        if (mCurrentPositionType == NO_POSITION || Tools.parseInt(mCurrentPosition.getNum(), 0) <= 0) {
            showNoTitleDialog(R.string.trade_no_position_no_place_alert);
            return false;
        }
        if (mCheckBoxProfit.isChecked()) {
            if (Tools.isEmpty(profitPriceInputView.getText())) {
                showNoTitleDialog("请输入止盈触发价");
                return false;

            }
            double triggerPrice = Double.parseDouble(profitPriceInputView.getText());
            double currentPrice = Double.parseDouble(mCurrentPosition.getCurrentPrice());
            if (mCurrentPositionType == BUY_POSITION) {
                if (Arith.compare(triggerPrice, currentPrice) <= 0) {
                    showNoTitleDialog(getResources().getString(R.string.trade_alert_price_rise_over_limit));
                    return false;
                }
            } else if (mCurrentPositionType == SALE_POSITION) {
                if (Arith.compare(triggerPrice, currentPrice) >= 0) {
                    showNoTitleDialog(getResources().getString(R.string.trade_alert_price_rise_over_limit));
                    return false;
                }
            }
        }
        if (mCheckBoxLoss.isChecked()) {
            if (Tools.isEmpty(lossPriceInputView.getText())) {
                showNoTitleDialog("请输入止损触发价");
                return false;
            }
            double triggerPrice = Double.parseDouble(lossPriceInputView.getText());
            double currentPrice = Double.parseDouble(mCurrentPosition.getCurrentPrice());
            if (mCurrentPositionType == BUY_POSITION) {
                if (Arith.compare(triggerPrice, currentPrice) >= 0) {
                    showNoTitleDialog(getResources().getString(R.string.trade_alert_price_loss_over_limit));
                    return false;
                }
            } else {
                if (Arith.compare(triggerPrice, currentPrice) <= 0) {
                    showNoTitleDialog(getResources().getString(R.string.trade_alert_price_loss_over_limit));
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Gives the base class's handleErrorRetCode the first chance at the code. The description is
     * shown in an error dialog only when that call reports it did not handle the code.
     */
    private void localHandleError(int retCode, String retDes) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1670420943, new Object[]{new Integer(retCode), retDes})) {
            $ledeIncementalChange.accessDispatch(this, -1670420943, new Object[]{new Integer(retCode), retDes});
            return;
        }
        boolean mHasLocalHandle = handleErrorRetCode(retCode, retDes);
        if (!mHasLocalHandle) {
            showErrorDialog(retDes);
        }
    }

    /**
     * Unsubscribes while paused but keeps the map, so onResume can subscribe the same topic and
     * subscriber objects again.
     */
    private void pauseSubscriptions() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1578505945, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1578505945, new Object[0]);
            return;
        }

        for (Map.Entry<Topic, Subscriber> topicSubscriberEntry : mSubscriptionMap.entrySet()) {
            SocketPushManager.getInstance().unsubscribeTopic(topicSubscriberEntry.getKey(), topicSubscriberEntry.getValue());
        }
    }

    /**
     * Sends the trigger order for the current ware. An unchecked or empty side is sent as "0" and
     * an empty amount as an empty string. A loading dialog is shown before the request. The
     * callback dismisses it and posts either success or a ready-made failure text; codes 1601 and
     * 1602 instead go to localHandleError straight from the callback, without a message.
     */
    private void placeLimitOrder() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1925404737, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1925404737, new Object[0]);
            return;
        }
        String partnerId = mCurrentPartnerId;
        String wareId = mCurrentPosition.getWareId();
        String profit = "0";
        String loss = "0";
        String amount = "";
        if ((!mCheckBoxLoss.isChecked()) && (!mCheckBoxProfit.isChecked())) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return;
        }
        if (mCheckBoxProfit.isChecked() && Tools.isNotEmpty(profitPriceInputView.getText())) {
            profit = profitPriceInputView.getText();
        }
        if (mCheckBoxLoss.isChecked() && Tools.isNotEmpty(lossPriceInputView.getText())) {
            loss = lossPriceInputView.getText();
        }
        if (Tools.isNotEmpty(amountInputView.getText())) {
            amount = amountInputView.getText();
        }
        showLoadingDialog(this, R.string.trade_commit_change_loading, true);
        mTradeService.placeLimitOrder(new PlaceLimitOrderParam(partnerId, wareId, profit, loss, amount), new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                    return;
                }
                dismissLoadingDialog();
                if (response.isSuccess()) {
                    mLocalHandler.obtainMessage(MSG_PLACE_LIMIT_ORDER_SUCCESS).sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_PLACE_LIMIT_ORDER_FAIL);
                    msg.arg1 = response.getRetCode();
                    // For -100 the fixed network-error string replaces the server text. Other
                    // codes use the server's description, or a generic placement-failed string
                    // when that description is empty.
                    if (response.getRetCode() == -100) {
                        msg.obj = getString(R.string.trade_query_limit_retorder_network_error);
                    } else if (response.getRetCode() == 1601 ||
                            response.getRetCode() == 1602) {
                        localHandleError(response.getRetCode(), response.getRetDesc());
                        return;
                    } else if (!Tools.isEmpty(response.getRetDesc())) {
                        msg.obj = response.getRetDesc();
                    } else {
                        msg.obj = getString(R.string.trade_comfirmorder_place_failed);
                    }
                    msg.sendToTarget();
                }
            }
        });
        // The tracking event is recorded as soon as the request is issued, whatever its outcome.
        EntranceTracker.getInstance().trackEvent(mCurrentPartnerId, "持仓页-平仓");
    }

    /**
     * Reloads the partner's whole trigger-order list; on success, response.getRet() reaches
     * handleQuaryLimitSuccess through the handler. It runs at start, after each place or cancel
     * result, on pull-to-refresh and on each TR_NJS push.
     */
    private void refreshAllLimitOrder() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 769802688, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 769802688, new Object[0]);
            return;
        }
        String partnerId = mCurrentPartnerId;
        mTradeService.queryHistoryForLimitOrder(new QueryHistoryForLimitOrderParam(partnerId), new NPMService.NPMHttpServiceListener<NPMQueryHistoryLimitResponse>() {
            static LedeIncementalChange $ledeIncementalChange;

            public void handleResponse(NPMQueryHistoryLimitResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1627497031, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, 1627497031, new Object[]{response});
                    return;
                }
                if (response.isSuccess()) {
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
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                    return;
                }
                handleResponse(response);
            }
        });
    }

    /**
     * Queries one order's detail, using the action string as the query type, behind a loading
     * dialog that the handler dismisses. type must be non-empty; the order-action listener has
     * already read its first character before calling here.
     */
    private void refreshLimitDetail(String wareId, final String type) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 570934060, new Object[]{wareId, type})) {
            $ledeIncementalChange.accessDispatch(this, 570934060, new Object[]{wareId, type});
            return;
        }
        showLoadingDialog(this, R.string.trade_refresh_limit_order_detail_ing);
        String partnerId = mCurrentPartnerId;
        mTradeService.queryDetailForLimitOrder(new QueryDetailForLimitOrderParam(partnerId, wareId, type), new NPMService.NPMHttpServiceListener<NPMQueryDetailLimitResponse>() {

            static LedeIncementalChange $ledeIncementalChange;

            public void handleResponse(NPMQueryDetailLimitResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -261359530, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -261359530, new Object[]{response});
                    return;
                }
                if (response.isSuccess()) {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_DETAIL_LIMIT_SUCCESS);
                    // The first character's code becomes arg1, so "C" arrives as 67 and selects
                    // the STATUS_TOUCHED layout.
                    msg.arg1 = type.toCharArray()[0];
                    msg.obj = response.getRet();
                    msg.sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_DETAIL_LIMIT_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRetDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMQueryDetailLimitResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                    return;
                }
                handleResponse(response);
            }
        });

    }

    // 刷新当个持仓，并触发浮动盈亏的刷新
    private void refreshOneProduct(String wareId, final int index) {
        // index is captured with the request and returned in arg1, so the answer updates the right
        // pager entry even if the user has paged away meanwhile. No loading dialog is opened here,
        // but the handler's dismiss still runs for the answer.
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1244522194, new Object[]{wareId, new Integer(index)})) {
            $ledeIncementalChange.accessDispatch(this, -1244522194, new Object[]{wareId, new Integer(index)});
            return;
        }
        String partnerId = mCurrentPartnerId;
        mTradeService.queryPosition(new QueryPositionParam(partnerId, wareId), new NPMService.NPMHttpServiceListener<NPMQueryPositionResponse>() {

            static LedeIncementalChange $ledeIncementalChange;

            public void handleResponse(NPMQueryPositionResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 314674917, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, 314674917, new Object[]{response});
                    return;
                }
                if (response.isSuccess()) {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_POSITION_SUCCESS);
                    msg.arg1 = index;
                    msg.obj = response.getRet();
                    msg.sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_QUERY_POSITION_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRetDesc();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onServiceHttpRequestComplete(NPMQueryPositionResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                    return;
                }
                handleResponse(response);
            }
        });
    }

    /**
     * Subscribes every pair kept in the map again. On the first onResume the map already holds the
     * pairs that init subscribed, and those are subscribed once more.
     */
    private void resumeSubscriptions() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -184280112, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -184280112, new Object[0]);
            return;
        }
        for (Map.Entry<Topic, Subscriber> topicSubscriberEntry : mSubscriptionMap.entrySet()) {
            SocketPushManager.getInstance().subscribeTopic(topicSubscriberEntry.getKey(), topicSubscriberEntry.getValue());
        }
    }

    /**
     * Restricts the amount field to the digits 0 to 9 with a numeric input type, clears the
     * quick-input selection on every text change, and sets isHasEdited on focus or plus/minus. The
     * plus/minus callbacks return false, so presses are never blocked; they only record the edit
     * and an event.
     */
    private void setAmountInputViewListeners() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1653640719, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1653640719, new Object[0]);
            return;
        }
        amountInputView.setKeyListener(new NumberKeyListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            protected char[] getAcceptedChars() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1658278007, new Object[0])) {
                    return (char[]) $ledeIncementalChange.accessDispatch(this, 1658278007, new Object[0]);
                }
                return new char[]{
                        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            }

            @Override
            public int getInputType() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1282673432, new Object[0])) {
                    return ((Number) $ledeIncementalChange.accessDispatch(this, -1282673432, new Object[0])).intValue();
                }
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
        amountInputView.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onTextChanged() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -911207953, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -911207953, new Object[0]);
                    return;
                }
                if (amountQuickInputView != null) {
                    amountQuickInputView.clearSelection();
                }
            }
        });
        amountInputView.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onFocusChanged(boolean focus) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1437567364, new Object[]{new Boolean(focus)})) {
                    $ledeIncementalChange.accessDispatch(this, 1437567364, new Object[]{new Boolean(focus)});
                    return;
                }
                if (focus) {
                    isHasEdited = true;
                    Galaxy.doEvent("STOP_PROFIT_LOSS", "调起键盘");
                }
            }
        });
        amountInputView.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public boolean isPlusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0])) {
                    return (boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0]);
                }
                isHasEdited = true;
                Galaxy.doEvent("STOP_PROFIT_LOSS", "设置数量-加减");
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0])) {
                    return (boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0]);
                }
                isHasEdited = true;
                Galaxy.doEvent("STOP_PROFIT_LOSS", "设置数量-加减");
                return false;
            }
        });

    }

    /**
     * Enables the alert text and the confirm button while at least one side is checked and
     * disables both otherwise; the selected state follows the enabled state.
     */
    private void setConfirmEnableStatus() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1439023750, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1439023750, new Object[0]);
            return;
        }
        if (mCheckBoxProfit.isChecked() || mCheckBoxLoss.isChecked()) {
            plAlertTextView.setSelected(true);
            plAlertTextView.setEnabled(true);
            mBtnConfirm.setEnabled(true);
        } else {
            plAlertTextView.setSelected(false);
            plAlertTextView.setEnabled(false);
            mBtnConfirm.setEnabled(false);
        }

    }

    /**
     * Moves push listening to the current pager entry. It drops all old subscriptions, then
     * subscribes a quote topic named from the partner id and ware id, plus the TR_NJS topic. With
     * no current entry it only clears. Both pairs are stored for pause, resume and the next page
     * change.
     */
    private void setDataAndSubscribe() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -577641594, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -577641594, new Object[0]);
            return;
        }
        clearSubscriptions();
        if (mCurrentHoldPosition != null) {
            // With partner id "P" and ware id "W" the topic name is HQ_P_W_R_S.
            Topic topic = new Topic("HQ_" + mCurrentPartnerId + "_" + mCurrentHoldPosition.getWAREID() + "_R_S");
            Subscriber subscriber = new Subscriber() {

                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onReceive(String s) {
                    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -80014443, new Object[]{s})) {
                        $ledeIncementalChange.accessDispatch(this, -80014443, new Object[]{s});
                        return;
                    }
                    // Quote pushes are ignored until the first position query has filled
                    // mCurrentPosition.
                    if (mCurrentPosition != null) {
                        // 更新界面
                        List<Object> values = (List<Object>) JsonSerializer.getInstance().deserialize(s, ArrayList.class, Object.class);
                        // The push is a JSON array, and element 3 becomes the latest price,
                        // rounded to two decimals. Locale.US keeps a dot as the decimal separator,
                        // so 100.456 becomes "100.46". The price is written to both the query
                        // result and the pager entry before the floating figures are recomputed.
                        String cur_price = String.format(Locale.US, "%.2f", Double.valueOf(Double.parseDouble(values.get(3).toString())));
                        mCurrentPosition.setCurrentPrice(cur_price);
                        mCurrentHoldPosition.setNEWPRICE(cur_price);
                        double pri = Tools.parseDouble(cur_price, 0);
                        double consult = 1.0;
                        double floatPl = 0.0;
                        grefreshPositionType();
                        // Examples: a buy with average 95, count 10 and price 100 gives 50 on a
                        // cost of 950; a sale with average 105, count 10 and price 100 gives 50 on
                        // a cost of 1050. With NO_POSITION both figures keep their starting
                        // values, 0 and 1.
                        if (mCurrentPositionType == BUY_POSITION) {
                            //当前浮动盈亏/=/=（当前价-买入均价）*持仓数量
                            // pri = 实时最新成交价
                            floatPl = Arith.mul(Arith.sub(pri, Double.parseDouble(mCurrentHoldPosition.getBAVGPRICE())), Double.parseDouble(mCurrentHoldPosition.getGOODSNUM()));
                            consult = Arith.mul(mCurrentHoldPosition.getBAVGPRICE(), mCurrentHoldPosition.getGOODSNUM());
                        } else if (mCurrentPositionType == SALE_POSITION) {
                            //当前浮动盈亏/=/=（卖出均价 – 当前价）*持仓数量
                            // double pri = 实时最新成交价
                            floatPl = Arith.mul(Arith.sub(Double.parseDouble(mCurrentHoldPosition.getSAVGPRICE()), pri), Double.parseDouble(mCurrentHoldPosition.getRHNUMBER()));
                            consult = Arith.mul(mCurrentHoldPosition.getSAVGPRICE(), mCurrentHoldPosition.getRHNUMBER());
                        }
                        mCurrentHoldPosition.setCONSULTFLAT(Arith.getFormatDoubleString(floatPl));
                        // Rounded to four places, then scaled to percent: 50/950 gives 0.0526, so
                        // 5.26, and 50/1050 gives 0.0476, so 4.76. A zero floating result skips
                        // the division and stores 0.
                        double rate = 0.0;
                        if (floatPl != 0) {
                            //当前浮动盈亏 / 参考成本
                            rate = Arith.div(floatPl, consult, 4);
                            rate = rate * 100;
                        }
                        mCurrentHoldPosition.setFLATSCALE(Arith.getFormatDoubleString(rate));
                        mHoldPositions.set(mCurrentIndex, mCurrentHoldPosition);
                        updateHoldPositionViewAndData();
                    }
                }
            };
            SocketPushManager.getInstance().subscribeTopic(topic, subscriber);
            mSubscriptionMap.put(topic, subscriber);

            // Created with the second constructor flag set. Any message on this topic, whatever
            // its content, triggers a fresh position query for the current page and a reload of
            // the order list.
            Topic topic1 = new Topic("TR_NJS", true);
            Subscriber subscriber1 = new Subscriber() {

                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onReceive(String s) {
                    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -80014443, new Object[]{s})) {
                        $ledeIncementalChange.accessDispatch(this, -80014443, new Object[]{s});
                        return;
                    }
                    // mCurrentHoldPosition and mCurrentIndex are read when the message arrives,
                    // not when the subscriber was made.
                    refreshOneProduct(mCurrentHoldPosition.getWAREID(), mCurrentIndex);
                    refreshAllLimitOrder();
                }
            };
            SocketPushManager.getInstance().subscribeTopic(topic1, subscriber1);
            mSubscriptionMap.put(topic1, subscriber1);
        }
    }

    /**
     * Both price fields follow the same pattern. The percentage label is recomputed on text
     * changes only while the field is unfocused, and again when focus leaves. Leaving focus with a
     * value outside the allowed range shows that side's popup with the range. Gaining focus or
     * pressing plus/minus sets isHasEdited, so later position updates keep the typed prices.
     */
    private void setProfitAndLossInputViewsListeners() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1287219406, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1287219406, new Object[0]);
            return;
        }
        profitPriceInputView.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onTextChanged() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -911207953, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -911207953, new Object[0]);
                    return;
                }
                if (!profitPriceInputView.isInputFocused()) {
                    // 实时更新rate
                    String text = profitPriceInputView.getText();
                    profitRateValueTextView.setText(getPLRate(text));
                }
            }
        });
        profitPriceInputView.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onFocusChanged(boolean focus) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1437567364, new Object[]{new Boolean(focus)})) {
                    $ledeIncementalChange.accessDispatch(this, 1437567364, new Object[]{new Boolean(focus)});
                    return;
                }
                if (!focus) {
                    // 提示区间
                    if (!Tools.isEmpty(profitPriceInputView.getText())) {
                        String text = profitPriceInputView.getText();
                        double triggerPrice = Tools.parseDouble(text, -1);
                        // The popup needs a parsed value and a computed range, meaning the low
                        // bound is no longer -1. With a range of 100.01 to 109.99, 111 shows the
                        // popup and 105 does not.
                        if (triggerPrice >= 0 && stopProfitLowPrice >= 0 &&
                                (triggerPrice > stopProfitHighPrice || triggerPrice < stopProfitLowPrice)) {
                            popViewProfit.setPopText(String.format(getString(R.string.trade_profit_limit_alert),
                                    Arith.getFormatDoubleString(stopProfitLowPrice), Arith.getFormatDoubleString(stopProfitHighPrice)));
                            popViewProfit.show();
                        }
                    }
                    profitRateValueTextView.setText(getPLRate(profitPriceInputView.getText()));
                }
                if (focus) {
                    isHasEdited = true;
                    Galaxy.doEvent("STOP_PROFIT_LOSS", "调起键盘");
                }
            }
        });
        profitPriceInputView.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public boolean isPlusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0])) {
                    return (boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0]);
                }
                isHasEdited = true;
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0])) {
                    return (boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0]);
                }
                isHasEdited = true;
                return false;
            }
        });

        lossPriceInputView.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onTextChanged() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -911207953, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -911207953, new Object[0]);
                    return;
                }
                if (!lossPriceInputView.isInputFocused()) {
                    // 实时更新rate
                    String text = lossPriceInputView.getText();
                    lossRateValueTextView.setText(getPLRate(text));
                }
            }
        });
        lossPriceInputView.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onFocusChanged(boolean focus) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1437567364, new Object[]{new Boolean(focus)})) {
                    $ledeIncementalChange.accessDispatch(this, 1437567364, new Object[]{new Boolean(focus)});
                    return;
                }
                if (!focus) {
                    // 提示区间
                    if (!Tools.isEmpty(lossPriceInputView.getText()) && mCurrentPosition != null) {

                        String text = lossPriceInputView.getText();
                        double triggerPrice = Tools.parseDouble(text, -1);
                        // Same test for the loss side, except that the high bound is checked for
                        // -1, a loaded position is required, and the bounds are printed with
                        // String.valueOf.
                        if (triggerPrice >= 0 && stopLossHighPrice >= 0 &&
                                (triggerPrice > stopLossHighPrice || triggerPrice < stopLossLowPrice)) {
                            popViewLoss.setPopText(String.format(getString(R.string.trade_loss_limit_alert),
                                    String.valueOf(stopLossLowPrice), String.valueOf(stopLossHighPrice)));
                            popViewLoss.show();
                        }
                    }
                    lossRateValueTextView.setText(getPLRate(lossPriceInputView.getText()));
                }
                if (focus) {
                    isHasEdited = true;
                    Galaxy.doEvent("STOP_PROFIT_LOSS", "调起键盘");
                }
            }
        });
        lossPriceInputView.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public boolean isPlusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -955598034, new Object[0])) {
                    return (boolean) $ledeIncementalChange.accessDispatch(this, -955598034, new Object[0]);
                }
                isHasEdited = true;
                return false;
            }

            @Override
            public boolean isMinusBlocked() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1161236462, new Object[0])) {
                    return (boolean) $ledeIncementalChange.accessDispatch(this, -1161236462, new Object[0]);
                }
                isHasEdited = true;
                return false;
            }
        });
    }

    /**
     * Asks for confirmation before cancelling. The builder's positive slot holds the cancel label
     * with no listener, so it only closes the dialog; the negative slot holds the confirm label
     * and is the one that calls cancelLimitOrder.
     */
    private void showCancelLimitOrderDialog(final String wareId, final String orderNo) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1639033229, new Object[]{wareId, orderNo})) {
            $ledeIncementalChange.accessDispatch(this, 1639033229, new Object[]{wareId, orderNo});
            return;
        }
        Monitor.showDialog(new CustomAlertDialog.Builder(this).setMessage(getString(R.string.trade_cancel_limit_order_info)).setPositiveButton(getString(R.string.trade_cancel),
                null).setNegativeButton(getString(R.string.trade_confirm), new DialogInterface.OnClickListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(DialogInterface dialog, int which) {
                Monitor.onDialogClick(dialog, which);
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(which)})) {
                    $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(which)});
                    Monitor.onDialogClickEnd(null, 0);
                    return;
                }
                cancelLimitOrder(wareId, orderNo);
                Monitor.onDialogClickEnd(null, 0);
            }
        }).create());
    }

    /**
     * Shown only while the preference flag is unset, and both buttons set it, so the hint appears
     * once. The second button also opens the help page in the in-app browser. The dialog is not
     * cancelable, so one of the buttons must be pressed to close it.
     */
    private void showFirstClickLimitDialog() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -392526955, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -392526955, new Object[0]);
            return;
        }
        if (!TradePreference.getInstance().isLimitDialog()) {

            CustomAlertDialog dialog = new CustomAlertDialog.Builder(this).setMessage(R.string.trade_first_click_limit_order).setPositiveButton(getString(R.string.trade_i_know),
                    new DialogInterface.OnClickListener() {

                        static LedeIncementalChange $ledeIncementalChange;

                        @Override
                        @TransformedDCSDK
                        public void onClick(DialogInterface dialog, int which) {
                            Monitor.onDialogClick(dialog, which);
                            if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(which)})) {
                                $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(which)});
                                Monitor.onDialogClickEnd(null, 0);
                                return;
                            }
                            TradePreference.getInstance().setLimitDialog();
                            Monitor.onDialogClickEnd(null, 0);
                        }
                    }).setNegativeButton(getString(R.string.trade_have_a_look), new DialogInterface.OnClickListener() {

                static LedeIncementalChange $ledeIncementalChange;

                @Override
                @TransformedDCSDK
                public void onClick(DialogInterface dialog, int which) {
                    Monitor.onDialogClick(dialog, which);
                    if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2118725709, new Object[]{dialog, new Integer(which)})) {
                        $ledeIncementalChange.accessDispatch(this, 2118725709, new Object[]{dialog, new Integer(which)});
                        Monitor.onDialogClickEnd(null, 0);
                        return;
                    }
                    TradePreference.getInstance().setLimitDialog();
                    Bundle args = new Bundle();
                    args.putString("WebViewLoadUrl", "http://trade-help.example/help/wapdetail/operation?expandedItem=profit_loss");
                    args.putString("news_contents", "");
                    args.putString("news_title", "");
                    args.putBoolean("news_share", false);
                    args.putString("news_share_title", "");
                    ServiceHub.getUIBusService().openUri("http://trade-help.example/help/wapdetail/operation?expandedItem=profit_loss", args);
                    Monitor.onDialogClickEnd(null, 0);
                }
            }).create();
            dialog.setCancelable(false);
            Monitor.showDialog(dialog);
        }
    }

    /**
     * Resolves the string resource and shows it in a dialog whose single confirm button only
     * closes it.
     */
    private void showNoTitleDialog(int resId) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1251602598, new Object[]{new Integer(resId)})) {
            $ledeIncementalChange.accessDispatch(this, -1251602598, new Object[]{new Integer(resId)});
            return;
        }
        showNoTitleDialog(getResources().getString(resId));
    }

    private void showNoTitleDialog(String content) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1465837139, new Object[]{content})) {
            $ledeIncementalChange.accessDispatch(this, 1465837139, new Object[]{content});
            return;
        }
        Monitor.showDialog(new CustomAlertDialog.Builder(this).setMessage(content).setPositiveButton(getResources().getString(R.string.trade_confirm), null).create());
    }

    /**
     * Confirmation sheet for a price alert, anchored to the bottom of the window and closed by a
     * touch outside. Prices come from the fields, with -- for an unchecked or empty side. Rates
     * copy the current label text and colour, and a label containing "--%" is shown as a plain --.
     * Only the confirm view goes on to handleSetAlert, after dismissing the sheet.
     */
    private void showPlaceAlertOrderDialog() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 228700651, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 228700651, new Object[0]);
            return;
        }

        if ((!mCheckBoxProfit.isChecked()) && (!mCheckBoxLoss.isChecked())) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return;
        }
        String profit = "--";
        String loss = "--";

        if (mCheckBoxProfit.isChecked() && Tools.isNotEmpty(profitPriceInputView.getText())) {
            profit = profitPriceInputView.getText();
        }
        if (mCheckBoxLoss.isChecked() && Tools.isNotEmpty(lossPriceInputView.getText())) {
            loss = lossPriceInputView.getText();
        }
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, R.layout.dialog_alert_confim, null);
        TextView profitPrice = (TextView) view.findViewById(R.id.tv_profit_price);
        TextView profitRate = (TextView) view.findViewById(R.id.tv_profit_rate);
        TextView lossPrice = (TextView) view.findViewById(R.id.tv_loss_price);
        TextView lossRate = (TextView) view.findViewById(R.id.tv_loss_rate);
        EnhancedSpannableStringBuilder profitPriceStr = new EnhancedSpannableStringBuilder();
        profitPriceStr.appendWithColor("触发价  ", getResources().getColor(R.color.trade_text_color_label))
                .appendWithColor(profit, getResources().getColor(R.color.trade_text_color_dark));
        profitPrice.setText(profitPriceStr);

        EnhancedSpannableStringBuilder profitRateStr = new EnhancedSpannableStringBuilder();
        profitRateStr.appendWithColor(profitRateHintTextView.getText() + "  ",
                getResources().getColor(R.color.trade_text_color_label));

        if (profitRateValueTextView.getText().toString().contains("--%")) {
            profitRateStr.appendWithColor("--", getResources().getColor(R.color.trade_text_color_dark));
        } else {
            profitRateStr.appendWithColor(profitRateValueTextView.getText(), profitRateValueTextView.getCurrentTextColor());

        }
        profitRate.setText(profitRateStr);

        EnhancedSpannableStringBuilder lossPriceStr = new EnhancedSpannableStringBuilder();
        lossPriceStr.appendWithColor("触发价  ", getResources().getColor(R.color.trade_text_color_label))
                .appendWithColor(loss, getResources().getColor(R.color.trade_text_color_dark));
        lossPrice.setText(lossPriceStr);

        EnhancedSpannableStringBuilder lossRateStr = new EnhancedSpannableStringBuilder();
        lossRateStr.appendWithColor(lossRateHintTextView.getText() + "  ",
                getResources().getColor(R.color.trade_text_color_label));

        if (lossRateValueTextView.getText().toString().contains("--%")) {
            lossRateStr.appendWithColor("--", getResources().getColor(R.color.trade_text_color_dark));
        } else {
            lossRateStr.appendWithColor(lossRateValueTextView.getText(), lossRateValueTextView.getCurrentTextColor());
        }
        lossRate.setText(lossRateStr);

        view.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                    Monitor.onViewClickEnd(null);
                    return;
                }
                Monitor.dismissDialog(dialog);
                Monitor.onViewClickEnd(null);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                    Monitor.onViewClickEnd(null);
                    return;
                }
                Galaxy.doEvent("STOP_PROFIT_LOSS", "达到以上条件提醒我");
                Monitor.dismissDialog(dialog);
                handleSetAlert();
                Monitor.onViewClickEnd(null);
            }
        });

        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(wl);
        Monitor.showDialog(dialog);
    }

    /**
     * Summary dialog before placing a trigger order. The title is the ware name directly followed
     * by the ware id, then come the amount with 手 appended and each trigger price with its rate
     * line, built like the alert sheet. Confirm dismisses and calls placeLimitOrder; cancel only
     * dismisses. An unchecked or empty side shows -- here but is sent as "0".
     */
    private void showPlaceLimitOrderDialog() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -416479828, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -416479828, new Object[0]);
            return;
        }
        String wareName = mCurrentPosition.getWareName();
        String wareId = mCurrentPosition.getWareId();
        String profit = "--";
        String loss = "--";
        String amount = "";
        if ((!mCheckBoxProfit.isChecked()) && (!mCheckBoxLoss.isChecked())) {
            showNoTitleDialog(R.string.trade_please_input_limit_price);
            return;
        }
        if (mCheckBoxProfit.isChecked() && Tools.isNotEmpty(profitPriceInputView.getText())) {
            profit = profitPriceInputView.getText();
        }
        if (mCheckBoxLoss.isChecked() && Tools.isNotEmpty(lossPriceInputView.getText())) {
            loss = lossPriceInputView.getText();
        }
        if (Tools.isNotEmpty(amountInputView.getText())) {
            amount = amountInputView.getText();
        }
        final CommonMultiLinesDialog dialog = new CommonMultiLinesDialog(PLLimitNewActivity.this);
        EnhancedSpannableStringBuilder num = new EnhancedSpannableStringBuilder();
        num.appendWithColor("数量  ", getResources().getColor(R.color.trade_text_color_label)).appendWithColor(amount + "手", getResources().getColor(R.color.trade_text_color_dark));

        EnhancedSpannableStringBuilder profitPriceStr = new EnhancedSpannableStringBuilder();
        profitPriceStr.appendWithColor("止盈触发价  ", getResources().getColor(R.color.trade_text_color_label))
                .appendWithColor(profit, getResources().getColor(R.color.trade_text_color_dark));


        EnhancedSpannableStringBuilder profitRateStr = new EnhancedSpannableStringBuilder();
        profitRateStr.appendWithColor(profitRateHintTextView.getText() + "  ",
                getResources().getColor(R.color.trade_text_color_label));

        if (profitRateValueTextView.getText().toString().contains("--%")) {
            profitRateStr.appendWithColor("--", getResources().getColor(R.color.trade_text_color_dark));
        } else {
            profitRateStr.appendWithColor(profitRateValueTextView.getText(), profitRateValueTextView.getCurrentTextColor());

        }


        EnhancedSpannableStringBuilder lossPriceStr = new EnhancedSpannableStringBuilder();
        lossPriceStr.appendWithColor("止损触发价  ", getResources().getColor(R.color.trade_text_color_label))
                .appendWithColor(loss, getResources().getColor(R.color.trade_text_color_dark));


        EnhancedSpannableStringBuilder lossRateStr = new EnhancedSpannableStringBuilder();
        lossRateStr.appendWithColor(lossRateHintTextView.getText() + "  ",
                getResources().getColor(R.color.trade_text_color_label));

        if (lossRateValueTextView.getText().toString().contains("--%")) {
            lossRateStr.appendWithColor("--", getResources().getColor(R.color.trade_text_color_dark));
        } else {
            lossRateStr.appendWithColor(lossRateValueTextView.getText(), lossRateValueTextView.getCurrentTextColor());
        }

        // Both buttons get the trade button background and dark blue text; only the cancel text is
        // drawn bold.
        dialog.getCancelButton().setBackgroundResource(R.drawable.btn_dialog_trade);
        dialog.getCancelButton().setTextColor(getResources().getColor(R.color.trade_text_color_dark_blue));
        dialog.getCancelButton().getPaint().setFakeBoldText(true);
        dialog.getConfirmButton().setBackgroundResource(R.drawable.btn_dialog_trade);
        dialog.getConfirmButton().setTextColor(getResources().getColor(R.color.trade_text_color_dark_blue));

        Monitor.showDialog(dialog.setTitleText(wareName + wareId).addLine(num).addLine(profitPriceStr).addLine(profitRateStr).addLine(lossPriceStr).addLine(lossRateStr).setCancelListener(new OnClickListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                    Monitor.onViewClickEnd(null);
                    return;
                }
                Monitor.dismissDialog(dialog);
                Monitor.onViewClickEnd(null);
            }
        }).setConfirmListener(new OnClickListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public void onClick(View v) {
                if (Monitor.onViewClick(v)) {
                    Monitor.onViewClickEnd(null);
                    return;
                }
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
                    $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
                    Monitor.onViewClickEnd(null);
                    return;
                }
                Galaxy.doEvent("STOP_PROFIT_LOSS", "确定设置-确定");
                Monitor.dismissDialog(dialog);
                placeLimitOrder();
                Monitor.onViewClickEnd(null);
            }
        }).build());
    }

    /**
     * Opens the rules page through the UI bus with a title and sharing turned off. The address is
     * passed both in the bundle and as the URI.
     */
    private void showRule() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -89706592, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -89706592, new Object[0]);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("WebViewLoadUrl", URI_NJS);
        bundle.putString("news_contents", "");
        bundle.putString("news_title", getString(R.string.trade_position_management_rule_title));
        bundle.putBoolean("news_share", false);
        bundle.putString("news_share_title", "");
        ServiceHub.getUIBusService().openUri(URI_NJS, bundle);
    }

    /**
     * Redraws every pager page from mHoldPositions, then sets up the inputs for the current
     * position. With no position, both sides are unchecked and the amount cap drops to 0. With a
     * position, an unedited form is fully reset by initLimitViews, while an edited form keeps its
     * text and only has its cap, ranges, hints and percentages refreshed. Runs after every
     * position answer and every quote push.
     */
    private void updateHoldPositionViewAndData() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -446011502, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -446011502, new Object[0]);
            return;
        }
        grefreshPositionType();
        for (int i = 0; i < mHoldPositions.size(); i++) {
            TradeQueryHold hold = mHoldPositions.get(i);
            ProfitLimitHoldView view = (ProfitLimitHoldView) listViews.get(i);
            view.setHoldInfo(hold);
        }
        if (mCurrentPositionType == NO_POSITION) {
            // Unchecking fires onCheckedChanged for each box that was checked; that disables its
            // input and, through setConfirmEnableStatus, the buttons.
            isHasEdited = true;
            mCheckBoxProfit.setChecked(false);
            mCheckBoxLoss.setChecked(false);
            ((RangedCountWatcher) amountInputView.getInputViewStrategy()).setMaxValue(0);
        } else {
            if (!isHasEdited) {
                initLimitViews();
            } else {
                initAmountData();
                initProfitPriceData();
                initLossPriceData();
                updateRealtimeRate();
            }
        }
    }

    /**
     * Recomputes both percentage labels against the latest price, skipping any field that
     * currently has input focus.
     */
    private void updateRealtimeRate() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1645126363, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1645126363, new Object[0]);
            return;
        }
        if (!profitPriceInputView.isInputFocused()) {
            // 实时更新rate
            String text = profitPriceInputView.getText();
            profitRateValueTextView.setText(getPLRate(text));
        }
        if (!lossPriceInputView.isInputFocused()) {
            // 实时更新rate
            String text = lossPriceInputView.getText();
            lossRateValueTextView.setText(getPLRate(text));
        }
    }

    /**
     * Finds the views and attaches input strategies: a count strategy capped at 0 for the amount
     * until a position loads, and a price strategy for each trigger. Both boxes start checked
     * here, before setListener attaches onCheckedChanged, so no callback fires. The position-area
     * preference picks the amount helper: 1 shows the quick-input row, 2 the all-amount button, 3
     * neither; other values leave the layout's defaults.
     */
    protected void bindViews() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -140302280, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
            return;
        }


        createToolbar();

        viewpager = (PointsViewPager) findViewById(R.id.view_pager);
        refreshView = (RefreshView) findViewById(R.id.refresh_view);
        refreshView.setEnableRefresh(true);
        refreshView.setEnableLoadMore(false);
        mListLimitOrders = (CustomScrollListView) findViewById(R.id.lv_pl_order);
        amountInputView = (TradeBuySaleInputView) findViewById(R.id.input_amount);
        profitPriceInputView = (TradeBuySaleInputView) findViewById(R.id.input_profit_price);
        lossPriceInputView = (TradeBuySaleInputView) findViewById(R.id.input_loss_price);
        RangedCountWatcher amountCountStrategy = new RangedCountWatcher(amountInputView);
        amountCountStrategy.setMaxValue(0);
        amountInputView.setInputViewStrategy(amountCountStrategy);
        PriceInputStrategy profitPriceStrategy = new PriceInputStrategy(profitPriceInputView);
        PriceInputStrategy lossPriceStrategy = new PriceInputStrategy(lossPriceInputView);
        profitPriceInputView.setInputViewStrategy(profitPriceStrategy);
        lossPriceInputView.setInputViewStrategy(lossPriceStrategy);
        amountInputView.showDividers();
        profitPriceInputView.showDividers();
        lossPriceInputView.showDividers();

        profitRateHintTextView = (TextView) findViewById(R.id.tv_profit_rate_text);
        lossRateHintTextView = (TextView) findViewById(R.id.tv_loss_rate_text);
        profitRateValueTextView = (TextView) findViewById(R.id.tv_profit_rate);
        lossRateValueTextView = (TextView) findViewById(R.id.tv_loss_rate);
        mCheckBoxProfit = (CheckBox) findViewById(R.id.cb_profit_price_push);
        mCheckBoxLoss = (CheckBox) findViewById(R.id.cb_loss_price_push);
        profitHintTextView = (TextView) findViewById(R.id.tv_profit_price_text);
        lossHintTextView = (TextView) findViewById(R.id.tv_loss_price_text);

        EnhancedSpannableStringBuilder profitPriceText = new EnhancedSpannableStringBuilder();
        profitPriceText.appendWithSize("止盈\n", getResources().getDimensionPixelSize(R.dimen.font_size_middle))
                .appendWithSize("触发价", getResources().getDimensionPixelSize(R.dimen.font_size_small));
        profitHintTextView.setText(profitPriceText);

        EnhancedSpannableStringBuilder lossPriceText = new EnhancedSpannableStringBuilder();
        lossPriceText.appendWithSize("止损\n", getResources().getDimensionPixelSize(R.dimen.font_size_middle))
                .appendWithSize("触发价", getResources().getDimensionPixelSize(R.dimen.font_size_small));
        lossHintTextView.setText(lossPriceText);

        plAlertTextView = (TextView) findViewById(R.id.tv_pl_alert);

        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        popViewProfit = (TradeInputPopView) findViewById(R.id.pop_rise);
        popViewLoss = (TradeInputPopView) findViewById(R.id.pop_loss);
        plAlertTextView.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mCheckBoxProfit.setChecked(true);
        mCheckBoxLoss.setChecked(true);
        plAlertTextView.setSelected(true);
        plAlertTextView.setEnabled(true);
        mBtnConfirm.setEnabled(true);

        mBtnAllamount = (Button) findViewById(R.id.btn_allamount);
        amountQuickInputView = (AmountQuickInput) findViewById(R.id.quick_input_amount);
        if (1 == TradePreference.getInstance().getShowPositionAreaType()) {
            amountQuickInputView.setVisibility(View.VISIBLE);
            mBtnAllamount.setVisibility(View.GONE);
        } else if (3 == TradePreference.getInstance().getShowPositionAreaType()) {
            amountQuickInputView.setVisibility(View.GONE);
            mBtnAllamount.setVisibility(View.GONE);
        } else if (2 == TradePreference.getInstance().getShowPositionAreaType()) {
            amountQuickInputView.setVisibility(View.GONE);
            mBtnAllamount.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Adds the title and menu. Only the rule item acts, yet every menu click is reported as
     * handled.
     */
    @Override
    protected void createToolbar() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1723356186, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1723356186, new Object[0]);
            return;
        }
        super.createToolbar();
        getToolbar().setTitle(R.string.trade_profit_limit);
        getToolbar().inflateMenu(R.menu.menu_pllimit);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            static LedeIncementalChange $ledeIncementalChange;

            public boolean onMenuItemClick(MenuItem item) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -220250869, new Object[]{item})) {
                    return (boolean) $ledeIncementalChange.accessDispatch(this, -220250869, new Object[]{item});
                }
                if (item.getItemId() == R.id.menu_rule) {
                    showRule();
                }
                return true;
            }
        });
    }

    /**
     * On a finger-down while an EditText has focus and the touch lies outside it, hides the
     * keyboard and clears that focus, then passes the event on through the base dispatch. Other
     * events go straight to the window and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 2075560917, new Object[]{ev})) {
            return (boolean) $ledeIncementalChange.accessDispatch(this, 2075560917, new Object[]{ev});
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                v.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Builds the pager, then queries and subscribes for the first entry. It then installs the
     * empty footer and an adapter over mAllLimits with mLocalListener, and loads the order list.
     * The footer is added before the first load, so the list shows the empty message until
     * handleQuaryLimitSuccess decides.
     */
    protected void init() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        mTradeService = TradeService2.getInstance();


        initViewPager();
        if (mCurrentHoldPosition != null) {
            refreshOneProduct(mCurrentHoldPosition.getWAREID(), mCurrentIndex);//刷新第一个单子数据
            setDataAndSubscribe();
        }
        emptyView = new EmptyView(this);

        emptyView.getTextView().setText(getString(R.string.trade_empty_limit_order));
        emptyView.setImageView(R.drawable.empty_deal_order);
        emptyView.setLayoutBgColor(R.color.trade_bg_color_grey);
        emptyView.setButtonVisibility(View.GONE);

        mListLimitOrders.addFooterView(emptyView);
        mAdapter = new ProfitLimitAdapter(this, mAllLimits, mLocalListener);
        mListLimitOrders.setAdapter(mAdapter);
        refreshAllLimitOrder();

    }

    /**
     * True when v is an EditText and the touch lies outside its rectangle in window coordinates.
     * The comparisons are strict, so a touch exactly on an edge counts as outside. A field at (10,
     * 200) sized 300 by 50 keeps the keyboard only for x strictly between 10 and 310 and y
     * strictly between 200 and 250.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -678307335, new Object[]{v, event})) {
            return (boolean) $ledeIncementalChange.accessDispatch(this, -678307335, new Object[]{v, event});
        }
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * Any checkbox change counts as an edit. Checking a side enables its field and refills the
     * default trigger, which replaces whatever was typed there; unchecking disables the field. The
     * buttons' enabled state is then recomputed. Monitor.onCheckedChanged can end the call before
     * any of this.
     */
    @Override
    @TransformedDCSDK
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (Monitor.onCheckedChanged(buttonView, isChecked)) {
            return;
        }
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)})) {
            $ledeIncementalChange.accessDispatch(this, 221087918, new Object[]{buttonView, new Boolean(isChecked)});
            return;
        }
        isHasEdited = true;
        if (buttonView == mCheckBoxProfit) {
            Galaxy.doEvent("STOP_PROFIT_LOSS", "止盈触发价");
            if (isChecked) {
                profitPriceInputView.setTotalEnable(true);
                initProfitPriceView();
            } else {
                profitPriceInputView.setTotalEnable(false);
            }
        } else if (buttonView == mCheckBoxLoss) {
            Galaxy.doEvent("STOP_PROFIT_LOSS", "止损触发价");
            if (isChecked) {
                lossPriceInputView.setTotalEnable(true);
                initLossPriceView();
            } else {
                lossPriceInputView.setTotalEnable(false);
            }
        }
        setConfirmEnableStatus();
    }

    /**
     * Dispatches by view id, and every return path calls Monitor.onViewClickEnd. The alert path
     * needs at least one non-empty price and then isInputValidateForAlert. The confirm path
     * reports a missing position itself before running isInputValidate.
     */
    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_pl_alert) {
            Galaxy.doEvent("STOP_PROFIT_LOSS", "盈亏提醒");
            // Checks only the field text, whichever boxes are ticked.
            if (Tools.isEmpty(profitPriceInputView.getText()) && Tools.isEmpty(lossPriceInputView.getText())) {
                showNoTitleDialog(getResources().getString(R.string.trade_alert_all_close));
            } else if (isInputValidateForAlert()) {
                showPlaceAlertOrderDialog();
            }
        } else if (i == R.id.btn_confirm) {
            Galaxy.doEvent("STOP_PROFIT_LOSS", "确定设置");
            if (mCurrentPositionType == NO_POSITION || Tools.parseInt(mCurrentPosition.getNum(), 0) <= 0) {
                showNoTitleDialog(R.string.trade_no_position_no_place_limit);
                Monitor.onViewClickEnd(null);
                return;
            }
            if (isInputValidate()) {
                showPlaceLimitOrderDialog();
            }
        } else if (i == R.id.tv_profit_price_text) {
            // setChecked runs onCheckedChanged, so tapping a label enables or disables the field
            // just as tapping its box does.
            mCheckBoxProfit.setChecked(!mCheckBoxProfit.isChecked());
        } else if (i == R.id.tv_loss_price_text) {
            mCheckBoxLoss.setChecked(!mCheckBoxLoss.isChecked());
        } else if (i == R.id.btn_allamount) {
            if (mCurrentPosition == null) {
                Monitor.onViewClickEnd(null);
                return;
            }
            // Fills the parsed maximum executable count, or 0 when it does not parse; nothing
            // happens before a position has loaded.
            int amount = Tools.parseInt(mCurrentPosition.getMaxExecNum(), 0);
            amountInputView.setText("" + amount);

        }
        Monitor.onViewClickEnd(null);
    }

    /**
     * Order matters: the views must exist before setListener attaches to them, and setListener
     * must run before init, which hands mLocalListener to the adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -641568046, new Object[]{savedInstanceState})) {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]{savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_limit);
        bindViews();
        setListener();
        init();
    }

    /**
     * Topics are unsubscribed while the screen is hidden; the map is kept for onResume.
     */
    @Override
    protected void onPause() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 797441118, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 797441118, new Object[0]);
            return;
        }
        super.onPause();
        pauseSubscriptions();
    }

    @Override
    protected void onResume() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -1512649357, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1512649357, new Object[0]);
            return;
        }
        super.onResume();
        resumeSubscriptions();
    }

    /**
     * Wires pull-to-refresh, the order-row action listener, the checkboxes, the all-amount button,
     * quick amounts and the input fields. Pull-to-refresh queries the current position again when
     * there is one, and always reloads the order list.
     */
    protected void setListener() {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1031036093, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1031036093, new Object[0]);
            return;
        }
        profitHintTextView.setOnClickListener(this);
        lossHintTextView.setOnClickListener(this);
        refreshView.setOnRefreshListener(new RefreshListenerAdapter() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onRefresh() {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -909395325, new Object[0])) {
                    $ledeIncementalChange.accessDispatch(this, -909395325, new Object[0]);
                    return;
                }
                super.onRefresh();
                if (mCurrentHoldPosition != null) {
                    refreshOneProduct(mCurrentHoldPosition.getWAREID(), mCurrentIndex);
                }
                refreshAllLimitOrder();
            }
        });
        mLocalListener = new OrderActionListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onClick(String wareID, String orderNO, String action) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, 1409724622, new Object[]{wareID, orderNO, action})) {
                    $ledeIncementalChange.accessDispatch(this, 1409724622, new Object[]{wareID, orderNO, action});
                    return;
                }
                // The action's first character picks the behaviour: 'A' asks to cancel, 'B', 'C'
                // and 'D' open the detail dialog, and any other character is ignored. An empty or
                // null action throws while the character is read, and the click is dropped without
                // a message.
                char c;
                try {
                    c = action.toCharArray()[0];
                } catch (Exception e) {
                    return;
                }

                switch (c) {
                    case 'B':
                    case 'C':
                    case 'D':
                        refreshLimitDetail(wareID, action);
                        break;
                    case 'A':
                        showCancelLimitOrderDialog(wareID, orderNO);
                        break;
                    default:
                        break;
                }
            }
        };
        mCheckBoxProfit.setOnCheckedChangeListener(this);
        mCheckBoxLoss.setOnCheckedChangeListener(this);

        mBtnAllamount.setOnClickListener(this);
        amountQuickInputView.setListener(new AmountQuickInput.OnAmountSelectedListener() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onAmountSelected(float pecentage, int index) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -957685003, new Object[]{new Float(pecentage), new Integer(index)})) {
                    $ledeIncementalChange.accessDispatch(this, -957685003, new Object[]{new Float(pecentage), new Integer(index)});
                    return;
                }
                // Any quick pick counts as an edit. The amount is the maximum executable count
                // times the chosen fraction, rounded up: a maximum of 10 at 0.5 gives 5, and a
                // product of 3.3 becomes 4. Before a position loads, nothing is filled.
                isHasEdited = true;
                switch (index) {
                    case 0:
                        //1/3
                        Galaxy.doEvent("STOP_PROFIT_LOSS", "数量-1/3");
                        break;
                    case 1:
                        //1/2
                        Galaxy.doEvent("STOP_PROFIT_LOSS", "数量-1/2");
                        break;
                }
                if (mCurrentPosition != null) {
                    int amount = Tools.parseInt(mCurrentPosition.getMaxExecNum(), 0);
                    float tempPAmount = amount * pecentage;
                    int quickAmount = (int) Math.ceil(tempPAmount);
                    amountInputView.setText("" + quickAmount);
                    amountQuickInputView.setSelectedIndex(index);
                }

            }
        });
        setAmountInputViewListeners();
        setProfitAndLossInputViewsListeners();
    }

    /**
     * Sends the JSON built by handleSetAlert as the params of a remind request. Success shows a
     * short confirmation toast through the handler; failure goes to localHandleError.
     */
    protected void updateRemindInfo(String json) {
        if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -2075577715, new Object[]{json})) {
            $ledeIncementalChange.accessDispatch(this, -2075577715, new Object[]{json});
            return;
        }
        UpdateRemindInfoParam param = new UpdateRemindInfoParam();
        param.params = json;
        mTradeService.setupRemindInfo(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {

            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse response) {
                if (null != $ledeIncementalChange && $ledeIncementalChange.isNeedPatch(this, -335267509, new Object[]{response})) {
                    $ledeIncementalChange.accessDispatch(this, -335267509, new Object[]{response});
                    return;
                }
                if (response.isSuccess()) {
                    mLocalHandler.obtainMessage(MSG_UPDATE_REMIND_INFOS_SUCCESS).sendToTarget();
                } else {
                    Message msg = mLocalHandler.obtainMessage(MSG_UPDATE_REMIND_INFOS_FAIL);
                    msg.arg1 = response.getRetCode();
                    msg.obj = response.getRetDesc();
                    msg.sendToTarget();
                }
            }
        });
    }

    /**
     * Callback that init hands to the adapter. The first character of action decides what the
     * implementation in setListener does with the ware id and order number.
     */
    public interface OrderActionListener {

        void onClick(String wareID, String orderNo, String action);
    }
}
