/*
 * Holds one historical trade delegation record that Jackson fills from upper-case JSON keys, each
 * bound through the @JsonProperty setter of the same name, and exposes it through the
 * TradeDelegate getters. Setting DATE also stores its numeric value in the long date field, so
 * callers can compare records through getDateImpl without parsing the string again. The isThisDay
 * flag is not bound from JSON and stays false until setThisDay is called.
 */
package com.netease.plugintrade.model;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonProperty;

public class TradeHistoryDelegate implements TradeDelegate {
    private String BAILMONEY;
    private String BUYORSAL;
    private String CANCELTIME;
    private String CONTNUM;
    private String STATUS;
    private String DATE;
    private String TIME;
    private String NUM;
    private String PRICE;
    private String TRADETYPEDESC;
    private String WAREID;
    private String WARENAME;
    /**
     * TRADETYPE and DISSTATUS are bound as ints, so a record missing either key leaves that field
     * at 0.
     */
    private int TRADETYPE;
    private int DISSTATUS;
    private String DISSTATUSDESC;

    /**
     * Defaults to false; set by the caller through setThisDay, not from JSON.
     */
    private boolean isThisDay;

    /**
     * Numeric form of DATE, excluded from JSON binding and filled by setDATE.
     */
    @JsonIgnore
    private long date;

    @Override
    public String getBAILMONEY() {
        return BAILMONEY;
    }

    @JsonProperty("BAILMONEY")
    public void setBAILMONEY(String BAILMONEY) {
        this.BAILMONEY = BAILMONEY;
    }

    @Override
    public String getBUYORSAL() {
        return BUYORSAL;
    }

    @JsonProperty("BUYORSAL")
    public void setBUYORSAL(String BUYORSAL) {
        this.BUYORSAL = BUYORSAL;
    }

    @Override
    public String getCANCELTIME() {
        return CANCELTIME;
    }

    @JsonProperty("CANCELTIME")
    public void setCANCELTIME(String CANCELTIME) {
        this.CANCELTIME = CANCELTIME;
    }

    @Override
    public String getCONTNUM() {
        return CONTNUM;
    }

    @JsonProperty("CONTNUM")
    public void setCONTNUM(String CONTNUM) {
        this.CONTNUM = CONTNUM;
    }

    /**
     * Returns the same STATUS value as getSTATUS; both interface getters read one field.
     */
    @Override
    public String getCSTATUS() {
        return STATUS;
    }

    @Override
    public String getDATE() {
        return DATE;
    }

    @JsonProperty("DATE")
    public void setDATE(String DATE) {
        this.DATE = DATE;
        // Long.parseLong throws NumberFormatException when DATE is null or not a whole decimal
        // number, so binding fails for text such as "abc", while a digits-only value such as "123"
        // stores 123.
        this.setDateImpl(Long.parseLong(DATE));
    }

    @Override
    public int getDISSTATUS() {
        return DISSTATUS;
    }

    @JsonProperty("DISSTATUS")
    public void setDISSTATUS(int DISSTATUS) {
        this.DISSTATUS = DISSTATUS;
    }

    @Override
    public String getDISSTATUSDESC() {
        return DISSTATUSDESC;
    }

    @JsonProperty("DISSTATUSDESC")
    public void setDISSTATUSDESC(String DISSTATUSDESC) {
        this.DISSTATUSDESC = DISSTATUSDESC;
    }

    @Override
    public long getDateImpl() {
        return date;
    }

    /**
     * Overwrites the value derived in setDATE; whichever of the two runs last decides what
     * getDateImpl returns.
     */
    @Override
    public void setDateImpl(long date) {
        this.date = date;
    }

    @Override
    public String getNUM() {
        return NUM;
    }

    @JsonProperty("NUM")
    public void setNUM(String NUM) {
        this.NUM = NUM;
    }

    @Override
    public String getPRICE() {
        return PRICE;
    }

    @JsonProperty("PRICE")
    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    @Override
    public String getSTATUS() {
        return STATUS;
    }

    @JsonProperty("STATUS")
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    @Override
    public String getTIME() {
        return TIME;
    }

    @JsonProperty("TIME")
    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    @Override
    public int getTRADETYPE() {
        return TRADETYPE;
    }

    @JsonProperty("TRADETYPE")
    public void setTRADETYPE(int TRADETYPE) {
        this.TRADETYPE = TRADETYPE;
    }

    @Override
    public String getTRADETYPEDESC() {
        return TRADETYPEDESC;
    }

    @JsonProperty("TRADETYPEDESC")
    public void setTRADETYPEDESC(String TRADETYPEDESC) {
        this.TRADETYPEDESC = TRADETYPEDESC;
    }

    @Override
    public void setThisDay(boolean isThisDay) {
        this.isThisDay = isThisDay;
    }

    @Override
    public boolean isThisDay() {
        return isThisDay;
    }

    @Override
    public String getWAREID() {
        return WAREID;
    }

    /**
     * Returns WARENAME, the same value as getWARENAME, since no separate description field is
     * kept.
     */
    @Override
    public String getWAREIDDESC() {
        return WARENAME;
    }

    @Override
    public String getWARENAME() {
        return WARENAME;
    }

    @JsonProperty("WAREID")
    public void setWAREID(String WAREID) {
        this.WAREID = WAREID;
    }

    @JsonProperty("WARENAME")
    public void setWARENAME(String WARENAME) {
        this.WARENAME = WARENAME;
    }

}
