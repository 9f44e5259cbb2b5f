/*
 * Drives the settings page, reached from the account tab of MainActivity, for a user signed in
 * with a profile named Eva Stone. setUp starts the main screen and opens settings, waiting until
 * the logout row exists. Each test then clicks one control and checks the effect: the notification
 * preference and the server profile, the activities or web pages each row starts, the account id
 * passed to the gifts screen, and the state after logout. Robolectric only records started
 * activities, so the tests read them with getNextStartedActivity and build them by hand when they
 * need to look inside.
 */
package com.renvolin.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.Help_centerActivity;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PrivacyAndSafetyActivity;
import com.renvolin.activity.Report_problemActivity;
import com.renvolin.activity.WebviewActivity;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private Context context;
    /**
     * Id of the signed-in profile, compared against server data, intent extras and the id left
     * after logout.
     */
    private String me;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        me = TestSupport.signInWithProfile("Eva", "Stone");
        // A sticky broadcast stays stored, so any connectivity receiver registered afterwards
        // still gets it at registration.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_account).performClick();
        TestSupport.idleUntil(() -> activity.findViewById(R.id.btn_setting) != null);
        activity.findViewById(R.id.btn_setting).performClick();
        // The logout row is the sign that the settings content has been laid out.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.tv_logout) != null);
    }

    @Test
    public void notificationSwitchTurnsNotificationsOffAndOn() throws Exception {
        SwitchCompat notifications = activity.findViewById(R.id.switchNotification);
        // Notifications start switched on for this profile.
        assertTrue(notifications.isChecked());

        notifications.performClick();
        TestSupport.idleUntil(() -> !PreferenceHelper.getInstance(context).getNotification());
        // The switch also updates the server profile, which is read back synchronously once the
        // local preference has flipped.
        assertFalse(WebApiManager.shared(context).service.getProfile(me).execute().body().isAllowNotifications());

        notifications.performClick();
        TestSupport.idleUntil(() -> PreferenceHelper.getInstance(context).getNotification());
        assertTrue(WebApiManager.shared(context).service.getProfile(me).execute().body().isAllowNotifications());
    }

    @Test
    public void rowsOpenHelpCenterReportProblemPrivacyAndWebPages() {
        activity.findViewById(R.id.btnlay_helpcenter).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the next assertion
        // sees the start made by the next row.
        assertEquals(Help_centerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnlay_reportproblem).performClick();
        assertEquals(Report_problemActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnlay_prisefatyoption).performClick();
        assertEquals(PrivacyAndSafetyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        int[] rows = {R.id.btnlay_termofused, R.id.btnlay_communitiguide, R.id.btnlay_privacypolicy, R.id.btnlay_copyrightp};
        // Paired by index with rows, so both arrays must keep the same order and length.
        String[] pages = {"termsnconditions.html", "community-guidelines.html", "privacy-policy.html", "ipr-policy.html"};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            // The recorded intent is replayed into a real WebviewActivity to check which page it
            // loads.
            WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
            WebView webView = page.findViewById(R.id.webview);
            assertEquals("https://studio.example/" + pages[i], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void giftsOpenForTheOwnAccount() {
        activity.findViewById(R.id.llgifts).performClick();
        Intent gifts = shadowOf(activity).getNextStartedActivity();
        assertEquals(Profile_gifts.class.getName(), gifts.getComponent().getClassName());
        // ObjectID carries the signed-in user's own id, which is the value Profile_gifts opens
        // with.
        assertEquals(me, gifts.getStringExtra("ObjectID"));
    }

    @Test
    public void logoutSignsInAnonymouslyAgainAndRestartsOnTheHomeFeed() throws Exception {
        // No Play services here: the sign-in client is set to its own path for devices without them.
        Field mode = GoogleSignInClient.class.getDeclaredField("zba");
        mode.setAccessible(true);
        // The field is static, so the value applies to every sign-in client used after this point.
        mode.setInt(null, 3);

        activity.findViewById(R.id.tv_logout).performClick();
        // peekNextStartedActivity leaves the intent in place for the later getNextStartedActivity,
        // and the wait covers the asynchronous sign-out and anonymous sign-in.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        String anonymous = FirebaseAuth.getInstance().getUid();
        // Logout replaces the account with a fresh anonymous one, so the uid must change.
        assertNotEquals(me, anonymous);
        assertEquals(anonymous, PreferenceHelper.getInstance(context).getObjectId());
        assertTrue(PreferenceHelper.getInstance(context).isSignInAnonymously());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // The restart carries FLAG_ACTIVITY_CLEAR_TOP, and a MainActivity built from it must show
        // HomeFragment in the content container.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
        // The anonymous account must also get a profile on the server, which may appear only after
        // the restart.
        TestSupport.idleUntil(() -> profileExists(anonymous));
    }

    private static boolean profileExists(String uid) {
        try {
            // isSuccessful is false for an HTTP error such as a missing profile, so the wait keeps
            // going until the profile exists.
            return WebApiManager.shared(null).service.getProfile(uid).execute().isSuccessful();
        } catch (java.io.IOException e) {
            // A network failure fails the test instead of counting as a missing profile, and the
            // method declares no checked exception for callers such as the condition lambda.
            throw new AssertionError(e);
        }
    }
}
