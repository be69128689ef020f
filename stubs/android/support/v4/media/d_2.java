// Stand-in for the ad SDK's remote ad-service handle (no service here).
package android.support.v4.media;

public class d_2 {
}
