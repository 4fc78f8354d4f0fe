/*
 * Provides four trade pages in a fixed order: buy, sell, position and transfer. The buy and sell
 * pages come from BuySellFragmentFactory for the partner that is current at creation time, and
 * differ only in the OrderSide stored under the "BuySaleType" argument. The position page comes
 * from PositionFragmentFactory, and the transfer page is constructed directly. Each fragment is
 * built on its first request and kept in a field, so later requests return the same instance.
 */
package com.netease.plugintrade.trade.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.plugintrade.trade.factory.BuySellFragmentFactory;
import com.netease.plugintrade.trade.factory.PositionFragmentFactory;
import com.netease.plugintrade.trade.fragment.TradeTransferAccountFragment;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.util.OrderSide;

public class TradeFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment buyFragment;
    private Fragment saleFragment;
    private Fragment openAccountFragment;
    private Fragment transferFragment;
    public TradeFragmentPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public int getCount() {
        //共四个页面
        return 4;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position)
        {
            case 0:
                // The partner id is read only at this first request, so a later change of partner
                // does not rebuild an existing page.
                if(buyFragment == null)
                {
                    buyFragment =BuySellFragmentFactory.createBuySellFragment(ServiceHub.getTradePartnerService().getCurrentPartnerId());

                    Bundle bundle = new Bundle();
                    // setArguments runs before the fragment is returned and added, as Fragment
                    // requires.
                    bundle.putSerializable("BuySaleType", OrderSide.BUY);

                    buyFragment.setArguments(bundle);
                }
                return buyFragment;
            case 1:
                if(saleFragment == null)
                {
                    saleFragment =BuySellFragmentFactory.createBuySellFragment(ServiceHub.getTradePartnerService().getCurrentPartnerId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BuySaleType", OrderSide.SALE);
                    saleFragment.setArguments(bundle);
                }

                return saleFragment;
            case 2:
                if(openAccountFragment ==null)
                {
                    openAccountFragment = PositionFragmentFactory.createPositionFragment(ServiceHub.getTradePartnerService().getCurrentPartnerId());
                }
                return openAccountFragment;
            case 3:
                if(transferFragment == null)
                {
                    transferFragment = new TradeTransferAccountFragment();
                }
                return transferFragment;
            // Positions outside 0 to 3 fall back to the buy page and share the same cached
            // buyFragment as position 0.
            default:
                if(buyFragment == null)
                {
                    buyFragment =BuySellFragmentFactory.createBuySellFragment(ServiceHub.getTradePartnerService().getCurrentPartnerId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BuySaleType", OrderSide.BUY);
                    buyFragment.setArguments(bundle);
                }
                return buyFragment;
        }
    }


}
