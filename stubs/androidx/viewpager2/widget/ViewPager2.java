// Stand-in for AndroidX ViewPager2: shows the fragment of the current page (made when the page is
// first shown) and tells its page-change callbacks when the page turns.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewPager2 extends FrameLayout {

    /** The registered page-change callbacks. */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks =
            new CompositeOnPageChangeCallback();
    private FragmentStateAdapter adapter;
    private FrameLayout[] pages;
    private int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        pages = new FrameLayout[adapter.getItemCount()];
        showPage();
    }

    public void setCurrentItem(int item) {
        if (item == currentItem) {
            return;
        }
        // There is no clamping here; the real ViewPager2 moves an out-of-range item into 0 to
        // count-1, where this array index throws instead.
        currentItem = item;
        showPage();
        for (OnPageChangeCallback callback :
                new ArrayList<>(mExternalPageChangeCallbacks.mCallbacks)) {
            callback.onPageSelected(item);
        }
    }

    private void showPage() {
        if (pages[currentItem] == null) {
            FrameLayout page = new FrameLayout(getContext());
            pages[currentItem] = page;
            addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Fragments are made once and only hidden afterwards, while the real adapter removes
            // the ones scrolled far away.
            adapter.fragmentManager.add(page, adapter.createFragment(currentItem));
        }
        for (FrameLayout page : pages) {
            if (page != null) {
                page.setVisibility(page == pages[currentItem] ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static final class CompositeOnPageChangeCallback {

        public final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    }

    public abstract static class OnPageChangeCallback {

        public abstract void onPageSelected(int position);
    }
}
