// Stand-in for AndroidX Core's permission helpers: hands on to the platform's calls.
package permissions;

import android.app.Activity;
import android.content.Context;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
