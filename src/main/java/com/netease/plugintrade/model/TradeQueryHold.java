/*
 * Holds one row of a holding-query result. Jackson fills it from a JSON response through the
 * setters, and UI code reads it back through the getters. The same object also stores the client's
 * own selection state: chosen price and amount, quick-amount slot and panel visibility. Every
 * accessor first checks the shared static $ledeIncementalChange; when it is non-null and
 * isNeedPatch answers true for that method's integer key and arguments, the result of
 * accessDispatch replaces the method body. getItemViewType and isBuyInCloseDirection both derive
 * their answer from GOODSNUM, read through getGOODSNUM.
 */
package com.netease.plugintrade.model;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 持仓查询结果
 * <p>
 */
public class TradeQueryHold {
    // 热修复补丁分发入口，非空且需要补丁时由其代为执行方法
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Direction codes, 0 and 1. As compile-time constants their values are copied into any class
     * that reads them, so changing them needs those classes recompiled too.
     */
    public static final int BUY = 0;
    public static final int SALE = 1;
    /**
     * Prices, amounts and most quantities from the server are kept as strings, so any arithmetic
     * means parsing them first. CURRCANUSE, GOODSTYPE, ENABLEMONEY and GOODSMARGINRATIO are held
     * as numbers instead.
     */
    private String  BAVGPRICE;//买入成本价
    private String  BBPRICE;//保本价
    private String  BIDRATIO;
    private String  BUYPRICE1;//买入委托价格
    private String  CHARGERATE;//手续费
    private String  CONSULTCOST;
    private String  CONSULTFLAT;
    private String  CONSULTMARKVAL;
    /**
     * Held as an int, while the holding count GOODSNUM is a string. Separate setters fill the two,
     * and nothing in this class keeps them consistent with each other.
     */
    private int   CURRCANUSE;//可卖出持仓总量
    private double ENABLEMONEY;//可用资金
    private String  GOODSVALUE;//市值
    /**
     * The value that getItemViewType and isBuyInCloseDirection parse on every call, so it decides
     * both the row layout and the close-direction answer.
     */
    private String  GOODSNUM;//持仓量
    private int     GOODSTYPE;//商品类型
    private String  LIMITDOWN;//跌停价
    private String  LIMITUP;//涨停价
    private String  MAXBIDAMOUNT;//最大买入量
    private String  MAXBQTY;//可买入量
    private String  MAXSQTY;//可卖出量
    private String  MINBIDAMOUNT;//最小买入量
    private String  NEWPRICE;//最新价
    private String  RHNUMBER;//融货数量
    private String  RHVALUE;//融货市值
    private String  RZMONEY;//已占用资金
    private String  SALEPRICE1;//卖出委托价格
    private String  SAVGPRICE;//卖出成本价
    private String  SWARENAME;//商品名称
    private String  WAREID;//商品ID（内码）
    private String  WAREIDDESC;//商品描述
    private String  selectPrice;//选中价格，用于快速成交区域使用
    private String  selectAmount;//选中数量，用于快速成交区域使用
    /**
     * Both flags default to false until their setters run, and are read back through get-prefixed
     * getters rather than is-prefixed ones.
     */
    private boolean existBuyOrder;
    private boolean existSellOrder;

    /**
     * No initializer, so it reads 0 until setMaxNum is called.
     */
    private int                               maxNum;//最大数量
    private double                            GOODSMARGINRATIO;//商品保证金比例
    private String                            FLATSCALE;
    /**
     * Shares its name with the isShowOperatePanel() getter; Java allows this because fields and
     * methods live in separate namespaces. The setter is named setShowOperatePanel, so the bean
     * property name is showOperatePanel.
     */
    private boolean                           isShowOperatePanel;
    /**
     * The initializer runs on every construction, including through the implicit no-arg
     * constructor Jackson uses. A fresh row therefore starts at -1 rather than at slot 0, which is
     * what an int field would otherwise hold.
     */
    private int                               qucikAmountPositio = -1;//快速成交选中的数量位置，-1表示未选中

    /**
     * Pattern shared by every accessor. The null check runs first, so with no dispatcher installed
     * neither dispatcher method is called. Otherwise isNeedPatch receives this instance, the
     * method's fixed integer key and its arguments, and only on true is accessDispatch called with
     * the same key and arguments. Its result is cast and returned; otherwise the field is returned
     * directly.
     */
    public String getBAVGPRICE() {
        // The key is all that tells the dispatcher which method is asking. A new accessor needs a
        // key of its own, because two methods sharing one key and argument shape look identical to
        // the dispatcher.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2012737910, new Object[0])) {
            // The cast throws ClassCastException if the dispatcher returns something other than a
            // String; a null result passes through as null.
            return (String) $ledeIncementalChange.accessDispatch(this, 2012737910, new Object[0]);
        }
        return BAVGPRICE;
    }

    public String getBBPRICE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1860961286, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1860961286, new Object[0]);
        }
        return BBPRICE;
    }

    public String getBIDRATIO() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 542275317, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 542275317, new Object[0]);
        }
        return BIDRATIO;
    }

    public String getBUYPRICE1() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 275361409, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 275361409, new Object[0]);
        }
        return BUYPRICE1;
    }

    public String getCHARGERATE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1208342479, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1208342479, new Object[0]);
        }
        return CHARGERATE;
    }

    public String getCONSULTCOST() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 295741014, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 295741014, new Object[0]);
        }
        return CONSULTCOST;
    }

    public String getCONSULTFLAT() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1924143658, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1924143658, new Object[0]);
        }
        return CONSULTFLAT;
    }

    /**
     * Plain getter following the shared dispatch pattern; the server string is returned exactly as
     * Jackson stored it.
     */
    public String getCONSULTMARKVAL() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 68764955, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 68764955, new Object[0]);
        }
        return CONSULTMARKVAL;
    }

    public int getCURRCANUSE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -30383815, new Object[0])) {
            // Primitive getters cast the dispatched result to Number and unbox it, so any Number
            // subtype works: a Long 7 gives 7, a Double 7.9 truncates to 7. A null result throws
            // NullPointerException here.
            return ((Number) $ledeIncementalChange.accessDispatch(this, -30383815, new Object[0])).intValue();
        }
        return CURRCANUSE;
    }

    public double getENABLEMONEY() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 3825884, new Object[0])) {
            // doubleValue widens integer results, so an Integer 500 from the dispatcher is
            // returned as 500.0.
            return ((Number) $ledeIncementalChange.accessDispatch(this, 3825884, new Object[0])).doubleValue();
        }
        return ENABLEMONEY;
    }

    /**
     * Despite the get prefix on a boolean, Jackson and bean tools still see this as the property
     * existBuyOrder.
     */
    public boolean getExistBuyOrder() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 648665300, new Object[0])) {
            // Boolean getters cast to Boolean, not Number, so the dispatcher must return a
            // Boolean. Returning null makes booleanValue throw NullPointerException.
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 648665300, new Object[0])).booleanValue();
        }
        return existBuyOrder;
    }

    public boolean getExistSellOrder() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1216352742, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 1216352742, new Object[0])).booleanValue();
        }
        return existSellOrder;
    }

    public String getFLATSCALE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1803227934, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1803227934, new Object[0]);
        }
        return FLATSCALE;
    }

    public double getGOODSMARGINRATIO() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 380850002, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 380850002, new Object[0])).doubleValue();
        }
        // Returns 0.0 until setGOODSMARGINRATIO is called, since the field has no initializer.
        return GOODSMARGINRATIO;
    }

    public String getGOODSNUM() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1056632589, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1056632589, new Object[0]);
        }
        return GOODSNUM;
    }

    public int getGOODSTYPE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 42038356, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 42038356, new Object[0])).intValue();
        }
        return GOODSTYPE;
    }

    public String getGOODSVALUE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -577064984, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -577064984, new Object[0]);
        }
        return GOODSVALUE;
    }

    /**
     * Picks the list-row layout from the holding count. It calls getGOODSNUM instead of reading
     * the field, so a dispatched replacement of that getter changes the layout too. Example: "150"
     * parses to 150, which is above 0, giving type 0; "0" or "-20" give type 1.
     */
    public int getItemViewType() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1579106978, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1579106978, new Object[0])).intValue();
        }
        // Tools.parseInt receives 0 as its second argument. The test uses strict >, so a holding
        // of exactly 0 takes the second layout.
        return Tools.parseInt(getGOODSNUM(), 0) > 0 ? 0 : 1;//持仓量不大于0时采用另一种布局
    }

    public String getLIMITDOWN() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2318030, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2318030, new Object[0]);
        }
        return LIMITDOWN;
    }

    public String getLIMITUP() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1873017959, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1873017959, new Object[0]);
        }
        return LIMITUP;
    }

    public String getMAXBIDAMOUNT() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1627669422, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1627669422, new Object[0]);
        }
        return MAXBIDAMOUNT;
    }

    public String getMAXBQTY() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1440332297, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1440332297, new Object[0]);
        }
        return MAXBQTY;
    }

    public String getMAXSQTY() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1901814536, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1901814536, new Object[0]);
        }
        return MAXSQTY;
    }

    public String getMINBIDAMOUNT() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 258336960, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 258336960, new Object[0]);
        }
        return MINBIDAMOUNT;
    }

    public int getMaxNum() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1125937422, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1125937422, new Object[0])).intValue();
        }
        // Returns 0 until setMaxNum runs, because the field has no initializer.
        return maxNum;
    }

    public String getNEWPRICE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2128592730, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 2128592730, new Object[0]);
        }
        return NEWPRICE;
    }

    public int getQucikAmountPositio() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1361908932, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -1361908932, new Object[0])).intValue();
        }
        // Returns -1 from the field initializer until setQucikAmountPositio is called. The setter
        // accepts any int, so keeping the index inside the quick-amount list is up to callers.
        return qucikAmountPositio;
    }

    public String getRHNUMBER() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -332876860, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -332876860, new Object[0]);
        }
        return RHNUMBER;
    }

    public String getRHVALUE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1128736596, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1128736596, new Object[0]);
        }
        return RHVALUE;
    }

    public String getRZMONEY() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1280752887, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 1280752887, new Object[0]);
        }
        // Plain string getter; as with the other server fields, a key absent from the JSON leaves
        // this null.
        return RZMONEY;
    }

    public String getSALEPRICE1() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1333541612, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1333541612, new Object[0]);
        }
        return SALEPRICE1;
    }

    public String getSAVGPRICE() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2089855227, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2089855227, new Object[0]);
        }
        return SAVGPRICE;
    }

    public String getSWARENAME() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1502685484, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -1502685484, new Object[0]);
        }
        return SWARENAME;
    }

    public String getSelectAmount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 607989327, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 607989327, new Object[0]);
        }
        return selectAmount;
    }

    public String getSelectPrice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -466264350, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -466264350, new Object[0]);
        }
        return selectPrice;
    }

    public String getWAREID() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2109081461, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, -2109081461, new Object[0]);
        }
        return WAREID;
    }

    public String getWAREIDDESC() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 941317530, new Object[0])) {
            return (String) $ledeIncementalChange.accessDispatch(this, 941317530, new Object[0]);
        }
        return WAREIDDESC;
    }

    /**
     * True exactly when the parsed holding count is 0 or less, the same case in which
     * getItemViewType returns 1. Example: "300" parses to 300 and gives false; "0" gives true.
     */
    public boolean isBuyInCloseDirection() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 993129107, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 993129107, new Object[0])).booleanValue();
        }
        // Uses <= where getItemViewType uses >, so for the same parsed count the two tests are
        // exact complements, unless either method is itself dispatched.
        return Tools.parseInt(getGOODSNUM(), 0) <= 0;
    }

    public boolean isShowOperatePanel() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1463813330, new Object[0])) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 1463813330, new Object[0])).booleanValue();
        }
        // Returns false until setShowOperatePanel is called, since a boolean field defaults to
        // false.
        return isShowOperatePanel;
    }

    @JsonProperty("BAVGPRICE")
    public void setBAVGPRICE(String BAVGPRICE) {
        // When dispatched, the argument goes into a fresh array for each call. The field is not
        // assigned here; any change to state is left to the dispatcher.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 155449640, new Object[]{BAVGPRICE})) {
            $ledeIncementalChange.accessDispatch(this, 155449640, new Object[]{BAVGPRICE});
        } else {
            this.BAVGPRICE = BAVGPRICE;
        }
    }

    @JsonProperty("BBPRICE")
    public void setBBPRICE(String BBPRICE) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1972897176, new Object[]{BBPRICE})) {
            $ledeIncementalChange.accessDispatch(this, 1972897176, new Object[]{BBPRICE});
        } else {
            this.BBPRICE = BBPRICE;
        }
    }

    public void setBIDRATIO(String BIDRATIO) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1960428065, new Object[]{BIDRATIO})) {
            $ledeIncementalChange.accessDispatch(this, 1960428065, new Object[]{BIDRATIO});
        } else {
            this.BIDRATIO = BIDRATIO;
        }
    }

    @JsonProperty("BUYPRICE1")
    public void setBUYPRICE1(String BUYPRICE1) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2131352957, new Object[]{BUYPRICE1})) {
            $ledeIncementalChange.accessDispatch(this, 2131352957, new Object[]{BUYPRICE1});
        } else {
            this.BUYPRICE1 = BUYPRICE1;
        }
    }

    @JsonProperty("CHARGERATE")
    public void setCHARGERATE(String CHARGERATE) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 798927239, new Object[]{CHARGERATE})) {
            $ledeIncementalChange.accessDispatch(this, 798927239, new Object[]{CHARGERATE});
        } else {
            this.CHARGERATE = CHARGERATE;
        }
    }

    @JsonProperty("CONSULTCOST")
    public void setCONSULTCOST(String CONSULTCOST) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 975917896, new Object[]{CONSULTCOST})) {
            $ledeIncementalChange.accessDispatch(this, 975917896, new Object[]{CONSULTCOST});
        } else {
            this.CONSULTCOST = CONSULTCOST;
        }
    }

    @JsonProperty("CONSULTFLAT")
    public void setCONSULTFLAT(String CONSULTFLAT) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -83207692, new Object[]{CONSULTFLAT})) {
            $ledeIncementalChange.accessDispatch(this, -83207692, new Object[]{CONSULTFLAT});
        } else {
            this.CONSULTFLAT = CONSULTFLAT;
        }
    }

    @JsonProperty("CONSULTMARKVAL")
    public void setCONSULTMARKVAL(String CONSULTMARKVAL) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1881440325, new Object[]{CONSULTMARKVAL})) {
            $ledeIncementalChange.accessDispatch(this, -1881440325, new Object[]{CONSULTMARKVAL});
        } else {
            this.CONSULTMARKVAL = CONSULTMARKVAL;
        }
    }

    public void setCURRCANUSE(int CURRCANUSE) {
        // The int is boxed into an Integer before each call, so the dispatcher finds an Integer in
        // slot 0 of the argument array.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -21834767, new Object[]{new Integer(CURRCANUSE)})) {
            $ledeIncementalChange.accessDispatch(this, -21834767, new Object[]{new Integer(CURRCANUSE)});
        } else {
            this.CURRCANUSE = CURRCANUSE;
        }
    }

    public void setENABLEMONEY(double ENABLEMONEY) {
        // The double is boxed as a Double in slot 0; no range check is made, so negative amounts
        // are stored as given.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1425100260, new Object[]{new Double(ENABLEMONEY)})) {
            $ledeIncementalChange.accessDispatch(this, -1425100260, new Object[]{new Double(ENABLEMONEY)});
        } else {
            this.ENABLEMONEY = ENABLEMONEY;
        }
    }

    public void setExistBuyOrder(boolean existBuyOrder) {
        // Boxed as a Boolean in slot 0 before each call. Like the other flag setters it has no
        // @JsonProperty.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1170044432, new Object[]{new Boolean(existBuyOrder)})) {
            $ledeIncementalChange.accessDispatch(this, 1170044432, new Object[]{new Boolean(existBuyOrder)});
        } else {
            this.existBuyOrder = existBuyOrder;
        }
    }

    public void setExistSellOrder(boolean existSellOrder) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 365403302, new Object[]{new Boolean(existSellOrder)})) {
            $ledeIncementalChange.accessDispatch(this, 365403302, new Object[]{new Boolean(existSellOrder)});
        } else {
            this.existSellOrder = existSellOrder;
        }
    }

    @JsonProperty("FLATSCALE")
    public void setFLATSCALE(String FLATSCALE) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2044392320, new Object[]{FLATSCALE})) {
            $ledeIncementalChange.accessDispatch(this, -2044392320, new Object[]{FLATSCALE});
        } else {
            this.FLATSCALE = FLATSCALE;
        }
    }

    /**
     * Stored as given with no range check, so both 0.15 and 15 are accepted unchanged.
     */
    public void setGOODSMARGINRATIO(double GOODSMARGINRATIO) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1882607666, new Object[]{new Double(GOODSMARGINRATIO)})) {
            $ledeIncementalChange.accessDispatch(this, -1882607666, new Object[]{new Double(GOODSMARGINRATIO)});
        } else {
            this.GOODSMARGINRATIO = GOODSMARGINRATIO;
        }
    }

    /**
     * Because the derived checks re-parse on every call instead of caching, a new value changes
     * their results on the next call.
     */
    @JsonProperty("GOODSNUM")
    public void setGOODSNUM(String GOODSNUM) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -361076765, new Object[]{GOODSNUM})) {
            $ledeIncementalChange.accessDispatch(this, -361076765, new Object[]{GOODSNUM});
        } else {
            this.GOODSNUM = GOODSNUM;
        }
    }

    public void setGOODSTYPE(int GOODSTYPE) {
        // Boxed as an Integer in slot 0. Any int is stored; no set of allowed types is checked
        // here.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 363066062, new Object[]{new Integer(GOODSTYPE)})) {
            $ledeIncementalChange.accessDispatch(this, 363066062, new Object[]{new Integer(GOODSTYPE)});
        } else {
            this.GOODSTYPE = GOODSTYPE;
        }
    }

    @JsonProperty("GOODSVALUE")
    public void setGOODSVALUE(String GOODSVALUE) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1285870734, new Object[]{GOODSVALUE})) {
            $ledeIncementalChange.accessDispatch(this, 1285870734, new Object[]{GOODSVALUE});
        } else {
            this.GOODSVALUE = GOODSVALUE;
        }
    }

    public void setLIMITDOWN(String LIMITDOWN) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2113224940, new Object[]{LIMITDOWN})) {
            $ledeIncementalChange.accessDispatch(this, 2113224940, new Object[]{LIMITDOWN});
        } else {
            this.LIMITDOWN = LIMITDOWN;
        }
    }

    public void setLIMITUP(String LIMITUP) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2111309723, new Object[]{LIMITUP})) {
            $ledeIncementalChange.accessDispatch(this, -2111309723, new Object[]{LIMITUP});
        } else {
            this.LIMITUP = LIMITUP;
        }
    }

    public void setMAXBIDAMOUNT(String MAXBIDAMOUNT) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -786808220, new Object[]{MAXBIDAMOUNT})) {
            $ledeIncementalChange.accessDispatch(this, -786808220, new Object[]{MAXBIDAMOUNT});
        } else {
            this.MAXBIDAMOUNT = MAXBIDAMOUNT;
        }
    }

    public void setMAXBQTY(String MAXBQTY) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1582956089, new Object[]{MAXBQTY})) {
            $ledeIncementalChange.accessDispatch(this, -1582956089, new Object[]{MAXBQTY});
        } else {
            this.MAXBQTY = MAXBQTY;
        }
    }

    public void setMAXSQTY(String MAXSQTY) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1055619370, new Object[]{MAXSQTY})) {
            $ledeIncementalChange.accessDispatch(this, -1055619370, new Object[]{MAXSQTY});
        } else {
            this.MAXSQTY = MAXSQTY;
        }
    }

    public void setMINBIDAMOUNT(String MINBIDAMOUNT) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1844814774, new Object[]{MINBIDAMOUNT})) {
            $ledeIncementalChange.accessDispatch(this, 1844814774, new Object[]{MINBIDAMOUNT});
        } else {
            this.MINBIDAMOUNT = MINBIDAMOUNT;
        }
    }

    public void setMaxNum(int maxNum) {
        // Boxed as an Integer in slot 0; zero and negative values are stored without a check.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1978939224, new Object[]{new Integer(maxNum)})) {
            $ledeIncementalChange.accessDispatch(this, 1978939224, new Object[]{new Integer(maxNum)});
        } else {
            this.maxNum = maxNum;
        }
    }

    @JsonProperty("NEWPRICE")
    public void setNEWPRICE(String NEWPRICE) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -403339684, new Object[]{NEWPRICE})) {
            $ledeIncementalChange.accessDispatch(this, -403339684, new Object[]{NEWPRICE});
        } else {
            this.NEWPRICE = NEWPRICE;
        }
    }

    public void setQucikAmountPositio(int qucikAmountPositio) {
        // No bounds check is made. Callers must keep the value within their quick-amount list, or
        // at -1 for the unselected state the initializer sets.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1102763598, new Object[]{new Integer(qucikAmountPositio)})) {
            $ledeIncementalChange.accessDispatch(this, 1102763598, new Object[]{new Integer(qucikAmountPositio)});
        } else {
            this.qucikAmountPositio = qucikAmountPositio;
        }
    }

    @JsonProperty("RHNUMBER")
    public void setRHNUMBER(String RHNUMBER) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 600514354, new Object[]{RHNUMBER})) {
            $ledeIncementalChange.accessDispatch(this, 600514354, new Object[]{RHNUMBER});
        } else {
            this.RHNUMBER = RHNUMBER;
        }
    }

    @JsonProperty("RHVALUE")
    public void setRHVALUE(String RHVALUE) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 748768266, new Object[]{RHVALUE})) {
            $ledeIncementalChange.accessDispatch(this, 748768266, new Object[]{RHVALUE});
        } else {
            this.RHVALUE = RHVALUE;
        }
    }

    @JsonProperty("RZMONEY")
    public void setRZMONEY(String RZMONEY) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1166305991, new Object[]{RZMONEY})) {
            $ledeIncementalChange.accessDispatch(this, 1166305991, new Object[]{RZMONEY});
        } else {
            this.RZMONEY = RZMONEY;
        }
    }

    @JsonProperty("SALEPRICE1")
    public void setSALEPRICE1(String SALEPRICE1) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -690068254, new Object[]{SALEPRICE1})) {
            $ledeIncementalChange.accessDispatch(this, -690068254, new Object[]{SALEPRICE1});
        } else {
            this.SALEPRICE1 = SALEPRICE1;
        }
    }

    @JsonProperty("SAVGPRICE")
    public void setSAVGPRICE(String SAVGPRICE) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1824081273, new Object[]{SAVGPRICE})) {
            $ledeIncementalChange.accessDispatch(this, 1824081273, new Object[]{SAVGPRICE});
        } else {
            this.SAVGPRICE = SAVGPRICE;
        }
    }

    @JsonProperty("SWARENAME")
    public void setSWARENAME(String SWARENAME) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1448493174, new Object[]{SWARENAME})) {
            $ledeIncementalChange.accessDispatch(this, -1448493174, new Object[]{SWARENAME});
        } else {
            this.SWARENAME = SWARENAME;
        }
    }

    public void setSelectAmount(String selectAmount) {
        // Stored as a raw string with no validation; null is kept as null.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -200863737, new Object[]{selectAmount})) {
            $ledeIncementalChange.accessDispatch(this, -200863737, new Object[]{selectAmount});
        } else {
            this.selectAmount = selectAmount;
        }
    }

    public void setSelectPrice(String selectPrice) {
        // Stored as a raw string with no check against LIMITUP or LIMITDOWN.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1171411908, new Object[]{selectPrice})) {
            $ledeIncementalChange.accessDispatch(this, -1171411908, new Object[]{selectPrice});
        } else {
            this.selectPrice = selectPrice;
        }
    }

    public void setShowOperatePanel(boolean showOperatePanel) {
        // Boxed as a Boolean in slot 0. The assignment needs no this. because the parameter name
        // differs from the field; isShowOperatePanel reads the same field back.
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 590597006, new Object[]{new Boolean(showOperatePanel)})) {
            $ledeIncementalChange.accessDispatch(this, 590597006, new Object[]{new Boolean(showOperatePanel)});
        } else {
            isShowOperatePanel = showOperatePanel;
        }
    }

    @JsonProperty("WAREID")
    public void setWAREID(String WAREID) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1721697867, new Object[]{WAREID})) {
            $ledeIncementalChange.accessDispatch(this, 1721697867, new Object[]{WAREID});
        } else {
            this.WAREID = WAREID;
        }
    }

    @JsonProperty("WAREIDDESC")
    public void setWAREIDDESC(String WAREIDDESC) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1111088412, new Object[]{WAREIDDESC})) {
            $ledeIncementalChange.accessDispatch(this, 1111088412, new Object[]{WAREIDDESC});
        } else {
            this.WAREIDDESC = WAREIDDESC;
        }
    }

}
