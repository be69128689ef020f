/*
 * Bundles an activity, a waveform ProgressCallback and an asset file descriptor in final fields,
 * to be handed on together; it has no behavior of its own.
 */
package audio.trimmer.ui;

import android.content.res.AssetFileDescriptor;

import com.example.trimaudio.audiotrimmer.TistingActivity;

public final class WaveformLoadParams {
	public final TistingActivity activity;
	public final AssetFileDescriptor descriptor;
	public final ProgressCallback waveform;

	public WaveformLoadParams(TistingActivity activity, ProgressCallback progressCallback, AssetFileDescriptor assetFileDescriptor) {
		this.activity = activity;
		this.waveform = progressCallback;
		this.descriptor = assetFileDescriptor;
	}

}
