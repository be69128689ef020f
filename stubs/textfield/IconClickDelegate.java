// Stand-in for Material's custom end icon: its click goes to the listener set for it.
package textfield;

import android.view.View;

public class IconClickDelegate {
    public final View endIcon;
    public final View.OnClickListener listener;

    public IconClickDelegate(View endIcon, View.OnClickListener listener) {
        this.endIcon = endIcon;
        this.listener = listener;
    }

    public void onIconClicked() {
        listener.onClick(endIcon);
    }
}
