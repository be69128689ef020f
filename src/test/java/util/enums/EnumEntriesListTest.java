/*
 * Robolectric tests of EnumEntriesList, a list built from an enum's values() array, checked here
 * with Thread.State's constants.
 */
package util.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnumEntriesListTest {

    @Test
    public void listsConstantsByOrdinal() {
        // Thread.State has six constants, NEW through TERMINATED, in ordinal order.
        EnumEntriesList list = new EnumEntriesList(Thread.State.values());
        assertEquals(6, list.size());
        // BLOCKED has ordinal 2, so it is found at index 2.
        assertEquals(Thread.State.BLOCKED, list.get(2));
        assertTrue(list.contains(Thread.State.WAITING));
        assertEquals(5, list.indexOf(Thread.State.TERMINATED));
        assertEquals(5, list.lastIndexOf(Thread.State.TERMINATED));
        // TimeUnit.NANOSECONDS has ordinal 0 like Thread.State.NEW, but is not in the list.
        assertFalse(list.contains(TimeUnit.NANOSECONDS));
        assertEquals(-1, list.indexOf(TimeUnit.NANOSECONDS));
        // A value that is not an enum constant gives -1 rather than an exception.
        assertEquals(-1, list.indexOf("NEW"));
    }

    @Test
    public void badIndexNamesIndexAndSize() {
        try {
            new EnumEntriesList(Thread.State.values()).get(6);
            fail();
        } catch (IndexOutOfBoundsException e) {
            // The message names both the bad index and the list's size.
            assertEquals("index: 6, size: 6", e.getMessage());
        }
    }
}
