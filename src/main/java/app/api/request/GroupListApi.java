/*
 * Loads a page of groups: offset and count become a JSON body that is POSTed to
 * api/group/groupList. The DataBean, or a failure signal, goes to a GroupListCallback. The send is
 * skipped entirely while the static requestRunning flag is true. Unlike the other paging requests
 * here, this one sends the page size under the key count.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.GroupGroupListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class GroupListApi {

    public interface GroupListCallback{
        void onSuccess(GroupGroupListBean.DataBean itemBean);
        void onFailure();
    }

    public static final String requestName = "GroupGroupDetailQueryRequest";
    public static AtomicBoolean requestRunning = new AtomicBoolean(false);

    public synchronized static void queryGroupList(int offset, int count, final GroupListCallback callback){
        String requestBody = "{}";
        // The JSONObject is created outside the try, and only JSONException is caught. requestBody
        // stays "{}" if a put fails.
        JSONObject infoJson = new JSONObject();
        try {
            infoJson.put("offset", offset);
            infoJson.put("count", count);
            requestBody = infoJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // If requestRunning is true, the method returns with no request and no callback.
        if (requestRunning.get()){
            return;
        }

        ApiClient.post("api/group/groupList")
                .jsonBody(requestBody).executeProxy(new CallBackProxy<GroupGroupListBean<GroupGroupListBean.DataBean>, GroupGroupListBean.DataBean>
                (new CallBack<GroupGroupListBean.DataBean>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A null callback makes the error go unnoticed, and onFailure carries no
                        // cause.
                        if (callback != null){
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(GroupGroupListBean.DataBean result) {
                        if (callback != null){
                            callback.onSuccess(result);
                        }
                    }
                }) {
        });
    }
}
