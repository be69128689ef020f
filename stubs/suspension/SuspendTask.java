// Stand-in for Kotlin's SuspendLambda under a second name, whose completion is a Completion.
package suspension;

import completion.Completion;
import continuation.ContinuationHandle;

import suspend.SuspendBlock;

public abstract class SuspendTask extends SuspendBlock implements Completion {

    public SuspendTask(Completion completion) {
        super(completion);
    }

    public abstract Completion create(Object value, Completion completion);

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle completion) {
        return create(value, (Completion) completion);
    }
}
