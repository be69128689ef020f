// Stand-in for AndroidX Lifecycle's registry: the lifecycle an activity hands to its pager adapter.
package androidx.lifecycle;

public final class t_2 {
}
