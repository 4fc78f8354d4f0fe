/*
 * Hosts the order list screen: a swipeable pager of order fragments under a tab strip, inside a
 * collapsing app bar with back, share and sort buttons. The presenter is created first and
 * supplies the fragments and pager adapter through setAdapter, which the tab setup in init depends
 * on. Page swipes and tab taps both tell the presenter the current index and cancel sharing.
 * Scrolling the app bar fades the title, widens the tab strip's margins and shortens its
 * indicator, and lets fragments refresh only while the bar is fully expanded.
 */
package com.netease.plugintrade.trade.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.pluginbasiclib.app.EVVILIXBaseActivity;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.ScrollViewPager;
import com.netease.pluginbasiclib.view.SlideTab;
import com.netease.plugintrade.trade.adapter.MyPagerAdapter;
import com.netease.plugintrade.trade.framework.ServiceHub;
import com.netease.plugintrade.trade.order.fragment.MyOrderBaseFragment;
import com.netease.plugintrade.trade.order.presenter.MyOrdersPresenter;
import com.netease.plugintrade.trade.order.view.OrderFragmentView;
import com.netease.plugintrade.trade.view.ShareOrderBottomBar;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersActivity extends EVVILIXBaseActivity implements AppBarLayout.OnOffsetChangedListener, TabLayout.OnTabSelectedListener, OrderFragmentView {
    /**
     * Intent extra key whose value is one of the ORDER_TAB0..2 strings below, choosing the page
     * opened first.
     */
    public static final String ORDER_TAB = "ORDER_TAB";
    public static final String ORDER_TAB0 = "ORDER_TAB0";
    public static final String ORDER_TAB1 = "ORDER_TAB1";
    public static final String ORDER_TAB2 = "ORDER_TAB2";
    SlideTab slideTab;
    ScrollViewPager viewPager;
    AppBarLayout mAppbar;
    ImageView mBack;
    ImageView mShareOrder;
    ImageView mSortOrder;
    TextView mMyOrder;
    ShareOrderBottomBar mBottomBar;
    /**
     * Three tab titles, used when the current partner id is "hht".
     */
    private List<String> titleListHHT = new ArrayList<String>() {
        {
            add("了结单");
            add("指价单");
            add("交收单");
        }
    };
    /**
     * Two tab titles, used for any other partner.
     */
    private List<String> titleListNJS = new ArrayList<String>() {
        {
            add("成交单");
            add("委托单");
        }
    };
    /**
     * Same list given to the pager adapter; onOffsetChanged casts every entry to
     * MyOrderBaseFragment.
     */
    List<Fragment> mFragmentList;
    MyOrdersPresenter mPresenter;
    /**
     * Sentinel meaning no offset has been seen yet; the first onOffsetChanged call stores its
     * offset and returns without changing the layout.
     */
    int lastVerticalOffset = -1000;

    /**
     * The adapter cast needs setAdapter to have run first, or getAdapter() returns null. Titles
     * are set before setupWithViewPager so the tab strip reads them when building its tabs.
     */
    private void initOrderType() {
        String partnerCur = ServiceHub.getTradePartnerService().getCurrentPartnerId();
        if ("hht".equals(partnerCur)) {
            ((MyPagerAdapter) viewPager.getAdapter()).setTitles(titleListHHT);
        } else {
            ((MyPagerAdapter) viewPager.getAdapter()).setTitles(titleListNJS);
        }
        slideTab.setupWithViewPager(viewPager);
    }

    @Override
    protected void bindViews() {
        slideTab = (SlideTab) findViewById(R.id.order_tab_layout);
        viewPager = (ScrollViewPager) findViewById(R.id.vPager);
        mAppbar = (AppBarLayout) findViewById(R.id.appbar);
        mBack = (ImageView) findViewById(R.id.back);
        mShareOrder = (ImageView) findViewById(R.id.menu_share_order);
        mSortOrder = (ImageView) findViewById(R.id.menu_sort_order);
        mMyOrder = (TextView) findViewById(R.id.myOrder);
        mBottomBar = (ShareOrderBottomBar) findViewById(R.id.bottom_bar);
    }

    @Override
    public Context context() {
        return this;
    }

    public ShareOrderBottomBar getBottomBar() {
        return mBottomBar;
    }

    @Override
    protected void init() {
        // Applies a fixed status bar style resource before the pager is set up.
        setStatusStyleResource(2131558415);

        viewPager.setScrollable(true);
        // Keeps two pages on each side alive, so all three pages stay in memory once built.
        viewPager.setOffscreenPageLimit(2);
        // 初始化全局的PagerAdapter
        mPresenter.bindAdapter();
        viewPager.addOnPageChangeListener(new MyOrdersOnPageChangeListener());
        viewPager.setCurrentItem(0);

        // 设置顶部的分页标签
        initOrderType();
        // Without the extra, or for an unknown value, the pager stays on page 0.
        String order = getIntent().getStringExtra(ORDER_TAB);
        if (!TextUtils.isEmpty(order)) {
            switch (order) {
                case ORDER_TAB0:
                    viewPager.setCurrentItem(0);
                    break;
                case ORDER_TAB1:
                    viewPager.setCurrentItem(1);
                    break;
                case ORDER_TAB2:
                    viewPager.setCurrentItem(2);
                    break;
                default:
                    viewPager.setCurrentItem(0);
                    break;
            }
        }
        // Tells the presenter which page is showing at launch, since setting the current item here
        // may not reach the presenter through the tab callbacks.
        mPresenter.onTabSelected(viewPager.getCurrentItem());
    }

    @Override
    public void localHandleError(int errorCode, String errorMsg) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back key and the back button both restore the former partner after closing the
        // screen.
        mPresenter.restoreFormerPartner();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders);
        // The presenter must exist before setupAdapter, bindViews, setListener and init, since
        // init and the listeners call it.
        mPresenter = new MyOrdersPresenter(this, this);
        mPresenter.setupAdapter();
        bindViews();
        setListener();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.release();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (lastVerticalOffset == -1000) {
            lastVerticalOffset = verticalOffset;
        }
        if (lastVerticalOffset == verticalOffset) {
            return;
        }

        lastVerticalOffset = verticalOffset;
        int dp56 = Tools.getPixelByDip(this, 56);
        int dp30 = Tools.getPixelByDip(this, 30);

        // v runs from 0 with the bar expanded to -1 when the bar has scrolled up by 56dp. With
        // dp56 = 168px and offset -84, v = -0.5 and alphaOffset = 0.5.
        float v = (float) verticalOffset / dp56;
        float alphaOffset = 1 + v;
        // Title alpha is 255 when expanded and 0 at 56dp collapsed; at alphaOffset 0.5 it is 127.
        mMyOrder.setTextColor(mMyOrder.getTextColors().withAlpha((int) (255 * alphaOffset)));
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) slideTab.getLayoutParams();
        // Margins grow from dp30 when expanded to 2 * dp30 when collapsed by 56dp.
        layoutParams.leftMargin = (int) (dp30 * 2 - dp30 * alphaOffset);
        layoutParams.rightMargin = (int) (dp30 * 2 - dp30 * alphaOffset);
        slideTab.setLayoutParams(layoutParams);

        final int dp70 = Tools.getPixelByDip(this, 70);

        // Indicator is dp70 when expanded and 0.7 * dp70 when collapsed by 56dp, because
        // (alphaOffset - 1) goes from 0 to -1.
        slideTab.setIndicatorLength((int) (dp70 * (alphaOffset - 1) * 0.3 + dp70));

        // Any upward scroll of the bar turns off refresh in all fragments; only a fully expanded
        // bar (offset 0) turns it back on.
        if (verticalOffset < 0) {
            for (Fragment fragment : mFragmentList) {
                ((MyOrderBaseFragment) fragment).setmIsRefreshable(false);
            }
        } else {
            for (Fragment fragment : mFragmentList) {
                ((MyOrderBaseFragment) fragment).setmIsRefreshable(true);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mPresenter.onTabSelected(viewPager.getCurrentItem());
        mPresenter.cancelShare();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void resetActionBar() {
        mPresenter.onTabSelected(viewPager.getCurrentItem());
    }

    @Override
    public void resetActionBar(boolean enable, int resId) {
        // Lets the presenter set the sort icon and its enabled state per page.
        mSortOrder.setImageDrawable(getResources().getDrawable(resId));
        mSortOrder.setEnabled(enable);
    }

    @Override
    public void setAdapter(List<Fragment> listFragment) {
        mFragmentList = listFragment;
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), listFragment));
    }

    @Override
    protected void setListener() {
        mAppbar.addOnOffsetChangedListener(this);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                mPresenter.restoreFormerPartner();
            }
        });
        mShareOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrdersActivity.this.mPresenter.switchShare();
            }
        });
        slideTab.setOnTabSelectedListener(this);
        mSortOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new view carrying only the sort menu id is passed so the presenter can tell
                // which control was clicked on the current page.
                View view = new View(MyOrdersActivity.this);
                view.setId(R.id.menu_sort_order);
                mPresenter.dispatchClick(viewPager.getCurrentItem(), view);
            }
        });
    }

    @Override
    public void setVisivilityShare(int visibility) {
        mShareOrder.setVisibility(visibility);
    }

    public class MyOrdersOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Paging by swipe gives the same presenter updates as a tab tap.
         */
        @Override
        public void onPageSelected(int position) {
            mPresenter.onTabSelected(viewPager.getCurrentItem());
            mPresenter.cancelShare();
        }
    }

}
