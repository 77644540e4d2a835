/*
 * Fetches the details of one group by POSTing its groupId to api/group/groupDetailQuery. The
 * DataBean, or a failure signal, goes to a GroupDetailCallback. The static requestRunning flag is
 * checked after the body is built, and a true value stops the call before anything is sent. The
 * ApiException from an error is not handed on.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupGroupDetailQueryBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class GroupDetailApi {
    public static final String requestName = "GroupGroupDetailQueryRequest";
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public interface GroupDetailCallback{
        void onSuccess(GroupGroupDetailQueryBean.DataBean dataBean);
        void onFailure();
    }

    public synchronized static void queryGroupDetail(String groupId, final GroupDetailCallback callback){
        // If building the JSON fails, "{}" is sent and the server receives no groupId.
        String requestBody = "{}";
        try {
            JSONObject infoJson = new JSONObject();
            infoJson.put("groupId", groupId);
            requestBody = infoJson.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A true flag skips the request, and the caller gets no callback of either kind.
        if (requestRunning.get()){
            return;
        }

        ApiClient.post("api/group/groupDetailQuery")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<GroupGroupDetailQueryBean<GroupGroupDetailQueryBean.DataBean>, GroupGroupDetailQueryBean.DataBean>
                (new CallBack<GroupGroupDetailQueryBean.DataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Failure reaches the caller without the exception's details.
                        if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(GroupGroupDetailQueryBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
