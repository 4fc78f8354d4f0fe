// Stand-in for the host app's commodity data (plain state the host sets).
package com.netease.evvilix.publicservice;

public class Goods {
    public String partnerId;
    public String goodsId;
    public String goodsName;
    public String bidRatio;
    public String bidGrams;

    public String getPartnerId() {
        return partnerId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getBidRatio() {
        return bidRatio;
    }

    public String getBidGrams() {
        return bidGrams;
    }
}
