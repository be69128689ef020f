/*
 * Coroutine body that queries the device media store for audio files and records one file path per
 * folder in the fragment's audioPaths. create builds a fresh copy bound to a new continuation, and
 * invoke runs it with a unit result. invokeSuspend does the whole query in one pass without
 * suspending, closing the cursor before it returns.
 */
package audio.trimmer.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Media;

import continuation.ContinuationHandle;
import coroutine.SuspendState;
import dispatch.Scope;
import function.BinaryFunction;
import runtime.RuntimeHelpers;
import suspend.SuspendBlock;
import unit.UnitValue;

import java.io.File;
import java.util.ArrayList;

public final class AudioScanner extends SuspendBlock implements BinaryFunction {
    public final AudioListFragment fragment;

    public AudioScanner(AudioListFragment fragment, ContinuationHandle c) {
        super(c);
        this.fragment = fragment;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle completion) {
        return new AudioScanner(fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AudioScanner) create((Scope) value, (ContinuationHandle) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwOnFailure(result);
        AudioListFragment listFragment = fragment;
        Context context = listFragment.getContext();
        // To get audio files
        ArrayList arrayList = new ArrayList();
        ContentResolver contentResolver = context.getContentResolver();
        Uri EXTERNAL_CONTENT_URI = Media.EXTERNAL_CONTENT_URI;

        String[] columns = {Media.DATA, Media.DATE_MODIFIED};

        String selection = Media.MIME_TYPE + " LIKE 'audio/%' " + " AND " + Media.MIME_TYPE + " != 'audio/mp3' " + " AND " + Media.MIME_TYPE  + " != 'audio/*' ";

        // Rows come newest first by modification date, so the path kept for each folder is its
        // most recently modified file; for example, of two files in /music only the newer one is
        // kept.
        Cursor cursor = contentResolver.query(EXTERNAL_CONTENT_URI, columns, selection,null, Media.DATE_MODIFIED + " DESC");

        // Only the first file of each folder is kept, and a row with no file path is passed over
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
                if (path != null && !arrayList.contains(new File(path).getParent())) {
                    arrayList.add(new File(path).getParent());
                    String songName = new File(path).getAbsolutePath();
                    listFragment.audioPaths.add(songName);
                }
            } while (cursor.moveToNext());
        }
        // Closed outside the loop so that an empty result, where moveToFirst is false, also
        // releases the cursor.
        if (cursor != null) {
            cursor.close();
        }
        return UnitValue.INSTANCE;
    }
}
