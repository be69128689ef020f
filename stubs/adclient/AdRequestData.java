// Stand-in for the ad SDK's ad request.
package adclient;

public final class AdRequestData {
}
