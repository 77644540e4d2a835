/*
 * Fetches one page of followers from api/user/list/follower as a list of
 * UserListFollowerBean.DataBean. It posts offset and count, lets the proxy unwrap the response,
 * and forwards results to Callback. Failures are reported without the ApiException.
 */
package app.api.request;

import network.ApiClient;
import app.network.ApiRequest;

import com.velleria.base.http.api.apibeans.UserListFollowerBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFollowerListApi {
    public static final String requestName = "UserListFollowerRequest";

    public synchronized static void fetchFollowerList(int offset, int pageSize, Callback callback){
        // 参数：offset 开始下标, pageSize 页大小
        JSONObject obj = new JSONObject();
        try {
            obj.put("offset", offset);
            // pageSize travels as count. fetchFollowerList(40, 20, cb) posts
            // {"offset":40,"count":20}.
            obj.put("count", pageSize);
        } catch (JSONException e) {
           e.printStackTrace();
        }

        // The object is serialized after the catch, so a failed put still sends any keys already
        // added rather than an empty object.
        String json = obj.toString();
        ApiRequest apiRequest = ApiClient.request("api/user/list/follower").jsonBody(json);
        apiRequest.executeProxy(new CallBackProxy<UserListFollowerBean<List<UserListFollowerBean.DataBean>>,List<UserListFollowerBean.DataBean>>(new CallBack<List<UserListFollowerBean.DataBean>>(){
            @Override
            public void onSuccess(List<UserListFollowerBean.DataBean> dataBeans) {
                if(null != callback){
                    // The follower list is handed on unchanged. With no callback it is discarded.
                    callback.onSuccess(dataBeans);
                }
            }

            @Override
            public void onError(ApiException e) {
                if(null != callback){
                    // The exception is dropped, so callers only learn that the fetch failed.
                    callback.onError();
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

    public interface Callback{
        void onSuccess(List<UserListFollowerBean.DataBean> dataBeans);
        void onError();
    }
}
