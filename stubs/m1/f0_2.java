// Stand-in for AndroidX RecyclerView's Adapter: item count, row creation and binding, and the
// change signal `a.b()`.
package m1;

import adapter.FileListHolder;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 extends FileListHolder {

    /** The change observers (the same as {@link #observers}). */
    public final Observers a = observers;

    /** Number of items. */
    public abstract int a();

    /** Binds the item at the position to the holder. */
    public abstract void d(d1_2 holder, int position);

    /** Creates a row holder for the list. */
    public abstract d1_2 e(RecyclerView parent);
}
