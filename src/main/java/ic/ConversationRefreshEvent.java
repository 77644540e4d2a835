/*
 * Type 502 event with no payload, posted once a notice sync has finished.
 */
package ic;

import event.BaseEvent;

/**
 * Type 502: social notices were synced; the conversation entry is rebuilt.
 */
public class ConversationRefreshEvent extends BaseEvent {

    public ConversationRefreshEvent() {
        super(502);
    }
}
