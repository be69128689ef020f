package app;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Base of the app's own screens (the Kotlin ones know it as BaseActivity).
 */
public class AppActivity extends androidx.appcompat.app.AppCompatActivity {

    public OnBackPressedDispatcher backPressedDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
