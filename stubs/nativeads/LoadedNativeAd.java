// Stand-in for the ad SDK's native ad. There is no ad service here: a load never fills.
package nativeads;

import android.content.Context;

public abstract class LoadedNativeAd {

    /** Asks for an ad for the unit; this stand-in has none to give and returns null. */
    public static LoadedNativeAd load(Context context, String adUnitId) {
        return null;
    }
}
