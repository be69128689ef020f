/*
 * Checks two ActionClickListener dialog actions: action 1 stores the clicked index into its
 * AtomicInteger, and action 3 makes the help object start a view intent for a support page.
 */
package app.ui.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicInteger;

import adsutil.AdDebugHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDialogListenersTest {

    @Test
    public void choiceIsKeptAndHelpOpensSupportPage() {
        AtomicInteger choice = new AtomicInteger(-1);
        // The dialog argument is null; only the index 2 is used.
        new ActionClickListener(1, choice).onClick(null, 2);
        assertEquals(2, choice.get());

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records started activities, so the intent is read back rather than launched.
        new ActionClickListener(3, new AdDebugHelper(app)).onClick(null, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push", intent.getDataString());
    }
}
