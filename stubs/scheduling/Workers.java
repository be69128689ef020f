// Stand-in for kotlinx.coroutines' Dispatchers under a second name: the same `background` pool.
package scheduling;

import dispatch.DispatcherPool;

public final class Workers extends DispatcherPool {

    private Workers() {
    }
}
