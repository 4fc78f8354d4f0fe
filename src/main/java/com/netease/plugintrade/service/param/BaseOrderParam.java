/*
 * Mutable holder for the shared fields of an order: ware, partner, buy/sell side, quantity and
 * price, all kept as Strings. The fields are public, so they can be read or set directly as well
 * as through the paired getters and setters. It has no toMap method of its own.
 */
package com.netease.plugintrade.service.param;

public class BaseOrderParam {

    public String wareId;

    public String partnerId;

    public String buyOrSale;

    /**
     * The quantity is a String here, whereas TradeService.placeDelivery takes an int count.
     */
    public String num;

    public String price;
    public String getBuyOrSale() {
        return buyOrSale;
    }

    public String getNum() {
        return num;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrice() {
        return price;
    }

    public String getWareId() {
        return wareId;
    }

    public void setBuyOrSale(String buyOrSale) {
        this.buyOrSale = buyOrSale;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }
}
