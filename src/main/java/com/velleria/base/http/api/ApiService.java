/*
 * Every request is built by call from a method, a relative path, optional query parameters and a
 * body. call resolves the path against the base URL, adds the fixed headers and runs the request
 * blocking when the Observable is subscribed. The public methods only shape the body: form fields,
 * a raw body, Gson-made JSON, multipart parts, or an empty body for PUT.
 */
package com.velleria.base.http.api;

import com.google.gson.Gson;
import com.velleria.base.http.exception.ApiException;
import com.velleria.base.http.model.HttpHeaders;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP calls a request can make, each relative to the base URL and answered as the raw body. A status
 * other than 2xx fails with an ApiException carrying the HTTP status.
 */
public class ApiService {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final OkHttpClient client;
    private final String baseUrl;
    private final HttpHeaders headers;

    public ApiService(OkHttpClient client, String baseUrl, HttpHeaders headers) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.headers = headers;
    }

    public Observable<ResponseBody> post(String url, Map<String, String> fields) {
        FormBody.Builder form = new FormBody.Builder();
        if (fields != null) {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                // A null field value is sent as an empty string, and a null map gives an empty
                // form.
                form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return call("POST", url, null, form.build());
    }

    public Observable<ResponseBody> postBody(String url, RequestBody body) {
        return call("POST", url, null, body);
    }

    public Observable<ResponseBody> postBody(String url, Object object) {
        // Serializes the object with a new Gson on each call and sends it as UTF-8 JSON.
        return call("POST", url, null, RequestBody.create(JSON, new Gson().toJson(object)));
    }

    /**
     * Works the same as postBody with a RequestBody, and the caller's body keeps its own content
     * type.
     */
    public Observable<ResponseBody> postJson(String url, RequestBody body) {
        return call("POST", url, null, body);
    }

    public Observable<ResponseBody> uploadFiles(String url, List<MultipartBody.Part> parts) {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // parts must not be null. Each one becomes one part of a multipart form.
        for (MultipartBody.Part p : parts) {
            b.addPart(p);
        }
        return call("POST", url, null, b.build());
    }

    public Observable<ResponseBody> put(String url, Map<String, String> query) {
        // OkHttp rejects a PUT without a body, so an empty one is sent and the values go into the
        // query string.
        return call("PUT", url, query, RequestBody.create(null, new byte[0]));
    }

    public Observable<ResponseBody> putBody(String url, RequestBody body) {
        return call("PUT", url, null, body);
    }

    public Observable<ResponseBody> putBody(String url, Object object) {
        return call("PUT", url, null, RequestBody.create(JSON, new Gson().toJson(object)));
    }

    public Observable<ResponseBody> putJson(String url, RequestBody body) {
        return call("PUT", url, null, body);
    }

    private Observable<ResponseBody> call(final String method, final String url, final Map<String, String> query,
                                          final RequestBody body) {
        // fromCallable defers the work until subscription and repeats the request on each new
        // subscribe. Anything thrown inside, including an IOException from execute, becomes
        // onError. execute blocks, so callers should subscribe on a background scheduler.
        return Observable.fromCallable(() -> {
            // HttpUrl.get throws on a malformed base URL, and that error reaches onError.
            HttpUrl base = HttpUrl.get(baseUrl);
            // Resolution follows URL rules. With a base ending in ".../api/", "user/1" becomes
            // ".../api/user/1". Without the trailing slash it becomes ".../user/1", and a path
            // starting with "/" drops the base path.
            HttpUrl resolved = base.resolve(url);
            if (resolved == null) {
                throw new ApiException(ApiException.UNKNOWN, "bad url: " + url);
            }
            HttpUrl.Builder u = resolved.newBuilder();
            if (query != null) {
                for (Map.Entry<String, String> e : query.entrySet()) {
                    u.addQueryParameter(e.getKey(), e.getValue());
                }
            }
            Request.Builder rb = new Request.Builder().url(u.build()).method(method, body);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                    // header replaces any earlier value of the same name, so each header carries
                    // one value.
                    rb.header(e.getKey(), e.getValue());
                }
            }
            Response response = client.newCall(rb.build()).execute();
            if (!response.isSuccessful()) {
                // The failed response is closed here because its body is never handed out.
                response.close();
                throw new ApiException(response.code(), "HTTP " + response.code() + " " + response.message());
            }
            // On success the caller owns the body and must close it after reading.
            return response.body();
        });
    }
}
