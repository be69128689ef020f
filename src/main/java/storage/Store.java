package storage;

/** Where a MediaLoader keeps what it loads. */
public interface Store {
}
