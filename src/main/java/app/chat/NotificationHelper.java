/*
 * Works from the application context given by ResourceUtils, so no activity is needed; the check
 * reports the app-level switch through NotificationManagerCompat, and showOpenNotificationTip only
 * toasts the text it is given.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import toast.ToastUtils;
import util.ResourceUtils;

/**
 * Whether the app may show notifications, and the way to the system setting that allows them.
 */
public class NotificationHelper {

    private static final NotificationHelper INSTANCE = new NotificationHelper();

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    public boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(ResourceUtils.getContext()).areNotificationsEnabled();
    }

    public boolean isEnabled() {
        return isNotificationEnabled();
    }

    public void showOpenNotificationTip(String tip) {
        ToastUtils.show(tip);
    }

    public void openSettings() {
        Context context = ResourceUtils.getContext();
        // ACTION_APP_NOTIFICATION_SETTINGS, added in API 26, together with EXTRA_APP_PACKAGE opens
        // this app's own notification page.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Needed because the context is not an activity, and starting an activity from a
        // non-activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
