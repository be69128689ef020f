// Stand-in for Glide's LruCache: least recently used entries leave (to onItemEvicted) past the size
// limit.
package lru;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedLruCache {
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;
    private long currentSize;

    public BoundedLruCache(long size) {
        this.maxSize = size;
    }

    protected int getSize(Object item) {
        return 1;
    }

    protected void onItemEvicted(Object key, Object item) {
    }

    public synchronized Object get(Object key) {
        return cache.get(key);
    }

    public synchronized Object put(Object key, Object item) {
        // No oversize check here: real Glide evicts an item of at least maxSize at once, while
        // trimming here drops older entries first.
        currentSize += getSize(item);
        Object old = cache.put(key, item);
        if (old != null) {
            currentSize -= getSize(old);
            if (old != item) {
                onItemEvicted(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    protected synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = cache.entrySet().iterator();
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> last = it.next();
            it.remove();
            currentSize -= getSize(last.getValue());
            onItemEvicted(last.getKey(), last.getValue());
        }
    }
}
