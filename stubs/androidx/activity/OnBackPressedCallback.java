// Stand-in for AndroidX Activity's back callback: a handler that the dispatcher runs on back.
package androidx.activity;

public abstract class OnBackPressedCallback {

    /**
     * Unlike AndroidX, the enabled flag is not stored.
     */
    public OnBackPressedCallback(boolean enabled) {
    }

    public abstract void handleOnBackPressed();
}
