/*
 * Unlike the other events, the caller supplies the type code here. The affected user's id travels
 * in a final field.
 */
package event;

/**
 * Types 20 and 21: something changed in the feed list of a user.
 */
public class UserMessageEvent extends BaseEvent {

    public final String userId;

    public UserMessageEvent(int type, String userId) {
        super(type);
        this.userId = userId;
    }
}
