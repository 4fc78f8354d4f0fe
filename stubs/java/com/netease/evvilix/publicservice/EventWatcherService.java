// Stand-in for the host app's UI event recorder service.
package com.netease.evvilix.publicservice;

public interface EventWatcherService {
    void addEvent(String eventName, String eventValue);
}
