// Stand-in for the ad SDK's error log under a second name: hands on to AdErrorLogger.
package adlog;

import android.os.RemoteException;

import logging.AdErrorLogger;

public final class AdLogger {

    private AdLogger() {
    }

    public static void error(String message, RemoteException e) {
        AdErrorLogger.logError(message, e);
    }
}
