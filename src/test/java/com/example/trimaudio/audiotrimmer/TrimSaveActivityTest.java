/*
 * Robolectric tests that launch TrimSaveActivity on a saved clip and drive its buttons. setUp
 * writes a 100-byte file into the trim audio folder under the public Music directory. It tells the
 * shadow media player that this path plays for 3000 ms and starts the activity with the path under
 * the extra "key". Each test clicks a view, then runs the main looper so that posted work such as
 * seek-bar updates, completion callbacks and toasts happens before the asserts.
 */
package com.example.trimaudio.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TrimSaveActivityTest {

    private File file;
    private TrimSaveActivity activity;

    @Before
    public void setUp() throws Exception {
        // As on a device, the public folders lie in the external storage that the provider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "trim audio/clip.wav");
        file.getParentFile().mkdirs();
        // Only the file's existence matters here; how long playback lasts comes from the media
        // info registered next, not from these zero bytes.
        Files.write(file.toPath(), new byte[100]);
        // MediaInfo takes a duration of 3000 ms and a preparation delay of 0, so the player is
        // ready at once and completes after 3000 ms of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent().putExtra("key", file.getPath());
        // setup() takes the activity through create, start and resume, so its views and player
        // exist when a test begins.
        activity = Robolectric.buildActivity(TrimSaveActivity.class, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Without idling, work that the click posts to the main looper would not have run yet when
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int playIcon() {
        // Identifies the play button's current drawable by the resource id it was made from, so
        // the icon can be checked against R.drawable ids.
        return shadowOf(activity.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsWithFollowingSeekBarAndPauses() {
        click(R.id.trimsaveplayicon);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.pauseicon, playIcon());
        // Looper time also drives the shadow player's clock, so after 1000 ms the seek bar shows
        // 1000, one progress step per millisecond.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, activity.seekBar.getProgress());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(activity.seekBar).getOnSeekBarChangeListener();
        // Called as if the user dragged the bar to 2000; the listener must seek the player to that
        // position.
        listener.onProgressChanged(activity.seekBar, 2000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, activity.mediaPlayer.getCurrentPosition());
        click(R.id.trimsaveplayicon);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.playicon, playIcon());
    }

    @Test
    public void playIconComesBackAtTheEnd() {
        click(R.id.trimsaveplayicon);
        // 3100 ms runs past the 3000 ms duration given in setUp, so the completion handling has
        // restored the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(R.drawable.playicon, playIcon());
    }

    @Test
    public void deleteRemovesFileThenPlaySaysItIsGone() {
        click(R.id.trimsavedeletelayout);
        assertFalse(file.exists());
        // After the delete, mediaPlayer is null, so the next play click must check the file and
        // toast instead of using a player.
        assertNull(activity.mediaPlayer);
        assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
        click(R.id.trimsaveplayicon);
        assertEquals("File does not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersFileThroughProvider() {
        click(R.id.trimsavesharelayout);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share click starts a chooser whose EXTRA_INTENT holds the send intent, with the
        // file's Uri as EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The Uri comes from the provider registered as the package name plus ".fileProvider";
        // setUp placing the file inside external storage is what lets that provider map it.
        assertEquals(activity.getPackageName() + ".fileProvider", uri.getAuthority());
    }

    @Test
    public void backStopsAndCloses() {
        click(R.id.trimsaveplayicon);
        click(R.id.trimsavebackpress);
        assertFalse(activity.mediaPlayer.isPlaying());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeOpensMainMenu() {
        click(R.id.homeBtnId);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
