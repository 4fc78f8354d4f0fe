// Working replacement for the host library's LazyLoadBaseFragment: tracks whether the page is shown to the user
// (ViewPager visibility hint) and asks the subclass to load when it is.
package com.netease.pluginbasiclib.app;

public abstract class LazyLoadBaseFragment extends EVVILIXBaseFragment {
    /** Set by the subclass once its view exists. */
    protected boolean isPrepared;
    protected boolean isVisible;
    /** Set by the subclass after its first load. */
    protected boolean mHasLoadedOnce;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        } else {
            onInvisible();
        }
    }

    protected abstract void lazyLoad();

    protected void onInvisible() {
    }

    protected void initData() {
    }
}
