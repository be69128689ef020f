/*
 * Exposes the activity's back-press dispatcher through a public method, so code outside the
 * activity can register back callbacks on it.
 */
package app;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's own screens (the Kotlin ones know it as BaseActivity).
 */
public class AppActivity extends AppCompatActivity {

    public OnBackPressedDispatcher backPressedDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
