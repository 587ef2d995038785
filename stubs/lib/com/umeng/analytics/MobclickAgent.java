// Stand-in for Umeng's MobclickAgent (com.umeng.umsdk:common, analytics cloud service, not used here): keeps the
// events it is given instead of uploading them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    static final List<Map<String, String>> events = new ArrayList<>();

    /** Each event is kept as its parameters plus the event id under "eventId". */
    public static synchronized void onEvent(Context context, String eventId, Map<String, String> params) {
        Map<String, String> event = new HashMap<>(params);
        event.put("eventId", eventId);
        events.add(event);
    }
}
