// Stand-in for Material's TabLayout.Tab: a tab's text, description, position, layout and view.
package g6;

import com.google.android.material.tabs.TabLayout;

public final class e_2 {

    /** Text. */
    public CharSequence b;
    /** Content description. */
    public CharSequence c;
    /** Position in the tab list. */
    public int d = -1;
    /** The TabLayout it belongs to. */
    public TabLayout f;
    /** Its view. */
    public g_2 g;
}
