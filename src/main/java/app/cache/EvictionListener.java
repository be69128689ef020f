package app.cache;

/**
 * Owner of a size-limited cache, told of the entries that leave it.
 */
public interface EvictionListener {
}
