/*
 * Wraps one MediaPlayer behind the PlayerControl interface and adds no behavior.
 */
package audio.trimmer.ui;

import android.media.MediaPlayer;

public final class MediaPlayerWrapper implements PlayerControl {
	public final MediaPlayer player;

	public MediaPlayerWrapper(MediaPlayer mediaPlayer) {
		this.player = mediaPlayer;
	}

}
