/*
 * A single-method callback, so a lambda can supply it.
 */
package app.audio.list;

/**
 * Told when an album row is tapped, with the file the row stands for.
 */
public interface AlbumListener {

    void onAlbumClicked(String path);
}
