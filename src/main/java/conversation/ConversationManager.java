/*
 * One shared instance keeps a single IM conversation listener, set up lazily by init and removed
 * by release. Each change either reloads the whole list, when a list screen has asked through
 * loadConversation, or just recounts unread messages. A load stores the new rows in provider and
 * their sum in totalUnread. It then tells the load callback, the extra callback and the unread
 * listeners, in that order. pause silences the listeners until addUnreadListener runs again.
 */
package conversation;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import chatmessage.MessageFactory;
import chatmessage.MessageInfo;

/**
 * Loads the logged-in user's IM conversations as list rows, follows their changes and tells the
 * unread listeners (the messages tab badge) the total unread count.
 */
public class ConversationManager {

    public interface UnreadListener {
        void onUnreadCountChanged(int count);
    }

    private static final ConversationManager INSTANCE = new ConversationManager();

    /**
     * Holds each listener at most once, because addUnreadListener skips one already present.
     */
    public final List<UnreadListener> unreadListeners = new ArrayList<>();
    /**
     * The callback of the last loadConversation call. While it is set, every conversation change
     * reloads the list for it, until release clears it.
     */
    public DataCallback loadCallback;
    public DataCallback callback;
    public ConversationDataSource provider;
    public boolean paused;
    /**
     * Keeps the SDK listener from being set twice; release resets it so init can set it again.
     */
    public boolean listening;
    public int totalUnread;

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    /** Starts following IM conversation changes: the list reloads and the unread count is recounted. */
    public void init() {
        // Repeated calls are harmless; only the first call after construction or release sets the
        // listener.
        if (listening) {
            return;
        }
        listening = true;
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                onChanged();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                onChanged();
            }
        });
    }

    /**
     * With a list screen loaded, a change reloads its rows; otherwise only the badge count is
     * fetched again.
     */
    private void onChanged() {
        if (loadCallback != null) {
            loadConversation(loadCallback);
        } else {
            refreshUnreadCount();
        }
    }

    public void loadConversation(final DataCallback dataCallback) {
        init();
        loadCallback = dataCallback;
        // Asks for the batch starting at 0 with up to 100 conversations; any beyond that are
        // neither shown nor counted.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                // Builds a new source on every load, so an adapter holding the old source keeps
                // the old rows until it is given this one.
                ConversationDataSource source = new ConversationDataSource();
                int unread = 0;
                for (V2TIMConversation c : result.getConversationList()) {
                    source.getConversations().add(toConversationInfo(c));
                    unread += c.getUnreadCount();
                }
                provider = source;
                totalUnread = unread;
                if (dataCallback != null) {
                    dataCallback.onSuccess(source);
                }
                if (callback != null) {
                    callback.onSuccess(source);
                }
                // The unread listeners are told last, after both data callbacks, and not at all
                // while paused.
                notifyUnread();
            }

            // On failure, provider and totalUnread keep their previous values, and only the load
            // callback is told.
            @Override
            public void onError(int code, String desc) {
                if (dataCallback != null) {
                    dataCallback.onError("ConversationManager", code, desc);
                }
            }
        });
    }

    /**
     * Type is always 1 here; the id is the group id for group chats and the user id otherwise. The
     * face URL is added only when not null, so the icon list may be empty. When MessageFactory
     * gives no last message, the time is 0.
     */
    public static ConversationInfo toConversationInfo(V2TIMConversation c) {
        ConversationInfo info = new ConversationInfo();
        info.setType(1);
        info.setConversationId(c.getConversationID());
        boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
        info.setGroup(group);
        info.setId(group ? c.getGroupID() : c.getUserID());
        info.setTitle(c.getShowName());
        info.setUnRead(c.getUnreadCount());
        info.setTop(c.isPinned());
        List<Object> icons = new ArrayList<>();
        if (c.getFaceUrl() != null) {
            icons.add(c.getFaceUrl());
        }
        info.setIconUrlList(icons);
        MessageInfo last = MessageFactory.createMessageInfo(c.getLastMessage());
        info.setLastMessage(last);
        info.setLastMessageTime(last == null ? 0 : last.getMsgTime());
        return info;
    }

    /** Tells the unread listeners the current total again. */
    public void refresh() {
        notifyUnread();
    }

    /**
     * Fetches the same first batch again only to re-sum the unread counts; an error is ignored and
     * the last total stays.
     */
    public void refreshUnreadCount() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                int unread = 0;
                for (V2TIMConversation c : result.getConversationList()) {
                    unread += c.getUnreadCount();
                }
                totalUnread = unread;
                notifyUnread();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    private void notifyUnread() {
        if (paused) {
            return;
        }
        // Iterates over a copy, so a listener may add or remove listeners while it is being told.
        for (UnreadListener l : new ArrayList<>(unreadListeners)) {
            l.onUnreadCountChanged(totalUnread);
        }
    }

    /**
     * Removes the row locally before the server call, and it stays removed even if that call
     * fails; the unread total is fetched again only on success.
     */
    public void deleteConversation(int position, ConversationInfo conversation) {
        if (provider != null) {
            provider.getConversations().remove(conversation);
        }
        V2TIMManager.getConversationManager().deleteConversation(conversation.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                refreshUnreadCount();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void setConversationTop(int position, final ConversationInfo conversation) {
        // Flips the pinned state, but the local row changes only after the SDK confirms, so a
        // failed pin leaves it as it was.
        final boolean top = !conversation.isTop();
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), top, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                conversation.setTop(top);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void addUnreadListener(UnreadListener listener) {
        // Adding a listener unpauses, starts listening and fetches a fresh count, so the new
        // listener soon hears a value.
        paused = false;
        init();
        if (!unreadListeners.contains(listener)) {
            unreadListeners.add(listener);
        }
        refreshUnreadCount();
    }

    public void removeUnreadListener(UnreadListener listener) {
        unreadListeners.remove(listener);
    }

    /** A callback told of every reload of the list, besides the list screen's own; null removes it. */
    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    /** Stops telling the unread listeners until one is added again. */
    public void pause() {
        paused = true;
    }

    /**
     * Removes the SDK listener and drops every callback, listener and the loaded rows, while
     * totalUnread and paused keep their values. loadConversation or addUnreadListener starts
     * everything again.
     */
    public void release() {
        if (listening) {
            V2TIMManager.getConversationManager().setConversationListener(null);
            listening = false;
        }
        unreadListeners.clear();
        loadCallback = null;
        callback = null;
        provider = null;
    }
}
