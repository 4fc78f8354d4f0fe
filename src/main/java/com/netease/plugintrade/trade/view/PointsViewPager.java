/*
 * Shows a list of prepared page views in a paged ScrollViewPager and overlays a row of small dots
 * at the bottom centre. initViews builds both children at construction. setdatas supplies the
 * pages: it rebuilds the dots, installs a fresh adapter and page-change listener, and selects page
 * 0. When a page is selected, its dot gets the selected drawable and every other dot the normal
 * one, and the optional PageSelectedListener is told the index. Most methods first offer the call
 * to the static $ledeIncementalChange hook and skip their body if accessDispatch takes it.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.pluginbasiclib.view.ScrollViewPager;
import com.evvilix.plugin.trade.R;

import java.util.ArrayList;
import java.util.List;

public  class PointsViewPager  extends FrameLayout {
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Created in initViews. MyPagerAdapter adds and removes page views on it directly.
     */
    ScrollViewPager viewPager;
    /**
     * Holds one dot per page in page order, so child x always stands for page x.
     */
    LinearLayout pointContainer;
    public PointsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }

        viewPager = new ScrollViewPager(getContext());
        viewPager.setScrollable(true);

        // The pager fills the width, wraps its height and is anchored top-left. The dot row is
        // added afterwards, so as the later FrameLayout child it draws over the pager.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP|Gravity.LEFT;
        addView(viewPager,params);


        pointContainer = new LinearLayout(getContext());
        params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        // The 20 bottom margin is raw pixels, unlike the dot size, which is converted from dp.
        params.setMargins(0, 0, 0, 20);
        addView(pointContainer,params);
    }

    private void updatePoints(int size){

        if ($ledeIncementalChange != null) {
            Object[] args = new Object[]{new Integer(size)};
            if ($ledeIncementalChange.isNeedPatch(this, 1726671096, args)) {
                $ledeIncementalChange.accessDispatch(this, 1726671096, args);
                return;
            }
        }

        // Old dots are always cleared, but new ones are made only for two or more pages, so zero
        // or one page shows no indicator. Each dot is a 5 dp square with a 5 dp right margin.
        pointContainer.removeAllViews();
        if(size>1){
            LinearLayout.LayoutParams params = null;
            int viewSize = Tools.getPixelByDip(getContext(), 5);
            for(int x=0;x<size;x++){
                View v = new View(getContext());
                params = new LinearLayout.LayoutParams(viewSize, viewSize);
                params.rightMargin = viewSize;

                // The first dot starts selected to match the page that setdatas selects last.
                if(x==0){
                    v.setBackgroundResource(R.drawable.point_selected_trade);
                }else{
                    v.setBackgroundResource(R.drawable.point_normal_trade);
                }
                pointContainer.addView(v, params);
            }
        }

    }
    /**
     * An adapter over a fixed list of ready-made views, where each page object is the view itself.
     * instantiateItem adds pages.get(position) to the container and returns it, isViewFromObject
     * compares by identity, and destroyItem removes that same view. The container is cast to
     * ScrollViewPager, and pages holds the caller's list itself.
     */
    public class MyPagerAdapter extends PagerAdapter {
        static LedeIncementalChange $ledeIncementalChange;
        public List<View> pages;
        public MyPagerAdapter(List<View> list){
            pages = list;
        }

        // Calls the superclass implementation of a patched method, selected by its hash.
        public Object _access$super(Object target, int methodId, Object[] args) {
            // The ids match those used by destroyItem, instantiateItem and saveState. Any other id
            // returns null.
            if (methodId == -930493631) {
                super.destroyItem((View) args[0], ((Number) args[1]).intValue(), args[2]);
                return null;
            }
            if (methodId == 1412292157) {
                return super.instantiateItem((View) args[0], ((Number) args[1]).intValue());
            }
            if (methodId == -1242386338) {
                return super.saveState();
            }
            return null;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {


            if ($ledeIncementalChange != null) {
                Object[] args = new Object[]{container, new Integer(position), object};
                if ($ledeIncementalChange.isNeedPatch(this, -930493631, args)) {
                    $ledeIncementalChange.accessDispatch(this, -930493631, args);
                    return;
                }
            }

            // The view must be removed here, because instantiateItem later adds the same View
            // instance again, and a view that still has a parent cannot be added.
            ScrollViewPager vp = ((ScrollViewPager) container);
            vp.removeView((View) object);
        }
        @Override
        public void finishUpdate(View container) { }
        @Override
        public int getCount() {

            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1340942163, new Object[0])) {
                return ((Number) $ledeIncementalChange.accessDispatch(this, 1340942163, new Object[0])).intValue();
            }

            // The count is read from the list on every call.
            return pages.size();
        }
        @Override
        public Object instantiateItem(View container, int position) {


            if ($ledeIncementalChange != null) {
                Object[] args = new Object[]{container, new Integer(position)};
                if ($ledeIncementalChange.isNeedPatch(this, 1412292157, args)) {
                    return  $ledeIncementalChange.accessDispatch(this, 1412292157, args);
                }
            }


            ScrollViewPager viewPager = ((ScrollViewPager) container);
            viewPager.addView(pages.get(position));
            return pages.get(position);
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {


            if ($ledeIncementalChange != null) {
                Object[] args = new Object[]{view, object};
                if ($ledeIncementalChange.isNeedPatch(this, -1636463821, args)) {
                    return ((Boolean) $ledeIncementalChange.accessDispatch(this, -1636463821, args)).booleanValue();
                }
            }


            return view == object;
        }
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) { }
        /**
         * Returning null means no adapter state is saved, which matches the empty restoreState.
         */
        @Override
        public Parcelable saveState() {

            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1242386338, new Object[0])) {
                return (Parcelable) $ledeIncementalChange.accessDispatch(this, -1242386338, new Object[0]);
            }

            return null;
        }
        @Override
        public void startUpdate(View container) { }
    }

    public PageSelectedListener getListener() {

        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1726810232, new Object[0])) {
            return (PageSelectedListener) $ledeIncementalChange.accessDispatch(this, 1726810232, new Object[0]);
        }

        return listener;
    }
    /**
     * Told the selected index after the dots are updated. It may be null, in which case only the
     * dots change.
     */
    private PageSelectedListener listener;
    /**
     * Kept so the next setdatas can remove it before adding a new one; otherwise each call would
     * leave another listener attached.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public void setCurrentItem(int site){

        if ($ledeIncementalChange != null) {
            Object[] args = new Object[]{new Integer(site)};
            if ($ledeIncementalChange.isNeedPatch(this, 222392114, args)) {
                $ledeIncementalChange.accessDispatch(this, 222392114, args);
                return;
            }
        }

        // The index goes straight to the pager. When the page changes, onPageSelected runs and
        // updates the dots.
        viewPager.setCurrentItem(site);

    }

    public void setListener(PageSelectedListener listener) {

        if ($ledeIncementalChange != null) {
            Object[] args = new Object[]{listener};
            if ($ledeIncementalChange.isNeedPatch(this, -932707654, args)) {
                $ledeIncementalChange.accessDispatch(this, -932707654, args);
                return;
            }
        }

        this.listener = listener;
    }

    public interface PageSelectedListener{
        void onPageSelected2(int currentSite);
    }


    /**
     * Order matters here: the dots are rebuilt before the adapter is set, the previous listener is
     * removed before the new one is added, and page 0 is selected last.
     */
    public void setdatas(final ArrayList<View> views){

        if ($ledeIncementalChange != null) {
            Object[] args = new Object[]{views};
            if ($ledeIncementalChange.isNeedPatch(this, 2123106940, args)) {
                $ledeIncementalChange.accessDispatch(this, 2123106940, args);
                return;
            }
        }

        updatePoints(views.size());
        MyPagerAdapter mAdapter = new MyPagerAdapter(views);
        viewPager.setAdapter(mAdapter);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            public void onPageSelected(int position) {

                if ($ledeIncementalChange != null) {
                    Object[] args = new Object[]{new Integer(position)};
                    if ($ledeIncementalChange.isNeedPatch(this, 407727923, args)) {
                        $ledeIncementalChange.accessDispatch(this, 407727923, args);
                        return;
                    }
                }

                // views is captured by this listener, so its size is read at selection time. The
                // modulo maps position 5 to 1 when there are 4 pages. The loop covers only the
                // dots that exist, so with one page it touches nothing.
                final int currentSite = position % views.size();
                for (int x = 0; x < pointContainer.getChildCount(); x++) {
                    if (x == currentSite) {
                        pointContainer.getChildAt(x).setBackgroundResource(R.drawable.point_selected_trade);
                    } else {
                        pointContainer.getChildAt(x).setBackgroundResource(R.drawable.point_normal_trade);
                    }
                }
                if (listener != null)
                    listener.onPageSelected2(currentSite);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {  }

            @Override
            public void onPageScrollStateChanged(int state) {  }

        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Starts on the first page, the one whose dot updatePoints already marked selected.
        viewPager.setCurrentItem(0);
    }
}
