package values;

/** A value kept by a ValueHolder. */
public interface StoredValue {
}
