package app.holder;

/** Where a ValueHolder's value comes from. */
public interface ValueSource {
}
