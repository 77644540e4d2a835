/*
 * Static state that the chat kit reads from everywhere. init stores the application context and
 * the IM options, and the setters install the app's callbacks. addMessageListener lazily registers
 * one IM SDK listener, which fans each received message out to every registered MessageListener.
 * When a value is unset, the getters fall back: the context to ResourceUtils, and the user id to
 * the IM login user. Nothing here resets these fields, so each value stays until it is
 * overwritten.
 */
package g9;

import android.app.Activity;
import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.velleria.base.http.api.apibeans.FeedBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import imevents.MessageListener;
import util.ResourceUtils;

/**
 * The chat kit's shared state: the application context, the IM app id and options, the current
 * user, the listeners of new IM messages, and the app's handlers that the kit calls to open a
 * chat or a feed and to report events.
 */
public class ContextHolder {

    public interface ChatHandler {
        void onOpenChat(Activity activity, String userId);
    }

    public interface FeedHandler {
        void onOpenFeed(Activity activity, FeedBean bean);
    }

    public interface MyFeedHandler {
        void onOpenMyFeed(Activity activity, FeedBean bean);
    }

    public interface EventTracker {
        void onEvent(String name, Map<String, Object> param);
    }

    public static Context context;
    public static int sdkAppId;
    public static V2TIMSDKConfig config;
    public static String userId;
    public static ChatHandler chatHandler;
    public static FeedHandler feedHandler;
    public static MyFeedHandler myFeedHandler;
    public static EventTracker eventTracker;
    /**
     * The copy-on-write list lets the SDK callback iterate while other threads add or remove
     * listeners; each loop works on a snapshot taken when it starts.
     */
    public static final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    /**
     * The single SDK listener. It is created on the first addMessageListener call, and no code
     * here removes it, even after messageListeners becomes empty.
     */
    private static V2TIMAdvancedMsgListener imListener;

    public static void init(Context ctx, int appId, V2TIMSDKConfig sdkConfig) {
        // Prefers the application context so that a passed Activity is not held by this static
        // field; falls back to ctx when the application context is null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        sdkAppId = appId;
        config = sdkConfig;
    }

    public static Context getContext() {
        // Until init has run, every call falls back to ResourceUtils.
        return context != null ? context : ResourceUtils.getContext();
    }

    public static String getUserId() {
        // An id set through setUserId wins; otherwise the IM SDK is asked for the login user on
        // every call.
        return userId != null ? userId : getCurrentAccount();
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** The user logged in to IM. */
    public static String getCurrentAccount() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    /**
     * Synchronized so that two concurrent first calls cannot register two SDK listeners, which
     * would deliver every message twice.
     */
    public static synchronized void addMessageListener(MessageListener listener) {
        if (imListener == null) {
            imListener = new V2TIMAdvancedMsgListener() {
                @Override
                public void onRecvNewMessage(V2TIMMessage msg) {
                    // Calls listeners in the order they were added, passing the same message
                    // object to each one.
                    for (MessageListener l : messageListeners) {
                        l.onNewMessage(msg);
                    }
                }
            };
            V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener);
        }
        // A listener that is already present is skipped, so repeated adds do not cause duplicate
        // deliveries; the check relies on equals.
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public static void removeMessageListener(MessageListener listener) {
        // Needs no lock because the copy-on-write list handles concurrent changes; removing a
        // listener that is not present does nothing.
        messageListeners.remove(listener);
    }

    /**
     * Each handler is a plain static field. A later call replaces the earlier handler, and passing
     * null clears it, which EventReporter treats as not set.
     */
    public static void setChatHandler(ChatHandler handler) {
        chatHandler = handler;
    }

    public static void setFeedHandler(FeedHandler handler) {
        feedHandler = handler;
    }

    public static void setMyFeedHandler(MyFeedHandler handler) {
        myFeedHandler = handler;
    }

    public static void setEventTracker(EventTracker tracker) {
        eventTracker = tracker;
    }
}
