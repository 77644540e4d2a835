/*
 * Logs the session user in to the IM SDK, but only when a user id is available. It first starts
 * the conversation manager. If the SDK already reports the same login user, it just notifies
 * ImLoginWatcher. Otherwise it fetches a signature through ImUserSignRequest and logs in with it,
 * then refreshes the unread count and notifies ImLoginWatcher. A failed signature request or
 * failed login is only logged, so ImLoginWatcher is not told.
 */
package z9;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import app.api.request.ImUserSignRequest;
import app.prefs.UserSession;
import conversation.ConversationManager;
import jd.ImLoginWatcher;
import util.Logger;
import util.StringUtils;

/**
 * Logs the signed-in user in to IM (again, after a new login) with the signature the server
 * gives for him, and starts following conversations, so the unread count and chats work.
 */
public class ImInitializer {

    public static final String TAG = "ImInitializer";

    public static void init() {
        final String userId = UserSession.getInstance().getAvailableUserId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        // Conversation tracking starts before the login check, so it runs on both the
        // already-logged-in path and the fresh-login path.
        ConversationManager.getInstance().init();
        // Comparing with the SDK's current login user skips a second login when init runs again
        // for the same user; a different id goes on to fetch a signature and log in.
        if (StringUtils.isEqual(userId, V2TIMManager.getInstance().getLoginUser())) {
            ImLoginWatcher.loggedIn();
            return;
        }
        ImUserSignRequest.request(new ImUserSignRequest.ImUserSignCallback() {
            @Override
            public void onError() {
                Logger.e(TAG, "IM sign request failed");
            }

            @Override
            public void onSuccess(String userSig) {
                V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // Only the fresh-login path refreshes the unread count; the
                        // already-logged-in path above returns without it.
                        ConversationManager.getInstance().refreshUnreadCount();
                        ImLoginWatcher.loggedIn();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.e(TAG, "IM login failed: " + code + " " + desc);
                    }
                });
            }
        });
    }
}
