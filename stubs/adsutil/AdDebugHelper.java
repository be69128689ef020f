// Stand-in for the ad SDK's debug-menu helper of a context.
package adsutil;

import android.content.Context;

public final class AdDebugHelper {
    public final Context context;

    public AdDebugHelper(Context context) {
        this.context = context;
    }
}
