// Stands in for Agora RTC SDK 3.x io.agora.rtc.IRtcEngineEventHandler: the callbacks RtcEngine (stand-in)
// calls on the main thread when members of a channel in this process join, leave, change role or mute.
package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onActiveSpeaker(int uid) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onLocalPublishFallbackToAudioOnly(boolean isFallbackOrRecover) {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(int uid, boolean isFallbackOrRecover) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onError(int err) {
    }
}
