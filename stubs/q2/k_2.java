// Stand-in for Glide's Key: identifies what a request loads (signatures, transformations).
package q2;

public interface k_2 {
}
