/*
 * Reads the manifest meta-data through PackageManager; a missing package, a missing meta-data
 * bundle or an absent key all give null, and so does a CHANNEL value that is not a string, since
 * Bundle.getString returns null for it.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel the app was built for: the "CHANNEL" meta-data of the manifest, or
 * null when there is none.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
