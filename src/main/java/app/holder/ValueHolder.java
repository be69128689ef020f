/*
 * Pairs a fixed ValueSource with a StoredValue that starts null and can be replaced.
 */
package app.holder;

import values.StoredValue;

public final class ValueHolder {
    public final ValueSource source;
    public StoredValue value;

    public ValueHolder(ValueSource source) {
        this.source = source;
    }
}
