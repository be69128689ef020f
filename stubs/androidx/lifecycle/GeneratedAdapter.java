// Stand-in for AndroidX Lifecycle's GeneratedAdapter: an observer's generated event dispatcher.
package androidx.lifecycle;

public interface GeneratedAdapter {
    void callMethods(l_2 event, boolean onAny, y_2 logger);
}
