/*
 * Filters incoming IM messages down to custom ones whose payload is a JSON object with a pushType
 * field, wraps that payload and posts it on the default EventBus. Nothing is posted until start()
 * has been called on the shared instance.
 */
package messaging;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import event.BaseEvent;
import events.PushEventImpl;

/**
 * While the app is in the foreground, IM custom messages that carry a push payload (JSON with a
 * "pushType") are posted as the same PushEventImpl (type 100, pass-through) that the push receiver
 * posts, so the screens react as they do to a push.
 */
public class PushMessageHandler {
    public static final int TYPE_PASS_THROUGH = 100;
    public static PushMessageHandler instance;
    /**
     * False until start(); nothing in this class sets it back.
     */
    public boolean started;

    public static synchronized PushMessageHandler getInstance() {
        if (instance == null) {
            instance = new PushMessageHandler();
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    public void handleMessage(V2TIMMessage msg) throws JSONException {
        // Non-custom messages and custom ones without an element are dropped silently.
        if (!started || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || msg.getCustomElem() == null) {
            return;
        }
        String data = new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8);
        // The brace check keeps plain text away from the JSON parser; text that starts with a
        // brace but is not valid JSON still throws JSONException to the caller.
        if (!data.trim().startsWith("{") || !new JSONObject(data).has("pushType")) {
            return;
        }
        JSONObject content = new JSONObject();
        content.put("type", TYPE_PASS_THROUGH);
        // The raw payload goes in as a string, not a nested object: payload {"pushType":1} becomes
        // {"type":100,"msg":"{\"pushType\":1}"}.
        content.put("msg", data);
        BaseEvent event = new PushEventImpl();
        event.setContent(content.toString());
        EventBus.getDefault().post(event);
    }
}
