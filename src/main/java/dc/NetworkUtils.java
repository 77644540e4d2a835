/*
 * Reads the active network from the ConnectivityManager of ResourceUtils' context. No context, no
 * service or no active network all count as offline. The other three methods are this same check
 * under other names.
 */
package dc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import util.ResourceUtils;

/**
 * Whether the device has a connected network (ConnectivityManager's active network).
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = ResourceUtils.getContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() { return isNetworkAvailable(); }

    public static boolean isAvailable() { return isNetworkAvailable(); }

    public static boolean isNetworkConnected() { return isNetworkAvailable(); }
}
