/*
 * Looks up a row's title text and its play, delete and share image buttons once per inflated row,
 * so SongAdapter can rebind them without searching again. Each lookup goes by id in the row
 * layout. A missing id fails its null check, and a view of another type fails the cast, both when
 * the row is created.
 */
package app.audio.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import kotlin.jvm.internal.Intrinsics;

public final class SongViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final ImageView playButton;
    public final ImageView deleteButton;
    public final ImageView shareButton;


    public SongViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.trimText);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleText = (TextView) findViewById;

        // SongAdapter and PlayClickListener switch this button's image between the play and pause
        // icons.
        View findViewById2 = view.findViewById(R.id.trimplay);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.playButton = (ImageView) findViewById2;

        View findViewById3 = view.findViewById(R.id.trimdelete);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.deleteButton = (ImageView) findViewById3;

        View findViewById4 = view.findViewById(R.id.trimshare);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.shareButton = (ImageView) findViewById4;
    }
}
