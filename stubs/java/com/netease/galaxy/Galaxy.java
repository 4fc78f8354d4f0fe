// Stand-in for the host's analytics (plain state: records each event; sends nothing).
package com.netease.galaxy;

import java.util.ArrayList;
import java.util.List;

public class Galaxy {
    /** "eventId:label" of each doEvent call. */
    public static final List<String> events = new ArrayList<>();

    public static void doEvent(String eventId, String label) {
        events.add(eventId + ":" + label);
    }
}
