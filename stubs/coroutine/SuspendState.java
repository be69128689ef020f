// Stand-in for Kotlin's COROUTINE_SUSPENDED marker.
package coroutine;

public class SuspendState {

    public static final SuspendState COROUTINE_SUSPENDED = new SuspendState();

    protected SuspendState() {
    }
}
