/*
 * Supplies a ViewPager with a fixed list of fragments and their titles. The page count and each
 * page come from the list given to the constructor. Titles come only from setPageTitles, which
 * must be called before any title is requested, because pageTitles starts null. Each method first
 * defers to the static $ledeIncementalChange hook when it asks for a patch.
 */
package com.netease.plugintrade.trade.positiondetail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.netease.lede.patchbase.LedeIncementalChange;

import java.util.List;

public class HoldingDetailViewPagerAdapter extends FragmentPagerAdapter {
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Stored by reference; a page's position is its index here.
     */
    private List<Fragment> fragments;
    /**
     * Needs at least as many entries as fragments for every page to have a title.
     */
    private List<String> pageTitles;

    public HoldingDetailViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    /**
     * Replaces the whole title list, stored by reference.
     */
    public void setPageTitles(List<String> pageTitles) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1517157964, new Object[]{pageTitles})) {
            $ledeIncementalChange.accessDispatch(this, 1517157964, new Object[]{pageTitles});
            return;
        }
        this.pageTitles = pageTitles;
    }

    @Override
    public int getCount() {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1340942163, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0]))
                    .intValue();
        }
        // The page count follows the fragment list only.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 1011115733, new Object[]{new Integer(position)})) {
            return (Fragment) $ledeIncementalChange
                    .accessDispatch(this, 1011115733, new Object[]{new Integer(position)});
        }
        // Returns the stored fragment at that index; this adapter does not create fragments.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if ($ledeIncementalChange != null && $ledeIncementalChange
                .isNeedPatch(this, 446347441, new Object[]{new Integer(position)})) {
            return (CharSequence) $ledeIncementalChange
                    .accessDispatch(this, 446347441, new Object[]{new Integer(position)});
        }
        // Looks the title up by the same index as the fragment.
        return pageTitles.get(position);
    }
}
