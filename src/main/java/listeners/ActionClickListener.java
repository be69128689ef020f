/*
 * Routes a click on an album row to the adapter's listener with the album entry at the row's
 * position, cast to a String path.
 */
package listeners;

import android.view.View;

import app.audio.list.AlbumAdapter;

/**
 * Click on an album row (action 2): hands the row's file to the adapter's listener.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final AlbumAdapter adapter;
    public final int position;

    public ActionClickListener(AlbumAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The entry is looked up only when the click happens, so adapter.albums must still hold
        // this index then.
        adapter.listener.onAlbumClicked((String) adapter.albums.get(position));
    }
}
