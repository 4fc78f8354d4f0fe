// Stand-in for the host app's commodity support service.
package com.netease.evvilix.publicservice;

public interface NPMCommodityService {
    boolean isCommoditySupported(String partnerId, String commodityId);
}
