/*
 * Handles taps on a song row's play button and drives the MediaPlayer that all SongAdapter rows
 * share. It compares its row position with the adapter's playingPosition, swaps in a new player
 * when a different song is tapped, and then toggles between play and pause. It then updates this
 * row's icon and marks the row selected. The final notifyChanged rebinds every row, so the other
 * rows go back to the play icon.
 */
package app.audio.list;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import audio.trimmer.ui.CompletionListener;
import kotlin.jvm.internal.Intrinsics;
import media.Song;

public final class PlayClickListener implements View.OnClickListener {
    public final int position;
    public final SongAdapter adapter;
    public final SongViewHolder holder;

    @Override
    public final void onClick(View view) {
        SongAdapter songAdapter = adapter;
        Intrinsics.checkNotNullParameter(songAdapter, "this$0");
        SongViewHolder holder_viev = holder;
        Intrinsics.checkNotNullParameter(holder_viev, "$holder");
        Integer num = songAdapter.playingPosition;
        int i = position;
        // If a different song is tapped, or none has played yet, the shared player is stopped,
        // reset and released, and a new one is built for this path. Tapping the same song skips
        // this and only toggles.
        if (num == null || i != num.intValue()) {
            MediaPlayer mediaPlayer = SongAdapter.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = SongAdapter.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.reset();
            }
            MediaPlayer mediaPlayer3 = SongAdapter.player;
            if (mediaPlayer3 != null) {
                mediaPlayer3.reset();
                mediaPlayer3.release();
            }
            Context context = songAdapter.context;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            // MediaPlayer.create returns null when the path cannot be opened. Every later use
            // checks for null, so that tap sets the pause icon without playing anything.
            SongAdapter.player = MediaPlayer.create(context, Uri.parse(
                    ((Song) songAdapter.songs.get(i)).path));
            songAdapter.playingPosition = i;
        }
        // A freshly created player is not playing, so the first tap on a new song starts it, and a
        // second tap on the same row pauses it.
        MediaPlayer mediaPlayer4 = SongAdapter.player;
        // The icon shows what the next tap will do: pause while the song is playing, play once it
        // is paused.
        int iconRes = R.drawable.pauseicon;
        if (mediaPlayer4 != null && mediaPlayer4.isPlaying()) {
            MediaPlayer mediaPlayer5 = SongAdapter.player;
            if (mediaPlayer5 != null) {
                mediaPlayer5.pause();
            }
            iconRes = R.drawable.playicon;
        } else {
            MediaPlayer mediaPlayer6 = SongAdapter.player;
            if (mediaPlayer6 != null) {
                mediaPlayer6.start();
            }
        }
        holder.playButton.setImageResource(iconRes);
        MediaPlayer mediaPlayer7 = SongAdapter.player;
        if (mediaPlayer7 != null) {
            // The completion listener is set on each tap and is given the holder of the row that
            // was just tapped.
            mediaPlayer7.setOnCompletionListener(new CompletionListener(1, holder_viev));
        }
        // During the rebind, onBindViewHolder shows the pause icon only for selectedPosition, and
        // only while the player is playing.
        adapter.selectedPosition = i;
        adapter.mObservable.notifyChanged();
    }

    public PlayClickListener(int position, SongAdapter adapter, SongViewHolder holder) {
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }
}
