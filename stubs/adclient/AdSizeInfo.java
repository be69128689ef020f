// Stand-in for the ad SDK's ad size of an app-open ad.
package adclient;

public final class AdSizeInfo {

    public static AdSizeInfo create() {
        return new AdSizeInfo();
    }
}
