// Stand-in for the Kotlin runtime's string template helper.
package text;

public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(String first, int firstValue, String second, int secondValue) {
        return first + firstValue + second + secondValue;
    }
}
