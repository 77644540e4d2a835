/*
 * Sends group edits to api/group/updateGroupInfo through two methods. One method sends the group
 * introduction. The other sends a new group name, a new face URL, or both. Both methods post a
 * JSON body keyed by groupId and unwrap the GroupUpdateInfoBean reply to a Boolean through
 * CallBackProxy. They share the same static inProgress flag and the same Callback type. While the
 * flag is true, either method returns without sending a request or calling the callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupUpdateInfoBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import util.StringUtils;
import network.ApiClient;
import app.network.ApiRequest;

/**
 * 更新群信息
 */
public class GroupUpdateGroupInfoApi {

    public static final String requestName = "GroupUpdateGroupInfoRequest";

    /**
     * This single flag guards both update methods, so a true value blocks introduction updates and
     * name or face updates alike.
     */
    public static AtomicBoolean inProgress = new AtomicBoolean(false);

    /**
     * 更新群介绍
     */
    public synchronized static void updateGroupInfo(String groupId, String introduction,
                                                    final Callback callback) {
        //构建请求体
        String body = "{}";
        // If put throws, body stays "{}" and is still sent. A null introduction leaves the
        // "introduction" key out, so only groupId reaches the server.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("groupId", groupId);
            requestJsonObject.put("introduction", introduction);
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The check comes after the body is built. A true flag drops this update with no callback.
        if (inProgress.get()) {
            return;
        }
        ApiRequest apiRequest = ApiClient.post("api/group/updateGroupInfo").upJson(body);
        // The anonymous subclass formed by the trailing braces keeps the proxy's type arguments
        // available at runtime.
        apiRequest.executeProxy(new CallBackProxy<GroupUpdateInfoBean<Boolean>, Boolean>(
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
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            // The exception is forwarded unchanged for the caller to handle.
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    /**
     * 更新群名和头像
     */
    public synchronized static void updateGroupNameAndFace(String groupId, String groupName,String faceUrl,
                                                    final Callback callback) {
        //构建请求体
        String body = "{}";
        // groupId is always put. The name and face URL are added only when StringUtils.isNotEmpty
        // accepts them. With groupName "Readers" and an empty faceUrl, the body holds groupId and
        // groupName only. When both are empty, only groupId is sent.
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("groupId", groupId);
            if (StringUtils.isNotEmpty(groupName)) {
                requestJsonObject.put("groupName", groupName);
            }
            if (StringUtils.isNotEmpty(faceUrl)) {
                requestJsonObject.put("faceUrl", faceUrl);
            }
            body = requestJsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the same shared flag that updateGroupInfo reads. When it is true, this method
        // also returns without sending.
        if (inProgress.get()) {
            return;
        }
        // This posts to the same endpoint as updateGroupInfo. The two calls differ only in which
        // keys appear in the body.
        ApiRequest apiRequest = ApiClient.post("api/group/updateGroupInfo").upJson(body);
        apiRequest.executeProxy(new CallBackProxy<GroupUpdateInfoBean<Boolean>, Boolean>(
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
                            // A null callback is allowed. The result is then discarded.
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }) {
        });
    }

    /**
     * Both update methods report through this one interface, so a handler cannot tell which method
     * produced a result.
     */
    public interface Callback {
        void onSuccess(Boolean data);

        void onError(ApiException e);

    }
}
