/*
 * Pairs a message with its group id and copies the sender from the message once, at construction.
 */
package chatmessage;

/**
 * A message of a group chat, passed to the group message click listener with its sender.
 */
public class GroupMessageInfo {
    public String sender;
    public String groupId;
    public MessageInfo message;

    public GroupMessageInfo(MessageInfo message, String groupId) {
        this.message = message;
        // The message must be non-null. Later changes to its sender are not reflected in this
        // field.
        this.sender = message.getFromUser();
        this.groupId = groupId;
    }
}
