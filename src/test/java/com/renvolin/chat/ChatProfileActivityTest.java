/*
 * Opens ChatProfileActivity for seeded users and for the signed-in user, and checks profile
 * fields, the post list, following, the settings menu and recreation. Setup prepares the backend,
 * signs in a user with a named profile and sends a sticky connectivity broadcast, so a receiver
 * the activity registers later still gets it. Each test waits with TestSupport.idleUntil for the
 * views that load asynchronously.
 */
package com.renvolin.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChatProfileActivityTest {

    private Context context;
    private String me;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        // Eva Stone's uid is kept to check that the gifts screen opens for the own account.
        me = TestSupport.signInWithProfile("Eva", "Stone");
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void showsTheUsersProfileWithTheirPosts() throws Exception {
        ChatProfileActivity activity = open("seed-ana");
        TestSupport.idleUntil(() -> "Ana Silva".equals(text(activity, R.id.tvUserName)));
        assertEquals("Dance every day", text(activity, R.id.tvBio));
        // The post count reads 2, matching the two posts the list then shows.
        assertEquals("2", text(activity, R.id.tvMyPost));
        RecyclerView posts = activity.findViewById(R.id.recyclerView_videolist_profile);
        TestSupport.idleUntil(() -> posts.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anotherUsersProfileFollowsThatUser() throws Exception {
        ChatProfileActivity activity = open("seed-ben");
        // The button reads Follow only after the profile has loaded, so this also waits for the
        // initial follow state.
        TestSupport.idleUntil(() -> "Follow".equals(text(activity, R.id.btn_follow)));
        assertEquals("Ben Okafor", text(activity, R.id.tvUserName));

        activity.findViewById(R.id.btn_follow).performClick();
        TestSupport.idleUntil(() -> "Following".equals(text(activity, R.id.btn_follow)));
        // The server's profile data, fetched synchronously through the Retrofit service, confirms
        // that the follow was stored and not only shown.
        assertTrue(WebApiManager.shared(context).service.getProfile("seed-ben").execute().body().getIsFollower());
    }

    @Test
    public void ownProfileSettingsOpenGiftsForTheOwnAccount() throws Exception {
        // An empty object id opens the signed-in user's own profile.
        ChatProfileActivity activity = open("");
        TestSupport.idleUntil(() -> "Eva Stone".equals(text(activity, R.id.tvUserName)));
        activity.findViewById(R.id.btn_setting).performClick();
        // The gifts entry exists only after the settings click has shown the settings view.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.llgifts) != null);

        activity.findViewById(R.id.llgifts).performClick();
        // The gifts screen starts with the signed-in user's id under the ObjectID extra.
        assertEquals(me, shadowOf(activity).getNextStartedActivity().getStringExtra("ObjectID"));
    }

    @Test
    public void aRotatedProfileStillShowsThatUsersPosts() throws Exception {
        ActivityController<ChatProfileActivity> controller = Robolectric.buildActivity(ChatProfileActivity.class,
                new Intent(context, ChatProfileActivity.class).putExtra(GlobalValues.constKeyObjectId, "seed-ana")).setup();
        // recreate replaces the activity instance, so the views are looked up again through
        // controller.get() and may be missing until the new instance has laid them out.
        controller.recreate();
        TestSupport.idleUntil(() -> {
            RecyclerView posts = controller.get().findViewById(R.id.recyclerView_videolist_profile);
            return posts != null && posts.getAdapter() != null && posts.getAdapter().getItemCount() == 2;
        });
    }

    /**
     * setup runs the activity through create, start and resume, with the object id as its only
     * extra.
     */
    private ChatProfileActivity open(String objectId) {
        Intent intent = new Intent(context, ChatProfileActivity.class).putExtra(GlobalValues.constKeyObjectId, objectId);
        return Robolectric.buildActivity(ChatProfileActivity.class, intent).setup().get();
    }

    private static String text(ChatProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
