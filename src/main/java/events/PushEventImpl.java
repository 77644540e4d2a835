/*
 * Type 2 event whose constructor supplies only the type code and no content.
 */
package events;

import event.BaseEvent;

/**
 * Type 2: a push message; its content is JSON {"type":100|101,"msg":...}.
 */
public class PushEventImpl extends BaseEvent {

    public PushEventImpl() {
        super(2);
    }
}
