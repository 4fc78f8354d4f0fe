// Stand-in for the data-collection plug-in's page naming service.
package com.netease.plugin.datacollection.service;

public interface DataCollectionCustomService {
    void setPageAlias(Object page, String alias, boolean replace);
}
