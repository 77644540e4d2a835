/*
 * Runs the app's one-time setup and tracks whether the app is in the foreground. onCreate does the
 * heavy initialisation only in the main process, in a fixed order, while AppInitManager runs in
 * every process. AppLifecycleCallbacks counts started activities, and its 0→1 and 1→0 transitions
 * mark entering the foreground and the background. Restarts caused by configuration changes are
 * left out. On each transition it sends an online heartbeat, notifies the IM SDK's offline push
 * manager, and attaches or detaches the message and unread-count listeners.
 */
package com.velleria.im;

import daemon.ServiceLauncher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.wj.service.dogs.TraceServiceImpl;
import com.velleria.im.thirdpush.HUAWEIHmsMessageService;

import util.AppContext;
import f0.AppInitializer;
import util.Logger;
import util.ProcessUtils;
import util.ResourceUtils;

import websession.WebConfig;
import websession.AccountStore;

import app.db.ChatDatabase;

import app.api.request.ImUserHeartOnlineApi;
import app.api.request.ImUserHeartOnlineRequest;

import messaging.PushMessageHandler;

import app.push.EventBus2;

import app.chat.AppConfig;

import app.prefs.UserSession;

import app.webbridge.JsBridge;
import app.webbridge.SonicRuntimeImpl;

import app.glide.AppInitManager;

import app.http.HttpConfig;

import analytics.AnalyticsTracker;

import executor.BackgroundExecutor;

import g9.ContextHolder;

import conversation.ConversationManager;

import imevents.MessageListener;

import share.PushAliasManager;

import wechat.WxApiManager;

import pushsetup.PushConfig;

public class App extends MultiDexApplication {

    public static final String LOG_TAG = "velleriaApp";

    /**
     * Called from onCreate only in the main process; 360000 is passed to ServiceLauncher as given.
     */
    private void startTraceService() {
        ServiceLauncher.start(this, TraceServiceImpl.class, 360000);
    }

    private void initImSdk() {
        // Guarded so AccountStore is set up once per process; the browser screen's
        // AccountStore.getInstance().createRequest needs this done first.
        if (!AccountStore.isInitialized()) {
            AccountStore.init(new SonicRuntimeImpl(getApplicationContext()), new WebConfig.Builder().build());
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // during initialisation.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Services, database and SDKs are set up only in the main process; other processes of the
        // app go straight to AppInitManager.
        if (ProcessUtils.isMainProcess(this)) {
            AppInitializer.init(this,false);
            JsBridge.useBetaServer = false;
            PushConfig.enabled = false;
            ResourceUtils.setDebug(getApplicationContext(), false);
            AppConfig.getInstance().setChannelCode("1.7.7");
            HttpConfig.init(this, false, false);
            BackgroundExecutor.init();
            // Java decoders and memory: Fresco's native libraries are not loaded (they cannot be on
            // a JVM host such as Robolectric).
            Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build(), null, false);
            // A database init failure is printed and does not stop startup.
            try {
                ChatDatabase.getInstance().init(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            WxApiManager.register(this);
            // Registered before the IM and push setup. Its foreground work only runs when an
            // activity starts, so nothing happens until the first activity appears.
            registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());

            // Must come before any WebRequest is created by the browser screens.
            initImSdk();

            startTraceService();

            EventBus2.getInstance().init();
            PushAliasManager.getInstance().init(this, false, AppConfig.getInstance().getChannel());

            AnalyticsTracker.getInstance().enableAutoPageTracking();
            
        }
        // Runs in every process, unlike the block above.
        AppInitManager.getInstance().init(this, this, false);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * startedCount rises in onActivityStarted and falls in onActivityStopped. wasChangingConfig
     * records whether the last stop was a configuration change, so the restart after it is not
     * treated as entering the foreground.
     */
    public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        public int startedCount = 0;
        public boolean wasChangingConfig;
        /**
         * Attached when the app enters the foreground and removed when it enters the background.
         * Each incoming IM message goes to PushMessageHandler, and exceptions are printed so one
         * bad message does not end the callback.
         */
        public MessageListener imMessageListener = new MessageListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                Logger.info(LOG_TAG, "StatisticActivityLifecycleCallback onNewMessage: " + msg);
                try {
                    PushMessageHandler.getInstance().handleMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        /**
         * Passes every unread-count change to the badge while the app is in the foreground.
         */
        public ConversationManager.UnreadListener pushCallback = new ConversationManager.UnreadListener() {
            @Override
            public void onUnreadCountChanged(int count) {
                HUAWEIHmsMessageService.updateBadge(App.this, count);
            }
        };

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            Logger.info(LOG_TAG, "onActivityCreated bundle: " + savedInstanceState);
            // Any recreated activity (non-null saved state) also starts SplashActivity. NEW_TASK
            // is required because startActivity is called on the Application context here.
            if (null != savedInstanceState) {
                Intent intent = new Intent(activity, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            AppContext.getInstance().onActivityCreated(activity, savedInstanceState);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedCount ++;
            AppContext.getInstance().onActivityStarted(activity);
            // Example: the first activity starts, so the count is 1 and wasChangingConfig is
            // false, and the foreground work runs. On rotation the stop drops the count to 0 but
            // isChangingConfigurations skips the background work and sets the flag, so the restart
            // at count 1 is skipped as well, and the flag is then reset.
            if (1 == startedCount && !wasChangingConfig) {
                Logger.info(LOG_TAG, "application enter foreground");
                // The heartbeat also needs AppContext to report the foreground and a logged-in
                // user.
                if (AppContext.getInstance().isForeground()) {
                    if (UserSession.getInstance().isLoggedIn())
                        ImUserHeartOnlineRequest.request(null);
                }
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.error(LOG_TAG, "doForeground err = " + code + ", desc = " + desc);
                    }
                    @Override
                    public void onSuccess() {
                        Logger.info(LOG_TAG, "doForeground success");
                    }
                });
                ContextHolder.addMessageListener(imMessageListener);
                ConversationManager.getInstance().addUnreadListener(pushCallback);
                PushMessageHandler.getInstance().start();
            }
            wasChangingConfig = false;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            AnalyticsTracker.getInstance().onResume(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            AnalyticsTracker.getInstance().onPause(activity);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            startedCount --;
            AppContext.getInstance().onActivityStopped(activity);
            // Mirrors the foreground branch: a heartbeat for logged-in users, the total unread
            // count as the offline-push badge, and removal of both listeners.
            if (0 == startedCount && !activity.isChangingConfigurations()) {
                Logger.info(LOG_TAG, "application enter background");
                if (UserSession.getInstance().isLoggedIn())
                    ImUserHeartOnlineApi.sendHeartbeat(null);
                int badgeNum = ConversationManager.getInstance().totalUnread;
                V2TIMManager.getOfflinePushManager().doBackground(badgeNum, new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.error(LOG_TAG, "doBackground err = " + code + ", desc = " + desc);
                    }
                    @Override
                    public void onSuccess() {
                        Logger.info(LOG_TAG, "doBackground success");
                    }
                });
                ContextHolder.removeMessageListener(imMessageListener);
                ConversationManager.getInstance().removeUnreadListener(pushCallback);
            }
            wasChangingConfig = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            AppContext.getInstance().onActivityDestroyed(activity);
        }

    }

}
