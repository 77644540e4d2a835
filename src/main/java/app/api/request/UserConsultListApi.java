/*
 * Fetches one page of consult list entries from api/user/list/consult and returns them as a list
 * of UserListConsultBean.DataBean. Paging goes out under the keys offset and count. The proxy is
 * typed to unwrap the response, and each outcome, including the ApiException on error, is
 * forwarded to Callback when one is set.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.UserListConsultBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConsultListApi {
    public static final String requestName="UserListConsultRequest";

    public synchronized static void fetchConsultList(int offset, int pageSize, Callback callback){
        JSONObject obj = new JSONObject();
        try {
            obj.put("offset",offset);
            // The page size is sent under the key count, not pageSize. fetchConsultList(0, 20, cb)
            // posts {"offset":0,"count":20}.
            obj.put("count",pageSize);
            // 分页参数：offset 开始下标, pageSize 页大小
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object is serialized after the catch. If a put fails, the object is sent with
        // whatever keys were already added, instead of being replaced by {}.
        String json = obj.toString();
        ApiRequest apiRequest = ApiClient.request("api/user/list/consult").jsonBody(json);
        apiRequest.executeProxy(new CallBackProxy<UserListConsultBean<List<UserListConsultBean.DataBean>>, List<UserListConsultBean.DataBean>>(new CallBack<List<UserListConsultBean.DataBean>>(){
            @Override
            public void onSuccess(List<UserListConsultBean.DataBean> dataBeans) {
                if(null != callback){
                    // The list is forwarded as received. A null callback drops it.
                    callback.onSuccess(dataBeans);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    // The ApiException is passed through, unlike the follower list call, which
                    // drops it.
                    callback.onError(e);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onStart() {

            }
        }){
        });
    }

    public  interface Callback{
        void onSuccess(List<UserListConsultBean.DataBean> dataBeans);
        void onError(ApiException e);
    }

}
