/*
 * Holds one position row of a trade query as text and number fields, filled through setters and
 * read back through getters. Fields are independent of one another, except that
 * isBuyInCloseDirection reads positionType. Each accessor first consults the shared static
 * $ledeIncementalChange: when it is non-null and its isNeedPatch answers true for this instance,
 * an integer constant and the call's arguments, the call goes to accessDispatch and the field is
 * neither read nor written. Otherwise the accessor just returns or stores its field. Two setters
 * carry Jackson's @JsonProperty, so JSON binds BUYPRICE1 and SALEPRICE1 under those exact keys,
 * while the others use Jackson's default names.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Mutable bean with only the implicit public no-argument constructor, which Jackson needs to
 * create it before calling setters. No setter validates its input, so null, empty or non-numeric
 * text is stored exactly as given.
 */
public class TradeQueryDayDelayPosition {
    /**
     * Static and package-visible, so one value governs every instance at once. Nothing in this
     * class assigns it, so while it stays null each accessor goes straight to its field.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Stored as text and never parsed in this class, so any numeric use depends on callers parsing
     * it and handling null or empty values.
     */
    private String BUYPRICE1;
    private String SALEPRICE1;
    /**
     * Set and read through plain accessors only; nothing here compares it with LIMITDOWN.
     */
    private String LIMITUP;
    private String LIMITDOWN;
    private String MINBIDAMOUNT;
    private String MAXBIDAMOUNT;
    /**
     * Text like its neighbours; no accessor converts it to a number or checks it against MAXSQTY.
     */
    private String MAXBQTY;
    private String MAXSQTY;
    private String prodCode;
    /**
     * Read by isBuyInCloseDirection through getPositionType, so whatever is stored here also
     * decides that flag.
     */
    private String positionType;
    private String wareName;
    private String latestPrice;

    /**
     * Primitive double, so it reads 0.0 rather than null when input never sets it.
     */
    private double ENABLEMONEY;
    /**
     * Initialised to -1 instead of Java's default 0, so until setQucikAmountPositio runs the
     * getter returns -1, and callers must allow for that value.
     */
    private int qucikAmountPositio = -1;
    private String shortAmt;//空头仓位数
    private String longAmt;//多头仓位数
    private String canUseLong;//可用多头仓位
    private String canUseShort;//可用空头仓位
    /**
     * Primitive int, so a missing value reads as 0, which cannot be told apart from an explicit 0.
     */
    private int CURRCANUSE;
    private int GOODSTYPE;//商品类型
    /**
     * Primitive double that defaults to 0.0 when never set.
     */
    private double GOODSMARGINRATIO;
    private String longPosiPrice;//多头持仓均价
    private String shortPosiPrice;//空头持仓均价
    private String longMargin;//多头逐日盯市
    private String shortMargin;//空头逐日盯市
    /**
     * Text, with no comment or check tying it to dayOpenLong or the other day fields.
     */
    private String dayCovLong;
    private String dayCovShort;
    private String dayOpenLong;//多头可开仓
    private String dayOpenShort;//空头可开仓
    private String longOpenPrice;//多头开仓均价
    private String shortOpenPrice;//空头开仓均价
    private String selectPrice;//买入已选价格
    private String selectAmount;//买入已选数量
    private String bidRatio;
    private String chargeRate;//手续费率
    private String benefit;//收益
    private String benefitRate;//收益率
    private String bbPrice;
    /**
     * Separate from MAXBIDAMOUNT above, with its own accessors, so writing one never updates the
     * other.
     */
    private String maxBidAmount;
    /**
     * Likewise independent of MINBIDAMOUNT; the two hold different values unless a caller copies
     * one into the other.
     */
    private String minBidAmount;
    private int maxNum;//最大数量

    /**
     * Its accessors are isShowOperatePanel and setShowOperatePanel, so bean tools such as Jackson
     * name this property showOperatePanel, not isShowOperatePanel.
     */
    private boolean isShowOperatePanel;// 是否显示快速下单

    /**
     * When the hook takes the call, its result is cast to String, so a result of any other type
     * throws ClassCastException, while null passes through as null.
     */
    public String getBUYPRICE1() {
         // The null test comes first, so with no hook installed the getter does a single field
         // read; the empty array matches a method that takes no arguments.
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 275361409, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 275361409, new Object[0]);
        }


        return BUYPRICE1;
    }

    /**
     * Binds the exact JSON key BUYPRICE1; without the annotation, Jackson would derive the name
     * from the setter by lowercasing its leading capitals, giving buyprice1.
     */
    @JsonProperty("BUYPRICE1")
    public void setBUYPRICE1(String BUYPRICE1) {
         // The argument goes into the array so the hook sees the new value; on a dispatched call
         // the return skips the assignment, leaving BUYPRICE1 at its previous value.
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2131352957, new Object[]{BUYPRICE1})) {
              $ledeIncementalChange.accessDispatch(this, 2131352957, new Object[]{BUYPRICE1});return;
        }


        this.BUYPRICE1 = BUYPRICE1;
    }

    /**
     * Returns null until setSALEPRICE1 stores a value, since String fields start as null.
     */
    public String getSALEPRICE1() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1333541612, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1333541612, new Object[0]);
        }


        return SALEPRICE1;
    }

    /**
     * Same exact-key binding as setBUYPRICE1, here for the JSON key SALEPRICE1.
     */
    @JsonProperty("SALEPRICE1")
    public void setSALEPRICE1(String SALEPRICE1) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -690068254, new Object[]{SALEPRICE1})) {
              $ledeIncementalChange.accessDispatch(this, -690068254, new Object[]{SALEPRICE1});return;
        }


        this.SALEPRICE1 = SALEPRICE1;
    }

    public String getLIMITUP() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1873017959, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1873017959, new Object[0]);
        }


        return LIMITUP;
    }

    public void setLIMITUP(String LIMITUP) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2111309723, new Object[]{LIMITUP})) {
              $ledeIncementalChange.accessDispatch(this, -2111309723, new Object[]{LIMITUP});return;
        }


        this.LIMITUP = LIMITUP;
    }

    /**
     * Plain read of the field unless the hook takes the call; no comparison with LIMITUP happens
     * here.
     */
    public String getLIMITDOWN() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2318030, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -2318030, new Object[0]);
        }


        return LIMITDOWN;
    }

    public void setLIMITDOWN(String LIMITDOWN) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2113224940, new Object[]{LIMITDOWN})) {
              $ledeIncementalChange.accessDispatch(this, 2113224940, new Object[]{LIMITDOWN});return;
        }


        this.LIMITDOWN = LIMITDOWN;
    }

    public String getMINBIDAMOUNT() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 258336960, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 258336960, new Object[0]);
        }


        return MINBIDAMOUNT;
    }

    /**
     * Like the other unannotated setters, it stores the value without trimming or parsing, so ""
     * and null both stay as they are.
     */
    public void setMINBIDAMOUNT(String MINBIDAMOUNT) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1844814774, new Object[]{MINBIDAMOUNT})) {
              $ledeIncementalChange.accessDispatch(this, 1844814774, new Object[]{MINBIDAMOUNT});return;
        }


        this.MINBIDAMOUNT = MINBIDAMOUNT;
    }

    public String getMAXBIDAMOUNT() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1627669422, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1627669422, new Object[0]);
        }


        return MAXBIDAMOUNT;
    }

    /**
     * Writes MAXBIDAMOUNT only; setMaxBidAmount further down writes a different field.
     */
    public void setMAXBIDAMOUNT(String MAXBIDAMOUNT) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -786808220, new Object[]{MAXBIDAMOUNT})) {
              $ledeIncementalChange.accessDispatch(this, -786808220, new Object[]{MAXBIDAMOUNT});return;
        }


        this.MAXBIDAMOUNT = MAXBIDAMOUNT;
    }

    public String getMAXBQTY() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1440332297, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1440332297, new Object[0]);
        }


        return MAXBQTY;
    }

    /**
     * Stores the text as given, and nothing here checks it against MAXSQTY or any amount field.
     */
    public void setMAXBQTY(String MAXBQTY) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1582956089, new Object[]{MAXBQTY})) {
              $ledeIncementalChange.accessDispatch(this, -1582956089, new Object[]{MAXBQTY});return;
        }


        this.MAXBQTY = MAXBQTY;
    }

    public String getMAXSQTY() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1901814536, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 1901814536, new Object[0]);
        }


        return MAXSQTY;
    }

    public void setMAXSQTY(String MAXSQTY) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1055619370, new Object[]{MAXSQTY})) {
              $ledeIncementalChange.accessDispatch(this, -1055619370, new Object[]{MAXSQTY});return;
        }


        this.MAXSQTY = MAXSQTY;
    }

    /**
     * Mixed-case name, so Jackson's default name for this property is prodCode, unlike the
     * all-capital fields whose default names come out lowercased.
     */
    public String getProdCode() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1252742177, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1252742177, new Object[0]);
        }


        return prodCode;
    }

    /**
     * Overwrites the previous code without any check; passing null clears it.
     */
    public void setProdCode(String prodCode) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2145506697, new Object[]{prodCode})) {
              $ledeIncementalChange.accessDispatch(this, -2145506697, new Object[]{prodCode});return;
        }


        this.prodCode = prodCode;
    }

    /**
     * Its result feeds isBuyInCloseDirection, so a hook that takes this getter also changes that
     * method's answer.
     */
    public String getPositionType() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -153013728, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -153013728, new Object[0]);
        }


        return positionType;
    }

    /**
     * Only the exact string "S" stored here makes isBuyInCloseDirection return true; "s", " S" or
     * null all give false.
     */
    public void setPositionType(String positionType) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1977845334, new Object[]{positionType})) {
              $ledeIncementalChange.accessDispatch(this, 1977845334, new Object[]{positionType});return;
        }


        this.positionType = positionType;
    }

    public String getWareName() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }


        return wareName;
    }

    public void setWareName(String wareName) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
              $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});return;
        }


        this.wareName = wareName;
    }

    /**
     * A dispatched result is cast to Boolean and unboxed, so a null result throws
     * NullPointerException and a non-Boolean throws ClassCastException.
     */
    public boolean isShowOperatePanel() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1463813330, new Object[0])) {
              return ((Boolean) $ledeIncementalChange.accessDispatch(this, 1463813330, new Object[0])).booleanValue();
        }


        return isShowOperatePanel;
    }

    public void setShowOperatePanel(boolean showOperatePanel) {
         // The flag is boxed into a new Boolean because the hook takes its arguments as an Object
         // array.
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 590597006, new Object[]{new Boolean(showOperatePanel)})) {
              $ledeIncementalChange.accessDispatch(this, 590597006, new Object[]{new Boolean(showOperatePanel)});return;
        }


        isShowOperatePanel = showOperatePanel;
    }

    /**
     * Accepts any Number from the hook and converts it with doubleValue, so an Integer 3 comes
     * back as 3.0.
     */
    public double getENABLEMONEY() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 3825884, new Object[0])) {
              return ((Number) $ledeIncementalChange.accessDispatch(this, 3825884, new Object[0])).doubleValue();
        }


        return ENABLEMONEY;
    }

    /**
     * No sign or range check, so negative amounts and NaN are stored as given.
     */
    public void setENABLEMONEY(double ENABLEMONEY) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1425100260, new Object[]{new Double(ENABLEMONEY)})) {
              $ledeIncementalChange.accessDispatch(this, -1425100260, new Object[]{new Double(ENABLEMONEY)});return;
        }


        this.ENABLEMONEY = ENABLEMONEY;
    }

    /**
     * A dispatched result is narrowed with intValue, which truncates and wraps: a Double 2.9
     * returns 2, and a Long 4294967297 returns 1.
     */
    public int getMaxNum() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1125937422, new Object[0])) {
              return ((Number) $ledeIncementalChange.accessDispatch(this, -1125937422, new Object[0])).intValue();
        }


        return maxNum;
    }

    /**
     * No bound is enforced, so zero or negative counts are kept as given.
     */
    public void setMaxNum(int maxNum) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1978939224, new Object[]{new Integer(maxNum)})) {
              $ledeIncementalChange.accessDispatch(this, 1978939224, new Object[]{new Integer(maxNum)});return;
        }


        this.maxNum = maxNum;
    }

    /**
     * Falls back to the field, which still holds -1 from its initializer until a setter call
     * replaces it.
     */
    public int getQucikAmountPositio() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1361908932, new Object[0])) {
              return ((Number) $ledeIncementalChange.accessDispatch(this, -1361908932, new Object[0])).intValue();
        }


        return qucikAmountPositio;
    }

    /**
     * Storing -1 here restores the same value the field starts with.
     */
    public void setQucikAmountPositio(int qucikAmountPositio) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1102763598, new Object[]{new Integer(qucikAmountPositio)})) {
              $ledeIncementalChange.accessDispatch(this, 1102763598, new Object[]{new Integer(qucikAmountPositio)});return;
        }


        this.qucikAmountPositio = qucikAmountPositio;
    }

    /**
     * Stored as text, so callers doing arithmetic must parse it and handle null.
     */
    public String getLatestPrice() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -373927507, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -373927507, new Object[0]);
        }


        return latestPrice;
    }

    public void setLatestPrice(String latestPrice) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1691030225, new Object[]{latestPrice})) {
              $ledeIncementalChange.accessDispatch(this, 1691030225, new Object[]{latestPrice});return;
        }


        this.latestPrice = latestPrice;
    }

    /**
     * Returns the raw text; nothing here checks that it relates to canUseShort.
     */
    public String getShortAmt() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1703411479, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 1703411479, new Object[0]);
        }


        return shortAmt;
    }

    public void setShortAmt(String shortAmt) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -699056577, new Object[]{shortAmt})) {
              $ledeIncementalChange.accessDispatch(this, -699056577, new Object[]{shortAmt});return;
        }


        this.shortAmt = shortAmt;
    }

    /**
     * Plain text; callers comparing it with canUseLong must parse both.
     */
    public String getLongAmt() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -127385789, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -127385789, new Object[0]);
        }


        return longAmt;
    }

    public void setLongAmt(String longAmt) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 463679995, new Object[]{longAmt})) {
              $ledeIncementalChange.accessDispatch(this, 463679995, new Object[]{longAmt});return;
        }


        this.longAmt = longAmt;
    }

    /**
     * No logic keeps this at or below longAmt; each value is stored independently.
     */
    public String getCanUseLong() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 426530800, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 426530800, new Object[0]);
        }


        return canUseLong;
    }

    public void setCanUseLong(String canUseLong) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1962398330, new Object[]{canUseLong})) {
              $ledeIncementalChange.accessDispatch(this, -1962398330, new Object[]{canUseLong});return;
        }


        this.canUseLong = canUseLong;
    }

    /**
     * Independent of shortAmt in this class; any limit between them is not enforced here.
     */
    public String getCanUseShort() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 699008106, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 699008106, new Object[0]);
        }


        return canUseShort;
    }

    public void setCanUseShort(String canUseShort) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 592295860, new Object[]{canUseShort})) {
              $ledeIncementalChange.accessDispatch(this, 592295860, new Object[]{canUseShort});return;
        }


        this.canUseShort = canUseShort;
    }

    /**
     * Dispatched results go through Number.intValue, so a Long or Double from the hook is narrowed
     * to int.
     */
    public int getCURRCANUSE() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -30383815, new Object[0])) {
              return ((Number) $ledeIncementalChange.accessDispatch(this, -30383815, new Object[0])).intValue();
        }


        return CURRCANUSE;
    }

    /**
     * Stores the int as given, including negative values.
     */
    public void setCURRCANUSE(int CURRCANUSE) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -21834767, new Object[]{new Integer(CURRCANUSE)})) {
              $ledeIncementalChange.accessDispatch(this, -21834767, new Object[]{new Integer(CURRCANUSE)});return;
        }


        this.CURRCANUSE = CURRCANUSE;
    }

    /**
     * Returns 0 when never set, since the field is a primitive int.
     */
    public int getGOODSTYPE() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 42038356, new Object[0])) {
              return ((Number) $ledeIncementalChange.accessDispatch(this, 42038356, new Object[0])).intValue();
        }


        return GOODSTYPE;
    }

    /**
     * No list of allowed values is checked, so any int is stored.
     */
    public void setGOODSTYPE(int GOODSTYPE) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 363066062, new Object[]{new Integer(GOODSTYPE)})) {
              $ledeIncementalChange.accessDispatch(this, 363066062, new Object[]{new Integer(GOODSTYPE)});return;
        }


        this.GOODSTYPE = GOODSTYPE;
    }

    /**
     * Returns 0.0 when never set, so callers cannot distinguish missing from zero.
     */
    public double getGOODSMARGINRATIO() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 380850002, new Object[0])) {
              return ((Number) $ledeIncementalChange.accessDispatch(this, 380850002, new Object[0])).doubleValue();
        }


        return GOODSMARGINRATIO;
    }

    /**
     * Stores the double as given, with no check that it lies between 0 and 1.
     */
    public void setGOODSMARGINRATIO(double GOODSMARGINRATIO) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1882607666, new Object[]{new Double(GOODSMARGINRATIO)})) {
              $ledeIncementalChange.accessDispatch(this, -1882607666, new Object[]{new Double(GOODSMARGINRATIO)});return;
        }


        this.GOODSMARGINRATIO = GOODSMARGINRATIO;
    }

    /**
     * Returns the stored text or null; it is not derived from longOpenPrice or any other field.
     */
    public String getLongPosiPrice() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 488034647, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 488034647, new Object[0]);
        }


        return longPosiPrice;
    }

    /**
     * Uses the literal on the left of equals, so a null positionType yields false instead of
     * throwing. It reads through getPositionType rather than the field, so a dispatched getter
     * result is what gets compared. For example, "S" gives true and "B" gives false. With no
     * setter, it is a read-only computed flag.
     */
    public boolean isBuyInCloseDirection() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 993129107, new Object[0])) {
              return ((Boolean) $ledeIncementalChange.accessDispatch(this, 993129107, new Object[0])).booleanValue();
        }


        return "S".equals(getPositionType());
    }

    public void setLongPosiPrice(String longPosiPrice) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1167901849, new Object[]{longPosiPrice})) {
              $ledeIncementalChange.accessDispatch(this, -1167901849, new Object[]{longPosiPrice});return;
        }


        this.longPosiPrice = longPosiPrice;
    }

    /**
     * Independent of shortOpenPrice; the two are set separately and never reconciled here.
     */
    public String getShortPosiPrice() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1949015509, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1949015509, new Object[0]);
        }


        return shortPosiPrice;
    }

    public void setShortPosiPrice(String shortPosiPrice) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -8125269, new Object[]{shortPosiPrice})) {
              $ledeIncementalChange.accessDispatch(this, -8125269, new Object[]{shortPosiPrice});return;
        }


        this.shortPosiPrice = shortPosiPrice;
    }

    /**
     * Text as received; nothing here recalculates it from prices or amounts.
     */
    public String getLongMargin() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1042322361, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 1042322361, new Object[0]);
        }


        return longMargin;
    }

    public void setLongMargin(String longMargin) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -52729123, new Object[]{longMargin})) {
              $ledeIncementalChange.accessDispatch(this, -52729123, new Object[]{longMargin});return;
        }


        this.longMargin = longMargin;
    }

    /**
     * Mirrors getLongMargin for the other side, with the same dispatch-then-field order.
     */
    public String getShortMargin() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 534041445, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 534041445, new Object[0]);
        }


        return shortMargin;
    }

    public void setShortMargin(String shortMargin) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -226703335, new Object[]{shortMargin})) {
              $ledeIncementalChange.accessDispatch(this, -226703335, new Object[]{shortMargin});return;
        }


        this.shortMargin = shortMargin;
    }

    /**
     * Plain getter with no link to dayOpenLong, even though both concern the long side.
     */
    public String getDayCovLong() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1077653273, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 1077653273, new Object[0]);
        }


        return dayCovLong;
    }

    public void setDayCovLong(String dayCovLong) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1042529149, new Object[]{dayCovLong})) {
              $ledeIncementalChange.accessDispatch(this, 1042529149, new Object[]{dayCovLong});return;
        }


        this.dayCovLong = dayCovLong;
    }

    /**
     * Returns null until set, like every String field in this class.
     */
    public String getDayCovShort() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -591031711, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -591031711, new Object[0]);
        }


        return dayCovShort;
    }

    public void setDayCovShort(String dayCovShort) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -744232803, new Object[]{dayCovShort})) {
              $ledeIncementalChange.accessDispatch(this, -744232803, new Object[]{dayCovShort});return;
        }


        this.dayCovShort = dayCovShort;
    }

    /**
     * Text, so callers must parse it before using it as a quantity.
     */
    public String getDayOpenLong() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1375359987, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1375359987, new Object[0]);
        }


        return dayOpenLong;
    }

    public void setDayOpenLong(String dayOpenLong) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 711394417, new Object[]{dayOpenLong})) {
              $ledeIncementalChange.accessDispatch(this, 711394417, new Object[]{dayOpenLong});return;
        }


        this.dayOpenLong = dayOpenLong;
    }

    /**
     * Returns the stored text unchanged; any numeric limit is applied elsewhere, if at all.
     */
    public String getDayOpenShort() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 674968557, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 674968557, new Object[0]);
        }


        return dayOpenShort;
    }

    public void setDayOpenShort(String dayOpenShort) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1875492393, new Object[]{dayOpenShort})) {
              $ledeIncementalChange.accessDispatch(this, 1875492393, new Object[]{dayOpenShort});return;
        }


        this.dayOpenShort = dayOpenShort;
    }

    /**
     * Plain read of the field; no averaging is done in this class.
     */
    public String getLongOpenPrice() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 954267340, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 954267340, new Object[0]);
        }


        return longOpenPrice;
    }

    public void setLongOpenPrice(String longOpenPrice) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 400409746, new Object[]{longOpenPrice})) {
              $ledeIncementalChange.accessDispatch(this, 400409746, new Object[]{longOpenPrice});return;
        }


        this.longOpenPrice = longOpenPrice;
    }

    /**
     * Same pattern as getLongOpenPrice for the short side.
     */
    public String getShortOpenPrice() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1482782816, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1482782816, new Object[0]);
        }


        return shortOpenPrice;
    }

    public void setShortOpenPrice(String shortOpenPrice) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1560186326, new Object[]{shortOpenPrice})) {
              $ledeIncementalChange.accessDispatch(this, 1560186326, new Object[]{shortOpenPrice});return;
        }


        this.shortOpenPrice = shortOpenPrice;
    }

    /**
     * Holds a value chosen by a caller rather than one computed here; it is whatever
     * setSelectPrice last stored.
     */
    public String getSelectPrice() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -466264350, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -466264350, new Object[0]);
        }


        return selectPrice;
    }

    /**
     * Overwrites the previous selection, so a null argument clears it.
     */
    public void setSelectPrice(String selectPrice) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1171411908, new Object[]{selectPrice})) {
              $ledeIncementalChange.accessDispatch(this, -1171411908, new Object[]{selectPrice});return;
        }


        this.selectPrice = selectPrice;
    }

    /**
     * Paired only by name with selectPrice; the two setters run independently, and nothing checks
     * that both are set.
     */
    public String getSelectAmount() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 607989327, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 607989327, new Object[0]);
        }


        return selectAmount;
    }

    public void setSelectAmount(String selectAmount) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -200863737, new Object[]{selectAmount})) {
              $ledeIncementalChange.accessDispatch(this, -200863737, new Object[]{selectAmount});return;
        }


        this.selectAmount = selectAmount;
    }

    /**
     * Raw text, not converted to a number here.
     */
    public String getBidRatio() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2118421771, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -2118421771, new Object[0]);
        }


        return bidRatio;
    }

    public void setBidRatio(String bidRatio) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1083196961, new Object[]{bidRatio})) {
              $ledeIncementalChange.accessDispatch(this, 1083196961, new Object[]{bidRatio});return;
        }


        this.bidRatio = bidRatio;
    }

    /**
     * Read as stored; any conversion into a percentage is left to callers.
     */
    public String getChargeRate() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1641964657, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1641964657, new Object[0]);
        }


        return chargeRate;
    }

    public void setChargeRate(String chargeRate) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1661248057, new Object[]{chargeRate})) {
              $ledeIncementalChange.accessDispatch(this, -1661248057, new Object[]{chargeRate});return;
        }


        this.chargeRate = chargeRate;
    }

    /**
     * Not calculated from prices or amounts in this class; it only returns what setBenefit stored.
     */
    public String getBenefit() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1910115016, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1910115016, new Object[0]);
        }


        return benefit;
    }

    public void setBenefit(String benefit) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1033648806, new Object[]{benefit})) {
              $ledeIncementalChange.accessDispatch(this, 1033648806, new Object[]{benefit});return;
        }


        this.benefit = benefit;
    }

    /**
     * Independent of getBenefit, so the two can disagree if callers set only one.
     */
    public String getBenefitRate() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1481912, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 1481912, new Object[0]);
        }


        return benefitRate;
    }

    public void setBenefitRate(String benefitRate) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 443820326, new Object[]{benefitRate})) {
              $ledeIncementalChange.accessDispatch(this, 443820326, new Object[]{benefitRate});return;
        }


        this.benefitRate = benefitRate;
    }

    /**
     * Plain text getter with the same dispatch-first order as the rest.
     */
    public String getBbPrice() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1238100954, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -1238100954, new Object[0]);
        }


        return bbPrice;
    }

    public void setBbPrice(String bbPrice) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 391248248, new Object[]{bbPrice})) {
              $ledeIncementalChange.accessDispatch(this, 391248248, new Object[]{bbPrice});return;
        }


        this.bbPrice = bbPrice;
    }

    /**
     * Reads maxBidAmount, not MAXBIDAMOUNT; callers must pick the accessor whose field their data
     * actually fills.
     */
    public String getMaxBidAmount() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -561342414, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, -561342414, new Object[0]);
        }


        return maxBidAmount;
    }

    /**
     * Under Jackson's default naming this setter is found as maxBidAmount, a different name from
     * the one derived for setMAXBIDAMOUNT, so each JSON key reaches only its own field.
     */
    public void setMaxBidAmount(String maxBidAmount) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2090409340, new Object[]{maxBidAmount})) {
              $ledeIncementalChange.accessDispatch(this, -2090409340, new Object[]{maxBidAmount});return;
        }


        this.maxBidAmount = maxBidAmount;
    }

    /**
     * Reads minBidAmount, which setMINBIDAMOUNT never touches.
     */
    public String getMinBidAmount() {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1324663968, new Object[0])) {
              return (String) $ledeIncementalChange.accessDispatch(this, 1324663968, new Object[0]);
        }


        return minBidAmount;
    }

    /**
     * Last of the independent setters; like the rest, a dispatched call returns early and leaves
     * minBidAmount unchanged.
     */
    public void setMinBidAmount(String minBidAmount) {
         if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 541213654, new Object[]{minBidAmount})) {
              $ledeIncementalChange.accessDispatch(this, 541213654, new Object[]{minBidAmount});return;
        }


        this.minBidAmount = minBidAmount;
    }
}
