/*
 * Receives the row's holder and the message, and fills the row's views from them.
 */
package chatui;

import chatmessage.MessageInfo;

/**
 * Draws a custom message into its chat row.
 */
public interface OnCustomMessageDrawListener {
    void onDrawMessage(MessageViewHolder holder, MessageInfo msg);
}
