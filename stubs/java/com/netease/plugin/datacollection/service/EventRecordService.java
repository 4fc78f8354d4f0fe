// Stand-in for the data-collection plug-in's business event recorder service.
package com.netease.plugin.datacollection.service;

public interface EventRecordService {
    void addEvent(BusinessEvent event);
}
