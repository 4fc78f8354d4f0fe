// Working replacement for the host library's SocketPushManager, in-process: keeps subscribers by topic and
// delivers what the host (or a test) publishes to a topic to that topic's subscribers on the main thread.
// There is no socket, so isConnected() is always true.
package com.netease.pluginbasiclib.socket;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocketPushManager {
    private static final SocketPushManager instance = new SocketPushManager();

    private final Map<Topic, List<Subscriber>> subscribers = new HashMap<Topic, List<Subscriber>>();

    public static SocketPushManager getInstance() {
        return instance;
    }

    public synchronized void subscribeTopic(Topic topic, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(topic);
        if (list == null) {
            list = new ArrayList<Subscriber>();
            subscribers.put(topic, list);
        }
        if (!list.contains(subscriber)) {
            list.add(subscriber);
        }
    }

    public synchronized void unsubscribeTopic(Topic topic, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(topic);
        if (list != null) {
            list.remove(subscriber);
        }
    }

    public boolean isConnected() {
        return true;
    }

    /** Sends data to the topic's current subscribers: at once on the main thread, else posted to it. */
    public void publish(final Topic topic, final String data) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    publish(topic, data);
                }
            });
            return;
        }
        List<Subscriber> receivers;
        synchronized (this) {
            List<Subscriber> list = subscribers.get(topic);
            receivers = list == null ? new ArrayList<Subscriber>() : new ArrayList<Subscriber>(list);
        }
        for (Subscriber subscriber : receivers) {
            subscriber.onReceive(data);
        }
    }
}
