package audio.trimmer.ui;

import androidx.viewpager2.adapter.d_2;

/**
 * Pager adapter with a fixed page count. Adding a page means changing a().
 */
public final class TabPagerAdapter extends d_2 {

    protected TabPagerAdapter() {
        super(null, null);
    }

    @Override
    public final int a() {
        // Show 2 total pages.
        return 2;
    }
}
