// Stand-in for Glide's Resource: a cached value with a size that can be recycled.
package resource;

public interface Resource {
    int getSize();

    void recycle();
}
