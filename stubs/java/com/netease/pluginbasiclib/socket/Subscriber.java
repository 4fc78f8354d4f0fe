// Working replacement for the host library's push Subscriber: receives each message published to its topic.
package com.netease.pluginbasiclib.socket;

public interface Subscriber {
    void onReceive(String data);
}
