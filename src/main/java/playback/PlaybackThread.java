/*
 * Streams a PcmPlayer's interleaved samples, from its current position to the end, into its
 * AudioTrack in fixed chunks, and stops early once the player's playing flag clears.
 */
package playback;

import audio.trimmer.ui.PcmPlayer;

import java.util.Arrays;

/**
 * Feeds a PcmPlayer's samples, from its start frame to the end, into its AudioTrack until the
 * player stops.
 */
public final class PlaybackThread extends Thread {
    public final PcmPlayer player;

    public PlaybackThread(PcmPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        short[] chunk = player.samples;
        // Position counts frames but the buffer counts shorts, so it is scaled by channels; frame
        // 100 in stereo starts at short 200.
        player.readBuffer.position(player.position * player.channels);
        int limit = player.totalFrames * player.channels;
        while (player.readBuffer.position() < limit && player.playing) {
            int left = limit - player.readBuffer.position();
            if (left >= chunk.length) {
                player.readBuffer.get(chunk);
            } else {
                // The last chunk is padded with silence.
                Arrays.fill(chunk, left, chunk.length, (short) 0);
                player.readBuffer.get(chunk, 0, left);
            }
            // The whole chunk is always written, so a short last piece still plays its silent
            // padding.
            player.track.write(chunk, 0, chunk.length);
        }
    }
}
