// Stand-in for AndroidX ViewPager2's FragmentStateAdapter: the page count and the fragment of each
// page, added through the activity's fragment manager.
package androidx.viewpager2.adapter;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.t_2;

public abstract class d_2 {

    public final t0_2 fragmentManager;

    public d_2(t0_2 fragmentManager, t_2 lifecycle) {
        this.fragmentManager = fragmentManager;
    }

    /** Number of pages. */
    public abstract int a();

    public abstract a0_2 createFragment(int position);
}
