/*
 * Adds nothing to RemoveMembersEvent, so receivers see type 38 and the same memberIds list.
 */
package ic;

import java.util.List;

/**
 * Type 38 (as RemoveMembersEvent): members were removed in the member manager.
 */
public class GroupMemberEvent extends RemoveMembersEvent {

    public GroupMemberEvent(List<String> memberIds) {
        super(memberIds);
    }
}
