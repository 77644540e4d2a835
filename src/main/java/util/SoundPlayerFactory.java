/*
 * Creates a MediaPlayer for a raw resource through MediaPlayer.create, which returns null when
 * creation fails.
 */
package util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Makes a MediaPlayer ready to play a raw sound resource.
 */
public class SoundPlayerFactory {

    public MediaPlayer create(Context context, int rawRes) {
        return MediaPlayer.create(context, rawRes);
    }
}
