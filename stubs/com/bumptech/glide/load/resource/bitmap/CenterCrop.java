// Stand-in for Glide's CenterCrop transformation.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Key;

/**
 * Transforms nothing, while the real class crops the bitmap to fill the target.
 */
public final class CenterCrop implements Key {
}
