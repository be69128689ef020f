// Stand-in for AndroidX Lifecycle's GeneratedAdapter: an observer's generated event dispatcher.
package androidx.lifecycle;

public interface GeneratedAdapter {
    /**
     * Takes no LifecycleOwner source, which the real method gets as its first argument.
     */
    void callMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
