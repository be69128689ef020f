/*
 * Supplies the album click as a default method, so an implementer only provides requireContext().
 * The tapped path reaches the editor as its "music" extra, which RingdroidEditActivity reads as
 * the file to decode.
 */
package app.audio.list;

import android.content.Context;
import android.content.Intent;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

/**
 * An album listener with a context: a tapped album's file opens in the editor.
 */
public interface SongListener extends AlbumListener {

    Context requireContext();

    @Override
    default void onAlbumClicked(String path) {
        Context context = requireContext();
        context.startActivity(new Intent(context, RingdroidEditActivity.class).putExtra("music", path));
    }
}
