// Stand-in for Kotlin's Unit under a second name.
package values;

import unit.UnitValue;

public final class Empty extends UnitValue {

    private Empty() {
    }
}
