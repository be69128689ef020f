// Stand-in for the Kotlin runtime's read-only list base: a java.util.List whose size is getSize().
package collections;

import java.util.AbstractList;

public abstract class ReadOnlyList extends AbstractList {

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
