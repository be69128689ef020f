/*
 * Keeps the tab strip in step with swipes by using the page index directly as the tab index.
 */
package androidx.viewpager2.adapter;

import androidx.viewpager2.widget.ViewPager2;

import com.example.trimaudio.audiotrimmer.AudioActivity;

/**
 * Page-change callback of AudioActivity's pager (action 2): the tab of the page turned to gets
 * selected.
 */
public final class TabSelectingCallback extends ViewPager2.OnPageChangeCallback {

    public final AudioActivity activity;

    public TabSelectingCallback(int action, AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on one tab per page in the same order; a position past the end of the tab list
        // makes get() throw.
        activity.tabLayout.selectTab(activity.tabLayout.tabs.get(position));
    }
}
