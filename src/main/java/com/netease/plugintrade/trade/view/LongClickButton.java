/*
 * An ImageButton that keeps firing an OnRepeatListener for as long as it stays held after a long
 * click. If the button is enabled, the long click starts a background thread running RepeatTask.
 * That task polls isPressed and, on every fifth tick, sends a message to RepeatHandler. The
 * handler delivers the message on the looper of the thread that constructed the button and calls
 * the listener there. setRepeat or setLongClickRepeatListener supplies the listener and the
 * interval that paces the loop.
 */
package com.netease.plugintrade.trade.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.netease.lede.bytecode.monitor.Monitor;
import com.netease.lede.bytecode.rewriter.TransformedDCSDK;
import com.netease.lede.patchbase.LedeIncementalChange;

import java.lang.ref.WeakReference;

public class LongClickButton extends ImageButton {

    /**
     * Auto generated code
     */
    static LedeIncementalChange $ledeIncementalChange;

    public static interface OnRepeatListener {
        void onRepeat();
    }

    private OnRepeatListener repeatListener;
    private long repeatInterval;
    /**
     * Created in initClickListener, so it binds to the looper of the thread that runs the
     * constructor.
     */
    private RepeatHandler repeatHandler;

    public LongClickButton(Context context) {
        super(context);
        initClickListener();
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClickListener();
    }

    private void initClickListener() {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 267248023, new Object[0])) {
            $ledeIncementalChange.accessDispatch(this, 267248023, new Object[0]);
            return;
        }
        repeatHandler = new RepeatHandler(this);
        setOnLongClickListener(new OnLongClickListener() {

            /**
             * Auto generated code
             */
            static LedeIncementalChange $ledeIncementalChange;

            @Override
            @TransformedDCSDK
            public boolean onLongClick(View view) {
                Monitor.onViewLongClick(view);
                if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 2128322818, new Object[]{view})) {
                    return (Boolean) $ledeIncementalChange.accessDispatch(this, 2128322818, new Object[]{view});
                }
                // Each long click starts a new thread with its own tick counter; a disabled button
                // starts none.
                if (isEnabled()) {
                    new Thread(new RepeatTask()).start();
                }
                // Returning true consumes the long press, so releasing the button afterwards does
                // not also deliver a normal click.
                return true;
            }
        });

    }

    /**
     * interval is in milliseconds, the unit SystemClock.sleep takes. The loop sleeps interval/5
     * per tick and fires on every fifth tick, which gives roughly one onRepeat per interval.
     */
    public void setRepeat(OnRepeatListener listener, long interval) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1046754821, new Object[]{listener, new Long(interval)})) {
            $ledeIncementalChange.accessDispatch(this, -1046754821, new Object[]{listener, new Long(interval)});
            return;
        }
        repeatListener = listener;
        repeatInterval = interval;
    }

    public void setLongClickRepeatListener(OnRepeatListener repeatListener) {
        if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, -1834882583, new Object[]{repeatListener})) {
            $ledeIncementalChange.accessDispatch(this, -1834882583, new Object[]{repeatListener});
            return;
        }
        // Uses a default interval of 100 ms: the loop polls every 20 ms and fires onRepeat about
        // every 100 ms.
        setRepeat(repeatListener, 100);
    }

    private class RepeatTask implements Runnable {

        /**
         * Auto generated code
         */
        static LedeIncementalChange $ledeIncementalChange;

        private int tickCount;

        @Override
        public void run() {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 1548812690, new Object[0])) {
                $ledeIncementalChange.accessDispatch(this, 1548812690, new Object[0]);
                return;
            }
            // The loop ends as soon as the button is no longer pressed. If the button is released
            // before the fifth tick, onRepeat never fires.
            while (isPressed()) {
                tickCount++;
                // The message hands the work to the handler's looper, so onRepeat does not run on
                // this background thread.
                if (tickCount%5==0) {
                    // send message to main thread
                    repeatHandler.sendEmptyMessage(1);
                }
                // sleep for a while
                SystemClock.sleep(repeatInterval/5);
            }
        }
    }

    private static class RepeatHandler extends Handler {

        /**
         * Auto generated code
         */
        static LedeIncementalChange $ledeIncementalChange;

        /**
         * A weak reference, so queued messages do not keep the button alive. Once the button is
         * collected, incoming messages are dropped.
         */
        private WeakReference<LongClickButton> buttonRef;

        RepeatHandler(LongClickButton button) {
            buttonRef = new WeakReference<LongClickButton>(button);
        }

        /**
         * Gives a patch access to Handler.handleMessage by method id. Any other id does nothing,
         * and null is returned.
         */
        public Object _access$super(Object target, int methodId, Object[] args) {
            if (methodId == 673877017) {
                super.handleMessage((Message) args[0]);
            }
            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            if ($ledeIncementalChange != null && $ledeIncementalChange.isNeedPatch(this, 673877017, new Object[]{msg})) {
                $ledeIncementalChange.accessDispatch(this, 673877017, new Object[]{msg});
                return;
            }
            super.handleMessage(msg);
            // The message's what field is not checked, so every message becomes one onRepeat call.
            LongClickButton button = buttonRef.get();
            if (button != null && button.repeatListener != null) {
                button.repeatListener.onRepeat();
            }
        }
    }
}
