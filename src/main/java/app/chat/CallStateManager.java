/*
 * One shared instance keeps two collections: a map from channel to whether it ended, and a set of
 * answered channels. A channel that was never recorded counts as neither expired nor missed, and a
 * channel recorded with false is known but still open.
 */
package app.chat;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * State of the voice calls this app was told about, by channel name: whether the call has ended
 * (rejected or hung up) and whether it was answered here. An ended call cannot be opened again:
 * it has expired if it was answered, and was missed if not.
 */
public class CallStateManager {

    private static final CallStateManager INSTANCE = new CallStateManager();
    public final Map<String, Boolean> ended = new HashMap<>();
    public final Set<String> answered = new HashSet<>();

    public static CallStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean containsChannel(String channel) {
        return ended.containsKey(channel);
    }

    public synchronized void setChannelState(String channel, boolean hasEnded) {
        ended.put(channel, hasEnded);
    }

    public synchronized void markAnswered(String channel) {
        answered.add(channel);
    }

    public synchronized boolean isExpired(String channel) {
        // Expired needs both an ended entry of true and an answer; e.g. a call answered and then
        // hung up. An answered channel with no ended entry is neither expired nor missed.
        return Boolean.TRUE.equals(ended.get(channel)) && answered.contains(channel);
    }

    public synchronized boolean isMissed(String channel) {
        return Boolean.TRUE.equals(ended.get(channel)) && !answered.contains(channel);
    }
}
