/*
 * Drives AudioActivity end to end on two small files, rock/a.mp3 and jazz/b.mp3, under external
 * storage, with rock the newer. start can load them into MediaFolder before building the activity.
 * rows waits on the main looper because the lists fill after setup returns. The tests cover tabs
 * and pager, back handling, album and track rows opening the editor and the player, the shared
 * SongAdapter.player and its icon, deletion, sharing through the file provider, and an empty media
 * store.
 */
package com.example.trimaudio.audiotrimmer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.list.SongAdapter;

import audio.trimmer.ui.AudioListFragment;
import audio.trimmer.ui.FolderListFragment;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();
    /**
     * The two files sit in separate folders, so the albums page has one row per folder.
     */
    private final File rock = new File(root, "rock/a.mp3");
    private final File jazz = new File(root, "jazz/b.mp3");

    @Before
    public void files() throws Exception {
        for (File file : new File[] {rock, jazz}) {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1, 2, 3});
        }
        // Different modification times give the files a fixed order, and both lists are expected
        // to show rock before jazz.
        rock.setLastModified(2_000_000);
        jazz.setLastModified(1_000_000);
    }

    private AudioActivity start(boolean media) {
        if (media) {
            // Filling MediaFolder from the storage root before the build makes the files visible
            // to the lists; without it they stay empty.
            MediaFolder.fill(root);
        }
        return Robolectric.buildActivity(AudioActivity.class).setup().get();
    }

    /** Idles the main looper until the page's list has the rows (or a while has passed). */
    private static RecyclerView rows(AudioActivity activity, int page, int count) throws Exception {
        // Each pager child holds one page, and R.id.recyclrview is that page's list.
        RecyclerView list = ((ViewGroup) activity.viewPager.getChildAt(page)).findViewById(R.id.recyclrview);
        // 40 rounds of 25 ms cap the wait near one second, and each round idles the main looper so
        // that posted updates run.
        for (int i = 0; i < 40 && list.getChildCount() != count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getChildCount());
        return list;
    }

    private RecyclerView tracks() throws Exception {
        AudioActivity activity = start(true);
        // Page 1 is the tracks page, which should show both files.
        activity.viewPager.setCurrentItem(1);
        return rows(activity, 1, 2);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // Returns and consumes the next recorded started-activity intent.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tabsTurnPagesAndPagesSelectTabs() {
        AudioActivity activity = start(true);
        assertEquals("Albums", activity.tabLayout.tabs.get(0).view.getText().toString());
        assertEquals("Tracks", activity.tabLayout.tabs.get(1).view.getText().toString());
        // Clicking the second tab hides page 0 and shows page 1.
        activity.tabLayout.tabs.get(1).view.performClick();
        assertEquals(View.GONE, activity.viewPager.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(1).getVisibility());
        // Turning the pager back selects tab 0 and deselects tab 1.
        activity.viewPager.setCurrentItem(0);
        assertTrue(activity.tabLayout.tabs.get(0).view.isSelected());
        assertFalse(activity.tabLayout.tabs.get(1).view.isSelected());
    }

    @Test
    public void backHidesTheContainerElseGoesToTheMainMenu() {
        AudioActivity activity = start(true);
        // With the albums container shown, back only hides it and the activity stays open.
        AudioListFragment.adContainer.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        assertEquals(View.GONE, AudioListFragment.adContainer.getVisibility());
        assertFalse(activity.isFinishing());
        // The on-screen back button instead opens MainActivity and finishes.
        activity.findViewById(R.id.audiobackpress).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void albumsListOneRowPerFolderAndTapOpensEditor() throws Exception {
        RecyclerView list = rows(start(true), 0, 2);
        assertEquals("rock", text(list.getChildAt(0), R.id.tvName));
        assertEquals("jazz", text(list.getChildAt(1), R.id.tvName));
        // Row 1 is the jazz folder; its file's absolute path reaches the editor in the "music"
        // extra.
        list.getChildAt(1).performClick();
        Intent intent = next();
        assertEquals(RingdroidEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(jazz.getAbsolutePath(), intent.getStringExtra("music"));
    }

    @Test
    public void tracksListSongsAndRowOpensPlayer() throws Exception {
        RecyclerView list = tracks();
        // Track rows show the file name with its extension.
        assertEquals("a.mp3", text(list.getChildAt(0), R.id.trimText));
        list.getChildAt(0).performClick();
        Intent intent = next();
        assertEquals(AudioTrimActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(rock.getAbsolutePath(), intent.getStringExtra("music"));
    }

    @Test
    public void playPausesAndIconFollowsTheSharedPlayer() throws Exception {
        ImageView play = tracks().getChildAt(0).findViewById(R.id.trimplay);
        // The first click creates and starts the shared SongAdapter.player and switches the icon
        // to pause.
        play.performClick();
        MediaPlayer player = SongAdapter.player;
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.pauseicon, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Completion of playback resets the icon to play.
        shadowOf(player).invokeCompletionListener();
        assertEquals(R.drawable.playicon, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Two more clicks play and then pause, leaving the player stopped with the play icon.
        play.performClick();
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.playicon, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pageViewsMadeAgainListEachEntryOnce() throws Exception {
        AudioActivity activity = start(true);
        // Each page's fragment is attached twice, to check that rebuilding its view after
        // onDestroyView lists each file once rather than twice.
        Fragment[] fragments = {new AudioListFragment(), new FolderListFragment()};
        for (int page = 0; page < 2; page++) {
            activity.viewPager.setCurrentItem(page);
            ViewGroup container = (ViewGroup) activity.viewPager.getChildAt(page);
            for (int time = 0; time < 2; time++) {
                // Old views are removed so that the row count sees only the new fragment's list.
                container.removeAllViews();
                new FragmentManager(activity).add(container, fragments[page]);
                rows(activity, page, 2);
                fragments[page].onDestroyView();
            }
        }
    }

    @Test
    public void switchingAndDeletingSongsKeepTheSharedPlayerRight() throws Exception {
        RecyclerView list = tracks();
        list.getChildAt(0).findViewById(R.id.trimplay).performClick();
        MediaPlayer first = SongAdapter.player;
        // Playing another row releases the first player, which ends in the END state.
        list.getChildAt(1).findViewById(R.id.trimplay).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // With the shared player cleared, the next clicks check that the adapter copes with no
        // player.
        SongAdapter.player = null;
        list.getChildAt(0).findViewById(R.id.trimplay).performClick();
        // Deleting row 0 leaves jazz as row 0, so playing row 0 must load jazz's path.
        list.getChildAt(0).findViewById(R.id.trimdelete).performClick();
        list.getChildAt(0).findViewById(R.id.trimplay).performClick();
        assertTrue(SongAdapter.player.isPlaying());
        assertEquals(DataSource.toDataSource(jazz.getAbsolutePath()), shadowOf(SongAdapter.player).getDataSource());
        SongAdapter.player = null;
        // Deleting the last row with no player empties the list.
        list.getChildAt(0).findViewById(R.id.trimdelete).performClick();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void deleteRemovesFileAndRowUnlessTheFileIsGone() throws Exception {
        RecyclerView list = tracks();
        // Deletion removes both the file and its row, leaving b.mp3 first.
        list.getChildAt(0).findViewById(R.id.trimdelete).performClick();
        assertFalse(rock.exists());
        assertEquals(1, list.getChildCount());
        assertEquals("b.mp3", text(list.getChildAt(0), R.id.trimText));
        jazz.delete();
        // When the file is already gone, deletion leaves the row in place.
        list.getChildAt(0).findViewById(R.id.trimdelete).performClick();
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void shareSendsTheFileThroughTheFileProvider() throws Exception {
        tracks().getChildAt(1).findViewById(R.id.trimshare).performClick();
        // The started intent carries the send intent in EXTRA_INTENT.
        Intent send = next().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI goes through the app's file provider under the external root, and reading it
        // returns the file's bytes.
        assertEquals("content://" + app.getPackageName() + ".fileProvider/external/jazz/b.mp3", uri.toString());
        assertEquals("audio/mpeg", send.getType());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void emptyMediaStoreListsNothing() throws Exception {
        AudioActivity activity = start(false);
        activity.viewPager.setCurrentItem(1);
        // A fixed wait first, so that any late load would have had time to add rows before both
        // pages are checked for zero.
        Thread.sleep(200);
        rows(activity, 0, 0);
        rows(activity, 1, 0);
    }
}
