/*
 * Chooses the position fragment for a partner id the same way, replacing an empty id with the
 * default partner id from the trade partner service.
 */
package com.netease.plugintrade.trade.factory;

import com.netease.pluginbasiclib.app.EVVILIXBaseFragment;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.position.fragment.PositionHHTFragment;
import com.netease.plugintrade.trade.position.fragment.PositionNJSFragment;

/**
 * 持仓Fragment的FragmentFactory
 */
public class PositionFragmentFactory {
    public static EVVILIXBaseFragment createPositionFragment(String defaultTradeUri) {
        EVVILIXBaseFragment fragment = null;
        if (Tools.isEmpty(defaultTradeUri)) {
            defaultTradeUri = ServiceHub.getTradePartnerService().getDefaultPartnerId();
        }
        // Example: an empty id with default hht yields PositionHHTFragment; any id other than njs
        // or hht gets PositionNJSFragment.
        if ("njs".equals(defaultTradeUri)) {
            fragment = new PositionNJSFragment();
        } else if ("hht".equals(defaultTradeUri)) {
            fragment = new PositionHHTFragment();
        } else {
            fragment = new PositionNJSFragment();
        }
        return fragment;
    }
}
