/*
 * Robolectric tests of how SavedState handles the empty parent state, using anonymous subclasses.
 */
package widget.state;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SavedStateTest {

    @Test
    public void emptyStateIsWrittenAsNullAndReadBack() {
        // Passing EMPTY_STATE as the parent stores a null superState.
        SavedState state = new SavedState(SavedState.EMPTY_STATE) { };
        assertNull(state.superState);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The null written to the parcel reads back as the EMPTY_STATE singleton.
        assertSame(SavedState.EMPTY_STATE, SavedState.CREATOR.createFromParcel(parcel));
        parcel.setDataPosition(0);
        // The parcel constructor with a null class loader also turns the stored null into
        // EMPTY_STATE.
        SavedState read = new SavedState(parcel, null) { };
        assertSame(SavedState.EMPTY_STATE, read.superState);
        parcel.recycle();
    }

    @Test(expected = IllegalArgumentException.class)
    public void nullParentStateIsRefused() {
        new SavedState((Parcelable) null) { };
    }
}
