// Stand-in for Glide's RequestManager: the Glide instance `k` and the context `l` that requests
// are built with.
package com.bumptech.glide;

import android.content.Context;

public final class o_2 {

    public final b_2 k;
    public final Context l;

    public o_2(b_2 glide, Context context) {
        this.k = glide;
        this.l = context;
    }
}
