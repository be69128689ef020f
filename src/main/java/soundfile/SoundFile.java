/*
 * Decodes an audio file into one in-memory little-endian 16-bit PCM buffer and cuts frame ranges
 * of it back out as MP3 or WAV files. create filters by extension and calls read, which pumps the
 * extractor into a MediaCodec decoder through feed, gathers output through copy, and hands the
 * whole stream to decode, which sets the short view, the position count and per-frame gains.
 * writeFile and writeWavFile both take their bytes from range, so they depend on a completed
 * decode. The inherited channels, sampleRate, buffer and totalFrames are all set during read.
 */
package soundfile;

import android.media.MediaCodec;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import audio.AudioData;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * An audio file decoded to 16-bit PCM with the platform's extractor and decoder. The samples are
 * grouped in frames of SAMPLES_PER_FRAME; each frame has a gain (its loudest sample) for the
 * waveform. Frame ranges of it can be written as MP3 (when the device has an MP3 encoder) or WAV.
 */
public class SoundFile extends AudioData {
    /**
     * Number of per-channel sample positions in one waveform frame; the startFrame and numFrames
     * arguments of the writers use these units.
     */
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Lowercase extensions that create accepts; only the part after the last dot is compared.
     */
    private static final String[] EXTENSIONS = {"mp3", "wav", "3gpp", "3gp", "amr", "aac", "m4a", "ogg"};

    /**
     * The whole decoded stream; buffer is a short view over it, and range reads slices of it.
     */
    public ByteBuffer decodedBytes;
    /**
     * Count of SAMPLES_PER_FRAME groups, rounded up so that a partial last group also counts.
     */
    public int numFrames;
    /**
     * One gain per group: the largest absolute sample across all channels in that group.
     */
    public int[] frameGains;

    /**
     * Decodes the file; returns null when its extension is missing or not one that can be read.
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        // The name is lowercased first, so "Song.MP3" matches "mp3"; a name without a dot gives
        // one part and is refused.
        String[] parts = file.getName().toLowerCase().split("\\.");
        if (parts.length < 2 || !Arrays.asList(EXTENSIONS).contains(parts[parts.length - 1])) {
            return null;
        }
        SoundFile soundFile = new SoundFile();
        // Decoding runs synchronously here, and the object is returned even when the listener
        // stopped it early.
        soundFile.read(file, listener);
        return soundFile;
    }

    private void read(File file, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(file.getPath());
        MediaFormat format = null;
        // Selects the first track whose MIME type starts with audio/; the format == null condition
        // ends the loop right after that selection.
        for (int track = 0; track < extractor.getTrackCount() && format == null; track++) {
            MediaFormat trackFormat = extractor.getTrackFormat(track);
            if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(track);
                format = trackFormat;
            }
        }
        if (format == null) {
            throw new IOException("No audio track found in " + file);
        }
        // Initial values come from the container; a format change from the decoder can replace
        // them below.
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        // Holds all the decoded PCM until the end of the stream, so memory grows with the decoded
        // length of the file.
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Sum of the compressed bytes fed; divided by the file size it gives progress, so 300000
        // of 1200000 bytes reports 0.25.
        long bytesRead = 0;
        boolean inputDone = false;
        while (true) {
            if (!inputDone) {
                // The 100 µs timeouts let one loop alternate between feeding input and draining
                // output without blocking on either.
                int size = feed(extractor, codec, 100);
                // -1 means end of stream has been queued, so no more input is fed; 0 only means a
                // retry on the next pass.
                inputDone = size < 0;
                if (size > 0) {
                    bytesRead += size;
                    if (!listener.reportProgress((double) bytesRead / file.length())) {
                        // Stopped by the listener: the samples stay unset.
                        break;
                    }
                }
            }
            int out = codec.dequeueOutputBuffer(info, 100);
            // decode divides by channels, so the decoder's actual output values must replace the
            // container's before it runs.
            if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat outFormat = codec.getOutputFormat();
                sampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                channels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            } else if (out >= 0) {
                copy(codec.getOutputBuffer(out), info, pcm);
                codec.releaseOutputBuffer(out, false);
                // The end-of-stream flag comes with the last output buffer, whose data has already
                // been copied at this point.
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    decode(pcm.toByteArray());
                    break;
                }
            }
        }
        // Reached after either break, the listener's stop or the end of the stream.
        extractor.release();
        codec.stop();
        codec.release();
    }

    /**
     * Feeds the extractor's next sample to the decoder. Returns its size, 0 when the decoder has
     * no free input buffer, or -1 when the end of the stream was queued instead.
     */
    public static int feed(MediaExtractor extractor, MediaCodec codec, long timeoutUs) {
        int in = codec.dequeueInputBuffer(timeoutUs);
        if (in < 0) {
            return 0;
        }
        // Fills the codec's input buffer from offset 0; a negative size means the extractor has no
        // samples left.
        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
        if (size < 0) {
            // An empty buffer carrying only the end-of-stream flag tells the decoder to flush its
            // remaining output.
            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            return -1;
        }
        // The extractor supplies the presentation time, and advance must follow so that the next
        // call reads the next sample.
        codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
        extractor.advance();
        return size;
    }

    private void decode(byte[] bytes) {
        // The bytes are wrapped without copying in the decoder's 16-bit little-endian order, and
        // buffer reads the same array as shorts.
        decodedBytes = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        buffer = decodedBytes.asShortBuffer();
        // Counts per-channel sample positions: 8192 bytes of stereo gives 8192 / 4 = 2048.
        totalFrames = bytes.length / (2 * channels);
        // Ceiling division: 2048 positions make 2 groups, 2049 make 3.
        numFrames = (totalFrames + SAMPLES_PER_FRAME - 1) / SAMPLES_PER_FRAME;
        frameGains = new int[numFrames];
        for (int i = 0; i < totalFrames * channels; i++) {
            // i indexes interleaved shorts, so i / channels is its position and a further division
            // by SAMPLES_PER_FRAME gives its group; in stereo, i = 4100 is position 2050, which
            // falls in group 2.
            int frame = i / channels / SAMPLES_PER_FRAME;
            // Each short is widened to int before abs, so -32768 becomes 32768 without overflow.
            frameGains[frame] = Math.max(frameGains[frame], Math.abs(buffer.get(i)));
        }
    }

    private static void copy(ByteBuffer from, MediaCodec.BufferInfo info, OutputStream to) throws IOException {
        byte[] chunk = new byte[info.size];
        from.position(info.offset);
        from.get(chunk);
        to.write(chunk);
    }

    /** The PCM bytes of numFrames frames from startFrame, cut at the end of the file. */
    private ByteBuffer range(int startFrame, int numFrames) {
        // Bytes for one position across all channels, for example 4 in stereo.
        int bytesPerSample = 2 * channels;
        // Clamped to totalFrames, so a startFrame past the end gives an empty slice; startFrame 3
        // is position 3072.
        int start = Math.min(startFrame * SAMPLES_PER_FRAME, totalFrames);
        // Cut at the end of the file: with 5000 positions, start 3072 and numFrames 2, min(2048,
        // 1928) = 1928.
        int count = Math.min(numFrames * SAMPLES_PER_FRAME, totalFrames - start);
        // The duplicate has its own position and limit, so decodedBytes is left unchanged for
        // later calls.
        ByteBuffer bytes = decodedBytes.duplicate();
        bytes.position(start * bytesPerSample).limit((start + count) * bytesPerSample);
        return bytes.slice();
    }

    /**
     * Encodes the frames to an MP3 stream with the device's MP3 encoder; throws when it has none.
     */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        // Asks for an MPEG audio encoder at the decoded rate and channel count, at 128 kbit/s.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_MPEG, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        String encoder = new MediaCodecList(MediaCodecList.REGULAR_CODECS).findEncoderForFormat(format);
        if (encoder == null) {
            throw new IOException("No MP3 encoder");
        }
        ByteBuffer pcm = range(startFrame, numFrames);
        MediaCodec codec = MediaCodec.createByCodecName(encoder);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        // try-with-resources closes the file, and finally stops and releases the codec even when a
        // write throws.
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(100);
                    if (in >= 0) {
                        ByteBuffer input = codec.getInputBuffer(in);
                        // Timestamp of the bytes already queued: 176400 bytes of 44100 Hz stereo
                        // is 44100 positions, which is 1000000 µs; 2L keeps the arithmetic in
                        // long.
                        long timeUs = pcm.position() / (2L * channels) * 1000000L / sampleRate;
                        int size = Math.min(input.remaining(), pcm.remaining());
                        // slice plus limit copies exactly size bytes without moving pcm, so pcm is
                        // advanced by hand on the next lines.
                        ByteBuffer chunk = pcm.slice();
                        chunk.limit(size);
                        input.put(chunk);
                        pcm.position(pcm.position() + size);
                        // The end-of-stream flag rides on the buffer with the final bytes; an
                        // empty range queues a single empty buffer with that flag.
                        inputDone = !pcm.hasRemaining();
                        codec.queueInputBuffer(in, 0, size, timeUs, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    }
                }
                int out2 = codec.dequeueOutputBuffer(info, 100);
                if (out2 >= 0) {
                    // MP3 frames stand alone, so the encoded stream is the file.
                    copy(codec.getOutputBuffer(out2), info, out);
                    codec.releaseOutputBuffer(out2, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
        }
    }

    /** Writes the frames as a 16-bit PCM WAV file. */
    public void writeWavFile(File outputFile, int startFrame, int numFrames) throws IOException {
        ByteBuffer pcm = range(startFrame, numFrames);
        // Size of the data in bytes, used in both the RIFF size and the data chunk size.
        int dataSize = pcm.remaining();
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data, so
        // 1000 data bytes give 1036.
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        // Byte rate and block align follow from 16-bit samples: 44100 Hz stereo gives 176400 bytes
        // per second and 4-byte blocks.
        header.putInt(sampleRate).putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            out.write(header.array());
            // Writes pcm from its position to its limit, so only the bytes of the range follow the
            // header.
            out.getChannel().write(pcm);
        }
    }
}
