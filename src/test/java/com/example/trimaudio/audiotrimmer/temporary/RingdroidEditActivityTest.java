/*
 * Robolectric tests of RingdroidEditActivity, the waveform editor that opens the file named by the
 * extra "music". Test WAV files are written with SoundFile. registerWav then gives the shadow
 * extractor their PCM samples and installs a pass-through decoder, so the activity's loading
 * thread can decode them. waitFor polls while idling the main looper until the results posted from
 * that thread arrive. The tests move the markers, play the selection through the player's track,
 * save it into the trim audio folder and check the alerts for unreadable files and failed saves.
 */
package com.example.trimaudio.audiotrimmer.temporary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.ui.editor.SaveAudioThread;
import audio.trimmer.ui.PlaybackMarkerListener;
import com.example.trimaudio.audiotrimmer.TrimSaveActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import soundfile.SoundFile;

@RunWith(RobolectricTestRunner.class)
public class RingdroidEditActivityTest {

    private RingdroidEditActivity activity;

    /** Registers a 16-bit PCM WAV file as a track that the host's decoder hands on unchanged. */
    public static void registerWav(String path) throws IOException {
        // WAV header fields are little-endian, so the buffer must be ordered that way before they
        // are read.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(new File(path).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // In the standard 44-byte WAV header, the sample rate is the int at offset 24 and the
        // channel count is the short at offset 22.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, wav.getInt(24), wav.getShort(22));
        // Everything after the 44-byte header goes to the extractor as the track's samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path), format, Arrays.copyOfRange(wav.array(), 44, wav.capacity()));
        // The decoder is registered under the same raw-audio type as the track's format, so the
        // extractor's track is matched to it.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_RAW, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
    }

    /** A mono 8 kHz WAV file of the given seconds, made here like the app's own WAV files. */
    private static File wav(String name, int seconds) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        SoundFile sound = new SoundFile();
        // 8000 frames per second of mono 8 kHz audio, so 20 seconds gives 160000 frames.
        sound.totalFrames = seconds * 8000;
        sound.sampleRate = 8000;
        sound.channels = 1;
        // Two bytes per 16-bit sample, all zero, so the file holds silence of the right length: 20
        // seconds needs 320000 bytes.
        sound.decodedBytes = ByteBuffer.allocate(seconds * 16000);
        sound.writeWavFile(file, 0, seconds * 8);
        return file;
    }

    private void open(File file) {
        Intent intent = new Intent().putExtra("music", file.getPath());
        activity = Robolectric.buildActivity(RingdroidEditActivity.class, intent).setup().get();
    }

    private void load(File file) throws Exception {
        registerWav(file.getPath());
        open(file);
        // Loading runs off the main thread, and maxPos turns positive only once the loaded
        // waveform has reached the activity.
        waitFor(() -> activity.maxPos > 0);
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times, 20 ms apart, for about five seconds in all. Each round idles the
        // main looper so that results posted by worker threads can run; the final assert fails the
        // test on a timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "trim audio/" + name);
    }

    private void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private String alertMessage() throws InterruptedException {
        // A ProgressDialog is itself an AlertDialog, so the wait lasts until the latest dialog is
        // no longer the progress dialog, before the message is read.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** The device plays the given seconds of the track. */
    private void played(int seconds) {
        // 16000 bytes is one second of the 8 kHz 16-bit mono audio, so writing them advances the
        // track's play position by that many seconds.
        activity.player.track.write(new byte[seconds * 16000], 0, seconds * 16000);
    }

    @Test
    public void opensFileWithFirst15SecondsSelected() throws Exception {
        load(wav("long.wav", 20));
        assertFalse(activity.progressDialog.isShowing());
        // Lets posted layout and marker updates run before the positions and labels are read.
        idleFor(200);
        assertEquals(0, activity.startPos);
        // A file longer than 15 seconds opens with the selection running from 0 to 15 seconds,
        // measured in waveform pixels.
        assertEquals(activity.waveformView.secondsToPixels(15), activity.endPos);
        assertEquals("0.00", activity.startText.getText().toString());
        assertEquals("14.98", activity.endText.getText().toString());
        assertEquals(1f, activity.startMarker.getAlpha(), 0);
        assertEquals(1f, activity.endMarker.getAlpha(), 0);
    }

    @Test
    public void markersMoveWithKeysAndDrags() throws Exception {
        load(wav("short.wav", 5));
        // A 5-second file is shorter than the default 15 seconds, so the end marker sits at
        // maxPos.
        assertEquals(activity.maxPos, activity.endPos);
        // One DPAD_RIGHT press moves the start marker by one pixel.
        activity.startMarker.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
        assertEquals(1, activity.startPos);
        // A drag from x 100 to x 90 moves the end marker 10 pixels to the left.
        activity.endMarker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 0, 0));
        activity.endMarker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 0, 0));
        activity.endMarker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 90, 0, 0));
        assertEquals(activity.maxPos - 10, activity.endPos);
    }

    @Test
    public void playsSelectionAndMarksAtPlayHead() throws Exception {
        load(wav("long.wav", 20));
        click(R.id.play);
        assertTrue(activity.isPlaying);
        played(10);
        // After 10 seconds have played, marking the start puts it at the play head.
        click(R.id.markstart);
        assertEquals(activity.waveformView.secondsToPixels(10), activity.startPos);
        played(5);
        // 15 seconds played reaches the end marker, and the periodic update that runs on idle
        // stops playback.
        idleFor(100);
        assertFalse("stopped at the end marker", activity.isPlaying);
        // Restart plays from the start marker at 10 seconds, so 2 more seconds put the play head
        // at 12.
        click(R.id.restart);
        played(2);
        click(R.id.markend);
        assertEquals(activity.waveformView.secondsToPixels(12), activity.endPos);
        assertFalse(activity.isPlaying);
        click(R.id.play);
        // Reports the track's end marker to the player, as the track would when the audio runs
        // out.
        new PlaybackMarkerListener(activity.player).onMarkerReached(null);
        assertFalse("stopped at the track's end", activity.isPlaying);
    }

    @Test
    public void savesSelectionAsWavAndOpensResult() throws Exception {
        load(wav("long.wav", 20));
        File saved = saved("clip.wav");
        // Registers the output path with the extractor so that the saved file can be read back;
        // unreadableSavedFileShowsAlert leaves this step out.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(saved.getPath()), MediaFormat.createAudioFormat("audio/raw", 8000, 1), new byte[2048]);
        activity.findViewById(R.id.savebutton).performClick();
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.filename);
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.save);
        // An empty name is refused with an error on the field, and the dialog stays open.
        save.performClick();
        assertNotNull(name.getError());
        name.setText("clip");
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The save runs on another thread, so the test polls until TrimSaveActivity has been
        // started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrimSaveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getPath(), next.getStringExtra("key"));
        // The selection runs from 0 to endPos, so the file holds the 44-byte header plus two bytes
        // for each of the endPos times SAMPLES_PER_FRAME mono samples.
        assertEquals(44 + activity.endPos * SoundFile.SAMPLES_PER_FRAME * 2, saved.length());
    }

    @Test
    public void unreadableExtensionsShowAlerts() throws Exception {
        // Nothing is registered with the extractor here; the extension alone brings up the alert.
        open(wav("song.xyz", 1));
        assertEquals(activity.getString(R.string.bad_extension_error) + " xyz", alertMessage());
        open(wav("song", 1));
        assertEquals(activity.getString(R.string.no_extension_error), alertMessage());
    }

    @Test
    public void decodingErrorAlertClosesScreen() throws Exception {
        // The file exists but has no registered track, so decoding fails with "No audio track".
        open(wav("unknown.wav", 1));
        assertTrue(alertMessage().contains("No audio track"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingLoadClosesScreen() throws Exception {
        File file = wav("long.wav", 20);
        registerWav(file.getPath());
        // The decoder waits until the loading dialog is cancelled.
        CountDownLatch cancelled = new CountDownLatch(1);
        // Replaces the pass-through decoder with one that spins until the latch opens, which keeps
        // loading in progress while the dialog is cancelled.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> {
            while (cancelled.getCount() > 0) {
                Thread.yield();
            }
            out.put(in);
        }));
        open(file);
        activity.progressDialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // Freeing the decoder after the cancel lets the loading thread finish; maxPos staying 0
        // shows that its result was not used.
        cancelled.countDown();
        waitFor(activity::isFinishing);
        assertEquals(0, activity.maxPos);
    }

    @Test
    public void noFreeNameShowsAlert() throws Exception {
        load(wav("long.wav", 20));
        saved("").mkdirs();
        // Occupies clip.mp3 and clip1.mp3 through clip99.mp3, so the save finds no free name for
        // "clip".
        for (int i = 0; i < 100; i++) {
            new FileOutputStream(saved("clip" + (i > 0 ? i : "") + ".mp3")).close();
        }
        // run() is called on the test thread instead of starting a thread, so the save has
        // finished before the alert is awaited.
        new SaveAudioThread(activity, "clip", 0, 10).run();
        assertEquals(activity.getString(R.string.no_unique_filename), alertMessage());
    }

    @Test
    public void failedWriteShowsAlertAndLeavesNoFile() throws Exception {
        load(wav("long.wav", 20));
        // A fresh SoundFile has no decoded samples, so writing the selection fails.
        activity.soundFile = new SoundFile();
        new SaveAudioThread(activity, "clip", 0, 10).run();
        assertEquals(activity.getString(R.string.write_error), alertMessage());
        assertFalse(saved("clip.wav").exists());
    }

    @Test
    public void unreadableSavedFileShowsAlert() throws Exception {
        load(wav("long.wav", 20));
        // The saved file is not registered with the extractor, so reading it back fails after the
        // write and the file stays in place.
        new SaveAudioThread(activity, "clip", 0, 10).run();
        assertEquals(activity.getString(R.string.write_error), alertMessage());
        assertTrue(saved("clip.wav").exists());
    }
}
