/*
 * Carries a host, an action code and one argument, and run() casts the host and the argument to
 * the types that action expects, so the objects passed to the constructor must match the action.
 * The two constructors differ only in argument order. Action 14 reschedules itself through the
 * Handler passed as its argument.
 */
package androidx.appcompat.widget;

import android.media.MediaPlayer;
import android.os.Handler;

import app.ui.editor.LoadSoundFileThread;
import app.ui.editor.SaveAudioThread;

import com.example.trimaudio.audiotrimmer.TrimSaveActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

/**
 * Posted work chosen by action: 14 moves TrimSaveActivity's seek bar with its player and posts
 * itself again while playing; 15 shows the editor's write-error alert after the saved file
 * failed to parse; 16 shows the editor's extension alert; 17 shows the editor's decoding error.
 */
public final class PostedAction implements Runnable {
    public final int action;
    public final Object host;
    public final Object arg;

    public PostedAction(Object host, int action, Object arg) {
        this.host = host;
        this.action = action;
        this.arg = arg;
    }

    public PostedAction(Object host, Object arg, int action) {
        this(host, action, arg);
    }

    @Override
    public void run() {
        // An action that no case matches does nothing.
        switch (action) {
            case 14: {
                TrimSaveActivity activity = (TrimSaveActivity) host;
                MediaPlayer player = activity.mediaPlayer;
                // Rescheduling stops once the player is gone or paused, so the 100 ms loop ends by
                // itself; a later start has to post the action again.
                if (player != null && player.isPlaying()) {
                    // Progress is set in milliseconds, the unit getCurrentPosition() returns.
                    activity.seekBar.setProgress(player.getCurrentPosition());
                    ((Handler) arg).postDelayed(this, 100);
                }
                break;
            }
            case 15: {
                SaveAudioThread thread = (SaveAudioThread) host;
                // The exception passed as arg goes along for logging, while the alert shows the
                // localized write-error text.
                thread.activity.showErrorAlert((Exception) arg, thread.activity.getResources().getText(R.string.write_error));
                break;
            }
            case 16:
                ((LoadSoundFileThread) host).activity.showErrorAlert(new Exception(), (String) arg);
                break;
            case 17:
                ((LoadSoundFileThread) host).activity.showErrorAlert((Exception) arg, arg.toString());
                break;
        }
    }
}
