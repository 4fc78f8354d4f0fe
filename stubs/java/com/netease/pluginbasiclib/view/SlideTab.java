// Working replacement for the host library's SlideTab: a TabLayout whose indicator can be given a length (the
// tabs are inset so that the indicator under each spans that length).
package com.netease.pluginbasiclib.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SlideTab extends TabLayout {

    public SlideTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorLength(int length) {
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tab.getLayoutParams();
            int inset = Math.max(0, (tab.getWidth() + params.leftMargin + params.rightMargin - length) / 2);
            params.leftMargin = inset;
            params.rightMargin = inset;
            tab.setLayoutParams(params);
        }
    }
}
