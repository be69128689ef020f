/*
 * Serves as a completion callback that may be called on any thread. invoke() ignores the cause, so
 * a failed scan is handled like a finished one, and posts this object to the main looper. There
 * run() attaches an adapter built from whatever data the fragment has collected.
 */
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import app.audio.list.AlbumAdapter;
import app.audio.list.SongAdapter;

import audio.trimmer.ui.AudioListFragment;
import audio.trimmer.ui.FolderListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Completion handler of a page's scan: back on the main thread it lists what the scan found.
 * Action 4 shows the albums of an AudioListFragment, action 5 the songs of a FolderListFragment.
 */
public final class ScanCompletionHandler implements Function1<Throwable, Unit>, Runnable {

    public final int action;
    public final Object fragment;

    public ScanCompletionHandler(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Throwable cause) {
        // Views may only be touched on the main thread, which is why this posts run() rather than
        // calling it directly.
        new Handler(Looper.getMainLooper()).post(this);
        return Unit.INSTANCE;
    }

    @Override
    public void run() {
        if (action == 4) {
            AudioListFragment albums = (AudioListFragment) fragment;
            albums.recyclerView.setLayoutManager(albums.layoutManager);
            albums.recyclerView.setAdapter(new AlbumAdapter(albums.audioPaths, albums));
        } else {
            FolderListFragment songs = (FolderListFragment) fragment;
            songs.binding.list.setAdapter(new SongAdapter(songs.folders));
        }
    }
}
