// Stand-in for Kotlin's SuspendLambda: a suspend block made for one run with its completion, run
// by invokeSuspend.
package suspend;

import continuation.ContinuationHandle;

public abstract class SuspendBlock implements ContinuationHandle {

    /**
     * The completion is dropped here, unlike Kotlin's SuspendLambda, which keeps it to resume.
     */
    public SuspendBlock(ContinuationHandle completion) {
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    public abstract Object invokeSuspend(Object result);
}
