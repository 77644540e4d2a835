/*
 * Holds vendor push constants: a numeric code per vendor, app id and key strings per vendor, and
 * zero or empty defaults. ImPushManager and TpnsPushManager pass the same id and key strings as
 * literals, so changing a value here alone changes neither registration.
 */
package app.push;

public class PushKeys {
    public static final long HUAWEI_PUSH_CODE = 14608L;
    public static final long XIAOMI_PUSH_CODE = 14607L;
    public static final long MEIZU_PUSH_CODE = 14609L;
    /**
     * Equals EMPTY_PUSH_CODE, so a comparison cannot tell the two apart.
     */
    public static final long UNSET_PUSH_CODE = 0L;
    public static final long EMPTY_PUSH_CODE = 0L;
    public static final long OPPO_PUSH_CODE = 14610L;
    public static final String EMPTY_VALUE = "";
    public static final String EMPTY_APP_ID = "";
    public static final String EMPTY_APP_KEY = "";
    public static final String EMPTY_EXTRA_VALUE = "";
    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    public static final String OPPO_APP_ID = "YOUR_OPPO_APP_ID";
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String XIAOMI_APP_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_APP_KEY = "YOUR_XIAOMI_APP_KEY";
}
