package com.renvolin.ad;

import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

/**
 * The application Robolectric runs (its Test-prefixed stand-in for AppSubClass): Audience Network cannot load
 * its code here, so it is put in its own fallback mode, which answers every ad request with an error and,
 * unlike a failed load, reports nothing over the network.
 */
public class TestAppSubClass extends AppSubClass {

    @Override
    public void onCreate() {
        DynamicLoaderFactory.setFallbackMode(true);
        super.onCreate();
    }
}
