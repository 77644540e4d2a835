/*
 * Single-method source that the conversation list asks for its current rows, as ConversationInfo
 * objects.
 */
package ha;

import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.List;

/**
 * Supplies the rows of the conversation list.
 */
public interface ConversationDataProvider {
    List<ConversationInfo> getConversations();
}
