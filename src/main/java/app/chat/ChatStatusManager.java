/*
 * Stateless singleton whose refresh only forwards to ConversationManager, so it can be called on
 * every return to the foreground without keeping any data here.
 */
package app.chat;

import conversation.ConversationManager;

/**
 * Brings the chat state shown outside the chats (the unread count of the messages tab) up to
 * date, for example after the app comes back to the front.
 */
public class ChatStatusManager {

    private static final ChatStatusManager INSTANCE = new ChatStatusManager();

    public static ChatStatusManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        ConversationManager.getInstance().refreshUnreadCount();
    }
}
