// Stand-in for Kotlin's COROUTINE_SUSPENDED marker under a second name.
package states;

import coroutine.SuspendState;

public final class TaskState extends SuspendState {

    public static final TaskState COROUTINE_SUSPENDED = new TaskState();

    private TaskState() {
    }
}
