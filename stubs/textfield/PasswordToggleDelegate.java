// Stand-in for Material's password toggle end icon: the icon is checked while the text shows.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleDelegate {
    public final EditText editText;
    public boolean checked;

    public PasswordToggleDelegate(EditText editText) {
        this.editText = editText;
    }

    public void refresh() {
        checked = !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
