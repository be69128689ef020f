// Stand-in for AndroidX Lifecycle's MethodCallsLogger: which observer methods ran, by name.
package androidx.lifecycle;

import java.util.HashMap;

public class y_2 {
    public final HashMap<String, Integer> a = new HashMap<>();
}
