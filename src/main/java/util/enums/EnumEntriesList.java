/*
 * Read-only list view over an enum constant array that answers membership and position by ordinal
 * lookup instead of scanning.
 */
package util.enums;

import java.io.Serializable;

import collections.ReadOnlyList;
import runtime.RuntimeHelpers;
import text.StringHelper;

public final class EnumEntriesList extends ReadOnlyList implements Serializable 
{
    /**
     * Expected to hold the constants in ordinal order, since contains and indexOf look up
     * values[ordinal].
     */
    public final Enum[] values;

    public EnumEntriesList(Enum[] values) {
        this.values = values;
    }

    @Override
    public final Object get(int index) {
        Enum<?>[] values = this.values;
        int size = values.length;
        if (index < 0 || index >= size) {
            // For example, index 5 on three values throws with the message "index: 5, size: 3".
            throw new IndexOutOfBoundsException(StringHelper.concat("index: ", index, ", size: ", size));
        }
        return values[index];
    }

    @Override
    public final int getSize() {
        return values.length;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) return false;
        Enum<?> enumElement = (Enum<?>) element;
        RuntimeHelpers.checkParameterNotNull("element", enumElement);
        int ordinal = enumElement.ordinal();
        Enum<?>[] values = this.values;
        RuntimeHelpers.checkParameterNotNull("<this>", values);
        // Identity check at the ordinal slot: a constant of another enum type with an in-range
        // ordinal still fails, since that slot holds a different object.
        Enum<?> enumAtIndex = (ordinal >= 0 && ordinal <= values.length - 1) ? values[ordinal] : null;
        return enumAtIndex == enumElement;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) return -1;
        Enum<?> enumElement = (Enum<?>) element;
        RuntimeHelpers.checkParameterNotNull("element", enumElement);
        int ordinal = enumElement.ordinal();
        Enum<?>[] values = this.values;
        RuntimeHelpers.checkParameterNotNull("<this>", values);
        Enum result = (ordinal >= 0 && ordinal <= values.length - 1) ? values[ordinal] : null;
        // Returns the ordinal when the slot matches, so for a three-constant array the second
        // constant yields 1.
        return (result == enumElement) ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) return -1;
        Enum<?> enumElement = (Enum<?>) element;
        RuntimeHelpers.checkParameterNotNull("element", enumElement);
        // Same as indexOf, which only checks the one slot at the element's ordinal.
        return indexOf(enumElement);
    }
}
