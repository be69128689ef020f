// Stand-in for Material's TabLayout.TabView: shows the tab's text and selects the tab on a tap.
package g6;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

public final class g_2 extends TextView {

    private final e_2 tab;

    public g_2(Context context, e_2 tab) {
        super(context);
        this.tab = tab;
        setGravity(Gravity.CENTER);
        setPadding(24, 0, 24, 0);
        setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {0xFF000000, 0xFF888888}));
        setOnClickListener(view -> tab.f.g(tab));
    }

    /** Shows the tab's current text. */
    public void e() {
        setText(tab.b);
    }
}
