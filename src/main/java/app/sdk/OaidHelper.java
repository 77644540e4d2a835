/*
 * Holds the device OAID in a static field. fetchOaid first loads the value saved under "oaid" in
 * the ImSessionStore named homekey into that field. Only when that value is empty does it ask the
 * Umeng SDK, whose listener sets the field and saves the result back to the same store.
 */
package app.sdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import app.util.ImSessionStore;
import util.StringUtils;

/**
 * OAID帮助类
 * 用于获取和管理设备的唯一标识OAID
 */
public class OaidHelper {

	/**
	 * OAID值
	 */
	public static String oaid = "";

	/**
	 * 获取OAID值
	 * @return OAID值
	 */
	public static String getOaid() {
		return oaid;
	}

	/**
	 * 设置OAID值
	 * @param oaid OAID值
	 * @return 设置后的OAID值
	 */
    public static String setOaid(String oaid) {
        OaidHelper.oaid = oaid;
        return oaid;
    }

    /**
     * 获取存储的OAID值
     * @return OAID值
     */
    public static String getStoredOaid() {
    	return oaid;
    }
	
	/**
	 * 获取OAID值
	 * 首先尝试从本地存储中获取，如果不存在则通过SDK获取
	 * @param context 应用上下文
	 */
	public static void fetchOaid(Context context) {
		final ImSessionStore store = new ImSessionStore("homekey");
		// The assignment inside the condition updates the field even when a stored value is found,
		// so getOaid returns it at once without an SDK call.
		if (StringUtils.isEmpty(oaid = store.getString("oaid", ""))) {
            UMConfigure.getOaid(context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    setOaid(oaid);
                    store.putString("oaid",getOaid());
                }
            });
        }
	}

}
