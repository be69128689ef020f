// Stand-in for the ad SDK's request helpers: the request sent for a context.
package com.google.android.gms.internal.ads;

import android.content.Context;

import adclient.AdRequestData;

public final class bl {
    /** The app-open ad format. */
    public static final Object C = "app_open";

    private bl() {
    }

    public static AdRequestData y(Context context, AdRequestData request) {
        return request;
    }
}
