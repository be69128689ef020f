package com.example.trimaudio.Ads.openAd;

import static org.junit.Assert.*;

import androidx.lifecycle.l_2;
import androidx.lifecycle.y_2;

import audio.trimmer.ui.MediaInfoLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppOpenAdLifecycleTest {

    @Test
    public void startAsksForAnAdOncePerLogger() {
        MyAppOpenAd ad = new MyAppOpenAd(RuntimeEnvironment.getApplication());
        MyAppOpenAd_LifecycleAdapter adapter = new MyAppOpenAd_LifecycleAdapter(ad);
        y_2 logger = new y_2();
        adapter.callMethods(l_2.ON_START, false, logger);
        MediaInfoLoader first = ad.request;
        assertNotNull(first);
        adapter.callMethods(l_2.ON_START, false, logger);
        adapter.callMethods(l_2.ON_START, true, new y_2());
        assertSame(first, ad.request);
        adapter.callMethods(l_2.ON_START, false, new y_2());
        assertNotSame(first, ad.request);
    }
}
