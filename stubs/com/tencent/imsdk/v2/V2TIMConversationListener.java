// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMConversationListener, told when conversations of the logged-in user change.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
