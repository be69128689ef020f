/*
 * Forwards lifecycle events to the held MyAppOpenAd, and only ON_START does anything: it calls
 * onMoveToForeground. With a logger, a bit flag in the logger's map limits that to once per
 * logger. Without one, every ON_START calls it.
 */
package com.example.trimaudio.Ads.openAd;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import java.util.HashMap;

public class MyAppOpenAd_LifecycleAdapter implements GeneratedAdapter
{
    public final MyAppOpenAd appOpenAd;
    
    public MyAppOpenAd_LifecycleAdapter( final MyAppOpenAd appOpenAd ) {
        this.appOpenAd = appOpenAd;
    }
    public final void callMethods(final Lifecycle.Event event, final boolean onAny, final MethodCallsLogger logger) {
        final boolean hasOwner = logger != null;
        // The catch-all pass returns at once, so only the direct ON_START pass reaches the ad.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasOwner) {
                // Remember the call in the logger so the callback runs only once per logger
                HashMap calledMethods = logger.mCalledMethods;
                Integer previousMask = (Integer) calledMethods.get("onMoveToForeground");
                int mask = previousMask != null ? previousMask : 0;
                // Bit 1 is this method's flag, and the OR below keeps any other bits already
                // stored.
                boolean wasCalled = (mask & 1) != 0;
                calledMethods.put("onMoveToForeground", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            this.appOpenAd.onMoveToForeground();
        }
    }
}
