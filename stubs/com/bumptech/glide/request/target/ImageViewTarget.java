// Stand-in for Glide's ImageViewTarget: shows a loaded drawable in an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageViewTarget {

    private final ImageView view;

    public ImageViewTarget(ImageView view, int kind) {
        this.view = view;
    }

    /**
     * The real ImageViewTarget leaves this abstract, to subclasses.
     */
    public void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
