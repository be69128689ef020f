// Stand-in for Glide's RequestManager: the Glide instance and the context that requests are built
// with.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {

    public final Glide glide;
    public final Context context;

    /**
     * Takes no Lifecycle, unlike the real constructor.
     */
    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
