// Working replacement for the host library's CustomScrollListView: a ListView measured at the full height of
// its rows, for use inside a scrolling parent.
package com.netease.pluginbasiclib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomScrollListView extends ListView {

    public CustomScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
