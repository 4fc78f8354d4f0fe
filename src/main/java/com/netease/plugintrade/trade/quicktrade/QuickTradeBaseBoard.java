/*
 * Base for quick-trade bottom-sheet dialogs: subclasses supply their views and hooks, while this
 * class wires up the sheet and runs its enter and exit animations. Every setContentView overload
 * ends in setupSheet, which takes the content view's parent as the sheet container, colours it,
 * stretches it to full height and keeps the peek height equal to the sheet's measured height.
 * showWithSpring or slideIn store the sheet's measured height in contentHeight, and slideDown and
 * slideOut use it as the travel distance, so one of the first two should run before either exit.
 * Both exits end in close; a back press only runs onDismissing and notifies the callback.
 */
package com.netease.plugintrade.trade.quicktrade;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.netease.plugin.trade.service.IStrategyInfoView;
import com.netease.pluginbasiclib.common.util.SoftInputUtil;
import com.netease.pluginbasiclib.common.util.Tools;
import com.netease.plugintrade.service.param.BaseOrderParam;
import com.netease.plugintrade.trade.view.TradeBuySaleInputView;
import com.evvilix.plugin.trade.R;

public abstract class QuickTradeBaseBoard extends BottomSheetDialog {

    /**
     * Parent of the content view, set in setupSheet; applyBackground, matchParentHeight and
     * setupPeekHeight all read it, so it must be set before they run.
     */
    protected View container;
    protected BottomSheetBehavior behavior;
    /**
     * Measured sheet height, written by showWithSpring and slideIn; it stays 0 until one of them
     * runs, and then slideDown closes on its very first frame because its range is 0 to 0.
     */
    private int contentHeight;
    /**
     * Target for the left and right margins that slideOut animates up from 0.
     */
    private int sideMargin;
    protected Context context;
    /**
     * Set by subclasses; slideIn and slideOut read its getmTargetY to choose where the sheet
     * starts or ends.
     */
    protected IStrategyInfoView strategyInfoView;

    public QuickTradeBaseBoard(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    protected abstract void onReady();

    protected abstract void onDismissing();

    protected abstract void onDialogShown();

    protected abstract void bindViews(View root);

    protected abstract void setInputEnabled(boolean enabled);

    protected void applyBackground() {
        container.setBackgroundColor(getContext().getResources().getColor(2131558463));
    }

    protected void matchParentHeight() {
        // 设置高度为match_parent
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The existing params object is changed in place, with no setLayoutParams or
        // requestLayout, so the height applies at the container's next layout.
        container.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 设置PeekHeight
     *
     * @param sheet
     */
    protected void setupPeekHeight(View sheet) {
        // The behavior comes from the container, not the sheet; BottomSheetBehavior.from throws if
        // the container has no bottom sheet behavior in a CoordinatorLayout parent.
        this.behavior = BottomSheetBehavior.from((View) container);
        // 根据sheet高度，设置PeekHeight
        sheet.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                behavior.setPeekHeight(sheet.getMeasuredHeight());
            }
        });
    }

    protected void setupSheet(View view) {
        // super.setContentView has already run, so the parent here is the dialog's sheet frame; it
        // is read before the three steps that need it.
        container = (View) view.getParent();
        applyBackground();
        matchParentHeight();
        setupPeekHeight(view);
    }

    /**
     * 弹簧动画 show
     *
     * @param sheet
     * @param mask
     */
    protected void showWithSpring(final View sheet, final View mask) {
        // Runs from a later main-thread message so the sheet has been measured; before the first
        // layout, getMeasuredHeight can still return 0.
        sheet.postDelayed(new Runnable() {
            public void run() {
                contentHeight = sheet.getMeasuredHeight();
                sheet.setVisibility(View.VISIBLE);
                mask.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sheet.getLayoutParams();
                // Clears any side margins that slideOut left, so the sheet shows at full width
                // again.
                params.leftMargin = 0;
                params.rightMargin = 0;
                sheet.requestLayout();

                SpringSystem springSystem = SpringSystem.create();
                Spring spring = springSystem.createSpring();
                SpringConfig springConfig = spring.getSpringConfig();
                // Bounciness 15 and speed 18 replace the spring's default config.
                springConfig = SpringConfig.fromBouncinessAndSpeed(15, 18);
                spring.setSpringConfig(springConfig);
                // The spring starts at 0 with velocity 800 toward contentHeight, so it overshoots
                // the target before settling.
                spring.setVelocity(800);
                spring.setCurrentValue(0);
                spring.setEndValue(contentHeight);
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        float currentValue = (float) spring.getCurrentValue();

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sheet.getLayoutParams();
                        // Below the target, the sheet keeps its full height and is pushed down by
                        // the remaining distance: for contentHeight 600 and value 450,
                        // translationY is 150. On overshoot (the else branch) translationY is 0
                        // and the height follows the value, for example 630, so the bounce
                        // stretches the sheet instead of lifting it.
                        if (currentValue < contentHeight) {
                            sheet.setTranslationY(-currentValue + contentHeight);
                            // Layout params are reset only when the height actually changes, so
                            // frames that don't change it trigger no relayout.
                            if (params.height != contentHeight) {
                                params.height = contentHeight;
                                sheet.setLayoutParams(params);
                            }
                        } else if (currentValue == contentHeight) {
                            sheet.setTranslationY(0);
                            if (params.height != contentHeight) {
                                params.height = contentHeight;
                                sheet.setLayoutParams(params);
                            }
                        } else {
                            sheet.setTranslationY(0);
                            if (params.height != (int) currentValue) {
                                params.height = (int) currentValue;
                                sheet.setLayoutParams(params);
                            }
                        }
                    }
                });
            }
        }, 0);
    }

    /**
     * 收起软键盘后向下滑出并关闭
     *
     * @param sheet
     * @param mask
     * @param inputView
     */
    protected void slideDown(final View sheet, final View mask, TradeBuySaleInputView inputView) {
        // The keyboard is hidden first so the sheet does not slide down while it is still covered.
        new SoftInputUtil(context, inputView).collapseSoftInputMethod();
        // Moves the sheet down by its own height over 300 ms.
        ValueAnimator animator = ValueAnimator.ofInt(0, contentHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sheet.setTranslationY((int) animation.getAnimatedValue());
                // 完全滑出后隐藏并关闭
                if (contentHeight == (int) animation.getAnimatedValue()) {
                    sheet.setVisibility(View.GONE);
                    mask.setVisibility(View.GONE);
                    close();
                }
            }
        });
        animator.start();
    }

    protected void slideIn(final View sheet, final View mask) {
        // Waits 300 ms before measuring and animating.
        sheet.postDelayed(new Runnable() {
            public void run() {
                contentHeight = sheet.getMeasuredHeight();
                sheet.setVisibility(View.VISIBLE);
                mask.setVisibility(View.VISIBLE);

                int screenHeight = Tools.getScreenHeight(context);
                // If the sheet rests at the screen bottom, offsetHeight is its resting top. For
                // screen 1920, height 600 and target Y 400, offset is 1320 and startValue is -920,
                // so the sheet's top starts at 400 and slides down to rest.
                int offsetHeight = screenHeight - contentHeight;

                int startValue = strategyInfoView.getmTargetY() - offsetHeight;
                // Input stays off while the sheet moves and is turned back on in onAnimationEnd.
                setInputEnabled(false);
                ObjectAnimator anim = ObjectAnimator.ofFloat(sheet, "translationY", startValue, 0);
                anim.setDuration(500);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (strategyInfoView != null) {
                            // The strategy view's own animation starts together with the slide.
                            strategyInfoView.startAnimInView();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setInputEnabled(true);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sheet.getLayoutParams();
                        // After the slide, the height is pinned to the measured value.
                        params.height = contentHeight;
                        sheet.requestLayout();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                anim.start();
            }
        }, 300);
    }

    protected void slideOut(final View sheet, final View mask) {
        setInputEnabled(false);
        int screenHeight = Tools.getScreenHeight(context);
        int offsetHeight = screenHeight - contentHeight;
        // The reverse of slideIn: the sheet travels from rest back to the strategy view's target Y
        // over 500 ms.
        ObjectAnimator animPersonalInvesDown = ObjectAnimator.ofFloat(sheet, "translationY", 0, strategyInfoView.getmTargetY() - offsetHeight);
        animPersonalInvesDown.setDuration(500);
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sheet.getLayoutParams();

        ValueAnimator marginAnimator = ValueAnimator.ofInt(0, sideMargin);
        marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                params.rightMargin = (int) animation.getAnimatedValue();
                sheet.requestLayout();
            }
        });
        marginAnimator.setDuration(500);

        AnimatorSet animatorSet = new AnimatorSet();
        // Margins grow and the translation runs at the same time, so the sheet narrows as it moves
        // toward the strategy view.
        animatorSet.playTogether(marginAnimator, animPersonalInvesDown);
        //地板动画执行完毕后，将整个布局隐藏
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                sheet.setVisibility(View.GONE);
                mask.setVisibility(View.GONE);
                // The dialog is dismissed only after both animators finish.
                close();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Dismisses through super.dismiss and drops the callback without calling onClose, so only
     * onBackPressed reports a close.
     */
    public void close() {
        super.dismiss();
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void onBackPressed() {
        onDismissing();
        if (callback != null) {
            callback.onClose();
            callback = null;
        }
    }

    public void showWhenAttached(final View dockingView) {
        // If the view is null or has no window token (not attached), this returns silently and
        // nothing is shown; the caller must try again later.
        if (dockingView == null || dockingView.getWindowToken() == null) {
            return;
        }
        // show and the onDialogShown hook run from the docking view's message queue.
        dockingView.post(new Runnable() {
            @Override
            public void run() {
                QuickTradeBaseBoard.this.show();
                onDialogShown();
            }
        });
    }

    /**
     * Cleared by both close and onBackPressed; onOrder is never called in this class.
     */
    protected BoardCallback callback;

    public void setCallback(BoardCallback cb) {
        this.callback = cb;
    }

    public interface BoardCallback {
        void onClose();

        void onOrder(BaseOrderParam baseOrderParam);
    }

    @Override
    public void setContentView(@LayoutRes final int layoutResId) {
        // Inflates the board layout without a parent, then goes through the View overload so
        // setupSheet still runs.
        final View v = LayoutInflater.from(context).inflate(R.layout.layout_quick_trade_hht_board, null);
        this.setContentView(v);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(final View view, final ViewGroup.LayoutParams params) {
        // super runs first because setupSheet reads view.getParent, which is only set after the
        // view is added to the dialog.
        super.setContentView(view, params);
        this.setupSheet(view);
    }
}
