// Stand-in for AndroidX ViewPager2's FragmentStateAdapter: the page count and the fragment of each
// page, added through the activity's fragment manager.
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter {

    public final FragmentManager fragmentManager;

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        // The lifecycle is ignored here, while the real adapter observes it.
        this.fragmentManager = fragmentManager;
    }

    /** Number of pages. */
    public abstract int getItemCount();

    public abstract Fragment createFragment(int position);
}
