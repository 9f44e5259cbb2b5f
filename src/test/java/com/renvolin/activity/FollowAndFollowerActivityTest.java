/*
 * Robolectric tests of the followers and following lists. Each test signs a user in through
 * PreferenceHelper and seeds follow requests through the web service. It then opens the screen the
 * way a user does: MainActivity's account tab, then a counter on the own profile. Rows are found
 * by laying out the RecyclerView at a fixed size and matching the user name text. tearDown resets
 * the static GlobalValues.isBackFromFollowersScreen flag, which navigation back from a profile can
 * set, so it does not reach the next test.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.backend.Backend;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class FollowAndFollowerActivityTest {

    private Context context;
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // The reference is kept so that a test can lock the backend and hold back its answers.
        backend = TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @After
    public void tearDown() {
        GlobalValues.isBackFromFollowersScreen = false;
    }

    @Test
    public void followersListAcceptsAPendingRequest() throws Exception {
        String fanName = newUser();
        // newUser has just signed in a fresh anonymous user, so the stored object id is that new
        // user's.
        String fan = PreferenceHelper.getInstance(context).getObjectId();
        // The new user asks to follow seed-dina; the request stays pending until she accepts it.
        assertTrue(WebApiManager.shared(context).service.followRequestsAdd(fan, follow(fan, "seed-dina")).execute().isSuccessful());
        // Switching to seed-dina makes the followers list hers, so it shows the pending request.
        signIn("seed-dina");

        FollowAndFollowerActivity activity = Robolectric.buildActivity(FollowAndFollowerActivity.class, openFromOwnProfile("Dina Haddad", R.id.layoutFollower)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rlfollowers);
        TestSupport.idleUntil(() -> row(list, fanName) != null);
        TextView action = row(list, fanName).findViewById(R.id.tvRelationType);
        // A pending incoming request is offered as "Accept".
        assertEquals("Accept", action.getText().toString());
        action.performClick();

        // The test waits until the accepted row's action turns into "Follow", which shows the list
        // was refreshed from the new relation.
        TestSupport.idleUntil(() -> row(list, fanName) != null && "Follow".equals(((TextView) row(list, fanName).findViewById(R.id.tvRelationType)).getText().toString()));
        signIn(fan);
        // Read back as the follower, seed-dina's profile must report the accepted relation.
        assertTrue(WebApiManager.shared(context).service.getProfile("seed-dina").execute().body().getIsFollower());
    }

    @Test
    public void followingListOpensAProfileAndBackReturnsToTheOwnLists() throws Exception {
        newUser();
        String me = PreferenceHelper.getInstance(context).getObjectId();
        // No sign-in switch follows, so the own following list of the new user contains seed-ana.
        assertTrue(WebApiManager.shared(context).service.followRequestsAdd(me, follow(me, "seed-ana")).execute().isSuccessful());

        FollowAndFollowerActivity activity = Robolectric.buildActivity(FollowAndFollowerActivity.class, openFromOwnProfile("Eva Stone", R.id.layoutFollowing)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView_followings);
        TestSupport.idleUntil(() -> row(list, "ana") != null);
        row(list, "ana").findViewById(R.id.tvUserName).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Tapping a user name starts a profile screen that carries that user's object id.
        assertEquals("seed-ana", opened.getStringExtra(GlobalValues.constKeyObjectId));

        MainActivity profile = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        TestSupport.idleUntil(() -> "Ana Silva".equals(((TextView) profile.findViewById(R.id.tvUserName)).getText().toString()));
        profile.onBackPressed();
        // Back from a profile reached this way starts the lists screen again for the user's own id
        // instead of only finishing.
        Intent back = shadowOf(profile).getNextStartedActivity();
        assertEquals(FollowAndFollowerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(me, back.getStringExtra(GlobalValues.constKeyObjectId));
    }

    @Test
    public void closingTheFollowersScreenBeforeTheListLoadsIsHarmless() throws Exception {
        newUser();
        Intent followers = openFromOwnProfile("Eva Stone", R.id.layoutFollower);
        // The backend stand-in answers no request while it is held: the screen is closed before its lists load.
        synchronized (backend) {
            // setup runs create, start and resume while requests are blocked, so the lists are
            // still waiting when the screen closes.
            ActivityController<FollowAndFollowerActivity> screen = Robolectric.buildActivity(FollowAndFollowerActivity.class, followers).setup();
            screen.get().onBackPressed();
            screen.pause().stop().destroy();
        }
        // Once the lock is released the held answers arrive; idling for half a second of
        // wall-clock time lets their callbacks run against the destroyed screen, and the test
        // passes if none of them throws.
        long settled = System.currentTimeMillis() + 500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled);
    }

    /**
     * Waits until the own profile shows the expected full name, which means the profile has
     * loaded, then clicks the given counter and returns the intent it started without building
     * that activity.
     */
    private Intent openFromOwnProfile(String name, int counter) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_account).performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.tvUserName) != null
                && name.equals(((TextView) main.findViewById(R.id.tvUserName)).getText().toString()));
        main.findViewById(counter).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static View row(RecyclerView list, String userName) {
        // Measuring and laying out at 1080 by 1920 pixels binds the adapter's rows as child views;
        // only rows that fit become children, so null means no visible row matched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvUserName);
            if (userName.equals(name.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private String newUser() throws Exception {
        TestSupport.signInAnonymously();
        EditProfilePayloadModel p = new EditProfilePayloadModel();
        p.setFirstName("Eva");
        p.setLastName("Stone");
        // An 8-character random suffix keeps user names unique, because every test uses the same
        // seeded backend.
        String userName = "eva" + UUID.randomUUID().toString().substring(0, 8);
        p.setUserName(userName);
        assertTrue(WebApiManager.shared(context).service.editUserProfile(p).execute().isSuccessful());
        return userName;
    }

    private void signIn(String uid) {
        // The access token is stored as "uid:" followed by the id, the same form the login test
        // expects the app to store after Google sign-in.
        PreferenceHelper.getInstance(context).putAccessToken("uid:" + uid);
        PreferenceHelper.getInstance(context).putObjectId(uid);
    }

    private static FollowRequestsAddPayloadModel follow(String by, String to) {
        FollowRequestsAddPayloadModel p = new FollowRequestsAddPayloadModel();
        p.setUserId(by);
        p.setRequestedUserId(to);
        return p;
    }
}
