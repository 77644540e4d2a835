/*
 * Wraps one loaded batch of conversation rows. getConversations and getDataSource return the same
 * live list, so removing a row through either changes what the adapter shows.
 */
package conversation;

import com.wj.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.wj.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

import ha.ConversationDataProvider;

/**
 * The loaded conversation rows, shared with the adapter that shows them.
 */
public class ConversationDataSource implements ConversationDataProvider {

    public List<ConversationInfo> conversations = new ArrayList<>();
    /**
     * Only stored here; no method of this class reads it.
     */
    public ConversationListAdapter adapter;

    @Override
    public List<ConversationInfo> getConversations() {
        return conversations;
    }

    public List<ConversationInfo> getDataSource() {
        return conversations;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }
}
