/*
 * Type 17 event with no payload; the click itself is the whole message.
 */
package event;

/**
 * Type 17: the "start consult" line in a chat was clicked.
 */
public class SingleLineMessageClickEvent extends BaseEvent {

    public SingleLineMessageClickEvent() {
        super(17);
    }
}
