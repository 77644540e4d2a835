// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): a signalling channel. Members are the clients
// of this process that joined a channel of the same id; a message sent reaches the other members'
// RtmChannelListener.onMessageReceived, and joins and leaves reach them as onMemberJoined/onMemberLeft and
// onMemberCountUpdated. Messages sent with enableHistoricalMessaging are kept as Agora's server keeps a
// channel's history (the backend stand-in answers api/live/rtm/history from them). The server posts to a
// channel without joining it (Agora's server-side channel messaging) through sendFromServer.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {

    private static final Map<String, List<RtmChannel>> CHANNELS = new HashMap<>();
    private static final Map<String, List<Kept>> HISTORY = new HashMap<>();

    /** A message kept in a channel's history. */
    public static final class Kept {
        public final String channelId;
        public final String src;
        public final String text;
        public final long ms = System.currentTimeMillis();

        Kept(String channelId, String src, String text) {
            this.channelId = channelId;
            this.src = src;
            this.text = text;
        }
    }

    /** The kept messages of a channel, oldest first. */
    public static List<Kept> history(String channelId) {
        synchronized (HISTORY) {
            List<Kept> l = HISTORY.get(channelId);
            return l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
    }

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    private boolean joined;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    private List<RtmChannel> members() {
        return members(channelId);
    }

    private static List<RtmChannel> members(String channelId) {
        synchronized (CHANNELS) {
            List<RtmChannel> list = CHANNELS.get(channelId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** Posts a message from src to every member of the channel, as the server does without joining it. */
    public static void sendFromServer(String src, String channelId, String text) {
        deliver(channelId, null, new RtmChannelMember(src, channelId), text);
    }

    /**
     * Only the text is copied, so an RtmImageMessage or RtmFileMessage sent here reaches members
     * as a plain RtmMessage through onMessageReceived, never through onImageMessageReceived or
     * onFileMessageReceived as in the SDK.
     */
    private static void deliver(String channelId, RtmChannel sender, RtmChannelMember from, String text) {
        for (RtmChannel c : members(channelId)) {
            if (c != sender) {
                RtmMessage copy = new RtmMessage();
                copy.setText(text);
                RtmClient.MAIN.post(() -> c.listener.onMessageReceived(copy, from));
            }
        }
    }

    public void join(ResultCallback<Void> cb) {
        if (client.userId == null) {
            RtmClient.answer(cb, new ErrorInfo(RtmClient.NOT_LOGGED_IN, "not logged in"));
            return;
        }
        synchronized (CHANNELS) {
            if (!joined) {
                CHANNELS.computeIfAbsent(channelId, k -> new ArrayList<>()).add(this);
                joined = true;
            }
        }
        RtmClient.answer(cb, null);
        List<RtmChannel> all = members();
        RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
        for (RtmChannel c : all) {
            if (c != this) {
                RtmClient.MAIN.post(() -> c.listener.onMemberJoined(me));
            }
            RtmClient.MAIN.post(() -> c.listener.onMemberCountUpdated(all.size()));
        }
    }

    public void leave(ResultCallback<Void> cb) {
        boolean was;
        synchronized (CHANNELS) {
            was = joined;
            List<RtmChannel> list = CHANNELS.get(channelId);
            if (list != null) {
                list.remove(this);
                if (list.isEmpty()) {
                    CHANNELS.remove(channelId);
                }
            }
            joined = false;
        }
        RtmClient.answer(cb, null);
        if (was) {
            List<RtmChannel> rest = members();
            RtmChannelMember me = new RtmChannelMember(client.userId, channelId);
            for (RtmChannel c : rest) {
                RtmClient.MAIN.post(() -> c.listener.onMemberLeft(me));
                RtmClient.MAIN.post(() -> c.listener.onMemberCountUpdated(rest.size()));
            }
        }
    }

    static void leaveAll(RtmClient client) {
        List<RtmChannel> mine = new ArrayList<>();
        synchronized (CHANNELS) {
            for (List<RtmChannel> list : CHANNELS.values()) {
                for (RtmChannel c : list) {
                    if (c.client == client) {
                        mine.add(c);
                    }
                }
            }
        }
        for (RtmChannel c : mine) {
            c.leave(null);
        }
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> cb) {
        sendMessage(message, new SendMessageOptions(), cb);
    }

    public void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> cb) {
        if (!joined) {
            // CHANNEL_MESSAGE_ERR_NOT_IN_CHANNEL
            RtmClient.answer(cb, new ErrorInfo(5, "not in channel " + channelId));
            return;
        }
        if (options != null && options.enableHistoricalMessaging) {
            synchronized (HISTORY) {
                HISTORY.computeIfAbsent(channelId, k -> new ArrayList<>()).add(new Kept(channelId, client.userId, message.getText()));
            }
        }
        deliver(channelId, this, new RtmChannelMember(client.userId, channelId), message.getText());
        RtmClient.answer(cb, null);
    }

    public void release() {
        leave(null);
    }
}
