/*
 * Runs app startup work once AppUtil.canInit allows it. A background thread named
 * "AcAppInitManager" sets up updates, routing, the push SDK and tag loading, then push aliases if
 * no protocol step is pending. Meanwhile the calling thread sets up one-key login and emoji
 * rendering. A lazily created singleton gives callers one shared instance. init itself keeps no
 * state between calls.
 */
package app.glide;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.emoji.bundled.BundledEmojiCompatConfig;
import androidx.emoji.text.EmojiCompat;

import com.velleria.base.http.api.apibeans.TagListBean;

import share.PushAliasManager;
import app.api.request.ConfigTagListApi;
import app.chat.AppConfig;
import app.prefs.UserSession;
import app.push.ArouterManager;
import app.push.ImPushManager;
import app.push.UpdateManager;
import app.sdk.OneKeyLoginManager;
import app.util.AppUtil;
import util.Logger;

public class AppInitManager {
    public static final String TAG = "acme_AppInitManager";
    public volatile static AppInitManager instance;

    /**
     * Double-checked locking: the inner null test stops two threads that both saw null from each
     * building an instance. The volatile field makes a fully built object visible to threads that
     * skip the lock.
     */
    public static AppInitManager getInstance() {
        if (instance == null) {
            synchronized (AppInitManager.class) {
                if (instance == null) {
                    instance = new AppInitManager();
                }
            }
        }
        return instance;
    }

    private void initEmojiCompat(Context context) {
        EmojiCompat.Config config = new BundledEmojiCompatConfig(context);
        // Replace-all makes EmojiCompat draw every emoji it knows with the bundled font, not only
        // those the system font lacks. Both callbacks only log, so a failed init leaves text
        // rendered without EmojiCompat.
        config.setReplaceAll(true)
                .registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        Logger.info(TAG, "EmojiCompat initialized");
                    }

                    @Override
                    public void onFailed(@Nullable Throwable throwable) {
                        Logger.error(TAG, "EmojiCompat initialization failed");
                    }
                });

        EmojiCompat.init(config);
    }

    private void initSdk(Context context) {
        ImPushManager.init(context);
    }

    /**
     * 初始化标签数据
     */
    private void loadTags() {
        ConfigTagListApi.fetchTagList(new ConfigTagListApi.ConfigTagListListener() {
            @Override
            public void onSuccess59(TagListBean.TagListBeanData data) {
                // A null payload, like the empty error callback, leaves AppConfig's tag data
                // untouched, so whatever it held before stays in use.
                if (data != null) {
                    AppConfig.getInstance().setTagListData(data);
                }
            }

            @Override
            public void onError54() {
            }
        });
    }

    //异步初始化
    public void init(final Context context, final Application application, final boolean useBetaServer) {
        // The background steps run one after another in the order shown, with the push alias step
        // last. The catch covers only creating and starting the thread; exceptions thrown inside
        // run() are not caught here.
        if (AppUtil.canInit(context)) {
            try {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UpdateManager.getInstance().init(context, useBetaServer);
                        ArouterManager.getInstance().initRouter(application, useBetaServer);
                        initSdk(context);
                        loadTags();
                        if (!UserSession.getInstance().isProtocolNeeded())
                            PushAliasManager.getInstance().init(context, AppConfig.getInstance().getChannel());
                    }
                });

                thread.setName("AcAppInitManager");
                thread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // These two run on the caller's thread right after start(), so they can run before or
            // alongside the background steps rather than after them.
            OneKeyLoginManager.getInstance().initVerifyHelper();
            initEmojiCompat(context);
        }
    }
}
