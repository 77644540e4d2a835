/*
 * Fetches the tag list configuration by posting an empty JSON object to api/config/tagList and
 * hands the unwrapped TagListBeanData to a ConfigTagListListener. A null listener still sends the
 * request, but the result is discarded. On error the listener is told only that the call failed,
 * and no exception is passed on.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.TagListBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import network.ApiClient;
import app.network.ApiRequest;

public class ConfigTagListApi {
    public static final String requestName = "ConfigTagListRequest";

    /**
     * config tagList
     */
    synchronized public static void fetchTagList(ConfigTagListListener listener) {
        String json = "{}";
        ApiRequest apiRequest = ApiClient.newRequest("api/config/tagList");
        // The proxy is typed with the wrapper TagListBean<TagListBeanData>, so the callback
        // receives only the inner data bean.
        apiRequest.jsonBody(json).executeProxy(new CallBackProxy<TagListBean<TagListBean.TagListBeanData>, TagListBean.TagListBeanData>(new CallBack<TagListBean.TagListBeanData>() {
            @Override
            public void onSuccess(TagListBean.TagListBeanData dataBean) {
                if (listener != null) {
                    listener.onSuccess59(dataBean);
                }
            }

            @Override
            public void onError(ApiException e) {
                if (listener != null) {
                    // Any ApiException stops here because onError54 takes no arguments.
                    listener.onError54();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }
        }) {
        });
    }

    public interface ConfigTagListListener {
        void onSuccess59(TagListBean.TagListBeanData dataBean);
        void onError54();
    }

}
