package dc;

import android.os.Build;

import app.push.TpnsPushManager;
import util.ResourceUtils;

/** Tells the phone maker apart for the vendor push channels. */
public class RomUtils {
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Phones without a vendor channel register with TPNS alone. */
    public static void registerDefaultPush() {
        TpnsPushManager.getInstance().init(ResourceUtils.getContext(), false);
    }
}
