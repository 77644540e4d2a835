/*
 * Records a mood at api/user/mood/clock from an emoji and an optional start string. The ClockBean
 * unwrapped from MoodClockBean by CallBackProxy, or the ApiException, goes to MoodClockCallback.
 * There is no inFlight flag, so each call sends.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.MoodClockBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import util.StringUtils;

public class MoodClockRequest {
    
    public interface MoodClockCallback {
        void onSuccess(MoodClockBean.ClockBean clockBean);
        void onError(ApiException e);
    }
    
    public static synchronized void clockMood(String emoji, String start, final MoodClockCallback callback) {
        // Stays "{}" if building throws. A null emoji is dropped by put.
        String json = "{}";
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("emoji", emoji);
            // "start" is added only when StringUtils.isNotEmpty accepts it. For example, emoji "x"
            // with start "" gives {"emoji":"x"}.
            if (StringUtils.isNotEmpty(start)) {
                jsonObject.put("start", start);
            }
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.request("api/user/mood/clock")
                .jsonBody(json)
                .executeProxy(new CallBackProxy<MoodClockBean<MoodClockBean.ClockBean>, MoodClockBean.ClockBean>(new CallBack<MoodClockBean.ClockBean>() {
                    // Empty start and completion hooks. Only the outcome methods reach the caller.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (null != callback) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onSuccess(MoodClockBean.ClockBean signInBean) {
                        if (null != callback) {
                            callback.onSuccess(signInBean);
                        }
                    }
                }) {
                });
    }
}
