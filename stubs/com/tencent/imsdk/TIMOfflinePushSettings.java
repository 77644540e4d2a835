// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMOfflinePushSettings, whether offline push is on.
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
