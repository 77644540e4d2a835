/*
 * Playback controls for a media player: volume, pause, seeking in milliseconds, start, duration
 * and release.
 */
package app.callback;

public interface PlayerControl {
    void setVolume(float leftVolume);

    void pause();

    void seekTo(long milliseconds);

    void start();

    void setDuration(long totalDuration);

    void release();
}
