/*
 * Accepts a user's request to join a group by posting groupId, applyUserId and messageId to
 * api/group/joinGroupAccept. joinGroupAccept builds the JSON body, returns quietly when the static
 * inProgress flag is true, and otherwise sends the request. CallBackProxy unwraps the
 * GroupJoinGroupAcceptBean reply to a Boolean, which goes to the caller's Callback together with
 * any ApiException.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupJoinGroupAcceptBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 同意用户加群
 */
public class GroupJoinGroupAcceptApi {

    public static final String requestName = "GroupJoinGroupAcceptRequest";

    /**
     * The flag is static and public, so all callers share it. joinGroupAccept only reads it.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    public synchronized static void joinGroupAccept(String groupId,String applyUserId,String messageId,
                                                    final Callback callback) {
        //构建请求体
        String body = "{}";
        // All three ids go into the body as strings. A null id leaves its key out. If put throws,
        // the body stays "{}" and the server gets no fields.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("groupId", groupId);
            requestJsonObject.put("applyUserId", applyUserId);
            requestJsonObject.put("messageId", messageId);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is checked after the body is built. When it is true, the accept is not sent and
        // the callback is not called.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/group/joinGroupAccept").upJson(body);
        // The braces form an anonymous CallBackProxy subclass, so Boolean and the bean type remain
        // visible at runtime.
        apiRequest.executeProxy(new CallBackProxy<GroupJoinGroupAcceptBean<Boolean>, Boolean>(
                new CallBack<Boolean>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(Boolean response) {
                        if (callback != null) {
                            // The Boolean comes from the unwrapped reply and is passed on
                            // unchanged.
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The exception is forwarded so the caller can react to a rejected or
                            // failed accept.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    public interface Callback {
        void onSuccess(Boolean data);

        void onError(ApiException e);

    }
}
