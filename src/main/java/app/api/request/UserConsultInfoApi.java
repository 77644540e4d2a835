/*
 * Fetches one page of consult info from api/user/list/consultinfo using offset and count. The
 * response is parsed as UserListFollowingBean, and the resulting list of DataBean goes to the
 * callback. On failure only onFailure is called, and the ApiException stays inside this class.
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

/**
 * 分页拉取咨询信息列表：api/user/list/consultinfo
 *
 * body：{"offset":0, "count":0}
 *   - offset：分页起点
 *   - count：每页条数
 */
public class UserConsultInfoApi {

    public interface UserConsultInfoCallback {
        void onSuccess(List<UserListFollowingBean.DataBean> data);

        void onFailure();
    }

    public static final String REQUEST_NAME = "UserListConsultInfoRequest";

    /**
     * For example, offset 10 with count 10 asks for the second page of ten. The caller tracks the
     * position between pages.
     */
    public static synchronized void fetchConsultInfo(int offset,
                                                     int count,
                                                     UserConsultInfoCallback callback) {
        // The object is declared outside the try, so if a put throws, the body still carries the
        // keys that were set before it.
        JSONObject object = new JSONObject();
        try {
            object.put("offset", offset);
            object.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = object.toString();
        ApiClient.post("api/user/list/consultinfo")
                .jsonBody(params)
                .executeProxy(new CallBackProxy<UserListFollowingBean<List<UserListFollowingBean.DataBean>>, List<UserListFollowingBean.DataBean>>(new CallBack<List<UserListFollowingBean.DataBean>>() {
                    @Override
                    public void onSuccess(List<UserListFollowingBean.DataBean> data) {
                        // The list is passed on exactly as the proxy delivered it.
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    // Start and completion events are not forwarded to the caller.
                    @Override
                    public void onCompleted() {
                        // no-op
                    }

                    @Override
                    public void onStart() {
                        // no-op
                    }
                }) {
                });
    }

}
