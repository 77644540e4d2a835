/*
 * Callback registered through ContextHolder.addMessageListener; it receives each new IM message.
 */
package imevents;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Told of each new IM message the logged-in user receives.
 */
public interface MessageListener {
    void onNewMessage(V2TIMMessage msg);
}
