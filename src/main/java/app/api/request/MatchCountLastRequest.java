/*
 * Fetches a count-style result from the match service with an empty JSON body and hands the
 * DataBean payload to the listener. The proxy is typed with the MatchMatchCountLastBean wrapper,
 * so the inner CallBack sees only the payload. A failure reaches the listener without its
 * ApiException, so callers cannot tell error kinds apart. Nothing is sent while the static
 * inFlight flag reads true.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.MatchMatchCountLastBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import java.util.concurrent.atomic.AtomicBoolean;

import network.ApiClient;

public class MatchCountLastRequest {
    public static final String REQUEST_NAME = "MatchMatchCounLastRequest";
    public static AtomicBoolean inFlight = new AtomicBoolean(false);

    /**
     * Takes no parameters, so there is no body to build and no fallback path.
     */
    public synchronized static void fetchMatchCountLast(MatchCountLastListener listener) {
        // Skipped silently when the flag is true; the listener is not called.
        if (!inFlight.get()) {
            ApiClient.post("api/match/matchCountLast")
                    .jsonBody("{}")
                    .executeProxy(new CallBackProxy<MatchMatchCountLastBean<MatchMatchCountLastBean.DataBean>,
                            MatchMatchCountLastBean.DataBean>(new CallBack<MatchMatchCountLastBean.DataBean>() {

                        @Override
                        public void onSuccess(MatchMatchCountLastBean.DataBean dataBean) {
                            if (null != listener) {
                                listener.onSuccess(dataBean);
                            }
                        }

                        @Override
                        public void onError(ApiException apiException) {
                            if (null != listener) {
                                // The ApiException is dropped here because
                                // MatchCountLastListener.onError takes no arguments.
                                listener.onError();
                            }
                        }

                        // Empty lifecycle hooks, required by CallBack.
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

    public interface MatchCountLastListener {
        void onSuccess(MatchMatchCountLastBean.DataBean respon);

        void onError();
    }
}
