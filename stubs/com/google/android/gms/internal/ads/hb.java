// Stand-in for the ad SDK's wrapper of an app-open load callback for one ad unit.
package com.google.android.gms.internal.ads;

public final class hb {
    public hb(bd0 callback, String adUnitId) {
    }
}
