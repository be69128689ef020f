/*
 * Tests ActionClickListener actions 3 and 5 on one EditText: the clear delegate empties the field
 * and hides its icon, and the password toggle switches between shown and masked text while the
 * caret stays where it was.
 */
package audio.trimmer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import textfield.ClearTextDelegate;
import textfield.PasswordToggleDelegate;

@RunWith(RobolectricTestRunner.class)
public class TextFieldActionsTest {
    private final EditText field = new EditText(RuntimeEnvironment.getApplication());

    @Test
    public void clearEmptiesFieldAndHidesIcon() {
        field.setText("abc");
        ClearTextDelegate delegate = new ClearTextDelegate(field);
        // refresh reads the current text, and non-empty text makes the icon visible.
        delegate.refresh();
        assertTrue(delegate.iconVisible);
        new ActionClickListener(3, delegate).onClick(field);
        assertEquals("", field.getText().toString());
        assertFalse(delegate.iconVisible);
    }

    @Test
    public void passwordToggleShowsAndMasksKeepingCaret() {
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // With the caret at 3, the test can see whether changing the transformation keeps the
        // selection.
        field.setSelection(3);
        PasswordToggleDelegate delegate = new PasswordToggleDelegate(field);
        ActionClickListener toggle = new ActionClickListener(5, delegate);

        toggle.onClick(field);
        // The first click removes masking, leaving no transformation, and marks the toggle
        // checked.
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(delegate.checked);

        toggle.onClick(field);
        // The second click restores masking, and checked goes back to false.
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, field.getSelectionEnd());
        assertFalse(delegate.checked);
    }
}
