// Stand-in for Glide's ModelCache key: keys no longer in use go back to the shared POOL.
package model;

import java.util.ArrayDeque;

public final class ModelKey {
    public static final ArrayDeque<ModelKey> POOL = new ArrayDeque<>(0);
}
