// Stand-in for the ad SDK's internal media source: a MediaExtractor over a range of a file with
// its first audio track selected.
package com.google.android.gms.internal.ads;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileDescriptor;
import java.io.IOException;

public final class gn0 {

    /** The extractor over the range. */
    public final MediaExtractor m = new MediaExtractor();
    /** Index of the selected audio track. */
    public int l = -1;

    public gn0(FileDescriptor fd, long offset, long length) throws IOException {
        m.setDataSource(fd, offset, length);
        for (int i = 0; i < m.getTrackCount(); i++) {
            String mime = m.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                l = i;
                m.selectTrack(i);
                return;
            }
        }
    }
}
