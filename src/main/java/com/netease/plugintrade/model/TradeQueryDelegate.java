/*
 * Holds one trade query record read from JSON with upper-case keys and exposes it through the
 * TradeDelegate interface. Jackson 1.x fills the fields through the @JsonProperty setters. setDATE
 * also parses the date into the numeric date field, so that field and DATE agree only while
 * setDateImpl is not called separately. Two interface getters, getSTATUS and getWARENAME, are
 * aliases that return the description fields rather than fields of their own. The isThisDay flag
 * is not mapped from any JSON key and must be set by the caller through setThisDay.
 */
package com.netease.plugintrade.model;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class TradeQueryDelegate implements TradeDelegate {
    private String BAILMONEY;
    private String BIDRATIO;
    private String BUYORSAL;
    private String CANCELTIME;
    private String CGENERATEFLAG;
    private String CONTNUM;
    private String CSTATUS;
    private String DATE;
    private int DISSTATUS;
    private String DISSTATUSDESC;
    /**
     * Excluded from JSON binding, so the only way input fills it is the parse in setDATE; it stays
     * 0 when the record has no DATE key.
     */
    @JsonIgnore
    private long date;
    private String NUM;
    private String PRICE;
    private String SERIALNO;
    private String TIME;
    private String TMPMONEY;
    private int TRADETYPE;
    private String TRADETYPEDESC;
    private String WAREID;
    private String WAREIDDESC;
    /**
     * No annotated setter maps a JSON key to this flag; it stays false until setThisDay is called.
     */
    private boolean isThisDay;

    @Override
    public String getBAILMONEY() {
        return BAILMONEY;
    }

    public String getBIDRATIO() {
        return BIDRATIO;
    }

    @Override
    public String getBUYORSAL() {
        return BUYORSAL;
    }

    @Override
    public String getCANCELTIME() {
        return CANCELTIME;
    }

    public String getCGENERATEFLAG() {
        return CGENERATEFLAG;
    }

    @Override
    public String getCONTNUM() {
        return CONTNUM;
    }

    @Override
    public String getCSTATUS() {
        return CSTATUS;
    }

    @Override
    public String getDATE() {
        return DATE;
    }

    @Override
    public int getDISSTATUS() {
        return DISSTATUS;
    }

    @Override
    public String getDISSTATUSDESC() {
        return DISSTATUSDESC;
    }

    @Override
    public long getDateImpl() {
        return date;
    }

    @Override
    public String getNUM() {
        return NUM;
    }

    @Override
    public String getPRICE() {
        return PRICE;
    }

    public String getSERIALNO() {
        return SERIALNO;
    }

    /**
     * Returns the same value as getDISSTATUSDESC, so setting DISSTATUSDESC changes both results.
     */
    @Override
    public String getSTATUS() {
        return DISSTATUSDESC;
    }

    @Override
    public String getTIME() {
        return TIME;
    }

    public String getTMPMONEY() {
        return TMPMONEY;
    }

    @Override
    public int getTRADETYPE() {
        return TRADETYPE;
    }

    @Override
    public String getTRADETYPEDESC() {
        return TRADETYPEDESC;
    }

    @Override
    public String getWAREID() {
        return WAREID;
    }

    @Override
    public String getWAREIDDESC() {
        return WAREIDDESC;
    }

    /**
     * Alias of getWAREIDDESC: there is no separate name field, so both getters read WAREIDDESC.
     */
    @Override
    public String getWARENAME() {
        return WAREIDDESC;
    }

    @Override
    public boolean isThisDay() {
        return isThisDay;
    }

    @JsonProperty("BAILMONEY")
    public void setBAILMONEY(String BAILMONEY) {
        this.BAILMONEY = BAILMONEY;
    }

    @JsonProperty("BIDRATIO")
    public void setBIDRATIO(String BIDRATIO) {
        this.BIDRATIO = BIDRATIO;
    }

    @JsonProperty("BUYORSAL")
    public void setBUYORSAL(String BUYORSAL) {
        this.BUYORSAL = BUYORSAL;
    }

    @JsonProperty("CANCELTIME")
    public void setCANCELTIME(String CANCELTIME) {
        this.CANCELTIME = CANCELTIME;
    }

    @JsonProperty("CGENERATEFLAG")
    public void setCGENERATEFLAG(String CGENERATEFLAG) {
        this.CGENERATEFLAG = CGENERATEFLAG;
    }

    @JsonProperty("CONTNUM")
    public void setCONTNUM(String CONTNUM) {
        this.CONTNUM = CONTNUM;
    }

    @JsonProperty("CSTATUS")
    public void setCSTATUS(String CSTATUS) {
        this.CSTATUS = CSTATUS;
    }

    @JsonProperty("DATE")
    public void setDATE(String DATE) {
        this.DATE = DATE;
        // Parses the whole string as a base-10 long, so "123" gives 123L. A null, empty or
        // non-numeric DATE throws NumberFormatException, which aborts binding of the record after
        // DATE has already been stored.
        setDateImpl(Long.parseLong(DATE));
    }

    @JsonProperty("DISSTATUS")
    public void setDISSTATUS(int DISSTATUS) {
        this.DISSTATUS = DISSTATUS;
    }

    @JsonProperty("DISSTATUSDESC")
    public void setDISSTATUSDESC(String DISSTATUSDESC) {
        this.DISSTATUSDESC = DISSTATUSDESC;
    }

    /**
     * Overwrites the parsed value without touching DATE, so a call after setDATE leaves getDATE
     * and getDateImpl out of agreement.
     */
    @Override
    public void setDateImpl(long date) {
        this.date = date;
    }

    @JsonProperty("NUM")
    public void setNUM(String NUM) {
        this.NUM = NUM;
    }

    @JsonProperty("PRICE")
    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    @JsonProperty("SERIALNO")
    public void setSERIALNO(String SERIALNO) {
        this.SERIALNO = SERIALNO;
    }

    @JsonProperty("TIME")
    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    @JsonProperty("TMPMONEY")
    public void setTMPMONEY(String TMPMONEY) {
        this.TMPMONEY = TMPMONEY;
    }

    @JsonProperty("TRADETYPE")
    public void setTRADETYPE(int TRADETYPE) {
        this.TRADETYPE = TRADETYPE;
    }

    @JsonProperty("TRADETYPEDESC")
    public void setTRADETYPEDESC(String TRADETYPEDESC) {
        this.TRADETYPEDESC = TRADETYPEDESC;
    }

    @Override
    public void setThisDay(boolean thisDay) {
        isThisDay = thisDay;
    }

    @JsonProperty("WAREID")
    public void setWAREID(String WAREID) {
        this.WAREID = WAREID;
    }

    @JsonProperty("WAREIDDESC")
    public void setWAREIDDESC(String WAREIDDESC) {
        this.WAREIDDESC = WAREIDDESC;
    }
}
