// Stand-in for Kotlin's Unit: hands on to kotlin-stdlib's Unit.
package unit;

import kotlin.Unit;

public class UnitValue {

    public static final Unit INSTANCE = Unit.INSTANCE;

    protected UnitValue() {
    }
}
