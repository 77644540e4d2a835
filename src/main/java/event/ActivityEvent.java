/*
 * Carries no data, so getData returns null for this event.
 */
package event;

/**
 * Type 42: the operation activity was closed from its web page.
 */
public class ActivityEvent extends BaseEvent {

    public ActivityEvent() {
        super(42);
    }
}
