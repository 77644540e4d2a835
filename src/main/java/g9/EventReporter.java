/*
 * Every method reads the handlers from ContextHolder at the moment it is called, so handlers set
 * later take effect without rebuilding anything. A single instance is shared. getTracker always
 * returns it, while getInstance and getReporter return null when the relevant handlers are
 * missing. The feed opener factories return null without their handler, but getChatLauncher always
 * returns a launcher, which does nothing until a chat handler exists.
 */
package g9;

import android.app.Activity;

import com.velleria.base.http.api.apibeans.FeedBean;

import java.util.Map;

/**
 * The chat kit's way to the app: events are reported to the app's tracker, chats and feeds are
 * opened by the app's handlers set on ContextHolder. Each accessor is null while its handler is
 * not set.
 */
public class EventReporter {

    public interface FeedOpener {
        void open(Activity activity, FeedBean bean);
    }

    public interface ChatLauncher {
        void startChat(Activity activity, String userId);
    }

    private static final EventReporter INSTANCE = new EventReporter();

    /** The tracker, or null when the app has not set one. */
    public static EventReporter getInstance() {
        // Returns non-null if either the tracker or the feed handler is set. With only a feed
        // handler, a caller therefore gets an instance whose track call does nothing.
        return ContextHolder.eventTracker == null && ContextHolder.feedHandler == null ? null : INSTANCE;
    }

    public static EventReporter getTracker() {
        return INSTANCE;
    }

    public static EventReporter getReporter() {
        return ContextHolder.eventTracker == null ? null : INSTANCE;
    }

    public void track(String name, Map<String, Object> params) {
        // Checked on every call, so an event reported while no tracker is set is dropped without
        // notice.
        if (ContextHolder.eventTracker != null) {
            ContextHolder.eventTracker.onEvent(name, params);
        }
    }

    public void report(String name, Map<String, Object> params) {
        // Behaves exactly like track.
        track(name, params);
    }

    /** Opens another user's feed detail. */
    public void openFeedDetail(Activity activity, FeedBean bean) {
        if (ContextHolder.feedHandler != null) {
            ContextHolder.feedHandler.onOpenFeed(activity, bean);
        }
    }

    public static FeedOpener getFeedDetailOpener() {
        // The null check happens only here; open reads the feedHandler field again at the moment
        // it runs.
        return ContextHolder.feedHandler == null ? null : new FeedOpener() {
            @Override
            public void open(Activity activity, FeedBean bean) {
                ContextHolder.feedHandler.onOpenFeed(activity, bean);
            }
        };
    }

    /** Opens one of the user's own feeds. */
    public static FeedOpener getFeedCardOpener() {
        return ContextHolder.myFeedHandler == null ? null : new FeedOpener() {
            @Override
            public void open(Activity activity, FeedBean bean) {
                ContextHolder.myFeedHandler.onOpenMyFeed(activity, bean);
            }
        };
    }

    public static ChatLauncher getChatLauncher() {
        // Returns a new launcher on every call. The null check sits inside startChat, so a handler
        // set after this call is still used.
        return new ChatLauncher() {
            @Override
            public void startChat(Activity activity, String userId) {
                if (ContextHolder.chatHandler != null) {
                    ContextHolder.chatHandler.onOpenChat(activity, userId);
                }
            }
        };
    }
}
