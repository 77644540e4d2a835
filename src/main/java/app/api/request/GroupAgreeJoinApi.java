/*
 * Accepts a join for a group through api/group/agreeJoinGroup. agreeJoinGroup sends groupId and
 * messageId, and passes the Boolean result or the ApiException to the GroupAgreeJoinCallback. A
 * call is skipped while the public requesting flag is true. This method does not change that flag.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupAgreeJoinGroupBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 同意加入群
 * 链接： api/group/agreeJoinGroup
 */
public class GroupAgreeJoinApi {
    public interface GroupAgreeJoinCallback {
        void onSuccess(Boolean reportResult);

        void onError(ApiException e);
    }

    public static final String requestName = "GroupAgreeJoinGroupRequest";

    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static synchronized void agreeJoinGroup(String groupId, String messageId, final GroupAgreeJoinCallback callback){
        // Created before the try. requestBody is reassigned only after both puts succeed, so a
        // failure still sends "{}".
        JSONObject jsonObject = new JSONObject();
        String requestBody = "{}";
        try {
            jsonObject.put("groupId", groupId);
            jsonObject.put("messageId", messageId);
            requestBody = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When skipped, no request is sent and the callback is not called.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/group/agreeJoinGroup").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<GroupAgreeJoinGroupBean<Boolean>, Boolean>(new CallBack<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Boolean reportResult) {
                if (callback!=null) {
                    callback.onSuccess(reportResult);
                }
            }
        }) {});
    }
}
