/*
 * Lazily created singleton that records the latest page name and sends one analytics event per
 * start or resume call, with the name under the key page.
 */
package stats;

import java.util.HashMap;
import java.util.Map;

import analytics.AnalyticsTracker;

/**
 * Counts page views by name: each start or resume of a page makes it the current page and is
 * reported to analytics as a "page_view" event.
 */
public class PageTracker {
    public static PageTracker instance;
    public String currentPage;

    public static synchronized PageTracker getInstance() {
        if (instance == null) {
            instance = new PageTracker();
        }
        return instance;
    }

    public void onPageStart(String page) {
        // Start is handled exactly like resume, so a start followed by a resume of the same page
        // sends two events.
        onPageResume(page);
    }

    public void onPageResume(String page) {
        // No de-duplication: resuming the same page again sends another event.
        currentPage = page;
        Map<String, Object> values = new HashMap<>();
        values.put("page", page);
        AnalyticsTracker.getInstance().trackObjectEvent("page_view", values);
    }
}
