/*
 * Builds and sends a POST. The constructor copies the client's base URL, retry settings, cache,
 * and common headers and params. The fluent setters add to these. build creates the ApiService
 * from the collected headers. generateRequest then picks the body and returns the call as an
 * Observable of the raw response. build must run before generateRequest, because apiManager is
 * null until then. The self-typed parameter R lets subclass setters chain and return the subclass
 * type.
 */
package com.velleria.base.http.request;

import android.content.Context;

import com.velleria.base.http.api.ApiService;
import com.velleria.base.http.body.UIProgressResponseCallBack;
import com.velleria.base.http.body.UploadProgressRequestBody;
import com.velleria.base.http.cache.RxCache;
import com.velleria.base.http.cache.model.CacheMode;
import com.velleria.base.http.model.HttpHeaders;
import com.velleria.base.http.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * A POST request to url (relative to the client's base URL) and what it sends: a body (request body, JSON,
 * object or string, the first one set wins), else files with the text params as multipart, else the params
 * as a form. Retry settings, headers and params start from the client's common ones.
 */
public abstract class BaseBodyRequest<R extends BaseBodyRequest<R>> {
    protected String url;
    protected String baseUrl;
    protected Context context;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected boolean isSyncRequest;
    protected boolean accessToken;
    protected boolean timeStamp;
    protected RxCache rxCache;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected int retryCount;
    protected int retryDelay;
    protected int retryIncreaseDelay;
    protected ApiService apiManager;

    protected RequestBody requestBody;
    protected String json;
    protected Object object;
    protected String string;
    /**
     * Content type used only for the string body; the other bodies set their own type.
     */
    protected MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");

    public BaseBodyRequest(String url) {
        this.url = url;
        ApiClient client = ApiClient.getInstance();
        context = ApiClient.getContext();
        baseUrl = client.getBaseUrl();
        retryCount = client.getRetryCount();
        retryDelay = client.getRetryDelay();
        retryIncreaseDelay = client.getRetryIncreaseDelay();
        rxCache = client.getRxCache();
        // Common headers and params go in first, so a per-request put under the same key replaces
        // the common value.
        headers.put(client.getCommonHeaders());
        params.put(client.getCommonParams());
    }

    @SuppressWarnings("unchecked")
    private R self() {
        // This unchecked cast holds when a subclass names itself as R, as in class X extends
        // BaseBodyRequest<X>.
        return (R) this;
    }

    /** Sends json as the body (application/json). */
    public R upJson(String json) {
        this.json = json;
        return self();
    }

    /**
     * Same as upJson; a later call replaces the earlier json.
     */
    public R jsonBody(String json) {
        return upJson(json);
    }

    public R params(String key, String value) {
        params.put(key, value);
        return self();
    }

    public R param(String key, String value) {
        return params(key, value);
    }

    /** Adds a file sent as a multipart part under key, reporting upload progress to listener. */
    public R fileParam(String key, File file, String fileName, UIProgressResponseCallBack listener) {
        params.put(key, file, fileName, listener);
        return self();
    }

    public R withToken(boolean accessToken) {
        this.accessToken = accessToken;
        return self();
    }

    public R withTimestamp(boolean timeStamp) {
        this.timeStamp = timeStamp;
        return self();
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return self();
    }

    /** Makes the service the request is sent through. */
    public R build() {
        apiManager = new ApiService(ApiClient.getInstance().getOkHttpClient(), baseUrl, headers);
        return self();
    }

    public Observable<ResponseBody> generateRequest() {
        // Body sources are tried in a fixed order, and the first non-null one is sent. For
        // example, with both json and string set, only the json goes out. Once a body is chosen,
        // the collected params are not passed to the service call.
        if (requestBody != null) {
            return apiManager.postBody(url, requestBody);
        }
        if (json != null) {
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            return apiManager.postJson(url, body);
        }
        if (object != null) {
            return apiManager.postBody(url, object);
        }
        if (string != null) {
            return apiManager.postBody(url, RequestBody.create(mediaType, string));
        }
        // Files switch the request to multipart. Every text param becomes a form-data part first,
        // then each file follows in key order and list order.
        if (!params.fileParamsMap.isEmpty()) {
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) {
                parts.add(MultipartBody.Part.createFormData(e.getKey(), e.getValue()));
            }
            for (Map.Entry<String, List<HttpParams.FileWrapper>> e : params.fileParamsMap.entrySet()) {
                for (HttpParams.FileWrapper f : e.getValue()) {
                    // Every file is sent as application/octet-stream, whatever its real type.
                    RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), f.file);
                    if (f.responseCallBack != null) {
                        // The body is wrapped in UploadProgressRequestBody only when a listener
                        // was given; the wrapper receives that listener.
                        body = new UploadProgressRequestBody(body, f.responseCallBack);
                    }
                    // Several files under one key give several parts with the same field name.
                    parts.add(MultipartBody.Part.createFormData(e.getKey(), f.fileName, body));
                }
            }
            return apiManager.uploadFiles(url, parts);
        }
        // With no body and no files, the text params go to post in insertion order; for example,
        // a=1 then b=2.
        return apiManager.post(url, params.urlParamsMap);
    }
}
