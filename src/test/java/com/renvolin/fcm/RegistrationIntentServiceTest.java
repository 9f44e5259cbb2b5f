/*
 * Runs notification hub registration end to end. MainActivity starts RegistrationIntentService,
 * the test runs that service itself, and the hub's static registrations list must gain one entry
 * tagged with the signed-in user id and AllUserNotificationToken. Logging out through the account
 * tab, settings and the logout entry must then empty that list again. The nested shadow makes
 * Google Play services report as available for every test in the class. The list and its tags
 * field are private, so both are reached by reflection, and size reads the list under its lock.
 */
package com.renvolin.fcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RegistrationIntentServiceTest.PlayServicesInstalled.class)
public class RegistrationIntentServiceTest {

    /** The host's part: this device has Google Play services. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesInstalled {
        /**
         * Returns SUCCESS whatever context is passed, so any availability check in the app passes.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void homeRegistersWithTheHubFromAppSettingsAndLogoutUnregisters() throws Exception {
        TestSupport.backend();
        String me = TestSupport.signInAnonymously();
        List<?> registrations = registrations();
        // The list is static and outlives a single test, so it is emptied first; the later waits
        // for sizes 1 and 0 then count only this test's work.
        registrations.clear();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow only records the service start, so the test waits for that record and builds
        // the service from the same intent.
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedService() != null);
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(RegistrationIntentService.class, start).create().startCommand(0, 1);
        TestSupport.idleUntil(() -> size(registrations) == 1);
        Object registration = registrations.get(0);
        // The registration id must start with local-hub/, and the tags must be exactly the user id
        // followed by AllUserNotificationToken, in that order.
        assertTrue(((com.microsoft.windowsazure.messaging.Registration) registration).getRegistrationId().startsWith("local-hub/"));
        assertArrayEquals(new String[]{me, "AllUserNotificationToken"}, (String[]) field(registration.getClass(), "tags").get(registration));

        // GoogleSignInClient's private static int field zba is set to 3 through reflection before
        // the logout path runs.
        Field mode = GoogleSignInClient.class.getDeclaredField("zba");
        mode.setAccessible(true);
        mode.setInt(null, 3);
        main.findViewById(R.id.navigation_account).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.btn_setting) != null);
        main.findViewById(R.id.btn_setting).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.tv_logout) != null);
        main.findViewById(R.id.tv_logout).performClick();
        // Logout must remove the one registration, bringing the list back to zero.
        TestSupport.idleUntil(() -> size(registrations) == 0);
    }

    private static List<?> registrations() throws Exception {
        return (List<?>) field(NotificationHub.class, "registrations").get(null);
    }

    private static int size(List<?> registrations) {
        // Holds the list's monitor while reading, so the read does not interleave with code that
        // changes the list under the same lock.
        synchronized (registrations) {
            return registrations.size();
        }
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared on that exact class, not inherited ones;
        // setAccessible makes private fields readable.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
