// Stand-in for the host app's contract of the gesture-lock status service that the trade plug-in exports.
package com.netease.plugin.trade.service;

public interface TradeGestureService {
    int getStatus();

    void setStatus(int status);
}
