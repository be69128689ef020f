// Stand-in for the ad SDK's error log: writes to the system log.
package logging;

import android.os.RemoteException;
import android.util.Log;

public final class AdErrorLogger {

    private AdErrorLogger() {
    }

    public static void logError(String message, RemoteException e) {
        Log.e("Ads", message, e);
    }
}
