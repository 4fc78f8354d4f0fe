/*
 * Carries one fund-flow history record that Jackson binds from upper-case JSON keys through the
 * annotated setters; every field keeps the raw string it received, with no parsing or checking.
 */
package com.netease.plugintrade.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class TradeHistoryFund {
    private String DATE;
    private String TIME;
    /**
     * The amount stays a string, so any arithmetic on it needs the caller to parse it first.
     */
    private String INOUTMONEY;
    private String INOROUT;
    private String WATERSTATE;

    public String getDATE() {
        return DATE;
    }

    @JsonProperty("DATE")
    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getINOROUT() {
        return INOROUT;
    }

    @JsonProperty("INOROUT")
    public void setINOROUT(String INOROUT) {
        this.INOROUT = INOROUT;
    }

    public String getINOUTMONEY() {
        return INOUTMONEY;
    }

    @JsonProperty("INOUTMONEY")
    public void setINOUTMONEY(String INOUTMONEY) {
        this.INOUTMONEY = INOUTMONEY;
    }

    public String getTIME() {
        return TIME;
    }

    @JsonProperty("TIME")
    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getWATERSTATE() {
        return WATERSTATE;
    }

    @JsonProperty("WATERSTATE")
    public void setWATERSTATE(String WATERSTATE) {
        this.WATERSTATE = WATERSTATE;
    }
}
