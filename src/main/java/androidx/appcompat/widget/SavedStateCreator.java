/*
 * Reads one parcelable with SavedState's class loader and returns the shared EMPTY_STATE instance
 * rather than building a new object; newArray() gives a null-filled array of the requested size.
 */
package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import widget.state.SavedState;

/**
 * Parcel creator. Action 3 reads a SavedState: the base state holds no parent state, so the
 * parcel holds null and it reads back as EMPTY_STATE.
 */
public final class SavedStateCreator implements Parcelable.Creator<SavedState> {

    public SavedStateCreator(int action) {
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        // A non-null parent state fails fast with IllegalStateException instead of being dropped.
        if (source.readParcelable(SavedState.class.getClassLoader()) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return SavedState.EMPTY_STATE;
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
