// Stand-in for kotlinx.coroutines' Dispatchers: `background` runs blocks on a pool of daemon
// threads.
package dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DispatcherPool {

    public static final DispatcherPool background = new DispatcherPool();

    public final Executor executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "background");
        thread.setDaemon(true);
        return thread;
    });

    protected DispatcherPool() {
    }
}
