/*
 * Keeps one process-wide session for the signed-in user. It combines three database records (login
 * state, user profile and per-user business counters) with flags kept in a key-value store named
 * by homeKeyPref. The constructor picks the remembered login, or else the auto-login one, and then
 * loads or creates the matching user and business rows, so later getters can rely on user,
 * businessState and loginState being set. Getters read the in-memory objects. Most setters change
 * a field and then write the whole record back: usually at once, but for two login fields only
 * after a one-second delay on the main thread. onSocialLogin and refreshSocialLogin switch the
 * session to another account, and logout clears the login flags.
 */
package app.prefs;

import android.os.Handler;
import android.os.Looper;

import com.tencent.android.tpush.XGPushManager;
import com.we4.whisper.db.entity.business.BusinessState;
import com.we4.whisper.db.entity.business.LoginState;
import com.we4.whisper.db.entity.wjuser.WJUser;
import com.velleria.base.http.api.apibeans.SocialLoginBean;
import com.velleria.base.http.api.apibeans.UserSingleProfileBean;
import com.velleria.home.R;
import com.velleria.home.userstatus.UserInfo;

import analytics.AnalyticsTracker;
import app.db.ChatDatabase;
import app.db.repo.LoginStateRepository;
import app.push.EventBus2;

import util.DateUtils;
import app.util.ImSessionStore;
import util.Logger;
import util.ResourceUtils;
import util.StringUtils;

/**
 * 用户会话管理
 * 集中管理用户登录状态、个人信息、本地偏好等
 */
public class UserSession {
    /**
     * Flags and small values live in this store, opened with the name in homeKeyPref; the three
     * records below live in the database instead.
     */
    public ImSessionStore prefs;

    /**
     * In-memory copy of the user's profile record; the user setters change it and then call update
     * so the database row follows.
     */
    public WJUser user;
    /**
     * Per-user counters and timestamps, stored in the database under the same user id as
     * loginState.
     */
    public BusinessState businessState;
    /**
     * Last server profile passed to applyProfile; it is held only in memory, so it is null after
     * each process start until applyProfile runs.
     */
    public UserSingleProfileBean.DataBean profile;
    /**
     * The active login record; refreshSocialLogin and onSocialLogin may replace it with a new
     * object when a different account signs in.
     */
    public LoginState loginState;
    /**
     * Main-thread handler used to delay the database write in setLoginSessionToken and
     * setLoginUserId by one second.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Mirrors checkPermissionPref so that isPermissionChecked needs no store read;
     * setPermissionChecked updates both.
     */
    public boolean permissionChecked;

    /**
     * Volatile so that the double-checked lookup in getInstance never sees a partly built session.
     */
    public static volatile UserSession instance = null;

    /**
     * Name of the key-value store opened in the constructor; the fields after it are keys inside
     * that store.
     */
    public String homeKeyPref = "homekey";
    public String welcomeShownPref = "welcomeShow";
    public String needProtocolPref = "doesNeedProtocol";
    public String needJiyanPref = "doesNeedJiyan";
    public String checkPermissionPref = "hasdCheckPermission";
    public String newGuidePref = "hasShowNewGuide";
    public String matchingTipPref = "doesNeedMatchingTip";
    public String homeKeyGuidePref = "hasGuideHomeKey";
    public String feedKeyGuidePref = "hasGuideFeedKey";
    public String agreeBoxCheckPref = "hasCheckAgreeBoxKey";
    public String lastFeedIdentityPref = "lastSendFeedIdentity";
    public String lastFeedTagIdPref = "lastSendFeedTagId";
    public String lastFeedTagTitlePref = "lastSendFeedTagTitle";
    public String lastSavedFeedContentPref = "lastSavedFeedContent";

    /**
     * Loaded with a default of true; markWelcomeShown sets both this field and its stored key to
     * false.
     */
    public boolean welcomeShown;
    /**
     * Held only in memory, so it is false on each process start; logout also clears it.
     */
    public boolean pendingSync = false;

    /**
     * Runs database queries, so the first getInstance call does this I/O on whichever thread makes
     * it. When nothing is stored, welcomeShown defaults to true and permissionChecked to false.
     */
    public UserSession() {
        prefs = new ImSessionStore(homeKeyPref);
        welcomeShown = prefs.getBoolean(welcomeShownPref, true);
        permissionChecked = prefs.getBoolean(checkPermissionPref, false);

        // A remembered login wins; the auto-login record is used only when no remembered one
        // exists.
        LoginStateRepository loginStateRepository = ChatDatabase.getInstance().getLoginStateRepository();
        loginState = loginStateRepository.findRememberedLogin();
        if (loginState == null) {
            loginState = loginStateRepository.findAutoLogin();
        }

        String tag = "";
        // With no login record at all, the session gets empty in-memory records that are not saved
        // to the database.
        if (loginState == null) {
            user = new WJUser();
            businessState = new BusinessState();
            loginState = new LoginState();
            tag = "no_any_log_in";
        } else {
            user = ChatDatabase.getInstance().getUserRepository().findByKey(loginState.getUserId());
            businessState = ChatDatabase.getInstance().getBusinessStateRepository().findByKey(loginState.getUserId());
            tag = "log_in_is_exist";

            // A login row without its user row gets a new user carrying only the id, saved so that
            // later update calls have a row to change; the business row gets the same treatment
            // below.
            if (user == null) {
                user = new WJUser();
                user.setUserId(loginState.getUserId());
                ChatDatabase.getInstance().getUserRepository().save(user);
                tag = "log_in_is_exist_but_user_null";
            }
            if (businessState == null) {
                businessState = new BusinessState();
                businessState.setUserId(loginState.getUserId());
                ChatDatabase.getInstance().getBusinessStateRepository().save(businessState);
                tag = "log_in_is_exist_but_user_null";
            }
        }

        // The tag records which branch above ran, so the log shows how startup found the session.
        Logger.log("user-123", "WJUserModel 创建," + "isHasLogin:" + loginState.isLogin() + " from:" + tag);
        Logger.log("user-123", "WJUserModel 创建, :" + user.toString());
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock stops two threads that both saw null from building two
     * sessions.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /**
     * Defaults to true, so a fresh install asks for the protocol until setProtocolAccepted(true)
     * stores false.
     */
    public boolean isProtocolNeeded() {
        return prefs.getBoolean(needProtocolPref, true);
    }

    /**
     * False until setAgreeBoxChecked stores a value.
     */
    public boolean isAgreeBoxChecked() {
        return prefs.getBoolean(agreeBoxCheckPref, false);
    }

    public boolean isJiyanRequired() {
        return prefs.getBoolean(needJiyanPref, false);
    }

    /**
     * The stored value starts as true and markNewGuideShown writes false, so this returns true
     * only until that call.
     */
    public boolean isNewGuideShown() {
        return prefs.getBoolean(newGuidePref, true);
    }

    /**
     * True until disableMatchingTip writes false; nothing in this class sets it back to true.
     */
    public boolean isMatchingTipNeeded() {
        return prefs.getBoolean(matchingTipPref, true);
    }

    /**
     * False until markFeedGuideShown writes true; the home guide flag below follows the same
     * pattern with markHomeGuideShown.
     */
    public boolean isFeedGuideShown() {
        return prefs.getBoolean(feedKeyGuidePref, false);
    }

    public boolean isHomeGuideShown() {
        return prefs.getBoolean(homeKeyGuidePref, false);
    }

    /**
     * Stores the negation: passing true writes false under needProtocolPref, which makes
     * isProtocolNeeded return false.
     */
    public void setProtocolAccepted(boolean accepted) {
        prefs.putBoolean(needProtocolPref, !accepted);
    }

    public void setAgreeBoxChecked(boolean flag) {
        prefs.putBoolean(agreeBoxCheckPref, flag);
    }

    public void setJiyanRequired(boolean flag) {
        prefs.putBoolean(needJiyanPref, flag);
    }

    public void markNewGuideShown() {
        prefs.putBoolean(newGuidePref, false);
    }

    public void disableMatchingTip() {
        prefs.putBoolean(matchingTipPref, false);
    }

    public void markFeedGuideShown() {
        prefs.putBoolean(feedKeyGuidePref, true);
    }

    public void markHomeGuideShown() {
        prefs.putBoolean(homeKeyGuidePref, true);
    }

    /**
     * Updates both the cached field and the store so the two stay equal.
     */
    public void setPermissionChecked(boolean checked) {
        permissionChecked = checked;
        prefs.putBoolean(checkPermissionPref, checked);
    }

    /**
     * Reads the cached field only; the stored value is read once, in the constructor.
     */
    public boolean isPermissionChecked() {
        return permissionChecked;
    }

    /**
     * Returns index 1 when setHomePageIndex has never run.
     */
    public int getHomePageIndex() {
        return prefs.getInt("app_home_page_index", 1);
    }

    public void setHomePageIndex(int index) {
        prefs.putInt("app_home_page_index", index);
    }

    /**
     * Writes through to the login table at once, unlike the two delayed setters below.
     */
    public void updateLoginFlag(boolean flag) {
        loginState.setForceLoginFlag(flag);
        ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
    }

    /**
     * Returns the session key that setLoginAccount writes and that logout resets to an empty
     * string.
     */
    public String getLoginId() {
        return loginState.getSessionKey();
    }

    public void setLoginAccount(String account) {
        loginState.setSessionKey(account);
        ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
    }

    /**
     * Reads the value that setLoginSessionToken stores.
     */
    public String getLoginPhone() {
        return loginState.getKeyFromServer();
    }

    /**
     * The field changes now, but the row is written one second later on the main thread. The
     * runnable reads the loginState field only when it runs, so if a social login replaces that
     * object within the second, the newer object is the one written.
     */
    public void setLoginSessionToken(String token) {
        loginState.setKeyFromServer(token);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
            }
        }, 1000);
    }

    /**
     * Reads the value that setLoginUserId stores; the new-account branch of the social login
     * methods copies it into the fresh login record.
     */
    public String getLoginUserId() {
        return loginState.getAuthFromServer();
    }

    /**
     * Same one-second delayed write as setLoginSessionToken; calling both within a second posts
     * two writes of the same record.
     */
    public void setLoginUserId(String userId) {
        loginState.setAuthFromServer(userId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
            }
        }, 1000);
    }

    /**
     * Prefers the login record's id and falls back to the user record's. Example: an empty login
     * id with user id "42" gives "42"; both empty gives "".
     */
    public String getAvailableUserId() {
        if (StringUtils.isNotEmpty(loginState.getUserId())) {
            return loginState.getUserId();
        }
        if (StringUtils.isNotEmpty(user.getUserId())) {
            return user.getUserId();
        }
        return "";
    }

    public String getUserId() {
        return getAvailableUserId();
    }

    /**
     * Logs the result on every call; a null loginState counts as logged out.
     */
    public boolean isLoggedIn() {
        boolean hasLogin;
        if (loginState == null) {
            hasLogin = false;
            Logger.log("user-123", "mLoginState == null hasLogin: " + hasLogin + "!!");
        } else {
            hasLogin = loginState.isLogin();
            Logger.log("user-123", "hasLogin:" + hasLogin);
        }
        return hasLogin;
    }

    public boolean isLoginVerified() {
        return loginState.isNeedBind();
    }

    public boolean isAutoLogin() {
        return loginState.isNeedVerify();
    }

    public boolean isLoginExpired() {
        return loginState.isForceLoginState();
    }

    /**
     * Sets the need-bind flag to true and persists it; isLoginVerified reads that same flag.
     */
    public void markLoginComplete() {
        loginState.setNeedBind(true);
        ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
    }

    /**
     * Uses the phone number from the login record when present, otherwise the phone on the user
     * record, which may itself be empty.
     */
    public String getLoginDisplayName() {
        if (StringUtils.isNotEmpty(loginState.getPhoneNumber())) {
            return loginState.getPhoneNumber();
        } else {
            return user.getPhone();
        }
    }

    // True when avatar, nickname or temp name is still missing
    public boolean hasAnyUserInfo() {
        return StringUtils.isEmpty(user.getAvatar()) || StringUtils.isEmpty(user.getNickName()) || StringUtils.isEmpty(user.getTempName());
    }

    /**
     * Returns 0 when the key was never stored; getLongPref behaves the same way.
     */
    public long getPrefLong(String key) {
        return prefs.getLong(key, 0L);
    }

    /**
     * The business getters read the in-memory businessState, which the matching setters further
     * down change.
     */
    public long getBusinessDate() {
        return businessState.getLastSMSSendTime();
    }

    public long getBusinessTime() {
        return businessState.getLastRefreshTokenTime();
    }

    public long getBusinessTimestamp() {
        return businessState.getLastMatchlurenTime();
    }

    public int getBusinessLevel() {
        return businessState.getSmsReduceResendTime();
    }

    public int getBusinessCount() {
        return businessState.getSmsLimitCount();
    }

    public boolean isBusinessActive() {
        return businessState.isSysNoticeRead();
    }

    public String getBusinessKey() {
        return businessState.getUnReadSysNoticeMsg();
    }

    public boolean isBusinessEnabled() {
        return businessState.isSocialNoticeRead();
    }

    public String getBusinessCode() {
        return businessState.getUnReadSocialNoticeMsg();
    }

    /**
     * Both values are seconds, taken from DateUtils.getTodayMillis divided by 1000. The check is
     * an exact match against what updateBusinessDay stored, so any other stored value gives false.
     */
    public boolean isBusinessToday() {
        long currentTs = DateUtils.getTodayMillis() / 1000;
        return businessState.getLastLoginTime() == currentTs;
    }

    /**
     * Same exact-match check, this time against the value that updateBusinessTimestamp stores.
     */
    public boolean isBusinessCheckedToday() {
        long currentTs = DateUtils.getTodayMillis() / 1000;
        return businessState.getTipScoreAddedTime() == currentTs;
    }

    public void setPendingSync(boolean sync) {
        pendingSync = sync;
    }

    public boolean isPendingSync() {
        return pendingSync;
    }

    /**
     * Exact match against the value markUpgradeChecked writes; the default is 0 when nothing was
     * written.
     */
    public boolean isUpgradeCheckedToday() {
        long currentTs = DateUtils.getTodayMillis() / 1000;
        return prefs.getLong("app_upgrade_check", 0L) == currentTs;
    }

    public boolean isUserVerified() {
        return user.isHidden();
    }

    public boolean isUserVip() {
        return user.isVerified();
    }

    public boolean isUserRealName() {
        return user.isVipStatus();
    }

    public boolean isUserStarred() {
        return user.isOnlineStatus();
    }

    /**
     * Scores are stored per user under the user id plus "_socres"; for example, id "42" uses the
     * key "42_socres". Without a user id it returns 0 and reads nothing.
     */
    public int getUserScore() {
        if (user == null) {
            return 0;
        }
        if (StringUtils.isEmpty(user.getUserId())) {
            return 0;
        }
        return prefs.getInt(user.getUserId() + "_socres", 0);
    }

    /**
     * Without a user id the call does nothing, so a score set before any user id exists is dropped
     * rather than stored under a shared key.
     */
    public void setUserScore(int score) {
        if (user == null) {
            return;
        }
        if (StringUtils.isEmpty(user.getUserId())) {
            return;
        }
        prefs.putInt(user.getUserId() + "_socres", score);
    }

    public boolean isGuestMode() {
        return false;
    }

    public UserSingleProfileBean.DataBean getProfile() {
        return this.profile;
    }

    /**
     * Static accessor that returns the given session's current login record object itself.
     */
    public static LoginState getLoginState(UserSession model) {
        return model.loginState;
    }

    public String getUserNumber() {
        return user.getIndustry();
    }

    public String getUserIcon() {
        return user.getStar();
    }

    public String getUserCode() {
        return user.getTempName();
    }

    public String getUserIdentifier() {
        return user.getAvatar();
    }

    public String getUserAccount() {
        return user.getCity();
    }

    public String getUserName() {
        return user.getSex();
    }

    public String getUserLocation() {
        return user.getRegion();
    }

    public int getUserLevel() {
        return user.getGrade();
    }

    public String getUserIntroduction() {
        return user.getIntro();
    }

    public String getUserAlias() {
        return user.getNickName();
    }

    public String getUserSign() {
        return user.getExtra2();
    }

    public int getUserRank() {
        return user.getAge();
    }

    /**
     * Resolves a color resource on each call; it reads nothing from the session.
     */
    public int getMainTintColor() {
        return ResourceUtils.getColor(R.color.main_color_with10tran);
    }

    public String getUserIndustry() {
        return user.getBirthday();
    }

    public String getUserRegion() {
        return user.getExtra1();
    }

    public int getUserType() {
        return user.getUserType();
    }

    public int getUserFansCount() {
        return user.getUserType();
    }

    /**
     * Each user setter changes the in-memory record and then writes the whole row with update, on
     * the caller's thread.
     */
    public void setUserLevel(int level) {
        user.setGrade(level);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public boolean isConsultPromptEnabled() {
        return prefs.getBoolean("consult_prompt_enabled", true);
    }

    public void setUserNickName(String nickName) {
        user.setNickName(nickName);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserAge(int age) {
        user.setAge(age);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserAvatar(String iconUrl) {
        user.setAvatar(iconUrl);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserBirthday(String birthday) {
        user.setBirthday(birthday);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserCity(String city) {
        user.setCity(city);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserType(int type) {
        user.setUserType(type);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserIntroduction(String intro) {
        user.setIntro(intro);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserSex(String sex) {
        user.setSex(sex);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserTempName(String tempName) {
        user.setTempName(tempName);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setUserStar(String star) {
        user.setStar(star);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    public void setIntroduction(String intro) {
        user.setIntro(intro);
        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    /**
     * Per-user flag stored under the user id plus "_coupon_show"; it is false when there is no
     * user id.
     */
    public boolean isCouponShown() {
        if (user == null) {
            return false;
        }
        if (StringUtils.isEmpty(user.getUserId())) {
            return false;
        }
        return prefs.getBoolean(user.getUserId() + "_coupon_show", false);
    }

    public void setCouponShown(boolean show) {
        if (user == null) {
            return;
        }
        if (StringUtils.isEmpty(user.getUserId())) {
            return;
        }
        prefs.putBoolean(user.getUserId() + "_coupon_show", show);
    }

    /**
     * Per-user flag stored under the user id plus "_socre_show", with the same no-id rule as the
     * coupon flag.
     */
    public boolean isScoreShown() {
        if (user == null) {
            return false;
        }
        if (StringUtils.isEmpty(user.getUserId())) {
            return false;
        }
        return prefs.getBoolean(user.getUserId() + "_socre_show", false);
    }

    public void setScoreShown(boolean show) {
        if (user == null) {
            return;
        }
        if (StringUtils.isEmpty(user.getUserId())) {
            return;
        }
        prefs.putBoolean(user.getUserId() + "_socre_show", show);
    }

    public long getLongPref(String key) {
        return prefs.getLong(key, 0L);
    }

    /**
     * Pairs with getLongPref and getPrefLong; saveTimestampPref writes to the same store using the
     * current time.
     */
    public void saveLongPref(String key, long value) {
        prefs.putLong(key, value);
    }

    /** The tag, its title and the identity last used to publish a feed, offered again next time. */
    public String getLastTagId() {
        return prefs.getString("last_feed_tag_id", "");
    }

    public void setLastTagId(String tagId) {
        prefs.putString("last_feed_tag_id", tagId);
    }

    public String getLastTagTitle() {
        return prefs.getString("last_feed_tag_title", "");
    }

    public void setLastTagTitle(String title) {
        prefs.putString("last_feed_tag_title", title);
    }

    /**
     * Uses the key "last_feed_identity", which differs from the lastFeedIdentityPref key read by
     * getLastFeedIdentity, so the two pairs of methods keep separate values.
     */
    public int getLastIdentity() {
        return prefs.getInt("last_feed_identity", 0);
    }

    public void setLastIdentity(int identity) {
        prefs.putInt("last_feed_identity", identity);
    }

    /**
     * Returns an empty string when no draft has been saved.
     */
    public String getDraftFeedContent() {
        return prefs.getString(lastSavedFeedContentPref, "");
    }

    public void saveDraftFeedContent(String content) {
        prefs.putString(lastSavedFeedContentPref, content);
    }

    /**
     * Stores wall-clock milliseconds, not the seconds used by the day checks above.
     */
    public void saveTimestampPref(String key) {
        prefs.putLong(key, System.currentTimeMillis());
    }

    public int getLastFeedIdentity() {
        return prefs.getInt(lastFeedIdentityPref, 0);
    }

    public void saveLastFeedIdentity(int identity) {
        prefs.putInt(lastFeedIdentityPref, identity);
    }

    /**
     * Uses lastFeedTagIdPref rather than the "last_feed_tag_id" key of getLastTagId, so a value
     * saved through one pair is not seen by the other; the title pair below is split the same way.
     */
    public String getLastFeedTagId() {
        return prefs.getString(lastFeedTagIdPref, "");
    }

    public void saveLastFeedTagId(String id) {
        prefs.putString(lastFeedTagIdPref, id);
    }

    public String getLastFeedTagTitle() {
        return prefs.getString(lastFeedTagTitlePref, "");
    }

    public void saveLastFeedTagTitle(String title) {
        prefs.putString(lastFeedTagTitlePref, title);
    }

    /**
     * Copies the server profile onto the user record and writes it once, at the end, with update.
     * Industry and star are overwritten only when the extension block has a non-empty value, so an
     * older stored value survives an empty one. The level fields change only when the level block
     * is present.
     */
    public void applyProfile(UserSingleProfileBean.DataBean bean) {
        profile = bean;
        user.setAge(bean.getAge());
        user.setAvatar(bean.getAvatar());
        user.setBirthday(bean.getBirthday());
        user.setCity(bean.getCity());
        if (bean.getExt() != null && !StringUtils.isEmpty(bean.getExt().getIndustry())) {
            user.setIndustry(bean.getExt().getIndustry());
        }
        if (bean.getExt() != null && !StringUtils.isEmpty(bean.getExt().getStar())) {
            user.setStar(bean.getExt().getStar());
        }
        user.setNickName(bean.getNick_name());
        user.setTempName(bean.getTemp_name());
        user.setSex(bean.getSex());
        user.setUserType(bean.getUser_type());
        user.setIntro(bean.getIntroduct());

        if (bean != null && bean.getUserLevel() != null) {
            user.setGrade(bean.getUserLevel().getLevel());
            user.setStatus(bean.getUserLevel().getValue());
            user.setVerified(bean.getUserLevel().isAudio());
            user.setVip(bean.getUserLevel().isBackgroud());
            user.setOnline(bean.getUserLevel().isOpenChat());
            user.setRegion(bean.getUserLevel().getName());
            user.setExtra2(bean.getUserLevel().getIconDiglog());
            user.setExtra1(bean.getUserLevel().getIconProfile());
            user.setHidden(bean.getUserLevel().isCanPubImgFeed());
        }

        ChatDatabase.getInstance().getUserRepository().update(user);
    }

    /**
     * Stores today's value in seconds, the same computation that isUpgradeCheckedToday compares
     * against.
     */
    public void markUpgradeChecked() {
        long currentTs = DateUtils.getTodayMillis() / 1000;
        prefs.putLong("app_upgrade_check", currentTs);
    }

    /**
     * Clears both the field and the stored flag, so later reads in this process and after a
     * restart agree.
     */
    public void markWelcomeShown() {
        welcomeShown = false;
        prefs.putBoolean(welcomeShownPref, false);
    }

    public void setBusinessTimestamp(long time) {
        businessState.setLastSMSSendTime(time);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void setBusinessBase(long time) {
        businessState.setLastRefreshTokenTime(time);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    /**
     * Writes today's seconds value, which isBusinessToday compares against;
     * updateBusinessTimestamp does the same for isBusinessCheckedToday.
     */
    public void updateBusinessDay() {
        long currentTs = DateUtils.getTodayMillis() / 1000;
        businessState.setLastLoginTime(currentTs);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void updateBusinessTimestamp() {
        long currentTs = DateUtils.getTodayMillis() / 1000;
        businessState.setTipScoreAddedTime(currentTs);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void setBusinessCounter(long counter) {
        businessState.setLastMatchlurenTime(counter);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void setBusinessLevel(int level) {
        businessState.setSmsReduceResendTime(level);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void setBusinessCount(int count) {
        businessState.setSmsLimitCount(count);
    }

    public void setBusinessActive(boolean active) {
        businessState.setSysNoticeRead(active);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void setBusinessKey(String key) {
        businessState.setUnReadSysNoticeMsg(key);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void setBusinessEnabled(boolean enabled) {
        businessState.setSocialNoticeRead(enabled);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    public void setBusinessCode(String code) {
        businessState.setUnReadSocialNoticeMsg(code);
        ChatDatabase.getInstance().getBusinessStateRepository().update(businessState);
    }

    /**
     * Each phase sits in its own try block, so a database failure in the first block is printed
     * and skipped while auto-login, sync and push are still turned off.
     */
    public void logout(String source) {
        try {
            // Runs before the current record is changed, so the update below is the last write to
            // this record.
            ChatDatabase.getInstance().getLoginStateRepository().resetLoginFlags();
            loginState.setLoginFlag(false);
            loginState.setLastLoginFlag(true);
            loginState.setForceLoginFlag(false);
            // After logout, getLoginId returns this empty session key.
            loginState.setSessionKey("");
            ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These steps run even if the database block above failed.
        UserInfo.getInstance().setAutoLogin(false);
        setPendingSync(false);
        XGPushManager.unregisterPush(ResourceUtils.getContext());
        Logger.log("user-123", "logout : from :" + source);
        try {
            // The lookup, the event and the analytics call share one try block. If findByKey
            // returns null, the isLogin call throws, and that also skips the logout event and the
            // analytics call.
            Logger.log("user-123", "isHasLogin in database:" + ChatDatabase.getInstance().getLoginStateRepository().findByKey(loginState.getUserId()).isLogin());
            EventBus2.getInstance().onLogout(source);
            AnalyticsTracker.getInstance().onLogout(ResourceUtils.getContext());
        } catch (Exception e) {
            Logger.log("user-123", "logout Exception :" + e.getMessage());
        }
    }

    /**
     * Switches the session to the account in bean. For the same account, the flags are updated in
     * place. For a known account with a stored login row, its user and business rows are reloaded
     * (creating any that are missing) and the current login record is rewritten with the new id.
     * For an unknown account, fresh login, user and business records are built and saved, carrying
     * over only the server auth and key values.
     */
    public void refreshSocialLogin(SocialLoginBean.DataBean bean) {
        // Resets the login flags in the table before the chosen record is marked as logged in
        // below.
        ChatDatabase.getInstance().getLoginStateRepository().resetLoginFlags();

        if (StringUtils.isEqual(loginState.getUserId(), bean.getUserId())) {
            loginState.setUserId(bean.getUserId());
            loginState.setLogin(true);
            loginState.setLastLoginFlag(true);
            loginState.setLoginType(bean.getLoginType());
            // The server's first-login flag is stored as the need-verify flag, which isAutoLogin
            // returns.
            loginState.setNeedVerify(bean.isFirstLogin());
            ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
        } else {
            if (ChatDatabase.getInstance().getLoginStateRepository().findByKey(bean.getUserId()) != null) {
                user = ChatDatabase.getInstance().getUserRepository().findByKey(bean.getUserId());
                businessState = ChatDatabase.getInstance().getBusinessStateRepository().findByKey(bean.getUserId());

                if (user == null) {
                    user = new WJUser();
                    user.setLoginType(user.getLoginType());
                    user.setNickName(bean.getNickName());
                    user.setUserId(bean.getUserId());
                    user.setAvatar(bean.getAvatar());
                    ChatDatabase.getInstance().getUserRepository().save(user);
                }

                // The nickname and avatar from bean replace those on the loaded record in memory.
                user.setNickName(bean.getNickName());
                user.setAvatar(bean.getAvatar());
                if (businessState == null) {
                    businessState = new BusinessState();
                    businessState.setUserId(bean.getUserId());
                    ChatDatabase.getInstance().getBusinessStateRepository().save(businessState);
                }

                loginState.setUserId(bean.getUserId());
                loginState.setLogin(true);
                loginState.setLastLoginFlag(true);
                loginState.setLoginType(bean.getLoginType());
                loginState.setNeedVerify(bean.isFirstLogin());
                ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
            } else {
                user = new WJUser();
                businessState = new BusinessState();
                // A new record replaces the old one; only the auth and key values set through
                // setLoginUserId and setLoginSessionToken survive the switch.
                LoginState tempState = new LoginState();
                tempState.setAuthFromServer(loginState.getAuthFromServer());
                tempState.setKeyFromServer(loginState.getKeyFromServer());
                loginState = tempState;
                loginState.setUserId(bean.getUserId());
                loginState.setLogin(true);
                loginState.setLastLoginFlag(true);
                loginState.setLoginType(bean.getLoginType());
                loginState.setNeedVerify(bean.isFirstLogin());
                // Uses save rather than update, since this account has no login row yet.
                ChatDatabase.getInstance().getLoginStateRepository().save(loginState);

                user.setUserId(bean.getUserId());
                user.setLoginType(user.getLoginType());
                user.setNickName(bean.getNickName());
                user.setAvatar(bean.getAvatar());
                ChatDatabase.getInstance().getUserRepository().save(user);

                businessState = new BusinessState();
                businessState.setUserId(loginState.getUserId());
                ChatDatabase.getInstance().getBusinessStateRepository().save(businessState);
            }
        }
    }

    /**
     * Handles the same three cases as refreshSocialLogin, and also writes the phone number to the
     * login record in each case so that getLoginDisplayName can show it.
     */
    public void onSocialLogin(String phoneNumber, SocialLoginBean.DataBean bean) {
        ChatDatabase.getInstance().getLoginStateRepository().resetLoginFlags();

        if (StringUtils.isEqual(loginState.getUserId(), bean.getUserId())) {
            loginState.setUserId(bean.getUserId());
            loginState.setPhoneNumber(phoneNumber);
            loginState.setLogin(true);
            loginState.setLastLoginFlag(true);
            loginState.setLoginType(bean.getLoginType());
            loginState.setNeedVerify(bean.isFirstLogin());
            ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
        } else {
            if (ChatDatabase.getInstance().getLoginStateRepository().findByKey(bean.getUserId()) != null) {
                user = ChatDatabase.getInstance().getUserRepository().findByKey(bean.getUserId());
                businessState = ChatDatabase.getInstance().getBusinessStateRepository().findByKey(bean.getUserId());

                if (user == null) {
                    user = new WJUser();
                    user.setLoginType(user.getLoginType());
                    user.setNickName(bean.getNickName());
                    user.setUserId(bean.getUserId());
                    user.setAvatar(bean.getAvatar());
                    ChatDatabase.getInstance().getUserRepository().save(user);
                }

                user.setNickName(bean.getNickName());
                user.setAvatar(bean.getAvatar());
                if (businessState == null) {
                    businessState = new BusinessState();
                    businessState.setUserId(bean.getUserId());
                    ChatDatabase.getInstance().getBusinessStateRepository().save(businessState);
                }

                loginState.setUserId(bean.getUserId());
                loginState.setPhoneNumber(phoneNumber);
                loginState.setLogin(true);
                loginState.setLastLoginFlag(true);
                loginState.setLoginType(bean.getLoginType());
                loginState.setNeedVerify(bean.isFirstLogin());
                ChatDatabase.getInstance().getLoginStateRepository().update(loginState);
            } else {
                user = new WJUser();
                businessState = new BusinessState();
                LoginState tempState = new LoginState();
                tempState.setAuthFromServer(loginState.getAuthFromServer());
                tempState.setKeyFromServer(loginState.getKeyFromServer());
                loginState = tempState;
                loginState.setUserId(bean.getUserId());
                loginState.setPhoneNumber(phoneNumber);
                loginState.setLogin(true);
                loginState.setLastLoginFlag(true);
                loginState.setLoginType(bean.getLoginType());
                loginState.setNeedVerify(bean.isFirstLogin());
                ChatDatabase.getInstance().getLoginStateRepository().save(loginState);

                user.setUserId(bean.getUserId());
                user.setLoginType(user.getLoginType());
                user.setNickName(bean.getNickName());
                user.setAvatar(bean.getAvatar());
                ChatDatabase.getInstance().getUserRepository().save(user);

                businessState = new BusinessState();
                businessState.setUserId(loginState.getUserId());
                ChatDatabase.getInstance().getBusinessStateRepository().save(businessState);
            }
        }
    }

}
