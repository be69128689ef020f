// Stand-in for Glide's pooled-object interface: an object that gives its StateVerifier.
package util;

public interface HashBuilderSource {
    HashBuilder getHashBuilder();
}
