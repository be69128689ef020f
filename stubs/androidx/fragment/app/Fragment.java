// Stand-in for AndroidX Fragment's Fragment: the view callbacks the fragment manager runs and the
// context it gets on attach.
package androidx.fragment.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    /** Set by a callback that ran its super part. */
    public boolean mCalled;
    Context context;

    /** Creates the fragment's view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // AndroidX passes a saved-state Bundle to this method and to onViewCreated; this stub has
        // no such argument.
        return null;
    }

    /** The view was created. */
    public void onViewCreated(View view) {
    }

    /** The view is destroyed. */
    public void onDestroyView() {
        mCalled = true;
    }

    /** The context, which must be attached. */
    public final Context requireContext() {
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    /** The context, or null before attach. */
    public final Context getContext() {
        return context;
    }
}
