/*
 * Wraps only the activity reference; startPlayback() sets a new instance as the player's listener
 * on every start.
 */
package app;

import android.app.Activity;

/**
 * The screen a PcmPlayer reports to when its track reaches the end.
 */
public final class PlaybackHost {
    public final Activity activity;

    public PlaybackHost(Activity activity) {
        this.activity = activity;
    }
}
