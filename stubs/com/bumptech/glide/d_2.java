// Stand-in for kotlinx.coroutines' launch and Job: R runs a block on its scope's dispatcher, with
// the job as its completion; y adds a completion handler (run at once when the job is done).
package com.bumptech.glide;

import completion.Completion;

import dispatch.Scope;

import function.BinaryFunction;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class d_2 implements Completion {

    private final ArrayList<Function1<Throwable, ?>> handlers = new ArrayList<>();
    private boolean done;
    private Throwable cause;

    public static d_2 R(Scope scope, BinaryFunction block) {
        d_2 job = new d_2();
        scope.dispatcher.executor.execute(() -> {
            RuntimeException failure = null;
            try {
                block.invoke(scope, job);
            } catch (RuntimeException e) {
                failure = e;
            }
            job.complete(failure);
            if (failure != null) {
                throw failure;
            }
        });
        return job;
    }

    private void complete(Throwable failure) {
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
    public void y(boolean onCancelling, boolean invokeImmediately, Function1<Throwable, ?> handler) {
        synchronized (this) {
            if (!done) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }
}
