/*
 * Declares the room operations a live-room core must provide: audio mode and enable state, muting
 * and kicking users, sending messages, seat invites, applications and status changes, stream
 * publishing and subscribing, and leaving or stopping the live session. The nested Role enum maps
 * the integer role codes that seats and users store.
 */
package com.velleria.home.live.interfaces;

import androidx.annotation.NonNull;

import com.velleria.home.live.struct.RoomStreamInfo;

import stream.StreamHandle;

public interface CoreService {
    void setAudioMode(int mode);

    void setAudioEnabled(boolean enable);

    void setUserMuted(String userId, boolean mute);

    void kickUser(String userId);

    void sendMessage(String userId, String sendMsgStr);

    void replyToInvite(String userId, String seatIndex);

    void changeSeatStatus(int status, int index);

    void updateUserInfo(String userId, String userInfo);

    void subscribeStream(String streamId, StreamHandle publishStream);

    void publishStream(String streamId, RoomStreamInfo info, boolean enableAudio);

    void setLiveMode(int mode);

    void removeStream(@NonNull String steamId);

    void setRemoteVideo(String userId, boolean enable);

    void stopLive();

    void leaveChannel();

    void applyForSeat(@NonNull String seatIndex, @NonNull String userId);

    void changeRole(int role);

    enum Role {
        owner(0),
        host(1),
        audience(2);

        public int value;

        Role(int value) {
            this.value = value;
        }

        /**
         * Only 0 and 1 map to owner and host; every other value, such as 2, -1 or 7, falls through
         * to audience.
         */
        public static Role getRole(int value) {
            switch (value) {
                case 0:
                    return owner;
                case 1:
                    return host;
                default:
                    return audience;
            }
        }

        public int getValue() {
            return value;
        }
    }
}
