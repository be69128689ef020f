// Stand-in for Kotlin's Continuation under a second name.
package completion;

import continuation.ContinuationHandle;

public interface Completion extends ContinuationHandle {
}
