// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: tells its observer ON_START each time
// the app comes to the foreground, that is when an activity starts while none is started.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {

    private final GeneratedAdapter observer;
    private int started;

    public ProcessLifecycleOwner(Application application, GeneratedAdapter observer) {
        this.observer = observer;
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Fires on every rise from 0; the real owner fires again only after its delayed ON_STOP
        // went out, so quick restarts fire nothing there.
        if (started++ == 0) {
            observer.callMethods(Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
