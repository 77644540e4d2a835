/*
 * Fluent builder around one V2TIMSDKConfig. build returns that same object, so a later setLogLevel
 * call still changes a config already built.
 */
package imkit;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * Builds the chat kit's start options (the IM SDK's log level).
 */
public class ImKitConfigBuilder {

    public V2TIMSDKConfig sdkConfig = new V2TIMSDKConfig();

    public ImKitConfigBuilder setLogLevel(int level) {
        sdkConfig.setLogLevel(level);
        return this;
    }

    public V2TIMSDKConfig build() {
        return sdkConfig;
    }
}
