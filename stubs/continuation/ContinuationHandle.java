// Stand-in for Kotlin's Continuation: what a suspend block completes into.
package continuation;

public interface ContinuationHandle {
}
