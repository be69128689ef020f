package widget.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.SavedStateCreator;

/**
 * Parcelable base that wraps a parent's state. EMPTY_STATE stands for "no parent state".
 */
public abstract class SavedState implements Parcelable {
    
    public static final EmptyState EMPTY_STATE = new EmptyState();

    /**
     * Constructor used to make empty state.
     */
    public SavedState() {
        superState = null;
    }

    /**
     * Constructor called by derived classes when creating their SavedState objects
     *
     * @param superState the wrapped state; must not be null
     */
    public SavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // EMPTY_STATE is stored as null, so writeToParcel writes null for it.
        this.superState = superState != EMPTY_STATE ? superState : null;
    }

    /**
     * Constructor used when reading from a parcel. Reads the wrapped state.
     *
     * @param source the parcel
     */
    public SavedState(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        // A null read from the parcel becomes EMPTY_STATE, so an object restored from a parcel
        // never has a null superState.
        this.superState = superState != null ? superState : EMPTY_STATE;
    }

    /**
     * Parcelable.Creator that instantiates SavedState objects.
     */
    public static final Parcelable.Creator<SavedState> CREATOR =
            new SavedStateCreator(3);

    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeParcelable(superState, flags);
    }
}
