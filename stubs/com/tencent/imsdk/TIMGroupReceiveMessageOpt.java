// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk): TIMGroupReceiveMessageOpt, how a member receives a group's messages.
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, NotReceive, ReceiveNotNotify
}
