/*
 * Ends playback when a PcmPlayer's track reaches its end marker: it stops the player and, if a
 * host is set, calls onPlaybackComplete on the host's activity, which must be the edit activity
 * for the cast to succeed.
 */
package audio.trimmer.ui;

import android.media.AudioTrack;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

import app.PlaybackHost;

public final class PlaybackMarkerListener implements AudioTrack.OnPlaybackPositionUpdateListener {

	public final PcmPlayer player;

	public PlaybackMarkerListener(PcmPlayer player) {
		this.player = player;
	}

	@Override
	public void onMarkerReached(AudioTrack audioTrack) {
		PcmPlayer player = this.player;
		player.stop();
		PlaybackHost playbackHost = player.listener;
		if (playbackHost != null) {
			RingdroidEditActivity activity = (RingdroidEditActivity) playbackHost.activity;
			activity.onPlaybackComplete();
		}
	}

	@Override
	public void onPeriodicNotification(AudioTrack audioTrack) {
	}
}
