/*
 * Pairs the page's root layout with its list in final fields set once by the constructor, so
 * callers reach the list without looking it up.
 */
package androidx.appcompat.widget;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of a list page (action 26): its root and its list.
 */
public final class ListPageBinding {

    public final FrameLayout root;
    public final RecyclerView list;

    public ListPageBinding(FrameLayout root, int action, RecyclerView list) {
        this.root = root;
        this.list = list;
    }
}
