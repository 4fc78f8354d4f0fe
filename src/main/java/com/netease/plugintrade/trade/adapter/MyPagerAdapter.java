/*
 * Supplies a ViewPager with a fixed list of fragments passed in at construction, plus tab titles
 * set separately; the page count comes from the fragment list alone.
 */
package com.netease.plugintrade.trade.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
    public List<Fragment> fragments;


    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        // Requires setTitles to have been called with a list at least as long as the fragment
        // list, or this throws.
        return titles.get(position);

    }
    }
