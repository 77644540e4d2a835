/*
 * Fetches one page of the user's following list from api/user/list/following. getFollowingList
 * puts offset and count into the body and sends it through executeProxy. It forwards the list of
 * UserListFollowingBean.DataBean to the FollowingListCallback. On failure only onError() is
 * called, without the exception.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserListFollowingBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 用户关注列表
 * 链接： api/user/list/following
 */
public class UserFollowingListApi {
    public interface FollowingListCallback{
        void onSuccess(List<UserListFollowingBean.DataBean> dataBeanList);

        void onError();
    }


    public static final String requestName = "UserListFollowingRequest";
    public static synchronized void getFollowingList(int offset, int count, final FollowingListCallback callback){
        // Built outside the try, so a failing put leaves a body with only the fields added before
        // it. With offset 0 and count 20, both numbers are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("offset",  offset);
            jsonObject.put("count",  count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonObject.toString();

        ApiRequest request = ApiClient.newRequest("api/user/list/following").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<UserListFollowingBean<List<UserListFollowingBean.DataBean>>, List<UserListFollowingBean.DataBean>>(new CallBack<List<UserListFollowingBean.DataBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // The ApiException stops here, so callers cannot log or show its message.
                if (callback!=null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(List<UserListFollowingBean.DataBean> dataBeans) {
                if (callback!=null) {
                    callback.onSuccess(dataBeans);
                }
            }
        }) {});

    }


}
