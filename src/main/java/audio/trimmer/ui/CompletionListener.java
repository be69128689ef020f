/*
 * One listener class serves two screens. The action chosen at construction decides whether target
 * is cast to TrimSaveActivity or to SongViewHolder when playback ends. Only the button image
 * changes; the player itself is not touched.
 */
package audio.trimmer.ui;

import android.media.MediaPlayer;

import app.audio.list.SongViewHolder;

import com.example.trimaudio.audiotrimmer.TrimSaveActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

/**
 * When a song ends its play button shows the play icon again: action 0 on TrimSaveActivity,
 * action 1 on a song row.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    public final int action;
    public final Object target;

    public CompletionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Any action other than 0 takes the row branch, so target must then be a SongViewHolder.
        if (action == 0) {
            ((TrimSaveActivity) target).playButton.setImageResource(R.drawable.playicon);
        } else {
            ((SongViewHolder) target).playButton.setImageResource(R.drawable.playicon);
        }
    }
}
