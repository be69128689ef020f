// Stand-in for AndroidX Fragment's fragment manager: attaches a fragment to the activity and puts
// its view into a container.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class FragmentManager {

    private final Activity activity;

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    /** Attaches the fragment, creates its view inside the container and reports it created. */
    public void add(ViewGroup container, Fragment fragment) {
        // Adds the fragment at once, unlike a real FragmentTransaction commit, which is scheduled
        // for later.
        fragment.context = activity;
        View view = fragment.onCreateView(LayoutInflater.from(activity), container);
        container.addView(view);
        fragment.onViewCreated(view);
    }
}
