/*
 * Keeps the signed-in user id and the current page in a lazily made singleton, and reports page
 * views and events through AnalyticsTracker with the user id added to each. bindUid and onLogout
 * set and clear the id. notifyPage and post both lead to onPageResume.
 */
package app.push;

import com.velleria.base.http.api.apibeans.GoogleCommonEventBean;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

/**
 * Page and event reporting bound to the signed-in user: remembers the user id and the current
 * page, and reports page views and events through AnalyticsTracker.
 */
public class EventBus2 {
    public static EventBus2 instance;
    public boolean started;
    public String userId;
    public String currentPage;

    /**
     * Synchronized so that concurrent first calls make only one instance.
     */
    public static synchronized EventBus2 getInstance() {
        if (instance == null) {
            instance = new EventBus2();
        }
        return instance;
    }

    public void init() {
        started = true;
    }

    public void bindUid(String uid) {
        userId = uid;
    }

    public void onLogout(String source) {
        userId = null;
    }

    public void setCurrentPage(String page) {
        currentPage = page;
    }

    public void onPageResume(String page) {
        setCurrentPage(page);
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // While no user is bound this puts a null value, which a HashMap accepts.
        map.put("user_id", userId);
        AnalyticsTracker.getInstance().trackObjectEvent("page_view", map);
    }

    public void notifyPage(String page) {
        onPageResume(page);
    }

    public void post(String page) {
        onPageResume(page);
    }

    public void sendEvent(GoogleCommonEventBean event) {
        Map<String, Object> map = new HashMap<>();
        map.put("action", event.getAction());
        map.put("value", event.getValue());
        map.put("user_id", userId);
        // The event's category becomes the tracked event name, with its action and value as
        // parameters.
        AnalyticsTracker.getInstance().trackObjectEvent(event.getCategory(), map);
    }
}
