/*
 * Orders implementing this expose a long date that Jackson ignores, and accept a same-day flag.
 */
package com.netease.plugintrade.model;

import org.codehaus.jackson.annotate.JsonIgnore;

public interface IOrder {
    @JsonIgnore
    public long getDateImpl();

    @JsonIgnore
    public void setDateImpl(long date);

    public void setThisDay(boolean thisDay);
}
