// Stand-in for AndroidX Lifecycle's MethodCallsLogger: which observer methods ran, by name.
package androidx.lifecycle;

import java.util.HashMap;

public class MethodCallsLogger {
    /**
     * There is no approveCall here, which the real logger offers so repeated calls can be skipped.
     */
    public final HashMap<String, Integer> mCalledMethods = new HashMap<>();
}
