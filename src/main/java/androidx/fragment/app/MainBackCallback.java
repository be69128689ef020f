/*
 * Enabled from construction through super(true), so it takes every back press while registered and
 * picks a dialog from a stored preference.
 */
package androidx.fragment.app;

import android.content.Context;

import androidx.activity.OnBackPressedCallback;

import com.example.trimaudio.audiotrimmer.MainActivity;

/**
 * Back on the main menu: the rate dialog until the user has rated ("chack" is 1), then the exit
 * dialog.
 */
public final class MainBackCallback extends OnBackPressedCallback {

    public final MainActivity activity;

    public MainBackCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // Any value other than 1, including the default 0 when the key has never been written,
        // leads to the rate dialog.
        if (activity.getSharedPreferences("My Pref", Context.MODE_PRIVATE).getInt("chack", 0) == 1) {
            activity.showExitDialog();
        } else {
            activity.showRateDialog();
        }
    }
}
