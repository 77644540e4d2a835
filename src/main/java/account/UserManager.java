/*
 * A single shared instance that holds no state of its own: every call reads UserSession afresh, so
 * a UserInfo is a snapshot taken when getUserInfo runs and does not follow later changes.
 */
package account;

import app.prefs.UserSession;

/**
 * The signed-in user as the chat and room code asks for it; the data comes from UserSession.
 */
public class UserManager {

    public static class UserInfo {
        public String userId;
        public String tempName;
    }

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        info.userId = getUserId();
        info.tempName = getTempName();
        return info;
    }

    public String getUserId() {
        return UserSession.getInstance().getAvailableUserId();
    }

    /** The user's temporary (anonymous) name. */
    public String getTempName() {
        return UserSession.getInstance().getUserAlias();
    }
}
