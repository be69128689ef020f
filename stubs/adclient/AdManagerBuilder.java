// Stand-in for the ad SDK's ad manager builder: builds a manager that never fills.
package adclient;

import android.content.Context;
import android.support.v4.media.d_2;

import com.google.android.gms.internal.ads.ml;

public final class AdManagerBuilder {
    public AdManagerBuilder(d_2 remoteApi, Context context, AdSizeInfo size, String adUnitId, ml options) {
    }

    public Object build(Context context, boolean ignored) {
        return new AdManager();
    }
}
