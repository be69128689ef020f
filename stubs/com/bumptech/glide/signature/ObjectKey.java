// Stand-in for Glide's ObjectKey: a key made from one object.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {

    /**
     * Drops the object, while a real ObjectKey compares by it.
     */
    public ObjectKey(Object object) {
    }
}
