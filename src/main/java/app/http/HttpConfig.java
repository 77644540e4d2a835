/*
 * Sets up the shared HTTP client and holds the path lists and helpers that its interceptors use to
 * authenticate requests. init must run once with the Application before requests go out. It
 * configures timeouts, retries, cache, the user agent and both interceptors, then picks the beta
 * or release base url and appends the "/v1/" segment. SignInterceptor looks each request path up
 * in signedPaths and then in tokenPaths, and fills in its headers with buildSignature,
 * randomNonce, currentTimestamp, getToken, getWKey and buildWid. getToken reads the same
 * UserSession value that TokenInterceptor writes from response headers, so a token returned by one
 * response is sent on the next token-path request.
 */
package app.http;

import android.app.Application;
import android.text.TextUtils;

import com.velleria.base.http.cache.converter.SerializableDiskConverter;
import com.velleria.base.http.model.HttpHeaders;
import com.velleria.base.http.model.HttpParams;

import app.chat.AppConfig;
import app.prefs.UserSession;

import logging.ConsoleLogger;

import util.Logger;
import util.StringUtils;

import crypto.DigestUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import network.ApiClient;

public class HttpConfig {
    /**
     * init selects this when isPrivate is true, and appends apiVersionPath to form the client's
     * base url.
     */
    public static String betaBaseUrl = "http://beta.service.example";
    /**
     * init selects this when isPrivate is false.
     */
    public static String baseUrl = "https://api.service.example";
    /**
     * SignInterceptor finds the path by searching the full url for "/v1" and signs with a literal
     * "/v1/". Changing this segment without changing the interceptor stops every path from
     * matching the lists below.
     */
    public static String apiVersionPath = "/v1/";


    // Paths called without a login; requests are signed with a per-request nonce
    public static List<String> signedPaths = new ArrayList<>();
    // Paths that need the login token
    public static List<String> tokenPaths = new ArrayList<>();


    static {
        // Entries are compared by exact, case-sensitive string equality against the url text after
        // "/v1/". Each entry must have no leading slash. A request that carries a query string,
        // such as "api/sms?x=1", matches neither list and goes out without auth headers. A path
        // added to both lists is only ever signed, because signedPaths is checked first.
        signedPaths.add("api/config/tagList");
        signedPaths.add("api/config/menu");
        signedPaths.add("api/config/tips");


        signedPaths.add("api/config/ad");
        signedPaths.add("api/config/link");


        signedPaths.add("api/mobile/login");
        signedPaths.add("api/umeng/login");
        signedPaths.add("api/sms");

        signedPaths.add("api/geet/register");
        signedPaths.add("api/geet/validate");

        signedPaths.add("api/upload/image");


        signedPaths.add("api/article/list");

        signedPaths.add("api/pay/goods/user");
        signedPaths.add("api/pay/goodsList/model/onechat");
        signedPaths.add("api/pay/goods/charge/normal");
        signedPaths.add("api/pay/goods/charge/consult");
        signedPaths.add("api/pay/goods/charge/chat");

        signedPaths.add("api/pay/goods/gift/common");


        signedPaths.add("api/weixin/login");
        signedPaths.add("api/qq/login");

        signedPaths.add("api/pay/goodsList/model/chat");

        signedPaths.add("api/getAppConfigBeforeLogin");

        // Requests on these paths carry the stored token plus a W-id digest instead of a
        // per-request signature.
        tokenPaths.add("api/logout");
        tokenPaths.add("api/refresh/token");
        tokenPaths.add("api/im/user/sign");

        tokenPaths.add("api/feed/refresh");
        tokenPaths.add("api/feed/like");
        tokenPaths.add("api/feed/dislike");
        tokenPaths.add("api/feed/report");
        tokenPaths.add("api/feed/dialogApply");
        tokenPaths.add("api/feed/proDialogApply");
        tokenPaths.add("api/feed/pubFeed");

        tokenPaths.add("api/pay/order");
        tokenPaths.add("api/pay/order/check");
        tokenPaths.add("api/im/user/token");
        tokenPaths.add("api/push/token/register");


        tokenPaths.add("api/user/single/profile");
        tokenPaths.add("api/user/update/profile");
        tokenPaths.add("api/user/profile");
        tokenPaths.add("api/feed/queryMyFeed");
        tokenPaths.add("api/feed/myDialogApplyList");
        tokenPaths.add("api/feed/queryMyApplyFeeds");
        tokenPaths.add("api/feed/queryMyApplyNewFeeds");
        tokenPaths.add("api/feed/delFeed");
        tokenPaths.add("api/feed/queryFeedDetail");
        tokenPaths.add("api/feed/queryFeedNewDetail");

        tokenPaths.add("api/match/matchUser");
        tokenPaths.add("api/match/cancelTask");
        tokenPaths.add("api/match/matchCountLast");
        tokenPaths.add("api/match/queryTask");
        tokenPaths.add("api/feed/dialogList");
        tokenPaths.add("api/feed/proDialogList");
        tokenPaths.add("api/feed/query");
        tokenPaths.add("api/feed/query/feedData");
        tokenPaths.add("api/feed/recommend");
        tokenPaths.add("api/feed/refresh/follow");
        tokenPaths.add("api/feed/query/follow");
        tokenPaths.add("api/feed/queryMyFeedDialogs");
        tokenPaths.add("api/match/matchProUser");
        tokenPaths.add("api/match/proUserAccess");

        tokenPaths.add("api/pay/consult/list/order");
        tokenPaths.add("api/pay/consult/time");

        tokenPaths.add("api/pay/consult/current/all");
        tokenPaths.add("api/pay/consult/match/order");

        tokenPaths.add("api/pay/user/text");
        tokenPaths.add("api/pay/user/coupon");


        tokenPaths.add("api/group/groupDetailQuery");
        tokenPaths.add("api/group/groupList");

        tokenPaths.add("api/group/agreeJoinGroup");

        tokenPaths.add("api/group/ctcGroupCreate");
        tokenPaths.add("api/im/send/text");

        tokenPaths.add("api/user/pushExchangeIdCardReq");
        tokenPaths.add("api/user/pushExchangeIdCardAns");
        tokenPaths.add("api/user/list/consult");
        tokenPaths.add("api/user/list/partner");
        tokenPaths.add("api/user/get/setting");
        tokenPaths.add("api/user/set/setting");
        tokenPaths.add("api/user/anonymous/name");
        tokenPaths.add("api/user/list/follower");
        tokenPaths.add("api/user/list/following");
        tokenPaths.add("api/user/list/consultinfo");
        tokenPaths.add("api/user/anonymous/identity");
        tokenPaths.add("api/user/consult/data");
        tokenPaths.add("api/user/get/push/setting");
        tokenPaths.add("api/user/set/push/setting");
        tokenPaths.add("api/user/get/growinfo");

        tokenPaths.add("api/user/relation/following");
        tokenPaths.add("api/user/unbund/following");
        tokenPaths.add("api/user/relation");
        tokenPaths.add("api/user/relation/black");
        tokenPaths.add("api/user/unbund/black");

        tokenPaths.add("api/group/feedGroupCreate");
        tokenPaths.add("api/group/invitUser");


        tokenPaths.add("api/feed/dialogLike");
        tokenPaths.add("api/feed/dialogDislike");
        tokenPaths.add("api/feed/proDialogLike");
        tokenPaths.add("api/feed/proDialogDislike");
        tokenPaths.add("api/feed/delDialog");
        tokenPaths.add("api/feed/dialogReport");
        tokenPaths.add("api/feed/queryProfileFeed");
        tokenPaths.add("api/feed/updateUserFeedIdentity");
        tokenPaths.add("api/feed/randomRecommed");
        tokenPaths.add("api/feed/userFeedTagConfig");
        tokenPaths.add("api/feed/share");
        tokenPaths.add("api/feed/dialog/user");



        tokenPaths.add("api/group/destroyGroup");
        tokenPaths.add("api/group/delMembers");
        tokenPaths.add("api/group/updateGroupName");
        tokenPaths.add("api/group/updateGroupInfo");


        tokenPaths.add("api/group/feedGroupJoinApply");
        tokenPaths.add("api/group/joinGroupAccept");
        tokenPaths.add("api/group/exitGroup");
        tokenPaths.add("api/group/hotGroupQuery");
        tokenPaths.add("api/group/customGroupCreate");
        tokenPaths.add("api/group/exitCtc");

        tokenPaths.add("api/im/user/notice");
        tokenPaths.add("api/im/user/notice/confirm");
        tokenPaths.add("api/im/user/notice/delete");

        tokenPaths.add("api/im/user/hang");
        tokenPaths.add("api/im/heart/online");
        tokenPaths.add("api/im/heart/back");

        tokenPaths.add("api/app/apply");
        tokenPaths.add("api/app/report");

        tokenPaths.add("api/activity/current");

        tokenPaths.add("api/live/roomPrepare");
        tokenPaths.add("api/live/openRoom");
        tokenPaths.add("api/live/enterRoom");
        tokenPaths.add("api/live/roomListWithVersion");
        tokenPaths.add("api/live/cohostApply");
        tokenPaths.add("api/live/cohostApplyV3");
        tokenPaths.add("api/live/startCohost");
        tokenPaths.add("api/live/startCohostNew");
        tokenPaths.add("api/live/startCohostV3");

        tokenPaths.add("api/live/stopCohostRequset");
        tokenPaths.add("api/live/stopCohost");
        tokenPaths.add("api/live/closeRoomNew");
        tokenPaths.add("api/live/roomOut");

        tokenPaths.add("api/live/roomHeartbeat");

        tokenPaths.add("api/live/cohostHeartBeat");

        tokenPaths.add("api/live/seatList");

        tokenPaths.add("api/live/audienceList");

        tokenPaths.add("api/live/applyList");


        tokenPaths.add("api/live/roomModify");

        tokenPaths.add("api/live/mute");

        tokenPaths.add("api/live/rtm/history");

        tokenPaths.add("api/live/queryMyRoom");
        tokenPaths.add("api/live/invitCohost");
        tokenPaths.add("api/live/confirmInvite");
        tokenPaths.add("api/live/roomInfo");
        tokenPaths.add("api/live/addBlackList");
        tokenPaths.add("api/live/queryAudienceInfo");
        tokenPaths.add("api/live/getTempUserName");
        tokenPaths.add("api/live/queryBookInfo");
        tokenPaths.add("api/live/roomBook");
        tokenPaths.add("api/live/cancelBook");
        tokenPaths.add("api/share/chat");
        tokenPaths.add("api/user/upload/audio");
        tokenPaths.add("api/user/mini/profile");
        tokenPaths.add("api/user/support");
        tokenPaths.add("api/user/upload/backgroud");
        tokenPaths.add("api/getAppConfig");
        tokenPaths.add("api/getUserConfig");
        tokenPaths.add("api/pay/chat/order");
        tokenPaths.add("api/pay/user/account");
        tokenPaths.add("api/pay/charge");
        tokenPaths.add("api/user/mood/clock/info");
        tokenPaths.add("api/user/mood/clock");
        tokenPaths.add("api/user/diary/queryDiaryDetail");
        tokenPaths.add("api/user/diary/addDiary");
        tokenPaths.add("api/user/diary/queryDiaryList");
        tokenPaths.add("api/user/diary/delDiary");
        tokenPaths.add("api/user/diary/editDiary");
        tokenPaths.add("api/user/diary/sharedDiary");
        tokenPaths.add("api/user/diary/querySharedDiary");


        tokenPaths.add("api/gift/giveGifts");
        tokenPaths.add("api/gift/giveGiftsUserList");

        tokenPaths.add("api/user/loudspeakers/hot");
        tokenPaths.add("api/user/loudspeakers/pro");
        tokenPaths.add("api/user/query/commentAll");


        tokenPaths.add("api/psy/shareResult");
    }


    /**
     * Passes data and the key md5 to Sha256Utils and lowercases the result. It then Base64-encodes
     * that lowercase string and removes every CR and LF the encoder emits, so the value fits on
     * one header line. The only caller builds data as method + "/v1/" + path + timestamp + nonce,
     * and md5 as the lowercase MD5 of the nonce plus a fixed suffix. A null or empty encoding
     * skips the stripping and is returned as it is.
     */
    public static String buildSignature(String data, String md5) {
        Logger.debug("RxEasyHttp", "data:" + data);
        Logger.debug("RxEasyHttp", "md5:" + md5);
        String sha256Data = crypto.Sha256Utils.getSha256Data(data, md5);
        sha256Data = sha256Data.toLowerCase();
        Logger.debug("RxEasyHttp", "getOneLocalAuthValue sha256:" + sha256Data);
        String b64 = crypto.Base64Utils.encode(sha256Data);
        if (!TextUtils.isEmpty(b64)) {
            b64 = b64.replaceAll("\r", "");
            b64 = b64.replaceAll("\n", "");
        }
        Logger.debug("RxEasyHttp", "getOneLocalAuthValue b64:" + b64);
        return b64;
    }

    /**
     * Builds a 32-character lowercase hex string, which is the 36-character UUID text minus its
     * four hyphens. A fresh value on each call is what gives every signed request a distinct
     * signing key.
     */
    public static String randomNonce() {
        String uid = UUID.randomUUID().toString();
        return uid.toLowerCase().replace("-", "");
    }

    /**
     * Milliseconds since the epoch as a decimal string. SignInterceptor sends it as W-t and feeds
     * it into both the signature and the W-id digest.
     */
    public static String currentTimestamp() {
        return System.currentTimeMillis() + "";
    }


    /**
     * Returns the value that TokenInterceptor stores through setLoginUserId whenever a response
     * carries a non-empty token header, so it is the last token the server handed out.
     */
    public static String getToken() {
        return UserSession.getInstance().getLoginUserId();
    }

    /**
     * Reads the login phone from UserSession. This value is mixed into buildWid and copied into
     * the AccountStore account on each token-path request.
     */
    public static String getWKey() {
        return UserSession.getInstance().getLoginPhone();
    }

    /**
     * Produces the lowercase hex MD5 of the timestamp, the available user id and WKey,
     * concatenated in that order and encoded as UTF-8. With no available user id it returns an
     * empty string, so the W-id header is then sent empty.
     */
    public static String buildWid(String timeStamp, String WKey) {
        if (!StringUtils.isEmpty(UserSession.getInstance().getAvailableUserId())) {
            String wid = DigestUtils.md5(timeStamp + UserSession.getInstance().getAvailableUserId() + WKey, Charset.forName("UTF-8"));
            return wid.toLowerCase();
        } else {
            return "";
        }
    }

    /**
     * Does a linear scan of the list, so a lookup costs one string comparison per entry.
     */
    public static boolean isSignedPath(String path) {
        return signedPaths.contains(path);
    }

    public static boolean isTokenPath(String path) {
        return tokenPaths.contains(path);

    }


    /**
     * Must run once before any request, because the client's base url, interceptors and headers
     * are set only here. isOverSea turns on both ConsoleLogger output and the client's debug
     * logging. isPrivate chooses the beta base url and a verifier built from it.
     */
    public static void init(Application context, boolean isPrivate, boolean isOverSea) {

        ConsoleLogger.debug = isOverSea;
        // ApiClient.init has to come before every getInstance call below.
        ApiClient.init(context);
        HttpHeaders headers = new HttpHeaders();

        // The encoded user agent becomes a common header sent on every request.
        String ua = AppConfig.getInstance().getEncodedUserAgent();

        Logger.debug("RxEasyHttp", "ua:" + ua);

        headers.put("User-Agent", ua);
        // No common parameters are added, but the empty set is still registered.
        HttpParams params = new HttpParams();

        // Each timeout is 60000 ms. Three retries are allowed, with 500 ms delay values, and the
        // disk cache cap is 50 * 1024 * 1024 = 52428800 bytes. SignInterceptor goes in through
        // addInterceptor and edits request headers. TokenInterceptor goes in through
        // addNetworkInterceptor and reads response headers.
        ApiClient.getInstance().debug("RxEasyHttp", isOverSea).setReadTimeOut(60000L).setWriteTimeOut(60000L).setConnectTimeout(60000L).setRetryCount(3)
                .setRetryDelay(500).setRetryIncreaseDelay(500)
                .setCacheDiskConverter(new SerializableDiskConverter())
                .setCacheMaxSize(50L * 1024 * 1024)
                .setCacheVersion(1).setCertificates().addInterceptor(new SignInterceptor()).addNetworkInterceptor(new TokenInterceptor()).addCommonHeaders(headers).addCommonParams(params);

        // In both branches the resulting base url ends in "/v1/", which is what lets
        // SignInterceptor locate the path.
        if (isPrivate) {
            ApiClient.getInstance().setBaseUrl(betaBaseUrl + apiVersionPath).setHostnameVerifier(new BaseUrlHostnameVerifier(betaBaseUrl));
        } else {
            ApiClient.getInstance().setBaseUrl(baseUrl + apiVersionPath).setHostnameVerifier(new BaseUrlHostnameVerifier(baseUrl));
        }

    }


    // Requires a configured base url and a host that matches the server certificate
    public static class BaseUrlHostnameVerifier implements HostnameVerifier {
        public String host;

        /**
         * Receives the whole base url string, scheme included, not a bare host name.
         */
        public BaseUrlHostnameVerifier(String host) {
            this.host = host;
            ConsoleLogger.log("###############\u3000UnSafeHostnameVerifier " + host);
        }

        @Override
        public boolean verify(String s, SSLSession sslSession) {
            ConsoleLogger.log("############### verify " + s + " " + this.host);
            return !(this.host == null || "".equals(this.host))
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    }
}
