/*
 * Runs on every outgoing request and chooses its auth headers from the url path. It takes the text
 * after the first "/v1" and the slash that follows it as the path, then checks signedPaths first
 * and tokenPaths second. A match rebuilds the request with headers from HttpConfig helpers and
 * device ids, and a request on neither list passes through unchanged. For token paths it also
 * copies the token and W key into the AccountStore account before sending.
 */
package app.http;

import util.Logger;
import util.DeviceUtils;

import crypto.DigestUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import websession.AccountStore;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Signs requests to public paths and adds the login token to the others
public class SignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String url = originalRequest.url().toString();
        int posV1 = url.indexOf("/v1");
        // Skips the four characters of "/v1/", so ".../v1/api/sms" yields "api/sms". Anything
        // after the path, such as a query string, stays in it and prevents a list match.
        String path = url.substring(posV1 + 4);
        if (HttpConfig.isSignedPath(path)) {
            String win_t = HttpConfig.currentTimestamp();
            String nonce = HttpConfig.randomNonce();

            // Example: a GET to api/sms signs "GET/v1/api/sms" followed directly by the W-t
            // timestamp and then the nonce.
            String dataToSign = originalRequest.method() + "/v1/" + path + win_t + nonce;
            // The signing key depends only on the nonce, which is sent in W-k, and the fixed
            // suffix.
            String md5DataEncrypted = DigestUtils.md5(nonce + "SIGN_SALT", Charset.forName("UTF-8")).toLowerCase();
            Logger.debug("RxEasyHttp", "stringToSign:" + dataToSign);
            Logger.debug("RxEasyHttp", "md5:" + md5DataEncrypted);

            String authSign = HttpConfig.buildSignature(dataToSign, md5DataEncrypted);

            // Here the token header carries the signature, not a login token. header() replaces
            // any earlier value with the same name.
            originalRequest = originalRequest.newBuilder().header("W-t", win_t).header("R-id", DeviceUtils.getDeviceId()).header("W-k", nonce).header("token", authSign).header("R-id", DeviceUtils.getDeviceId()).header("N-id", DeviceIdProvider.getInstance().getId()).build();
        } else if (HttpConfig.isTokenPath(path)) {
            String win_t = HttpConfig.currentTimestamp();
            String win_keygen = HttpConfig.getWKey();
            String wid = HttpConfig.buildWid(win_t, win_keygen);

            String token = HttpConfig.getToken();
            Logger.debug("dev-test", "request using wid:" + wid);


            // Mirrors the token and W key used for this request into the AccountStore account.
            AccountStore.getInstance().getAccount().setToken(token);
            AccountStore.getInstance().getAccount().setWKey(win_keygen);

            originalRequest = originalRequest.newBuilder()
                    .header("token", token)
                    .header("W-t", win_t)
                    .header("W-id", wid)
                    .header("R-id", DeviceUtils.getDeviceId())
                    .header("N-id", DeviceIdProvider.getInstance().getId())
                    .build();
        }
        return chain.proceed(originalRequest);
    }


}
