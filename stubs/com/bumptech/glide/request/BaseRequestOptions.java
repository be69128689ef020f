// Stand-in for Glide's BaseRequestOptions: a request's theme, signature and transformation flag.
// The view's scale type scales the drawable as the chosen transformation would, so a
// transformation is only recorded by its flag (2048).
package com.bumptech.glide.request;

import android.content.res.Resources;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {

    /** Flags of the options set. */
    public int fields;
    public boolean isTransformationAllowed = true;
    public boolean isScaleOnlyOrNoTransform;
    public Resources.Theme theme;

    /** Theme for loading resources. */
    public BaseRequestOptions theme(Resources.Theme theme) {
        // Sets no flag in fields, unlike the real theme().
        this.theme = theme;
        return this;
    }

    /** Signature (cache key); there is no cache here, so it changes nothing. */
    public BaseRequestOptions signature(Key signature) {
        return this;
    }

    /** Whether the flag is set in the flags. */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    /** Optional transformation with its downsample strategy. */
    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Key transformation) {
        // Only the flag is set; the real method also stores the strategy and the transformation.
        fields |= 2048;
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
