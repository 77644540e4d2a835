/*
 * Type 500 event with no payload; its type alone triggers the recount.
 */
package ic;

import event.BaseEvent;

/**
 * Type 500: recount unread messages and refresh the conversation list.
 */
public class RefreshConversationEvent extends BaseEvent {

    public RefreshConversationEvent() {
        super(500);
    }
}
