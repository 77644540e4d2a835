/*
 * Leaves a group by posting its groupId to api/group/exitGroup and reporting the Boolean result to
 * a GroupExitCallback. The body is built first, and then the public inProgress flag is consulted;
 * if the flag is set, the request is dropped without any callback.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupJoinGroupAcceptBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class GroupExitApi {

    public static final String GROUP_EXIT_REQUEST = "GroupExitGroupRequest";

    public static AtomicBoolean inProgress = new AtomicBoolean(false);


    /**
     * Synchronized on GroupExitApi.class, so concurrent callers build and dispatch one at a time;
     * the lock is released once executeProxy returns.
     */
    public static synchronized void exitGroup(String groupId, final GroupExitCallback callback) {

        String body = "{}";
        try {
            JSONObject bodyObject = new JSONObject();
            // groupId is put without validation. Because JSONObject.put removes the key for a null
            // value, a null id yields an empty {} body.
            bodyObject.put("groupId", groupId);
            body = bodyObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (inProgress.get()) {
            return;
        }

        ApiClient.post("api/group/exitGroup")
                .upJson(body)
                .executeProxy(new CallBackProxy<GroupJoinGroupAcceptBean<Boolean>, Boolean>(new CallBack<Boolean>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(Boolean payUserCounponBean) {
                        if (callback != null) {
                            // The Boolean payload is passed through unchanged, without unboxing,
                            // so callers receive exactly what the proxy delivered.
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }

    public interface GroupExitCallback {
        void onSuccess(Boolean bean);

        void onError(ApiException e);
    }
}
