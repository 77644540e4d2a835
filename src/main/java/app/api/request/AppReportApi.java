/*
 * Sends a report or a suggestion to api/app/report, with a request body that carries only a "type"
 * field. reportProposal and reportIssue build the same request and differ only in the value sent,
 * proposalType or reportType. Each one wraps a CallBack in a CallBackProxy and hands it to
 * ApiRequest.executeProxy. The proxy delivers the Boolean result or an ApiException, and these go
 * on to the caller's ReportCallback when one was given.
 */
package app.api.request;

import com.velleria.base.http.api.apibeans.AppReportBean;
import com.velleria.base.http.callback.CallBack;
import com.velleria.base.http.callback.CallBackProxy;
import com.velleria.base.http.exception.ApiException;

import org.json.JSONObject;

import network.ApiClient;
import app.network.ApiRequest;

/**
 * 描述： 举报或建议
 * 链接： api/app/report
 */
public class AppReportApi {
    /**
     * Receives the outcome of either report method: on success, the Boolean the server returned;
     * on error, the ApiException unchanged.
     */
    public interface ReportCallback{
        void onSuccess(Boolean success);

        void onError(ApiException e);
    }

    public static final String requestName = "AppReportRequest";

    /**
     * These are public and not final, so any code can reassign them, and that changes the "type"
     * sent by every later call.
     */
    public static String reportType = "report";
    public static String proposalType = "proposal";
    public static synchronized void reportProposal(final ReportCallback callback){
        JSONObject jsonObject;
        // If building the JSON throws, this stays "{}" and the request still goes out with an
        // empty object.
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("type", proposalType);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest request = ApiClient.newRequest("api/app/report").jsonBody(requestBody);
        // The trailing {} creates an anonymous subclass of CallBackProxy. Its full generic type
        // arguments then stay in the class's superclass signature, where reflection can read them.
        request.executeProxy(new CallBackProxy<AppReportBean<Boolean>, Boolean>(new CallBack<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                // A null callback is allowed; the result is then dropped.
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Boolean reportSuccess) {
                if (callback!=null) {
                    callback.onSuccess(reportSuccess);
                }
            }
        }) {});
    }

    /**
     * Same flow as reportProposal, except that the type sent is reportType.
     */
    public static synchronized void reportIssue(final ReportCallback callback){
        JSONObject jsonObject;
        String requestBody = "{}";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("type", reportType);
            requestBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiRequest request = ApiClient.newRequest("api/app/report").jsonBody(requestBody);
        request.executeProxy(new CallBackProxy<AppReportBean<Boolean>, Boolean>(new CallBack<Boolean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                if (callback!=null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(Boolean reportSuccess) {
                if (callback!=null) {
                    callback.onSuccess(reportSuccess);
                }
            }
        }) {});
    }
}
