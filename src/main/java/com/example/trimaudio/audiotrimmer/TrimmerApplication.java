/*
 * Runs once per process: onCreate() builds the ad and its adapter, keeps the adapter in
 * appOpenAdAdapter, and hands it with this application to a new ProcessLifecycleOwner.
 */
package com.example.trimaudio.audiotrimmer;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.trimaudio.Ads.openAd.MyAppOpenAd;
import com.example.trimaudio.Ads.openAd.MyAppOpenAd_LifecycleAdapter;

/**
 * The app: creates the app-open ad with its lifecycle adapter, which asks for an ad each time the
 * app comes to the foreground.
 */
public class TrimmerApplication extends Application {

    public MyAppOpenAd_LifecycleAdapter appOpenAdAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdAdapter = new MyAppOpenAd_LifecycleAdapter(new MyAppOpenAd(this));
        new ProcessLifecycleOwner(this, appOpenAdAdapter);
    }
}
