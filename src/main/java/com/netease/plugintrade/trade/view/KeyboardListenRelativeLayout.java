/*
 * A RelativeLayout that forwards the size changes it receives to one optional OnResizeListener,
 * letting a screen notice height changes such as a soft keyboard appearing. The static patch hook
 * may take over onSizeChanged or setOnResizeListener by method id. _access$super lets such a patch
 * call back into the parent's onSizeChanged.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.netease.lede.patchbase.LedeIncementalChange;

public class KeyboardListenRelativeLayout extends RelativeLayout {

    /**
     * Auto generated code
     */
    static LedeIncementalChange $ledeIncementalChange;

    /**
     * Holds at most one listener; setting null disables the callback.
     */
    private OnResizeListener resizeListener;

    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the onSizeChanged id is handled: each of the four args arrives boxed and is unboxed via
     * Number. The return value is always null.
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
        // The listener is called only when no patch took the call. w and h are the new size and
        // oldw and oldh the previous one; on the first layout, oldw and oldh are 0.
        super.onSizeChanged(w, h, oldw, oldh);
        if (null != resizeListener) {
            resizeListener.onResize(w, h, oldw, oldh);
        }
    }

    /**
     * This setter has its own patch id, separate from the one used by KeyboardListenLayout's
     * setter.
     */
    public void setOnResizeListener(OnResizeListener resizeListener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 958239719, new Object[]{resizeListener})) {
            $ledeIncementalChange.accessDispatch(this, 958239719, new Object[]{resizeListener});
            return;
        }
        this.resizeListener = resizeListener;
    }
}
