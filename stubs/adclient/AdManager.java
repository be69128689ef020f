// Stand-in for the ad SDK's ad manager. No ad service here: a request never fills or calls back.
package adclient;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.hb;

public final class AdManager {
    public void setFormatOption(FormatOption option) throws RemoteException {
    }

    public void setLoadCallback(hb callback) throws RemoteException {
    }

    public void submitRequest(AdRequestData request) throws RemoteException {
    }
}
