/*
 * Runs the home feed after a full start: setUp signs out, runs SplashActivity until it starts the
 * next activity, builds MainActivity from that intent and waits until the feed has data and the
 * shown page is bound to its video. HomeFragment keeps its feed list, feed call, players and cache
 * in static fields, and GlobalValues holds app-wide flags, so setUp and dropFeed reset the pieces
 * one test could leak into the next. The tests drive the language dialog, the Following and For
 * You tabs, the video-ended listener, the chat head, following from a page and profile navigation.
 * Results are checked on the static data list and on the page the pager shows.
 */
package com.renvolin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.renvolin.R;
import com.renvolin.SplashActivity;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.chat.Fragments.ChatFragment;
import com.renvolin.dialog.LanguageDialog;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.retrofit.ApiInterface;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // The static feedCall is cleared before the splash runs, not only after each test.
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        // App-wide flags earlier tests' screens set steer the profile's back arrow.
        GlobalValues.isProfileShare = false;
        GlobalValues.isActivityUserNameClicked = false;
        GlobalValues.isBackFromFollowersScreen = false;
        // Starting signed out, the splash chooses the next screen itself; the intent it starts is
        // then given to MainActivity.
        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idleUntilWithClock(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // currentPage stays null until the shown page's user name text matches its video, so this
        // waits past binding, not only loading.
        TestSupport.idleUntilWithClock(() -> !HomeFragment.data.isEmpty() && currentPage() != null);
    }

    /** HomeFragment's feed state is static: none of this test's feed, tab or request may reach the next test. */
    @After
    public void dropFeed() throws Exception {
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        HomeFragment.data.clear();
        GlobalValues.isForYouSet = 0;
    }

    @Test
    public void choosingALanguageReloadsTheFeedWithThatLanguagesVideos() throws Exception {
        view(R.id.textLanguage_btn).performClick();
        TestSupport.idleUntilWithClock(() -> ShadowDialog.getLatestDialog() instanceof LanguageDialog);
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog lists four languages; the loop clicks the row whose text is Spanish.
        TestSupport.idleUntilWithClock(() -> languages.getChildCount() == 4);
        for (int i = 0; i < languages.getChildCount(); i++) {
            View row = languages.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvLanguage)).getText().toString().equals("Spanish")) {
                row.performClick();
            }
        }

        TestSupport.idleUntilWithClock(() -> !HomeFragment.data.isEmpty() && currentPage() != null);
        // The choice is saved as es, the reloaded feed holds these three titles and neither of the
        // other two, and the shown page is the list's first video.
        assertEquals("es", PreferenceHelper.getInstance(main).getVideoLanguage());
        List<String> titles = titles();
        assertTrue(titles.containsAll(Arrays.asList("Sketchbook", "Salsa basics", "Tapas night")));
        assertFalse(titles.contains("Morning routine") || titles.contains("Hill station"));
        assertEquals(HomeFragment.data.get(0).getVideoTitle(), currentPage().getVideoTitle());
    }

    @Test
    public void followingShowsTheFollowedUsersVideosOrTheEmptyState() throws Exception {
        view(R.id.textFollowing_btn).performClick();
        // With no one followed, Following shows the empty view and leaves the static list empty.
        TestSupport.idleUntilWithClock(() -> view(R.id.rlNoDataFound).getVisibility() == View.VISIBLE);
        assertTrue(HomeFragment.data.isEmpty());

        FollowRequestsAddPayloadModel follow = new FollowRequestsAddPayloadModel();
        follow.setUserId(FirebaseAuth.getInstance().getUid());
        follow.setRequestedUserId("seed-ana");
        // The follow is made straight through the API; tapping Following again reloads with
        // seed-ana's two videos in this order.
        assertTrue(api().followRequestsAdd(FirebaseAuth.getInstance().getUid(), follow).execute().isSuccessful());
        view(R.id.textFollowing_btn).performClick();

        TestSupport.idleUntilWithClock(() -> !HomeFragment.data.isEmpty() && currentPage() != null);
        assertEquals(View.GONE, view(R.id.rlNoDataFound).getVisibility());
        assertEquals(Arrays.asList("Salsa basics", "Morning routine"), titles());
    }

    @Test
    public void anEndedVideoGivesTheNextOneAndTheLastOneFetchesTheNextPage() throws Exception {
        // Twenty private videos titled Mine 0 to Mine 19 are added; at the end, no title past
        // index 19 may start with Mine.
        for (int i = 0; i < 20; i++) {
            CreateVideoPayloadModel video = new CreateVideoPayloadModel();
            video.setVideoTitle("Mine " + i);
            video.setVideoFileName("mine-" + i + ".mp4");
            video.setPublic(false);
            assertTrue(api().AddVideo(video).execute().isSuccessful());
        }
        view(R.id.textForYou_btn).performClick();
        TestSupport.idleUntilWithClock(() -> HomeFragment.data.size() == 20 && currentPage() != null);
        ViewPager2 pager = (ViewPager2) view(R.id.viewPager2);

        // Calling the static listener with true as a video end moves the pager to item 1.
        ViewPagerPlayVideoFragment.onVideoEndedListener.onVideoEndedListener(true);
        assertEquals(1, pager.getCurrentItem());

        // Jumping without animation to item 19, the last of 20, must fetch more, so the list grows
        // past 20.
        pager.setCurrentItem(19, false);
        TestSupport.idleUntilWithClock(() -> HomeFragment.data.size() > 20);
        assertTrue(titles().subList(20, HomeFragment.data.size()).stream().noneMatch(title -> title.startsWith("Mine")));
    }

    @Test
    public void chatHeadStopsTheHomePlayersAndOpensTheLoginSheetOrTheChat() throws Exception {
        // Waits until the first static player is set to play, so the click below has a playing
        // player to stop.
        TestSupport.idleUntilWithClock(() -> HomeFragment.firstSimpleExoPlayer != null && HomeFragment.firstSimpleExoPlayer.getPlayWhenReady());
        assertNotNull(HomeFragment.cache);

        // The chat head pauses that player at once, before any idle, and with the login flags not
        // yet set it shows the Login bottom sheet.
        view(R.id.chathead).performClick();
        assertFalse(HomeFragment.firstSimpleExoPlayer.getPlayWhenReady());
        TestSupport.idleUntilWithClock(() -> main.getSupportFragmentManager().findFragmentByTag("Login") instanceof BottomSheetLogin);

        ((BottomSheetLogin) main.getSupportFragmentManager().findFragmentByTag("Login")).dismiss();
        // With isLogin true and the anonymous flag false, the same tap opens ChatFragment in the
        // content container.
        PreferenceHelper.getInstance(main).putIsLogin(true);
        PreferenceHelper.getInstance(main).putIsSignInAnonymously(false);
        view(R.id.chathead).performClick();
        TestSupport.idleUntilWithClock(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ChatFragment);
    }

    @Test
    public void followingFromAPageMarksThatUsersFeedVideos() throws Exception {
        PreferenceHelper.getInstance(main).putIsLogin(true);
        PreferenceHelper.getInstance(main).putIsSignInAnonymously(false);
        String owner = currentPage().getObjectId();

        // Once the tap hides the Follow button, every video in the list must have isFollower true
        // exactly when its owner is that page's owner.
        currentPageView(R.id.tvFollow).performClick();

        TestSupport.idleUntilWithClock(() -> currentPageView(R.id.tvFollow).getVisibility() == View.GONE);
        for (VideoModel video : HomeFragment.data) {
            assertEquals(owner.equals(video.getObjectId()), video.isFollower());
        }
    }

    @Test
    public void backFromAFeedUsersProfileShowsTheBottomBarWithHomeSelected() throws Exception {
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigation);
        currentPageView(R.id.tv_username).performClick();
        // Opening the user's profile from the page makes the bottom bar INVISIBLE; the wait also
        // needs the new content fragment resumed.
        TestSupport.idleUntilWithClock(() -> main.getSupportFragmentManager().findFragmentById(R.id.content).isResumed() && bar.getVisibility() == View.INVISIBLE);

        // The back arrow must return to a resumed HomeFragment with the bar visible and Home
        // selected.
        view(R.id.backarrow_profile).performClick();

        TestSupport.idleUntilWithClock(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.content).isResumed());
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(R.id.navigation_home, bar.getSelectedItemId());
    }

    private ApiInterface api() {
        return WebApiManager.shared(main).service;
    }

    private View view(int id) {
        // Looks inside whichever fragment holds the content container, so the result depends on
        // the screen currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.content).requireView().findViewById(id);
    }

    private static List<String> titles() {
        return HomeFragment.data.stream().map(VideoModel::getVideoTitle).collect(Collectors.toList());
    }

    private ViewPagerPlayVideoFragment currentPageFragment() {
        // Takes the first child fragment that is resumed and has a view; ViewPager2 resumes only
        // the current page, so this is the page on screen, or null if none.
        return (ViewPagerPlayVideoFragment) main.getSupportFragmentManager().findFragmentById(R.id.content).getChildFragmentManager()
                .getFragments().stream().filter(f -> f.isResumed() && f.getView() != null).findFirst().orElse(null);
    }

    /** The video the shown page is bound to, once its views are filled. */
    private VideoModel currentPage() {
        ViewPagerPlayVideoFragment page = currentPageFragment();
        if (page == null || page.videoModel == null) {
            return null;
        }
        String shown = ((TextView) page.requireView().findViewById(R.id.tv_username)).getText().toString();
        // The text is compared with the lower-cased user name, so a page still showing an old or
        // empty name counts as not yet bound.
        return shown.equals(page.videoModel.getUserName().toLowerCase()) ? page.videoModel : null;
    }

    private View currentPageView(int id) {
        // Unlike currentPage, this throws when no page is shown.
        return currentPageFragment().requireView().findViewById(id);
    }
}
