// Stand-in for the host app's registration key service.
package com.netease.evvilix.publicservice;

public interface NPMTradeKeyService {
    String getRegKey();
}
