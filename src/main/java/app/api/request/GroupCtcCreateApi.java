/*
 * Creates a group chat through api/group/ctcGroupCreate. createCtcGroup packs the sender's
 * identity, the target user and that user's identity, a scene type, the group name and a face URL
 * into the body. It sends the body through executeProxy and hands the
 * GroupCtCGroupCreateBean.DataBean result to the GroupCtcCreateCallback. Errors reach the caller
 * without the ApiException.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： ctc创建群聊
 * 链接： api/group/ctcGroupCreate
 */
public class GroupCtcCreateApi {
    public interface GroupCtcCreateCallback {
        void onSuccess(GroupCtCGroupCreateBean.DataBean dataBean);

        void onError();
    }

    public static final String requestName = "GroupCtCGroupCreateRequest";

    /**
     * These are instance fields, so unlike the rest of this class they are reached through an
     * object, not through the class name.
     */
    public String ataCode = "ATA";
    public String rtaCode = "RTA";
    public String atrCode = "ATR";
    public static AtomicBoolean requesting = new AtomicBoolean(false);
    public static synchronized void createCtcGroup(int fromUserIdentity, String toUserId, int toUserIdentity, String sceneType, String groupName, String faceUrl, final GroupCtcCreateCallback callback){
        JSONObject jsonObject;
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            // The two identities go out as JSON numbers, and the other four values as strings. A
            // null string value drops its key under org.json put.
            jsonObject.put("fromUserIdentity", fromUserIdentity);
            jsonObject.put("toUserId", toUserId);
            jsonObject.put("toUserIdentity", toUserIdentity);
            jsonObject.put("sceneType", sceneType);
            jsonObject.put("groupName", groupName);
            jsonObject.put("faceUrl", faceUrl);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A skipped call neither sends anything nor calls back.
        if (requesting.get()) {
            return;
        }

        ApiRequest request = ApiClient.newRequest("api/group/ctcGroupCreate").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<GroupCtCGroupCreateBean<GroupCtCGroupCreateBean.DataBean>, GroupCtCGroupCreateBean.DataBean>(new CallBack<GroupCtCGroupCreateBean.DataBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // The exception is not passed on, so callers cannot tell one failure cause from
                // another.
                if (callback!=null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(GroupCtCGroupCreateBean.DataBean dataBean) {
                if (callback!=null) {
                    callback.onSuccess(dataBean);
                }
            }
        }) {});
    }
}
