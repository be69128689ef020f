/*
 * Carries out the open, delete and share actions for one row of SongAdapter, choosing the branch
 * from the action code given at construction. Each branch reads the song at the stored position
 * from the adapter's list. Each also uses the adapter's context, which is set only once
 * onCreateViewHolder has run, and an unset context throws. Open and share start activities. Delete
 * changes the list and the shared player and then rebinds all rows.
 */
package app.audio.list;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.trimaudio.audiotrimmer.AudioTrimActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import media.Song;

public final class SongActionListener implements View.OnClickListener {
    public final SongAdapter adapter;
    public final int position;
    // 0 opens the song in the trimmer, 1 deletes it, anything else shares it
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0 :{
                SongAdapter songAdapter = adapter;
                Intrinsics.checkNotNullParameter(songAdapter, "this$0");
                Context context = songAdapter.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The trimmer activity receives the song's file path as the "music" extra.
                Intent intent = new Intent(context, AudioTrimActivity.class);
                intent.putExtra("music", ((Song) songAdapter.songs.get(position)).path);
                Context context2 = songAdapter.context;
                if (context2 != null) {
                    context2.startActivity(intent);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
            case 1 :{
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ArrayList songPaths = adapter.songs;
                String str = ((Song) songPaths.get(position)).path;
                // The list only shrinks when the file existed and is deleted. The shared player is
                // stopped whichever song it holds, and the next play loads its song anew.
                File file = new File(str);
                if (file.exists() && file.delete()) {
                    MediaPlayer mediaPlayer = SongAdapter.player;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                    }
                    adapter.playingPosition = null;
                    // Rows after the removed one move down by one place. Because notifyChanged
                    // rebinds every row, each row's listeners are rebuilt with the new positions.
                    songPaths.remove(position);
                    adapter.mObservable.notifyChanged();
                }
                return;
            }
            default : {
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                String str_Trimmed = ((Song) adapter.songs.get(position)).path;
                File file_Trimmed = new File(str_Trimmed);

                Context context = adapter.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // The authority is the package name plus ".fileProvider". It must match a
                // FileProvider declared for the app whose paths cover this file, or getUriForFile
                // throws IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file_Trimmed);
                Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");

                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("audio/*");
                Context context3 = adapter.context;
                if (context3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                intent2.setDataAndType(uriForFile, context3.getContentResolver().getType(uriForFile));

                intent2.putExtra("android.intent.extra.STREAM", uriForFile);
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                // shared URI.
                intent2.addFlags(1);
                Context context4 = adapter.context;
                if (context4 != null) {
                    context4.startActivity(Intent.createChooser(intent2, "Share Sound File"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
            }
        }
    }

    public SongActionListener(SongAdapter songAdapter, int i, int action) {
        this.action = action;
        this.adapter = songAdapter;
        this.position = i;
    }
}
