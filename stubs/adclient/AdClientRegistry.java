// Stand-in for the ad SDK's client registry: holds the handle of the (absent) remote ad service.
package adclient;

import android.support.v4.media.d_2;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final d_2 remoteApi = new d_2();
}
