// Stand-in for Glide's AndroidResourceSignature: night mode plus the app version key.
package com.bumptech.glide.signature;

import com.bumptech.glide.load.Key;

public final class AndroidResourceSignature implements Key {

    /**
     * Keeps neither argument, while real signatures compare both.
     */
    public AndroidResourceSignature(int nightMode, Key applicationVersion) {
    }
}
