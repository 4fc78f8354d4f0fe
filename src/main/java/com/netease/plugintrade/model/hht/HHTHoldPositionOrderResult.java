/*
 * Holds the data of one held position. Jackson 1 (org.codehaus) fills the annotated fields from
 * JSON keys such as "Pl" or "HoldPositionID", and fields marked @JsonIgnore are left out of that
 * mapping. Every getter and setter first asks the shared static $ledeIncementalChange whether to
 * hand the call over. Only when that object is non-null and isNeedPatch returns true does
 * accessDispatch supply the result or take the write; otherwise the field is read or assigned
 * directly. No method calls another and none checks its input, so calls can come in any order and
 * any value is stored as given.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 持仓的内容
 *
 */
public class HHTHoldPositionOrderResult {
    /**
     * Shared by every instance and tested for null at the start of each accessor. While it stays
     * null, every getter and setter is a plain field read or write. Assigning it changes the
     * behaviour of all instances at once, because none of them holds its own copy.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * The annotation, not the field name, sets the JSON key, here "Pl" with a capital P. If the
     * key is absent the value stays 0.0, which a reader cannot tell apart from a real zero.
     */
    @JsonProperty("Pl")
    private double pl;// 持仓盈亏金额
    /**
     * Stored exactly as received from "PlRate". Nothing in this class derives it from pl or from
     * the prices, so the two can disagree.
     */
    @JsonProperty("PlRate")
    private double plRate;
    /**
     * Kept as a String, so a value such as "00123" keeps its leading zeros. The int commodityID
     * further down is a separate field that JSON binding does not fill.
     */
    @JsonProperty("WAREID")
    private String wareId;  // 商品编号
    @JsonProperty("WARENAME")
    private String wareName;  // 商品名称

    /**
     * Null until JSON or setHoldPositionID supplies it. Being a String, a missing key gives null
     * rather than an empty string.
     */
    @JsonProperty("HoldPositionID")
    private String holdPositionID;
    /**
     * An int code taken from "OpenDirector". It is stored and returned unchanged, and no check
     * limits its range.
     */
    @JsonProperty("OpenDirector")
    private int openDirector;
    /**
     * Same as openDirector: a plain int with no range check, defaulting to 0 when the key is
     * missing.
     */
    @JsonProperty("OpenType")
    private int openType;
    @JsonProperty("OpenPrice")
    private double openPrice;
    /**
     * A long, so a JSON number beyond the int range still fits without loss.
     */
    @JsonProperty("OpenDate")
    private long openDate;
    @JsonProperty("OpenFee")
    private double openFee;
    /**
     * Nothing in this class ties holdQuantity to openQuantity below. For example, a holdQuantity
     * of 5 with an openQuantity of 3 is accepted as it stands.
     */
    @JsonProperty("HoldQuantity")
    private int holdQuantity;
    @JsonProperty("OpenQuantity")
    private int openQuantity;
    @JsonProperty("ClosePrice")
    private double closePrice;
    @JsonProperty("CloseFee")
    private double closeFee;
    @JsonProperty("HoldPositionPrice")
    private double holdPositionPrice;
    /**
     * The key "SLPrice" differs in case from both the field sLPrice and the getter getsLPrice. The
     * annotation is what fixes the key.
     */
    @JsonProperty("SLPrice")
    private double sLPrice;
    /**
     * Mapped from "TPPrice" in the same way as sLPrice. The two prices are independent doubles,
     * and no ordering between them is checked.
     */
    @JsonProperty("TPPrice")
    private double tPPrice;
    @JsonProperty("AgreeMargin")
    private double agreeMargin;
    @JsonProperty("OpenProfit")
    private double openProfit;

    /**
     * Unlike its neighbours, this field has no Jackson annotation. Its value is whatever
     * setWhichIsShow last stored, and 0 by default.
     */
    private int whichIsShow;
    /**
     * Held by reference. The setter stores the given object and the getter returns that same
     * object, so changes made through either reference are seen by the other.
     */
    private PositionOrderDetailState positionOrderDetailState;
    /**
     * Kept by reference just like positionOrderDetailState, and null until its setter runs.
     */
    private PositionLimitOrderDetailState positionLimitOrderDetailState;
    /**
     * A String that stays null until the key "SLLimitOrderID" or the setter provides it.
     */
    @JsonProperty("SLLimitOrderID")
    private String sLLimitOrderID;    // 止损限价单的id
    /**
     * Paired with sLLimitOrderID and filled from "TPLimitOrderID". Either can be null while the
     * other is set.
     */
    @JsonProperty("TPLimitOrderID")
    private String tPLimitOrderID;    // 止盈限价单的id

    @JsonIgnore
    private int commodityID;


    @JsonIgnore
    private double bbPrice;            // 爆仓价
    @JsonIgnore
    private double totalWeight;        // 总重量
    @JsonIgnore
    private double freezemargin;       // 已交保证金（元）

    @JsonIgnore
    private double commissionAmount;   // 手续费

    // 超时可找回资金
    @JsonIgnore
    private double overdueFindFund;



    /**
     * Returns the margin taken from "AgreeMargin". If the hook is set and isNeedPatch(this, key,
     * empty args) returns true, the dispatcher's result is returned instead. Otherwise the field
     * is read.
     */
    public double getAgreeMargin() {
        // Both tests are needed. The null test stops an unset hook from throwing, and because &&
        // short-circuits, isNeedPatch is only called on a non-null object.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1163379527, new Object[0])) {
            // The cast needs a Number result. A null result would throw NullPointerException on
            // doubleValue, and a non-Number would throw ClassCastException.
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1163379527, new Object[0])).doubleValue();
        }

        return agreeMargin;
    }

    /**
     * Returns 0.0 until setBbPrice runs, since JSON binding skips this field.
     */
    public double getBbPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1445694376, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1445694376, new Object[0])).doubleValue();
        }

        return bbPrice;
    }

    public double getCloseFee() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -696253863, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -696253863, new Object[0])).doubleValue();
        }

        return closeFee;
    }

    /**
     * The value is not compared with openPrice or holdPositionPrice here; each price is returned
     * on its own.
     */
    public double getClosePrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2030808860, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 2030808860, new Object[0])).doubleValue();
        }

        return closePrice;
    }

    public double getCommissionAmount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 395580558, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 395580558, new Object[0])).doubleValue();
        }

        return commissionAmount;
    }

    /**
     * intValue narrows whatever Number the dispatcher returns. For example, a Double of 2.9 gives
     * 2.
     */
    public int getCommodityID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -956392628, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -956392628, new Object[0])).intValue();
        }

        return commodityID;
    }

    public double getFreezemargin() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1607658384, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1607658384, new Object[0])).doubleValue();
        }

        return freezemargin;
    }

    /**
     * String results are cast directly with no unboxing, so the dispatcher may return null and
     * that null reaches the caller unchanged.
     */
    public String getHoldPositionID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1700712832, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1700712832, new Object[0]);
        }

        return holdPositionID;
    }

    public double getHoldPositionPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -447381152, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -447381152, new Object[0])).doubleValue();
        }

        return holdPositionPrice;
    }

    /**
     * The dispatcher's Number is converted with intValue, so a Long or Double result is narrowed
     * to an int.
     */
    public int getHoldQuantity() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 136000858, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 136000858, new Object[0])).intValue();
        }

        return holdQuantity;
    }

    /**
     * longValue keeps the full range of a Long result. A Double result loses its fractional part.
     */
    public long getOpenDate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1611407369, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1611407369, new Object[0])).longValue();
        }

        return openDate;
    }

    public int getOpenDirector() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1413352218, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1413352218, new Object[0])).intValue();
        }

        return openDirector;
    }

    public double getOpenFee() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1814770149, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1814770149, new Object[0])).doubleValue();
        }

        return openFee;
    }

    public double getOpenPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 878482014, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 878482014, new Object[0])).doubleValue();
        }

        return openPrice;
    }

    /**
     * openProfit and pl are separate fields filled from separate keys. This getter never computes
     * one from the other.
     */
    public double getOpenProfit() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1876949913, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1876949913, new Object[0])).doubleValue();
        }

        return openProfit;
    }

    public int getOpenQuantity() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1325306267, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1325306267, new Object[0])).intValue();
        }

        return openQuantity;
    }

    /**
     * Like getOpenDirector, this returns the stored int code without interpreting it.
     */
    public int getOpenType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -857663084, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -857663084, new Object[0])).intValue();
        }

        return openType;
    }

    public double getOverdueFindFund() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 953005853, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 953005853, new Object[0])).doubleValue();
        }

        return overdueFindFund;
    }

    /**
     * With no hook active, this returns the raw "Pl" value, which is 0.0 when the JSON lacked it.
     */
    public double getPl() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 708663143, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 708663143, new Object[0])).doubleValue();
        }

        return pl;
    }

    public double getPlRate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2016726887, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 2016726887, new Object[0])).doubleValue();
        }

        return plRate;
    }

    /**
     * Returns the very object handed to setPositionLimitOrderDetailState, or null if none was set.
     * No copy is made.
     */
    public PositionLimitOrderDetailState getPositionLimitOrderDetailState() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 41209299, new Object[0])) {
            return (PositionLimitOrderDetailState) $ledeIncementalChange.accessDispatch(this, 41209299, new Object[0]);
        }

        return positionLimitOrderDetailState;
    }

    /**
     * Returns the stored object itself, or the dispatcher's object cast to
     * PositionOrderDetailState. A result of another type throws ClassCastException.
     */
    public PositionOrderDetailState getPositionOrderDetailState() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 182942657, new Object[0])) {
            return (PositionOrderDetailState) $ledeIncementalChange.accessDispatch(this, 182942657, new Object[0]);
        }

        return positionOrderDetailState;
    }

    public double getTotalWeight() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2030374683, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 2030374683, new Object[0])).doubleValue();
        }

        return totalWeight;
    }

    public String getWareId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
        }

        return wareId;
    }

    public String getWareName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }

        return wareName;
    }

    /**
     * Returns 0 when setWhichIsShow has never run, since nothing else in the class writes this
     * field.
     */
    public int getWhichIsShow() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -384272376, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -384272376, new Object[0])).intValue();
        }

        return whichIsShow;
    }

    /**
     * The lower-case s after "get" follows the field name sLLimitOrderID as it stands.
     */
    public String getsLLimitOrderID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1760346948, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1760346948, new Object[0]);
        }

        return sLLimitOrderID;
    }

    public double getsLPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -677246481, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -677246481, new Object[0])).doubleValue();
        }

        return sLPrice;
    }

    /**
     * Returns the id stored under "TPLimitOrderID", or null when neither JSON nor the setter
     * supplied one.
     */
    public String gettPLimitOrderID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -227865351, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -227865351, new Object[0]);
        }

        return tPLimitOrderID;
    }

    /**
     * Follows the same pattern as getsLPrice, reading tPPrice or the dispatcher's Number as a
     * double.
     */
    public double gettPPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1034715436, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1034715436, new Object[0])).doubleValue();
        }

        return tPPrice;
    }

    /**
     * The argument is boxed with Double.valueOf into a one-element array, once for isNeedPatch and
     * again for accessDispatch. When the dispatcher takes the call, the field keeps its old value.
     */
    public void setAgreeMargin(double agreeMargin) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1046237663, new Object[]{Double.valueOf(agreeMargin)})) {
            $ledeIncementalChange.accessDispatch(this, 1046237663, new Object[]{Double.valueOf(agreeMargin)});
            // This return is what skips the field write below. Without it the field would also be
            // assigned after the dispatcher had handled the call.
            return;
        }

        this.agreeMargin = agreeMargin;
    }

    /**
     * Stores any double, including negative values or NaN. No range is checked.
     */
    public void setBbPrice(double bbPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1517336880, new Object[]{Double.valueOf(bbPrice)})) {
            $ledeIncementalChange.accessDispatch(this, -1517336880, new Object[]{Double.valueOf(bbPrice)});
            return;
        }

        this.bbPrice = bbPrice;
    }

    public void setCloseFee(double closeFee) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1940450905, new Object[]{Double.valueOf(closeFee)})) {
            $ledeIncementalChange.accessDispatch(this, -1940450905, new Object[]{Double.valueOf(closeFee)});
            return;
        }

        this.closeFee = closeFee;
    }

    public void setClosePrice(double closePrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -549375932, new Object[]{Double.valueOf(closePrice)})) {
            $ledeIncementalChange.accessDispatch(this, -549375932, new Object[]{Double.valueOf(closePrice)});
            return;
        }

        this.closePrice = closePrice;
    }

    public void setCommissionAmount(double commissionAmount) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1425960430, new Object[]{Double.valueOf(commissionAmount)})) {
            $ledeIncementalChange.accessDispatch(this, -1425960430, new Object[]{Double.valueOf(commissionAmount)});
            return;
        }

        this.commissionAmount = commissionAmount;
    }

    /**
     * Integer.valueOf boxes the int, so the dispatcher receives an Integer rather than a Double.
     */
    public void setCommodityID(int commodityID) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1127098410, new Object[]{Integer.valueOf(commodityID)})) {
            $ledeIncementalChange.accessDispatch(this, -1127098410, new Object[]{Integer.valueOf(commodityID)});
            return;
        }

        this.commodityID = commodityID;
    }

    public void setFreezemargin(double freezemargin) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1091299440, new Object[]{Double.valueOf(freezemargin)})) {
            $ledeIncementalChange.accessDispatch(this, 1091299440, new Object[]{Double.valueOf(freezemargin)});
            return;
        }

        this.freezemargin = freezemargin;
    }

    /**
     * A null argument is accepted and stored. A later getHoldPositionID call then returns null.
     */
    public void setHoldPositionID(String holdPositionID) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1464303606, new Object[]{holdPositionID})) {
            $ledeIncementalChange.accessDispatch(this, 1464303606, new Object[]{holdPositionID});
            return;
        }

        this.holdPositionID = holdPositionID;
    }

    public void setHoldPositionPrice(double holdPositionPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -140596968, new Object[]{Double.valueOf(holdPositionPrice)})) {
            $ledeIncementalChange.accessDispatch(this, -140596968, new Object[]{Double.valueOf(holdPositionPrice)});
            return;
        }

        this.holdPositionPrice = holdPositionPrice;
    }

    /**
     * Any int is stored, including 0 or negative counts. No bound relative to openQuantity is
     * enforced.
     */
    public void setHoldQuantity(int holdQuantity) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -689834256, new Object[]{Integer.valueOf(holdQuantity)})) {
            $ledeIncementalChange.accessDispatch(this, -689834256, new Object[]{Integer.valueOf(holdQuantity)});
            return;
        }

        this.holdQuantity = holdQuantity;
    }

    /**
     * Long.valueOf boxes the argument so the full 64-bit value reaches the dispatcher.
     */
    public void setOpenDate(long openDate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 877576131, new Object[]{Long.valueOf(openDate)})) {
            $ledeIncementalChange.accessDispatch(this, 877576131, new Object[]{Long.valueOf(openDate)});
            return;
        }

        this.openDate = openDate;
    }

    public void setOpenDirector(int openDirector) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1475139356, new Object[]{Integer.valueOf(openDirector)})) {
            $ledeIncementalChange.accessDispatch(this, -1475139356, new Object[]{Integer.valueOf(openDirector)});
            return;
        }

        this.openDirector = openDirector;
    }

    /**
     * Each fee is set separately. Nothing here sums openFee and closeFee or updates
     * commissionAmount.
     */
    public void setOpenFee(double openFee) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 487477949, new Object[]{Double.valueOf(openFee)})) {
            $ledeIncementalChange.accessDispatch(this, 487477949, new Object[]{Double.valueOf(openFee)});
            return;
        }

        this.openFee = openFee;
    }

    public void setOpenPrice(double openPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 523011034, new Object[]{Double.valueOf(openPrice)})) {
            $ledeIncementalChange.accessDispatch(this, 523011034, new Object[]{Double.valueOf(openPrice)});
            return;
        }

        this.openPrice = openPrice;
    }

    public void setOpenProfit(double openProfit) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1024035993, new Object[]{Double.valueOf(openProfit)})) {
            $ledeIncementalChange.accessDispatch(this, -1024035993, new Object[]{Double.valueOf(openProfit)});
            return;
        }

        this.openProfit = openProfit;
    }

    public void setOpenQuantity(int openQuantity) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1254285125, new Object[]{Integer.valueOf(openQuantity)})) {
            $ledeIncementalChange.accessDispatch(this, 1254285125, new Object[]{Integer.valueOf(openQuantity)});
            return;
        }

        this.openQuantity = openQuantity;
    }

    public void setOpenType(int openType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1645802486, new Object[]{Integer.valueOf(openType)})) {
            $ledeIncementalChange.accessDispatch(this, 1645802486, new Object[]{Integer.valueOf(openType)});
            return;
        }

        this.openType = openType;
    }

    public void setOverdueFindFund(double overdueFindFund) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1530707451, new Object[]{Double.valueOf(overdueFindFund)})) {
            $ledeIncementalChange.accessDispatch(this, 1530707451, new Object[]{Double.valueOf(overdueFindFund)});
            return;
        }

        this.overdueFindFund = overdueFindFund;
    }

    /**
     * Setting pl does not update plRate or openProfit, so callers must set each one themselves if
     * they are meant to agree.
     */
    public void setPl(double pl) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1864415911, new Object[]{Double.valueOf(pl)})) {
            $ledeIncementalChange.accessDispatch(this, -1864415911, new Object[]{Double.valueOf(pl)});
            return;
        }

        this.pl = pl;
    }

    public void setPlRate(double plRate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 617280345, new Object[]{Double.valueOf(plRate)})) {
            $ledeIncementalChange.accessDispatch(this, 617280345, new Object[]{Double.valueOf(plRate)});
            return;
        }

        this.plRate = plRate;
    }

    /**
     * Stores the reference itself. Later changes made to the passed object are visible through
     * getPositionLimitOrderDetailState.
     */
    public void setPositionLimitOrderDetailState(PositionLimitOrderDetailState positionLimitOrderDetailState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1422050725, new Object[]{positionLimitOrderDetailState})) {
            $ledeIncementalChange.accessDispatch(this, 1422050725, new Object[]{positionLimitOrderDetailState});
            return;
        }

        this.positionLimitOrderDetailState = positionLimitOrderDetailState;
    }

    /**
     * The object is put into the argument array as it is, with no boxing, so the dispatcher sees
     * the same reference.
     */
    public void setPositionOrderDetailState(PositionOrderDetailState positionOrderDetailState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1666853593, new Object[]{positionOrderDetailState})) {
            $ledeIncementalChange.accessDispatch(this, -1666853593, new Object[]{positionOrderDetailState});
            return;
        }

        this.positionOrderDetailState = positionOrderDetailState;
    }

    public void setTotalWeight(double totalWeight) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1268370365, new Object[]{Double.valueOf(totalWeight)})) {
            $ledeIncementalChange.accessDispatch(this, 1268370365, new Object[]{Double.valueOf(totalWeight)});
            return;
        }

        this.totalWeight = totalWeight;
    }

    public void setWareId(String wareId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})) {
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
            return;
        }

        this.wareId = wareId;
    }

    public void setWareName(String wareName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
            return;
        }

        this.wareName = wareName;
    }

    /**
     * Any int is accepted. getWhichIsShow returns exactly what was last stored here unless the
     * hook intercepts it.
     */
    public void setWhichIsShow(int whichIsShow) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -571239782, new Object[]{Integer.valueOf(whichIsShow)})) {
            $ledeIncementalChange.accessDispatch(this, -571239782, new Object[]{Integer.valueOf(whichIsShow)});
            return;
        }

        this.whichIsShow = whichIsShow;
    }

    /**
     * A String argument, null included, goes into the array and the field unchanged.
     */
    public void setsLLimitOrderID(String sLLimitOrderID) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1545632826, new Object[]{sLLimitOrderID})) {
            $ledeIncementalChange.accessDispatch(this, 1545632826, new Object[]{sLLimitOrderID});
            return;
        }

        this.sLLimitOrderID = sLLimitOrderID;
    }

    public void setsLPrice(double sLPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1390973289, new Object[]{Double.valueOf(sLPrice)})) {
            $ledeIncementalChange.accessDispatch(this, 1390973289, new Object[]{Double.valueOf(sLPrice)});
            return;
        }

        this.sLPrice = sLPrice;
    }

    /**
     * Writes only tPLimitOrderID. sLLimitOrderID and the two prices are untouched.
     */
    public void settPLimitOrderID(String tPLimitOrderID) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1807922077, new Object[]{tPLimitOrderID})) {
            $ledeIncementalChange.accessDispatch(this, 1807922077, new Object[]{tPLimitOrderID});
            return;
        }

        this.tPLimitOrderID = tPLimitOrderID;
    }

    /**
     * When the hook does not take the call, this is a direct assignment, so the next gettPPrice
     * call returns exactly this value.
     */
    public void settPPrice(double tPPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1372782132, new Object[]{Double.valueOf(tPPrice)})) {
            $ledeIncementalChange.accessDispatch(this, -1372782132, new Object[]{Double.valueOf(tPPrice)});
            return;
        }

        this.tPPrice = tPPrice;
    }
}
