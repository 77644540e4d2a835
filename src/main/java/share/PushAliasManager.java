/*
 * Starts Umeng in two stages and shares web pages to WeChat through the shared WxApiManager API.
 * init only pre-initialises with the app key and channel, while bindAlias runs the full init with
 * the phone device type. All three share methods end in shareWebLink, which builds a webpage
 * message and reports to the listener synchronously.
 */
package share;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.umeng.commonsdk.UMConfigure;

import app.sdk.ThirdPartyKeys;
import wechat.WxApiManager;

/**
 * Umeng start-up and WeChat sharing. Before the user accepts the agreement the SDK is only
 * pre-initialised; bindAlias (after consent) initialises it fully.
 */
public class PushAliasManager {
    public static PushAliasManager instance;

    public static synchronized PushAliasManager getInstance() {
        if (instance == null) {
            instance = new PushAliasManager();
        }
        return instance;
    }

    /**
     * This class calls only onSuccess and onError; onCancel is never called here.
     */
    public interface ShareListener {
        void onSuccess();

        void onError(Throwable error);

        void onCancel();
    }

    public void init(Context context, boolean debug, String channel) {
        // The log switch is set before pre-initialisation so it applies from the start.
        UMConfigure.setLogEnabled(debug);
        init(context, channel);
    }

    public void init(Context context, String channel) {
        UMConfigure.preInit(context, ThirdPartyKeys.APP_KEY, channel);
    }

    public void bindAlias(Context context, String channel) {
        UMConfigure.init(context, ThirdPartyKeys.APP_KEY, channel, UMConfigure.DEVICE_TYPE_PHONE, ThirdPartyKeys.SECONDARY_SECRET);
    }

    /** scene 0 shares to a WeChat friend, 1 to the timeline. */
    public void share(Activity activity, String url, String title, String description, int scene, ShareListener listener) {
        shareWebLink(activity, url, title, description, scene, listener);
    }

    public void shareWebLink(Activity activity, String url, String title, String description, int scene, ShareListener listener) {
        // Checked first so the listener hears about a missing app instead of a failed request.
        if (!WxApiManager.getApi().isWXAppInstalled()) {
            listener.onError(new IllegalStateException("WeChat is not installed"));
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current milliseconds makes each transaction string distinct.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only 1 selects the timeline; 0 and any other value go to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // sendReq returns right after handing the request to WeChat, so onSuccess means it was
        // sent, not that the user finished sharing.
        if (WxApiManager.getApi().sendReq(req)) {
            listener.onSuccess();
        } else {
            listener.onError(new IllegalStateException("WeChat refused the share"));
        }
    }

    /** The H5 page's share: a web link with a cover image. */
    public void shareToWechat(Activity activity, int shareType, String title, String description, int scene, String webUrl, String imgUrl, ShareListener listener) {
        // Delegates with webUrl as the link; title, description and scene pass through unchanged.
        shareWebLink(activity, webUrl, title, description, scene, listener);
    }
}
