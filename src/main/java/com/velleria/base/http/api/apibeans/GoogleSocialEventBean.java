/*
 * Serializable holder of three social-event strings (network, action and target) with plain
 * accessors, plus three constant key names.
 */
package com.velleria.base.http.api.apibeans;

import java.io.Serializable;

public class GoogleSocialEventBean implements Serializable {
    public String socialNetwork; //社交网络名称
    public String socialAction; //用户执行的操作(喜欢/不喜欢/转推/分享)
    public String socialTarget; //用户点击执行操作的 URL

    public String getSocialNetwork() {
        return socialNetwork;
    }

    public String getSocialAction() {
        return socialAction;
    }

    public String getSocialTarget() {
        return socialTarget;
    }

    public void setSocialTarget(String socialTarget) {
        this.socialTarget = socialTarget;
    }

    public void setSocialNetwork(String socialNetwork) {
        this.socialNetwork = socialNetwork;
    }

    public void setSocialAction(String socialAction) {
        this.socialAction = socialAction;
    }

    /**
     * These constants are separate from the fields, and no accessor in this class reads them.
     * Their values differ from the field names only in the capital first letter.
     */
    public static final String sSocialAction = "SocialAction";
    public static final String sSocialNetwork = "SocialNetwork";
    public static final String sSocialTarget = "SocialTarget";
}
