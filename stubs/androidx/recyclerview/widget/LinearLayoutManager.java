// Stand-in for AndroidX RecyclerView's LinearLayoutManager: rows laid out in one direction.
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    /** 0 horizontal, 1 vertical. */
    public final int orientation;

    /**
     * Takes no Context, unlike every real LinearLayoutManager constructor.
     */
    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
