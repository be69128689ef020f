/*
 * Holds the text view with id tvName in an album row, which AlbumAdapter fills with the folder
 * name. A layout without that id fails the null check when the holder is built.
 */
package app.audio.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public final TextView albumNameText;

    public AlbumViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.albumNameText = (TextView) findViewById;
    }
}
