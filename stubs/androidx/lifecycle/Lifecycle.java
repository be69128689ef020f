// Stand-in for AndroidX Lifecycle's Lifecycle: the lifecycle an activity hands to its pager
// adapter, and the event an observer is told of.
package androidx.lifecycle;

public final class Lifecycle {

    public enum Event {
        /**
         * Only ON_START, unlike the real Event's seven values.
         */
        ON_START
    }
}
