// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): base of every request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

/**
 * Lacks the SDK's toBundle and fromBundle.
 */
public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public abstract boolean checkArgs();
}
