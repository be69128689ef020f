// Stand-in for Glide's Engine: told of entries that leave the memory cache, it hands them to its
// recycler.
package resource;

import app.cache.EvictionListener;

public class ResourceLoader implements EvictionListener {
    public final ResourceRecycler recycler = new ResourceRecycler();
}
