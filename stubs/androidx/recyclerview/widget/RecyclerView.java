// Stand-in for AndroidX RecyclerView: shows one row per adapter item through the adapter's create
// and bind, and rebinds its rows when the adapter signals a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

import m1.d1_2;
import m1.f0_2;

public class RecyclerView extends LinearLayout {

    private final ArrayList<d1_2> holders = new ArrayList<>();
    private f0_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(f0_2 adapter) {
        this.adapter = adapter;
        adapter.a.add(this::bindRows);
        bindRows();
    }

    /** Keeps one holder per item (reusing the ones there) and binds each to its position. */
    private void bindRows() {
        int count = adapter.a();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).a);
        }
        while (holders.size() < count) {
            d1_2 holder = adapter.e(this);
            holders.add(holder);
            addView(holder.a);
        }
        for (int i = 0; i < count; i++) {
            adapter.d(holders.get(i), i);
        }
    }
}
