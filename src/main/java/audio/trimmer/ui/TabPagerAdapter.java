package audio.trimmer.ui;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.t0_2;
import androidx.lifecycle.t_2;
import androidx.viewpager2.adapter.d_2;

/**
 * Pager adapter with a fixed page count. Adding a page means changing a().
 */
public final class TabPagerAdapter extends d_2 {

    protected TabPagerAdapter() {
        super(null, null);
    }

    public TabPagerAdapter(t0_2 fragmentManager, t_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** Page 0 lists the albums, page 1 the tracks. */
    @Override
    public final a0_2 createFragment(int position) {
        return position == 0 ? new AudioListFragment() : new FolderListFragment();
    }

    @Override
    public final int a() {
        // Show 2 total pages.
        return 2;
    }
}
