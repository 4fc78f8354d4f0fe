// Stand-in for the host app's quick-trade service type (only its trade modes are used).
package com.netease.plugin.trade.service;

public interface QuickTradeService {
    enum TradeType {
        QUICK, NORMAL
    }
}
