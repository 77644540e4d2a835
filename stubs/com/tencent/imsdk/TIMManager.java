// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMManager of the legacy API (offline push settings only).
package com.tencent.imsdk;

public class TIMManager {
    public static final TIMManager INSTANCE = new TIMManager();
    public TIMOfflinePushSettings offlinePushSettings = new TIMOfflinePushSettings();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are only stored here, while the SDK also sends them to the IM server.
     */
    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        this.offlinePushSettings = settings;
    }
}
