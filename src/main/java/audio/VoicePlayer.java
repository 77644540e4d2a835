/*
 * Keeps the single MediaPlayer for voice clips in a singleton. stop halts and releases it, then
 * clears the field so that the next clip gets a new player.
 */
package audio;

import android.media.MediaPlayer;

/**
 * The one player of voice clips (voice intros, voice messages); starting a clip stops the one
 * playing before.
 */
public class VoicePlayer {

    private static final VoicePlayer INSTANCE = new VoicePlayer();
    public MediaPlayer player;

    public static VoicePlayer getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads cannot release the same player twice.
     */
    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // it had not started yet
            }
            // Release runs even when stop threw, which frees the player's native resources.
            player.release();
            player = null;
        }
    }
}
