/*
 * Robolectric test that feeds ConnectionLiveData simulated connectivity changes and records each
 * emitted value as "isConnected type". Each change is made through the shadow ConnectivityManager
 * and announced with a CONNECTIVITY_ACTION broadcast.
 */
package com.renvolin.internetLiveStatusDetect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLiveDataTest {

    /** Mobile data is type 2, Wi-Fi type 1 (SplashActivity and ProfileFragment switch on them); a loss is reported. */
    @Test
    public void reportsEachConnectionChange() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        List<String> seen = new ArrayList<>();
        // The first recorded value appears before either broadcast is sent, so it reflects the
        // connection Robolectric reports before the test changes anything.
        new ConnectionLiveData(app).observeForever(c -> seen.add(c.getIsConnected() + " " + c.getType()));

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast and the resulting value before the next
        // change, which keeps the three entries in order.
        shadowOf(Looper.getMainLooper()).idle();
        // A null active network means no connection at all.
        connectivity.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("true 2", "true 1", "false 0"), seen);
    }
}
