/*
 * Contract for cache storage keyed by CacheKey: resolve a key to a File, or write it into a
 * CacheWriter target.
 */
package app.cache;

import java.io.File;

import keys.CacheKey;

import resource.CacheWriter;

public interface CacheFileSource {
    File getFile(CacheKey key);

    void writeTo(CacheKey key, CacheWriter target);
}
