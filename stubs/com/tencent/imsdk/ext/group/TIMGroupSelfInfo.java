// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMGroupSelfInfo, the logged-in user's settings in one group.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMGroupReceiveMessageOpt;

public class TIMGroupSelfInfo {
    public TIMGroupReceiveMessageOpt recvOpt = TIMGroupReceiveMessageOpt.ReceiveAndNotify;

    public TIMGroupReceiveMessageOpt getRecvOpt() {
        return recvOpt;
    }
}
