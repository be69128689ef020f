// Stand-in for Glide's cache Key.
package keys;

public interface CacheKey {
}
