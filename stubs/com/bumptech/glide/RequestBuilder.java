// Stand-in for Glide's RequestBuilder: loads a drawable resource (the model) with the request's
// theme and puts it into a target.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

public final class RequestBuilder extends BaseRequestOptions {

    public final Context context;
    public final Class transcodeClass;
    private Integer model;

    public RequestBuilder(Glide glide, RequestManager requestManager,
            Class<Drawable> transcodeClass, Context context) {
        this.context = context;
        this.transcodeClass = transcodeClass;
    }

    /** Loads the drawable resource with this id. */
    public RequestBuilder load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    /** Puts the loaded drawable into the target. */
    public void into(ImageViewTarget target, BaseRequestOptions options) {
        // Loads at once on the calling thread, with no cache or transformation; real Glide loads
        // asynchronously and applies them.
        target.setResource(context.getResources().getDrawable(model, options.theme));
    }
}
