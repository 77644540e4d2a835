/*
 * Plain data holder for one user's reported volume in a room; every field is public and mutable.
 */
package com.velleria.home.live.struct;

/**
 * Speaking volume of one user of a room, as the RTC engine reports it (uid is the Agora id).
 */
public class AudioVolume {
    public int uid;
    public int volume;
    public int vad;
    public String channelId;
}
