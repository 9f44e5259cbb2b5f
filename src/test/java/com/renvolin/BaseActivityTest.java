/*
 * Checks under Robolectric that the count kept in PreferenceHelper follows the network state while
 * a BaseActivity is running.
 */
package com.renvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renvolin.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The online gate: a screen in front counts the connection, and a lost connection closes the gate. */
    @Test
    public void theOnlineCountFollowsTheConnection() throws Exception {
        // Drops the cached WebApiManager and PreferenceHelper singletons, so the PreferenceHelper
        // fetched next is a fresh instance.
        TestSupport.backend();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);

        Robolectric.buildActivity(BaseActivity.class).setup();
        assertNotEquals(0, preferences.getCount());

        // Clearing the active network and broadcasting CONNECTIVITY_ACTION simulates a lost
        // connection. Idling the main looper lets the broadcast be handled before the count is
        // read again.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, preferences.getCount());
    }
}
