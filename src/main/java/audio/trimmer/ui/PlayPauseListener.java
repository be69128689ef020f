/*
 * Handles the trim screen's buttons. Action 0 toggles playback of the activity's media player and
 * swaps the button icon; any other action calls the activity's stop-and-exit routine.
 */
package audio.trimmer.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.example.trimaudio.audiotrimmer.AudioTrimActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import runtime.RuntimeHelpers;

public final class PlayPauseListener implements View.OnClickListener {

    public final int action;
    public final AudioTrimActivity activity;

    public PlayPauseListener(AudioTrimActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                int START_INDEX = AudioTrimActivity.START_INDEX;
                RuntimeHelpers.checkParameterNotNull("this$0", activity);

                MediaPlayer player = activity.mediaPlayer;
                // Throws if the activity has no player yet, so a click before one exists fails
                // here.
                RuntimeHelpers.checkNotNull(player);
                if(player.isPlaying()) {
                    MediaPlayer current = activity.mediaPlayer;
                    if(current != null)
                        current.pause();
                    ImageView button = activity.playButton;
                    RuntimeHelpers.checkNotNull(button);
                    // The icon shows the action the next click performs: play after pausing, pause
                    // after starting.
                    button.setImageResource(R.drawable.play);
                }
                else {
                    MediaPlayer current = activity.mediaPlayer;
                    RuntimeHelpers.checkNotNull(current);
                    current.start();
                    ImageView button = activity.playButton;
                    // A missing button only skips the icon change, since playback has already
                    // started.
                    if(button == null) {
                        return;
                    }
                    button.setImageResource(R.drawable.pause);
                }
            }
            default -> AudioTrimActivity.stopAndExit(activity);
        }
    }
}
