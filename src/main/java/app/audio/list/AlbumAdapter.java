/*
 * Feeds a RecyclerView with one row per string path, showing the name of the folder that holds
 * each path. Rows are inflated from the album_item layout into AlbumViewHolder. Each row's click
 * goes to an ActionClickListener built with this adapter and the row position.
 */
package app.audio.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import audio.trimmer.ui.AudioListFragment;
import listeners.ActionClickListener;

public final class AlbumAdapter extends RecyclerView.Adapter {
    public final ArrayList albums;
    public final AlbumListener listener;

    /**
     * The fragment is stored as the album listener, so it must implement AlbumListener.
     */
    public AlbumAdapter(ArrayList arrayList, AudioListFragment audioListFragment) {
        Intrinsics.checkNotNullParameter(arrayList, "albumList");
        this.albums = arrayList;
        this.listener = audioListFragment;
    }

    @Override
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
       AlbumViewHolder holder1 = (AlbumViewHolder) holder;
        // Each entry is treated as a file path, and the label is its parent directory's name, so
        // "/music/rock/a.mp3" shows "rock". A path with no parent fails the null check and throws.
        File parentFile = new File((String) this.albums.get(i)).getParentFile();
        Intrinsics.checkNotNull(parentFile);

        String name = parentFile.getName();
        holder1.albumNameText.setText(name);

        View.OnClickListener onClickListener
                = new ActionClickListener(this, i, 2);

        holder1.itemView.setOnClickListener(onClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Only checks that the parent has a context; the inflater below asks for it again.
        Intrinsics.checkNotNullExpressionValue(recyclerView.getContext(), "getContext(...)");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View inflate = from.inflate(R.layout.album_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        return new AlbumViewHolder(inflate);

    }
}
