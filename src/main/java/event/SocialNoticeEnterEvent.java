/*
 * Type 503 event with no payload; only its type sets it apart from other events.
 */
package event;

/**
 * Type 503: the social notice list was opened; its conversation entry is rebuilt.
 */
public class SocialNoticeEnterEvent extends BaseEvent {

    public SocialNoticeEnterEvent() {
        super(503);
    }
}
