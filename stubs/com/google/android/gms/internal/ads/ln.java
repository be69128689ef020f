// Stand-in for the ad SDK's internal native ad, whose engine `a` releases the ad.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import nativeads.LoadedNativeAd;

public abstract class ln extends LoadedNativeAd {

    public Engine a;

    public interface Engine {
        /** Releases the ad. */
        void u() throws RemoteException;
    }
}
