// Working replacement for the host library's PollingDevice: runs a task on the given Handler every interval
// (first run one interval after startPolling) until endPolling is called with the same task.
package com.netease.pluginbasiclib.common.util;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public class PollingDevice {
    private final Handler handler;
    private final Map<Runnable, Runnable> running = new HashMap<Runnable, Runnable>();

    public PollingDevice(Handler handler) {
        this.handler = handler;
    }

    public void startPolling(final Runnable task, final long interval) {
        endPolling(task);
        Runnable repeat = new Runnable() {
            @Override
            public void run() {
                task.run();
                handler.postDelayed(this, interval);
            }
        };
        running.put(task, repeat);
        handler.postDelayed(repeat, interval);
    }

    public void endPolling(Runnable task) {
        Runnable repeat = running.remove(task);
        if (repeat != null) {
            handler.removeCallbacks(repeat);
        }
    }
}
