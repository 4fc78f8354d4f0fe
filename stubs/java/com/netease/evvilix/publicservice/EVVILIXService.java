// Stand-in for the host app's general service (no member is used).
package com.netease.evvilix.publicservice;

public interface EVVILIXService {
}
