/*
 * ScrollView that answers focus requests for its children without passing them on, so no
 * descendant is given focus through this path.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.netease.lede.patchbase.LedeIncementalChange;

/**
 * 这个View用来替代外层的ScrollView。
 * 如果子View可以获取输入焦点，那么在点击该View时候会自动获取焦点，
 * 这样获得焦点的View所在区域会保证在屏幕内可见，可能会导致ScrollView的滚动条跳动。
 *
 */
public class NoFocusingScrollView extends ScrollView {
    /**
     * Null by default, so onRequestFocusInDescendants runs its own body.
     */
    static LedeIncementalChange $ledeIncementalChange;

    public NoFocusingScrollView(Context context) {
        super(context);
    }

    public NoFocusingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFocusingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean onRequestFocusInDescendants(int direction,
                                                  Rect previouslyFocusedRect) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 511936202, new Object[] { new Integer(direction), previouslyFocusedRect })) {
            return ((Boolean) $ledeIncementalChange.accessDispatch(this, 511936202, new Object[] { new Integer(direction), previouslyFocusedRect })).booleanValue();
        }
        // Returning true without calling super tells requestFocus the request was handled, so
        // neither a child nor this view takes focus here.
        return true;
    }

    // 供补丁调用父类实现
    public Object _access$super(Object target, int methodId, Object[] args) {
        // Gives routed code the stock ScrollView focus search; other ids return null.
        if (methodId == 511936202) {
            return new Boolean(super.onRequestFocusInDescendants(((Number) args[0]).intValue(), (Rect) args[1]));
        }
        return null;
    }
}
