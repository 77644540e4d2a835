/*
 * For a resource, MediaPlayer.create returns a prepared player, or null on failure; resource 0
 * gives an idle player that needs setDataSource and prepare.
 */
package common;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Makes a MediaPlayer: for a raw sound resource, or (resource 0) an empty one the caller gives a source.
 */
public class MediaPlayerFactory {

    public MediaPlayer create(Context context, int rawRes) {
        return rawRes == 0 ? new MediaPlayer() : MediaPlayer.create(context, rawRes);
    }
}
