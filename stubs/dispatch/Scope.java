// Stand-in for kotlinx.coroutines' CoroutineScope: the dispatcher its blocks run on.
package dispatch;

public class Scope {

    public final DispatcherPool dispatcher;

    public Scope(DispatcherPool dispatcher) {
        this.dispatcher = dispatcher;
    }
}
