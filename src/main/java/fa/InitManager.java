/*
 * Single instance created eagerly; init does nothing except forward to
 * ConversationManager.getInstance().init().
 */
package fa;

import conversation.ConversationManager;

/**
 * Prepares the chat kit for the messages tab: the conversation manager starts following IM
 * conversation changes.
 */
public class InitManager {

    private static final InitManager INSTANCE = new InitManager();

    public static InitManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        ConversationManager.getInstance().init();
    }
}
