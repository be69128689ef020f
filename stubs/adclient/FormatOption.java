// Stand-in for the ad SDK's app-open orientation option.
package adclient;

public final class FormatOption {
    public FormatOption(int orientation) {
    }
}
