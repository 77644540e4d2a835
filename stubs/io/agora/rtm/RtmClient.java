// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): the signalling client. Clients of this process
// that logged in meet each other: a peer message reaches the peer's RtmClientListener.onMessageReceived, a
// channel's messages and members reach the RtmChannelListener of the channel's other members. Callbacks run
// on the main thread.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmClient {

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final Map<String, RtmClient> ONLINE = new HashMap<>();
    // Peer error codes of the SDK: 3 = peer unreachable (offline), 101 = not logged in.
    static final int PEER_UNREACHABLE = 3;
    static final int NOT_LOGGED_IN = 101;

    final RtmClientListener listener;
    String userId;

    RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    static <T> void answer(ResultCallback<T> cb, ErrorInfo error) {
        if (cb != null) {
            MAIN.post(() -> {
                if (error == null) {
                    cb.onSuccess(null);
                } else {
                    cb.onFailure(error);
                }
            });
        }
    }

    /**
     * The token is never checked here, so any value logs in; the SDK sends it to Agora's server,
     * which can reject it.
     */
    public void login(String token, String uid, ResultCallback<Void> cb) {
        if (uid == null || uid.trim().isEmpty()) {
            answer(cb, new ErrorInfo(3, "invalid user id"));
            return;
        }
        synchronized (ONLINE) {
            userId = uid;
            ONLINE.put(uid, this);
        }
        // state CONNECTED (3), reason LOGIN_SUCCESS (2)
        MAIN.post(() -> listener.onConnectionStateChanged(3, 2));
        answer(cb, null);
    }

    public void logout(ResultCallback<Void> cb) {
        synchronized (ONLINE) {
            if (userId != null && ONLINE.get(userId) == this) {
                ONLINE.remove(userId);
            }
        }
        RtmChannel.leaveAll(this);
        // state DISCONNECTED (1), reason LOGOUT (5)
        MAIN.post(() -> listener.onConnectionStateChanged(1, 5));
        answer(cb, null);
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) {
            throw new IllegalArgumentException("invalid channel id");
        }
        return new RtmChannel(this, channelId, channelListener);
    }

    /**
     * The options are ignored, so a message to an offline peer always fails with code 3, even
     * where the SDK would have the server cache it under enableOfflineMessaging.
     */
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> cb) {
        RtmClient peer;
        synchronized (ONLINE) {
            if (userId == null || ONLINE.get(userId) != this) {
                answer(cb, new ErrorInfo(NOT_LOGGED_IN, "not logged in"));
                return;
            }
            peer = ONLINE.get(peerId);
        }
        if (peer == null) {
            answer(cb, new ErrorInfo(PEER_UNREACHABLE, "peer " + peerId + " is offline"));
            return;
        }
        RtmMessage copy = new RtmMessage();
        copy.setText(message.getText());
        String from = userId;
        MAIN.post(() -> peer.listener.onMessageReceived(copy, from));
        answer(cb, null);
    }

    /**
     * The attributes are dropped, whereas the SDK stores them for other users to query.
     */
    public void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> cb) {
        if (userId == null) {
            answer(cb, new ErrorInfo(NOT_LOGGED_IN, "not logged in"));
            return;
        }
        answer(cb, null);
    }

    public void release() {
        logout(null);
    }
}
