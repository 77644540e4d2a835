/*
 * Loads a page of comments for one user by posting offset, pageSize and userId to
 * api/user/query/commentAll and passing the UserQueryCommentAllBean.DataBean page to a
 * UserCommentListCallback. There is no in-flight guard, so rapid paging calls each send their own
 * request. Because the onStart and onCompleted hooks are empty, only success and error reach the
 * caller.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserQueryCommentAllBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;

public class UserCommentListApi {

    public static synchronized void loadUserComments(int offset, int pageSize, String userId, final UserCommentListCallback callback) {

        JSONObject paramJson = new JSONObject();
        try {
            paramJson.put("offset", offset);
            paramJson.put("pageSize", pageSize);
            paramJson.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is serialized outside the try, so a failed put still sends the keys added
        // before it. For example, offset 0, pageSize 20 and userId "42" send all three keys.
        String body = paramJson.toString();

        ApiClient.post("api/user/query/commentAll")
                .upJson(body)
                .executeProxy(new CallBackProxy<UserQueryCommentAllBean<UserQueryCommentAllBean.DataBean>, UserQueryCommentAllBean.DataBean>(new CallBack<UserQueryCommentAllBean.DataBean>() {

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
                    public void onSuccess(UserQueryCommentAllBean.DataBean payUserCounponBean) {
                        if (callback != null) {
                            callback.onSuccess(payUserCounponBean);
                        }
                    }
                }) {
                });
    }


    public interface UserCommentListCallback {
        void onSuccess(UserQueryCommentAllBean.DataBean bean);

        void onError(ApiException e);
    }
}
