/*
 * Holds one product's trading data as a flat, mutable bean that Jackson fills from a JSON object
 * whose keys are the uppercase field names. Each setter carries @JsonProperty with its exact key,
 * so the key, not Java naming rules, decides which field a value lands in. The getters hand the
 * stored values back unchanged. Quote, position and fund fields all share this one type, so any
 * one response may fill only part of it and leave the rest at Java defaults. The two entrust-order
 * flags are not among the annotated keys and start false until something sets them.
 */
package com.netease.plugintrade.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * No constructor is declared, so Jackson creates instances through the implicit no-argument one
 * before calling setters, and every field it never receives keeps its Java default. Every field is
 * a String, int, double or boolean, so an instance goes through Java serialization with no extra
 * handling. Fields are plain and unsynchronized, so an instance filled on one thread and read on
 * another needs outside coordination.
 */
public class TradeQueryOneProduct implements Serializable {
    /**
     * Nothing checks WAREID or WARENAME for null or blank, so a response without WAREID yields an
     * object whose getWAREID() returns null.
     */
    private String WAREID;
    private String WARENAME;
    /**
     * A missing GOODSTYPE key leaves this at 0, which reads the same as an explicit 0, so callers
     * cannot tell the two apart.
     */
    private int GOODSTYPE;//商品类型 0：普通合约 1:合约竞技
    /**
     * Kept as a double while the similar BIDRATIO below is a String, so the two ratios need
     * different handling by callers; when absent it reads 0.0.
     */
    private double GOODSMARGINRATIO;//保证金比例

    /**
     * These position amounts are ints, while the position counts further down (HOLDNUM to
     * SSPARENUM) are Strings; an absent key gives 0 here but null there.
     */
    private int LONGAMT;//多头持仓数量
    private int SHORTAMT;//空头持仓数量
    /**
     * Held as text exactly as received, so callers must parse it before arithmetic and guard
     * against null.
     */
    private String AVGPRICE;// 开仓均价
    private int CANUSELONG;//当前可卖
    private int CANUSESHORT;//当前可买
    //持仓设置接口字段
    private int CURRCANUSE;//当前可建仓量(m/份)
    private String BIDRATIO;//竞买保证金率
    //交易接口字段
    private int BIDGRAMS;//竞买交易克数
    private String MAXBIDAMOUNT;//最高竞买价格
    private String MINBIDAMOUNT;//最低竞买价格
    //上一交易日结算价
    private String SETPRICE;
    private String MINTRADE;// h62	最小交易额	D20.2
    private String WAREIDDESC;// h61	商品介绍	C200
    /**
     * The only double in this funds block; a missing key gives 0.0 here, whereas its String
     * neighbours stay null.
     */
    private double CHARGERATE;// h72	手续费比例	D20.6
    private String SAFETYTAX;// h63	地方均衡基金	D20.2
    private String BALANCEMONEY;// h64	保证金余额	D20.2
    private String BAILMONEY;// h65	可用保证金	D20.2
    private String CURBHOLD;// h53	追加保证金	D20.4
    private String DCURBAILMONEY;// h54	当前保证金	D20.4
    private String UPRATE;// h59	收益比例	D20.2
    private String HOLDNUM;// h66	多头持仓	N15
    private String SPARENUM;// h67	多头可用	N15
    private String CONTNUM;// h68	多头禁售	N15
    private String BSETNUM;// h69	空头持仓	N15
    private String BSPARENUM;// h70	空头可用	N15
    private String SSETNUM;// h71	空头禁售	N15
    /**
     * The one count in its group without a field note; like its neighbours it is text and is null
     * when the key is absent.
     */
    private String SSPARENUM;
    private String FDATE;// h60	最后交易日期	D8
    private String ASSETSUMVALUE;// h50	资产总值	D20.2
    private String ASSETNETVALUE;// h51	资产净值	D20.2
    private String STORENUM;// h45	已断货量	
    private String MAXBQTY;// 单笔最大买入量	
    private String MAXSQTY;// 单笔最大卖出量	
    private String DOUTMONEY;// h55	多头持仓占用资金	D20.4
    private String CURSHOLD;// h58	当前市值	D20.2
    private String DEGIT;// h60	委托号	N19
    private String RAISELOSEF;//持仓盈亏
    //商品接口
    private String NEWPRICE;// h20	最新价	D16.2
    private String RAISELOSS;// h34	较结算价涨跌	D16.2
    private String RAISELOSE;// h56	较供货价涨跌	D16.4
    private String DINMONEY;// h57	入金后可用	D20.4
    private String ENABLEOUTMONEY;// h25	预计出金	D20.2
    private String HIGHPRICE;// h19	最高价	D16.2
    private String LOWPRICE;// h18	最低价	D16.2
    private String ONCENUM;// 委买委卖最大持仓量	N15
    private String LIMITUP;// h21	涨停价	D16.2
    private String LIMITDOWN;// h22	跌停价	D16.2
    private String OPENPRICE;// h17	今开	D16.2

    /**
     * Typed double, unlike the String money fields above, so an absent key gives 0.0, which cannot
     * be told apart from a real zero balance.
     */
    private double ENABLEMONEY;// h24	可用资金
    /**
     * Five bid levels follow as BUYPRICEn/BUYQTYn pairs for n = 1 to 5; price and quantity have
     * separate setters, so a response carrying BUYPRICE3 without BUYQTY3 leaves that quantity
     * null.
     */
    private String BUYPRICE1;//买1
    private String BUYQTY1;//买1量
    private String BUYPRICE2;
    private String BUYQTY2;
    private String BUYPRICE3;
    private String BUYQTY3;
    private String BUYPRICE4;
    private String BUYQTY4;
    private String BUYPRICE5;
    private String BUYQTY5;
    /**
     * The ask side mirrors the bid side with SALEPRICEn/SALEQTYn pairs for n = 1 to 5, all
     * Strings.
     */
    private String SALEPRICE1;//卖1
    private String SALEQTY1;
    private String SALEPRICE2;
    private String SALEQTY2;
    private String SALEPRICE3;
    private String SALEQTY3;
    private String SALEPRICE4;
    private String SALEQTY4;
    private String SALEPRICE5;
    private String SALEQTY5;

    private String MINPRICE;// h38	最小变动价位	C10
    /**
     * Neither flag has an annotated uppercase key; both are false by default and change only when
     * code calls their setters or the JSON carries the bean-style key hasEntrustSellOrder or
     * hasEntrustBuyOrder.
     */
    private boolean hasEntrustSellOrder = false;//卖出方向交易是否有委托订单
    private boolean hasEntrustBuyOrder = false;//买入方向交易是否有委托订单

    /**
     * Uses a get prefix rather than is for a boolean; Jackson and bean introspection accept
     * either, and the property name stays hasEntrustSellOrder.
     */
    public boolean getHasEntrustSellOrder(){
        return hasEntrustSellOrder;
    }
    public void setHasEntrustSellOrder(boolean hasEntrustSellOrder){
        this.hasEntrustSellOrder = hasEntrustSellOrder;
    }

    public boolean getHasEntrustBuyOrder(){
        return hasEntrustBuyOrder;
    }
    public void setHasEntrustBuyOrder(boolean hasEntrustBuyOrder){
        this.hasEntrustBuyOrder = hasEntrustBuyOrder;
    }

    /**
     * Getters carry no annotation and return the stored value as is, including null or 0 when the
     * matching key never arrived.
     */
    public String getWAREID() {
        return WAREID;
    }

    /**
     * Jackson's default name for setWAREID would begin with a lowercase letter, so the annotation
     * is what lets the uppercase key WAREID reach this setter; every setter below follows the same
     * pattern.
     */
    @JsonProperty("WAREID")
    public void setWAREID(String WAREID) {
        this.WAREID = WAREID;
    }

    public String getWARENAME() {
        return WARENAME;
    }

    @JsonProperty("WARENAME")
    public void setWARENAME(String WARENAME) {
        this.WARENAME = WARENAME;
    }

    public int getGOODSTYPE() {
        return GOODSTYPE;
    }

    @JsonProperty("GOODSTYPE")
    public void setGOODSTYPE(int GOODSTYPE) {
        this.GOODSTYPE = GOODSTYPE;
    }

    public double getGOODSMARGINRATIO() {
        return GOODSMARGINRATIO;
    }

    @JsonProperty("GOODSMARGINRATIO")
    public void setGOODSMARGINRATIO(double GOODSMARGINRATIO) {
        this.GOODSMARGINRATIO = GOODSMARGINRATIO;
    }

    public int getLONGAMT() {
        return LONGAMT;
    }

    @JsonProperty("LONGAMT")
    public void setLONGAMT(int LONGAMT) {
        this.LONGAMT = LONGAMT;
    }

    public int getSHORTAMT() {
        return SHORTAMT;
    }

    @JsonProperty("SHORTAMT")
    public void setSHORTAMT(int SHORTAMT) {
        this.SHORTAMT = SHORTAMT;
    }

    public String getAVGPRICE() {
        return AVGPRICE;
    }

    @JsonProperty("AVGPRICE")
    public void setAVGPRICE(String AVGPRICE) {
        this.AVGPRICE = AVGPRICE;
    }

    public int getCANUSELONG() {
        return CANUSELONG;
    }

    @JsonProperty("CANUSELONG")
    public void setCANUSELONG(int CANUSELONG) {
        this.CANUSELONG = CANUSELONG;
    }

    public int getCANUSESHORT() {
        return CANUSESHORT;
    }

    @JsonProperty("CANUSESHORT")
    public void setCANUSESHORT(int CANUSESHORT) {
        this.CANUSESHORT = CANUSESHORT;
    }

    public int getCURRCANUSE() {
        return CURRCANUSE;
    }

    @JsonProperty("CURRCANUSE")
    public void setCURRCANUSE(int CURRCANUSE) {
        this.CURRCANUSE = CURRCANUSE;
    }

    public String getBIDRATIO() {
        return BIDRATIO;
    }

    @JsonProperty("BIDRATIO")
    public void setBIDRATIO(String BIDRATIO) {
        this.BIDRATIO = BIDRATIO;
    }

    public int getBIDGRAMS() {
        return BIDGRAMS;
    }

    @JsonProperty("BIDGRAMS")
    public void setBIDGRAMS(int BIDGRAMS) {
        this.BIDGRAMS = BIDGRAMS;
    }

    public String getMAXBIDAMOUNT() {
        return MAXBIDAMOUNT;
    }

    @JsonProperty("MAXBIDAMOUNT")
    public void setMAXBIDAMOUNT(String MAXBIDAMOUNT) {
        this.MAXBIDAMOUNT = MAXBIDAMOUNT;
    }

    public String getMINBIDAMOUNT() {
        return MINBIDAMOUNT;
    }

    @JsonProperty("MINBIDAMOUNT")
    public void setMINBIDAMOUNT(String MINBIDAMOUNT) {
        this.MINBIDAMOUNT = MINBIDAMOUNT;
    }

    public String getSETPRICE() {
        return SETPRICE;
    }

    @JsonProperty("SETPRICE")
    public void setSETPRICE(String SETPRICE) {
        this.SETPRICE = SETPRICE;
    }

    /**
     * The ENABLEMONEY accessors sit here, between SETPRICE and MINTRADE, although the field is
     * declared later, after the quote fields.
     */
    public double getENABLEMONEY() {
        return ENABLEMONEY;
    }

    @JsonProperty("ENABLEMONEY")
    public void setENABLEMONEY(double ENABLEMONEY) {
        this.ENABLEMONEY = ENABLEMONEY;
    }

    public String getMINTRADE() {
        return MINTRADE;
    }

    @JsonProperty("MINTRADE")
    public void setMINTRADE(String MINTRADE) {
        this.MINTRADE = MINTRADE;
    }

    public String getWAREIDDESC() {
        return WAREIDDESC;
    }

    @JsonProperty("WAREIDDESC")
    public void setWAREIDDESC(String WAREIDDESC) {
        this.WAREIDDESC = WAREIDDESC;
    }

    public double getCHARGERATE() {
        return CHARGERATE;
    }

    /**
     * Jackson fills this double from a JSON number, and the rate is stored as sent, with no
     * scaling.
     */
    @JsonProperty("CHARGERATE")
    public void setCHARGERATE(double CHARGERATE) {
        this.CHARGERATE = CHARGERATE;
    }

    public String getSAFETYTAX() {
        return SAFETYTAX;
    }

    @JsonProperty("SAFETYTAX")
    public void setSAFETYTAX(String SAFETYTAX) {
        this.SAFETYTAX = SAFETYTAX;
    }

    public String getBALANCEMONEY() {
        return BALANCEMONEY;
    }

    @JsonProperty("BALANCEMONEY")
    public void setBALANCEMONEY(String BALANCEMONEY) {
        this.BALANCEMONEY = BALANCEMONEY;
    }

    public String getBAILMONEY() {
        return BAILMONEY;
    }

    @JsonProperty("BAILMONEY")
    public void setBAILMONEY(String BAILMONEY) {
        this.BAILMONEY = BAILMONEY;
    }

    public String getCURBHOLD() {
        return CURBHOLD;
    }

    @JsonProperty("CURBHOLD")
    public void setCURBHOLD(String CURBHOLD) {
        this.CURBHOLD = CURBHOLD;
    }

    public String getDCURBAILMONEY() {
        return DCURBAILMONEY;
    }

    @JsonProperty("DCURBAILMONEY")
    public void setDCURBAILMONEY(String DCURBAILMONEY) {
        this.DCURBAILMONEY = DCURBAILMONEY;
    }

    public String getUPRATE() {
        return UPRATE;
    }

    @JsonProperty("UPRATE")
    public void setUPRATE(String UPRATE) {
        this.UPRATE = UPRATE;
    }

    public String getHOLDNUM() {
        return HOLDNUM;
    }

    /**
     * HOLDNUM through SSPARENUM hold counts as Strings, so code comparing them with LONGAMT or
     * SHORTAMT must parse them first and handle null.
     */
    @JsonProperty("HOLDNUM")
    public void setHOLDNUM(String HOLDNUM) {
        this.HOLDNUM = HOLDNUM;
    }

    public String getSPARENUM() {
        return SPARENUM;
    }

    @JsonProperty("SPARENUM")
    public void setSPARENUM(String SPARENUM) {
        this.SPARENUM = SPARENUM;
    }

    public String getCONTNUM() {
        return CONTNUM;
    }

    @JsonProperty("CONTNUM")
    public void setCONTNUM(String CONTNUM) {
        this.CONTNUM = CONTNUM;
    }

    public String getBSETNUM() {
        return BSETNUM;
    }

    @JsonProperty("BSETNUM")
    public void setBSETNUM(String BSETNUM) {
        this.BSETNUM = BSETNUM;
    }

    public String getBSPARENUM() {
        return BSPARENUM;
    }

    @JsonProperty("BSPARENUM")
    public void setBSPARENUM(String BSPARENUM) {
        this.BSPARENUM = BSPARENUM;
    }

    public String getSSETNUM() {
        return SSETNUM;
    }

    @JsonProperty("SSETNUM")
    public void setSSETNUM(String SSETNUM) {
        this.SSETNUM = SSETNUM;
    }

    /**
     * SSPARENUM is bound and returned exactly like the other short-side counts, under its own key.
     */
    public String getSSPARENUM() {
        return SSPARENUM;
    }

    @JsonProperty("SSPARENUM")
    public void setSSPARENUM(String SSPARENUM) {
        this.SSPARENUM = SSPARENUM;
    }

    public String getFDATE() {
        return FDATE;
    }

    @JsonProperty("FDATE")
    public void setFDATE(String FDATE) {
        this.FDATE = FDATE;
    }

    public String getASSETSUMVALUE() {
        return ASSETSUMVALUE;
    }

    @JsonProperty("ASSETSUMVALUE")
    public void setASSETSUMVALUE(String ASSETSUMVALUE) {
        this.ASSETSUMVALUE = ASSETSUMVALUE;
    }

    public String getASSETNETVALUE() {
        return ASSETNETVALUE;
    }

    @JsonProperty("ASSETNETVALUE")
    public void setASSETNETVALUE(String ASSETNETVALUE) {
        this.ASSETNETVALUE = ASSETNETVALUE;
    }

    public String getSTORENUM() {
        return STORENUM;
    }

    @JsonProperty("STORENUM")
    public void setSTORENUM(String STORENUM) {
        this.STORENUM = STORENUM;
    }

    public String getMAXBQTY() {
        return MAXBQTY;
    }

    @JsonProperty("MAXBQTY")
    public void setMAXBQTY(String MAXBQTY) {
        this.MAXBQTY = MAXBQTY;
    }

    public String getMAXSQTY() {
        return MAXSQTY;
    }

    @JsonProperty("MAXSQTY")
    public void setMAXSQTY(String MAXSQTY) {
        this.MAXSQTY = MAXSQTY;
    }

    public String getDOUTMONEY() {
        return DOUTMONEY;
    }

    @JsonProperty("DOUTMONEY")
    public void setDOUTMONEY(String DOUTMONEY) {
        this.DOUTMONEY = DOUTMONEY;
    }

    public String getENABLEOUTMONEY() {
        return ENABLEOUTMONEY;
    }

    @JsonProperty("ENABLEOUTMONEY")
    public void setENABLEOUTMONEY(String ENABLEOUTMONEY) {
        this.ENABLEOUTMONEY = ENABLEOUTMONEY;
    }

    public String getCURSHOLD() {
        return CURSHOLD;
    }

    @JsonProperty("CURSHOLD")
    public void setCURSHOLD(String CURSHOLD) {
        this.CURSHOLD = CURSHOLD;
    }

    public String getDEGIT() {
        return DEGIT;
    }

    /**
     * Kept as a String, so the digit text is stored unchanged, with no numeric conversion or
     * length limit.
     */
    @JsonProperty("DEGIT")
    public void setDEGIT(String DEGIT) {
        this.DEGIT = DEGIT;
    }

    public String getRAISELOSEF() {
        return RAISELOSEF;
    }

    @JsonProperty("RAISELOSEF")
    public void setRAISELOSEF(String RAISELOSEF) {
        this.RAISELOSEF = RAISELOSEF;
    }

    public String getNEWPRICE() {
        return NEWPRICE;
    }

    /**
     * This class derives nothing from NEWPRICE, so RAISELOSS and RAISELOSE are not recomputed when
     * it changes; they hold only what their own keys carried.
     */
    @JsonProperty("NEWPRICE")
    public void setNEWPRICE(String NEWPRICE) {
        this.NEWPRICE = NEWPRICE;
    }

    public String getRAISELOSS() {
        return RAISELOSS;
    }

    @JsonProperty("RAISELOSS")
    public void setRAISELOSS(String RAISELOSS) {
        this.RAISELOSS = RAISELOSS;
    }

    public String getRAISELOSE() {
        return RAISELOSE;
    }

    @JsonProperty("RAISELOSE")
    public void setRAISELOSE(String RAISELOSE) {
        this.RAISELOSE = RAISELOSE;
    }

    public String getDINMONEY() {
        return DINMONEY;
    }

    @JsonProperty("DINMONEY")
    public void setDINMONEY(String DINMONEY) {
        this.DINMONEY = DINMONEY;
    }

    public String getHIGHPRICE() {
        return HIGHPRICE;
    }

    @JsonProperty("HIGHPRICE")
    public void setHIGHPRICE(String HIGHPRICE) {
        this.HIGHPRICE = HIGHPRICE;
    }

    public String getLOWPRICE() {
        return LOWPRICE;
    }

    @JsonProperty("LOWPRICE")
    public void setLOWPRICE(String LOWPRICE) {
        this.LOWPRICE = LOWPRICE;
    }

    public String getONCENUM() {
        return ONCENUM;
    }

    @JsonProperty("ONCENUM")
    public void setONCENUM(String ONCENUM) {
        this.ONCENUM = ONCENUM;
    }

    /**
     * LIMITUP and LIMITDOWN are stored independently of NEWPRICE, and no setter checks that a
     * price falls between them.
     */
    public String getLIMITUP() {
        return LIMITUP;
    }

    @JsonProperty("LIMITUP")
    public void setLIMITUP(String LIMITUP) {
        this.LIMITUP = LIMITUP;
    }

    public String getLIMITDOWN() {
        return LIMITDOWN;
    }

    @JsonProperty("LIMITDOWN")
    public void setLIMITDOWN(String LIMITDOWN) {
        this.LIMITDOWN = LIMITDOWN;
    }

    public String getOPENPRICE() {
        return OPENPRICE;
    }

    @JsonProperty("OPENPRICE")
    public void setOPENPRICE(String OPENPRICE) {
        this.OPENPRICE = OPENPRICE;
    }

    public String getBUYPRICE1() {
        return BUYPRICE1;
    }

    /**
     * Each BUYPRICEn setter fills one slot, so a depth update that sends only some levels leaves
     * the others at their previous values on a reused instance, or null on a new one.
     */
    @JsonProperty("BUYPRICE1")
    public void setBUYPRICE1(String BUYPRICE1) {
        this.BUYPRICE1 = BUYPRICE1;
    }

    public String getBUYQTY1() {
        return BUYQTY1;
    }

    @JsonProperty("BUYQTY1")
    public void setBUYQTY1(String BUYQTY1) {
        this.BUYQTY1 = BUYQTY1;
    }

    public String getBUYPRICE2() {
        return BUYPRICE2;
    }

    @JsonProperty("BUYPRICE2")
    public void setBUYPRICE2(String BUYPRICE2) {
        this.BUYPRICE2 = BUYPRICE2;
    }

    public String getBUYQTY2() {
        return BUYQTY2;
    }

    @JsonProperty("BUYQTY2")
    public void setBUYQTY2(String BUYQTY2) {
        this.BUYQTY2 = BUYQTY2;
    }

    public String getBUYPRICE3() {
        return BUYPRICE3;
    }

    @JsonProperty("BUYPRICE3")
    public void setBUYPRICE3(String BUYPRICE3) {
        this.BUYPRICE3 = BUYPRICE3;
    }

    public String getBUYQTY3() {
        return BUYQTY3;
    }

    @JsonProperty("BUYQTY3")
    public void setBUYQTY3(String BUYQTY3) {
        this.BUYQTY3 = BUYQTY3;
    }

    public String getBUYPRICE4() {
        return BUYPRICE4;
    }

    @JsonProperty("BUYPRICE4")
    public void setBUYPRICE4(String BUYPRICE4) {
        this.BUYPRICE4 = BUYPRICE4;
    }

    public String getBUYQTY4() {
        return BUYQTY4;
    }

    @JsonProperty("BUYQTY4")
    public void setBUYQTY4(String BUYQTY4) {
        this.BUYQTY4 = BUYQTY4;
    }

    public String getBUYPRICE5() {
        return BUYPRICE5;
    }

    @JsonProperty("BUYPRICE5")
    public void setBUYPRICE5(String BUYPRICE5) {
        this.BUYPRICE5 = BUYPRICE5;
    }

    public String getBUYQTY5() {
        return BUYQTY5;
    }

    @JsonProperty("BUYQTY5")
    public void setBUYQTY5(String BUYQTY5) {
        this.BUYQTY5 = BUYQTY5;
    }

    public String getSALEPRICE1() {
        return SALEPRICE1;
    }

    /**
     * Ask levels bind the same way as bid levels; a JSON object sending only SALEPRICE1 and
     * SALEQTY1 fills those two and leaves SALEPRICE2 through SALEQTY5 null.
     */
    @JsonProperty("SALEPRICE1")
    public void setSALEPRICE1(String SALEPRICE1) {
        this.SALEPRICE1 = SALEPRICE1;
    }

    public String getSALEQTY1() {
        return SALEQTY1;
    }

    @JsonProperty("SALEQTY1")
    public void setSALEQTY1(String SALEQTY1) {
        this.SALEQTY1 = SALEQTY1;
    }

    public String getSALEPRICE2() {
        return SALEPRICE2;
    }

    @JsonProperty("SALEPRICE2")
    public void setSALEPRICE2(String SALEPRICE2) {
        this.SALEPRICE2 = SALEPRICE2;
    }

    public String getSALEQTY2() {
        return SALEQTY2;
    }

    @JsonProperty("SALEQTY2")
    public void setSALEQTY2(String SALEQTY2) {
        this.SALEQTY2 = SALEQTY2;
    }

    public String getSALEPRICE3() {
        return SALEPRICE3;
    }

    @JsonProperty("SALEPRICE3")
    public void setSALEPRICE3(String SALEPRICE3) {
        this.SALEPRICE3 = SALEPRICE3;
    }

    public String getSALEQTY3() {
        return SALEQTY3;
    }

    @JsonProperty("SALEQTY3")
    public void setSALEQTY3(String SALEQTY3) {
        this.SALEQTY3 = SALEQTY3;
    }

    public String getSALEPRICE4() {
        return SALEPRICE4;
    }

    @JsonProperty("SALEPRICE4")
    public void setSALEPRICE4(String SALEPRICE4) {
        this.SALEPRICE4 = SALEPRICE4;
    }

    public String getSALEQTY4() {
        return SALEQTY4;
    }

    @JsonProperty("SALEQTY4")
    public void setSALEQTY4(String SALEQTY4) {
        this.SALEQTY4 = SALEQTY4;
    }

    public String getSALEPRICE5() {
        return SALEPRICE5;
    }

    @JsonProperty("SALEPRICE5")
    public void setSALEPRICE5(String SALEPRICE5) {
        this.SALEPRICE5 = SALEPRICE5;
    }

    public String getSALEQTY5() {
        return SALEQTY5;
    }

    @JsonProperty("SALEQTY5")
    public void setSALEQTY5(String SALEQTY5) {
        this.SALEQTY5 = SALEQTY5;
    }

    public String getMINPRICE() {
        return MINPRICE;
    }

    /**
     * MINPRICE is the last bound key, and as text it is not used to round or check any price in
     * this class.
     */
    @JsonProperty("MINPRICE")
    public void setMINPRICE(String MINPRICE) {
        this.MINPRICE = MINPRICE;
    }
}
