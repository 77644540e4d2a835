// Stands in for Agora RTC SDK 3.x io.agora.rtc.RtcEngine (served only with native code and Agora's servers).
// Channels live in this process: an engine that joins a channel meets the other engines of this process in
// that channel; joining, leaving, role changes, muting and volume reports reach them through the
// IRtcEngineEventHandler callbacks the SDK would call, posted on the main thread. There is no audio device:
// every reported volume is 0.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps one static map from channel name to the engines in it. Each engine's profile, role and
 * mute flags decide whether others see it as a user and hear it, and its join, leave, role and
 * mute calls post the matching callbacks to the other members' handlers. destroy tears down only
 * the engine from the last create. Volume reports come from a task that reposts itself while an
 * interval is set and the engine is in a channel.
 */
public class RtcEngine {

    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static final AtomicInteger UIDS = new AtomicInteger(10000);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static RtcEngine sInstance;

    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private String channel;
    private int uid;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private boolean allRemoteMuted;
    private boolean speakerphone;
    private double voicePitch = 1.0;
    private final Map<Integer, Integer> voiceEqualization = new HashMap<>();
    private final Map<Integer, Integer> voiceReverb = new HashMap<>();
    private int volumeInterval;
    private long joinedAt;
    private final List<Integer> mutedRemotes = new ArrayList<>();
    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            reportVolumes();
            if (volumeInterval > 0 && channel != null) {
                MAIN.postDelayed(this, volumeInterval);
            }
        }
    };

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        RtcEngine engine = new RtcEngine();
        if (handler != null) {
            engine.handlers.add(handler);
        }
        sInstance = engine;
        return engine;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.leaveChannel();
            sInstance.handlers.clear();
            sInstance = null;
        }
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    private interface Call {
        void on(IRtcEngineEventHandler h);
    }

    private void emit(Call call) {
        for (IRtcEngineEventHandler h : handlers) {
            MAIN.post(() -> call.on(h));
        }
    }

    /** Whether others in the channel see this engine as a user: everyone in communication, broadcasters in live. */
    private boolean visible() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private List<RtcEngine> others() {
        List<RtcEngine> list = new ArrayList<>();
        synchronized (CHANNELS) {
            List<RtcEngine> members = channel == null ? null : CHANNELS.get(channel);
            if (members != null) {
                for (RtcEngine e : members) {
                    if (e != this) {
                        list.add(e);
                    }
                }
            }
        }
        return list;
    }

    private int elapsed() {
        return (int) (System.currentTimeMillis() - joinedAt);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int newRole) {
        int oldRole = role;
        if (oldRole == newRole) {
            return 0;
        }
        boolean wasVisible = visible();
        role = newRole;
        if (channel != null) {
            emit(h -> h.onClientRoleChanged(oldRole, newRole));
            boolean nowVisible = visible();
            for (RtcEngine o : others()) {
                if (!wasVisible && nowVisible) {
                    o.emit(h -> h.onUserJoined(uid, 0));
                } else if (wasVisible && !nowVisible) {
                    o.emit(h -> h.onUserOffline(uid, Constants.USER_OFFLINE_BECOME_AUDIENCE));
                }
            }
        }
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) {
            return -2;
        }
        if (channel != null) {
            return -17;
        }
        // In this stub a uid of 0 takes the next value of a process-wide counter, so the first is
        // 10001, and the token is never checked; the SDK has Agora's server assign the uid and
        // validate the token.
        uid = optionalUid != 0 ? optionalUid : UIDS.incrementAndGet();
        channel = channelName;
        joinedAt = System.currentTimeMillis();
        List<RtcEngine> present;
        synchronized (CHANNELS) {
            present = new ArrayList<>(CHANNELS.computeIfAbsent(channelName, k -> new ArrayList<>()));
            CHANNELS.get(channelName).add(this);
        }
        final int myUid = uid;
        emit(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTING, 0));
        emit(h -> h.onJoinChannelSuccess(channelName, myUid, 0));
        emit(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_CONNECTED, 1));
        for (RtcEngine o : present) {
            if (o.visible()) {
                int ouid = o.uid;
                emit(h -> h.onUserJoined(ouid, 0));
            }
            if (visible()) {
                o.emit(h -> h.onUserJoined(myUid, 0));
            }
        }
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        List<RtcEngine> rest = others();
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
        }
        final int myUid = uid;
        if (visible()) {
            for (RtcEngine o : rest) {
                o.emit(h -> h.onUserOffline(myUid, Constants.USER_OFFLINE_QUIT));
            }
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        stats.users = rest.size() + 1;
        emit(h -> h.onLeaveChannel(stats));
        emit(h -> h.onConnectionStateChanged(Constants.CONNECTION_STATE_DISCONNECTED, 5));
        channel = null;
        MAIN.removeCallbacks(volumeTask);
        return 0;
    }

    private boolean sending() {
        return channel != null && visible() && localAudioEnabled && !localAudioMuted;
    }

    private void audioStateChanged(boolean wasSending) {
        boolean now = sending();
        if (channel == null || wasSending == now) {
            return;
        }
        final int myUid = uid;
        for (RtcEngine o : others()) {
            o.emit(h -> h.onUserMuteAudio(myUid, !now));
            o.emit(h -> h.onRemoteAudioStateChanged(myUid,
                    now ? Constants.REMOTE_AUDIO_STATE_DECODING : Constants.REMOTE_AUDIO_STATE_STOPPED,
                    now ? Constants.REMOTE_AUDIO_REASON_REMOTE_UNMUTED : Constants.REMOTE_AUDIO_REASON_REMOTE_MUTED, elapsed()));
        }
    }

    private boolean inEarMonitoring;

    public int enableInEarMonitoring(boolean enabled) {
        inEarMonitoring = enabled;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        boolean was = sending();
        localAudioEnabled = enabled;
        audioStateChanged(was);
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        boolean was = sending();
        localAudioMuted = muted;
        audioStateChanged(was);
        return 0;
    }

    public int muteRemoteAudioStream(int remoteUid, boolean muted) {
        if (muted) {
            if (!mutedRemotes.contains(remoteUid)) {
                mutedRemotes.add(remoteUid);
            }
        } else {
            mutedRemotes.remove(Integer.valueOf(remoteUid));
        }
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteMuted = muted;
        return 0;
    }

    /**
     * In this stub, reports start only if the engine is already in a channel when this is called,
     * and joinChannel does not start them. The SDK also accepts this call before joining.
     */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        MAIN.removeCallbacks(volumeTask);
        if (interval > 0 && channel != null) {
            MAIN.postDelayed(volumeTask, interval);
        }
        return 0;
    }

    /** One report to this engine: each sending user of the channel (0 = this engine), heard or not. */
    private void reportVolumes() {
        if (channel == null) {
            return;
        }
        List<IRtcEngineEventHandler.AudioVolumeInfo> infos = new ArrayList<>();
        if (sending()) {
            infos.add(volume(0, 1));
        }
        for (RtcEngine o : others()) {
            if (o.sending() && !allRemoteMuted && !mutedRemotes.contains(o.uid)) {
                infos.add(volume(o.uid, 0));
            }
        }
        IRtcEngineEventHandler.AudioVolumeInfo[] speakers = infos.toArray(new IRtcEngineEventHandler.AudioVolumeInfo[0]);
        for (IRtcEngineEventHandler h : handlers) {
            h.onAudioVolumeIndication(speakers, 0);
        }
    }

    private IRtcEngineEventHandler.AudioVolumeInfo volume(int who, int vad) {
        IRtcEngineEventHandler.AudioVolumeInfo info = new IRtcEngineEventHandler.AudioVolumeInfo();
        info.uid = who;
        info.volume = 0;
        info.vad = vad;
        info.channelId = channel;
        return info;
    }

    /**
     * Does nothing in this stub, while the SDK turns local video capture on or off.
     */
    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    /**
     * Profile and scenario are ignored here, while the SDK applies them to audio encoding.
     */
    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    /**
     * The string is ignored here, while the SDK applies the JSON settings it holds.
     */
    public int setParameters(String parameters) {
        return 0;
    }

    public int setLocalVoicePitch(double pitch) {
        if (pitch < 0.5 || pitch > 2.0) {
            return -2;
        }
        voicePitch = pitch;
        return 0;
    }

    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        voiceEqualization.put(bandFrequency, bandGain);
        return 0;
    }

    public int setLocalVoiceReverb(int reverbKey, int value) {
        voiceReverb.put(reverbKey, value);
        return 0;
    }
}
