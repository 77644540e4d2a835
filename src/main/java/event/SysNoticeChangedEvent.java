/*
 * Type 501 event with no payload; receivers start the recount on its type alone.
 */
package event;

/**
 * Type 501: system notices changed; unread counts are recounted.
 */
public class SysNoticeChangedEvent extends BaseEvent {

    public SysNoticeChangedEvent() {
        super(501);
    }
}
