/*
 * Lists songs in a RecyclerView, one singlerow2 row per Song, and wires each row's tap, play,
 * delete and share controls to listener objects that hold this adapter and the row position.
 * Playback uses a single static MediaPlayer shared by every adapter instance. playingPosition
 * records which row's song that player holds, and selectedPosition records which row was tapped
 * last. The context is captured when rows are created, and the listeners read it.
 */
package app.audio.list;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import media.Song;

public final class SongAdapter extends RecyclerView.Adapter {
    public final ArrayList songs;
    /**
     * Starts as an unprepared player. The first play tap releases it and replaces it with one made
     * by MediaPlayer.create.
     */
    public static MediaPlayer player = new MediaPlayer();
    public Context context;
    /**
     * Both positions stay null until the first play tap.
     */
    public Integer selectedPosition;
    public Integer playingPosition;

    public SongAdapter(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "musicList");
        this.songs = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.songs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongViewHolder holder1 = (SongViewHolder) holder;
        Song item = (Song) this.songs.get(position);

        String song_title = item.title;
        holder1.titleText.setText(song_title);

        SongActionListener openClickListener =
                new SongActionListener(this, position, 0);

        holder1.itemView.setOnClickListener(openClickListener);


        // Handle the icon
        int iconResId = R.drawable.playicon; // Default icon
        // Only the selected row can show the pause icon, and only while the shared player is
        // playing; every other row shows play.
        if (this.selectedPosition != null && this.selectedPosition.intValue() == position) {

            MediaPlayer mediaPlayer = player;

            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                iconResId = R.drawable.pauseicon; // Pause icon
            }
        }

        holder1.playButton.setImageResource(iconResId);


        View.OnClickListener onClickListener
                = new PlayClickListener(position, this, holder1);
        holder1.playButton.setOnClickListener(onClickListener);


        View.OnClickListener onClickListener2 =
                new SongActionListener(this, position, 1);

        holder1.deleteButton.setOnClickListener(onClickListener2);


        View.OnClickListener onClickListener3 =
                new SongActionListener(this, position, 2);
        holder1.shareButton.setOnClickListener(onClickListener3);



    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Saved here because the listeners need a context and the constructor does not receive
        // one.
        this.context = context;
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View inflate = from.inflate(R.layout.singlerow2, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SongViewHolder(inflate);
    }
}
