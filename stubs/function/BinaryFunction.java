// Stand-in for Kotlin's Function2: a block taking two arguments.
package function;

public interface BinaryFunction {

    Object invoke(Object first, Object second);
}
