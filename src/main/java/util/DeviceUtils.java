/*
 * Reads the ANDROID_ID secure setting through the stored application context. It returns an empty
 * string when the context is unset or the setting is null.
 */
package util;

import android.content.Context;
import android.provider.Settings;

/** Facts about this device. */
public class DeviceUtils {

    /** The device's ANDROID_ID ("" before the application context is set). */
    public static String getDeviceId() {
        Context context = ResourceUtils.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
