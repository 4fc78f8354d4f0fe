/*
 * Holds the details of one order action the user must confirm: placing, cancelling or closing a
 * position. These include side, contract, prices, quantity, exchange business type, close options
 * and margin or fund figures. It also declares the int and String codes that callers compare
 * against those fields. Every getter and setter first asks the shared static $ledeIncementalChange
 * hook whether to redirect the call. When the hook is set and isNeedPatch agrees, accessDispatch
 * handles the call and its result replaces the plain field read or write. With no hook installed,
 * the class is a plain get/set holder. Prices, quantities and money are kept as Strings, so any
 * parsing or formatting is up to the caller.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.io.Serializable;

public class TradeConfirmBO implements Serializable {
    /**
     * Static, so one hook is shared by every instance; while it is null the short-circuit && in
     * each accessor skips isNeedPatch entirely. Being static, it is also never written out when an
     * instance is serialized.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Condition code 3 for placing an order; it is an int while the condition field is a String,
     * so any comparison between them needs a conversion on the caller's side.
     */
    public static final int CONFIRM_CONDITION_PLACE_ORDER = 3;

    /**
     * 下单
     */
    public static final int CONFIRM_TYPE_PLACE_ORDER = 0;

    /**
     * 撤单
     */
    public static final int CONFIRM_TYPE_CANCEL_ORDER = 1;

    /**
     * 平仓
     */
    public static final int CONFIRM_TYPE_UNWIND = 2;

    /**
     * Exchange business-type codes meant for exchType; for spot trades buy and sell differ only in
     * the last digit (4011 buy, 4012 sell).
     */
    public static final int EXCHTYPE_ACTUALS_BUY = 4011;
    public static final int EXCHTYPE_ACTUALS_SALE = 4012;

    /**
     * Deferred open-position codes follow the same pairing as spot: 4041 buy, 4042 sell.
     */
    public static final int EXCHTYPE_DELAY_OPEN_POSITION_BUY = 4041;
    public static final int EXCHTYPE_DELAY_OPEN_POSITION_SALE = 4042;
    /**
     * For closing deferred positions the pairing flips (buy 4044, sell 4043), so code must not
     * infer the side from whether the last digit is odd or even across families.
     */
    public static final int EXCHTYPE_DELAY_CLOSE_POSITION_BUY = 4044;
    public static final int EXCHTYPE_DELAY_CLOSE_POSITION_SALE = 4043;


    /**
     * Futures open-position codes, 4021 buy and 4022 sell; no futures close codes are declared in
     * this class.
     */
    public static final int EXCHTYPE_FUTURE_OPEN_POSITION_BUY = 4021;
    public static final int EXCHTYPE_FUTURE_OPEN_POSITION_SALE = 4022;

    /**
     * 免佣取回保证金
     */
    public static final int EXCHTYPE_DELAY_GET_MONEY = 4045;
    /**
     * 存入保证金
     */
    public static final int EXCHTYPE_DELAY_PUT_MONEY = 4046;
    /**
     * 免佣中性取回保证金
     */
    public static final int EXCHTYPE_DELAY_NEUTRAL_GET_MONEY = 4047;
    /**
     * 免佣中性存入保证金
     */
    public static final int EXCHTYPE_DELAY_NEUTRAL_PUT_MONEY = 4048;

    /**
     * Pinned at 1L so the serialized form keeps the same id across recompiles; adding fields stays
     * readable under default serialization, but changing a field's type makes older data fail to
     * load.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 类型（买卖的标识 B: 买入、S： 卖出）
     */
    private String type;


    /**
     * 合约编码
     */
    private String wareId;


    /**
     * 合约名称
     */
    private String wareName;

    /**
     * 委托价
     */
    private String price;

    /**
     * 指定价格 (用于触发单)
     */
    private String touchPrice;



    /**
     * 申报量 （下单数量）
     */
    private String num;

    /**
     * 交易所业务类型
     */
    private int exchType;

    /**
     * 交易所业务类型描述
     */
    private String exchTypeDesc;


    /**
     * 平仓备注 0表示平当日 1表示平昨日
     */
    private String closeRemark;



    /**
     * 委托类型（正常、触发、止损、盈利）
     */
    private String orderType;

    /**
     * 委托条件
     */
    private String condition;

    /**
     * 实际的提交价格
     */
    private String realPrice;

    /**
     * 合作方代码 对应TraderImpl中
     */
    private String partnerId;

    /**
     * 确认类型: 下单，撤单， 平仓
     */
    private int confirmType;

    /**
     * 平仓数量
     */
    private String unWindNum;

    /**
     * 是否是平仓
     */
    private boolean isUnWind;

    /**
     * Meant to hold one of the UNWIND_TYPE_* codes; an int field starts at 0, which matches none
     * of them, so an object never passed to setUnWindType reports 0.
     */
    private int UnWindType;

    /**
     * Close-position modes numbered in the 100s, keeping them apart from the PLACE_ORDER_TYPE_*
     * codes in the 200s even if both kinds end up in one int.
     */
    public static final int UNWIND_TYPE_NORMAL = 100;
    public static final int UNWIND_TYPE_QUICK = 101;
    public static final int UNWIND_TYPE_QUICK_PART = 102;

    /**
     * Expected to be PLACE_ORDER_TYPE_NORMAL (200) or PLACE_ORDER_TYPE_QUICK (201); like
     * UnWindType it starts at 0, matching neither.
     */
    private int placeOrderType;
    public static final int PLACE_ORDER_TYPE_NORMAL = 200;
    public static final int PLACE_ORDER_TYPE_QUICK = 201;

    /**
     * 存在反向持仓 平今平仓需要注意这个字段
     */
    private boolean hasReverseOrder;

    /**
     * 委托单的批号 用于撤单
     */
    private String serialNo;
    /**
     * 临时资金
     */
    private String tempMoney;
    /**
     * 临时保证金
     */
    private String baiLMoney;
    /**
     * 账户可用资金预警信息
     */
    private String amountAlert;
    /**
     * 手续费
     */
    private double feeRate;
    /**
     * 委托单冻结保证金比例
     */
    private String bidRatio = "1";
    /**
     * 是否是外部结构返回数据调用ret方法
     * 主意:请特别小心使用，需要确保由设置者在ret方法中自行处理，否则将导致显示不正确
     */
    private boolean isRetHandleByCallBack;
    /**
     * 使用剩余保证金比例
     */
    private double lockFundRate;

    /**
     * Every accessor follows this pattern: if the hook exists and isNeedPatch accepts this
     * instance, the method id and the argument array, then accessDispatch's result is cast to
     * String and returned. Otherwise the field is returned, which is null until set.
     */
    public String getAmountAlert() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -34553589, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -34553589, new Object[]{});
        } else {
            return amountAlert;
        }
    }

    /**
     * Returns the stored text as is, null until setBaiLMoney is called; turning it into a number
     * is left to the caller.
     */
    public String getBaiLMoney() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 770968145, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 770968145, new Object[]{});
        } else {
            return baiLMoney;
        }
    }

    /**
     * Because bidRatio is initialised to "1", a fresh object returns "1" here rather than null,
     * unlike the other String getters.
     */
    public String getBidRatio() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2118421771, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2118421771, new Object[]{});
        } else {
            return bidRatio;
        }
    }

    /**
     * Returns the value unchecked; per the field note "0" means close today's position and "1"
     * yesterday's, but any other string passes through too.
     */
    public String getCloseRemark() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1364105769, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1364105769, new Object[]{});
        } else {
            return closeRemark;
        }
    }

    /**
     * Returns the raw condition text; it is not matched here against
     * CONFIRM_CONDITION_PLACE_ORDER.
     */
    public String getCondition() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2139992500, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 2139992500, new Object[]{});
        } else {
            return condition;
        }
    }

    /**
     * For int fields the dispatch result is cast to Number and narrowed with intValue(), so an
     * Integer or a Long from the hook both work. A null or non-Number result would throw.
     */
    public int getConfirmType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -141016226, new Object[]{})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -141016226, new Object[]{})).intValue();
        } else {
            return confirmType;
        }
    }

    /**
     * Expected to be one of the EXCHTYPE_* codes, for example 4041 for a deferred open buy; 0 if
     * never set.
     */
    public int getExchType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -991380062, new Object[]{})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -991380062, new Object[]{})).intValue();
        } else {
            return exchType;
        }
    }

    /**
     * The description is stored separately from exchType, and nothing here keeps the two in step
     * when one of them changes.
     */
    public String getExchTypeDesc() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -214199104, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -214199104, new Object[]{});
        } else {
            return exchTypeDesc;
        }
    }

    /**
     * The dispatch result is read with doubleValue(); the field defaults to 0.0.
     */
    public double getFeeRate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 702722501, new Object[]{})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 702722501, new Object[]{})).doubleValue();
        } else {
            return feeRate;
        }
    }

    /**
     * Boolean results are cast to Boolean and unboxed, so a null from the hook throws
     * NullPointerException. Per the field note, closing today's position must take this flag into
     * account.
     */
    public boolean getHasReverseOrder() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1743921253, new Object[]{})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1743921253, new Object[]{})).booleanValue();
        } else {
            return hasReverseOrder;
        }
    }

    /**
     * Defaults to 0.0 when setLockFundRate was never called.
     */
    public double getLockFundRate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -144413829, new Object[]{})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -144413829, new Object[]{})).doubleValue();
        } else {
            return lockFundRate;
        }
    }

    /**
     * Order quantity as text, for example "5"; it is not validated or parsed.
     */
    public String getNum() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1604232361, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1604232361, new Object[]{});
        } else {
            return num;
        }
    }

    /**
     * Order type as free text; no codes for it are declared in this class.
     */
    public String getOrderType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1360169657, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1360169657, new Object[]{});
        } else {
            return orderType;
        }
    }

    /**
     * Returns the stored partner code unchanged.
     */
    public String getPartnerId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2144654388, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2144654388, new Object[]{});
        } else {
            return partnerId;
        }
    }

    /**
     * Returns whatever int was stored, normally one of the PLACE_ORDER_TYPE_* codes.
     */
    public int getPlaceOrderType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -482049967, new Object[]{})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -482049967, new Object[]{})).intValue();
        } else {
            return placeOrderType;
        }
    }

    /**
     * Entered order price; it is not derived from realPrice or the other way round, and each has
     * its own setter.
     */
    public String getPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -475766458, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -475766458, new Object[]{});
        } else {
            return price;
        }
    }

    /**
     * Price actually submitted, held apart from price so the two can differ.
     */
    public String getRealPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 282559108, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 282559108, new Object[]{});
        } else {
            return realPrice;
        }
    }

    /**
     * Order batch number that the field note ties to cancelling; null when never set.
     */
    public String getSerialNo() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 376652686, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 376652686, new Object[]{});
        } else {
            return serialNo;
        }
    }

    public String getTempMoney() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1308482013, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1308482013, new Object[]{});
        } else {
            return tempMoney;
        }
    }

    /**
     * Trigger price, which per its note applies to trigger orders; for other orders it is usually
     * left null.
     */
    public String getTouchPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1349112391, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1349112391, new Object[]{});
        } else {
            return touchPrice;
        }
    }

    /**
     * Expected to be TYPE_BUY "B", TYPE_SALE "S" or TYPE_CANCEL "C", which are declared at the end
     * of the class.
     */
    public String getType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 333833545, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 333833545, new Object[]{});
        } else {
            return type;
        }
    }

    /**
     * Closing quantity is kept apart from num; neither is computed from the other.
     */
    public String getUnWindNum() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1189290890, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1189290890, new Object[]{});
        } else {
            return unWindNum;
        }
    }

    /**
     * Reads the field declared with a capital U, UnWindType.
     */
    public int getUnWindType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 305169675, new Object[]{})) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 305169675, new Object[]{})).intValue();
        } else {
            return UnWindType;
        }
    }

    /**
     * Contract code as stored; no lookup of wareName is done from it.
     */
    public String getWareId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[]{});
        } else {
            return wareId;
        }
    }

    /**
     * Contract name as stored, independent of wareId.
     */
    public String getWareName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[]{})) {
            return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[]{});
        } else {
            return wareName;
        }
    }

    /**
     * Getter for the flag written by setIsRetHandleByCallBack. Per the field note, when it is true
     * whoever set it must handle the ret result itself, or the display comes out wrong.
     */
    public boolean isRetHandleByCallBack() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 620705382, new Object[]{})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 620705382, new Object[]{})).booleanValue();
        } else {
            return isRetHandleByCallBack;
        }
    }

    /**
     * Reads the close-position flag written by setUnWind.
     */
    public boolean isUnWind() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1650215146, new Object[]{})) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1650215146, new Object[]{})).booleanValue();
        } else {
            return isUnWind;
        }
    }

    /**
     * Setter pattern: the argument goes into the Object[] passed to both isNeedPatch and
     * accessDispatch. When the call is dispatched, the field is not written here and the hook's
     * return value is discarded.
     */
    public void setAmountAlert(String amountAlert) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -673280205, new Object[]{amountAlert})) {
            $ledeIncementalChange.accessDispatch(this, -673280205, new Object[]{amountAlert});
        } else {
            this.amountAlert = amountAlert;
        }
    }

    /**
     * Stores the text as given; null is accepted.
     */
    public void setBaiLMoney(String baiLMoney) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 315292589, new Object[]{baiLMoney})) {
            $ledeIncementalChange.accessDispatch(this, 315292589, new Object[]{baiLMoney});
        } else {
            this.baiLMoney = baiLMoney;
        }
    }

    /**
     * Overwrites the "1" default; passing null makes getBidRatio return null afterwards.
     */
    public void setBidRatio(String bidRatio) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1083196961, new Object[]{bidRatio})) {
            $ledeIncementalChange.accessDispatch(this, 1083196961, new Object[]{bidRatio});
        } else {
            this.bidRatio = bidRatio;
        }
    }

    /**
     * No check that the value is "0" or "1".
     */
    public void setCloseRemark(String closeRemark) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1060275175, new Object[]{closeRemark})) {
            $ledeIncementalChange.accessDispatch(this, 1060275175, new Object[]{closeRemark});
        } else {
            this.closeRemark = closeRemark;
        }
    }

    public void setCondition(String condition) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -194625366, new Object[]{condition})) {
            $ledeIncementalChange.accessDispatch(this, -194625366, new Object[]{condition});
        } else {
            this.condition = condition;
        }
    }

    /**
     * Primitive arguments are boxed with new Integer before dispatch, building a fresh wrapper on
     * each call even when no hook is set and the boxing is not needed.
     */
    public void setConfirmType(int confirmType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1620233724, new Object[]{new Integer(confirmType)})) {
            $ledeIncementalChange.accessDispatch(this, -1620233724, new Object[]{new Integer(confirmType)});
        } else {
            this.confirmType = confirmType;
        }
    }

    /**
     * Stores any int; it is not checked against the EXCHTYPE_* codes, and exchTypeDesc is not
     * updated.
     */
    public void setExchType(int exchType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1795543464, new Object[]{new Integer(exchType)})) {
            $ledeIncementalChange.accessDispatch(this, 1795543464, new Object[]{new Integer(exchType)});
        } else {
            this.exchType = exchType;
        }
    }

    public void setExchTypeDesc(String exchTypeDesc) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 81098678, new Object[]{exchTypeDesc})) {
            $ledeIncementalChange.accessDispatch(this, 81098678, new Object[]{exchTypeDesc});
        } else {
            this.exchTypeDesc = exchTypeDesc;
        }
    }

    /**
     * Boxed with new Double for the dispatch check.
     */
    public void setFeeRate(double feeRate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1220338771, new Object[]{new Double(feeRate)})) {
            $ledeIncementalChange.accessDispatch(this, 1220338771, new Object[]{new Double(feeRate)});
        } else {
            this.feeRate = feeRate;
        }
    }

    /**
     * Boxed with new Boolean for the dispatch check.
     */
    public void setHasReverseOrder(boolean hasReverseOrder) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -469633751, new Object[]{new Boolean(hasReverseOrder)})) {
            $ledeIncementalChange.accessDispatch(this, -469633751, new Object[]{new Boolean(hasReverseOrder)});
        } else {
            this.hasReverseOrder = hasReverseOrder;
        }
    }

    /**
     * Named setIsRetHandleByCallBack while its getter is isRetHandleByCallBack, so a tool pairing
     * accessors by bean naming would not match the two.
     */
    public void setIsRetHandleByCallBack(boolean isRetHandleByCallBack) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -908784972, new Object[]{new Boolean(isRetHandleByCallBack)})) {
            $ledeIncementalChange.accessDispatch(this, -908784972, new Object[]{new Boolean(isRetHandleByCallBack)});
        } else {
            this.isRetHandleByCallBack = isRetHandleByCallBack;
        }
    }

    public void setLockFundRate(double lockFundRate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -792759611, new Object[]{new Double(lockFundRate)})) {
            $ledeIncementalChange.accessDispatch(this, -792759611, new Object[]{new Double(lockFundRate)});
        } else {
            this.lockFundRate = lockFundRate;
        }
    }

    /**
     * Stores the quantity text; unWindNum is not changed along with it.
     */
    public void setNum(String num) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2101161131, new Object[]{num})) {
            $ledeIncementalChange.accessDispatch(this, -2101161131, new Object[]{num});
        } else {
            this.num = num;
        }
    }

    public void setOrderType(String orderType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1325469833, new Object[]{orderType})) {
            $ledeIncementalChange.accessDispatch(this, -1325469833, new Object[]{orderType});
        } else {
            this.orderType = orderType;
        }
    }

    public void setPartnerId(String partnerId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 125307282, new Object[]{partnerId})) {
            $ledeIncementalChange.accessDispatch(this, 125307282, new Object[]{partnerId});
        } else {
            this.partnerId = partnerId;
        }
    }

    /**
     * Stores any int, including values outside 200 and 201.
     */
    public void setPlaceOrderType(int placeOrderType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -745488935, new Object[]{new Integer(placeOrderType)})) {
            $ledeIncementalChange.accessDispatch(this, -745488935, new Object[]{new Integer(placeOrderType)});
        } else {
            this.placeOrderType = placeOrderType;
        }
    }

    public void setPrice(String price) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1036016984, new Object[]{price})) {
            $ledeIncementalChange.accessDispatch(this, 1036016984, new Object[]{price});
        } else {
            this.price = price;
        }
    }

    public void setRealPrice(String realPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1940485670, new Object[]{realPrice})) {
            $ledeIncementalChange.accessDispatch(this, -1940485670, new Object[]{realPrice});
        } else {
            this.realPrice = realPrice;
        }
    }

    /**
     * Stores the batch number used for cancelling.
     */
    public void setSerialNo(String serialNo) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1121093800, new Object[]{serialNo})) {
            $ledeIncementalChange.accessDispatch(this, 1121093800, new Object[]{serialNo});
        } else {
            this.serialNo = serialNo;
        }
    }

    public void setTempMoney(String tempMoney) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 276847131, new Object[]{tempMoney})) {
            $ledeIncementalChange.accessDispatch(this, 276847131, new Object[]{tempMoney});
        } else {
            this.tempMoney = tempMoney;
        }
    }

    public void setTouchPrice(String touchPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1172762403, new Object[]{touchPrice})) {
            $ledeIncementalChange.accessDispatch(this, -1172762403, new Object[]{touchPrice});
        } else {
            this.touchPrice = touchPrice;
        }
    }

    /**
     * Stores any string; it is not checked against TYPE_BUY, TYPE_SALE or TYPE_CANCEL.
     */
    public void setType(String type) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -44694451, new Object[]{type})) {
            $ledeIncementalChange.accessDispatch(this, -44694451, new Object[]{type});
        } else {
            this.type = type;
        }
    }

    /**
     * Sets only isUnWind; confirmType and UnWindType are left as they were, so callers set them
     * separately.
     */
    public void setUnWind(boolean isUnWind) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -618988598, new Object[]{new Boolean(isUnWind)})) {
            $ledeIncementalChange.accessDispatch(this, -618988598, new Object[]{new Boolean(isUnWind)});
        } else {
            this.isUnWind = isUnWind;
        }
    }

    public void setUnWindNum(String unWindNum) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 398395796, new Object[]{unWindNum})) {
            $ledeIncementalChange.accessDispatch(this, 398395796, new Object[]{unWindNum});
        } else {
            this.unWindNum = unWindNum;
        }
    }

    /**
     * The parameter is lower-case unWindType while the field is UnWindType, so the assignment must
     * name the field through this.
     */
    public void setUnWindType(int unWindType) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1790388831, new Object[]{new Integer(unWindType)})) {
            $ledeIncementalChange.accessDispatch(this, 1790388831, new Object[]{new Integer(unWindType)});
        } else {
            this.UnWindType = unWindType;
        }
    }

    /**
     * Stores the contract code; wareName is not updated with it.
     */
    public void setWareId(String wareId) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1742189941, new Object[]{wareId})) {
            $ledeIncementalChange.accessDispatch(this, -1742189941, new Object[]{wareId});
        } else {
            this.wareId = wareId;
        }
    }

    public void setWareName(String wareName) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2012399557, new Object[]{wareName})) {
            $ledeIncementalChange.accessDispatch(this, -2012399557, new Object[]{wareName});
        } else {
            this.wareName = wareName;
        }
    }

    /**
     * String codes for the type field: "C" for cancel next to the buy and sell sides.
     */
    public static final String TYPE_CANCEL = "C";
    public static final String TYPE_BUY = "B";
    public static final String TYPE_SALE = "S";

    /**
     * A plain string key; nothing in this class reads it.
     */
    public static final String TRADE_CONFIRM = "trade_confirm";
}
