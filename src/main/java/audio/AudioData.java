/*
 * Plain holder with public mutable fields; for example, two seconds of stereo at 44100 Hz gives
 * totalFrames 88200 and 176400 shorts in buffer.
 */
package audio;

import java.nio.ShortBuffer;

/**
 * Decoded 16-bit PCM audio: the interleaved samples, their rate, the channel count and the
 * number of sample frames (one sample per channel each).
 */
public class AudioData {
    public ShortBuffer buffer;
    public int sampleRate;
    public int channels;
    public int totalFrames;
}
