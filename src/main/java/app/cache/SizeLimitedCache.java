/*
 * LRU cache with two modes, chosen by the constructor. Mode 0 takes a caller-given limit, weighs
 * entries by Resource size, and recycles evicted resources through the owner's recycler. Mode 1
 * uses a limit of 500, reports size 1 for every entry, and returns evicted ModelKey keys to a
 * shared pool.
 */
package app.cache;

import java.util.ArrayDeque;

import lru.BoundedLruCache;

import model.ModelKey;

import resource.Resource;
import resource.ResourceLoader;

import shared.MultiAction;

public final class SizeLimitedCache extends BoundedLruCache {
    public final int cacheType;
    /**
     * In mode 0 this starts null and must be set later to an object castable to both
     * EvictionListener and ResourceLoader; while it is null, evictions skip recycling.
     */
    public Object owner;

    public SizeLimitedCache(long limit) {
        super(limit);
        cacheType = 0;
    }

    public SizeLimitedCache(MultiAction cacher) {
        super(500);
        cacheType = 1;
        this.owner = cacher;
    }

    @Override
    public final int getSize(Object value) {
        switch (cacheType) {
            case 0: {
                Resource cacheable = (Resource) value;
                // A null value still reports size 1, so it takes up space in the cache.
                return cacheable != null ? cacheable.getSize() : 1;
            }
            default:
                return 1;
        }
    }

    @Override
    public final void onItemEvicted(Object key, Object value) {
        switch (cacheType) {
            case 0: {
                EvictionListener cacher = (EvictionListener) owner;
                Resource cacheable = (Resource) value;
                if (cacher != null && cacheable != null) {
                    ((ResourceLoader) cacher).recycler.recycle(cacheable, true);
                }
                break;
            }
            default: {
                ModelKey buffer = (ModelKey) key;
                ArrayDeque<ModelKey> bufferPool = ModelKey.POOL;
                // The pool is a shared ArrayDeque, so offers are synchronized on it; an evicted
                // key must not be used after it is handed back here.
                synchronized (bufferPool) {
                    bufferPool.offer(buffer);
                }
            }
        }
    }
}
