// Stand-in for Kotlin's Function2 under a second name.
package functions;

import function.BinaryFunction;

public interface TwoArgFunction extends BinaryFunction {
}
