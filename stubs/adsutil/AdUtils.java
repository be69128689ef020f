// Stand-in for the ad SDK's utilities: opens a link in the browser; URL pings are not sent here.
package adsutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AdUtils {

    private AdUtils() {
    }

    public static void openUri(Context context, Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void handleUrl(Context context, String adUnitId, String url) {
    }
}
