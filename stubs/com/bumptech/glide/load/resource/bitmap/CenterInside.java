// Stand-in for Glide's CenterInside transformation.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Key;

/**
 * Transforms nothing, while the real class scales down only bitmaps larger than the target.
 */
public final class CenterInside implements Key {
}
