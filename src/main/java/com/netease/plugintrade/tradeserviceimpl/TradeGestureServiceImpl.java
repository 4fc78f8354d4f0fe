package com.netease.plugintrade.tradeserviceimpl;

import com.netease.plugin.trade.service.TradeGestureService;
import com.netease.plugintrade.util.GestureLockControl;

/**
 * Exposes gesture-lock status through the trade service interface by forwarding both reads and
 * writes to GestureLockControl's static methods.
 */
public class TradeGestureServiceImpl implements TradeGestureService {
    @Override
    public int getStatus() {
        return GestureLockControl.getStatus();
    }

    @Override
    public void setStatus(int status) {
        GestureLockControl.setStatus(status);
    }
}
