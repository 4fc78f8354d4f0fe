/*
 * Holds one trading variety's quote, margin, fee, range and limit values as a Serializable bean
 * whose getters and setters each consult the static $ledeIncementalChange hook first. When that
 * hook is set and its isNeedPatch accepts this instance, the method's key and the arguments, the
 * call goes to accessDispatch instead: getters return what it returns, and setters return without
 * touching the field. Otherwise each accessor just reads or writes its own field.
 * HHTGoodsDetailsMap creates one instance per variety, fills it through the setters, and callers
 * read it back through the getters.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.io.Serializable;

/**
 * @describe 每个品种的详情
 */

public class HHTGoodsDetail implements Serializable {
    /**
     * Static, so it is shared by every instance and is not written by serialization; while it
     * stays null, every accessor skips isNeedPatch and takes its plain path.
     */
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Java serialization compares this value when reading a stream and rejects a stream written
     * with a different one.
     */
    private static final long serialVersionUID = 1L;
    /**
     * HHTGoodsDetailsMap fills this from the commodity id of the user-level info and then uses it
     * as the id for the goods lookup.
     */
    private String wareId;//商品ID
    /**
     * HHTGoodsDetailsMap first sets this to the commodity id and replaces it with the goods name
     * only when the goods lookup returns a result.
     */
    private String wareName;//品种名字
    private String newPrice;//最新价
    private String buyPrice1;//卖一价
    private String salePrice1;//买一价
    private String enableMoney;// 可用资金
    /**
     * A decimal string; HHTGoodsDetailsMap writes "0.08" first and replaces it only with a
     * non-empty string from the stored margin-rate map.
     */
    private String goodsMarginRatio;//品种保证金比例
    /**
     * Text form of bidRatio divided by bidGrams, written without a fraction when the quotient is
     * whole: 2000 / 1000 gives "2", while 100 / 1000 gives "0.1".
     */
    private String handWeight;//手数
    /**
     * Starts at 1000, the same fallback HHTGoodsDetailsMap uses when the goods value does not
     * parse; there it is the divisor for handWeight.
     */
    private int bidGrams = 1000;//克/手
    /**
     * Stays 0 unless a goods lookup succeeds; HHTGoodsDetailsMap then parses it with a fallback of
     * 100 and uses it as the numerator for handWeight.
     */
    private int bidRatio;//买卖点差
    private String chargeRate;//手续费比率
    private String raiseLose;//涨跌
    private String raiseLoseF;//涨跌幅度
    /**
     * limitRangeProfit, limitRangeLoss and limitDiff are filled by string concatenation from the
     * level info's tpDiff, slDiff and limitDiff values.
     */
    private String limitRangeProfit;//限制幅度止盈
    private String limitRangeLoss;//限制幅度止损
    private String limitDiff;
    /**
     * Filled by string concatenation from the level info's point value.
     */
    private String spread;
    /**
     * tradeRange and maxTradeRange hold the default and maximum values of the level info's diff
     * object, as text.
     */
    private String tradeRange;
    private String maxTradeRange;
    /**
     * Both limits default to 0 and are copied unchanged from the level info; no range check is
     * applied here or in the setters.
     */
    private int customerOpenLimit; //开仓限制位
    private int customerHoldLimit; //持仓限制位

    /**
     * Returns 1000 for an instance whose setter was never called, because of the field
     * initializer.
     */
    public int getBidGrams() {
        // The null test comes first, so isNeedPatch is never called on a missing hook; an int
        // getter reads the dispatched result as a Number and narrows it with intValue, so the hook
        // may return any Number subtype.
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -27727505, new Object[0]))
            return ((Number) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -27727505, new Object[0])).intValue();
        // Plain path, taken when there is no hook or when isNeedPatch declines this method.
        return bidGrams;
    }

    /**
     * Reads 0 until a successful goods lookup sets it.
     */
    public int getBidRatio() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 1566595326, new Object[0]))
            return ((Number) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 1566595326, new Object[0])).intValue();
        return bidRatio;
    }

    /**
     * The String getters pass no arguments to the hook and cast its result to String, so a hook
     * result of any other type throws ClassCastException here.
     */
    public String getBuyPrice1() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -601869695, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -601869695, new Object[0]);
        return buyPrice1;
    }

    /**
     * Holds the level info's customer fee rate exactly as it was returned, without conversion.
     */
    public String getChargeRate() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1641964657, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1641964657, new Object[0]);
        return chargeRate;
    }

    /**
     * Compared with customerOpenLimit, this getter uses its own method key with the hook, so the
     * hook can handle the two getters separately.
     */
    public int getCustomerHoldLimit() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -773175358, new Object[0]))
            return ((Number) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -773175358, new Object[0])).intValue();
        return customerHoldLimit;
    }

    public int getCustomerOpenLimit() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -674323817, new Object[0]))
            return ((Number) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -674323817, new Object[0])).intValue();
        return customerOpenLimit;
    }

    public String getEnableMoney() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 918541714, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 918541714, new Object[0]);
        return enableMoney;
    }

    /**
     * After HHTGoodsDetailsMap builds an instance, this holds either "0.08" or a non-empty
     * override from the margin-rate map.
     */
    public String getGoodsMarginRatio() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -592582180, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -592582180, new Object[0]);
        return goodsMarginRatio;
    }

    /**
     * Stays null unless a goods lookup succeeded while the instance was built.
     */
    public String getHandWeight() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1972961444, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1972961444, new Object[0]);
        return handWeight;
    }

    public String getLimitDiff() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 920688015, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 920688015, new Object[0]);
        return limitDiff;
    }

    public String getLimitRangeLoss() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 973359198, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 973359198, new Object[0]);
        return limitRangeLoss;
    }

    public String getLimitRangeProfit() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -519129635, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -519129635, new Object[0]);
        return limitRangeProfit;
    }

    /**
     * Paired with getTradeRange: both come from the same diff object, one from its maximum and one
     * from its default.
     */
    public String getMaxTradeRange() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 1633567314, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 1633567314, new Object[0]);
        return maxTradeRange;
    }

    public String getNewPrice() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -532104358, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -532104358, new Object[0]);
        return newPrice;
    }

    public String getRaiseLose() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1776094866, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1776094866, new Object[0]);
        return raiseLose;
    }

    public String getRaiseLoseF() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 2080162462, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 2080162462, new Object[0]);
        return raiseLoseF;
    }

    public String getSalePrice1() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1848656652, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1848656652, new Object[0]);
        return salePrice1;
    }

    public String getSpread() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1081792976, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1081792976, new Object[0]);
        return spread;
    }

    public String getTradeRange() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 227009578, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 227009578, new Object[0]);
        return tradeRange;
    }

    /**
     * Also the key HHTGoodsDetailsMap passes to getGoodsById, so its value decides which goods
     * entry fills the name and the bid fields.
     */
    public String getWareId() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1805177781, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1805177781, new Object[0]);
        return wareId;
    }

    /**
     * Equals getWareId when the goods lookup found nothing, since the commodity id is written here
     * first.
     */
    public String getWareName() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 137024923, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 137024923, new Object[0]);
        return wareName;
    }

    /**
     * The int argument is boxed into the argument array, so the hook receives it as an Integer.
     */
    public void setBidGrams(int bidGrams) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 1604001659, new Object[]{new Integer(bidGrams)})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 1604001659, new Object[]{new Integer(bidGrams)});
            // Returning here skips the assignment below, so while the hook handles this method the
            // field keeps its previous value.
            return;
        }
            this.bidGrams = bidGrams;
    }

    /**
     * Each setter follows the same shape as setBidGrams, with its own method key; only the
     * handled-by-hook branch differs from a plain assignment.
     */
    public void setBidRatio(int bidRatio) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -511598132, new Object[]{new Integer(bidRatio)})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -511598132, new Object[]{new Integer(bidRatio)});
            return;
        }
            this.bidRatio = bidRatio;
    }

    /**
     * String setters put the argument into the array unchanged, and a null argument is stored as
     * null on the plain path.
     */
    public void setBuyPrice1(String buyPrice1) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 706992509, new Object[]{buyPrice1})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 706992509, new Object[]{buyPrice1});
            return;
        }
            this.buyPrice1 = buyPrice1;
    }

    public void setChargeRate(String chargeRate) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1661248057, new Object[]{chargeRate})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1661248057, new Object[]{chargeRate});
            return;
        }
            this.chargeRate = chargeRate;
    }

    /**
     * Negative or zero values are stored exactly as given.
     */
    public void setCustomerHoldLimit(int customerHoldLimit) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1650278112, new Object[]{new Integer(customerHoldLimit)})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1650278112, new Object[]{new Integer(customerHoldLimit)});
            return;
        }
            this.customerHoldLimit = customerHoldLimit;
    }

    public void setCustomerOpenLimit(int customerOpenLimit) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 1414119659, new Object[]{new Integer(customerOpenLimit)})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 1414119659, new Object[]{new Integer(customerOpenLimit)});
            return;
        }
            this.customerOpenLimit = customerOpenLimit;
    }

    public void setEnableMoney(String enableMoney) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1192096884, new Object[]{enableMoney})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1192096884, new Object[]{enableMoney});
            return;
        }
            this.enableMoney = enableMoney;
    }

    /**
     * Called twice by HHTGoodsDetailsMap for one instance when an override rate exists; the second
     * call replaces the "0.08" default.
     */
    public void setGoodsMarginRatio(String goodsMarginRatio) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -179183590, new Object[]{goodsMarginRatio})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -179183590, new Object[]{goodsMarginRatio});
            return;
        }
            this.goodsMarginRatio = goodsMarginRatio;
    }

    /**
     * HHTGoodsDetailsMap calls this only after it has already formatted the value, so the setter
     * stores the text exactly as it receives it.
     */
    public void setHandWeight(String handWeight) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 962753434, new Object[]{handWeight})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 962753434, new Object[]{handWeight});
            return;
        }
            this.handWeight = handWeight;
    }

    public void setLimitDiff(String limitDiff) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 661641263, new Object[]{limitDiff})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 661641263, new Object[]{limitDiff});
            return;
        }
            this.limitDiff = limitDiff;
    }

    public void setLimitRangeLoss(String limitRangeLoss) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 391177432, new Object[]{limitRangeLoss})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 391177432, new Object[]{limitRangeLoss});
            return;
        }
            this.limitRangeLoss = limitRangeLoss;
    }

    public void setLimitRangeProfit(String limitRangeProfit) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 2097845305, new Object[]{limitRangeProfit})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 2097845305, new Object[]{limitRangeProfit});
            return;
        }
            this.limitRangeProfit = limitRangeProfit;
    }

    public void setMaxTradeRange(String maxTradeRange) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -16127540, new Object[]{maxTradeRange})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -16127540, new Object[]{maxTradeRange});
            return;
        }
            this.maxTradeRange = maxTradeRange;
    }

    public void setNewPrice(String newPrice) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1280570788, new Object[]{newPrice})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1280570788, new Object[]{newPrice});
            return;
        }
            this.newPrice = newPrice;
    }

    public void setRaiseLose(String raiseLose) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1334249424, new Object[]{raiseLose})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1334249424, new Object[]{raiseLose});
            return;
        }
            this.raiseLose = raiseLose;
    }

    public void setRaiseLoseF(String raiseLoseF) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 2055542936, new Object[]{raiseLoseF})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 2055542936, new Object[]{raiseLoseF});
            return;
        }
            this.raiseLoseF = raiseLoseF;
    }

    public void setSalePrice1(String salePrice1) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 521234690, new Object[]{salePrice1})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 521234690, new Object[]{salePrice1});
            return;
        }
            this.salePrice1 = salePrice1;
    }

    public void setSpread(String spread) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -792097466, new Object[]{spread})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -792097466, new Object[]{spread});
            return;
        }
            this.spread = spread;
    }

    public void setTradeRange(String tradeRange) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, 442378380, new Object[]{tradeRange})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, 442378380, new Object[]{tradeRange});
            return;
        }
            this.tradeRange = tradeRange;
    }

    /**
     * Should be set before the goods lookup in HHTGoodsDetailsMap, which reads it back through
     * getWareId.
     */
    public void setWareId(String wareId) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -1742189941, new Object[]{wareId})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -1742189941, new Object[]{wareId});
            return;
        }
            this.wareId = wareId;
    }

    public void setWareName(String wareName) {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -2012399557, new Object[]{wareName})) {
            $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -2012399557, new Object[]{wareName});
            return;
        }
            this.wareName = wareName;
    }

    /**
     * String fields are wrapped in single quotes and a null one prints as 'null'; int fields print
     * bare, for example customerOpenLimit=0.
     */
    @Override
    public String toString() {
        if ($ledeIncementalChange != null &&
                $ledeIncementalChange.isNeedPatch(HHTGoodsDetail.this, -2128160755, new Object[0]))
            return (String) $ledeIncementalChange.accessDispatch(HHTGoodsDetail.this, -2128160755, new Object[0]);
        // Plain path, reached when the hook declines; it builds the text from the fields directly
        // and does not call the getters, so the hook is not consulted for each field.
        return "HHTGoodsDetail{" +
                "wareId='" + wareId + '\'' +
                ", wareName='" + wareName + '\'' +
                ", newPrice='" + newPrice + '\'' +
                ", buyPrice1='" + buyPrice1 + '\'' +
                ", salePrice1='" + salePrice1 + '\'' +
                ", enableMoney='" + enableMoney + '\'' +
                ", goodsMarginRatio='" + goodsMarginRatio + '\'' +
                ", handWeight='" + handWeight + '\'' +
                ", bidGrams=" + bidGrams +
                ", chargeRate='" + chargeRate + '\'' +
                ", raiseLose='" + raiseLose + '\'' +
                ", raiseLoseF='" + raiseLoseF + '\'' +
                ", limitRangeProfit='" + limitRangeProfit + '\'' +
                ", limitRangeLoss='" + limitRangeLoss + '\'' +
                ", limitDiff='" + limitDiff + '\'' +
                ", spread='" + spread + '\'' +
                ", tradeRange='" + tradeRange + '\'' +
                ", maxTradeRange='" + maxTradeRange + '\'' +
                ", customerOpenLimit=" + customerOpenLimit +
                ", customerHoldLimit=" + customerHoldLimit +
                '}';
    }
}
