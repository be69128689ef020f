/*
 * run() loops feeding input until the extractor reports the end, and drains output until a buffer
 * carries the end-of-stream flag. Along the way it folds the samples into one peak per
 * samplesPerAmplitude. Progress and the final result reach the screen only through handler.post().
 * The codec, the extractor and the asset descriptor are released at the end of run(), so none of
 * them can be used after it returns.
 */
package k3;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import audio.trimmer.ui.ProgressCallback;
import audio.trimmer.ui.SeekBarListener;
import audio.trimmer.ui.WaveformLoadParams;

import com.example.trimaudio.audiotrimmer.TistingActivity;
import com.google.android.gms.internal.ads.gn0;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import soundfile.SoundFile;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Decoding worker of the waveform test screen: feeds the extractor's samples to the decoder,
 * reduces its 16-bit output to peak amplitudes, reports progress and finally shows the waveform
 * with the seek bars joined to it. Everything touching views runs on the handler's thread.
 */
public final class WaveformDecoder implements Runnable {

    /**
     * Wait for each input or output buffer, in microseconds (10 ms).
     */
    private static final long TIMEOUT_US = 10000;
    /** Peak amplitudes kept per second of audio. */
    private static final int AMPLITUDES_PER_SECOND = 100;

    private final MediaCodec codec;
    private final gn0 source;
    private final WaveformLoadParams params;
    private final float totalBytes;
    private final long startTimeMillis;
    private final MediaFormat outputFormat;
    private final Handler handler;

    public WaveformDecoder(MediaCodec codec, gn0 source, WaveformLoadParams params, float totalBytes, long startTimeMillis, MediaFormat outputFormat, Handler handler) {
        this.codec = codec;
        this.source = source;
        this.params = params;
        this.totalBytes = totalBytes;
        this.startTimeMillis = startTimeMillis;
        this.outputFormat = outputFormat;
        this.handler = handler;
    }

    @Override
    public void run() {
        MediaExtractor extractor = source.m;
        // Counts all channels because the output is interleaved; for example, 44100 Hz stereo
        // gives 44100 × 2 / 100 = 882 shorts per amplitude, which is 10 ms of audio.
        int samplesPerAmplitude = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                * outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) / AMPLITUDES_PER_SECOND;
        // Starts at 256 entries and doubles when full; the unused tail is cut off at the end.
        float[] amplitudes = new float[256];
        int count = 0;
        int peak = 0;
        int samples = 0;
        long decodedBytes = 0;
        // Starts at -1 so the first computed progress, even 0, is posted.
        int shownProgress = -1;
        boolean inputDone = false;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            if (!inputDone) {
                // Once feed() returns a negative value, input counts as finished and no more is
                // fed, while output keeps being drained.
                inputDone = SoundFile.feed(extractor, codec, TIMEOUT_US) < 0;
            }
            int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            // A negative index, meaning no buffer yet or a format or buffers change notice, just
            // retries; the outputFormat given to the constructor stays in use.
            if (out < 0) {
                continue;
            }
            ByteBuffer output = codec.getOutputBuffer(out);
            // Position and limit restrict the buffer to the valid bytes this output reports.
            output.position(info.offset);
            output.limit(info.offset + info.size);
            // Decoder PCM is in native byte order; each short is one sample of one channel.
            ShortBuffer pcm = output.order(ByteOrder.nativeOrder()).asShortBuffer();
            while (pcm.hasRemaining()) {
                // The short is widened to int before abs, so -32768 gives 32768, and the peak
                // after dividing by 32768 is at most 1.
                peak = Math.max(peak, Math.abs(pcm.get()));
                // The running peak and the sample count carry across buffers, so one window may
                // span two decoder outputs; a partial window left at the end is never stored.
                if (++samples == samplesPerAmplitude) {
                    if (count == amplitudes.length) {
                        amplitudes = Arrays.copyOf(amplitudes, count * 2);
                    }
                    amplitudes[count++] = peak / 32768f;
                    peak = 0;
                    samples = 0;
                }
            }
            // The buffer goes back to the codec only after its samples are read, since it must not
            // be used after release.
            codec.releaseOutputBuffer(out, false);
            decodedBytes += info.size;
            // For example, 3,000,000 decoded of 12,000,000 bytes gives 25; posting only when the
            // value changes keeps the handler queue short.
            int progress = (int) (decodedBytes * 100 / totalBytes);
            if (progress != shownProgress) {
                shownProgress = progress;
                handler.post(() -> params.activity.progressBar.setProgress(progress));
            }
            // Only the end-of-stream flag ends the loop, and a last buffer that still holds data
            // is counted before the break.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                break;
            }
        }
        // After stop and release, neither the codec nor the extractor can be used again.
        codec.stop();
        codec.release();
        extractor.release();
        try {
            // A failed close is only logged, so the waveform is still shown.
            params.descriptor.close();
        } catch (IOException e) {
            Log.w("WaveFormFactory", "Closing the asset failed.", e);
        }
        Log.i("WaveFormFactory", "Built data in " + (System.currentTimeMillis() - startTimeMillis) + " ms.");
        // Trimmed to the filled count, so the view gets no trailing zeros.
        float[] result = Arrays.copyOf(amplitudes, count);
        // show() adds views and listeners, so it goes through the handler.
        handler.post(() -> show(result));
    }

    private void show(float[] result) {
        TistingActivity activity = params.activity;
        ProgressCallback waveform = params.waveform;
        // Each amplitude covers 1/100 s, the same spacing used when collecting them.
        waveform.setAmplitudes(result, 1f / AMPLITUDES_PER_SECOND);
        ViewGroup container = activity.findViewById(R.id.waveformContainer);
        // The waveform appears only after decoding; the view must not already have a parent, or
        // addView() throws.
        container.addView(waveform, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.progressBar.setVisibility(View.GONE);
        // Each seek bar drives one waveform setting through SeekBarListener, selected by the
        // numbers 0 to 3.
        activity.seekBar1.setOnSeekBarChangeListener(new SeekBarListener(waveform, 0));
        activity.seekBar2.setOnSeekBarChangeListener(new SeekBarListener(waveform, 1));
        activity.seekBar3.setOnSeekBarChangeListener(new SeekBarListener(waveform, 2));
        activity.seekBar4.setOnSeekBarChangeListener(new SeekBarListener(waveform, 3));
    }
}
