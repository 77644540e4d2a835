/*
 * Carries the settings for one real-time session: timing and retry values, switches for recording
 * and mirroring, and room, user, token and stream strings, each with a default. A static block
 * records once, at class load, whether the TRTC SDK class can be found, and every instance reports
 * that shared result. Only setTimeout, setInterval and setAppKey return the object for chaining;
 * the other setters return nothing.
 */
package app.rtc2;

public class RtcConfig {
    public static final String TAG = "b";

    public static final int DEFAULT_TIMEOUT = 60;
    public static final int DEFAULT_INTERVAL = 15;

    /**
     * Fields start at the constants above or at fixed defaults; appKey alone has no default and
     * stays null until setAppKey is called.
     */
    public int timeout = DEFAULT_TIMEOUT;
    public int interval = DEFAULT_INTERVAL;
    public int retryCount = 3;
    public boolean enabled = true;
    public boolean recording = false;
    public boolean mirror = false;
    public int maxBitrate = 0;
    public String roomName = "";
    public String userName = "";
    public String token = "";
    public String streamId = "";
    public String appKey;
    public static boolean trtcAvailable;

    // Detects whether the TRTC SDK is on the classpath
    static {
        try {
            // Loading the class by name keeps this class free of a direct reference to the SDK, so
            // it still loads when the SDK is absent; a failure just leaves the flag false.
            Class.forName("com.tencent.trtc.TRTCCloud");
            trtcAvailable = true;
        } catch (Exception e) {
            trtcAvailable = false;
        }
    }

    public RtcConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public RtcConfig setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setMaxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public RtcConfig setAppKey(String key) {
        this.appKey = key;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isTrtcAvailable() {
        return trtcAvailable;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getInterval() {
        return interval;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxBitrate() {
        return maxBitrate;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getStreamId() {
        return streamId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMirror() {
        return mirror;
    }

    public boolean isRecording() {
        return recording;
    }
}
