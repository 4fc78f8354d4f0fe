/*
 * Container that takes focus away from a text field when the user presses down outside it. On each
 * ACTION_DOWN, dispatchTouchEvent searches the children for the focused leaf view and asks
 * isTouchOutsideEditText whether the press falls outside that view's bounds. If it does, the
 * layout hides the soft keyboard and clears focus. The local body then passes the event on to
 * FrameLayout in both branches, so children still receive the touch.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.netease.lede.patchbase.LedeIncementalChange;

public class ClearFocusAutoFrameLayout extends FrameLayout {
    static LedeIncementalChange $ledeIncementalChange;

    public ClearFocusAutoFrameLayout(Context context) {
        super(context);
    }

    public ClearFocusAutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Depth-first over children in index order, returning the first non-ViewGroup view that
     * reports isFocused; a focused ViewGroup itself is never returned, and null means no focused
     * leaf.
     */
    private View findFocusedView(View view) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,1447794087,new Object[]{view})){
            return (View) $ledeIncementalChange.accessDispatch(this,1447794087,new Object[]{view});
        }else {
            View focusedView = null;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup)view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View child = viewGroup.getChildAt(i);
                    focusedView = findFocusedView(child);
                    if (focusedView != null) {
                        break;
                    }
                }
            } else {
                if (view.isFocused()) {
                    focusedView = view;
                }
            }
            return focusedView;
        }
    }

    public boolean isTouchOutsideEditText(View focusedView, MotionEvent ev) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,-678307335,new Object[]{focusedView,ev})){
            return (boolean) $ledeIncementalChange.accessDispatch(this,-678307335,new Object[]{focusedView, ev});
        }else {
        if (focusedView != null && focusedView instanceof EditText) {
            int[] l = {0, 0};
            focusedView.getLocationInWindow(l);
            int[] o = {0, 0};
            getLocationInWindow(o);
            // Converts the field's window position into this layout's coordinates, the space
            // ev.getX and ev.getY use here. Example: layout at window (0, 100), field at (20, 300)
            // sized 200 by 50 gives left 20, top 200, right 220, bottom 250; a press at (50, 220)
            // is inside and returns false, one at (50, 400) returns true. Edges count as outside
            // because the checks are strict.
            int left = l[0] - o[0],
                    top = l[1] - o[1],
                    bottom = top + focusedView.getHeight(),
                    right = left + focusedView.getWidth();
            boolean result = !(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom);
            return result;
        }
        // A null or non-EditText view never counts as touched outside.
        return false;}
    }

    // Lets a hot patch call the superclass implementations.
    public Object _access$super(Object instance, int methodId, Object[] args) {
        return methodId == 2075560917 ? Boolean.valueOf(super.dispatchTouchEvent((MotionEvent) args[0])) : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,2075560917,new Object[]{ev})){
            return (boolean) $ledeIncementalChange.accessDispatch(this,2075560917,new Object[]{ev});
        }else {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focusedView = findFocusedView(ClearFocusAutoFrameLayout.this);
            if (focusedView == null) {
                // Falls back to the layout itself, which is not an EditText, so the check below
                // returns false and nothing is cleared.
                focusedView = ClearFocusAutoFrameLayout.this;
            }
            if (isTouchOutsideEditText(focusedView, ev)) {
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
                focusedView.clearFocus();
            }
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }}
    }
}
