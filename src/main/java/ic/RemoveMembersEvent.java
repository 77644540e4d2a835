/*
 * Type 38 event that holds the removed members' ids. The list reference is stored as given, not
 * copied, so later changes to the caller's list show through.
 */
package ic;

import java.util.List;

import event.BaseEvent;

/**
 * Type 38: members were removed from a group.
 */
public class RemoveMembersEvent extends BaseEvent {

    public final List<String> memberIds;

    public RemoveMembersEvent(List<String> memberIds) {
        super(38);
        this.memberIds = memberIds;
    }
}
