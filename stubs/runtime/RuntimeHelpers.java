// Stand-in for the Kotlin runtime's null checks under a second name the app's compiled code
// uses; each check hands on to kotlin-stdlib's Intrinsics.
package runtime;

import dispatch.DispatcherPool;
import dispatch.Scope;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class RuntimeHelpers {

    private RuntimeHelpers() {
    }

    public static void checkParameterNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionNotNull(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Scope createScope(DispatcherPool dispatcher) {
        return Checks.scopeOf(dispatcher);
    }
}
