// Stand-in for Material's clear-text end icon: the icon shows while the field has text.
package textfield;

import android.widget.EditText;

public class ClearTextDelegate {
    public final EditText editText;
    public boolean iconVisible;

    public ClearTextDelegate(EditText editText) {
        this.editText = editText;
    }

    public void refresh() {
        // Focus is ignored, unlike Material, which also requires the field focused.
        iconVisible = editText.getText().length() > 0;
    }
}
