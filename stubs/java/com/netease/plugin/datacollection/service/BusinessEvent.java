// Stand-in for the data-collection plug-in's business event record (plain state).
package com.netease.plugin.datacollection.service;

import java.util.HashMap;
import java.util.Map;

/**
 * getInfo returns the live map, so entries added stick.
 */
public class BusinessEvent {
    private String eventName;
    private long time;
    private final Map<String, Object> info = new HashMap<>();

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Map<String, Object> getInfo() {
        return info;
    }
}
