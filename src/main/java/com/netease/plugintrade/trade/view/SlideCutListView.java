/*
 * ListView that animates one row off to the side. slideOut starts a 600 ms Scroller run on the
 * given child view, and computeScroll, called by the framework while drawing, moves that view
 * along each frame. When the run ends, it notifies the RemoveListener from setRemoveListener and
 * forgets the view. The listener must be set before any slide finishes.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.DensityUtil;
import com.netease.pluginbasiclib.view.CustomScrollListView;

/**
 * 侧滑删除
 */
public class SlideCutListView extends CustomScrollListView {
  static LedeIncementalChange $ledeIncementalChange;

  private Scroller scroller;//滚动辅助类
  private int slideDistance;//滚动距离 = 屏幕宽度
  private View targetView;//当前滑动操作的view
  private RemoveListener removeListener;

  public SlideCutListView(Context context){
    this(context, null);
  }

  public SlideCutListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlideCutListView(Context context, AttributeSet attrs,int type) {
    super(context, attrs, type);
    slideDistance = DensityUtil.getScreenWidth(context);
    scroller = new Scroller(context);
  }

  public void slideOut(View view){

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2044055049, new Object[]{view})) {
      $ledeIncementalChange.accessDispatch(this, -2044055049, new Object[]{view});
      return;
    }

    targetView = view;
    // The run always ends at one screen width whatever the start offset: with a 1080 px screen and
    // scrollX 200, dx is 880 and the final scrollX is 1080; postInvalidate starts the frame loop
    // that drives computeScroll.
    scroller.startScroll(view.getScrollX(), 0, slideDistance - view.getScrollX(),
        0,600);
    postInvalidate();
  }

  /**
   * 每次刷新时推进scroller并滚动目标view，滚动结束后通知removeListener
   */
  @Override
  public void computeScroll() {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -894236565, new Object[0])) {
      $ledeIncementalChange.accessDispatch(this, -894236565, new Object[0]);
      return;
    }

    // A new Scroller reports no offset until startScroll, so before the first slideOut this is
    // false and targetView is never dereferenced.
    if (scroller.computeScrollOffset()) {
      targetView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
      // Each step requests another frame so computeScroll keeps being called until the run
      // finishes.
      postInvalidate();

      if (scroller.isFinished()) {
        if(removeListener == null){
          // A missing listener surfaces only at the end of a slide, as this exception.
          throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
        }

        removeListener.onSlideFinished();
        // Clearing the view ends the slide; the next slideOut supplies a new one.
        targetView = null;
      }
    }
  }

  public void setRemoveListener(RemoveListener removeListener)
  {

    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 723482967, new Object[]{removeListener})) {
      $ledeIncementalChange.accessDispatch(this, 723482967, new Object[]{removeListener});
      return;
    }

    this.removeListener = removeListener;
  }

  public interface RemoveListener {
    public void onSlideFinished();
  }
}
