/*
 * Sends the given number to the launcher's badge as a content-provider call. The call passes a
 * Bundle with the package, its launch activity class and the count. Any exception is logged under
 * TAG and not rethrown.
 */
package com.velleria.im.thirdpush;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import util.Logger;

/**
 * Huawei push helpers: updateBadge() puts the unread count on the app icon through the Huawei launcher's
 * badge provider. Other launchers have no such provider and the call fails quietly.
 */
public class HUAWEIHmsMessageService {
    public static final String TAG = "HUAWEIHmsMessageService";

    public static void updateBadge(Context context, int number) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            // The class comes from the package's launch intent. If that lookup or the provider
            // call throws, the catch below only logs the message, and the badge is not changed.
            extra.putString("class", context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
            extra.putInt("badgenumber", number);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {
            Logger.error(TAG, "badge not set: " + e.getMessage());
        }
    }
}
