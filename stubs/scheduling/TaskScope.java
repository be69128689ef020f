// Stand-in for kotlinx.coroutines' CoroutineScope under a second name.
package scheduling;

import dispatch.DispatcherPool;
import dispatch.Scope;

public final class TaskScope extends Scope {

    public TaskScope(DispatcherPool dispatcher) {
        super(dispatcher);
    }
}
