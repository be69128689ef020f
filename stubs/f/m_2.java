// Stand-in for AppCompat's activity base: an Activity whose back press goes through its
// back dispatcher.
package f;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.t_2;

public class m_2 extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(super::onBackPressed);

    /** The activity's lifecycle. */
    public final t_2 n = new t_2();

    private final t0_2 fragmentManager = new t0_2(this);

    /** The activity's fragment manager. */
    public final t0_2 l() {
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
