/*
 * Describes one stream in a room: the user it belongs to, the stream id and name, audio and video
 * flags, and whether it belongs to the room owner. copy builds a field-by-field duplicate, and
 * enableAudio sets the audio flag.
 */
package com.velleria.home.live.struct;

import java.io.Serializable;

/**
 * 房间内推拉流用的实体类
 */
public class RoomStreamInfo implements Serializable {
    public String userId;
    public String userName;

    public String streamId;
    public String streamName;

    public boolean enableAudio;
    public boolean enableVideo;

    public boolean isOwner;

    /**
     * A null source yields a fresh instance with null strings and false flags instead of null, so
     * callers can use the result directly; the string references are shared with the source.
     */
    static public RoomStreamInfo copy(RoomStreamInfo originData) {
        RoomStreamInfo result = new RoomStreamInfo();
        if (originData == null) return result;

        result.userId = originData.userId;
        result.userName = originData.userName;

        result.streamId = originData.streamId;
        result.streamName = originData.streamName;

        result.enableAudio = originData.enableAudio;
        result.enableVideo = originData.enableVideo;

        result.isOwner = originData.isOwner;

        return result;
    }

    public void enableAudio(boolean enableAudio) {
        this.enableAudio = enableAudio;
    }
}
