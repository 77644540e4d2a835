/*
 * Asks the server to destroy a group by posting its groupId to api/group/destroyGroup and reports
 * plain success or failure to a GroupDestroyListener. A SimpleCallBack<String> receives the
 * response body as a string, which is then ignored. When the static AtomicBoolean is set, the call
 * returns without a request or a callback.
 */
package app.api.request;

import com.velleria.base.http.callback.SimpleCallBack;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class GroupDestroyApi {
    public static final String requestName = "GroupDestoryGroupRequest";
    public static AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    /**
     * destroy group
     *
     * @param listener 监听器
     */
    synchronized public static void destroyGroup(String groupId, GroupDestroyListener listener) {
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("groupId", groupId);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The gate is checked after the body is built, and while it is true nothing is sent.
        if (atomicBoolean.get()) return;
        ApiRequest apiRequest = ApiClient.newRequest("api/group/destroyGroup");
        // There is no proxy unwrapping here, so any successful response counts as success whatever
        // its content.
        apiRequest.jsonBody(json).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String apiResult) {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    // The exception is dropped, so callers cannot tell one failure from another.
                    listener.onError();
                }
            }
        });

    }

    public interface GroupDestroyListener {
        void onSuccess();
        void onError();
    }

}
