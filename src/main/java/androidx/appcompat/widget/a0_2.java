package androidx.appcompat.widget;

/**
 * View binding of a list page (action 26): its root `l` and its list `m`.
 */
public final class a0_2 {

    public final Object l;
    public final Object m;

    public a0_2(Object root, int action, Object list) {
        this.l = root;
        this.m = list;
    }
}
