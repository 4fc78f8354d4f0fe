/*
 * Holds five boolean flags, one per market, each read and written through a getter and setter pair
 * with a short name.
 */
package com.netease.plugintrade.model;

public class TradeMarketStatusModel {
    /**
     * All flags default to false until their setter is called.
     */
    private boolean shanghaiMarket;
    private boolean shenzhenMarket;
    private boolean nanjingMarket;
    private boolean hongKongConnect;
    private boolean otcMarket;

    /**
     * Getters use the get prefix rather than is, so bean tools see properties sh, sz, njs, hht and
     * ods, which match the setter names.
     */
    public boolean getSh() {
        return shanghaiMarket;
    }

    public boolean getSz() {
        return shenzhenMarket;
    }

    public boolean getNjs() {
        return nanjingMarket;
    }

    public boolean getHht() {
        return hongKongConnect;
    }

    public boolean getOds() { return otcMarket; }

    public void setSh(boolean shanghaiMarket) {
        this.shanghaiMarket = shanghaiMarket;
    }

    public void setSz(boolean shenzhenMarket) {
        this.shenzhenMarket = shenzhenMarket;
    }

    public void setNjs(boolean nanjingMarket) {
        this.nanjingMarket = nanjingMarket;
    }

    public void setHht(boolean hongKongConnect) {
        this.hongKongConnect = hongKongConnect;
    }

    public void setOds(boolean otcMarket) { this.otcMarket = otcMarket; }
}
