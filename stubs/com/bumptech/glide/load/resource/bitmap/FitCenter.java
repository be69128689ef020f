// Stand-in for Glide's FitCenter transformation.
package com.bumptech.glide.load.resource.bitmap;

import com.bumptech.glide.load.Key;

/**
 * Transforms nothing, while the real class scales the bitmap to fit the target.
 */
public final class FitCenter implements Key {
}
