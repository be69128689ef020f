/*
 * Each move to the foreground replaces the stored request with a new MediaInfoLoader and starts
 * its load. The loader is built from the context, the fixed unit id, a fresh AdRequestData and
 * portrait orientation.
 */
package com.example.trimaudio.Ads.openAd;

import android.content.Context;

import com.google.android.gms.internal.ads.bd0;

import adclient.AdRequestData;
import audio.trimmer.ui.MediaInfoLoader;

/**
 * App-open ad: each time the app comes to the foreground it asks the ad service for one.
 */
public class MyAppOpenAd {
    private static final String AD_UNIT_ID = "app-open";
    /** Portrait, the app's only orientation. */
    private static final int ORIENTATION = 1;

    public final Context context;
    /** The last ad request made. */
    public MediaInfoLoader request;

    public MyAppOpenAd(Context context) {
        this.context = context;
    }

    public void onMoveToForeground() {
        // The earlier request is dropped rather than reused, so only the newest one stays
        // reachable through the field.
        request = new MediaInfoLoader(context, AD_UNIT_ID, new AdRequestData(), ORIENTATION, new bd0());
        request.loadAd();
    }
}
