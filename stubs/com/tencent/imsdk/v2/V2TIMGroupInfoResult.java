// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): V2TIMGroupInfoResult, one entry of getGroupsInfo.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfoResult {
    public int resultCode;
    public String resultMessage;
    public V2TIMGroupInfo groupInfo;

    public int getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public V2TIMGroupInfo getGroupInfo() {
        return groupInfo;
    }
}
