/*
 * Holds the call given to setCurrentCall and returns it only while VoiceChatViewActivity reports
 * being in the background.
 */
package app.rtc;

import com.velleria.home.mediacall.voice.VoiceChatViewActivity;
import com.wj.tencent.liteav.model.CallModel;

/** The 1v1 call that is running minimised (its call screen paused in the float window). */
public class CallFloatManager {
    private static final CallFloatManager INSTANCE = new CallFloatManager();
    private CallModel currentCall;

    public static CallFloatManager getInstance() {
        return INSTANCE;
    }

    public void setCurrentCall(CallModel call) {
        this.currentCall = call;
    }

    public CallModel getCurrentCall() {
        // When the call screen is not in the background this returns null, even if a call is
        // stored.
        return VoiceChatViewActivity.isInBackground ? currentCall : null;
    }
}
