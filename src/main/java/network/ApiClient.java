/*
 * Holds one mutable configuration object: setters feed an OkHttp builder or plain fields and
 * return this for chaining, and getOkHttpClient builds the client lazily. Any setter that touches
 * the builder clears the cached client through changed(), so the next getOkHttpClient call
 * rebuilds it with the new settings. Retry, cache and common header/param values are only stored
 * here and read back through the getters. init replaces the instance, dropping any settings made
 * before it.
 */
package network;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.velleria.base.http.cache.RxCache;
import com.velleria.base.http.cache.converter.SerializableDiskConverter;
import com.velleria.base.http.model.HttpHeaders;
import com.velleria.base.http.model.HttpParams;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.network.ApiRequest;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The app's HTTP client: base URL, timeouts, interceptors, retry settings and common headers/params
 * shared by every request; post(path) starts a request to base URL + path.
 */
public final class ApiClient {
    /**
     * Set only by init; stays null if only getInstance is used.
     */
    private static Application sContext;
    /**
     * volatile so the double-checked lazy creation in getInstance publishes a fully built object.
     */
    private static volatile ApiClient singleton;

    /**
     * Accumulates every OkHttp setting and is reused across rebuilds, so interceptors added
     * earlier stay in every later client.
     */
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    /**
     * The built client, or null when a builder change has made it stale.
     */
    private OkHttpClient okHttpClient;
    private String baseUrl;
    /**
     * Default retry settings: 3 attempts, delay 500, no increase; this class only stores them for
     * the getters.
     */
    private int retryCount = 3;
    private int retryDelay = 500;
    private int retryIncreaseDelay = 0;
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private SerializableDiskConverter diskConverter = new SerializableDiskConverter();
    /**
     * Zero until setCacheMaxSize is called; passed as is to every RxCache.
     */
    private long cacheMaxSize;
    private int cacheVersion = 1;

    private ApiClient() {
    }

    /** Starts configuring the client for this application (a second call starts over). */
    public static void init(Application app) {
        sContext = app;
        synchronized (ApiClient.class) {
            // A fresh instance even when one exists; the lock orders this write with the locked
            // check in getInstance.
            singleton = new ApiClient();
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static ApiClient getInstance() {
        // Creates a default, unconfigured instance when init was never called; the second null
        // check inside the lock stops two threads from both creating one.
        if (singleton == null) {
            synchronized (ApiClient.class) {
                if (singleton == null) {
                    singleton = new ApiClient();
                }
            }
        }
        return singleton;
    }

    /**
     * post, request and newRequest are identical: each builds a new ApiRequest for the given path
     * and keeps nothing here.
     */
    public static ApiRequest post(String url) {
        return new ApiRequest(url);
    }

    public static ApiRequest request(String url) {
        return new ApiRequest(url);
    }

    public static ApiRequest newRequest(String url) {
        return new ApiRequest(url);
    }

    /**
     * Invalidation point for every builder-backed setter; retry, cache, header and base-URL
     * setters skip it because they do not affect the OkHttp client.
     */
    private ApiClient changed() {
        okHttpClient = null;
        return this;
    }

    /** Logs each request and its answer under tag when enabled. */
    public ApiClient debug(final String tag, boolean enabled) {
        // A disabled call removes nothing, so an interceptor added by an earlier enabled call
        // keeps logging; each enabled call adds another one.
        if (enabled) {
            okHttpClientBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws java.io.IOException {
                    // Logs method and URL before the call and status code after it; bodies are not
                    // read, so the response stream is left for the caller.
                    Log.d(tag, "--> " + chain.request().method() + " " + chain.request().url());
                    // An IOException from the chain propagates without the answer line being
                    // logged.
                    Response response = chain.proceed(chain.request());
                    Log.d(tag, "<-- " + response.code() + " " + response.request().url());
                    return response;
                }
            });
        }
        return changed();
    }

    public ApiClient setReadTimeOut(long readTimeOut) {
        // Timeouts are taken in milliseconds: 15000 means 15 seconds.
        okHttpClientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        return changed();
    }

    public ApiClient setWriteTimeOut(long writeTimeout) {
        okHttpClientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return changed();
    }

    public ApiClient setConnectTimeout(long connectTimeout) {
        okHttpClientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return changed();
    }

    public ApiClient setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public ApiClient setRetryDelay(int retryDelay) {
        this.retryDelay = retryDelay;
        return this;
    }

    public ApiClient setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
        return this;
    }

    public ApiClient setCacheDiskConverter(SerializableDiskConverter converter) {
        this.diskConverter = converter;
        return this;
    }

    public ApiClient setCacheMaxSize(long maxSize) {
        this.cacheMaxSize = maxSize;
        return this;
    }

    public ApiClient setCacheVersion(int cacheVersion) {
        this.cacheVersion = cacheVersion;
        return this;
    }

    /** With no certificates given, HTTPS trusts the platform's default certificate authorities. */
    public ApiClient setCertificates() {
        try {
            // Initialising the factory with a null KeyStore makes it use the platform's default
            // trust store.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            // The first manager is cast to X509TrustManager; any other type throws
            // ClassCastException, which the catch below wraps.
            X509TrustManager defaultTrust = (X509TrustManager) tmf.getTrustManagers()[0];
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{defaultTrust}, new SecureRandom());
            okHttpClientBuilder.sslSocketFactory(ssl.getSocketFactory(), defaultTrust);
        } catch (Exception e) {
            // Any failure becomes an unchecked IllegalStateException, so this chained
            // configuration call can throw.
            throw new IllegalStateException(e);
        }
        return changed();
    }

    public ApiClient setHostnameVerifier(HostnameVerifier verifier) {
        okHttpClientBuilder.hostnameVerifier(verifier);
        return changed();
    }

    public ApiClient addInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addInterceptor(interceptor);
        return changed();
    }

    public ApiClient addNetworkInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addNetworkInterceptor(interceptor);
        return changed();
    }

    public ApiClient addCommonHeaders(HttpHeaders headers) {
        // Merged into the shared set, so repeated calls add up rather than replace.
        commonHeaders.put(headers);
        return this;
    }

    public ApiClient addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public ApiClient setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public int getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public RxCache getRxCache() {
        // A new RxCache on every call, built from the current converter, size and version.
        return new RxCache(diskConverter, cacheMaxSize, cacheVersion);
    }

    /**
     * synchronized so two threads cannot build two clients at once; once built, the same client is
     * returned until a builder change clears it.
     */
    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = okHttpClientBuilder.build();
        }
        return okHttpClient;
    }
}
