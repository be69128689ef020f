// Stand-in for kotlinx.coroutines' launch: runs a block on its scope's dispatcher, with the job as
// its completion.
package kotlinx.coroutines;

import dispatch.Scope;

import function.BinaryFunction;

public final class BuildersKt {

    private BuildersKt() {
    }

    public static Job launch(Scope scope, BinaryFunction block) {
        Job job = new Job();
        // There is no cancellation, while real launch returns a Job that can cancel the block.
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
}
