// Stand-in for the Kotlin runtime's null checks under the name the app's compiled code uses;
// each check hands on to kotlin-stdlib's Intrinsics.
package runtime;

import dispatch.DispatcherPool;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import scheduling.TaskScope;

public class Checks {

    Checks() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A coroutine scope on the dispatcher. */
    public static TaskScope scopeOf(DispatcherPool dispatcher) {
        return new TaskScope(dispatcher);
    }
}
