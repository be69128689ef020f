// Stand-in for Glide's ImageViewTarget: shows a loaded resource in an ImageView (kind 0 a bitmap,
// 1 a drawable).
package f3;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class b_2 {

    private final ImageView view;
    private final int kind;

    public b_2(ImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void a(Drawable resource) {
        if (kind == 0) {
            view.setImageBitmap(((BitmapDrawable) resource).getBitmap());
        } else {
            view.setImageDrawable(resource);
        }
    }
}
