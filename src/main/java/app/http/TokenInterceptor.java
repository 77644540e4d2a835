/*
 * Runs after each network response arrives and copies two of its headers into both UserSession and
 * the AccountStore account. An empty or absent value leaves the stored one untouched. The response
 * is returned unchanged.
 */
package app.http;

import util.StringUtils;

import java.io.IOException;

import websession.AccountStore;

import app.prefs.UserSession;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Response;

// Stores the token and W-k returned in response headers
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Headers headers = response.headers();
        if (headers != null) {
            String auth = headers.get("token");
            if (!StringUtils.isEmpty(auth)) {
                // HttpConfig.getToken reads this field, so later token-path requests send the new
                // token.
                UserSession.getInstance().setLoginUserId(auth);

                AccountStore.getInstance().getAccount().setToken(auth);
            }

            String W_k = headers.get("W-k");
            if (!StringUtils.isEmpty(W_k)) {
                // Stored through setLoginSessionToken, which is a different UserSession field from
                // the login phone that HttpConfig.getWKey reads.
                UserSession.getInstance().setLoginSessionToken(W_k);

                AccountStore.getInstance().getAccount().setWKey(W_k);
            }
        }
        return response;
    }
}
