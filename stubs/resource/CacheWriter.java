// Stand-in for Glide's disk cache writer.
package resource;

public interface CacheWriter {
}
