// Stand-in for AppCompat's activity base: an Activity whose back press goes through its
// back dispatcher.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * Extends Activity directly, unlike AppCompat's real class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(super::onBackPressed);

    private final Lifecycle lifecycle = new Lifecycle();

    private final FragmentManager fragmentManager = new FragmentManager(this);

    public final Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }
}
