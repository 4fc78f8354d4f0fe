/*
 * A RelativeLayout that sizes its own height from chosen descendants rather than from
 * RelativeLayout's measured height. onMeasure lets the superclass measure all children first,
 * resets the shared totalHeight, then walks each direct child through the recursive measureView,
 * which adds into that field. Width falls back to the screen width and height to the summed total,
 * unless the parent's spec for that axis is EXACTLY.
 */
package com.netease.plugintrade.trade.view.productdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.netease.pluginbasiclib.common.util.Tools;

public class QuickTradePanelLayout extends RelativeLayout {
    public QuickTradePanelLayout(Context context) {
        super(context);
    }

    public QuickTradePanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Running sum shared by onMeasure and the recursive measureView; it is valid only after a full
     * pass that began by resetting it.
     */
    private int totalHeight = 0;
    /**
     * Scratch field reused for each view; the cast assumes every tagged view's layout params are
     * MarginLayoutParams, otherwise a ClassCastException is thrown.
     */
    private ViewGroup.MarginLayoutParams marginParams = null;

    // Adds the height and margins of visible views tagged "measure" (plus padding for groups);
    // a group that measured to zero height is descended into instead.
    private void measureView(View childview) {
        // Untagged views add nothing and are not descended into, so a tagged view inside an
        // untagged group is never counted; GONE and INVISIBLE tagged views are skipped too.
        if ("measure".equals(childview.getTag())) {
            if (childview.getVisibility() == View.VISIBLE) {
                if (childview instanceof ViewGroup) {
                    totalHeight += childview.getMeasuredHeight();
                    marginParams = (ViewGroup.MarginLayoutParams) childview.getLayoutParams();
                    totalHeight += marginParams.topMargin + marginParams.bottomMargin + childview
                            .getPaddingTop() + childview.getPaddingBottom();
                    // Children are visited only when the group measured zero, because otherwise
                    // their height is already inside the group's measured height and would be
                    // counted twice; the zero-height group still adds its own margins and padding.
                    if (childview.getMeasuredHeight() == 0) {
                        int childViewCount = ((ViewGroup) childview).getChildCount();
                        for (int i = 0; i < childViewCount; i++) {
                            View view = ((ViewGroup) childview).getChildAt(i);
                            measureView(view);
                        }
                    }
                }
                else {
                    totalHeight += childview.getMeasuredHeight();
                    marginParams = (ViewGroup.MarginLayoutParams) childview.getLayoutParams();
                    totalHeight += marginParams.topMargin + marginParams.bottomMargin;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run first, since measureView reads the measured heights this pass produces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Without this reset, each repeated measure pass would add onto the previous total.
        totalHeight = 0;
        int childViewCount = getChildCount();
        for (int i = 0; i < childViewCount; i++) {
            View view = getChildAt(i);
            measureView(view);
        }
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = Tools.getScreenWidth(getContext());
        }
        // Unless EXACTLY, the tag sum is used even under AT_MOST: a view measured 100 with margins
        // 8+8 and padding 4+4 adds 116.
        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = totalHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

}
