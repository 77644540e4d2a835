/*
 * Reads the application's manifest meta-data once, when the config is created, and answers string
 * lookups from that copy.
 */
package k4;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads vendor service settings ("client/app_id" ...) from the manifest's meta-data. */
public class ServicesConfig {
    private final Bundle metaData;

    private ServicesConfig(Bundle metaData) {
        // A missing bundle becomes an empty one, so getString never has to check for null.
        this.metaData = metaData != null ? metaData : new Bundle();
    }

    public static ServicesConfig fromContext(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return new ServicesConfig(info.metaData);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package also yields an empty config instead of an exception.
            return new ServicesConfig(null);
        }
    }

    public String getString(String key) {
        Object value = metaData.get(key);
        // An absent key gives an empty string. A non-string value, such as an integer, is turned
        // into text with String.valueOf.
        return value == null ? "" : String.valueOf(value);
    }
}
