/*
 * Holds one fund query reply as eight String figures covering assets, margins, available money,
 * today's profit, two fees and a return price. Nothing here parses or formats the figures, so
 * callers must convert them and handle null or non-numeric text themselves. Each getter and setter
 * first asks the static $ledeIncementalChange hook. If the hook is set and isNeedPatch returns
 * true, the call goes to accessDispatch instead of touching the field.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;

/**
 * 查询资金信息Response
 */

public class QueryFundInfoModel {
    /**
     * Shared by all instances, so assigning it changes the behaviour of every accessor of this
     * class at once.
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Kept as a String, so a value such as "1024.50" keeps its exact text and scale; nothing in
     * this class rounds it.
     */
    private String assetNetValue;//资产净值
    private String bailMoney;//保证金
    private String enableMoney;//可用金额
    private String maintenanceMargin;//维持保证金
    private String todayProfit;//今日盈亏
    private String finanGoodsFee;//当前费率
    private String finanFee;//充值手续费
    private String assetReturnValue;//回本价

    public String getAssetNetValue() {
        // When the hook is null, the && short-circuits and isNeedPatch is never called.
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 1923435147, new Object[0])) {
            // The hook's result is cast to String, so any other type throws ClassCastException
            // here.
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 1923435147, new Object[0]);
        }
        return assetNetValue;
    }

    public String getAssetReturnValue() {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -1506899758, new Object[0])) {
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -1506899758, new Object[0]);
        }
        return assetReturnValue;
    }

    public String getBailMoney() {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 1477845617, new Object[0])) {
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 1477845617, new Object[0]);
        }
        return bailMoney;
    }

    public String getEnableMoney() {
        // A getter has no arguments, so an empty array goes to both hook calls.
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 918541714, new Object[0])) {
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 918541714, new Object[0]);
        }
        return enableMoney;
    }

    public String getFinanFee() {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -2079450859, new Object[0])) {
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -2079450859, new Object[0]);
        }
        return finanFee;
    }

    /**
     * finanGoodsFee and finanFee are separate figures, and nothing here derives one from the
     * other.
     */
    public String getFinanGoodsFee() {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 999244807, new Object[0])) {
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 999244807, new Object[0]);
        }
        return finanGoodsFee;
    }

    public String getMaintenanceMargin() {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -718729746, new Object[0])) {
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -718729746, new Object[0]);
        }
        return maintenanceMargin;
    }

    public String getTodayProfit() {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -1833974102, new Object[0])) {
            return (String) QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -1833974102, new Object[0]);
        }
        return todayProfit;
    }

    public void setAssetNetValue(String assetNetValue) {
        // Getter and setter pass different constants, so isNeedPatch can divert writes to a field
        // without diverting reads, or the reverse.
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 379840691, new Object[]{assetNetValue})) {
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 379840691, new Object[]{assetNetValue});
            // Returning after dispatch means assetNetValue is not written by this call.
            return;
        }
        this.assetNetValue = assetNetValue;
    }

    public void setAssetReturnValue(String assetReturnValue) {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 1541742564, new Object[]{assetReturnValue})) {
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 1541742564, new Object[]{assetReturnValue});
            return;
        }
        this.assetReturnValue = assetReturnValue;
    }

    public void setBailMoney(String bailMoney) {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 753657741, new Object[]{bailMoney})) {
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 753657741, new Object[]{bailMoney});
            return;
        }
        this.bailMoney = bailMoney;
    }

    public void setEnableMoney(String enableMoney) {
        // enableMoney goes into one array for isNeedPatch and into a second, new array for
        // accessDispatch; both hold the same reference.
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -1192096884, new Object[]{enableMoney})) {
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -1192096884, new Object[]{enableMoney});
            return;
        }
        this.enableMoney = enableMoney;
    }

    public void setFinanFee(String finanFee) {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -2003672063, new Object[]{finanFee})) {
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -2003672063, new Object[]{finanFee});
            return;
        }
        this.finanFee = finanFee;
    }

    public void setFinanGoodsFee(String finanGoodsFee) {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, 1794711223, new Object[]{finanGoodsFee})) {
            // No validation: empty, null or non-numeric text is stored as given.
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, 1794711223, new Object[]{finanGoodsFee});
            return;
        }
        this.finanGoodsFee = finanGoodsFee;
    }

    /**
     * Stores the reference only; it is not compared with bailMoney or with any other field.
     */
    public void setMaintenanceMargin(String maintenanceMargin) {
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -847792208, new Object[]{maintenanceMargin})) {
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -847792208, new Object[]{maintenanceMargin});
            return;
        }
        this.maintenanceMargin = maintenanceMargin;
    }

    public void setTodayProfit(String todayProfit) {
        // Like the other setters, this one assigns only when the hook is absent or declines the
        // call.
        if (QueryFundInfoModel.$ledeIncementalChange != null && QueryFundInfoModel.$ledeIncementalChange.isNeedPatch(this, -620741260, new Object[]{todayProfit})) {
            QueryFundInfoModel.$ledeIncementalChange.accessDispatch(this, -620741260, new Object[]{todayProfit});
            return;
        }
        this.todayProfit = todayProfit;
    }
}
