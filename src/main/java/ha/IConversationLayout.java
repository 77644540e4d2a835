/*
 * Contract for the conversation screen. It exposes its title bar and list, accepts a parent, and
 * handles pinning and deleting a row, which is identified by both its position and its
 * ConversationInfo.
 */
package ha;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * The conversation screen: a title bar over the conversation list.
 */
public interface IConversationLayout {
    TitleBarLayout getTitleBar();

    void setParentLayout(Object parent);

    ConversationListLayout getConversationList();

    void setConversationTop(int position, ConversationInfo conversation);

    void deleteConversation(int position, ConversationInfo conversation);
}
