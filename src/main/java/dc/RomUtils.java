/*
 * The brand checks come from the IM SDK's IMFunc; registerDefaultPush starts TPNS with the
 * ResourceUtils context and false as its second argument.
 */
package dc;

import com.tencent.imsdk.utils.IMFunc;

import app.push.TpnsPushManager;
import util.ResourceUtils;

/** Tells the phone maker apart for the vendor push channels. */
public class RomUtils {
    public static boolean isHuawei() {
        return IMFunc.isBrandHuawei();
    }

    public static boolean isVivo() {
        return IMFunc.isBrandVivo();
    }

    /** Phones without a vendor channel register with TPNS alone. */
    public static void registerDefaultPush() {
        TpnsPushManager.getInstance().init(ResourceUtils.getContext(), false);
    }
}
