/*
 * Background thread that decodes the editor's source file into a SoundFile, reporting progress
 * through the given listener, then creates a PcmPlayer for it. Each failure dismisses the progress
 * dialog and posts an error action to the activity's handler. On success it either posts the
 * waveform setup or finishes the activity, depending on flags a cancel handler may have changed.
 */
package app.ui.editor;

import androidx.appcompat.widget.PostedAction;

import audio.trimmer.ui.PcmPlayer;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import shared.MultiAction;

import soundfile.ProgressListener;
import soundfile.SoundFile;

public final class LoadSoundFileThread extends Thread {
    public final ProgressListener progressListener;
    public final RingdroidEditActivity activity;

    public LoadSoundFileThread(RingdroidEditActivity activity, MultiAction progressListener) {
        super();
        this.activity = activity;
        this.progressListener = progressListener;
    }

    @Override
    public final void run() {
        try {
            activity.soundFile = SoundFile.create(
                    activity.sourceFile.getAbsolutePath(),
                    progressListener);
            // A null result means the file could not be decoded, and the message is built from the
            // file's extension.
            if (activity.soundFile == null) {
                activity.progressDialog.dismiss();
                // For example, Song.MP3 splits into song and mp3, giving the bad-extension text
                // followed by mp3; song. splits into just song, so it counts as having no
                // extension.
                String[] components = activity.sourceFile.getName().toLowerCase().split("\\.");
                String finalError;
                if (components.length < 2) {
                    finalError = activity.getResources().getString(R.string.no_extension_error);
                } else {
                    finalError = activity.getResources().getString(R.string.bad_extension_error) + " " + components[components.length - 1];
                }
                PostedAction runnable = new PostedAction(this, 16, finalError);
                activity.handler.post(runnable);
                return;
            }
            activity.player = new PcmPlayer(activity.soundFile);
        } catch (final Exception e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            activity.lastError = e.toString();
            // Action 0 of that runnable does nothing; the error itself is reported by the
            // PostedAction below.
            activity.runOnUiThread(new WaveformSetupRunnable(this, 0));

            PostedAction runnable = new PostedAction(this, 17, e);
            activity.handler.post(runnable);
            return;
        }
        activity.progressDialog.dismiss();
        // keepLoading still true means the load was not cancelled; otherwise the activity finishes
        // only if finishRequested is set, and nothing happens if neither flag is set.
        if (activity.keepLoading) {
            WaveformSetupRunnable runnable = new WaveformSetupRunnable(this, 1);
            activity.handler.post(runnable);
        } else if (activity.finishRequested) {
            activity.finish();
        }
    }
}
