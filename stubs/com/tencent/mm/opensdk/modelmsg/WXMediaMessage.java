// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): a shared message.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /**
     * Empty here; the SDK's interface also declares checkArgs, serialize, type and unserialize for
     * each media object.
     */
    public interface IMediaObject {
    }
}
