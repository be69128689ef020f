// Stand-in for the ad SDK's ad adapter options.
package com.google.android.gms.internal.ads;

public final class ml {
}
