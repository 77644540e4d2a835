/*
 * A plain Serializable holder with public fields and no behaviour; being Serializable lets it be
 * carried as an Intent extra.
 */
package com.wj.tencent.liteav.model;

import java.io.Serializable;

/** A 1v1 voice call invitation handed to the main screen (the "chatInfo" extra of a call notification). */
public class CallModel implements Serializable {
    /** user id of the caller */
    public String sender;
    /** RTC channel, token and uid the callee joins with */
    public String channelName;
    public String token;
    public int uid;
}
