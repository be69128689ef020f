// Stand-in for the Kotlin runtime's null checks under their shortened names; each hands on to
// kotlin-stdlib's Intrinsics.
package x5;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {

    private a_2() {
    }

    /** Parameter check. */
    public static void i(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Expression-value check. */
    public static void h(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Uninitialized lateinit property. */
    public static void M(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
