// Stand-in for Glide's Glide singleton: the one instance of the app and its request-manager
// retriever.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class Glide {

    private static Glide glide;
    public final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    /** The app's instance. */
    public static synchronized Glide get(Context context) {
        if (glide == null) {
            glide = new Glide();
        }
        return glide;
    }

    public final class RequestManagerRetriever {

        /** A request manager for the activity. */
        public RequestManager get(Activity activity) {
            // Returns a new manager on each call, whereas real Glide reuses one per activity.
            return new RequestManager(Glide.this, activity);
        }
    }
}
