/*
 * Keeps the result of the latest loadAd() call, which getNativeAd() hands back, and exposes the
 * fixed unit id through getAdUnitId().
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import nativeads.LoadedNativeAd;

/**
 * Loads the native ad of a screen's banner area. With no ad the area is hidden.
 */
public final class AdManager {

    private static final String AD_UNIT_ID = "native-banner";

    private LoadedNativeAd nativeAd;

    public AdManager(Activity activity) {
    }

    public LoadedNativeAd getNativeAd() {
        return nativeAd;
    }

    public String getAdUnitId() {
        return AD_UNIT_ID;
    }

    public void loadAd(Activity activity, RelativeLayout adLayout, String adUnitId) {
        // Replaced on every call, so a failed load also clears an ad loaded earlier; this method
        // only hides the layout and never makes it visible again.
        nativeAd = LoadedNativeAd.load(activity, adUnitId);
        if (nativeAd == null) {
            adLayout.setVisibility(View.GONE);
        }
    }
}
