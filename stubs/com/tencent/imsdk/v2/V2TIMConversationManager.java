// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMConversationManager, the logged-in user's
// conversations as kept by V2TIMManagerImpl.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        im.conversationListeners.clear();
        if (listener != null) im.conversationListeners.add(listener);
    }

    public void getConversationList(final long nextSeq, final int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        final V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        // The list is read when the answer is delivered, so it holds every change made before then.
        im.post(new Runnable() {
            @Override
            public void run() {
                V2TIMConversationResult r = new V2TIMConversationResult();
                synchronized (im) {
                    if (im.getLoginUser() == null) {
                        r = null;
                    } else {
                        List<V2TIMConversation> all = im.sortedConversations();
                        // nextSeq serves here as an offset into the freshly sorted list; as with
                        // the SDK, callers should start at 0 and pass back only the nextSeq of the
                        // previous page.
                        int from = (int) Math.min(nextSeq, all.size());
                        int to = Math.min(all.size(), from + count);
                        r.conversationList = all.subList(from, to);
                        r.nextSeq = to;
                        r.finished = to >= all.size();
                    }
                }
                if (callback == null) {
                    return;
                }
                if (r == null) {
                    callback.onError(V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                } else {
                    callback.onSuccess(r);
                }
            }
        });
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (im.getLoginUser() == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (conversationID == null || conversationID.isEmpty()) {
                im.fail(callback, V2TIMManagerImpl.ERR_INVALID_PARAMETERS, "conversationID is empty");
                return;
            }
            im.ok(callback, im.view(im.findConversation(conversationID)));
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (im.getLoginUser() == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (im.conversations.get(im.getLoginUser()) != null) {
                im.conversations.get(im.getLoginUser()).remove(im.findConversation(conversationID).conversationID);
            }
        }
        im.ok(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        V2TIMManagerImpl im = V2TIMManagerImpl.getInstance();
        synchronized (im) {
            if (im.getLoginUser() == null) {
                im.fail(callback, V2TIMManagerImpl.ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            // No onConversationChanged follows here, whereas the SDK reports the new pinned state
            // to the conversation listener.
            im.findConversation(conversationID).pinned = isPinned;
        }
        im.ok(callback);
    }
}
