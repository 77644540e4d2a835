/*
 * A type 34 event with no payload; receivers act on the type alone.
 */
package event;

/**
 * Type 34: a mood diary was added.
 */
public class DiaryAddedEvent extends BaseEvent {

    public DiaryAddedEvent() {
        super(34);
    }
}
