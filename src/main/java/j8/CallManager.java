/*
 * Process-wide singleton. Given an incoming call and its sender, it copies the call's channel,
 * token and uid into VoiceCallParams, records the call with CallFloatManager, and starts
 * VoiceChatViewActivity with those params. init clears any recorded call by setting it to null.
 */
package j8;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velleria.home.mediacall.voice.VoiceCallParams;
import com.velleria.home.mediacall.voice.VoiceChatViewActivity;
import com.wj.tencent.liteav.model.CallModel;

import app.rtc.CallFloatManager;

/** Hands a pending 1v1 call invitation to the voice call screen. */
public class CallManager {
    private static CallManager instance;
    private final Context context;

    private CallManager(Context context) {
        // Keeps only the application context, so the singleton never holds on to an Activity; the
        // context of the first getInstance call is the one kept.
        this.context = context.getApplicationContext();
    }

    public static synchronized CallManager getInstance(Context context) {
        if (instance == null) {
            instance = new CallManager(context);
        }
        return instance;
    }

    public void init() {
        CallFloatManager.getInstance().setCurrentCall(null);
    }

    /** Opens the call screen as the callee of {@code sender}'s call. */
    public void handleCall(CallModel call, String sender) {
        VoiceCallParams params = new VoiceCallParams();
        params.setChannelName(call.channelName);
        params.setToken(call.token);
        params.setOptionalUid(call.uid);
        params.setMatchedUserId(sender);
        // Overwrites any call recorded earlier.
        CallFloatManager.getInstance().setCurrentCall(call);
        Intent intent = new Intent(context, VoiceChatViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(VoiceCallParams.EXTRA_VOICE_CALL_PARAMS, params);
        intent.putExtras(bundle);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it Android throws an exception.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
