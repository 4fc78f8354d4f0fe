/*
 * Shows a bottom-sheet dialog that sets take-profit and stop-loss prices on one held position and
 * submits them as a position limited order. setOrderData stores the position and goods detail,
 * then initListeners fills the views, picks whole-number or decimal price inputs by ware, and
 * derives the bound texts from the displayed close price. Pushed quotes replace the close price,
 * which recomputes the bounds, the input hints and the watcher ranges. Plus/minus and text
 * listeners snap or stop the inputs at those bounds, validateInput checks them again on submit,
 * and sendOrderRequest posts the order and closes the board on success.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.pluginbasiclib.app.HandleErrorUtil;
import com.netease.pluginbasiclib.common.json.JsonSerializer;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.TimeUtils;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.http.response.NPMServiceResponse;
import com.netease.pluginbasiclib.http.service.NPMService;
import com.netease.plugintrade.model.hht.HHTGoodsDetail;
import com.netease.plugintrade.model.hht.HHTHoldPositionOrderResult;
import com.netease.plugintrade.service.TradeService;
import com.netease.plugintrade.service.param.hht.HHTPlacePositionLimitedOrderParam;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.view.KeyboardListenRelativeLayout;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.PriceInputStrategy2;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.netease.plugintrade.util.WareCatalog;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Buy positions (priceType 10) and sale positions (priceType 11) mirror each other: on a buy,
 * profit must be at or above its bound and loss at or below it; on a sale the reverse holds. The
 * inherited price and amount fields hold the saved profit and loss prices here, not an order price
 * and quantity.
 */
public class PlLimitOrderHHTBoard extends PlLimitOrderBaseBoard implements View.OnClickListener {
    private KeyboardListenRelativeLayout keyboardLayout;
    private NestedScrollView scrollView;
    private View headerLayout;
    private View strategyLayout;
    private View noStrategyLayout;
    private View panel;
    private ImageView dismissButton;
    private TextView descText;
    private TextView headerTitle;


    private TextView productName;
    private TextView tradeType;
    private TextView openPrice;
    private TextView openTime;
    private TextView guaranteedPrice;
    private TextView amount2;
    private TextView closePrice;
    private TradeBuySaleInputView profitInput;
    private TradeBuySaleInputView lossInput;
    private TextView profitRange;
    private TextView lossRange;
    private Button operateButton;
    /**
     * Both watchers stay null for wares that isSupportedWare rejects; refreshRangeText and the
     * text listeners test for null before using them.
     */
    private RangedCountWatcher profitStrategy;
    private RangedCountWatcher lossStrategy;

    /**
     * Must be set through setOrderData before initListeners runs, because the open date and the
     * open, guaranteed and close prices are read from it.
     */
    private HHTHoldPositionOrderResult holdPositionResult;
    /**
     * Supplies the ware id, profit and loss range widths and spread that formatLimitText adds to
     * or subtracts from the close price.
     */
    private HHTGoodsDetail goodsDetail;

    private TradeService tradeService;

    private View contentView;
    private View parentView;
    private BottomSheetBehavior bottomSheetBehavior;

    // Builds the bound text, e.g. "\u22651234", for trade type 10 (buy) or 11 (sale) and side -1 (profit) or -2 (loss).
    private String formatLimitText(int type, int direction, String closePrice) {
        // The ware is checked through goodsDetail's ware id, not wareCode. Buy profit example:
        // close 1000, profit range 5, spread 2 gives 1000 + 5 + 2 = 1007, so "≥1007"; intValue
        // truncates toward zero, so 1007.9 would show as 1007.
        if (type == 10 && direction == -1 && isSupportedWare(goodsDetail.getWareId())) {
            return "\u2265" + new Double((Tools.parseDouble(closePrice, 0)
                    + Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0)) + Tools.parseDouble(goodsDetail.getSpread(), 0)).intValue();
        } else if (type == 10 && direction == -2 && isSupportedWare(goodsDetail.getWareId())) {
            return "\u2264" + new Double((Tools.parseDouble(closePrice, 0) - Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0))).intValue();
        } else if (type == 11 && direction == -1 && isSupportedWare(goodsDetail.getWareId())) {
            return "\u2264" + new Double((Tools.parseDouble(closePrice, 0) - Tools.parseDouble(goodsDetail.getLimitRangeProfit(), 0)) - Tools.parseDouble(goodsDetail.getSpread(), 0)).intValue();
        } else if (type == 11 && direction == -2 && isSupportedWare(goodsDetail.getWareId())) {
            return "\u2265" + new Double((Tools.parseDouble(closePrice, 0) + Tools.parseDouble(goodsDetail.getLimitRangeLoss(), 0))).intValue();
        }
        // Callers strip the first character as the sign; on this fallback that leaves ".00", which
        // Double parsing reads as 0.
        return "0.00";
    }

    private void showClosePrice(double close) {
        // Supported wares show the close price with no decimals, so the bound text built from it
        // stays a whole number that Integer.parseInt in the text listeners can read.
        if (isSupportedWare(wareCode)) {
            closePrice.setText(Arith.getFormatDoubleString0(close));
        } else {
            closePrice.setText(Arith.getFormatDoubleStringPmec2(close));
        }
        // Must run after setText, because refreshRangeText reads the close price back from the
        // TextView rather than taking the double.
        refreshRangeText();
    }

    private void sendOrderRequest(HHTPlacePositionLimitedOrderParam param) {
        // The loading dialog cannot be cancelled, so the user cannot change inputs or send again
        // while the request is pending; both outcomes dismiss it first.
        dialogUtils.showLoadingDialog("正在提交请求...", false);
        tradeService.placePositionLimitedOrder(param, new NPMService.NPMHttpServiceListener<NPMServiceResponse>() {
            @Override
            public void onServiceHttpRequestComplete(NPMServiceResponse r) {
                dialogUtils.dismissLoadingDialog();
                // On success the toast and closeBoard also notify the listener and stop the quote
                // subscription.
                if (r.isSuccess()) {
                    dialogUtils.showCustomToast(R.drawable.toast_done_icon_trade, "\u59d4\u6258\u6210\u529f");
                    closeBoard();
                } else {

                    // The shared error helper handles the code first and, when it reports an
                    // invalid trade status, opens the trade login page with the current exchange
                    // code as partnerId.
                    new HandleErrorUtil(context).handleErrorRetCode(r.getRetCode(), r.getRetDesc(), new HandleErrorUtil.HandleTradeStatusInvalidCallBack() {
                        @Override
                        public void onTradeStatusInvalid() {
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("com.netease.evvilix.action.trade_login_status_change");
                            intentFilter.addAction("com.netease.evvilix.action.trade_login_cancel");
                            Bundle bundle = new Bundle();
                            bundle.putString("partnerId", exchangeCode);
                            ServiceHub.getUIBusService().openUri("ntesfa://tradeLogin", bundle);
                        }
                    });

                    // The board's own handler runs next; when it returns true it has dealt with
                    // the code and no failure toast follows.
                    if (handleErrorCode(r.getRetCode(), r.getRetDesc())) {
                        return;
                    }

                    dialogUtils.showCustomToast(R.drawable.toast_fail_icon_trade, r.getRetDesc());
                }
            }
        });
    }


    public PlLimitOrderHHTBoard(@NonNull Context context) {
        super(context);

        tradeService = TradeService.getInstance();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The layout is inflated with no parent, so its root layout params are replaced by the
        // dialog when setContentView attaches it.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_pllimit_order_hht_board, null);
        // Views are bound before initView, because initView attaches listeners to the bound input
        // and button fields.
        bindView(contentView);
        setContentView(contentView);
        initView();

        // The parent exists only once setContentView has attached the content;
        // BottomSheetBehavior.from throws if that parent's layout params carry no
        // BottomSheetBehavior.
        parentView = ((View) contentView.getParent());
        bottomSheetBehavior = BottomSheetBehavior.from(parentView);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on each layout pass, so the peek height follows the content height and the
                // sheet opens showing all of it, even after the strategy layouts change
                // visibility.
                bottomSheetBehavior.setPeekHeight(contentView.getMeasuredHeight());
            }
        });
        // Posted so the scroll happens after the first layout, when the child height is known and
        // FOCUS_DOWN can reach the bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Returns true when input is invalid, after showing an error dialog; the caller treats true as
     * stop. An empty input is never checked. Each bound is read from the range label with its sign
     * character removed; e.g. buy with profitRange "≥1007" and profit input 1005 fails because
     * 1005 < 1007.
     */
    private boolean validateInput(HHTHoldPositionOrderResult result) {
        if (TextUtils.isEmpty(profitInput.getText()) == false) {
            if (priceType == 10) {
                double minValue = new Double(profitRange.getText().toString().substring(1));
                if (new Double(profitInput.getText()) < minValue) {
                    dialogUtils.showErrorDialog("您输的止盈价不符合条件！");
                    return true;
                }
            }
        }

        // Sale profit must not exceed its bound, e.g. "≤993" with input 995 fails.
        if (TextUtils.isEmpty(profitInput.getText()) == false) {
            if (priceType == 11) {
                double maxValue = new Double(profitRange.getText().toString().substring(1));
                if (new Double(profitInput.getText()) > maxValue) {
                    dialogUtils.showErrorDialog("您输的止盈价不符合条件！");
                    return true;
                }
            }
        }

        // Sale loss must be at or above its bound, e.g. close 1000 and loss range 8 give "≥1008",
        // so 1005 fails.
        if (TextUtils.isEmpty(lossInput.getText()) == false) {
            if (priceType == 11) {
                double minValue = new Double(lossRange.getText().toString().substring(1));
                if (new Double(lossInput.getText()) < minValue) {
                    dialogUtils.showErrorDialog("您输的止损价不符合条件！");
                    return true;
                }
            }
        }

        // Buy loss must be at or below its bound, e.g. "≤992" with input 995 fails.
        if (TextUtils.isEmpty(lossInput.getText()) == false) {
            if (priceType == 10) {
                double maxValue = new Double(lossRange.getText().toString().substring(1));
                if (new Double(lossInput.getText()) > maxValue) {
                    dialogUtils.showErrorDialog("您输的止损价不符合条件！");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decides integer versus decimal handling for both formatting and input strategies across the
     * board.
     */
    private boolean isSupportedWare(String wareCode) {
        return WareCatalog.isHhtWare("hht", wareCode);
    }

    @Override
    protected void initView() {
        operateButton.setOnClickListener(this);
        dismissButton.setOnClickListener(this);

        keyboardLayout.setOnResizeListener(new KeyboardListenRelativeLayout.OnResizeListener() {
            @Override
            public void onResize(int w, int h, int oldw, int oldh) {
                // The inherited subscribed flag becomes true only when the height shrinks by more
                // than 100 pixels, e.g. old 1800 and new 1000; any growth or a smaller shrink sets
                // it false.
                subscribed = h + 100 < oldh;
            }
        });

        profitInput.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean focused) {
            }
        });

        // Each blocked check returns true to stop the input view's own step after this code has
        // set the text itself.
        profitInput.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                // The bound is read back from the label with its sign removed; with "≥1007" this
                // gives 1007.
                double profitValue = new Double(profitRange.getText().toString().substring(1));
                // On an empty input the first press of either button fills in the bound itself as
                // a whole number, instead of stepping from nothing.
                if (TextUtils.isEmpty(profitInput.getText().toString())) {
                    profitInput.setText("" + (int) profitValue);
                    return true;
                }

                // On a sale the profit bound is an upper limit, so plus is never blocked here; the
                // text listener stops it at the bound instead.
                if (!TextUtils.isEmpty(profitInput.getText().toString()) && priceType == 11) {
                    return false;
                }

                // Supported wares accept only digits, but other wares may hold a decimal, so the
                // value is read as a double.
                double inputProfitValue = Double.parseDouble(profitInput.getText().toString());
                // On a buy, a value below the lower bound is snapped up to it on plus, e.g. input
                // 1000 with bound 1007 becomes 1007.
                if (inputProfitValue < profitValue) {
                    profitInput.setText("" + (int) profitValue);
                    return true;
                }

                return false;
            }

            // Mirrors isPlusBlocked: only a sale profit above its upper bound is snapped down to
            // it on minus.
            @Override
            public boolean isMinusBlocked() {
                double profitValue = new Double(profitRange.getText().toString().substring(1));
                if (TextUtils.isEmpty(profitInput.getText().toString())) {
                    profitInput.setText("" + (int) profitValue);
                    return true;
                }

                if (priceType != 11) {
                    return false;
                }

                double inputProfitValue = Double.parseDouble(profitInput.getText().toString());
                if (inputProfitValue > profitValue) {
                    profitInput.setText("" + (int) profitValue);
                    return true;
                }

                return false;
            }
        });

        // Keeps the range label, the submit button and the plus button in step with each edit of
        // the profit price.
        profitInput.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            @Override
            public void onTextChanged() {
                // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift
                // while typing.
                if (!TextUtils.isEmpty(profitInput.getText())) {
                    profitRange.setVisibility(View.VISIBLE);
                } else {
                    profitRange.setVisibility(View.INVISIBLE);
                }

                // One filled price is enough to submit; the other is sent as "0" by
                // placeLimitOrder.
                if (TextUtils.isEmpty(profitInput.getText())  &&
                        TextUtils.isEmpty(lossInput.getText())) {
                    operateButton.setEnabled(false);
                } else {
                    operateButton.setEnabled(true);
                }

                // Recomputed from the current close price text, so it matches the label after any
                // pushed quote.
                String closePriceText = formatLimitText(priceType, -1, closePrice.getText().toString());

                // On a sale position, stop the plus button once the input reaches the profit bound.
                if (priceType == 11 && profitStrategy != null) {
                    if (!TextUtils.isEmpty(closePriceText.substring(1))) {
                        if (!TextUtils.isEmpty(profitInput.getText().toString())) {
                            // parseInt is safe here because the watchers exist only for supported
                            // wares, whose key listener accepts digits only and whose max length
                            // of 9 keeps values under Integer.MAX_VALUE. E.g. "≤993" and input
                            // 993: plus is disabled and the watcher stops validating, and the
                            // listener returns.
                            if (Integer.parseInt(profitInput.getText().toString()) >= Integer.parseInt(closePriceText.substring(1))) {
                                profitInput.setPlusEnable(false);
                                profitStrategy.setValidationDisabled(true);
                                return;
                            }
                        }
                    }
                }

            }
        });

        lossInput.setOnFocusChangeCallBack(new TradeBuySaleInputView.OnFocusChangeCallBack() {
            @Override
            public void onFocusChanged(boolean focused) {
            }
        });

        // Mirror of the profit buttons for the loss price, with buy and sale swapped: a buy loss
        // has an upper bound, a sale loss a lower one.
        lossInput.setOnClickPlusOrMinusListener(new TradeBuySaleInputView.OnClickPlusOrMinusListener() {
            @Override
            public boolean isPlusBlocked() {
                double lossValue = new Double(lossRange.getText().toString().substring(1));
                if (TextUtils.isEmpty(lossInput.getText().toString())) {
                    lossInput.setText("" + (int) lossValue);
                    return true;
                }

                // On a buy the loss bound is an upper limit, so plus is never blocked here.
                if (!TextUtils.isEmpty(lossInput.getText().toString()) && priceType == 10) {
                    return false;
                }

                double inputLossValue = Double.parseDouble(lossInput.getText().toString());
                // On a sale a loss below the lower bound snaps up to it, e.g. input 1005 with
                // "≥1008" becomes 1008.
                if (inputLossValue < lossValue) {
                    lossInput.setText("" + (int) lossValue);
                    return true;
                }

                return false;
            }

            // Only a buy loss above its upper bound snaps down on minus, e.g. 995 with "≤992"
            // becomes 992.
            @Override
            public boolean isMinusBlocked() {
                double lossValue = new Double(lossRange.getText().toString().substring(1));
                if (TextUtils.isEmpty(lossInput.getText().toString())) {
                    lossInput.setText("" + (int) lossValue);
                    return true;
                }

                if (priceType != 10) {
                    return false;
                }

                double inputLossValue = Double.parseDouble(lossInput.getText().toString());
                if (inputLossValue > lossValue) {
                    lossInput.setText("" + (int) lossValue);
                    return true;
                }

                return false;
            }
        });

        // Same visibility and button rules as the profit listener, applied to the loss input.
        lossInput.setOnTextChangeListener(new TradeBuySaleInputView.OnTextChangeListener() {
            @Override
            public void onTextChanged() {
                if (!TextUtils.isEmpty(lossInput.getText())) {
                    lossRange.setVisibility(View.VISIBLE);
                } else {
                    lossRange.setVisibility(View.INVISIBLE);
                }

                if (TextUtils.isEmpty(profitInput.getText())  &&
                        TextUtils.isEmpty(lossInput.getText())) {
                    operateButton.setEnabled(false);
                } else {
                    operateButton.setEnabled(true);
                }

                // Like the profit listener's bound, this follows the latest close price text.
                String lossClosePriceText = formatLimitText(priceType, -2, closePrice.getText().toString());

                // On a buy position, stop the plus button once the input reaches the loss bound.
                if (priceType == 10 && lossStrategy != null) {
                    if (!TextUtils.isEmpty(lossClosePriceText.substring(1))) {
                        if (!TextUtils.isEmpty(lossInput.getText().toString())) {
                            // Example: buy close 1000, loss range 8 gives "≤992"; an input of 992
                            // or more disables plus and stops the watcher validating.
                            if (Integer.parseInt(lossInput.getText().toString()) >= Integer.parseInt(lossClosePriceText.substring(1))) {
                                lossInput.setPlusEnable(false);
                                lossStrategy.setValidationDisabled(true);
                                return;
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void bindView(View view) {
        keyboardLayout = (KeyboardListenRelativeLayout) view.findViewById(R.id.pl_limit_order_hht_root);
        scrollView = (NestedScrollView) view.findViewById(R.id.root_scrollview);
        headerLayout = view.findViewById(R.id.layout_header);
        strategyLayout = view.findViewById(R.id.layout_with_strategy);
        noStrategyLayout = view.findViewById(R.id.layout_without_strategy);
        descText = (TextView) view.findViewById(R.id.deal_pl_limit_desc);
        headerTitle = (TextView) view.findViewById(R.id.header_title);
        dismissButton = (ImageView) view.findViewById(R.id.btn_dismiss);
        panel = view.findViewById(R.id.panel);

        productName = (TextView) view.findViewById(R.id.tv_product_name);
        tradeType = (TextView) view.findViewById(R.id.tv_trade_type);
        openPrice = (TextView) view.findViewById(R.id.tv_open_price);
        openTime = (TextView) view.findViewById(R.id.tv_open_time);
        guaranteedPrice = (TextView) view.findViewById(R.id.tv_guaranted_price);
        amount2 = (TextView) view.findViewById(R.id.tv_amount);
        closePrice = (TextView) view.findViewById(R.id.tv_close_price);
        profitInput = (TradeBuySaleInputView) view.findViewById(R.id.input_profit_price);
        lossInput = (TradeBuySaleInputView) view.findViewById(R.id.input_loss_price);
        profitRange = (TextView) view.findViewById(R.id.tv_profit_range);
        lossRange = (TextView) view.findViewById(R.id.tv_loss_range);

        operateButton = (Button) view.findViewById(R.id.operate_panel_btn);

        // getDimensionPixelSize already converts the sp dimension to pixels, so the size is set in
        // px units to avoid scaling it twice.
        profitInput.getInputEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_17));
        lossInput.getInputEditText().setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.sp_17));
    }

    /**
     * Quote pushes arrive as a JSON array; blank pushes are ignored, and an element that does not
     * parse becomes a close price of 0.
     */
    @Override
    protected void onPushData(String pushData) {
        if (Tools.isEmpty(pushData)) {
            return;
        }
        List<Object> data = (List<Object>) JsonSerializer.getInstance().deserialize(pushData, ArrayList.class, Object.class);
        double realClosePrice = 0;
        // Buy positions take element 15 and sale positions element 16; any other price type falls
        // back to element 15.
        switch (priceType) {
            case 10:
                realClosePrice = Tools.parseDouble(String.valueOf(data.get(15)), 0);
                break;
            case 11:
                realClosePrice = Tools.parseDouble(String.valueOf(data.get(16)), 0);
                break;
            default:
                realClosePrice = Tools.parseDouble(String.valueOf(data.get(15)), 0);
        }
        showClosePrice(realClosePrice);
    }

    /**
     * The position, goods detail and price type must all be assigned before initListeners, which
     * reads them to fill the views; the saved profit and loss prices are kept only when strategies
     * are enabled.
     */
    public void setOrderData(String exchangeCode, String wareCode, String wareName,
                             int priceType, String profit, String loss,
                             HHTHoldPositionOrderResult holdPositionResult,
                             HHTGoodsDetail goodsDetail) {
        this.exchangeCode = exchangeCode;
        this.wareCode = wareCode;
        this.contractType = wareName;
        this.priceType = priceType;
        this.holdPositionResult = holdPositionResult;
        this.goodsDetail = goodsDetail;

        if (enabled) {
            this.price = profit;
            this.amount = loss;
        }

        // Filling the views here means each call rebuilds the input strategies and subscribes
        // again.
        initListeners();
    }


    /**
     * Only called for supported wares, after both watchers exist, since it uses them without a
     * null check.
     */
    private void updateInputButtons() {

        // Buy: profit may only move up from its bound and loss only down; sale reverses both,
        // matching the plus/minus snapping rules.
        if (priceType == 10) {
            profitStrategy.setMode(11);
            lossStrategy.setMode(12);

            profitInput.setMinusEnable(false);
            profitInput.setPlusEnable(true);
            lossInput.setMinusEnable(true);
            lossInput.setPlusEnable(false);
        } else {
            profitStrategy.setMode(12);
            lossStrategy.setMode(11);

            profitInput.setMinusEnable(true);
            profitInput.setPlusEnable(false);
            lossInput.setMinusEnable(false);
            lossInput.setPlusEnable(true);
        }
    }

    /**
     * One listener is shared by both inputs; it accepts digits only, so neither a decimal point
     * nor a minus sign can be typed, and the number keyboard is requested.
     */
    private void setupKeyListeners() {
        NumberKeyListener keyListener = new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        };
        profitInput.setKeyListener(keyListener);
        lossInput.setKeyListener(keyListener);
    }

    /**
     * Fills the header, the position details, the input strategies and the strategy section, then
     * refreshes bounds and subscribes to quotes; it reads fields set by setOrderData.
     */
    @Override
    protected void initListeners() {
        // A price type other than 10 or 11 leaves the trade type label as laid out.
        switch (priceType) {
            case 10:
                tradeType.setText(R.string.trade_trade_buy);
                tradeType.setBackgroundResource(R.drawable.buy_bg);
                break;
            case 11:
                tradeType.setText(R.string.trade_trade_sale);
                tradeType.setBackgroundResource(R.drawable.sell_bg);
                break;
        }
        productName.setText(contractType);
        // The same open timestamp is formatted twice to give e.g. "03-14 09:30".
        String openDateTime = TimeUtils.hhtTimeStampToDate(holdPositionResult.getOpenDate(), "MM-dd");
        String openTime = TimeUtils.hhtTimeStampToDate(holdPositionResult.getOpenDate(), "HH:mm");
        this.openTime.setText(openDateTime + " " + openTime);

        // Supported wares get whole-number prices and digit-only range-checked inputs; others get
        // two-decimal prices and the decimal price strategy, with no watchers.
        if (isSupportedWare(wareCode)) {
            openPrice.setText(Arith.getFormatDoubleString0(holdPositionResult.getOpenPrice()));
            guaranteedPrice.setText(Arith.getFormatDoubleString0(holdPositionResult.getBbPrice()));
            closePrice.setText(Arith.getFormatDoubleString0(holdPositionResult.getClosePrice()));
            amount2.setText(holdPositionResult.getHoldQuantity() + "手");

            // The range starts open at 0..Integer.MAX_VALUE; refreshRangeText later raises the
            // lower bound for the side that has one.
            profitStrategy = new RangedCountWatcher(profitInput);
            profitStrategy.setRange(0, Integer.MAX_VALUE);
            profitStrategy.setTrimLeadingZero(true);
            profitInput.setInputViewStrategy(profitStrategy);
            // Nine digits keep any value under Integer.MAX_VALUE, so the parseInt calls in the
            // text listeners cannot overflow.
            profitStrategy.setMaxLength(9);

            lossStrategy = new RangedCountWatcher(lossInput);
            lossStrategy.setRange(0, Integer.MAX_VALUE);
            lossStrategy.setTrimLeadingZero(true);
            lossInput.setInputViewStrategy(lossStrategy);
            lossStrategy.setMaxLength(9);

            updateInputButtons();
            setupKeyListeners();
        } else {
            openPrice.setText(Arith.getFormatDoubleStringPmec2(holdPositionResult.getOpenPrice()));
            guaranteedPrice.setText(Arith.getFormatDoubleStringPmec2(holdPositionResult.getBbPrice()));
            closePrice.setText(Arith.getFormatDoubleStringPmec2(holdPositionResult.getClosePrice()));
            amount2.setText(holdPositionResult.getHoldQuantity() + "手");
            // The watchers stay null on this path, so the bound snapping in the text listeners and
            // the range updates in refreshRangeText are skipped.
            PriceInputStrategy2 priceInputStrategy = new PriceInputStrategy2(profitInput);
            profitInput.setInputViewStrategy(priceInputStrategy);
            PriceInputStrategy2 lossInputStrategy = new PriceInputStrategy2(lossInput);
            lossInput.setInputViewStrategy(lossInputStrategy);
        }

        // With strategies enabled, saved prices are restored only when isStrategyLegal accepts
        // them against the current close price; otherwise the submit button stays off until the
        // user types.
        if (enabled) {
            strategyLayout.setVisibility(View.VISIBLE);
            noStrategyLayout.setVisibility(View.GONE);

            // Requires price and amount to hold parseable numbers, since isStrategyLegal parses
            // both.
            if (isStrategyLegal()) {
                descText.setText(R.string.trade_pl_strategy_legal);
                profitInput.setText(price);
                lossInput.setText(amount);
                profitRange.setText(formatLimitText(priceType, -1, closePrice.getText().toString()));
                lossRange.setText(formatLimitText(priceType, -2, closePrice.getText().toString()));
                operateButton.setEnabled(true);
                lossRange.setVisibility(View.VISIBLE);
                profitRange.setVisibility(View.VISIBLE);
            } else {
                descText.setText(R.string.trade_pl_strategy_illegal);
                operateButton.setEnabled(false);
                lossRange.setVisibility(View.INVISIBLE);
                profitRange.setVisibility(View.INVISIBLE);
            }
        } else {
            // Without strategies, the layout without strategy inputs is shown and the header title
            // changes; the button stays disabled.
            strategyLayout.setVisibility(View.GONE);
            noStrategyLayout.setVisibility(View.VISIBLE);
            headerTitle.setText("建单成功");
            operateButton.setEnabled(false);
            lossRange.setVisibility(View.INVISIBLE);
            profitRange.setVisibility(View.INVISIBLE);
        }
        // Runs on every branch so hints, labels and watcher ranges match the close price just
        // shown.
        refreshRangeText();

        // Quote pushes reach onPushData only after this; closeBoard unsubscribes.
        subscribe();
    }

    /**
     * Tests the saved profit (price) and loss (amount) against both bounds. Buy example: close
     * 1000, profit range 5, spread 2, loss range 8 give 1007 and 992; profit 1010 with loss 990
     * passes, profit 1005 fails.
     */
    private boolean isStrategyLegal() {
        double cur = Double.parseDouble(price);
        double target = Double.parseDouble(amount);
        double p1 = Double.parseDouble(formatLimitText(priceType, -1, closePrice.getText().toString()).substring(1));
        double p2 = Double.parseDouble(formatLimitText(priceType, -2, closePrice.getText().toString()).substring(1));
        // A sale needs profit at or below its bound and loss at or above it, e.g. bounds 993 and
        // 1008 accept profit 990 with loss 1010.
        if (priceType == 10) {
            return cur >= p1 && target <= p2;
        } else {
            return cur <= p1 && target >= p2;
        }
    }

    /**
     * Does nothing without a held position, and stops when validateInput reports an error.
     */
    private void placeLimitOrder() {
        if (holdPositionResult == null) {
            return;
        }
        if (validateInput(holdPositionResult)) {
            return;
        }

        HHTPlacePositionLimitedOrderParam param = new HHTPlacePositionLimitedOrderParam();
        param.wareId = wareCode;
        param.partnerId = exchangeCode;
        param.clientSerialNo = Tools.getClientSerialNo(ServiceHub.getTradePartnerService().getCurrentFirmId());
        param.holdPositionID = String.valueOf(holdPositionResult.getHoldPositionID());
        // The order price comes from the position result, not from the close price text that
        // pushes keep updating.
        param.price = String.valueOf(holdPositionResult.getClosePrice());
        // An empty side is sent as "0", which lets the user set only profit or only loss.
        param.upPrice = (Tools.isEmpty(profitInput.getText()) == false) ? profitInput.getText() : "0";
        param.downPrice = (Tools.isEmpty(lossInput.getText()) == false) ? lossInput.getText() : "0";

        sendOrderRequest(param);
    }

    /**
     * Routed through closeBoard so each way of closing notifies the listener and unsubscribes.
     */
    @Override
    public void dismiss() {
        closeBoard();
    }

    /**
     * Back press closes the same way as dismiss, so the listener is notified and the subscription
     * ends.
     */
    @Override
    public void onBackPressed() {
        closeBoard();
    }

    /**
     * The listener is told first; super.dismiss is used because the overridden dismiss calls back
     * into this method and would recurse.
     */
    private void closeBoard() {
        listener.onFinish();
        super.dismiss();
        unsubscribe();
    }

    /**
     * The same bound text serves as the input hint, the range label and, for supported wares, the
     * watcher's lower limit.
     */
    private void refreshRangeText() {
        String lossText = formatLimitText(priceType, -2, closePrice.getText().toString());
        String profitText = formatLimitText(priceType, -1, closePrice.getText().toString());
        lossInput.setHint(lossText);
        profitInput.setHint(profitText);
        lossRange.setText(lossText);
        profitRange.setText(profitText);

        // Watchers exist only for supported wares; the hint and label updates above still apply to
        // every ware.
        if (profitStrategy == null || lossStrategy == null) {
            return;
        }

        double profitPrice = new Double(profitText.substring(1));
        double lossPrice = new Double(lossText.substring(1));
        // Only the side whose bound is a minimum gets one: buy profit and sale loss. E.g. buy
        // "≥1007" gives profit range 1007..Integer.MAX_VALUE while loss stays
        // 0..Integer.MAX_VALUE.
        if (priceType == 10) {
            profitStrategy.setRange((int) profitPrice, Integer.MAX_VALUE);
            lossStrategy.setRange(0, Integer.MAX_VALUE);
        } else {
            profitStrategy.setRange(0, Integer.MAX_VALUE);
            lossStrategy.setRange((int) lossPrice, Integer.MAX_VALUE);
        }
    }

    /**
     * The click monitor brackets the handler: when onViewClick returns true the click is ended and
     * ignored, otherwise the submit or close action runs before the end call.
     */
    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        int id = v.getId();
        if (id == R.id.operate_panel_btn) {
            placeLimitOrder();
        } else if (id == R.id.btn_dismiss) {
            closeBoard();
        }
 
       // Reached after either button or any other view, so each start call here gets a matching
       // end.
       Monitor.onViewClickEnd(null);
     }
}
