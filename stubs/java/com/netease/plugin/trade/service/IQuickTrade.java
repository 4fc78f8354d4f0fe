// Stand-in for the host app's contract of the quick-trade controller that the trade plug-in supplies.
package com.netease.plugin.trade.service;

import android.view.View;

public interface IQuickTrade {
    void setAnchorView(View anchorView);

    void initProduct(String partnerId, String commodityId, String extraInfo);

    void destroy();

    void clearQuickOrderManager();

    void setStrategyInfo(boolean enabled, IStrategyInfoView strategyInfoView);

    void unwind();

    void position(IProductTradeToolbar toolbar);

    void buy(QuickTradeService.TradeType type);

    void sell(QuickTradeService.TradeType type);
}
