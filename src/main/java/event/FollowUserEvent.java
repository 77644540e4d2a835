/*
 * Type 23 event that holds the affected user's id in a public final field, so receivers know whose
 * follow state to update.
 */
package event;

/**
 * Type 23: the follow state of a user changed (posted after an unfollow).
 */
public class FollowUserEvent extends BaseEvent {

    public final String userId;

    public FollowUserEvent(String userId) {
        super(23);
        this.userId = userId;
    }
}
