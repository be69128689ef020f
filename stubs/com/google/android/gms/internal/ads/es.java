// Stand-in for the ad SDK's callback handed a URL.
package com.google.android.gms.internal.ads;

public interface es {
    boolean d(String url);
}
