/*
 * Text field that reports its whole text as a String after every edit and, when enabled, drops
 * focus when the Back key is released. The constructor registers the inner TextWatcher, whose
 * afterTextChanged forwards to the optional OnTextChangedListener. The Back handling runs in
 * onKeyPreIme, before the input method handles the key. Touches pass through to EditText unless
 * Monitor claims them, and each method defers to the static patch hook when the hook claims it.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;

public class ClearFocusAutoEditText extends EditText {
    static LedeIncementalChange $ledeIncementalChange;
    /**
     * Off by default; only setIsEnable changes it.
     */
    private boolean clearFocusOnBack = false;
    private OnTextChangedListener onTextChangedListener;

    /**
     * Only afterTextChanged does work; the other two callbacks are empty but required by
     * TextWatcher.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        static LedeIncementalChange $ledeIncementalChange;
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,2013117225,new Object[]{s})){
                $ledeIncementalChange.accessDispatch(this,2013117225,new Object[]{s});
                return;
            }else {
            if (onTextChangedListener != null) {
                // Sends the full current text, not the changed range, so a listener sees the same
                // value however the edit was made; with no listener set, edits go unreported.
                onTextChangedListener.onTextChanged2(s.toString());
            }}
        }
    };

    /**
     * Only this two-argument constructor exists, so the view is built from layout XML or with an
     * explicit AttributeSet; the watcher is attached here and never removed.
     */
    public ClearFocusAutoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(textWatcher);
    }

    // Lets a hot patch call the superclass implementations.
    public Object _access$super(Object instance, int methodId, Object[] args) {
        return methodId == -1447998406 ? Boolean.valueOf(super.onTouchEvent((MotionEvent) args[0]))
                : methodId == -369979614 ? Boolean.valueOf(super.onKeyPreIme(((Number) args[0]).intValue(), (KeyEvent) args[1])) : null;
    }

    public OnTextChangedListener getOnTextChangedListener() {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,1807802726,new Object[]{})){
            return (OnTextChangedListener) $ledeIncementalChange.accessDispatch(this,1807802726,new Object[]{});
        }else {
        return onTextChangedListener;}
    }
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,-369979614,new Object[]{keyCode,event})){
            return (boolean) $ledeIncementalChange.accessDispatch(this,-369979614,new Object[]{keyCode, event});
        }else {
        // Acts only on the key-up of Back and only when enabled; the key-down and other keys pass
        // through untouched.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && clearFocusOnBack) {
            clearFocus();
        }
        // The superclass result is returned even after clearing focus, so the key is not consumed
        // here and the normal Back handling still follows.
        return super.onKeyPreIme(keyCode, event);}
    }

    @Override
    @TransformedDCSDK
    public boolean onTouchEvent(MotionEvent event) {
        // When Monitor.onTouchEvent returns true, the event is reported as unhandled and EditText
        // never sees it.
        if (Monitor.onTouchEvent(this,event)) {
            return false;
        }
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,-1447998406,new Object[]{event})){
            return (boolean) $ledeIncementalChange.accessDispatch(this,-1447998406,new Object[]{event});
        }else {
        return super.onTouchEvent(event);}
    }

    public void setIsEnable(boolean isEnable) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,-1540664642,new Object[]{isEnable})){
            $ledeIncementalChange.accessDispatch(this,-1540664642,new Object[]{isEnable});
            return;
        }else {
        this.clearFocusOnBack = isEnable;}
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        if($ledeIncementalChange != null&&$ledeIncementalChange.isNeedPatch(this,-1922937720,new Object[]{onTextChangedListener})){
            $ledeIncementalChange.accessDispatch(this,-1922937720,new Object[]{onTextChangedListener});
            return;
        }else {
        this.onTextChangedListener = onTextChangedListener;}
    }

    public interface OnTextChangedListener {
        void onTextChanged2(String text);
    }
}
