// Stand-in for Glide's StateVerifier, held by pooled objects.
package util;

/**
 * Empty here, unlike Glide's StateVerifier, which throws when a recycled object is used.
 */
public class HashBuilder {
}
