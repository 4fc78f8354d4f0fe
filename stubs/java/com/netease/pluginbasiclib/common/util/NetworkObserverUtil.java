// Working replacement for the host library's NetworkObserverUtil: while listeners are registered it watches the
// system's connectivity broadcasts (through NPMRepository's context) and tells them whether a network is available.
package com.netease.pluginbasiclib.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.netease.pluginbasiclib.common.context.NPMRepository;

import java.util.ArrayList;
import java.util.List;

public class NetworkObserverUtil {
    private static final NetworkObserverUtil instance = new NetworkObserverUtil();

    private final List<NetworkListener> listeners = new ArrayList<NetworkListener>();

    public interface NetworkListener {
        void onNetworkChange(boolean available);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean available = Tools.isNetworkAvailable();
            for (NetworkListener listener : new ArrayList<NetworkListener>(listeners)) {
                listener.onNetworkChange(available);
            }
        }
    };

    public static NetworkObserverUtil getInstance() {
        return instance;
    }

    public void register(NetworkListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            NPMRepository.getContext().registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister(NetworkListener listener) {
        if (listeners.remove(listener) && listeners.isEmpty()) {
            NPMRepository.getContext().unregisterReceiver(receiver);
        }
    }
}
