/*
 * Hosts the app's four-tab main screen and acts as the hub that starts logged-in services.
 * onCreate passes a deep link on and closes when this instance is not the task root or was only
 * brought to front. Otherwise it builds the tab bar and fragments, either right away when a link
 * arrives with a login, or after opening the splash screen. Each onResume runs, 500 ms later, the
 * login check, IM and push registration, token refresh, pending call dispatch and a one-time
 * permission and conversation sync. Badges on the message and Me tabs are fed by
 * ConversationManager unread callbacks, grow-score results and the bus events handled in
 * onCustomMessageEvent. Most delayed work is posted on the shared handler field, whose queue
 * onDestroy clears.
 */
package com.velleria.im;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import a8.BackPressHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.utils.IMFunc;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.liteav.model.CallModel;
import com.wj.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.UserGetGrowInfoBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.UserSingleProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.ui.bottombar.BottomBarLayout;
import com.velleria.home.BaseFragmentActivity;
import com.velleria.home.R;
import com.velleria.home.chat.ChatActivity;
import com.velleria.home.fragments.businessfragment.FindBusinessFragment;
import com.velleria.home.fragments.conversationfragment.FindConversationFragment;
import com.velleria.home.fragments.conversationfragment.SocialNoticeConversationInfo;
import com.velleria.home.fragments.conversationfragment.SysNoticeConversationInfo;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeFragmentNew;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeSendATalkActivity;
import com.velleria.home.fragments.mefragment.FindMeFragment;
import com.velleria.home.live.ui.VoiceLiveFloatWinfowServices;
import com.velleria.home.live.ui.VoiceLiveRoomActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOneActivity;
import com.velleria.home.live.ui.VoiceLiveRoomOneVsOnePrivateActivity;
import com.velleria.home.mediacall.voice.FloatWinfowServices;
import com.velleria.home.mediacall.voice.VoiceChatViewActivity;
import com.velleria.home.userstatus.UserInfo;
import com.velleria.home.views.FeedGuideView;
import com.velleria.home.webviews.BrowserActivity;

import utils.ActivityUtils;
import util.Logger;
import util.ResourceUtils;
import dc.RomUtils;
import util.StringUtils;

import web.WebUrls;

import conversation.ConversationManager;

import g9.ContextHolder;

import event.BaseEvent;
import ic.RefreshConversationEvent;
import ic.TabReClickEvent;
import event.TabSwitchEvent;

import j8.CallManager;

import jd.ImLoginWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k4.ServicesConfig;

import ma.PermissionHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.state.ItemState;

import jalnevo.FragmentUtils;

import analytics.AnalyticsTracker;

import r3.CacheManager;

import app.rtc.CallFloatManager;

import app.api.request.OtherUserProfileRequest;
import app.api.request.RefreshTokenApi;
import app.api.request.UserGrowInfoRequest;
import app.api.request.UserProfileApi;

import td.OppoPushCallback;
import td.PushTokenManager;

import app.push.ArouterManager;
import app.push.EventBus2;
import app.push.TpnsPushManager;
import app.config.BuildConfig;
import app.push.UpdateManager;

import statusbar.StatusBarUtils;

import app.prefs.UserSession;

import z9.ImInitializer;

import app.chat.AppConfig;
import app.chat.AppConfigManager;
import app.chat.ChatStatusManager;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * Implements the unread listener so ConversationManager can push the total unread count into the
 * message tab badge. It registers itself from initChatManager, from the IM login callback and on
 * every onResume.
 */
@Route(path = "/app/main")
public class MainActivity extends BaseFragmentActivity implements ConversationManager.UnreadListener {
    /**
     * Created while the activity is constructed on the main thread, so its posted runnables run on
     * the UI thread; onDestroy drops every pending one.
     */
    public Handler handler = new Handler();
    @BindView(R.id.cl_bottom_bar)
    public BottomBarLayout bottomBarLayout;
    /**
     * Badge state for the four tabs, in the same order as titles. It stays null until setupTabs
     * runs, which is why both badge updaters check it before use.
     */
    public List<ItemState> tabItems;
    /**
     * Call carried in by onNewIntent. dispatchPendingCall hands it to CallManager on the next
     * resume and then clears it, so each call is handled once.
     */
    public CallModel callModel;
    @BindView(R.id.container_layout)
    public FrameLayout mContainter; // 主界面容器
    /**
     * Set only by showFeedGuide; the guide's click listeners close over this field.
     */
    public FeedGuideView feedGuide;

    /**
     * Makes the delayed permission step in onResume run once per activity instance, even though
     * every resume posts it.
     */
    public volatile boolean permissionChecked;
    /**
     * Guards the one-time grow-info fetch and notice sync in onResume.
     */
    public volatile boolean conversationsSynced;
    public volatile boolean initialized;
    public static final String TAG8 = "WJ-Main";
    /**
     * Index order must match titles, imageRes and imageResUS, because tab i shows fragments[i].
     * onCreate replaces this array with fresh instances before the tabs are set up.
     */
    public Fragment[] fragments = new Fragment[]{FindHomeFragmentNew.newInstance(), FindConversationFragment.newInstance(),
            FindBusinessFragment.Companion.newInstance(), FindMeFragment.newInstance()};
    /**
     * Selected-state icons, one per entry of titles. setupTabs indexes all three arrays with the
     * same i, so adding a tab means extending each of them, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] imageRes = {R.mipmap.img_find_chat, R.mipmap.img_find_msg, R.mipmap.img_find_news, R.mipmap.img_find_me};
    public int[] imageResUS = {R.mipmap.img_find_chat_unselected, R.mipmap.img_find_msg_unselected, R.mipmap.img_find_news_unselected, R.mipmap.img_find_me_unselected};
    /**
     * Tab labels for home, messages, discover and me. Their count drives the setupTabs loop, and
     * updateMeTabBadge expects exactly four tabs.
     */
    public String[] titles = {"首页", "消息", "发现", "我的"};
    /**
     * Both colors are ARGB with full alpha; setupTabs hands them to the bottom bar for unselected
     * and selected labels.
     */
    public int colorTextNormal = Color.parseColor("#FFCACACA");
    public int colorTextSelect = Color.parseColor("#FF222222");

    /**
     * Written only in onTabSelected. Event 28 changes the shown fragment directly.
     */
    public int selectedTab = 0;
    /**
     * Raised by bus event 31 so onResume skips its work; finish() sets it back to false.
     */
    public boolean finishing = false;

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When a launch only brings an existing task forward, this extra instance passes its link
        // on and closes, leaving the existing main screen in place.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            handleDeepLink(getIntent().getData());
            finish();
            return;
        }
        // Another activity sits below this one in the task, so this instance is a duplicate. The
        // link is handled before finishing, and handleDeepLink drops it when there is no login.
        if (!isTaskRoot()) {
            handleDeepLink(getIntent().getData());
            finish();
            return;
        }
        // Layout and view binding must come before setupTabs, which uses bottomBarLayout and the
        // fl_content container.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        Handler mainHandler = new Handler();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(true, this);


        // Fresh fragment instances replace the ones made by the field initializer, and these are
        // the ones the tabs load and show.
        fragments = new Fragment[]{FindHomeFragmentNew.newInstance(), FindConversationFragment.newInstance(),
                FindBusinessFragment.Companion.newInstance(), FindMeFragment.newInstance()};
        // With a link and a login, the tabs are built at once and the link is routed 500 ms later.
        // Otherwise the splash screen is opened and tab setup waits 200 ms.
        if (getIntent().getData() != null && UserSession.getInstance().isLoggedIn()) {
            setupTabs();
            initChatManager();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleDeepLink(getIntent().getData());
                }
            }, 500);
        } else {
            startActivity(new Intent(this, SplashActivity.class));
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setupTabs();
                    initChatManager();
                }
            }, 200);
        }
        // Every launch that gets this far logs login_event with login_action=launch. Analytics
        // failures are printed and ignored, so they cannot stop startup.
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("login_action", "launch");
            AnalyticsTracker.getInstance().trackObjectEvent("login_event", params);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Subscribes this activity to unread-count changes and starts IM setup. It runs once from
     * onCreate, and the login callback in initLoggedInServices repeats both steps.
     */
    private void initChatManager() {
        ConversationManager.getInstance().addUnreadListener(this);
        ImInitializer.init();
    }

    private void setupTabs() {
        // Loads all four fragments into fl_content, with 0 passed as the starting index.
        FragmentUtils.loadFragments(this, R.id.fl_content, 0, fragments);
        tabItems = new ArrayList<>();
        // Each tab starts with its badge off (level 0, disabled). The unselected icon goes into
        // setIndex and the selected icon into setCount, which is how ItemState carries them here.
        for (int i = 0; i < titles.length; i++) {
            ItemState item = new ItemState();
            item.setLabel(titles[i]);
            item.setIndex(imageResUS[i]);
            item.setCount(imageRes[i]);
            item.setLevel(0);
            item.setEnabled(false);
            tabItems.add(item);
        }
        bottomBarLayout.setNormalTextColor(colorTextNormal);
        bottomBarLayout.setSelectTextColor(colorTextSelect);
        bottomBarLayout.setTabList(tabItems);
        // The bar's center button opens FindHomeSendATalkActivity with a slide-in from the right.
        bottomBarLayout.setCenterLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, FindHomeSendATalkActivity.class));
                overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
            }
        });
        // The tab listener and the feed guide come last, once the bar holds its tabs.
        setupBottomBarListener();
        onTabsReady();
    }

    private void onTabsReady() {
        // The feed guide shows once, on the first start that reaches the tabs.
        if (!UserSession.getInstance().isFeedGuideShown()) {
            showFeedGuide();
            // Marked right after showing, so the guide counts as shown even if the app closes
            // before it is dismissed, or if showFeedGuide added nothing because the container did
            // not hold exactly two children.
            UserSession.getInstance().markFeedGuideShown();
        }
    }

    private void setupBottomBarListener() {
        bottomBarLayout.setOnItemClickListener(new BottomBarLayout.OnTabSelectListener() {
            @Override
            public void onTabSelected(int i) {
                // selectedTab is stored before the bounds check, so an index past fragments is
                // still recorded while nothing is shown.
                selectedTab = i;
                if (i < fragments.length) {
                    FragmentUtils.showFragment(MainActivity.this, MainActivity.this.fragments[i]);
                    // Tab 2 sets the status bar light mode to false and logs two separate
                    // discover-tab analytics events, each in its own try. Every other tab sets
                    // light mode to true.
                    if (i != 2) {
                        StatusBarUtils.setLightMode(true, MainActivity.this);
                    } else {
                        StatusBarUtils.setLightMode(false, MainActivity.this);
                        try {
                            Map<String, Object> param = new HashMap<>();
                            param.put("find_action", "click");
                            AnalyticsTracker.getInstance().trackObjectEvent("find_event", param);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            AnalyticsTracker.getInstance().trackEvent("find_tab_click");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTabReselected(int i) {
                // Re-selecting any of tabs 0 to 3 broadcasts a TabReClickEvent carrying the index;
                // any other index is ignored.
                if (i >= 0 && i <= 3) {
                    EventBus.getDefault().post(new TabReClickEvent(i));
                }
            }
        });
    }

    private void initLoggedInServices() {
        // Auto-login sessions skip all of this. Otherwise the login watcher is registered 500 ms
        // after the call.
        if (UserInfo.getInstance().isAutoLogin()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The steps below wait for the IM login callback. onResume calls this method on
                // every resume, so each step must cope with running again: fetchUserProfile stops
                // after its first success, and the reward toast checks the daily flag.
                ImLoginWatcher.observe(new ImLoginWatcher.Callback() {
                    @Override
                    public void onLogin() {
                        fetchUserProfile();

                        // Listener, IM init and bus init share one try, so a failure there is
                        // logged and the rest of the login setup, push registration included,
                        // still runs.
                        try {
                            ConversationManager.getInstance().addUnreadListener(MainActivity.this);
                            ConversationManager.getInstance().setCallback(null);
                            ImInitializer.init();
                            EventBus2.getInstance().init();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Turns on IM offline push before the device push tokens are registered
                        // further down.
                        TIMOfflinePushSettings relpy = new TIMOfflinePushSettings();
                        relpy.setEnabled(true);
                        TIMManager.getInstance().setOfflinePushSettings(relpy);
                        ContextHolder.setUserId(UserSession.getInstance().getAvailableUserId());
                        // ContextHolder gets the user id plus handlers that other screens call to
                        // open feeds and chats and to log analytics. Both feed handlers build the
                        // same detail intent and differ only in the target activity and the extra
                        // key (bean_from_my_feed or bean_from_feed), so each detail screen must
                        // read its matching key.
                        ContextHolder.setMyFeedHandler(new ContextHolder.MyFeedHandler() {
                            @Override
                            public void onOpenMyFeed(Activity activity, FeedBean bean) {
                                Intent intent = new Intent(activity, FindHomeMyFeedDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("bean_from_my_feed", bean);
                                intent.putExtras(bundle);
                                MainActivity.this.startActivity(intent);
                                activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                            }
                        });

                        ContextHolder.setFeedHandler(new ContextHolder.FeedHandler() {
                            @Override
                            public void onOpenFeed(Activity activity, FeedBean bean) {
                                Intent intent = new Intent(activity, FindHomeFeedDetailsActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("bean_from_feed", bean);
                                intent.putExtras(bundle);
                                MainActivity.this.startActivity(intent);
                                activity.overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                            }
                        });
                        ContextHolder.setChatHandler(new ContextHolder.ChatHandler() {
                            @Override
                            public void onOpenChat(final Activity activity, final String userId) {
                                // The peer's profile is fetched first so the chat can open with
                                // its nickname as title. On failure, a toast shows the message
                                // when there is one, and no chat opens.
                                OtherUserProfileRequest.queryOtherProfile(userId, new OtherUserProfileRequest.OtherUserProfileCallback() {
                                    @Override
                                    public void onError(ApiException exception) {
                                        if (exception != null) {
                                            ToastUtils.show(exception.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onSuccess(UserProfileBean.DataBean result) {
                                        Intent intent = new Intent(activity, ChatActivity.class);
                                        ChatInfo chatInfo = new ChatInfo();
                                        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                        chatInfo.setId(userId);
                                        chatInfo.setChatName(result.getNick_name());
                                        intent.putExtra("chatInfo", chatInfo);
                                        // The chat starts from the caller's activity with
                                        // FLAG_ACTIVITY_NEW_TASK and a C2C ChatInfo keyed by the
                                        // user id.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                    }
                                });
                            }
                        });

                        ContextHolder.setEventTracker(new ContextHolder.EventTracker() {
                            @Override
                            public void onEvent(String name, Map<String, Object> param) {
                                // Analytics requests from other screens end here. Exceptions are
                                // printed, so a tracking failure never reaches the caller.
                                try {
                                    AnalyticsTracker.getInstance().trackObjectEvent(name, param);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        });


                        registerPush();
                        // After 5 s a reward toast shows and updateBusinessTimestamp is called,
                        // unless isBusinessCheckedToday already returned true. A failure in either
                        // step is printed and ignored.
                        if (!UserSession.getInstance().isBusinessCheckedToday()) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ToastUtils.show("登录成功，积分+30");
                                        UserSession.getInstance().updateBusinessTimestamp();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 5000);
                        }
                    }
                });
            }
        }, 500);
    }

    private void startPushSync() {
        // The push SDK is initialised 500 ms later, and only while UserSession reports no pending
        // sync. BuildConfig.DEBUG selects its debug setting.
        if (!UserSession.getInstance().isPendingSync()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TpnsPushManager.getInstance().init(ResourceUtils.getContext(), BuildConfig.DEBUG);
                }
            }, 500);
        }
    }

    private void dispatchPendingCall() {
        // Only auto-login sessions dispatch. CallManager is initialised before handleCall, and
        // callModel is nulled afterwards so a later resume does not ring the same call again.
        if (UserInfo.getInstance().isAutoLogin() && callModel != null) {
            CallManager call = CallManager.getInstance(ResourceUtils.getContext());
            call.init();
            call.handleCall(callModel, callModel.sender);
            callModel = null;
        }
    }

    // Opens the current user's detail page in the in-app browser
    private void openUserDetailPage() {
        // The extras tell BrowserActivity which URL, mode and user to show; clickTime records when
        // the open was requested.
        Intent intent = new Intent(this, BrowserActivity.class);
        intent.putExtra("param_url", WebUrls.getUserDetailUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        startActivity(intent);
    }

    private void refreshTokenIfStale() {
        long _lastRefreshTime = UserSession.getInstance().getBusinessTime();
        // The limit is 60 * 1000 * 120 ms = 7,200,000 ms, which is two hours. Example: with the
        // last refresh at t, a resume at t + 2 h 1 min refreshes and stores the new time, while a
        // resume at t + 1 h 59 min does nothing. The stamp is written right after the request is
        // issued, without waiting for its result.
        if (System.currentTimeMillis() - _lastRefreshTime > 60 * 1000 * 120) {
            RefreshTokenApi.refreshToken(null);
            UserSession.getInstance().setBusinessBase(System.currentTimeMillis());
        }
    }

    private void releaseCache() {
        // Failures while releasing the cache are printed and ignored. Several permission paths
        // call this 4 s after they finish.
        try {
            CacheManager.release(ResourceUtils.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPushAccount() {
        final String availableUserId = UserInfo.getInstance().getUserId();
        // Needs a non-empty user id and an unexpired login; without both, no account is bound.
        if (TextUtils.isEmpty(availableUserId)) {
            return;
        }
        if (UserSession.getInstance().isLoginExpired()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Binding starts 500 ms later. The login flag in UserSession is set only on
                // success; a failure is just logged with its code and message.
                XGPushManager.bindAccount(ResourceUtils.getContext(), availableUserId, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Logger.debug(TAG8, "onSuccess: i : " + flag);
                        UserSession.getInstance().updateLoginFlag(true);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Logger.debug(TAG8, "onFail s:" + msg + " i : " + errCode);
                    }
                });
                XGPushConfig.getToken(getApplicationContext());
            }
        }, 500);
    }

    private void registerPush() {
        // Uploads whatever token PushTokenManager already holds, then tries to get a fresh one
        // from the one push service matching the device. RomUtils.isHuawei is checked first, then
        // isVivo, then Heytap support, and registerDefaultPush is the fallback.
        PushTokenManager.getInstance().uploadToken();
        Logger.debug(TAG8, "oppo离线推送 isSupportPush:" + HeytapPushManager.isSupportPush());
        if (RomUtils.isHuawei()) {
            // HmsInstanceId.getToken makes a blocking network call that must stay off the main
            // thread, hence the plain thread. An empty token is not stored or uploaded, and only
            // the HMS ApiException is caught.
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = ServicesConfig.fromContext(MainActivity.this).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId, "HCM");
                        Logger.info(TAG8, "huawei get appId:" + appId);
                        Logger.info(TAG8, "huawei get token:" + token);
                        if (!TextUtils.isEmpty(token)) {
                            PushTokenManager.getInstance().setToken(token);
                            PushTokenManager.getInstance().uploadToken();
                        }
                    } catch (com.huawei.hms.common.ApiException e) {
                        Logger.error(TAG8, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (RomUtils.isVivo()) {
            Logger.info(TAG8, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    Logger.debug(TAG8, "getRegId:" + PushClient.getInstance(getApplicationContext()).getRegId());
                    // State 0 means push was switched on. Only then is the registration id stored
                    // and uploaded; any other state is just logged.
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();

                        Logger.info(TAG8, "vivopush open vivo push success regId = " + regId);
                        PushTokenManager.getInstance().setToken(regId);
                        PushTokenManager.getInstance().uploadToken();
                    } else {
                        Logger.info(TAG8, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            OppoPushCallback pushCallback = new OppoPushCallback();
            pushCallback.setContext(this);
            HeytapPushManager.register(this, "YOUR_OPPO_APP_KEY", "", pushCallback);
            Logger.debug(TAG8, "oppo离线推送 id:" + HeytapPushManager.getRegisterID());
        } else {

            RomUtils.registerDefaultPush();
        }
    }

    private void updateSelfInfo(String url, String nickName) {
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        // Only non-empty fields go into the update, so an empty nickname leaves the IM nickname
        // unchanged. The avatar is also cached in UserInfo even if the IM call later fails.
        if (!TextUtils.isEmpty(url)) {
            v2TIMUserFullInfo.setFaceUrl(url);
            UserInfo.getInstance().setAvatar(url);
        }
        if (!TextUtils.isEmpty(nickName)) {
            v2TIMUserFullInfo.setNickname(nickName);
        }
        // When both values are empty, no IM request is sent.
        if (StringUtils.isNotEmpty(nickName) || StringUtils.isNotEmpty(url)) {
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {

                @Override
                public void onSuccess() {
                    List<String> value = new ArrayList<String>();
                    value.add(UserSession.getInstance().getAvailableUserId());
                    // After a successful write, the user's own profile is read back and its first
                    // entry logged. Errors from either call are ignored.
                    V2TIMManager.getInstance().getUsersInfo(value, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                        @Override
                        public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                            if (v2TIMUserFullInfos != null && v2TIMUserFullInfos.size() > 0) {
                                try {
                                    Logger.debug(TAG8, v2TIMUserFullInfos.get(0).toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }

                @Override
                public void onError(int i, String s) {
                }
            });

        }

    }

    /**
     * Set only on a successful response, so a failed request leaves it false and the next login
     * callback retries.
     */
    public volatile boolean userInfoLoaded = false;

    private void fetchUserProfile() {
        // No request is made without a login, or once a profile has been loaded in this activity
        // instance.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (userInfoLoaded) {
            return;
        }
        UserProfileApi.queryUserProfile(new UserProfileApi.UserProfileCallback() {
            @Override
            public void onSuccess(UserSingleProfileBean.DataBean dataBean) {
                userInfoLoaded = true;
                if (dataBean != null) {
                    // The profile is saved to UserSession first, then its avatar and nickname are
                    // pushed to the IM profile.
                    UserSession.getInstance().applyProfile(dataBean);
                    updateSelfInfo(dataBean.getAvatar(), dataBean.getNick_name());
                }
            }

            @Override
            public void onError(ApiException exception) {

            }
        });
    }


    /**
     * Last grow score from the server. Event 1000 saves it as the local score when it is positive.
     */
    public int growScore = 0;

    private void fetchGrowInfo() {
        UserGrowInfoRequest.request(new UserGrowInfoRequest.UserGrowInfoCallback() {
            @Override
            public void onSuccess(UserGetGrowInfoBean.DataBean bean) {
                // Compares the server score with the locally stored one. Example: server 120
                // against local 100 sets scoreShown and shows the Me badge. Once event 1000 stores
                // 120, a later result of 120 is no update, and the badge follows couponShown. A
                // null bean also falls back to couponShown.
                int _localScore = UserSession.getInstance().getUserScore();
                if (bean != null) {
                    growScore = bean.getGrowScore();
                    boolean hasUpdate = growScore > _localScore;
                    if (hasUpdate) {
                        UserSession.getInstance().setScoreShown(true);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateMeTabBadge(true);
                            }
                        });
                    } else {
                        boolean _shown = UserSession.getInstance().isCouponShown();
                        updateMeTabBadge(_shown);
                    }
                } else {
                    boolean _shown = UserSession.getInstance().isCouponShown();
                    updateMeTabBadge(_shown);
                }
            }

            @Override
            public void onError() {
                // On error, the Me badge instead shows whether UpdateManager holds upgrade info.
                boolean hasUpdate = UpdateManager.getInstance().getUpgradeInfo() != null;
                updateMeTabBadge(hasUpdate);
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // Default back handling runs only when no voice live room, one-to-one room, private
            // room, voice chat or floating call is active; otherwise BackPressHelper handles the
            // press. Exceptions are printed.
            if (!VoiceLiveRoomActivity.sInRoom && !VoiceLiveRoomOneVsOneActivity.roomActive
                    && !VoiceLiveRoomOneVsOnePrivateActivity.hostOnlineFlag && !VoiceChatViewActivity.isInBackground
                    && CallFloatManager.getInstance().getCurrentCall() == null) {
                super.onBackPressed();
            } else {
                BackPressHelper.handle(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Each active room or call whose floating window is not showing gets its screen
            // reopened when this activity starts. The checks are independent, so one pass can
            // start several screens.
            if (VoiceLiveRoomActivity.sInRoom && !VoiceLiveFloatWinfowServices.isFloatShowing) {
                Intent in = new Intent(MainActivity.this, VoiceLiveRoomActivity.class);
                startActivity(in);
            }
            if (VoiceLiveRoomOneVsOneActivity.roomActive && !VoiceLiveFloatWinfowServices.isFloatShowing) {
                Intent in = new Intent(MainActivity.this, VoiceLiveRoomOneVsOneActivity.class);
                startActivity(in);
            }
            if (VoiceLiveRoomOneVsOnePrivateActivity.hostOnlineFlag && !VoiceLiveFloatWinfowServices.isFloatShowing) {
                Intent in = new Intent(MainActivity.this, VoiceLiveRoomOneVsOnePrivateActivity.class);
                startActivity(in);
            }
            if (VoiceChatViewActivity.isInBackground && !FloatWinfowServices.clickEnabled) {
                Intent in = new Intent(MainActivity.this, VoiceChatViewActivity.class);
                startActivity(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back key presses send the whole task to the background instead of finishing, and
                // returning true consumes the event. Other keys take the default path.
                this.moveTaskToBack(false);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void finish() {
        // finishing is cleared here, so the flag set by event 31 lasts only until this call.
        this.finishing = false;
        super.finish();
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG8, "onDestroy");
        // Clearing the queue keeps runnables posted on handler from running against the destroyed
        // activity. ConversationManager is released after that.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        ConversationManager.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        Logger.info(TAG8, "onStop");
        // ConversationManager pauses whenever this screen stops being visible.
        ConversationManager.getInstance().pause();
        super.onStop();
    }


    public void showFeedGuide() {
        // The guide is added only when the container holds exactly two children, and it goes in at
        // index 2, on top of them. Once added, the count is 3, so a second call adds nothing.
        if (mContainter.getChildCount() == 2) {
            feedGuide = new FeedGuideView(this);
            mContainter.addView(feedGuide, 2);
            feedGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap raises the guide's counter, and from the first tap on the guide
                    // updates its visibility. The finish button removes the view.
                    feedGuide.increaseClickCount();
                    if (feedGuide.getClickCount() >= 1) {
                        feedGuide.updateGuideVisibility();
                    }
                }
            });
            feedGuide.getmFinishBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContainter.removeView(feedGuide);
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // 0x100 (256) is this activity's permission request code; any other code goes to the base
        // class.
        if (requestCode == 0x100) {
            // A denied first permission reopens the settings prompt through
            // checkPermissions(true). Any other result, including the empty grantResults Android
            // delivers for an interrupted request, counts as granted and releases the cache after
            // 4 s. Either way the check is recorded in UserSession.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                checkPermissions(true);
            } else {
                PermissionHelper.onPermissionGranted();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        releaseCache();
                    }
                }, 4000);
            }
            UserSession.getInstance().setPermissionChecked(true);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public boolean hasPermission(String permission, int code) {
        // True when the permission is currently granted.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void checkPermissions(boolean intent) {
        // All four (storage write and read, camera, microphone) must be granted to skip the
        // prompt. In that case the grant callback runs only when intent is true, and the cache is
        // released after 4 s.
        final boolean hasWriteExternal = hasPermission("android.permission.WRITE_EXTERNAL_STORAGE", -1);
        boolean hasReadExternal = hasPermission("android.permission.READ_EXTERNAL_STORAGE", -1);
        boolean hasCamera = hasPermission("android.permission.CAMERA", -1);
        boolean hasMic = hasPermission("android.permission.RECORD_AUDIO", -1);
        if (hasWriteExternal && hasReadExternal && hasCamera && hasMic) {
            if (intent) {
                onPermissionsGranted();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseCache();
                }
            }, 4000);
            return;
        }
        // The prompt lists each missing group once: storage if either storage permission is
        // missing, then camera, then microphone. Example: only the camera denied gives the header
        // line followed by 相机.
        StringBuffer sb = new StringBuffer();
        sb.append("为了确保正常使用无间说，请您前往系统「设置」，为无间说开启以下权限\n");
        if (!(hasWriteExternal && hasReadExternal)) {
            sb.append("存储 ");
        }
        if (!hasCamera) {
            sb.append("相机 ");
        }
        if (!hasMic) {
            sb.append("麦克风 ");
        }
        // The first listener, paired with the cancel label, carries on as if permissions were
        // granted. The second opens system Settings with request code 200, which onActivityResult
        // handles the same way on return.
        MAlertDialog.create(
                this,
                sb.toString(),
                "取消",
                "前往",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (intent) {
                            onPermissionsGranted();
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                releaseCache();
                            }
                        }, 4000);
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            Intent settingIntent = new Intent(Settings.ACTION_SETTINGS);
                            startActivityForResult(settingIntent, 200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).show();
    }

    private void updateMeTabBadge(boolean visible) {
        // Acts only when exactly four tabs exist. Tab 3 gets a dot with no number (level 0), shown
        // when visible is true.
        if (tabItems != null && tabItems.size() == 4) {
            tabItems.get(3).setEnabled(visible);
            tabItems.get(3).setLevel(0);
            bottomBarLayout.updateBadge(3, tabItems.get(3));
        }
    }

    @Override
    public void onUnreadCountChanged(int count) {
        // Each active business flag adds one to the IM unread count. Example: 3 unread with both
        // flags true shows 5 on the message tab, while 0 unread with neither flag sets level 0 and
        // hides the badge.
        if (UserSession.getInstance().isBusinessActive()) {
            count += 1;
        }

        if (UserSession.getInstance().isBusinessEnabled()) {
            count += 1;
        }
        if (tabItems != null && tabItems.size() > 0) {
            if (count > 0) {
                tabItems.get(1).setLevel(count);
                tabItems.get(1).setEnabled(true);
                bottomBarLayout.updateBadge(1, tabItems.get(1));
            } else {
                tabItems.get(1).setLevel(0);
                tabItems.get(1).setEnabled(false);
                bottomBarLayout.updateBadge(1, tabItems.get(1));
            }
        }
    }

    private void onPermissionsGranted() {
    }

    private void onRegistered() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 200 is the return from the Settings screen opened by the permission prompt, and it
        // is handled like a grant.
        if (requestCode == 200) {
            onPermissionsGranted();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    releaseCache();
                }
            }, 4000);
        } else if (requestCode == 1000) {
            // Code 1000 results go to the home fragment only when the result is RESULT_OK.
            if (resultCode == Activity.RESULT_OK && fragments[0] != null) {
                fragments[0].onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * A clicked FEED_PUSH or LIVE_ROOM_OPEN notification (type 101, left to this event by the push
     * receiver) opens the feed detail or the room it names through the app's own routes.
     */
    private void openClickedPush(String data) {
        try {
            JSONObject event = new JSONObject(data);
            // Only type 101 events pass. msg holds a second JSON document stored as a string, and
            // a missing msg throws a JSONException that the catch logs. Example: pushType
            // feed_push with feedId 42 matches regardless of case and routes to the feed detail
            // path with ?feedId=42.
            if (event.optInt("type") != 101) {
                return;
            }
            JSONObject msg = new JSONObject(event.getString("msg"));
            String pushType = msg.optString("pushType");
            if ("FEED_PUSH".equalsIgnoreCase(pushType)) {
                ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im"
                        + ArouterManager.PATH_HOME_FEED_DETAIL + "?feedId=" + msg.optString("feedId")));
            } else if ("LIVE_ROOM_OPEN".equalsIgnoreCase(pushType)) {
                ArouterManager.getInstance().handleUri(Uri.parse("wujiansay://com.velleria.im"
                        + ArouterManager.PATH_LIVE_VOICE_ROOM + "?roomId=" + msg.optString("roomId")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void handleDeepLink(Uri uri) {
        // Deep links are ignored without a login; otherwise only http, https or wujiansay URIs
        // with host com.velleria.im are routed.
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        if (uri != null) {
            if (StringUtils.equals("http", uri.getScheme())
                    || StringUtils.equals("https", uri.getScheme())
                    || StringUtils.equals("wujiansay", uri.getScheme())) {
                // The host must match exactly; a link with an accepted scheme but another host is
                // dropped.
                if (StringUtils.equals("com.velleria.im", uri.getHost())) {
                    ArouterManager.getInstance().handleUri(uri);
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(TAG8, "onNewIntent");
        // The extra named chatInfo is read as a CallModel and kept for dispatchPendingCall.
        // Android calls onNewIntent before onResume for a running activity, so the next resume
        // picks the call up.
        this.callModel = (CallModel) intent.getSerializableExtra("chatInfo");
        handleDeepLink(intent.getData());
    }

    @Override
    public void onPause() {
        Logger.info(TAG8, "onPause");
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Skipped while event 31 is closing the activity.
        if (finishing) {
            return;
        }
        // All resume work starts 500 ms later; without a login, it only reopens the splash screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(MainActivity.this, SplashActivity.class));
                    return;
                }
                initLoggedInServices();
                AppConfigManager.getInstance().loadConfig();
                startPushSync();
                dispatchPendingCall();
                bindPushAccount();
                refreshTokenIfStale();
                ConversationManager.getInstance().addUnreadListener(MainActivity.this);
                // On Huawei devices, the launcher badge count is reset through XGPushConfig on
                // each resume.
                if (IMFunc.isBrandHuawei()) {
                    XGPushConfig.resetHuaweiBadgeNum(ResourceUtils.getContext());
                }

                // The permission step waits another 5 s and runs once per instance. If UserSession
                // says permissions were checked before, checkPermissions(false) prompts only for
                // missing ones; otherwise AppConfig makes the first request. A dead activity skips
                // the step but still sets the flag.
                if (UserSession.getInstance().isLoggedIn() && !permissionChecked) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!permissionChecked) {
                                permissionChecked = true;
                                if (ActivityUtils.isActivityAlive(MainActivity.this)) {
                                    if (UserSession.getInstance().isPermissionChecked()) {
                                        checkPermissions(false);
                                    } else {
                                        AppConfig.getInstance().requestPermissions(MainActivity.this);
                                    }
                                }
                            } else {
                                // Reached only when another queued run already set the flag; it
                                // just schedules the cache release.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        releaseCache();
                                    }
                                }, 4000);
                            }
                        }
                    }, 5000);
                }

                // First resume only: grow info, both notice conversation syncs and a conversation
                // refresh broadcast.
                if (!conversationsSynced) {
                    conversationsSynced = true;
                    fetchGrowInfo();
                    SysNoticeConversationInfo.syncWebApiForPerpare();
                    SocialNoticeConversationInfo.syncWebApiForPerpare();
                    EventBus.getDefault().post(new RefreshConversationEvent());
                }
                if (!initialized) {
                    onRegistered();
                }

                // Chat status is refreshed on every resume that has a login.
                ChatStatusManager.getInstance().refresh();
            }
        }, 500);
    }

    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        // Codes 500 to 503 refresh the unread count, and 504 resyncs the social notice
        // conversation.
        switch (event.getCode()) {
            case 500:
            case 501:
                ConversationManager.getInstance().refreshUnreadCount();
                break;
            case 502:
            case 503:
                ConversationManager.getInstance().refreshUnreadCount();
                break;
            case 504:
                SocialNoticeConversationInfo.syncWebApiForPerpare();
                break;
            case 2:
                openClickedPush(event.getData());
                break;
            case 1000: {
                UpdateManager.getInstance().getUpgradeInfo();
                // The Me badge shows when either the coupon or the score flag is set. A positive
                // growScore becomes the stored local score, so the next fetchGrowInfo comparison
                // starts from it.
                boolean _couponShown = UserSession.getInstance().isCouponShown();
                boolean _scoreShown = UserSession.getInstance().isScoreShown();
                updateMeTabBadge(_couponShown || _scoreShown);
                if (growScore > 0) {
                    UserSession.getInstance().setUserScore(growScore);
                }
                break;
            }
            case 19:
                // Code 19 broadcasts a conversation refresh 500 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new RefreshConversationEvent());
                    }
                }, 500);
                break;
            case 28: {
                try {
                    // Code 28 must carry a TabSwitchEvent; any other type throws
                    // ClassCastException, which the catch logs. After 500 ms the fragment and
                    // status bar mode are set as in onTabSelected, and the bar is told to select
                    // the tab.
                    TabSwitchEvent _tab = (TabSwitchEvent) event;
                    if (_tab != null) {
                        final int i = _tab.tabIndex;
                        if (i < fragments.length) {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    FragmentUtils.showFragment(MainActivity.this, MainActivity.this.fragments[i]);
                                    if (i != 2) {
                                        StatusBarUtils.setLightMode(true, MainActivity.this);
                                    } else {
                                        StatusBarUtils.setLightMode(false, MainActivity.this);
                                    }
                                    MainActivity.this.bottomBarLayout.selectTab(i, true);
                                }
                            }, 500);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 31:
                // Code 31 closes this screen; finishing is raised first, and finish() lowers it
                // again.
                finishing = true;
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Returns true on every call; onCustomMessageEvent is where the incoming codes are handled.
     */
    @Override
    public boolean needConnectEvent() {
        return true;
    }


}
