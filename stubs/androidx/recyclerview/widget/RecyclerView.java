// Stand-in for AndroidX RecyclerView: shows one row per adapter item through the adapter's create
// and bind, and rebinds its rows when the adapter signals a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import adapter.FileListHolder;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {

    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.mObservable.add(this::bindRows);
        bindRows();
    }

    /** Keeps one holder per item (reusing the ones there) and binds each to its position. */
    private void bindRows() {
        // Makes and binds a row for every item, shown or not, and rebinds all rows on any change;
        // the real RecyclerView lays out only the rows on screen, in its next layout pass.
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            removeView(holders.remove(holders.size() - 1).itemView);
        }
        while (holders.size() < count) {
            ViewHolder holder = adapter.onCreateViewHolder(this);
            holders.add(holder);
            addView(holder.itemView);
        }
        for (int i = 0; i < count; i++) {
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    /** Item count, row creation and binding, and the change signal. */
    public abstract static class Adapter extends FileListHolder {

        /** The change observers (the same as {@link #observers}). */
        public final Observers mObservable = observers;

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);
    }

    /** Holds a row's view. */
    public static class ViewHolder {

        public final View itemView;

        public ViewHolder(View view) {
            this.itemView = view;
        }
    }
}
