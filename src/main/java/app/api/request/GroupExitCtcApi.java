/*
 * Posts a groupId to api/group/exitCtc and relays the server's Boolean answer, or the
 * ApiException, to a GroupExitCtcListener. The body is built first, and then a static
 * AtomicBoolean gate can end the call silently. Otherwise the proxy unwraps the
 * GroupDeleteMemberBean<Boolean> response, so the listener sees only the Boolean.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupDeleteMemberBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class GroupExitCtcApi {
    public static final String requestName = "GroupExitCtcRequest";
    /**
     * While this is true, exitGroupCtc returns before creating the request and the listener hears
     * nothing.
     */
    public static AtomicBoolean atomicBoolean = new AtomicBoolean(false);

    /**
     * exit group ctc
     *
     * @param listener 结果返回
     */
    synchronized public static void exitGroupCtc(String groupId, GroupExitCtcListener listener) {
        // If building the JSON throws, this empty object is sent instead, without a groupId.
        String json = "{}";
        try {
            JSONObject obj = new JSONObject();
            obj.put("groupId", groupId);
            json = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (atomicBoolean.get()) return;
        ApiRequest apiRequest = ApiClient.newRequest("api/group/exitCtc");
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<GroupDeleteMemberBean<Boolean>, Boolean>(new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (listener != null) {
                    // The Boolean is passed through unchecked, so callers decide what a false or
                    // null value means.
                    listener.onSuccess(aBoolean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    // The original exception is forwarded so callers can read its details.
                    listener.onError(e);
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        }) {
        });

    }

    public interface GroupExitCtcListener {
        void onSuccess(Boolean aBoolean);

        void onError(ApiException e);
    }

}
