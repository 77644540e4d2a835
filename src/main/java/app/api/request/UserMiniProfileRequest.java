/*
 * Loads a user's compact profile from api/user/mini/profile and hands the unwrapped
 * UserMiniProfileBean.DataBean or the ApiException to the callback. The user id is sent as a u_id
 * request parameter instead of a JSON body.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;

public class UserMiniProfileRequest {

  public static final String REQUEST_NAME = "UserMiniProfileRequest";

  public static synchronized void loadUserMiniProfile(String name, final UserMiniProfileCallback callback) {
    // The argument called name is what gets sent as the u_id parameter value. No JSON body is set
    // for this request.
    ApiClient.request("api/user/mini/profile")
      .param("u_id", name)
      .executeProxy(new CallBackProxy<UserMiniProfileBean<UserMiniProfileBean.DataBean>, UserMiniProfileBean.DataBean>(new CallBack<UserMiniProfileBean.DataBean>() {
        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onSuccess(UserMiniProfileBean.DataBean dataBean) {
          if (callback != null) {
            // Only forwarded when a callback was supplied.
            callback.onSuccess(dataBean);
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

  public interface UserMiniProfileCallback {
    public void onSuccess(UserMiniProfileBean.DataBean dataBean);

    public void onError(ApiException e);
  }
}
