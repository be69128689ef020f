// Stand-in for Glide's ImageViewTarget: shows a loaded drawable in an ImageView.
package f3;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class b_2 {

    private final ImageView view;

    public b_2(ImageView view, int kind) {
        this.view = view;
    }

    public void a(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
