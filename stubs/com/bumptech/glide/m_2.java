// Stand-in for Glide's RequestBuilder: loads a drawable resource (the model) with the request's
// theme and puts it into a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class m_2 extends e3.a_2 {

    /** Context. */
    public final Context K;
    /** Transcode class. */
    public final Class M;
    private Integer model;

    public m_2(b_2 glide, o_2 requestManager, Class<Drawable> transcodeClass, Context context) {
        this.K = context;
        this.M = transcodeClass;
    }

    /** Loads the drawable resource with this id. */
    public m_2 x(Integer resourceId) {
        model = resourceId;
        return this;
    }

    /** Puts the loaded drawable into the target. */
    public void w(f3.b_2 target, e3.a_2 options) {
        target.a(K.getResources().getDrawable(model, options.theme));
    }
}
