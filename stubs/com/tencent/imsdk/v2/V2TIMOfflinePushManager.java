// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMOfflinePushManager; there is no push server, it only keeps the badge count.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    static final V2TIMOfflinePushManager INSTANCE = new V2TIMOfflinePushManager();
    public boolean background;
    public int badge;

    public void doForeground(final V2TIMCallback callback) {
        background = false;
        done(callback);
    }

    public void doBackground(int unreadCount, final V2TIMCallback callback) {
        background = true;
        badge = unreadCount;
        done(callback);
    }

    /**
     * Both calls always succeed here, with no server round trip, unlike the SDK.
     */
    private void done(final V2TIMCallback callback) {
        if (callback == null) {
            return;
        }
        V2TIMManagerImpl.getInstance().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }
}
