// Stand-in for Glide's Key: identifies what a request loads (signatures, transformations).
package com.bumptech.glide.load;

/**
 * Empty, while the real Key requires updateDiskCacheKey(MessageDigest).
 */
public interface Key {
}
