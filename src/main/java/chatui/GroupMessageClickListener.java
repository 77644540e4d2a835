/*
 * Receives the tapped message, paired with its group and sender, together with the text data.
 */
package chatui;

import chatmessage.GroupMessageInfo;

/**
 * A tap on a message of a group chat, with the message text; returns whether it was handled.
 */
public interface GroupMessageClickListener {
    boolean onGroupMessageClick(GroupMessageInfo groupMessageInfo, String data);
}
