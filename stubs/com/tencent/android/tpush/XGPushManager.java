// Stand-in for Tencent TPNS (com.tencent.android.tpush): registration happens in this process (a token
// is made and kept for the install), and the messages posted to this device with postTextMessage /
// postNotification / clickNotification (what the push server would send) are handed to the app's
// receivers declared in the manifest (subclasses of XGPushBaseReceiver), on the main thread.
// Nothing is delivered while the device is not registered.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class XGPushManager {
    private static final String PREFS = "tpns_stand_in";
    private static final AtomicLong MSG_IDS = new AtomicLong(1000);
    private static final AtomicInteger NOTIFY_IDS = new AtomicInteger(1);
    private static volatile boolean registered;
    private static volatile String account;
    private static volatile XGPushNotifactionCallback notifactionCallback;

    /**
     * Always reports success with flag 0, whereas TPNS can call onFail here when registration with
     * its server fails.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        final String token = token(app, true);
        registered = true;
        main(() -> {
            if (callback != null) {
                callback.onSuccess(token, 0);
            }
            deliver(app, intent(XGPushBaseReceiver.KIND_REGISTER).putExtra("token", token));
        });
    }

    public static void registerPush(Context context) {
        registerPush(context, null);
    }

    public static void unregisterPush(Context context) {
        final Context app = context.getApplicationContext();
        registered = false;
        account = null;
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("token").apply();
        main(() -> deliver(app, intent(XGPushBaseReceiver.KIND_UNREGISTER)));
    }

    public static void bindAccount(Context context, String acc, XGIOperateCallback callback) {
        final Context app = context.getApplicationContext();
        main(() -> {
            if (!registered) {
                if (callback != null) {
                    callback.onFail(acc, -1, "not registered");
                }
                return;
            }
            account = acc;
            if (callback != null) {
                callback.onSuccess(token(app, false), 0);
            }
            deliver(app, intent(XGPushBaseReceiver.KIND_ACCOUNT).putExtra("account", acc));
        });
    }

    public static void setNotifactionCallback(XGPushNotifactionCallback callback) {
        notifactionCallback = callback;
    }

    /** The account bound with bindAccount, or null. */
    public static String getBoundAccount() {
        return account;
    }

    public static boolean isRegistered() {
        return registered;
    }

    /** A pass-through message sent to this device; false when the device is not registered. */
    public static boolean postTextMessage(Context context, String title, String content, String customContent) {
        if (!registered) {
            return false;
        }
        final Context app = context.getApplicationContext();
        main(() -> deliver(app, intent(XGPushBaseReceiver.KIND_TEXT).putExtra("title", title)
                .putExtra("content", content).putExtra("custom", customContent)));
        return true;
    }

    /**
     * A notification sent to this device: the app's notification callback decides whether it is
     * shown (XGNotifaction.doNotify); without a callback it is shown at once.
     */
    public static boolean postNotification(Context context, String title, String content, String customContent) {
        if (!registered) {
            return false;
        }
        final Context app = context.getApplicationContext();
        final XGNotifaction n = new XGNotifaction(app, NOTIFY_IDS.getAndIncrement(), title, content, customContent);
        main(() -> {
            XGPushNotifactionCallback cb = notifactionCallback;
            if (cb != null) {
                cb.handleNotify(n);
            } else {
                n.doNotify();
            }
        });
        return true;
    }

    /** The user clicks (or clears) a notification carrying customContent. */
    public static void clickNotification(Context context, String title, String customContent, NotificationAction action) {
        final Context app = context.getApplicationContext();
        main(() -> deliver(app, intent(XGPushBaseReceiver.KIND_CLICKED).putExtra("title", title)
                .putExtra("custom", customContent).putExtra("action", action.getType())));
    }

    static void deliverShown(Context context, XGNotifaction n) {
        deliver(context, intent(XGPushBaseReceiver.KIND_SHOWN).putExtra("title", n.title).putExtra("content", n.content)
                .putExtra("custom", n.customContent).putExtra("notifyId", n.notifyId));
    }

    static String token(Context context, boolean create) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String t = sp.getString("token", null);
        if (t == null && create) {
            t = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", t).apply();
        }
        return t;
    }

    private static Intent intent(String kind) {
        return new Intent(XGPushBaseReceiver.ACTION).putExtra(XGPushBaseReceiver.EXTRA_KIND, kind)
                .putExtra("msgId", MSG_IDS.incrementAndGet());
    }

    private static void main(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /** Hands the intent to every XGPushBaseReceiver the app declares in its manifest. */
    static void deliver(Context context, Intent intent) {
        // Each receiver class is built fresh by reflection and called directly, so no broadcast
        // goes out and the manifest's intent filters and permissions are never checked, whereas
        // TPNS delivers these results as broadcasts to the receiver.
        intent.setPackage(context.getPackageName());
        for (XGPushBaseReceiver r : receivers(context)) {
            r.onReceive(context, intent);
        }
    }

    private static List<XGPushBaseReceiver> receivers(Context context) {
        List<XGPushBaseReceiver> out = new ArrayList<>();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (pi.receivers == null) {
                return out;
            }
            for (ActivityInfo ai : pi.receivers) {
                try {
                    Class<?> c = Class.forName(ai.name, true, context.getClassLoader());
                    if (XGPushBaseReceiver.class.isAssignableFrom(c)) {
                        out.add((XGPushBaseReceiver) c.getDeclaredConstructor().newInstance());
                    }
                } catch (ReflectiveOperationException ignored) {
                    // not one of ours
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package info: nobody to hand it to
        }
        return out;
    }
}
