// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): a user attribute (key and value) set with RtmClient.setLocalUserAttributes.
package io.agora.rtm;

/**
 * Unlike the SDK's class, this stub has no getters.
 */
public class RtmAttribute {
    private String key;
    private String value;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
