/*
 * Turns route URIs into in-app navigation. handleUri picks a branch from the URI path alone and
 * uses parseQueryParams to turn the query string into a JSONObject. Each branch then does one of
 * three things: starts an activity from AppContext's current foreground activity, posts an
 * EventBus event, or calls a server API and navigates from its callback. Most branches first
 * require a current activity and a logged-in UserSession, and otherwise drop the request silently,
 * only printing any exception. The private open* helpers build BrowserActivity or native-screen
 * intents with a shared set of extras and record analytics afterwards in their own try blocks.
 */
package app.push;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velleria.base.http.api.apibeans.DiaryListBean;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.base.http.api.apibeans.MoodConsultBean;
import com.velleria.base.http.api.apibeans.PushUserLevelBean;
import com.velleria.base.http.api.apibeans.UserListConsultBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.UserSingleProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.conversationfragment.SocialNoticeListActivity;
import com.velleria.home.fragments.conversationfragment.SystemNoticeListActivity;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.fragments.mefragment.ChooseConsultPageForTestingActivity;
import com.velleria.home.fragments.mefragment.FindConsultApplyResultActivity;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;
import com.velleria.home.fragments.mefragment.FindmeLivePrepareActivity;
import com.velleria.home.fragments.mefragment.FindmeMyApplyListsActivity;
import com.velleria.home.fragments.mefragment.FindmeMyFeedListsActivity;
import com.velleria.home.fragments.mefragment.FindmeSettingActivity;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.mood.MoodChooseConsultPageActivity;
import com.velleria.mood.MoodDetailOfMineActivity;
import com.velleria.mood.MoodDetailOfOthersActivity;
import com.velleria.mood.MoodMainActivity;

import analytics.AnalyticsTracker;

import app.api.request.AppApplyApi;
import app.api.request.DiaryDetailApi;
import app.api.request.FeedDetailApi;
import app.api.request.LiveMyRoomQueryRequest;
import app.api.request.LiveRoomInfoApi;
import app.api.request.OtherUserProfileRequest;
import app.api.request.SharedDiaryApi;
import app.api.request.UserConsultListApi;
import app.api.request.UserProfileApi;

import app.chat.PushEventHandler;

import util.AppContext;
import util.Logger;
import dc.NetworkUtils;
import util.StringUtils;

import app.dialog.DialogHelper;

import events.CallMessageEvent;
import events.MeTabRefreshEvent;
import event.TabSwitchEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.chat.message2.VoiceLiveRoomLauncher;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.UserSession;

import f0.AppInitializer;

import toast.ToastUtils;

import app.webbridge.JsBridge;

/**
 * Lazily created singleton holding the route table and the dispatch logic. Apart from the instance
 * and the main-thread handler it keeps no state, so every branch re-reads the current activity and
 * the session at the moment it runs.
 */
public class ArouterManager {

    public static final String TAG = "ArouterManager";

    /**
     * handleUri compares these path strings with the exact value of Uri.getPath() through
     * StringUtils.equals, so a handled path must match the incoming path character for character,
     * including the leading slash.
     */
    public static final String PATH_AUDIO_RECORD = "/me/audio_record";
    public static final String PATH_MATCH_SETTING = "/me/match_setting";
    public static final String PATH_EDIT_PROFILE = "/me/edit_profile";
    public static final String PATH_EDIT_CONSULT_INTRO = "/me/edit_consult_intro";
    public static final String PATH_EDIT_PROFILE_INTRO = "/me/edit_profile_intro";
    public static final String PATH_EDIT_PROFILE_TMP_NAME = "/me/edit_profile_tmp_name";
    public static final String PATH_OTHER_PROFILE = "/me/other_profile";
    public static final String PATH_OTHER_C_PROFILE = "/me/other_c_profile";
    public static final String PATH_EDIT_MY_DOMAIN = "/me/edit_my_domain";
    public static final String PATH_CONSULT_UPLOAD = "/me/consult_upload";
    public static final String PATH_CONSULT_APPLY_RESULT = "/me/consult_apply_result";
    public static final String PATH_MY_PROFILE = "/me/my_profile";
    public static final String PATH_MY_C_PROFILE = "/me/my_c_profile";
    public static final String PATH_MY_PARTICIPATE_FEED = "/my/myPaticipateFeed";
    public static final String PATH_MY_FEED = "/my/myFeed";
    public static final String PATH_MY_DIARY_MOOD_HOME = "/my/myDiaryMoodHome";
    public static final String PATH_MY_RELATION = "/me/my_relation";
    public static final String PATH_MY_SET = "/my/mySet";
    public static final String PATH_MY_MENTOR_APPLY = "/my/myMentorApply";

    public static final String PATH_MEDIACALL_VOICE = "/mediacall/voice";
    public static final String PATH_MEDIACALL_VIDEO = "/mediacall/video";
    public static final String PATH_CHAT = "/chat/chat";
    public static final String PATH_WEBVIEW_OPEN_URL = "/webview/openUrl";
    public static final String PATH_DIALOG_WEBVIEW = "/dialogwebview/br";
    public static final String PATH_LIVE_PREPARE = "/live/prepare";
    public static final String PATH_LIVE_DS_PREPARE = "/live/ds_prepare";
    public static final String PATH_HOME_MATCH = "/home/match";
    public static final String PATH_LIVE_START = "/live/startLive";
    public static final String PATH_LIVE_VOICE_1V1_PRIVATE_ROOM = "/live/voice_1v1_private_room";
    public static final String PATH_LIVE_VOICE_1V1_ROOM = "/live/voice_1v1_room";
    public static final String PATH_APP_LOGIN = "/app/login";
    public static final String PATH_DIALOG_USER_LEVEL = "/dialog/userLevel";
    public static final String PATH_APP_WELCOME = "/app/welcome";
    public static final String PATH_APP_LOGIN_NEXT = "/app/loginnext";
    public static final String PATH_APP_INVITE = "/app/invite";
    public static final String PATH_APP_SPLASH = "/app/splash";
    public static final String PATH_LIVE_ROOM_FINISH = "/live/room_finish";
    public static final String PATH_LIVE_VOICE_ROOM = "/live/voice_room";
    public static final String PATH_APP_MAIN = "/app/main";

    public static final String PATH_HOME_FEED_DETAIL_INVITE = "/home/feed_detail_invite";
    public static final String PATH_HOME_FEED_DETAIL = "/home/feed_detail";
    public static final String PATH_HOME_WRITE_FEED = "/home/write_feed";

    public static final String PATH_HOME_DIALOG_REPORT = "/home/dialog_jubao";
    public static final String PATH_HOME_FEED_REPORT = "/home/feed_jubao";
    public static final String PATH_HOME_DIALOG_CONTENT = "/home/dialog_content";
    public static final String PATH_HOME_MATCHING = "/home/matching";
    public static final String PATH_HOME_LIVE_ROOM_LIST = "/home/live_room_list";
    public static final String PATH_HOME_LIVE_1V1_ROOM_LIST = "/home/1v1_live_room_list";
    public static final String PATH_HOME_FEED_TAG = "/home/feed_tag";
    public static final String PATH_USER_PROFILE = "/user/profile";
    public static final String PATH_DIARY_DETAIL = "/diary/diaryDetail";
    public static final String PATH_DIARY_SHARE_DETAIL = "/diary/shareDiaryDetail";
    public static final String PATH_COMMON_TAB_INDEX = "/common/tabIndex";
    public static final String PATH_COMMON_SELECT_MENTOR = "/common/selectMentor";
    public static final String PATH_FIND_TAB_INDEX = "/find/tabIndex";

    public static final String PATH_TEST_SELECT_MENTOR = "/test/selectMentor";
    public static final String PATH_COMMENT_SHOW_LIST = "/comment/showList";
    public static final String PATH_HOME_MY_FEED_DETAILS = "home/FindHomeMyFeedDetailsActivity";

    public static final String PATH_CHAT_SYSTEM_MSG = "/chat/systemMsg";
    public static final String PATH_CHAT_SOCIAL_MSG = "/chat/socialMsg";
    public static final String PATH_CHAT_SOCIAL_MSG_SETTING = "/chat/socialMsg_setting";
    public static final String PATH_CONVERSATION_TEMP_CHAT_GROUP = "/conversation/temp_chat_group";

    public static final String PATH_CHAT_GROUP_ACTION = "/chat/group_action";

    /**
     * Filled in by getInstance on first use; the field is public and static, so code elsewhere can
     * also read it directly.
     */
    public static ArouterManager instance;
    /**
     * Bound to the main looper, so the Runnable the chat route posts runs on the UI thread, which
     * is where it reads the current activity and starts the chat screen.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The outer null test skips locking once the instance exists. The second test, inside the
     * class lock, stops two threads that both saw null from each creating and storing their own
     * instance.
     */
    public static ArouterManager getInstance() {
        if (instance == null) {
            synchronized (ArouterManager.class) {
                if (instance == null) {
                    instance = new ArouterManager();
                }
            }
        }
        return instance;
    }

    /**
     * init router
     */
    public void initRouter(Application application, boolean IS_DEBUG) {
        // Log and debug switches are turned on only in debug builds, and before init is called.
        if (IS_DEBUG) {
            AppInitializer.enableLog();
            AppInitializer.enableDebug();
        }
        // Init runs in every build, with or without the debug switches above.
        AppInitializer.init(application);
    }

    /**
     * Dispatches on the path only; scheme and host are logged and then used just to find where the
     * query string starts. The branches are mutually exclusive, and an unknown path falls through
     * every test and does nothing. Each branch catches its own exceptions, so a malformed URI
     * never propagates to the caller. Most branches simply return, without any message to the
     * user, when there is no current activity or no logged-in user.
     */
    public void handleUri(final Uri uri) {
        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        final String path = uri.getPath();
        Logger.d(TAG, "testScheme uri:" + uri.toString());
        Logger.d(TAG, "testScheme scheme:" + scheme);
        Logger.d(TAG, "testScheme host:" + host);
        Logger.d(TAG, "testScheme businessPath:" + path);

        // Media-call route: hands the whole parsed query to PushEventHandler without checking for
        // an activity or a login here.
        if (StringUtils.equals(ArouterManager.PATH_MEDIACALL_VOICE, path)) {
            try {
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                // All three keys must be present. A URI missing any of them is ignored with no log
                // line, because the JSONException path below is not reached.
                if (temp.has("rtc")
                        && temp.has("createTime")
                        && temp.has("pushType")) {
                    String pushType = temp.getString("pushType");
                    temp.getString("rtc");
                    // Replaces each two-character sequence of double quotes with a single quote
                    // character, so a value written as a""b becomes a"b, before the
                    // case-insensitive comparisons below.
                    pushType = pushType.replace("\"\"", "\"");
                    // Only these two push types are acted on. Any other pushType value passes the
                    // key check and is then dropped without a trace.
                    if ("USER_AUDIO_ACCEPT".equalsIgnoreCase(pushType)) {
                        // 接受
                        PushEventHandler.handleUserAudioAcceptScheme(temp);
                    } else if ("MATCH_PRO_USER_ACCEPT".equalsIgnoreCase(pushType)) {
                        // 抢单
                        PushEventHandler.handleMatchProUserAcceptScheme(temp);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing or malformed field lands here, so failures show up only in the log
                // under the testScheme prefix.
                Logger.d(TAG, "testScheme error:" + e.getMessage());
            }
        } else if (StringUtils.equals(ArouterManager.PATH_CHAT, path)) {
            // 收到聊天消息，延迟后打开聊天界面
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject temp = parseQueryParams(uri, scheme, host, path);
                        // With no foreground activity there is nothing to start the chat from, so
                        // the route is dropped.
                        if (AppContext.getInstance().getCurrentActivity() == null) return;
                        // If a chat screen is already in front, no second one is opened, even when
                        // it shows a conversation with a different user.
                        if (!(AppContext.getInstance().getCurrentActivity() instanceof ChatActivity)) {
                            // 去聊天界面
                            if (UserSession.getInstance().isLoggedIn()) {
                                // Without a userId key nothing happens. With one, the profile
                                // request always leads to a chat screen, through either callback.
                                if (temp.has("userId")) {
                                    final String userId = temp.getString("userId");

                                    // The profile lookup only supplies a display name and an
                                    // avatar. The success callback fills both; the error callback
                                    // still opens the chat, with an empty name and no avatar.
                                    OtherUserProfileRequest.queryOtherProfile(userId, new OtherUserProfileRequest.OtherUserProfileCallback() {
                                        @Override
                                        public void onSuccess(UserProfileBean.DataBean data) {
                                            {
                                                // The current activity is read again inside the
                                                // callback, so the chat starts from whatever
                                                // activity is in front when the response arrives.
                                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), ChatActivity.class);
                                                ChatInfo info = new ChatInfo();
                                                // Type 1 and both identity values of 0 are fixed for
                                                // every chat this route opens.
                                                info.setType(1);
                                                info.setId(userId);
                                                info.setChatName(data.getNick_name());
                                                info.setToUserAvatar(data.getAvatar());
                                                info.setToUserIdentity(0);
                                                info.setMyIdentity(0);
                                                intent.putExtra("chatInfo", info);
                                                // setFlags replaces any flags on the intent with
                                                // NEW_TASK alone, rather than adding it.
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException error) {
                                            {
                                                // Fallback chat launch: same target and ChatInfo
                                                // type as the success path, with only the id and an
                                                // empty chat name set.
                                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), ChatActivity.class);
                                                ChatInfo info = new ChatInfo();
                                                info.setType(1);
                                                info.setId(userId);
                                                info.setChatName("");
                                                intent.putExtra("chatInfo", info);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.d(TAG, "testScheme error:" + e.getMessage());
                    }
                }
            }, 2000);
        } else if (StringUtils.equals(ArouterManager.PATH_HOME_FEED_DETAIL, path)) {
            try {
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                // Unlike the chat route, the activity and login checks happen immediately, and a
                // query without a feedId key just ends the branch.
                if (AppContext.getInstance().getCurrentActivity() != null && UserSession.getInstance().isLoggedIn()) {
                    if (temp.has("feedId")) {
                        String feedId = temp.getString("feedId");
                        // A feedId key with an empty value stops here, before any network request
                        // is made.
                        if (StringUtils.isEmpty(feedId)) {
                            return;
                        }
                        FeedDetailApi.fetchFeedDetail(feedId, new FeedDetailApi.FeedDetailListener() {
                            @Override
                            public void onSuccess(FeedBean feedBean) {
                                if (null != feedBean) {
                                    Intent intent = null;
                                    Bundle bundle = new Bundle();
                                    // The feed's owner decides the screen. When the logged-in user
                                    // id equals the feed's user id, the own-feed screen is started
                                    // with the bean under bean_from_my_feed. Otherwise the detail
                                    // screen is started with it under bean_from_feed.
                                    if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), feedBean.getUserId())) {
                                        intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                                        bundle.putParcelable("bean_from_my_feed", feedBean);
                                    } else {
                                        intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                                        bundle.putParcelable("bean_from_feed", feedBean);
                                    }
                                    intent.putExtras(bundle);
                                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                    // Slide-in animation applied to the activity that launched the
                                    // detail screen.
                                    AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                                }
                            }

                            // A failed feed lookup is ignored: the user sees no screen and no
                            // message.
                            @Override
                            public void onError(ApiException error) {
                            }

                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_LIVE_VOICE_ROOM, path)
                || StringUtils.equals(PATH_LIVE_VOICE_1V1_ROOM, path)) {
            // 进入直播间
            try {
                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                // A user whose foreground screen is already the voice live room is not moved to
                // another room by this route.
                if (UserSession.getInstance().isLoggedIn()
                        && !(AppContext.getInstance().getCurrentActivity() instanceof VoiceLiveRoomActivity)) {
                    JSONObject temp = parseQueryParams(uri, scheme, host, path);
                    // getString throws when roomId is absent; the catch below ends the branch
                    // without any message.
                    String roomId = temp.getString("roomId");
                    if (StringUtils.isEmpty(roomId)) {
                        return;
                    }
                    LiveRoomInfoApi.queryRoomInfo(roomId, new LiveRoomInfoApi.RoomInfoCallback() {
                        @Override
                        public void onSuccess(LiveRoomListBean.ListBean model) {
                            if (null != model) {
                                // The room joined is the model returned by the server, not
                                // anything taken from the URI beyond the id.
                                VoiceLiveRoomLauncher.getInstance().joinRoom(model);
                            }
                        }

                        @Override
                        public void onError(ApiException error) {
                            if (error != null) {
                                // Room lookup failures are the one case in this branch that the
                                // user sees, as a toast with the error text.
                                ToastUtils.show(error.getMessage());
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (StringUtils.equals(ArouterManager.PATH_DIALOG_USER_LEVEL, path)) {
            // 个人信息 -- 个人能力等级
            try {
                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (UserSession.getInstance().isLoggedIn()) {
                    JSONObject temp = parseQueryParams(uri, scheme, host, path);
                    String msg = temp.getString("msg");
                    if (StringUtils.isEmpty(msg)) {
                        return;
                    }
                    // parse msg
                    PushUserLevelBean bean = new Gson().fromJson(msg, PushUserLevelBean.class);
                    // Acts only when the payload names the logged-in user and carries a level
                    // object; a message for any other uid is ignored.
                    if (null != bean
                            && !StringUtils.isEmpty(bean.getUid())
                            && null != bean.getUserLevel()
                            && StringUtils.equals(UserSession.getInstance().getAvailableUserId(), bean.getUid())) {
                        // The comparison reads getBusinessCount while the update writes
                        // setUserLevel. A stored value of 0 lets any incoming level through, so it
                        // is posted and stored. Above 0, only a strictly higher level passes:
                        // stored 2 with incoming 3 posts and stores 3, while incoming 2 or 1 does
                        // nothing. A negative stored value matches neither case, so nothing is
                        // posted.
                        if (UserSession.getInstance().getBusinessCount() == 0) {
                            // The event is posted before the new level is stored, so subscribers
                            // that run synchronously on posting still see the previous stored
                            // value.
                            EventBus.getDefault().post(new CallMessageEvent(msg));
                            UserSession.getInstance().setUserLevel(bean.getUserLevel().getValue());
                        } else if (UserSession.getInstance().getBusinessCount() > 0
                                && UserSession.getInstance().getBusinessCount()
                                < bean.getUserLevel().getValue()) {
                            // 等级提升时才通知并记录
                            EventBus.getDefault().post(new CallMessageEvent(msg));
                            UserSession.getInstance().setUserLevel(bean.getUserLevel().getValue());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_CHAT_SOCIAL_MSG, path)) {
            // 交友消息
            try {
                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (UserSession.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), SocialNoticeListActivity.class);
                    // NEW_TASK is added to the existing flags here, unlike the chat route, which
                    // replaces them.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_CHAT_SYSTEM_MSG, path)) {
            // 系统消息
            try {
                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (UserSession.getInstance().isLoggedIn()) {
                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), SystemNoticeListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_FIND_TAB_INDEX, path)) {
            // 根据地址跳转到对应的tab位置
            try {
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                int index = temp.getInt("index");
                if (index < 0 || index > 1) {
                    return;
                }
                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (UserSession.getInstance().isLoggedIn()) {
                    // Here the first TabSwitchEvent argument is fixed at 2 and the index goes
                    // second, the reverse of the common-tab route further down.
                    EventBus.getDefault().post(new TabSwitchEvent(2, index));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_USER_PROFILE, path)) {
            // 个人资料页面
            try {
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                // fromType is read before userId, so a URI without fromType fails here even when
                // its userId is valid.
                int fromType = temp.getInt("fromType");
                String uid = temp.getString("userId");
                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (UserSession.getInstance().isLoggedIn()) {
                    // When the uid is the logged-in user's own id, the own-profile screen is
                    // opened with that uid and fromType is unused. An empty uid that is not the
                    // user's own opens nothing.
                    if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), uid)) {
                        MyUserProfileActivity.openOtherUserProfile(AppContext.getInstance().getCurrentActivity(), uid);
                    } else if (StringUtils.isNotEmpty(uid)) {
                        OtherUserProfileActivity.openUserProfile(AppContext.getInstance().getCurrentActivity(), uid, fromType);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_WEBVIEW_OPEN_URL, path)) {
            // Link跳转
            try {
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                String url = temp.getString("url");
                if (StringUtils.isNotEmpty(url)) {
                    // routeMeUrl opens a dedicated page when the URL contains one of its known
                    // fragments. On a match it returns true, so the generic browser launch below
                    // is skipped.
                    if (routeMeUrl(url)) return;
                    // This branch has no explicit activity or login check. A missing current
                    // activity throws here, and the catch ends the branch.
                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
                    intent.putExtra("param_url", url);
                    intent.putExtra("param_mode", 1);
                    // clickTime records the launch moment in milliseconds, the same extra the
                    // private browser helpers set.
                    intent.putExtra("clickTime", System.currentTimeMillis());
                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_DIARY_DETAIL, path)) {
            // 日记详情地址
            try {
                if (!UserSession.getInstance().isLoggedIn()) {
                    return;
                }
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                int diaryId = temp.getInt("diaryId");
                // Ids of 0 or below never reach the server; a missing or non-numeric diaryId has
                // already thrown in getInt.
                if (diaryId > 0) {
                    DiaryDetailApi.queryDiaryDetail(diaryId, new DiaryDetailApi.DiaryDetailCallback() {
                        @Override
                        public void onError(ApiException error) {
                            if (error != null) {
                                ToastUtils.show(error.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(DiaryListBean.DataBean.ListBean data) {
                            // Every result opens the owner's diary view here; comparing the
                            // diary's owner with the current user happens only in the shared-diary
                            // route below.
                            if (data != null) {
                                // 进入自己的日记查看页面
                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), MoodDetailOfMineActivity.class);
                                Bundle b = new Bundle();
                                // The diary travels as a Serializable under diary_data, the same
                                // key the shared-diary route uses for both of its screens.
                                b.putSerializable("diary_data", data);
                                intent.putExtras(b);
                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_DIARY_SHARE_DETAIL, path)) {
            // 分享日记中的 --- 日记详情地址
            try {
                if (!UserSession.getInstance().isLoggedIn()) {
                    return;
                }
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                int shareDiaryId = temp.getInt("shareDiaryId");
                if (shareDiaryId > 0) {

                    SharedDiaryApi.querySharedDiary(shareDiaryId, new SharedDiaryApi.SharedDiaryCallback() {

                        @Override
                        public void onError(ApiException error) {
                            if (error != null) {
                                ToastUtils.show(error.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(DiaryListBean.DataBean.ListBean data) {
                            if (data != null) {
                                // Own diary when the logged-in user id equals the diary's user id;
                                // any other owner, including one with no user id, gets the others'
                                // view.
                                if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), data.getUserId())) {
                                    // 进入自己的日记查看页面
                                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), MoodDetailOfMineActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("diary_data", data);
                                    intent.putExtras(b);
                                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                } else {
                                    // 进入别人的日记查看页面
                                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), MoodDetailOfOthersActivity.class);
                                    Bundle b = new Bundle();
                                    b.putSerializable("diary_data", data);
                                    intent.putExtras(b);
                                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                                }
                                // analytics
                                try {
                                    Map<String, Object> trackInfo = new HashMap<>();
                                    trackInfo.put("diary_view_action", "review_share_detail");
                                    AnalyticsTracker.getInstance().trackObjectEvent("diary_event", trackInfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_COMMON_TAB_INDEX, path)) {
            // 根据地址跳转到对应的tab位置
            try {
                // Accepts indexes 0 to 3. For example, index=3 posts TabSwitchEvent(3, 0), while
                // index=4 is dropped before any activity or login check.
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                int index = temp.getInt("index");
                if (index < 0 || index > 3) {
                    return;
                }
                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (UserSession.getInstance().isLoggedIn()) {
                    EventBus.getDefault().post(new TabSwitchEvent(index, 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_COMMON_SELECT_MENTOR, path)) {
            try {
                // Requests the first consultant page, offset 0 and size 10. A null or empty list
                // opens nothing and shows nothing.
                if (UserSession.getInstance().isLoggedIn()) {
                    // 找化师列表
                    UserConsultListApi.fetchConsultList(0, 10, new UserConsultListApi.Callback() {
                        @Override
                        public void onError(ApiException error) {
                            if (error != null) {
                                ToastUtils.show(error.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(List<UserListConsultBean.DataBean> list) {
                            if (list != null && list.size() > 0) {
                                // 进入选择顾问的地方
                                MoodConsultBean.DataBean bean = new MoodConsultBean.DataBean();
                                bean.setConsultList(list);
                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), MoodChooseConsultPageActivity.class);
                                Bundle b = new Bundle();
                                b.putSerializable("list_data", bean);
                                intent.putExtras(b);
                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_MY_FEED, path)) {
            // No login or activity check here; a null current activity throws, and the outer catch
            // prints it.
            try {
                AppContext.getInstance().getCurrentActivity()
                        .startActivity(new Intent(AppContext.getInstance().getCurrentActivity(), FindmeMyFeedListsActivity.class));
                AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);

                // analytics
                try {
                    Map<String, Object> trackInfo = new HashMap<>();
                    trackInfo.put("my_action", "my_feeds_click");

                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_MY_PARTICIPATE_FEED, path)) {
            // Participated-feed route: same shape as the my-feed route above, with a different
            // target screen and analytics action.
            try {
                AppContext.getInstance().getCurrentActivity()
                        .startActivity(new Intent(AppContext.getInstance().getCurrentActivity(), FindmeMyApplyListsActivity.class));
                AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);

                // analytics
                try {
                    Map<String, Object> trackInfo = new HashMap<>();
                    trackInfo.put("my_action", "my_paticipates_click");

                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (StringUtils.equals(ArouterManager.PATH_LIVE_START, path)) {
            // 开播
            UserProfileApi.queryUserProfile(new UserProfileApi.UserProfileCallback() {
                @Override
                public void onError(ApiException error) {
                    if (error != null) {
                        ToastUtils.show(error.getMessage());
                    }
                }

                @Override
                public void onSuccess(UserSingleProfileBean.DataBean data) {
                    try {
                        // User type 8 always goes straight to the room lookup, whatever its level.
                        if (data != null
                                && data.getUser_type() == 8) {
                            fetchMyRoomAndPrepare();
                        } else if (data != null
                                && data.getUser_type() != 8) {
                            // For other types, a level whose isOpenChat is false leads to the
                            // upgrade dialog, and a missing level or one that allows chat goes to
                            // the room lookup. A user with a closed level who is offline gets no
                            // feedback at all.
                            if (data != null && data.getUserLevel() != null && !data.getUserLevel().isOpenChat()) {
                                if (NetworkUtils.isConnected()) {
                                    // Only the confirm button has a listener, and it opens the
                                    // invite page. The tag string is passed through to
                                    // DialogHelper as it is.
                                    DialogHelper.showConfirmDialog("拥有专属聊天室", "未获得开播权限，提升头衔可创建自己的聊天室",
                                            "提升头衔", "下次再说", "live_", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openInvitePage();
                                                }
                                            });
                                }
                            } else {
                                fetchMyRoomAndPrepare();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } else if (StringUtils.equals(ArouterManager.PATH_MY_DIARY_MOOD_HOME, path)) {
            try {
                // Offline, this route does nothing and shows no message.
                if (NetworkUtils.isConnected()) {
                    // 进入日记广场
                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), MoodMainActivity.class);
                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                    AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_MY_SET, path)) {
            // 设置
            try {
                // Settings route: openSettings starts the settings screen and records the click.
                openSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_MY_MENTOR_APPLY, path)) {
            // 个人中心 -- 申请成为化师
            try {
                // The user's own profile is fetched first, because routeByUserType needs its user
                // type and user id to pick the destination.
                UserProfileApi.queryUserProfile(new UserProfileApi.UserProfileCallback() {
                    @Override
                    public void onError(ApiException error) {
                        if (error != null) {
                            ToastUtils.show(error.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(UserSingleProfileBean.DataBean data) {
                        if (data != null) {
                            routeByUserType(data);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_COMMENT_SHOW_LIST, path)) {
            // 评论点击，自动跳转
            try {
                // Reads the key uid, not userId as the profile route does, and returns on an empty
                // uid before fromType is parsed, so a missing fromType only matters once uid is
                // present.
                JSONObject temp = parseQueryParams(uri, scheme, host, path);
                String userId = temp.getString("uid");
                if (StringUtils.isEmpty(userId)) {
                    return;
                }
                int fromType = temp.getInt("fromType");

                if (AppContext.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (UserSession.getInstance().isLoggedIn()) {
                    if (StringUtils.equals(UserSession.getInstance().getAvailableUserId(), userId)) {
                        // The WithComment variants receive true, which the profile route above
                        // never passes.
                        MyUserProfileActivity.openOtherUserProfileWithComment(AppContext.getInstance().getCurrentActivity(), userId, true);
                    } else if (StringUtils.isNotEmpty(userId)) {
                        OtherUserProfileActivity.openUserProfileWithComment(AppContext.getInstance().getCurrentActivity(), userId, fromType, true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (StringUtils.equals(ArouterManager.PATH_TEST_SELECT_MENTOR, path)) {
            // Same consultant lookup as the select-mentor route, but it also needs a non-empty
            // testId and sends the user to the testing chooser.
            try {
                if (UserSession.getInstance().isLoggedIn()) {
                    JSONObject temp = parseQueryParams(uri, scheme, host, path);
                    String testId = temp.getString("testId");
                    if (StringUtils.isEmpty(testId)) {
                        return;
                    }
                    // 找化师列表
                    UserConsultListApi.fetchConsultList(0, 10, new UserConsultListApi.Callback() {
                        @Override
                        public void onError(ApiException error) {
                            if (error != null) {
                                ToastUtils.show(error.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(List<UserListConsultBean.DataBean> list) {
                            if (list != null && list.size() > 0) {
                                // 进入选择顾问的地方
                                MoodConsultBean.DataBean bean = new MoodConsultBean.DataBean();
                                bean.setConsultList(list);
                                Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), ChooseConsultPageForTestingActivity.class);
                                Bundle b = new Bundle();
                                b.putSerializable("list_data", bean);
                                // The test id travels under the key test, next to the wrapped
                                // consultant list.
                                b.putString("test", testId);
                                intent.putExtras(b);
                                AppContext.getInstance().getCurrentActivity().startActivity(intent);
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reached from routeByUserType for every user type other than 8. It either prompts for profile
     * completion or asks the server for the application status and routes by the result.
     */
    private void openConsultPage(final UserSingleProfileBean.DataBean largeUser) {
        final UserSession userSession = UserSession.getInstance();
        // 资料不完整时先提示补充资料
        if (userSession.hasAnyUserInfo()) {
            // When hasAnyUserInfo is true the dialog is shown and the method stops, so no
            // application request is sent.
            showCompleteProfileDialog();
            return;
        }

        // 查询申请结果
        AppApplyApi.apply(new AppApplyApi.ApplyCallback() {
            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    ToastUtils.show(error.getMessage());
                }
            }

            @Override
            public void onSuccess(Integer status) {
                // Status 0 opens the consultant web page with the profile's user id. Statuses 1
                // and 9 open the result screen with the same number under result. Any other
                // status, such as 2, opens nothing and shows nothing.
                if (status == 0) {
                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
                    // 默认跳web
                    intent.putExtra("param_url", JsBridge.getConsultantManageWebUrl());
                    intent.putExtra("userDetailType", -1);
                    intent.putExtra("param_user_id", largeUser.getUser_id());
                    intent.putExtra("param_mode", 1);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("clickTime", System.currentTimeMillis());
                    AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                } else if (status == 1) {
                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindConsultApplyResultActivity.class);
                    intent.putExtra("result", 1);
                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                } else if (status == 9) {
                    Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindConsultApplyResultActivity.class);
                    intent.putExtra("result", 9);
                    AppContext.getInstance().getCurrentActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * Tests hasAnyUserInfo again, so calling it while that returns false shows no dialog. Cancel
     * only dismisses; the second button dismisses and then opens the profile editor.
     */
    private void showCompleteProfileDialog() {
        final UserSession userSession = UserSession.getInstance();
        if (userSession.hasAnyUserInfo()) {
            MAlertDialog.create(AppContext.getInstance().getCurrentActivity(),
                    "请补充个人资料后，再进行此操作",
                    "取消", "前往"
                    , new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 到编辑资料页面
                            openEditProfilePage();
                        }
                    }).show();
        }
    }

    /**
     * Browser launch used for user type 8. It opens the consulting-person page for the given
     * profile's user id, with mode 1 and userDetailType -1.
     */
    private void openUserBrowser(final UserSingleProfileBean.DataBean largeUser) {
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        // 默认跳web
        intent.putExtra("param_url", JsBridge.getConsultingPersonUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", largeUser.getUser_id());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Plain launch of the profile editor from the current activity, without the NEW_TASK flag or
     * the slide animation the browser helpers use.
     */
    private void openEditProfilePage() {
        // 跳转到编辑页面
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(),
                FindmeEditProfileActivity.class);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * The start-live click is recorded before the request, so it is counted even when the room
     * query fails. The room query asks for offset 0, size 10, and the success callback forwards
     * its data as is, null included.
     */
    private void fetchMyRoomAndPrepare() {
        try {
            Map<String, Object> trackInfo = new HashMap<>();
            trackInfo.put("my_action", "my_startLive_click");

            AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LiveMyRoomQueryRequest.queryMyRoom(0, 10, new LiveMyRoomQueryRequest.LiveMyRoomCallback() {
            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    ToastUtils.show(error.getMessage());
                }
            }

            @Override
            public void onSuccess(LiveQueryMyRoomBean.DataBean data) {
                openLivePrepare(data);
            }
        });
    }

    /**
     * The intent is built before the URL check. An empty URL shows a toast and returns, before any
     * launch, flag change or event.
     */
    private void openMyPoints() {
        // 我的积分界面
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        String url = JsBridge.getMyPointsUrl();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("页面异常暂不支持查看");
            return;
        }
        // 默认跳web
        intent.putExtra("param_url", url);
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);

        // Only after the browser is started is the score-shown flag cleared and MeTabRefreshEvent
        // posted to its subscribers.
        UserSession
                .getInstance().setScoreShown(false);
        EventBus.getDefault().post(new MeTabRefreshEvent());

        try {
            Map<String, Object> trackInfo = new HashMap<>();
            trackInfo.put("my_action", "my_points_click");

            AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the coupon page in the browser with the logged-in user's id and userDetailType -1,
     * then records the click.
     */
    private void openMyCoupons() {
        // 我的优惠券界面
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        // 默认跳web
        intent.putExtra("param_url", JsBridge.getCouponGoodsTypeUrl());
        intent.putExtra("param_mode", 1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("userDetailType", -1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);

        try {
            Map<String, Object> trackInfo = new HashMap<>();
            trackInfo.put("my_action", "my_coupons_click");

            AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the coupon helper, with the order-list URL and its own analytics action.
     */
    private void openMyOrders() {
        // 我的订单界面
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        // 默认跳web
        intent.putExtra("param_url", JsBridge.getOrderListUrl());
        intent.putExtra("param_mode", 1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("userDetailType", -1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);

        try {
            Map<String, Object> trackInfo = new HashMap<>();
            trackInfo.put("my_action", "my_orders_click");

            AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the browser helpers, this launch carries no NEW_TASK flag and no extras.
     */
    private void openSettings() {
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindmeSettingActivity.class);
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);

        try {
            Map<String, Object> trackInfo = new HashMap<>();
            trackInfo.put("my_action", "my_set_click");

            AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * User type 8 goes to the consulting-person browser page and every other type to the
     * consultant application flow. A null profile does nothing.
     */
    private void routeByUserType(UserSingleProfileBean.DataBean data) {
        if (data != null && data.getUser_type() == 8) {
            openUserBrowser(data);
        } else if (data != null && data.getUser_type() != 8) {
            openConsultPage(data);
        }
    }

    /**
     * The data extra is attached only when the room query returned something, so the prepare
     * screen may start with no data extra at all.
     */
    private void openLivePrepare(LiveQueryMyRoomBean.DataBean data) {
        final Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(),
                FindmeLivePrepareActivity.class);
        if (null != data) {
            Bundle b = new Bundle();
            b.putSerializable("data", data);
            intent.putExtras(b);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Opens the titles page for the logged-in user; reached only from the confirm button of the
     * start-live dialog.
     */
    private void openInvitePage() {
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        // 默认跳web
        intent.putExtra("param_url", JsBridge.getMasterTitlesUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);
    }

    /**
     * Opens the share-app page; unlike the other helpers it records its analytics under the key
     * check_action.
     */
    private void openShareApp() {
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        // 默认跳web
        intent.putExtra("param_url", JsBridge.getShareAppUrl());
        intent.putExtra("param_mode", 1);
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);

        // analytics
        try {
            Map<String, Object> trackInfo = new HashMap<>();
            trackInfo.put("check_action", "share_app");

            AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches case-sensitive substrings in a fixed order, and the first match wins. For example, a
     * URL containing /MyPoints opens the points helper and returns true. A URL with none of the
     * five fragments returns false, and the caller opens it in the generic browser.
     */
    private boolean routeMeUrl(String url) {
        if (url.contains("/Sharefriend")) {
            // 邀请好友
            openShareApp();
            return true;
        } else if (url.contains("/MyPoints")) {
            // 我的积分
            openMyPoints();
            return true;
        } else if (url.contains("/NewMyproceedsProfitEarnings")) {
            // my wallet 我的收益
            openMyWallet();
            return true;
        } else if (url.contains("/OrderCompletedList")) {
            openMyOrders();
            return true;
        } else if (url.contains("/CouponGoodsType")) {
            // my coupons
            openMyCoupons();
            return true;
        }
        return false;
    }

    /**
     * Opens the earnings page for the logged-in user in the browser, then records the wallet
     * click.
     */
    private void openMyWallet() {
        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), BrowserActivity.class);
        // 默认跳web
        intent.putExtra("param_url", JsBridge.getProceedsEarningsUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        AppContext.getInstance().getCurrentActivity().startActivity(intent);

        try {
            Map<String, Object> trackInfo = new HashMap<>();
            trackInfo.put("my_action", "my_wallet_click");

            AnalyticsTracker.getInstance().trackObjectEvent("me_event", trackInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private JSONObject parseQueryParams(Uri uri, String scheme, String host, String path) throws JSONException {
        JSONObject temp = new JSONObject();
        String sUri = uri.toString();
        uri.getQueryParameterNames();
        String pairs = sUri.substring(Math.min(sUri.length(), (scheme
                + "://" + host + path + "?").length()));
        // An empty query splits into one empty element. Empty pieces such as the middle of a&&b
        // are skipped by the loop.
        String[] kvs = pairs.split("&");
        if (kvs == null) {
            return temp;
        }
        if (kvs.length == 0) {
            return temp;
        }
        for (String kv : kvs) {
            if (StringUtils.isEmpty(kv)) {
                continue;
            }
            // Pieces without an equals sign, such as a bare flag, are ignored.
            if (kv.contains("=")) {
                String[] tmp = null;
                // url 参数的值里可能还有 '='，整体保留
                if (StringUtils.isNotEmpty(kv) && kv.startsWith("url=")) {
                    tmp = new String[2];
                    tmp[0] = "url";
                    tmp[1] = kv.substring(4);
                } else {
                    // Other pieces must split into exactly two parts. a=b=c gives three and a=
                    // gives one (split drops the trailing empty part), so both are skipped, while
                    // =b stores the value b under an empty key.
                    tmp = kv.split("=");
                }
                if (tmp != null && tmp.length == 2) {
                    // Repeated keys overwrite earlier ones, so the last occurrence in the query
                    // wins.
                    temp.put(tmp[0], tmp[1]);
                }
            }
        }
        return temp;
    }
}
