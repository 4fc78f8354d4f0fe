// Stand-in for the host app's app-info service (no member is used).
package com.netease.evvilix.publicservice;

public interface AppInfoService {
}
