// Stand-in for AppCompat's activity base: an Activity whose back press goes through its
// back dispatcher.
package f;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

public class m_2 extends Activity {

    private final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(super::onBackPressed);

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }
}
