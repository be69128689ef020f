// Stand-in for AndroidX Lifecycle's Event.
package androidx.lifecycle;

public enum l_2 {
    ON_START
}
