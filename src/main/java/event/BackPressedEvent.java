/*
 * Carries no data; subscribers recognise it by getType returning 31.
 */
package event;

/**
 * Type 31: back pressed on the splash; the main screen finishes too.
 */
public class BackPressedEvent extends BaseEvent {

    public BackPressedEvent() {
        super(31);
    }
}
