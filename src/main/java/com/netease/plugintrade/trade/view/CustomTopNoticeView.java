/*
 * A single-line scrolling notice bar that grows from zero height to 30 (converted by
 * Tools.getPixelByDip) over 300 ms when showNotice is called and shrinks back in dismissNotice.
 * Both animations write lineOffset, which sets the view's height on each frame and the y position
 * of the divider line drawn in draw. When expansion reaches 30 and autoDismiss is set, a task is
 * posted that calls dismissNotice after autoDismissDuration; showNotice and dismissNotice remove
 * any such pending task. noticeState is changed as soon as showing or closing is requested, not
 * when the animation ends.
 */
package com.netease.plugintrade.trade.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.lede.patchbase.LedeIncementalChange;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.trade.framework.AppContextHolder;
import com.evvilix.plugin.trade.R;

public class CustomTopNoticeView extends TextView {

    /**
     * Shared by all instances; while null, every method runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    private static final String TAG = CustomTopNoticeView.class.getSimpleName();

    private boolean autoDismiss = true; // 展开后是否自动收起
    private int noticeState = 1; // 0代表展开，1代表收起
    private int lineOffset  = 0; // 展开/收起的分割线偏移值
    private int autoDismissDuration = 5000; // 自动收起前的停留时间
    private Runnable dismissTask; // the pending auto dismiss, dropped when a notice is shown or closed

    /**
     * Reused by each draw call; the path is reset before every use.
     */
    private Paint linePaint = new Paint();
    private Path linePath = new Path();

    public CustomTopNoticeView(Context context) {
        this(context, null);
    }

    public CustomTopNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 通知栏默认属性
        setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_top_notice_text_color));
        setBackgroundColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_top_notice_bg_color));
        // These paddings are in pixels, not converted like the heights.
        setPadding(16, 0, 16, 0);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll without end while the view is selected.
        setMarqueeRepeatLimit(-1);

        // 画笔
        linePaint.setColor(AppContextHolder.getInstance().getContext().getResources().getColor(R.color.trade_div_line_color));
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the path, so half of its 2 pixel width lies on each side of the
        // line.
        linePaint.setStrokeWidth(2);

    }

    /**
     * 展开通知
     */
    private void expand() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -505842223, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -505842223, new Object[0]);
        } else {
            // Animates from 0 to 30, the same range collapse uses in reverse; calling it again
            // while expanded restarts from 0.
            ValueAnimator expandAnimator = ValueAnimator.ofInt(0, 30);
            expandAnimator.setDuration(300);
            expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1879309377, new Object[]{animation})) {
                        $ledeIncementalChange.accessDispatch(this, -1879309377, new Object[]{animation});
                    } else {
                        // Stored in the field so that draw places the divider at the current
                        // height.
                        lineOffset = (Integer) animation.getAnimatedValue();

                        // Only linear, relative and frame layout parents are resized; under any
                        // other parent only lineOffset and the divider change.
                        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
                            params.height = Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset);
                            setLayoutParams(params);
                        } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                            params.height = Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset);
                            setLayoutParams(params);
                        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                            params.height = Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset);
                            setLayoutParams(params);
                        }

                        // Only the last frame, with value 30, schedules the auto dismiss, so
                        // autoDismiss and autoDismissDuration are read at that moment.
                        if (lineOffset == 30 && autoDismiss) {
                            // The task is kept in dismissTask so a later showNotice or
                            // dismissNotice can cancel it before it fires.
                            postDelayed(dismissTask = new Runnable() {
                                static LedeIncementalChange $ledeIncementalChange;

                                @Override
                                public void run() {
                                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1548812690, new Object[0])) {
                                        $ledeIncementalChange.accessDispatch(this, 1548812690, new Object[0]);
                                    } else {
                                        dismissNotice();
                                    }
                                }
                            }, autoDismissDuration);
                        }
                    }
                }
            });
            expandAnimator.start();
        }
    }

    /**
     * 收起通知
     */
    private void collapse() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -483678593, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -483678593, new Object[0]);
        } else {
            // Runs whatever the autoDismiss setting is; with the default duration a notice
            // collapses 5000 ms after its expansion ends.
            ValueAnimator collapseAnimator = ValueAnimator.ofInt(30, 0);
            collapseAnimator.setDuration(300);
            collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                static LedeIncementalChange $ledeIncementalChange;

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1879309377, new Object[]{animation})) {
                        $ledeIncementalChange.accessDispatch(this, -1879309377, new Object[]{animation});
                    } else {
                        lineOffset = (Integer) animation.getAnimatedValue();

                        // Same parent handling as expand, with the height shrinking toward 0 on
                        // the last frame.
                        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
                            params.height = Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset);
                            setLayoutParams(params);
                        } else if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                            params.height = Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset);
                            setLayoutParams(params);
                        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
                            params.height = Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset);
                            setLayoutParams(params);
                        }
                    }
                }
            });
            collapseAnimator.start();
        }
    }

    /**
     * 显示右侧指示图标
     */
    public void showIndicator() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -271221991, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -271221991, new Object[0]);
        } else {
            // Uses the icon's intrinsic size as its bounds, unlike hideIndicator, which clears all
            // four drawables.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.custom_top_notice_indicator_icon_trade, 0);
            setCompoundDrawablePadding(6);
        }
    }

    /**
     * 自定义通知提示
     */
    public void showNotice(String noticeText) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 550898126, new Object[]{noticeText})) {
            $ledeIncementalChange.accessDispatch(this, 550898126, new Object[]{noticeText});
        } else {
            // Marks the notice as shown before the animation starts, so isNoticeShown returns true
            // at once.
            noticeState = 0;
            // Cancels a dismiss scheduled by an earlier notice so it cannot close this one early.
            removeCallbacks(dismissTask);

            setText(noticeText);
            setSelected(true); // 跑马灯需要选中状态

            expand();
        }
    }

    // 供补丁调用父类方法
    public Object _access$super(Object target, int methodId, Object[] args) {
        // This id is the one draw hands to accessDispatch, giving a dispatched handler access to
        // TextView.draw; other ids do nothing and return null.
        if (methodId == -1665133574) {
            super.draw((Canvas) args[0]);
        }
        return null;
    }

    /**
     * 隐藏指示图标
     */
    public void hideIndicator() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -307441422, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -307441422, new Object[0]);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 关闭通知栏
     */
    public void dismissNotice() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1373052399, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, -1373052399, new Object[0]);
        } else {
            // Marks the notice as closed before collapsing, whether it was called directly or by
            // the posted task.
            noticeState = 1;
            removeCallbacks(dismissTask);

            collapse();
        }
    }

    /**
     * 通知栏是否正在展开
     */
    public boolean isNoticeShown() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1299112673, new Object[0])) {
            return (Boolean) $ledeIncementalChange.accessDispatch(this, -1299112673, new Object[0]);
        }
        // Returns true only while noticeState is 0, which showNotice sets and dismissNotice
        // clears.
        return noticeState == 1 ? false : true;
    }

    @Override
    public void draw(Canvas canvas) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1665133574, new Object[]{canvas})) {
            $ledeIncementalChange.accessDispatch(this, -1665133574, new Object[]{canvas});
        } else {
            // Text and background are drawn first so the divider ends up on top of them.
            super.draw(canvas);

            linePath.reset();
            // The line runs from getLeft to getRight at y equal to the converted lineOffset, so it
            // follows the bottom edge as the height animates.
            linePath.moveTo(getLeft(), Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset));
            linePath.lineTo(getRight(), Tools.getPixelByDip(AppContextHolder.getInstance().getContext(), lineOffset));
            canvas.drawPath(linePath, linePaint);
        }
    }

    /**
     * 自动收起前的停留时间（毫秒）
     */
    public int getAutoDissmissDuration() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -2082217836, new Object[0])) {
            return ((Number) $ledeIncementalChange.accessDispatch(this, -2082217836, new Object[0])).intValue();
        }
        // Defaults to 5000 ms.
        return autoDismissDuration;
    }

    /**
     * 显示过的通知是否自动还原过来
     */
    public void setAutoDismiss(boolean autoDismiss) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1183829324, new Object[]{new Boolean(autoDismiss)})) {
            $ledeIncementalChange.accessDispatch(this, -1183829324, new Object[]{new Boolean(autoDismiss)});
        } else {
            // Read only when an expansion finishes, so changing it does not affect a dismiss
            // already posted.
            this.autoDismiss = autoDismiss;
        }
    }

    /**
     * 自动收起前的停留时间（毫秒）。<b>需在展开完成之前设置</b>
     */
    public void setAutoDissmissDuration(int autoDissmissDuration) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1113915126, new Object[]{new Integer(autoDissmissDuration)})) {
            $ledeIncementalChange.accessDispatch(this, 1113915126, new Object[]{new Integer(autoDissmissDuration)});
        } else {
            // No range check is made; the value is passed straight to postDelayed as the delay in
            // milliseconds.
            this.autoDismissDuration = autoDissmissDuration;
        }
    }

}
