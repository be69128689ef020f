/*
 * Plays 16-bit PCM from an AudioData buffer through a streaming AudioTrack, with a PlaybackThread
 * started for each run. position is the frame offset the current run starts from, so the reported
 * time adds it to the track's head position. seekToMs stops, moves that offset and the end marker,
 * then restarts if it was playing, and when the marker fires PlaybackMarkerListener stops playback
 * and tells the host.
 */
package audio.trimmer.ui;

import android.media.AudioFormat;
import android.media.AudioTrack;

import app.PlaybackHost;
import audio.AudioData;
import playback.PlaybackThread;

import java.nio.ShortBuffer;

public final class PcmPlayer {

	public final AudioTrack track;
	public final short[] samples;
	public final int sampleRate;
	public final int channels;
	public final int totalFrames;
	public int position;
	public PlaybackThread playThread;
	public boolean playing;
	public PlaybackHost listener;
	public final ShortBuffer readBuffer;

	public PcmPlayer(AudioData audioData) {
		ShortBuffer shortBuffer = audioData.buffer;
		// A read-only view shares the samples but has its own position, so reading it leaves the
		// source buffer's position unchanged.
		ShortBuffer asReadOnlyBuffer = shortBuffer != null ? shortBuffer.asReadOnlyBuffer() : null;
		int rate = audioData.sampleRate;
		int channelCount = audioData.channels;
		int frames = audioData.totalFrames;
		this.readBuffer = asReadOnlyBuffer;
		this.sampleRate = rate;
		this.channels = channelCount;
		this.totalFrames = frames;
		this.position = 0;
		int minBufferSize = AudioTrack.getMinBufferSize(this.sampleRate, this.channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		// The buffer holds at least one second of audio. Example: 44100 Hz stereo gives 2 * 44100
		// * 2 = 176400 bytes, so samples holds 88200 shorts.
		int bytesPerSecond = this.channels * this.sampleRate * 2;
		if (minBufferSize < bytesPerSecond) {
			minBufferSize = bytesPerSecond;
		}
		int bufferSize = minBufferSize / 2;
		this.samples = new short[bufferSize];
		// Stream type 3 is music and mode 1 is streaming; the size is in bytes, two per short.
		AudioTrack audioTrack = new AudioTrack(3, this.sampleRate, this.channels != 1 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2, 1);
		this.track = audioTrack;
		// The first marker is the last frame, counted from the start of the audio.
		audioTrack.setNotificationMarkerPosition(this.totalFrames - 1);
		audioTrack.setPlaybackPositionUpdateListener(new PlaybackMarkerListener(this));
		this.playThread = null;
		this.playing = true;
		this.listener = null;
	}

	public final int getPositionMs() {
		// The head position counts frames since the last flush, so the seek offset is added back.
		// Example: 22050 frames at 44100 Hz with position 0 gives 500 ms.
		int headPosition = this.track.getPlaybackHeadPosition() + this.position;
		return (int) (1000.0d / this.sampleRate * headPosition);
	}

	public final boolean isPlaying() {
		// 3 is AudioTrack.PLAYSTATE_PLAYING.
		return this.track.getPlayState() == 3;
	}

	public final void seekToMs(int i) {
		boolean playing = isPlaying();
		stop();
		// Example: 1500 ms at 44100 Hz gives 66150 frames; any value past the end is clamped to
		// totalFrames.
		this.position = (int) (this.sampleRate / 1000.0d * i);
		int newPosition = this.position;
		int frames = this.totalFrames;
		if (newPosition > frames) {
			this.position = frames;
		}
		// The marker counts frames from the new start, so it fires at the last frame
		this.track.setNotificationMarkerPosition((frames - 1) - this.position);
		if (playing) {
			play();
		}
	}

	public final void play() {
		if (isPlaying()) {
			return;
		}
		this.playing = true;
		// Flush drops queued data before a new feeding thread is started.
		this.track.flush();
		this.track.play();
		PlaybackThread playbackThread = new PlaybackThread(this);
		this.playThread = playbackThread;
		playbackThread.start();
	}

	public final void stop() {
		// 2 is PLAYSTATE_PAUSED, so a paused track is stopped too; a stopped track is left as it
		// is.
		if (isPlaying() || this.track.getPlayState() == 2) {
			// playing is cleared and the track stopped before join, so join waits for the feeding
			// thread to end; an interrupt is dropped and ends the wait.
			this.playing = false;
			this.track.pause();
			this.track.stop();
			PlaybackThread playbackThread = this.playThread;
			if (playbackThread != null) {
				try {
					playbackThread.join();
				} catch (InterruptedException e) {
				}
				this.playThread = null;
			}
			// Flushing after the join leaves nothing that thread wrote in the queue.
			this.track.flush();
		}
	}
}
