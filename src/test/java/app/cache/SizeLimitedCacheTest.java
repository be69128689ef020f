/*
 * Tests SizeLimitedCache in two modes. In size mode, least-recently-used entries are evicted and
 * go to recycle only once an owner is set. A count-limited cache built from display metrics
 * returns evicted ModelKeys to their pool. MemoryCalculator's scale drops to zero on a low-RAM
 * device.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import model.ModelKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import resource.Resource;
import resource.ResourceLoader;
import shared.MultiAction;

@RunWith(RobolectricTestRunner.class)
public class SizeLimitedCacheTest {
    /**
     * Collects, in order, every resource whose recycle is called.
     */
    private final List<Resource> recycled = new ArrayList<>();

    private Resource resource(int size) {
        return new Resource() {
            public int getSize() { return size; }
            public void recycle() { recycled.add(this); }
        };
    }

    @Test
    public void leastRecentlyUsedLeavesAndGoesToOwnersRecycler() {
        SizeLimitedCache cache = new SizeLimitedCache(10);
        // Four resources of size 4; a limit of 10 holds only two of them at once.
        Resource a = resource(4), b = resource(4), c = resource(4), d = resource(4);
        cache.put("a", a);
        cache.put("b", b);
        // Using a makes b the least recently used before c is added.
        cache.get("a");
        cache.put("c", c);
        // b was used least recently; with no owner yet it is not recycled.
        assertNull(cache.get("b"));
        assertTrue(recycled.isEmpty());
        cache.owner = new ResourceLoader();
        // Adding d pushes the total to 12 again; a, last used before c, is evicted and now
        // recycled through the owner.
        cache.put("d", d);
        assertNull(cache.get("a"));
        assertEquals(List.of(a), recycled);
        assertSame(c, cache.get("c"));
    }

    @Test
    public void countCacheReturnsEvictedKeysToPool() {
        Context context = RuntimeEnvironment.getApplication();
        SizeLimitedCache cache = new SizeLimitedCache(new MultiAction(13, context.getResources().getDisplayMetrics()));
        ModelKey first = new ModelKey();
        cache.put(first, "0");
        // After 501 puts the assertions require exactly one eviction, of the first key.
        for (int i = 1; i <= 500; i++) {
            cache.put(new ModelKey(), String.valueOf(i));
        }
        assertTrue(ModelKey.POOL.contains(first));
        assertEquals(1, ModelKey.POOL.size());
    }

    @Test
    public void lowRamDeviceGetsScaleZero() {
        Context context = RuntimeEnvironment.getApplication();
        // The default test device is not low-RAM, so the scale is 1.
        assertEquals(1f, new MemoryCalculator(context).memoryScale, 0f);
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0f, new MemoryCalculator(context).memoryScale, 0f);
    }
}
