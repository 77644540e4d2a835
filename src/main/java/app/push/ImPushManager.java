/*
 * Sets up incoming-push delivery once per app start. In the main process only, it initialises the
 * IM kit context with the app id, starts the Heytap push client, then picks a single vendor push
 * registration by device brand. The brand checks run in a fixed order, so the first match decides
 * and no device registers with two vendors here. Devices of no listed brand only get a Heytap
 * support check.
 */
package app.push;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.imsdk.utils.IMFunc;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import imkit.ImKitConfigBuilder;
import imsdk.ImAppInfo;
import g9.ContextHolder;
import util.Logger;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;

public class ImPushManager {
    public static final String TAG = "TUIKITManager";

    public ImPushManager() {
    }

    public static void init(final Context context) {
        // Other processes of the same app skip everything, so the SDKs are not set up again there.
        if (SessionWrapper.isMainProcess(context)) {
            ContextHolder.init(context, ImAppInfo.getAppId(), new ImKitConfigBuilder().build());
            HeytapPushManager.init(context, true);
            if (IMFunc.isBrandXiaoMi()) {
                MiPushClient.registerPush(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            } else if (IMFunc.isBrandHuawei()) {
                // turnOnPush completes asynchronously; a failure is only logged and is not
                // retried.
                HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Logger.info("TUIKITManager", "huawei turnOnPush Complete");
                        } else {
                            Logger.error("TUIKITManager", "huawei turnOnPush failed: ret=" + task.getException().getMessage());
                        }
                    }
                });
            } else if (MzSystemUtils.isBrandMeizu(context)) {
                PushManager.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            } else if (IMFunc.isBrandVivo()) {
                PushClient.getInstance(context).initialize();
            } else {
                HeytapPushManager.isSupportPush();
            }

        }

    }
}
