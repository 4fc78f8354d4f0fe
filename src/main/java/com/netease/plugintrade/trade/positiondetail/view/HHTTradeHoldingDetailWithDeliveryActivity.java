/*
 * Hosts two pages of a holding's details, a holding-detail tab and a delivery tab, in a swipeable
 * pager with a SlideTab strip. onCreate reads the "wareId" and "OpenDirector" extras into public
 * fields that the tab fragments read in their init. It finishes when there is no intent or no ware
 * id. Otherwise it sets the layout and runs bindViews, setListener and init in that order.
 */
package com.netease.plugintrade.trade.positiondetail.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.view.ScrollViewPager;
import com.netease.pluginbasiclib.view.SlideTab;
import com.netease.plugintrade.trade.positiondetail.adapter.HoldingDetailViewPagerAdapter;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class HHTTradeHoldingDetailWithDeliveryActivity extends EVVILIXBaseActivity {
    static LedeIncementalChange $ledeIncementalChange;
    private SlideTab mSlideTab;
    private ScrollViewPager mViewPager;
    private List<Fragment> mFragmentList;
    /**
     * Titles follow the fragment order in init: index 0 names the holding-detail page, index 1 the
     * delivery page.
     */
    private List<String> mTitleList = new ArrayList<String>() {
        static LedeIncementalChange $ledeIncementalChange;

        {
            add("持单明细");
            add("现货交收");
        }
    };

    public String mWareId;
    public int mDirection;

    // Lets a patch reach the superclass implementations of onCreate and createToolbar
    public Object _access$super(Object o, int i, Object[] os) {
        // Each id matches the patch check of the method it serves; the result is always null.
        if (i == -641568046) {
            super.onCreate((Bundle) os[0]);
        } else if (i == -1723356186) {
            super.createToolbar();
        }
        return null;
    }

    protected void bindViews() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -140302280, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -140302280, new Object[0]);
        } else {
            // The toolbar is set up before the tab and pager views are looked up.
            createToolbar();

            mSlideTab = (SlideTab) findViewById(R.id.holding_detail_delivery_tab_layout);
            mViewPager = (ScrollViewPager) findViewById(R.id.holding_detail_delivery_view_pager);
        }
    }

    @Override
    protected void createToolbar() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1723356186, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1723356186, new Object[0]);
        } else {
            super.createToolbar();
            getToolbar().setTitle("持单明细");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -641568046, new Object[]{savedInstanceState})) {
            $ledeIncementalChange.accessDispatch(this, -641568046, new Object[]{savedInstanceState});
        } else {
            super.onCreate(savedInstanceState);
            if (getIntent() != null) {
                mWareId = getIntent().getStringExtra("wareId");
                // A missing direction extra defaults to 0.
                mDirection = getIntent().getIntExtra("OpenDirector", 0);

                if (mWareId == null) {
                    // Finishing before setContentView means bindViews and init never run, so the
                    // view fields stay null.
                    finish();
                } else {
                    setContentView(R.layout.activity_hhttrade_holding_detail_with_delivery);
                    bindViews();
                    setListener();
                    init();
                }

            } else {
                finish();
            }
        }
    }

    protected void setListener() {
    }

    protected void init() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
        } else {

            setStatusStyleResource(R.color.white_color);

            mViewPager.setScrollable(true);

            // Both fragments are created here, after mWareId and mDirection are set, so their init
            // can copy those values.
            mFragmentList = new ArrayList<>();
            mFragmentList.add(new HHTHoldingDetailTabFragment());
            mFragmentList.add(new HHTCommodityDeliveryTabFragment());

            mViewPager.setAdapter(new HoldingDetailViewPagerAdapter(getSupportFragmentManager(), mFragmentList));
            ((HoldingDetailViewPagerAdapter) (mViewPager.getAdapter())).setPageTitles(mTitleList);
            mViewPager.setCurrentItem(0);
            // Called last, once the pager has its adapter, titles and starting page.
            mSlideTab.setupWithViewPager(mViewPager);
        }
    }
}
