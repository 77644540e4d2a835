/*
 * Handles the registration callbacks of the HeyTap push SDK. Only a successful registration does
 * more than log: it stores the register id in PushTokenManager and uploads it.
 */
package td;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import util.Logger;

/** Receives the OPPO (HeyTap) push registration result and uploads the register id as push token. */
public class OppoPushCallback implements ICallBackResultService {
    private static final String TAG = "OppoPushCallback";
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onRegister(int responseCode, String registerID) {
        Logger.info(TAG, "onRegister code:" + responseCode + " id:" + registerID);
        // A response code of 0 with a non-empty id is taken as success. Any other result is only
        // logged, and the stored token is left as it was.
        if (responseCode == 0 && !TextUtils.isEmpty(registerID)) {
            PushTokenManager.getInstance().setToken(registerID);
            PushTokenManager.getInstance().uploadToken();
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        Logger.info(TAG, "onUnRegister code:" + responseCode);
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
    }
}
