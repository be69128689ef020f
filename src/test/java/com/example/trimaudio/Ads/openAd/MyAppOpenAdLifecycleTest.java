/*
 * Tests that MyAppOpenAd_LifecycleAdapter calls the ad's start handler at most once per
 * MethodCallsLogger. Also tests that the app-wide ad makes a new request when the first activity
 * brings the app to the foreground, but not when a second activity starts.
 */
package com.example.trimaudio.Ads.openAd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import audio.trimmer.ui.MediaInfoLoader;
import com.example.trimaudio.audiotrimmer.MainActivity;
import com.example.trimaudio.audiotrimmer.TrimmedActivity;
import com.example.trimaudio.audiotrimmer.TrimmerApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppOpenAdLifecycleTest {

    @Test
    public void startAsksForAnAdOncePerLogger() {
        MyAppOpenAd ad = new MyAppOpenAd(RuntimeEnvironment.getApplication());
        MyAppOpenAd_LifecycleAdapter adapter = new MyAppOpenAd_LifecycleAdapter(ad);
        MethodCallsLogger logger = new MethodCallsLogger();
        // false marks a plain event, and the logger records the call so that the same logger
        // blocks repeats.
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        MediaInfoLoader first = ad.request;
        assertNotNull(first);
        // Same logger, already called, so no new request is made.
        adapter.callMethods(Lifecycle.Event.ON_START, false, logger);
        // With the any-event flag set, the start handler is not called, so the request stays the
        // same.
        adapter.callMethods(Lifecycle.Event.ON_START, true, new MethodCallsLogger());
        assertSame(first, ad.request);
        // A fresh logger lets the call through, which replaces the request.
        adapter.callMethods(Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertNotSame(first, ad.request);
    }

    @Test
    public void comingToTheForegroundAsksForOneAd() {
        MyAppOpenAd ad = ((TrimmerApplication) RuntimeEnvironment.getApplication()).appOpenAdAdapter.appOpenAd;
        // No request exists before any activity has started.
        assertNull(ad.request);
        Robolectric.buildActivity(MainActivity.class).setup();
        MediaInfoLoader first = ad.request;
        assertNotNull(first);
        // Starting a second activity while the app is already in the foreground makes no new
        // request.
        Robolectric.buildActivity(TrimmedActivity.class).setup();
        assertSame(first, ad.request);
    }
}
