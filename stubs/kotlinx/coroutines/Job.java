// Stand-in for kotlinx.coroutines' Job: the completion of a launched block, which runs its
// completion handlers when the block is done.
package kotlinx.coroutines;

import completion.Completion;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class Job implements Completion {

    private final ArrayList<Function1<Throwable, ?>> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    void complete(Throwable failure) {
        ArrayList<Function1<Throwable, ?>> toRun;
        synchronized (this) {
            done = true;
            cause = failure;
            toRun = new ArrayList<>(handlers);
        }
        for (Function1<Throwable, ?> handler : toRun) {
            handler.invoke(failure);
        }
    }

    /** Adds a completion handler; when the job is done already it runs now. */
    public void invokeOnCompletion(boolean onCancelling, boolean invokeImmediately,
            Function1<Throwable, ?> handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        // Runs even when invokeImmediately is false, which the real Job would skip; onCancelling
        // is ignored too.
        handler.invoke(cause);
    }
}
