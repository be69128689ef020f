// Stand-in for Glide's Glide singleton: the one instance of the app and its request-manager
// retriever `o`.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public final class b_2 {

    private static b_2 glide;
    public final Retriever o = new Retriever();

    /** The app's instance. */
    public static synchronized b_2 a(Context context) {
        if (glide == null) {
            glide = new b_2();
        }
        return glide;
    }

    public final class Retriever {

        /** A request manager for the activity. */
        public o_2 c(Activity activity) {
            return new o_2(b_2.this, activity);
        }
    }
}
