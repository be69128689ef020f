// Stand-in for AndroidX RecyclerView's ViewHolder: holds a row's view.
package m1;

import android.view.View;

public class d1_2 {

    /** The row view. */
    public final View a;

    public d1_2(View view) {
        this.a = view;
    }
}
