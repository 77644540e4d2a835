/*
 * Fetches a page of a feed's dialogs from the user dialog endpoint, sending feed id, offset and
 * page size as JSON. The parsed DataBean or the ApiException comes back through the callback.
 * Unlike the dialog list request it has no sending guard, so every call posts.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.FeedDialogListBean;
import com.velleria.base.http.api.apibeans.FeedShareBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

public class FeedDialogUserRequest {
    public static final String REQUEST_NAME = "FeedDialogUserRequest";

    public interface FeedDialogUserCallback {
        void onError(ApiException e);

        void onSuccess(FeedDialogListBean.DataBean data);
    }

    public static synchronized void request(String feedId,int offset,int count,final FeedDialogUserCallback callback){
        String body = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("feedId",feedId);
            jsonObject.put("offset",offset);
            jsonObject.put("pageSize",count);
            // Only JSONException is caught here. When it is thrown, the body stays "{}" and the
            // request is still posted without the paging fields.
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest apiRequest = ApiClient.post("api/feed/dialog/user")
                .upJson(body);
        // The envelope type is FeedShareBean while the payload type is
        // FeedDialogListBean.DataBean. The proxy is parameterized with both, and only the payload
        // reaches the callback.
        apiRequest.executeProxy(new CallBackProxy<FeedShareBean<FeedDialogListBean.DataBean>, FeedDialogListBean.DataBean>(new CallBack<FeedDialogListBean.DataBean>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ApiException e) {
                if(callback!=null)callback.onError(e);

            }

            @Override
            public void onSuccess(FeedDialogListBean.DataBean shareModelBean) {
                if(callback!=null)callback.onSuccess(shareModelBean);
            }


        }){});
    }
}
