/*
 * Tests the profile screen against the test backend, entered two ways: ownProfile opens
 * MainActivity and taps the account tab for Eva, and profileOf starts MainActivity with extras
 * that open another user's profile. Setup data is made through the api helper, which puts uid:
 * plus the given user in place of the stored access token for one call, asserts success and then
 * restores the previous token, so the app's own requests keep their user. setUp creates Eva
 * through newUser and sends a sticky connectivity broadcast. The tests cover counts and tabs,
 * follow and block, activity recreation, the shared link through SplashActivity and the social
 * link icons.
 */
package com.renvolin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;
import com.renvolin.SplashActivity;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.retrofit.ApiInterface;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private Context context;
    private String me;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        me = newUser("Eva");
        // A sticky broadcast is also delivered to receivers that register later, such as those
        // registered when the activity starts.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void ownProfileShowsCountsPostsAndBookmarks() throws Exception {
        // Creating Fay signs her in anonymously, so signIn(me) below stores Eva's token and id
        // again.
        String fan = newUser("Fay");
        // Fay following Eva and Eva following seed-ana give one follower and one following; the
        // single public video gives one post.
        api(fan, s -> s.followRequestsAdd(fan, follow(fan, me)));
        signIn(me);
        api(me, s -> s.followRequestsAdd(me, follow(me, "seed-ana")));
        CreateVideoPayloadModel video = new CreateVideoPayloadModel();
        video.setVideoTitle("My first clip");
        video.setVideoFileName("eva-1.mp4");
        video.setPublic(true);
        api(me, s -> s.AddVideo(video));
        MyPostPayloadModel page = new MyPostPayloadModel();
        page.setPageNumber(1);
        page.setPageSize(20);
        // The first video on seed-ana's first page of 20 is bookmarked, so the bookmarks tab must
        // show exactly one.
        Integer anasVideo = api(me, s -> s.myPost("seed-ana", page)).get(0).getVideoId();
        api(me, s -> s.addVideoToBookmark(String.valueOf(anasVideo)));

        MainActivity activity = ownProfile();
        assertEquals("1", text(activity, R.id.tvFollowers));
        assertEquals("1", text(activity, R.id.tvFollowing));
        assertEquals("1", text(activity, R.id.tvMyPost));
        ProfileFragment profile = (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Each tab's list lives in a child fragment; items counts its adapter and is 0 until that
        // fragment exists.
        TestSupport.idleUntil(() -> items(profile, ProfileMyPostVideosFragment.class) == 1);
        ((TabLayout) activity.findViewById(R.id.layout_profile_tabs_container_tablayout)).getTabAt(1).select();
        TestSupport.idleUntil(() -> items(profile, ProfileBookmarkVideosFragment.class) == 1);
    }

    @Test
    public void anotherUsersProfileFollowsAndUnfollows() throws Exception {
        MainActivity activity = profileOf("seed-chen");
        // The button reads Follow once the profile has loaded; each tap toggles it, and the
        // server's isFollower is checked after each tap.
        TestSupport.idleUntil(() -> "Follow".equals(text(activity, R.id.btn_follow)));

        activity.findViewById(R.id.btn_follow).performClick();
        TestSupport.idleUntil(() -> "Following".equals(text(activity, R.id.btn_follow)));
        assertTrue(api(me, s -> s.getProfile("seed-chen")).getIsFollower());

        activity.findViewById(R.id.btn_follow).performClick();
        TestSupport.idleUntil(() -> "Follow".equals(text(activity, R.id.btn_follow)));
        assertFalse(api(me, s -> s.getProfile("seed-chen")).getIsFollower());
    }

    @Test
    public void ownProfileSurvivesTheActivityBeingRecreated() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.navigation_account).performClick();
        TestSupport.idleUntil(() -> "Eva Stone".equals(text(controller.get(), R.id.tvUserName)));

        // Recreating the activity while the profile is shown must not throw; the test asserts
        // nothing beyond finishing the idle.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anotherUsersProfileBlocksThatUser() throws Exception {
        MainActivity activity = profileOf("seed-chen");
        TestSupport.idleUntil(() -> "Follow".equals(text(activity, R.id.btn_follow)));

        activity.findViewById(R.id.btn_setting).performClick();
        // Confirms the dialog the settings button opens; the server must then report the block and
        // the profile must leave the content container.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TestSupport.idleUntil(() -> api(me, s -> s.getProfile("seed-chen")).isBlocked());
        TestSupport.idleUntil(() -> !(activity.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment));
    }

    @Test
    public void theSharedProfileLinkOpensThatProfileFromTheSplash() throws Exception {
        MainActivity activity = ownProfile();
        activity.findViewById(R.id.fragment_profile_share).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text's last line is taken as the link.
        String[] lines = share.getStringExtra(Intent.EXTRA_TEXT).split("\n");

        // The link is resolved as a browser would open it, with VIEW and BROWSABLE, must land on
        // SplashActivity, and the splash then routes MainActivity to Eva's own profile.
        Intent opened = new Intent(Intent.ACTION_VIEW, Uri.parse(lines[lines.length - 1])).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashActivity.class.getName(), activity.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, opened).setup().get();
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity routed = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ProfileFragment profile = (ProfileFragment) routed.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(me, profile.getArguments().getString(GlobalValues.constKeyObjectId));
    }

    @Test
    public void instagramAndYoutubeIconsOpenTheLinks() throws Exception {
        EditProfilePayloadModel links = profile("Eva");
        links.setInstagram("https://www.instagram.com/eva.stone");
        links.setYouTube("https://www.youtube.com/channel/UCeva");
        api(me, s -> s.editUserProfile(links));
        // Registers an activity with a VIEW filter for https, so the link intents from the icons
        // have an activity to resolve to.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, filter);

        MainActivity activity = ownProfile();
        activity.findViewById(R.id.insta).performClick();
        assertEquals("https://www.instagram.com/eva.stone", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.youtube).performClick();
        assertEquals("https://www.youtube.com/channel/UCeva", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    private MainActivity ownProfile() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.navigation_account).performClick();
        // newUser sets first name Eva and last name Stone, so waiting for Eva Stone waits until
        // the profile has loaded.
        TestSupport.idleUntil(() -> "Eva Stone".equals(text(activity, R.id.tvUserName)));
        return activity;
    }

    private MainActivity profileOf(String objectId) {
        Intent intent = new Intent(context, MainActivity.class)
                .putExtra("OPEN_PROFILE_FRAGMENT", true)
                .putExtra("OBJECT_ID_ON_NOTIFICATION_CLICK", objectId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static int items(ProfileFragment profile, Class<?> tab) {
        return profile.getChildFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst()
                .map(f -> ((RecyclerView) f.getView().findViewById(R.id.recyclerView_videolist_profile)).getAdapter().getItemCount())
                .orElse(0);
    }

    private static String text(android.app.Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null while the view is not yet in the layout, so waits can poll before the
        // screen is built.
        return view == null ? null : view.getText().toString();
    }

    private String newUser(String first) throws Exception {
        String uid = TestSupport.signInAnonymously();
        api(uid, s -> s.editUserProfile(profile(first)));
        return uid;
    }

    private void signIn(String uid) {
        // Uses the same uid: plus id token format as api, and stores the id as the object id as
        // well.
        PreferenceHelper.getInstance(context).putAccessToken("uid:" + uid);
        PreferenceHelper.getInstance(context).putObjectId(uid);
    }

    private static EditProfilePayloadModel profile(String first) {
        EditProfilePayloadModel p = new EditProfilePayloadModel();
        p.setFirstName(first);
        p.setLastName("Stone");
        // Eight random characters from a UUID keep each created user name unique.
        p.setUserName(first.toLowerCase() + UUID.randomUUID().toString().substring(0, 8));
        return p;
    }

    private static FollowRequestsAddPayloadModel follow(String by, String to) {
        FollowRequestsAddPayloadModel p = new FollowRequestsAddPayloadModel();
        p.setUserId(by);
        p.setRequestedUserId(to);
        return p;
    }

    private <T> T api(String uid, Function<ApiInterface, Call<T>> call) {
        // The current token is saved before the swap and put back in finally, whether the call
        // succeeds, fails or throws.
        String token = PreferenceHelper.getInstance(context).getAccessToken();
        PreferenceHelper.getInstance(context).putAccessToken("uid:" + uid);
        try {
            Response<T> response = call.apply(WebApiManager.shared(context).service).execute();
            // A failed response fails the test with its message as the reason; an IOException is
            // rethrown as an AssertionError.
            assertTrue(response.message(), response.isSuccessful());
            return response.body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        } finally {
            PreferenceHelper.getInstance(context).putAccessToken(token);
        }
    }
}
