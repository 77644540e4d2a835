/*
 * Checks a pro user's access for a task id and returns the DataBean payload to the listener. On
 * failure it turns the ApiException into a single int for the listener: the exception's code when
 * it is positive, otherwise the fixed value 11. The proxy is typed with the
 * MatchMatchProUserAccessBean wrapper, so the inner CallBack sees only the payload. Nothing is
 * sent while the static inFlight flag reads true.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.MatchMatchProUserAccessBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import network.ApiClient;

public class ProUserAccessRequest {
    public static final String REQUEST_NAME = "MatchMatchProUserAccessRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);


    public synchronized static void fetchProUserAccess(String taskId, ProUserAccessListener listener) {
        String params = "{}";
        try {
            JSONObject jsonObject = new JSONObject();
            // A null taskId leaves the key out, because org.json drops null values.
            jsonObject.put("taskId", taskId);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the flag is true the call returns with no request and no callback.
        if (!inFlight.get()) {
            ApiClient.post("api/match/proUserAccess")
                    .jsonBody(params)
                    .executeProxy(new CallBackProxy<MatchMatchProUserAccessBean<MatchMatchProUserAccessBean.DataBean>,
                            MatchMatchProUserAccessBean.DataBean>(new CallBack<MatchMatchProUserAccessBean.DataBean>() {
                        @Override
                        public void onSuccess(MatchMatchProUserAccessBean.DataBean dataBean) {
                            if (null != listener) {
                                listener.onSuccess(dataBean);
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            if (null != listener) {
                                // The default used when there is no usable server code.
                                int errType = 11;
                                // For example, a code of 403 is passed on as 403, while a null
                                // exception or a code of 0 or -1 is passed on as 11.
                                if (apiException != null && apiException.getCode() > 0) {
                                    errType = apiException.getCode();
                                }
                                listener.onError(errType);
                            }
                        }

                        // Empty lifecycle hooks.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onStart() {
                        }
                    }) {
                    });
        }
    }


    public interface ProUserAccessListener {
        void onSuccess(MatchMatchProUserAccessBean.DataBean respon);

        void onError(int err);
    }
}
