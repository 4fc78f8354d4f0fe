/*
 * Holds one aggregated holding-position record that Jackson 1.x fills from JSON through the
 * @JsonProperty keys on its private fields, with a getter and setter for each field. Every
 * accessor first checks the shared static $ledeIncementalChange hook. When the hook is set and its
 * isNeedPatch call accepts this instance, the method id and the boxed arguments, accessDispatch
 * supplies the result or handles the write in place of the field. Otherwise the accessor reads or
 * writes its own field. isBuyInCloseDirection derives a flag from the direction through
 * getOpenDirector, so it follows the same hook.
 */
package com.netease.plugintrade.model.hht;

import com.netease.lede.patchbase.LedeIncementalChange;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 持仓数据合计
 * <p/>
 * <p/>
 * OpenDirector : 持仓方向 1-买入，2-卖出
 * WareId : 品种id
 * OpenPriceTotal   开仓数据信息
 * HoldPriceTotal   持仓数据信息
 * Quantity  数量
 * Pl   损益
 * PlRate 盈亏百分比
 * ClosePrice   最新价格
 * AvgHoldPrice  持仓均价
 * AvgOpenPrice 开仓均价
 * WareName  品种名称
 */
public class HHTHoldPositionTotalResult {
    /**
     * Shared by every instance and every accessor; while it is null, each accessor skips the hook
     * and uses its field directly. Each accessor passes its own fixed integer id, which is how the
     * hook tells the methods apart.
     */
    static LedeIncementalChange $ledeIncementalChange;


    /**
     * Like every primitive field here, this stays 0 (or 0.0) when the JSON lacks its key, since
     * binding only writes fields whose keys appear.
     */
    @JsonProperty("OpenPriceTotal")
    private double openPriceTotal;//市值；买卖方向相关,size = volume * price

    @JsonProperty("HoldPriceTotal")
    private double holdPriceTotal;//市值；买卖方向相关,size = volume * price

    @JsonProperty("OpenDirector")
    private int openDirector;// 方向, 1-买入，2-卖出

    /**
     * Bound from the upper-case key "WAREID", unlike the mixed-case keys of the numeric fields, so
     * incoming JSON must spell it this way for the field to be filled; it stays null otherwise.
     */
    @JsonProperty("WAREID")
    private String wareId;// 商品 id

    @JsonProperty("Quantity")
    private int quantity;// 数量, 买卖方向相关（数量&持仓量&可卖）

    /**
     * The field is named Pl with a capital letter, and the accessors getPl and setPl map onto it.
     */
    @JsonProperty("Pl")
    private double Pl;// 盈亏, 买卖方向相关

    @JsonProperty("PlRate")
    private double PlRate;// 盈亏百分比

    @JsonProperty("ClosePrice")
    private double closePrice;// 收盘价

    @JsonProperty("AvgHoldPrice")
    private double avgHoldPrice;// 持仓均价

    @JsonProperty("AvgOpenPrice")
    private double avgOpenPrice;// 开仓均价

    /**
     * Bound from the upper-case key "WARENAME"; like wareId it stays null until a key or setter
     * supplies it.
     */
    @JsonProperty("WARENAME")
    private String wareName;

    /**
     * Stored separately from Pl under its own key; nothing in this class computes one from the
     * other, and each is only stored and returned.
     */
    @JsonProperty("OpenProfit")
    private double openProfit;// 买卖方向相关,持仓盈亏,实时盈亏


    /**
     * Shared by every numeric getter: the dispatched result is cast to Number and unwrapped with
     * doubleValue (intValue for the int getters). Any Number subtype therefore works; for example,
     * a dispatched Integer 3 comes back as 3.0. A null result would throw NullPointerException,
     * and a non-Number result would throw ClassCastException.
     */
    public double getAvgHoldPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 204750083, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 204750083, new Object[0])).doubleValue();
        }
        return this.avgHoldPrice;
    }

    public double getAvgOpenPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 303601624, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 303601624, new Object[0])).doubleValue();
        }
        return this.avgOpenPrice;
    }

    public double getClosePrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2030808860, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 2030808860, new Object[0])).doubleValue();
        }
        return this.closePrice;
    }

    public double getHoldPriceTotal() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1768773381, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1768773381, new Object[0])).doubleValue();
        }
        return this.holdPriceTotal;
    }

    /**
     * intValue truncates a dispatched non-integer Number; for example, a Double 2.7 becomes 2, and
     * that value then feeds the comparison in isBuyInCloseDirection.
     */
    public int getOpenDirector() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1413352218, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1413352218, new Object[0])).intValue();
        }
        return this.openDirector;
    }

    public double getOpenPriceTotal() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1906932048, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1906932048, new Object[0])).doubleValue();
        }
        return this.openPriceTotal;
    }

    public double getOpenProfit() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1876949913, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1876949913, new Object[0])).doubleValue();
        }
        return this.openProfit;
    }

    public double getPl() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 708663143, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 708663143, new Object[0])).doubleValue();
        }
        return this.Pl;
    }

    public double getPlRate() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2016726887, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 2016726887, new Object[0])).doubleValue();
        }
        return this.PlRate;
    }

    public int getQuantity() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1455079941, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1455079941, new Object[0])).intValue();
        }
        return this.quantity;
    }

    /**
     * String getters cast the dispatched object directly, so a null dispatch result passes through
     * as null instead of throwing.
     */
    public String getWareId() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1805177781, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1805177781, new Object[0]);
        }
        return this.wareId;
    }

    public String getWareName() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 137024923, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 137024923, new Object[0]);
        }
        return this.wareName;
    }

    /**
     * True only when the direction equals 2. A value of 1, the default 0 for a missing key, or any
     * other value gives false. The hook path returns before z is read, so z matters only on the
     * unpatched path.
     */
    public boolean isBuyInCloseDirection() {
        boolean z = false;
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 993129107, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 993129107, new Object[0])).booleanValue();
        }
        // Reads through getOpenDirector rather than the field, so a patched getter changes this
        // result even when this method itself is not patched.
        if (getOpenDirector() == 2) {
            z = true;
        }
        return z;
    }

    /**
     * Shared by every setter: the argument is boxed into a one-element array for both isNeedPatch
     * and accessDispatch. When dispatch happens, this method does not write the field, so the
     * field keeps its old value unless the hook sets it.
     */
    public void setAvgHoldPrice(double avgHoldPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1441387069, new Object[]{new Double(avgHoldPrice)})) {
            $ledeIncementalChange.accessDispatch(this, 1441387069, new Object[]{new Double(avgHoldPrice)});
        } else {
            this.avgHoldPrice = avgHoldPrice;
        }
    }

    public void setAvgOpenPrice(double avgOpenPrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 210817544, new Object[]{new Double(avgOpenPrice)})) {
            $ledeIncementalChange.accessDispatch(this, 210817544, new Object[]{new Double(avgOpenPrice)});
        } else {
            this.avgOpenPrice = avgOpenPrice;
        }
    }

    public void setClosePrice(double closePrice) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -549375932, new Object[]{new Double(closePrice)})) {
            $ledeIncementalChange.accessDispatch(this, -549375932, new Object[]{new Double(closePrice)});
        } else {
            this.closePrice = closePrice;
        }
    }

    public void setHoldPriceTotal(double holdPriceTotal) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 310553467, new Object[]{new Double(holdPriceTotal)})) {
            $ledeIncementalChange.accessDispatch(this, 310553467, new Object[]{new Double(holdPriceTotal)});
        } else {
            this.holdPriceTotal = holdPriceTotal;
        }
    }

    /**
     * With neither accessor patched, setting 2 here makes isBuyInCloseDirection return true; for
     * example, setting 1 makes it return false.
     */
    public void setOpenDirector(int openDirector) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1475139356, new Object[]{new Integer(openDirector)})) {
            $ledeIncementalChange.accessDispatch(this, -1475139356, new Object[]{new Integer(openDirector)});
        } else {
            this.openDirector = openDirector;
        }
    }

    public void setOpenPriceTotal(double openPriceTotal) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 298504848, new Object[]{new Double(openPriceTotal)})) {
            $ledeIncementalChange.accessDispatch(this, 298504848, new Object[]{new Double(openPriceTotal)});
        } else {
            this.openPriceTotal = openPriceTotal;
        }
    }

    public void setOpenProfit(double openProfit) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1024035993, new Object[]{new Double(openProfit)})) {
            $ledeIncementalChange.accessDispatch(this, -1024035993, new Object[]{new Double(openProfit)});
        } else {
            this.openProfit = openProfit;
        }
    }

    public void setPl(double pl) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1864415911, new Object[]{new Double(pl)})) {
            $ledeIncementalChange.accessDispatch(this, -1864415911, new Object[]{new Double(pl)});
        } else {
            this.Pl = pl;
        }
    }

    /**
     * No range or scale check is applied; the value, including NaN or a negative number, is stored
     * exactly as passed.
     */
    public void setPlRate(double plRate) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 617280345, new Object[]{new Double(plRate)})) {
            $ledeIncementalChange.accessDispatch(this, 617280345, new Object[]{new Double(plRate)});
        } else {
            this.PlRate = plRate;
        }
    }

    /**
     * Negative or zero quantities are stored as given; nothing here checks the sign against the
     * direction.
     */
    public void setQuantity(int quantity) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 305749103, new Object[]{new Integer(quantity)})) {
            $ledeIncementalChange.accessDispatch(this, 305749103, new Object[]{new Integer(quantity)});
        } else {
            this.quantity = quantity;
        }
    }

    /**
     * String setters place the reference itself in the array; null is accepted and stored, and a
     * later getWareId then returns null.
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
}
