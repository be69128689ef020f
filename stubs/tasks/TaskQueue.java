// Stand-in for Play services' task queue of the main-thread handler.
package tasks;

import java.util.ArrayDeque;

public final class TaskQueue extends ArrayDeque<Runnable> {

    public TaskQueue(int numElements) {
        super(numElements);
    }
}
