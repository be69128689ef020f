/*
 * Bundles a media provider, store, content resolver and item list, all set once at construction.
 * The list is the caller's own instance, and the static block creates a SharedObjects when the
 * class initializes.
 */
package media.loader;

import android.content.ContentResolver;

import shared.SharedObjects;

import java.util.ArrayList;
import java.util.List;

import storage.Store;

public final class MediaLoader {

    public final MediaProvider provider;
    public final Store store;
    public final ContentResolver resolver;

    public final List items;

    public MediaLoader(ArrayList items, MediaProvider provider, Store store, ContentResolver resolver) {
        this.provider = provider;
        this.store = store;
        this.resolver = resolver;
        this.items = items;
    }

    static {
        new SharedObjects(29, null);
    }
}
