/*
 * Drives AudioTrimActivity under Robolectric with one registered music path. It checks that the
 * activity's MediaPlayer is given that path and that the play button toggles both playback and its
 * icon. It also checks that the player is released whether the screen is left by its back button
 * or simply destroyed.
 */
package com.example.trimaudio.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimActivityTest {

    private static int resOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static ActivityController<AudioTrimActivity> screen() {
        // Registers the path with the shadow player before setup, as a minute of sound via
        // MediaFolder.playable. The activity's player then finds a known entry for the same path
        // that the "music" extra names.
        MediaFolder.playable("/music/a.mp3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioTrimActivity.class).putExtra("music", "/music/a.mp3");
        // setup runs the activity through create, start, resume and visible, so the player and the
        // views exist by the time the tests read them.
        return Robolectric.buildActivity(AudioTrimActivity.class, intent).setup();
    }

    @Test
    public void playsTheMusicFileAndBackStopsAndLeaves() {
        AudioTrimActivity activity = screen().get();
        assertEquals(R.drawable.animat, resOf(activity.musicBackground));
        MediaPlayer player = activity.mediaPlayer;
        assertEquals(DataSource.toDataSource("/music/a.mp3"), shadowOf(player).getDataSource());
        activity.playButton.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.pause, resOf(activity.playButton));
        activity.playButton.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.play, resOf(activity.playButton));
        // Keep the player reference taken above: after back the activity's field is null, so the
        // END state can only be read through this local.
        activity.backButton.performClick();
        assertNull(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingOtherThanByBackReleasesThePlayer() {
        ActivityController<AudioTrimActivity> screen = screen();
        MediaPlayer player = screen.get().mediaPlayer;
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
