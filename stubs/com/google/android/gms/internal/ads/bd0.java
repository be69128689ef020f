// Stand-in for the ad SDK's app-open ad load callback.
package com.google.android.gms.internal.ads;

public class bd0 {
}
