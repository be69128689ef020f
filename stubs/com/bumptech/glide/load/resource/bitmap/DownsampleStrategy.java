// Stand-in for Glide's DownsampleStrategy: fit centre, centre inside, centre outside.
package com.bumptech.glide.load.resource.bitmap;

public final class DownsampleStrategy {

    /**
     * Bare markers, while real strategies compute a scale factor.
     */
    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();

    private DownsampleStrategy() {
    }
}
