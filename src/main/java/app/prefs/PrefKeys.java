/*
 * String keys for preference and login entries, each held in a public static field. The fields not
 * marked final can be reassigned at run time, which changes the key that later lookups use. The
 * final ones are compile-time constants that get copied into callers.
 */
package app.prefs;

public class PrefKeys {
    public static String homeKey = "home";
    public static String loginKey = "login";
    public static final String userInfoKey = "userInfo";
    public static String loginDataKey = "login_data";
    public static String loginPhoneKey = "loginPhone";
    public static String authFromServerKey = "AuthFromServer";
    public static String myProfileKey = "MyProfile";
    public static String myFeedListAppliedNumKey = "MyFeedListAppliedNum";
    public static String pushTokenKey = "push_token";
    public static final String accountKey = "account";
    public static final String passwordKey = "password";
    public static final String roomKey = "room";
    public static final String autoLoginKey = "auto_login";
    public static final String logoutKey = "logout";
    public static final String iconUrlKey = "icon_url";
    public static final String chatInfoKey = "chatInfo";
}
