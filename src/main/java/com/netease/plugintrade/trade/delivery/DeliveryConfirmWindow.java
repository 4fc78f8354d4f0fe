/*
 * Shows a bottom popup where the user confirms a delivery against an open position, picks one of
 * several delivery commodities, enters how many delivery lots to take, and hands the computed
 * weight, fees and identifiers to a listener. The caller must call bindData before showAt.
 * bindData stores the position data and runs setupCommodityPager, which picks the first commodity,
 * derives the unit and the allowed lot range, and fills the labels. Card clicks, page swipes and
 * input changes then update selectedCommodity, the range and deliveryWeight. The confirm button
 * validates the input and passes values from the calc methods to
 * DeliveryConfirmListener.onConfirm.
 */
package com.netease.plugintrade.trade.delivery;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Arith;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.ScrollViewPager;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.OrderUtils;
import com.netease.plugintrade.util.WareCatalog;
import com.netease.plugintrade.model.hht.HHTDeliveryCommodityInfo;
import com.netease.plugintrade.model.hht.HHTGoodsDetailsMap;
import com.netease.plugintrade.trade.delivery.deliveryCommodityInfo.CardPagerAdapter;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.netease.plugintrade.trade.view.input.RangedCountWatcher;
import com.evvilix.plugin.trade.R;

import java.util.HashMap;
import java.util.List;

public class DeliveryConfirmWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Hook read at the top of the methods below, except the constructor: when it is set and
     * isNeedPatch accepts this method's numeric id, accessDispatch handles the call and the body
     * is skipped. Each anonymous listener carries its own static copy of the same hook.
     */
    static LedeIncementalChange $ledeIncementalChange;

    private View parentView;
    private Context context;
    private View contentView;
    private ImageView closeButton;
    private ImageView detailButton;
    private TextView commodityNameText;
    private TextView positionNumText;
    private TextView positionWeightText;
    private TextView closePriceText;
    private TextView deliveryPriceText;
    private TextView minDeliveryWeightText;
    private TradeBuySaleInputView amountInput;
    private TextView deliveryAllAmountText;
    private TextView deliverButton;
    private TextView deliveryFactorText;
    /**
     * Cards shown in the pager, set by bindData; setupCommodityPager reads index 0, so the list
     * must not be empty once it is non-null.
     */
    private List<HHTDeliveryCommodityInfo> commodities;
    private ScrollViewPager commodityPager;
    private CardPagerAdapter pagerAdapter;
    private String commodityName;
    private double closePrice;
    private String goodsId;
    /**
     * Unit text taken from the first commodity in setupCommodityPager; calcWeightInUnits and
     * calcDeliveryValue feed it to OrderUtils.getUnitScale, so it has to be set before they run.
     */
    private String unit;
    /**
     * Commodity whose factor, price and margin rates drive every calculation; changed only by
     * setupCommodityPager and by a card click.
     */
    private HHTDeliveryCommodityInfo selectedCommodity;
    private boolean isInitialized = false;
    /**
     * Number of hands held, kept as text and parsed wherever it is used, with 0 as the fallback
     * when parsing fails.
     */
    private String positionHands;
    /**
     * Delivery weight for the current input, written only by the onTextHandled listener and read
     * by the calc methods at confirm time.
     */
    private double deliveryWeight;
    private String accountId;
    private DeliveryConfirmListener deliveryListener;

    /**
     * Inflates the layout and sets up the popup, but shows nothing until bindData has supplied
     * data and showAt is called.
     */
    public DeliveryConfirmWindow(Context context) {
        super(context);
        this.context = context;
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_delivery_confirm, null);
        parentView = contentView.findViewById(R.id.parentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setFocusable lets the popup take focus for the
        // amount field and be dismissed by a touch outside it.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setAnimationStyle(R.style.deliveryConfirmAnimStyle);
        findViews(contentView);
        setListeners();
    }

    /**
     * Wires the three buttons to onClick and turns each handled amount into a delivery weight and
     * its label.
     */
    private void setListeners() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1961247236, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 1961247236, new Object[0]);
            return;
        }
        detailButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        deliverButton.setOnClickListener(this);
        amountInput.setOnTextHandledListener(new TradeBuySaleInputView.OnTextHandledListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onTextHandled(int count) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 620642156, new Object[]{new Integer(count)})) {
                        $ledeIncementalChange.accessDispatch(this, 620642156, new Object[]{new Integer(count)});
                        return;
                    }
                    // A count of -1 comes in when there is no usable amount; the label then shows
                    // zero with one decimal place for special wares and none for the others.
                    if (count == -1) {
                        if (WareCatalog.isSpecialWare(goodsId)) {
                            deliveryAllAmountText.setText("交收重量=0.0" + unit);
                        } else {
                            deliveryAllAmountText.setText("交收重量=0" + unit);
                        }
                        return;
                    }
                    // The weight is the lot count times the per-lot weight from calcDeliveryValue;
                    // for example, 3 lots with a per-lot value of 10.0 give 30.0, which is
                    // formatted with goodsId and unit.
                    deliveryWeight = ((double) count) * calcDeliveryValue(selectedCommodity.getDeliveryCommodityFactor());
                    deliveryAllAmountText.setText("交收重量=" + OrderUtils.formatQuantity(goodsId, deliveryWeight, unit) + unit);
                }
            });
    }

    /**
     * Runs from bindData, so goodsId and positionHands are already set; it picks the first
     * commodity, reads its unit, and only after that computes the range, because calcWeightInUnits
     * reads unit.
     */
    private void setupCommodityPager() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1878051603, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1878051603, new Object[0]);
        } else if (this.commodities != null) {
            this.selectedCommodity = this.commodities.get(0);
            unit = selectedCommodity.getCommodityUnit();
            RangedCountWatcher rangedCountWatcher = new RangedCountWatcher(this.amountInput);
            // The upper bound of the input is the number of whole delivery lots the held hands
            // cover; the lower bound is 0.
            int maxAmount = this.selectedCommodity != null ? calcWeightInUnits(this.positionHands, this.selectedCommodity.getDeliveryCommodityFactor()) : 0;
            rangedCountWatcher.setRange(0, maxAmount);
            rangedCountWatcher.setValidationDisabled(false);
            // The input type is set again after refreshInput, probably because the strategy change
            // can reset the EditText; the same step comes after the range reset in resetAmount.
            this.amountInput.setInputViewStrategy(rangedCountWatcher);
            this.amountInput.refreshInput();
            if (this.amountInput.getInputEditText() != null) {
                this.amountInput.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            pagerAdapter = new CardPagerAdapter(commodities);
            pagerAdapter.setListener(new CardPagerAdapter.CardClickListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onClick(int position) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1778823661, new Object[]{new Integer(position)})) {
                        $ledeIncementalChange.accessDispatch(this, -1778823661, new Object[]{new Integer(position)});
                        return;
                    }
                    // With a single card, clicks change nothing. Otherwise the tapped card becomes
                    // the selection, the amount and range are reset for its factor, and the price
                    // labels are refreshed.
                    if (commodities.size() > 1) {
                        pagerAdapter.selectPage(position);
                        selectedCommodity = commodities.get(position);
                        resetAmount();
                        updatePriceTexts();
                    }
                }
            });
            this.commodityPager.setAdapter(pagerAdapter);
            // Scrolling is switched off for a single card, while several cards can be swiped.
            if (this.commodities.size() == 1) {
                commodityPager.setScrollable(false);
                // A single commodity card: swallow touches so the pager cannot be dragged
                commodityPager.setOnTouchListener(new View.OnTouchListener() {
                        static LedeIncementalChange $ledeIncementalChange;

                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -727041372, new Object[]{view, motionEvent})) {
                                return ((Boolean) $ledeIncementalChange.accessDispatch(this, -727041372, new Object[]{view, motionEvent})).booleanValue();
                            }
                            return true;
                        }
                    });
            } else {
                commodityPager.setScrollable(true);
                commodityPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        static LedeIncementalChange $ledeIncementalChange;

                        @Override
                        public void onPageScrolled(int i, float v, int i1) {
                        }

                        @Override
                        public void onPageSelected(int i) {
                            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 407727923, new Object[]{new Integer(i)})) {
                                $ledeIncementalChange.accessDispatch(this, 407727923, new Object[]{new Integer(i)});
                            } else {
                                // A swipe clears the amount and recomputes the range from the
                                // current selectedCommodity.
                                DeliveryConfirmWindow.this.resetAmount();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                        }
                    });
            }
            commodityPager.setPageMargin(Tools.dip2px(context, 20));
            // A limit of 3 keeps up to three pages on each side of the current one alive, so
            // swiping between a few cards does not rebuild them.
            commodityPager.setOffscreenPageLimit(3);
            updateTexts();
        }
    }

    /**
     * Must run before setListeners and setupCommodityPager, because both dereference these views
     * without null checks.
     */
    private void findViews(View view) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 102856090, new Object[]{view})) {
            $ledeIncementalChange.accessDispatch(this, 102856090, new Object[]{view});
            return;
        }
        this.commodityNameText = (TextView) view.findViewById(R.id.commodityName);
        this.positionNumText = (TextView) view.findViewById(R.id.positionNum);
        this.positionWeightText = (TextView) view.findViewById(R.id.positionWeight);
        this.closePriceText = (TextView) view.findViewById(R.id.closePrice);
        this.deliveryPriceText = (TextView) view.findViewById(R.id.deliveryPrice);
        this.minDeliveryWeightText = (TextView) view.findViewById(R.id.minDeliveryWeight);
        this.commodityPager = (ScrollViewPager) view.findViewById(R.id.deliveryCommodityShowPager);
        this.commodityPager.setScrollable(true);
        this.closeButton = (ImageView) view.findViewById(R.id.iv_closeWindow);
        this.amountInput = (TradeBuySaleInputView) view.findViewById(R.id.deliveryAmount);
        this.detailButton = (ImageView) view.findViewById(R.id.iv_commodityDetail);
        this.deliveryAllAmountText = (TextView) view.findViewById(R.id.deliveryAllAmount);
        this.deliverButton = (TextView) view.findViewById(R.id.tvDelivery);
        this.deliveryFactorText = (TextView) view.findViewById(R.id.deliveryFactor);
    }

    /**
     * The per-lot weight from calcDeliveryValue is shown twice: as the minimum delivery weight and
     * as the "x" multiplier next to the amount input.
     */
    private void updatePriceTexts() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -846777102, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -846777102, new Object[0]);
        } else if (this.selectedCommodity != null) {
            this.deliveryPriceText.setText(getDeliveryPriceText());
            this.minDeliveryWeightText.setText(OrderUtils.formatQuantity(goodsId, calcDeliveryValue(this.selectedCommodity.getDeliveryCommodityFactor()), this.unit) + this.unit);
            this.deliveryFactorText.setText("x" + (OrderUtils.formatQuantity(goodsId, calcDeliveryValue(this.selectedCommodity.getDeliveryCommodityFactor()), this.unit)) + this.unit);
        }
    }

    /**
     * Clears the typed amount, sets the range upper bound for the current selection, disables the
     * minus control at the empty value, and puts back the zero weight label.
     */
    private void resetAmount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 641302703, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 641302703, new Object[0]);
            return;
        }
        this.amountInput.setText(null);
        // Only a RangedCountWatcher strategy has its range reset; for any other strategy, or none,
        // only the text is cleared.
        if (!(this.amountInput.getInputViewStrategy() == null || !(this.amountInput.getInputViewStrategy() instanceof RangedCountWatcher))) {
            RangedCountWatcher strategy = (RangedCountWatcher) this.amountInput.getInputViewStrategy();
            int maxAmount = this.selectedCommodity != null ? calcWeightInUnits(this.positionHands, this.selectedCommodity.getDeliveryCommodityFactor()) : 0;
            strategy.setRange(0, maxAmount);
            amountInput.setMinusEnable(false);
        }
        if (this.amountInput.getInputEditText() != null) {
            this.amountInput.getInputEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (WareCatalog.isSpecialWare(goodsId)) {
            deliveryAllAmountText.setText("交收重量=0.0" + unit);
        } else {
            deliveryAllAmountText.setText("交收重量=0" + unit);
        }
    }

    /**
     * Fills the position labels from the fields set in bindData. The position weight comes from
     * calcValueOfWeight, and the hands count gets a fixed suffix.
     */
    private void updateTexts() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 908096523, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 908096523, new Object[0]);
            return;
        }
        this.commodityNameText.setText(this.commodityName);
        this.closePriceText.setText(Arith.getFormatDoubleString0(this.closePrice));
        this.positionNumText.setText(this.positionHands + "手");
        this.positionWeightText.setText("(" + (OrderUtils.formatQuantity(goodsId, calcValueOfWeight(this.positionHands), this.unit)) + this.unit + ")");
        if (WareCatalog.isSpecialWare(goodsId)) {
            deliveryAllAmountText.setText("交收重量=0.0" + unit);
        } else {
            deliveryAllAmountText.setText("交收重量=0" + unit);
        }
        updatePriceTexts();
    }

    /**
     * Confirmation is refused with a bottom toast when the selected commodity has no delivery
     * price, or when the amount is empty or exactly "0".
     */
    private boolean checkInput() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 298289803, new Object[0])) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, 298289803, new Object[0]);
        } else if (this.selectedCommodity == null || TextUtils.isEmpty(this.selectedCommodity.getDeliveryPrice())) {
            Toast toast = Toast.makeText(context, "商品未报价，暂不能进行交收", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Tools.dip2px(context, 70));
            Monitor.showToast(toast);
            return false;
        } else if (TextUtils.isEmpty(amountInput.getText()) || amountInput.getText().equals("0")) {
            Toast toast = Toast.makeText(context, "交收重量不能为空", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Tools.dip2px(context, 70));
            Monitor.showToast(toast);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Margin is delivery price × formatted delivery weight × margin rate, where the rate is the
     * map entry for the customer level from HHTGoodsDetailsMap; for example, 100 × 30 × 0.1 is 300
     * before formatting to 2 places.
     */
    private String calcMarginFee() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -446000731, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -446000731, new Object[0]);
        } else if (this.selectedCommodity != null) {
            double deliveryPrice = Tools.parseDouble(this.selectedCommodity.getDeliveryPrice(), 0.0d);
            double formatDoubleString = Tools.parseDouble(OrderUtils.formatQuantity(goodsId, deliveryWeight, this.unit), 0.0d);
            HashMap<String, String> deliveryMarginRateMap = (HashMap<String, String>) this.selectedCommodity.getDeliveryMarginRate();
            // A missing rate entry parses as 0 and gives a zero fee, while a null map or no
            // selection gives an empty string.
            if (deliveryMarginRateMap != null) {
                return Arith.formatDoubleString(deliveryPrice * formatDoubleString * Tools.parseDouble(Tools.parseDouble(deliveryMarginRateMap.get(HHTGoodsDetailsMap.getInstance().getCusomerLevel()), 0.0d) + "", 0.0d), 2);
            }
        }
        return "";
    }

    /**
     * Lot count found by dividing deliveryWeight by factor × unit scale, without the
     * least-common-multiple step, and cut to an int through intValue.
     */
    private String calcDeliveryQuantity() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1351768487, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1351768487, new Object[0]);
        } else {
            return Double.valueOf(Arith.div(deliveryWeight, Tools.parseDouble((selectedCommodity.getDeliveryCommodityFactor()), 0.0) * OrderUtils.getUnitScale(unit), 0)).intValue() + "";
        }
    }

    private String calcWeightText() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1712769619, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1712769619, new Object[0]);
        } else if (this.selectedCommodity != null) {
            return OrderUtils.formatQuantity(goodsId, deliveryWeight, this.unit);
        } else {
            return "";
        }

    }

    /**
     * Charge is charge rate × formatted delivery weight × closePrice, not the delivery price; for
     * example, 0.001 × 30 × 200 = 6, formatted with 2 as the digit argument.
     */
    private String calcChargeFee() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1660256072, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1660256072, new Object[0]);
        } else if (this.selectedCommodity != null) {
            double chargeRate = Tools.parseDouble(HHTGoodsDetailsMap.getInstance().get(goodsId).getChargeRate(), 0.0d);
            return Arith.formatDoubleString(chargeRate * ((double) (Tools.parseDouble(OrderUtils.formatQuantity(goodsId, deliveryWeight, this.unit), 0.0d) * this.closePrice)), 2);
        } else {
            return "";
        }
    }

    /**
     * Lot count found by dividing deliveryWeight by the per-lot value from calcDeliveryValue and
     * cut to an int; it feeds the count argument of onConfirm.
     */
    private String calcDeliveryCount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 104068540, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 104068540, new Object[0]);
        } else {
            return Double.valueOf(Arith.div(deliveryWeight, calcDeliveryValue(this.selectedCommodity.getDeliveryCommodityFactor()), 0)).intValue() + "";
        }
    }

    private String getDeliveryPriceText() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1839160238, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1839160238, new Object[0]);
        } else {
            // The placeholder is shown when the commodity has no price yet, and checkInput blocks
            // delivery in that same case.
            String deliveryPrice = this.selectedCommodity.getDeliveryPrice();
            if (TextUtils.isEmpty(deliveryPrice)) {
                deliveryPrice = "— —";
            }
            return deliveryPrice;
        }
    }

    public void showAt(final View anchor) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 892023010, new Object[]{anchor})) {
            $ledeIncementalChange.accessDispatch(this, 892023010, new Object[]{anchor});
        } else {
            // Posting to the anchor defers showing until its queued work has run, so the anchor is
            // attached before showAtLocation places the popup at the bottom centre.
            anchor.post(new Runnable() {
                    static LedeIncementalChange $ledeIncementalChange;

                    @Override
                    public void run() {
                        if ($ledeIncementalChange == null || !$ledeIncementalChange.isNeedPatch(this, 1548812690, new Object[0])) {
                            Monitor.showAtLocation(DeliveryConfirmWindow.this, anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            $ledeIncementalChange.accessDispatch(this, 1548812690, new Object[0]);
                        }
                    }
                });
        }
    }

    public void setDeliveryListener(DeliveryConfirmListener deliveryListener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 783673941, new Object[]{deliveryListener})) {
            $ledeIncementalChange.accessDispatch(this, 783673941, new Object[]{deliveryListener});
            return;
        }
        this.deliveryListener = deliveryListener;
    }

    /**
     * Upper bound for the lot input: bidRatio × hands divided by the value
     * OrderUtils.leastCommonMultiple gives for (unit scale × factor, bidRatio), through
     * OrderUtils.divideWithScale with 0 as its last argument.
     */
    public int calcWeightInUnits(String positionHands, String factor) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 472079412, new Object[]{positionHands, factor})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 472079412, new Object[]{positionHands, factor})).intValue();
        } else {
            int paperValue = Tools.parseInt(positionHands, 0);
            double bidRatio = HHTGoodsDetailsMap.getInstance().get(goodsId).getBidRatio();
            int scale = OrderUtils.getUnitScale(unit);
            return OrderUtils.divideWithScale(bidRatio * ((double) paperValue), OrderUtils.leastCommonMultiple(((double) scale) * Tools.parseDouble(factor, 0.0d), bidRatio), 0);
        }
    }

    /**
     * The argument is parsed as a number and multiplied by the scale of the unit field, not the
     * argument. OrderUtils.leastCommonMultiple combines that with the goods bidRatio to give the
     * weight of one delivery lot.
     */
    public double calcDeliveryValue(String unit) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1321256377, new Object[]{unit})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1321256377, new Object[]{unit})).doubleValue();
        }
        double bidRatio = HHTGoodsDetailsMap.getInstance().get(goodsId).getBidRatio();
        return OrderUtils.leastCommonMultiple(Tools.parseDouble((unit), 0.0d) * ((double) OrderUtils.getUnitScale(this.unit)), bidRatio);
    }

    /**
     * Stores the position and commodity data and at once builds the pager and labels; call it
     * before showAt and again to rebind.
     */
    public void bindData(List<HHTDeliveryCommodityInfo> commodities, String goodsId, String commodityName, String positionHands, double closePrice, String accountId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1731797050, new Object[]{commodities, goodsId, commodityName, positionHands, new Double(closePrice), accountId})) {
            $ledeIncementalChange.accessDispatch(this, -1731797050, new Object[]{commodities, goodsId, commodityName, positionHands, new Double(closePrice), accountId});
            return;
        }
        this.goodsId = goodsId;
        this.commodityName = commodityName;
        this.positionHands = positionHands;
        this.closePrice = closePrice;
        this.commodities = commodities;
        this.accountId = accountId;
        setupCommodityPager();
    }

    /**
     * Position weight is bidRatio × hands, for example 2.5 × "4" = 10.0. A hands value that cannot
     * be parsed gives 0.
     */
    public double calcValueOfWeight(String positionHands) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2071202013, new Object[]{positionHands})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 2071202013, new Object[]{positionHands})).doubleValue();
        }
        HHTGoodsDetailsMap hhtGoodsDetailsMap = HHTGoodsDetailsMap.getInstance();
        return hhtGoodsDetailsMap.get(goodsId).getBidRatio() * Tools.parseDouble((positionHands), 0.0d);
    }

    @Override
    @TransformedDCSDK
    public void onClick(View v) {
        // When Monitor.onViewClick returns true, the click is consumed there, and every exit path
        // ends with Monitor.onViewClickEnd.
        if (Monitor.onViewClick(v)) {
            Monitor.onViewClickEnd(null);
            return;
        }
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1912803358, new Object[]{v})) {
            $ledeIncementalChange.accessDispatch(this, -1912803358, new Object[]{v});
            Monitor.onViewClickEnd(null);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_commodityDetail:
                // The detail page address carries goodsId as a query parameter and is opened
                // through the UI bus only when that service exists.
                String url = "https://goods.example/t/embed/goods-desc-hht.do?goodsId=" + goodsId;
                Bundle bundle = new Bundle();
                bundle.putString("cmd", "startActivity");
                bundle.putString("WebViewLoadUrl", url);
                if (ServiceHub.getUIBusService() != null) {
                    ServiceHub.getUIBusService().openUri(url, bundle);
                    break;
                }
                break;
            case R.id.iv_closeWindow:
                // Dismissal goes through Monitor and only while the window is showing.
                if (isShowing()) {
                    Monitor.dismissPopupWindow(this);
                }
                break;
            case R.id.tvDelivery:
                // The listener is called only after checkInput passes; the formatted delivery
                // weight from calcWeightText fills both the positionWeight and deliveryWeight
                // arguments.
                boolean checkResult = checkInput();
                if (checkResult && deliveryListener != null) {
                    deliveryListener.onConfirm(closePrice, calcWeightText(), calcChargeFee(), selectedCommodity.getDeliveryCommodityName(), selectedCommodity.getDeliveryPrice(), calcWeightText(), calcMarginFee(), this.unit, selectedCommodity.getDeliveryCommodityFactor(), calcDeliveryCount(), selectedCommodity.getDeliveryCommodityId(), accountId, selectedCommodity.getIndustryMemberId(), commodityName, calcDeliveryQuantity());
                }
                break;
            default:
                break;
        }
        Monitor.onViewClickEnd(null);
    }

    /**
     * Receives one confirmed delivery. Fees and weights come already formatted as text, count is
     * the lot count from the per-lot value, and quantity is the lot count from factor × unit
     * scale.
     */
    public interface DeliveryConfirmListener {
        void onConfirm(double closePrice, String positionWeight, String chargeFee, String deliveryCommodityName, String deliveryPrice, String deliveryWeight, String marginFee, String unit, String deliveryCommodityFactor, String count, String deliveryCommodityId, String accountId, String industryMemberId, String goodsName, String quantity);
    }

}
