// Stand-in for the Kotlin runtime's null checks under a second name the app's compiled code
// uses: the same checks as Checks, under the names this code calls them by.
package runtime;

import dispatch.DispatcherPool;
import dispatch.Scope;

public final class RuntimeHelpers extends Checks {

    private RuntimeHelpers() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        checkNotNullParameter(name, value);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        checkNotNullExpressionValue(expression, value);
    }

    public static Scope createScope(DispatcherPool dispatcher) {
        return scopeOf(dispatcher);
    }
}
