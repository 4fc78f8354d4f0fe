/*
 * Picks the buy/sell view fragment for a partner id, substituting the service's default partner
 * when the given id is empty.
 */
package com.netease.plugintrade.trade.factory;

import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.buysell.buysellview.HHTBuySellView;
import com.netease.plugintrade.trade.buysell.buysellview.NJSBuySellView;
import com.netease.plugintrade.trade.framework.ServiceHub;

/**
 * 买入卖出FragmentFactory
 */
public class BuySellFragmentFactory {
    public static EVVILIXBaseFragment createBuySellFragment(String defaultTradeUri) {
        EVVILIXBaseFragment fragment = null;
        if (Tools.isEmpty(defaultTradeUri)) {
            defaultTradeUri = ServiceHub.getTradePartnerService().getDefaultPartnerId();
        }
        // Only njs and hht are matched; any other id, including an unknown default, falls back to
        // NJSBuySellView, so null is never returned.
        if ("njs".equals(defaultTradeUri)) {
            fragment = new NJSBuySellView();
        } else if ("hht".equals(defaultTradeUri)) {
            fragment = new HHTBuySellView();
        } else {
            fragment = new NJSBuySellView();
        }

        return fragment;
    }
}
