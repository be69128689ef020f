/*
 * Robolectric tests of TrimmedActivity, which lists the files in the trim audio folder under the
 * public Music directory. Each test prepares that folder before building the activity, because the
 * list is filled during setup. It then checks the rows, the no-files text, delete all and the back
 * button.
 */
package com.example.trimaudio.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.audio.list.SongAdapter;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TrimmedActivityTest {

    private final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "trim audio");

    private TrimmedActivity start() {
        return Robolectric.buildActivity(TrimmedActivity.class).setup().get();
    }

    @Test
    public void listsTrimmedFilesAndDeleteAllEmptiesFolderAndList() throws Exception {
        folder.mkdirs();
        new File(folder, "one.mp3").createNewFile();
        new File(folder, "two.mp3").createNewFile();
        TrimmedActivity activity = start();
        ViewGroup list = activity.findViewById(R.id.recyclrview);
        TextView noFiles = activity.findViewById(R.id.nofiles);
        // Two files give two bound rows and hide the no-files text.
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, noFiles.getVisibility());
        // Delete all empties both the folder and the list and shows "No Files" without any looper
        // idle.
        activity.findViewById(R.id.deleteall).performClick();
        assertEquals(0, folder.listFiles().length);
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, noFiles.getVisibility());
        assertEquals("No Files", noFiles.getText().toString());
    }

    @Test
    public void noFilesShowsTheTextAndBackPausesAndCloses() {
        TrimmedActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nofiles).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.recyclrview)).getChildCount());
        // Back pauses the static SongAdapter.player, so a fresh player is placed there first.
        SongAdapter.player = new MediaPlayer();
        activity.findViewById(R.id.trimmedbackpress).performClick();
        assertFalse(SongAdapter.player.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
