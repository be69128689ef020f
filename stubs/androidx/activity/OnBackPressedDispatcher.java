// Stand-in for AndroidX Activity's back dispatcher: the newest callback handles back, and with
// none the fallback (the activity's own back) runs.
package androidx.activity;

import android.app.Activity;

import java.util.ArrayList;

public final class OnBackPressedDispatcher {

    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(Activity owner, OnBackPressedCallback callback) {
        callbacks.add(callback);
    }

    public void onBackPressed() {
        if (callbacks.isEmpty()) {
            fallback.run();
        } else {
            // Runs the newest callback even if it is disabled; AndroidX runs the newest enabled
            // one.
            callbacks.get(callbacks.size() - 1).handleOnBackPressed();
        }
    }
}
