/*
 * Fetches a user profile by id from api/user/profile. The id is sent as the request parameter
 * "u_id", and the DataBean unwrapped from UserProfileBean, or the ApiException, goes to
 * OtherUserProfileCallback. No flag guards it, so each call sends.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class OtherUserProfileRequest {
    public static final String REQUEST_NAME = "OtherUserProfileRequest";
    public interface OtherUserProfileCallback{
        void onSuccess(UserProfileBean.DataBean dataBean);
        void onError(ApiException e);
    }
    public static synchronized void queryOtherProfile(String uId,final OtherUserProfileCallback callback){
        // No JSON body is set. The id travels only as the "u_id" parameter.
        ApiClient.request("api/user/profile")
                .param("u_id",uId)
                .executeProxy(new CallBackProxy<UserProfileBean<UserProfileBean.DataBean>,UserProfileBean.DataBean>(new CallBack<UserProfileBean.DataBean>() {
                    // Empty hooks. The caller hears only the outcome.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(null != callback){
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(UserProfileBean.DataBean profileBean) {
                        if(null != callback){
                            callback.onSuccess(profileBean);
                        }
                    }
                }) {
                });

    }
}
