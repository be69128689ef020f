/*
 * Checks that TistingActivity decodes its bundled asset into a waveform and wires its four seek
 * bars to it. A synthetic track is registered for the asset, with a decoder that passes bytes
 * through. Each test registers the track, starts the screen and waits until the progress bar
 * hides. The waveform is then read by rendering it into a bitmap and counting painted pixels.
 */
package com.example.trimaudio.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import audio.trimmer.ui.ProgressCallback;
import audio.trimmer.ui.SeekBarListener;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TistingActivityTest {

    private TistingActivity activity;

    /**
     * Registers the asset as a 1.5 s mono 8 kHz track of 16-bit samples rising in loudness, and a
     * decoder that hands its input on unchanged. Each openFd gives a new descriptor, so the
     * descriptor's range is known here by its offset.
     */
    static void registerTrack() throws IOException {
        // A descriptor's data-source key becomes "asset@" plus its offset. The descriptor the
        // activity opens therefore matches the one registered here whenever both start at the same
        // offset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        DataSource source;
        try (AssetFileDescriptor asset = RuntimeEnvironment.getApplication().getAssets().openFd("jazz_in_paris.mp3")) {
            source = DataSource.toDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
        }
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 1_500_000L);
        // 24,000 bytes hold 12,000 16-bit samples, which at 8,000 Hz mono is exactly the 1.5 s
        // duration set above.
        ByteBuffer pcm = ByteBuffer.allocate(24000).order(ByteOrder.nativeOrder());
        for (int i = 0; i < 12000; i++) {
            // The sign flips every 8 samples and the size grows by 2 per sample. It runs from
            // 8,000 at i = 0 to 31,998 at i = 11,999, still below the 16-bit maximum of 32,767.
            pcm.putShort((short) ((i % 16 < 8 ? 1 : -1) * (8000 + 2 * i)));
        }
        ShadowMediaExtractor.addTrack(source, format, pcm.array());
        // Input and output buffers are 1,024 bytes, and the codec copies each input buffer to its
        // output, so the decoded PCM is the byte array above.
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_MPEG,
                new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> out.put(in)));
    }

    @Before
    public void startScreen() throws Exception {
        registerTrack();
        activity = Robolectric.buildActivity(TistingActivity.class).setup().get();
        // Polls up to 100 times at 20 ms, idling the main looper each time so that results posted
        // from the decoding work reach the progress bar.
        for (int i = 0; i < 100 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void decodesTrackAndShowsWaveformWithSeekBarsJoined() {
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(100, activity.progressBar.getProgress());
        ViewGroup container = activity.findViewById(R.id.waveformContainer);
        // Child 1 of the container is the waveform view. Each seek bar's listener carries its
        // index as mode and that view as target.
        assertTrue(container.getChildAt(1) instanceof ProgressCallback);
        SeekBar[] bars = {activity.seekBar1, activity.seekBar2, activity.seekBar3, activity.seekBar4};
        for (int mode = 0; mode < 4; mode++) {
            SeekBarListener listener = (SeekBarListener) shadowOf(bars[mode]).getOnSeekBarChangeListener();
            assertEquals(mode, listener.mode);
            assertEquals(container.getChildAt(1), listener.target);
        }
    }

    @Test
    public void topScaleBarRedrawsTopBlocks() {
        View waveform = ((ViewGroup) activity.findViewById(R.id.waveformContainer)).getChildAt(1);
        int bottomBefore = painted(waveform, false);
        assertTrue(painted(waveform, true) > 0);
        // seekBar3 is mode 2. At 0 it must clear the top half while leaving the bottom half's
        // pixel count unchanged.
        activity.seekBar3.setProgress(0);
        assertEquals(0, painted(waveform, true));
        assertEquals(bottomBefore, painted(waveform, false));
    }

    /** Painted pixels in the top or bottom half of the view as it draws now. */
    private static int painted(View view, boolean top) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        int half = view.getHeight() / 2;
        // Rows split at height / 2, so for an odd height the middle row counts with the bottom
        // half: height 101 gives rows 0–49 on top and 50–100 below. Any pixel that is not fully
        // zero counts as painted.
        for (int y = top ? 0 : half; y < (top ? half : view.getHeight()); y++) {
            for (int x = 0; x < view.getWidth(); x++) {
                count += bitmap.getPixel(x, y) != 0 ? 1 : 0;
            }
        }
        return count;
    }
}
