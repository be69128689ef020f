/*
 * On construction, looks up the ActivityManager, wraps the display metrics in a MultiAction, and
 * picks a memory scale factor from the OS version and the device's RAM class.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import shared.MultiAction;

public final class MemoryCalculator {
    /**
     * 4 before API 26, 1 from API 26 on.
     */
    public static final int defaultScale = Build.VERSION.SDK_INT < 26 ? 4 : 1;

    public float memoryScale = defaultScale;

    public final Context context;
    public final ActivityManager activityManager;
    public final MultiAction displayMetricsHolder;

    public MemoryCalculator(Context context) {
        this.context = context;

        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        displayMetricsHolder = new MultiAction(13, context.getResources().getDisplayMetrics());

        // Low-RAM devices on API 26 or later get scale 0, overriding the default of 1 those
        // versions would otherwise have.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            memoryScale = 0;
        }
    }
}
