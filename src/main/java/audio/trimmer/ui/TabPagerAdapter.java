package audio.trimmer.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter with a fixed page count. Adding a page means changing getItemCount().
 */
public final class TabPagerAdapter extends FragmentStateAdapter {

    protected TabPagerAdapter() {
        super(null, null);
    }

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** Page 0 lists the albums, page 1 the tracks. */
    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new AudioListFragment() : new FolderListFragment();
    }

    @Override
    public final int getItemCount() {
        // Show 2 total pages.
        return 2;
    }
}
