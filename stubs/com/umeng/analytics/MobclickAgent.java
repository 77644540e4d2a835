// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common, whose classes fail bytecode
// verification under Robolectric and which reports to Umeng's servers). Events, page views and the
// signed-in profile are kept in this process instead of being uploaded; nothing is collected before
// UMConfigure.init, as with the real SDK.
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    /** One recorded event: its id and attributes. */
    public static final class Event {
        public final String id;
        public final Map<String, Object> attributes;

        Event(String id, Map<String, ?> attributes) {
            this.id = id;
            this.attributes = attributes == null ? new LinkedHashMap<>() : new LinkedHashMap<>(attributes);
        }
    }

    /**
     * EVENTS, pageMode, profileId and resumedPages are not part of the Umeng API; they let code in
     * this process read back what was recorded.
     */
    public static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    public static PageMode pageMode = PageMode.AUTO;
    public static String profileId;
    public static int resumedPages;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onResume(Context context) {
        resumedPages++;
    }

    public static void onPause(Context context) {
        resumedPages--;
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(eventId, attributes);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> attributes) {
        record(eventId, attributes);
    }

    public static void onProfileSignIn(String userId) {
        profileId = userId;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }

    private static void record(String eventId, Map<String, ?> attributes) {
        if (UMConfigure.getInitStatus()) {
            EVENTS.add(new Event(eventId, attributes));
        }
    }
}
