/*
 * Holds one shared set of messaging and real-time call settings: an RtcConfig, an ItemList and the
 * IM SDK config, plus a ready flag that starts as true. getInstance creates the holder lazily on
 * first call. The three object setters return the holder, so calls can be chained after it.
 */
package app.rtc2;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

public class ImManager {
    public static ImManager instance;
    public boolean ready = true;
    public RtcConfig rtcConfig;
    public ItemList itemList;
    public V2TIMSDKConfig sdkConfig;

    public static ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public ImManager setRtcConfig(RtcConfig config) {
        this.rtcConfig = config;
        return this;
    }

    public ImManager setItemList(ItemList list) {
        this.itemList = list;
        return this;
    }

    public ImManager setSdkConfig(V2TIMSDKConfig config) {
        this.sdkConfig = config;
        return this;
    }

    public boolean isReady() {
        return ready;
    }

    public RtcConfig getRtcConfig() {
        return rtcConfig;
    }

    public ItemList getItemList() {
        return itemList;
    }

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }
}
