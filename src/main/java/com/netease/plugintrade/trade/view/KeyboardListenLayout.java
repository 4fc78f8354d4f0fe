/*
 * A LinearLayout that passes its size changes to one optional listener, so a screen can react when
 * its height changes, for example when the soft keyboard opens or closes. onSizeChanged first lets
 * the static patch hook take over. Otherwise it runs the parent's handling and then hands the new
 * and old sizes to the listener. _access$super gives a patch a way back into the parent's
 * onSizeChanged.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.netease.lede.patchbase.LedeIncementalChange;

public class KeyboardListenLayout extends LinearLayout {

    /**
     * Auto generated code
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Only one listener is held at a time. Each setOnResizeListener call replaces it, and null
     * stops the callbacks.
     */
    private OnResizeListener resizeListener;

    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }

    public KeyboardListenLayout(Context context) {
        super(context);
    }

    public KeyboardListenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the onSizeChanged method id is served here: its four boxed args are unboxed through
     * Number before calling the parent. Any other id does nothing, and the return value is null in
     * every case.
     */
    public Object _access$super(Object target, int methodId, Object[] args) {
        if (methodId == 1389530587) {
            super.onSizeChanged(((Number) args[0]).intValue(), ((Number) args[1]).intValue(),
                    ((Number) args[2]).intValue(), ((Number) args[3]).intValue());
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1389530587, new Object[]{w, h, oldw, oldh})) {
            $ledeIncementalChange.accessDispatch(this, 1389530587, new Object[]{w, h, oldw, oldh});
            return;
        }
        // The parent runs first and the listener second. For example, when the height drops from
        // 1920 to 1200 the listener gets onResize(1080, 1200, 1080, 1920).
        super.onSizeChanged(w, h, oldw, oldh);
        if (null != resizeListener) {
            resizeListener.onResize(w, h, oldw, oldh);
        }
    }

    public void setOnResizeListener(OnResizeListener resizeListener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1212884997, new Object[]{resizeListener})) {
            $ledeIncementalChange.accessDispatch(this, -1212884997, new Object[]{resizeListener});
            return;
        }
        this.resizeListener = resizeListener;
    }
}
