// Stand-in for AndroidX Fragment's fragment manager: attaches a fragment to the activity and puts
// its view into a container.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class t0_2 {

    private final Activity activity;

    public t0_2(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment, creates its view inside the container and reports it created. */
    public void add(ViewGroup container, a0_2 fragment) {
        fragment.context = activity;
        View view = fragment.v(LayoutInflater.from(activity), container);
        container.addView(view);
        fragment.F(view);
    }
}
