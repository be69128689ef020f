/*
 * Decodes a bundled MP3 off the main thread. onCreate opens the asset and wraps its descriptor,
 * offset and length in a gn0 source. It builds and starts a MediaCodec decoder from that source's
 * track format and estimates the decoded size. It then hands all of this to a WaveformDecoder on a
 * new thread, together with a main-thread Handler and WaveformLoadParams holding a
 * ProgressCallback. Any failure is rethrown unchanged.
 */
package com.example.trimaudio.audiotrimmer;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import audio.trimmer.ui.ProgressCallback;
import audio.trimmer.ui.WaveformLoadParams;

import com.google.android.gms.internal.ads.gn0;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.io.FileDescriptor;

import k3.WaveformDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class TistingActivity extends AppCompatActivity {

    public SeekBar seekBar1;
    public SeekBar seekBar2;
    public SeekBar seekBar3;
    public SeekBar seekBar4;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_tisting);
            ProgressCallback progressCallback = new ProgressCallback(this);
            this.seekBar1 = (SeekBar) findViewById(R.id.seekBar1);
            this.seekBar2 = (SeekBar) findViewById(R.id.seekBar2);
            this.seekBar3 = (SeekBar) findViewById(R.id.seekBar3);
            this.seekBar4 = (SeekBar) findViewById(R.id.seekBar4);
            this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
            // openFd needs the asset stored uncompressed in the package; otherwise it throws, and
            // the catch rethrows that.
            AssetFileDescriptor descriptor = getAssets().openFd("jazz_in_paris.mp3");
            Intrinsics.checkNotNullExpressionValue(descriptor, "openFd(...)");
            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
            Intrinsics.checkNotNullExpressionValue(fileDescriptor, "getFileDescriptor(...)");
            // The offset and length mark where the asset's bytes lie inside the package file the
            // descriptor points to, so all three travel together.
            long startOffset = descriptor.getStartOffset();
            long length = descriptor.getLength();
            gn0 audioSource = new gn0(fileDescriptor, startOffset, length);

            WaveformLoadParams waveformLoadParams = new WaveformLoadParams(this, progressCallback, descriptor);
            // A Handler built with no arguments uses the current thread's looper, here the main
            // thread's, so work posted to it runs on the main thread.
            Handler handler = new Handler();
            MediaFormat trackFormat = ((MediaExtractor) audioSource.m).getTrackFormat(audioSource.l);
            Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
            String mimeType = trackFormat.getString("mime");
            // With no mime type the codec stays null; configure, start and the output format are
            // then skipped, and the worker gets null for both the codec and the format.
            MediaCodec mediaCodec = mimeType != null ? MediaCodec.createDecoderByType(mimeType) : null;
            if (mediaCodec != null) {
                mediaCodec.configure(trackFormat, null, null, 0);
            }
            MediaFormat outputFormat = mediaCodec != null ? mediaCodec.getOutputFormat() : null;
            // Expected size of the decoded 16-bit PCM data in bytes
            float totalBytes = (((float) trackFormat.getLong("durationUs")) / 1000000.0f) * trackFormat.getInteger("channel-count") * trackFormat.getInteger("sample-rate") * 2;
            long startTimeMillis = System.currentTimeMillis();
            if (mediaCodec != null) {
                mediaCodec.start();
            }
            Log.i("WaveFormFactory", "Start building data.");
            // The thread is started and not kept, so this activity has no handle to stop it.
            new Thread(new WaveformDecoder(mediaCodec, audioSource, waveformLoadParams, totalBytes, startTimeMillis, outputFormat, handler)).start();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
