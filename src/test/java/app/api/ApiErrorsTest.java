/*
 * Checks the message formats of ApiStatusException, which gives the code, a colon and the text,
 * and of MissingFeatureException, which embeds the feature's string form.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import features.ApiFeature;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiErrorsTest {

    @Test
    public void messagesNameStatusAndFeature() {
        assertEquals("7: Network error", new ApiStatusException(new Status(7, "Network error")).getMessage());
        assertEquals("Missing Feature{name=ads, version=2}", new MissingFeatureException(new ApiFeature("ads", 2)).getMessage());
    }

    @Test
    public void nullStatusTextGivesEmptyText() {
        // A null status text still gives the code, a colon and a space, with nothing after them.
        assertEquals("8: ", new ApiStatusException(new Status(8, null)).getMessage());
    }
}
