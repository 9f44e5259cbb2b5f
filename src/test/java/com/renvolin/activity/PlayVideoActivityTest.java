/*
 * Drives PlayVideoActivity from each list screen that opens it (profile, search, hashtag, original
 * sound, shared video id) against the test backend and checks that paging at the last video adds
 * exactly the next page. Each test seeds its own videos through the real ApiInterface and takes
 * the first page from the same endpoint the list screen uses. It then starts the player with the
 * list screen's extras and swipes or scrolls until the adapter reaches the expected count. Every
 * started screen is kept in screens so tearDown can close it.
 */
package com.renvolin.activity;

import static com.renvolin.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.model.OriginalAudioVideoListRequestModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.ApiInterface;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.NetworkReceiver;
import com.renvolin.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    private Application app;
    private ApiInterface api;
    private String uid;
    /**
     * Each controller that start() builds, in start order, so tearDown closes them and tests can
     * pause or resume the first screen by index 0.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Signs in, names the user so profile calls work, then points the app's media URLs at the test
     * backend before any screen reads them; Constant.init must come after the preference writes or
     * it picks up the old values.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        int blobPort = TestSupport.backend().httpsPort();
        uid = TestSupport.signInAnonymously();
        api = WebApiManager.shared(app).service;
        EditProfilePayloadModel profile = new EditProfilePayloadModel();
        profile.setUserName("lister" + uid.substring(0, 8));
        api.editUserProfile(profile).execute();
        PreferenceHelper preferences = PreferenceHelper.getInstance(app);
        preferences.putIsLogin(true);
        // The base URL has no scheme and ends in a slash so the video and poster folders below can
        // be appended directly.
        preferences.putString(GlobalValues.constBaseUrlLive, "127.0.0.1:" + blobPort + "/");
        preferences.putString(GlobalValues.constLiveMetimeVideo, "videos/");
        preferences.putString(GlobalValues.constLiveMetimeVideoPoster, "posters/");
        Constant.init(app);
        // Delivers a connectivity broadcast by hand so the app's network state is set before the
        // player checks it.
        new NetworkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // HomeFragment.cache is static and survives across tests, so one left by an earlier test
        // is released and dropped here.
        if (HomeFragment.cache != null) {
            HomeFragment.cache.release();
            HomeFragment.cache = null;
        }
    }

    @After
    public void tearDown() {
        // Closing each controller destroys its activity, so players from one test cannot keep
        // paging or playing into the next.
        screens.forEach(ActivityController::close);
    }

    /** Private videos of the signed-in user, so no other test sees them. */
    private void ownVideos(int count, String hashTags, Integer audioId) throws Exception {
        for (int i = 1; i <= count; i++) {
            CreateVideoPayloadModel payload = new CreateVideoPayloadModel();
            payload.setVideoTitle("Clip " + i);
            // The uid makes each file name unique across tests; the index i gives Clip 1 to Clip n
            // in creation order.
            payload.setVideoFileName("clip-" + uid + "-" + i + ".mp4");
            payload.setHashTags(hashTags);
            payload.setAudioId(audioId);
            payload.setApproved(true);
            api.AddVideo(payload).execute();
        }
    }

    /**
     * setup() runs create, start and resume; idling the main looper then runs the posts those
     * callbacks queued before the activity is returned.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** The player as a list screen opens it (PlayVideoActivity.newInstance's extras). */
    private PlayVideoActivity play(String fromScreen, List<VideoModel> videos, int position, String userObjectId, int pageIndex) {
        Intent intent = new Intent(app, PlayVideoActivity.class);
        // The list is copied into an ArrayList because the extra is put as a Serializable list.
        intent.putExtra("videomodel", new ArrayList<>(videos));
        intent.putExtra("from_screen", fromScreen);
        intent.putExtra("position", position);
        // searchIndex is fixed at 1 for every test here; only the other extras vary by scenario.
        intent.putExtra("searchIndex", 1);
        intent.putExtra("userObjectId", userObjectId);
        intent.putExtra("pageIndex", pageIndex);
        return start(PlayVideoActivity.class, intent);
    }

    private static ViewPager2 pager(PlayVideoActivity player) {
        return player.findViewById(R.id.viewPager2);
    }

    private static String title(PlayVideoActivity player, int position) {
        // ViewPager2 tags each page's fragment "f" plus its item id, and with default ids that id
        // is the position, so this finds the page that is shown at position.
        View page = player.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
        return ((TextView) page.findViewById(R.id.fragment_viewpager_play_video_tv_video_title)).getText().toString();
    }

    /** Swipes to the last video and waits for the pager to hold the given number of videos. */
    private static void swipeToTheEnd(PlayVideoActivity player, int expected) throws InterruptedException {
        // Jumps straight to the last loaded item without animation, which is what makes the player
        // ask for its next page.
        pager(player).setCurrentItem(pager(player).getAdapter().getItemCount() - 1, false);
        // The next page arrives over the network, so the helper keeps idling until the adapter
        // reaches the expected total instead of checking once.
        idleUntil(() -> pager(player).getAdapter().getItemCount() == expected);
    }

    private VideoPayloadModel search(int searchType, String term, Integer orderBy, int pageSize, int page) {
        VideoPayloadModel payload = new VideoPayloadModel();
        payload.setSearchType(searchType);
        payload.setSearchTerm(term);
        payload.setHashTagOrderBy(orderBy);
        payload.setPageSize(pageSize);
        payload.setPageNumber(page);
        return payload;
    }

    /** 21 own videos, opened from the profile tab with the first page of 20 loaded. */
    private PlayVideoActivity ownProfileListOf21() throws Exception {
        ownVideos(21, "", null);
        MyPostPayloadModel firstPage = new MyPostPayloadModel();
        firstPage.setPageNumber(1);
        firstPage.setPageSize(20);
        // Opens at position 18 of the 20 loaded videos with page index 1, so the player knows page
        // 1 is already on screen and the next request is page 2.
        return play(GlobalValues.strPlayVideoScreenFromProfileTab, api.myPost(uid, firstPage).execute().body(), 18, uid, 1);
    }

    @Test
    public void profileListLoadsItsNextPageAtTheLastVideo() throws Exception {
        PlayVideoActivity player = ownProfileListOf21();

        swipeToTheEnd(player, 21);
        // Moves onto the video that the second page added (index 20) so its fragment is created
        // and can be read.
        pager(player).setCurrentItem(20, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Page two holds the single video left over, Clip 1, the oldest of the 21, so this expects
        // the profile list newest first.
        assertEquals("Clip 1", title(player, 20));
    }

    @Test
    public void aResumedListLoadsNoPageTwice() throws Exception {
        PlayVideoActivity player = ownProfileListOf21();
        swipeToTheEnd(player, 21);

        // A pause and resume must not reset the paging state; if it did, the swipe below would
        // fetch page 2 again and the count would grow past 21.
        screens.get(0).pause().resume();
        pager(player).setCurrentItem(20, false);
        // Waits until either the player reports it has no more pages or a duplicate page arrives,
        // then asserts that the duplicate never came.
        idleUntil(() -> player.lastPage || pager(player).getAdapter().getItemCount() > 21);
        assertEquals(21, pager(player).getAdapter().getItemCount());
    }

    @Test
    public void searchListLoadsItsNextPageAtTheLastVideo() throws Exception {
        ownVideos(15, "", null);
        List<VideoModel> firstPage = api.getVideoNew(search(2, "", null, 20, 1)).execute().body().getVideos();
        // The search also returns other users' public videos, so the expected total is a full
        // first page of 20 plus whatever page 2 really holds.
        int total = 20 + api.getVideoNew(search(2, "", null, 20, 2)).execute().body().getVideos().size();
        PlayVideoActivity player = play(GlobalValues.strPlayVideoScreenFromSearchVideoTab, firstPage, 0, "", 1);

        swipeToTheEnd(player, total);
    }

    @Test
    public void hashtagListLoadsItsNextPageAtTheLastVideo() throws Exception {
        // Part of the uid goes into the tag so only this test's 11 videos carry it: page 1 of 10
        // plus one more on page 2.
        String tag = "#pages" + uid.substring(0, 8);
        ownVideos(11, tag, null);
        // The player reads the current hashtag from this global rather than from the intent, so it
        // must be set before the player starts.
        GlobalValues.hashTagString = tag;
        List<VideoModel> firstPage = api.getVideoNew(search(3, tag, 2, 10, 1)).execute().body().getVideos();
        PlayVideoActivity player = play(GlobalValues.strPlayVideoScreenFromPopularOrAllHashTag, firstPage, 0, "", 1);

        swipeToTheEnd(player, 11);
    }

    @Test
    public void soundListPagesInItsGridAndPlaysFromTheVideoTapped() throws Exception {
        // All 11 videos share audio id 4, so the original-sound grid for that audio lists them
        // all.
        ownVideos(11, "", 4);
        OriginalAudioVideoListRequestModel request = new OriginalAudioVideoListRequestModel();
        request.setPageNumber(1);
        request.setPageSize(20);
        List<VideoModel> sounds = api.getOriginalAudioVideoList("4", request).execute().body().getVideos();
        // The grid and the player must both end at this index for the tap and the opened page to
        // line up.
        int last = sounds.size() - 1;
        Intent intent = new Intent(app, OriginalSoundActivity.class).putExtra("videoId", sounds.get(0).getVideoId().toString());
        OriginalSoundActivity sound = start(OriginalSoundActivity.class, intent);
        RecyclerView grid = sound.findViewById(R.id.rvVideoList);
        // Waits for the first page of at least 10 cells to be bound and laid out before scrolling,
        // since scrolling an empty grid loads nothing.
        idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 10 && cell(grid, 0) != null);

        // Scrolling to the tenth cell is how the grid is made to request its next page.
        grid.scrollToPosition(9);
        // Ends only once the grid holds every video of the sound and the last cell has been laid
        // out, so it can be clicked.
        idleUntil(() -> grid.getAdapter().getItemCount() == sounds.size() && cell(grid, last) != null);
        cell(grid, last).findViewById(R.id.cell_search_by_video_items_cardView_parent).performClick();
        // The tap starts PlayVideoActivity through an intent that Robolectric records; that intent
        // is replayed here to build the player.
        PlayVideoActivity player = start(PlayVideoActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(sounds.size(), pager(player).getAdapter().getItemCount());
        // The player must open on the tapped video (the last one) and hold the same list as the
        // grid.
        assertEquals(last, pager(player).getCurrentItem());
        assertEquals(sounds.get(last).getVideoTitle(), title(player, last));
    }

    @Test
    public void oneVideoOpensByItsId() throws Exception {
        // Page size 1 with the search term returns a single match, and that match's id is what the
        // player is opened with.
        VideoModel newest = api.getVideoNew(search(2, "Quick pasta", null, 1, 1)).execute().body().getVideos().get(0);
        Intent intent = new Intent(app, PlayVideoActivity.class)
                .putExtra("videoIDForDynamicShare", newest.getVideoId().toString())
                .putExtra("isVideoIDForDynamicShare", true);
        PlayVideoActivity player = start(PlayVideoActivity.class, intent);

        // With only an id, the player fetches the video itself, so both the adapter and the first
        // page's fragment appear after a network round trip.
        idleUntil(() -> pager(player).getAdapter() != null && player.getSupportFragmentManager().findFragmentByTag("f0") != null);
        assertEquals(1, pager(player).getAdapter().getItemCount());
        assertEquals("Quick pasta", title(player, 0));
    }

    /** A laid-out cell of a list: the frames that a device draws anyway run as the clock moves on. */
    private static View cell(RecyclerView list, int position) {
        // Invalidating and advancing the clock by 20 ms lets the queued layout and draw pass run,
        // so the holder exists for a position just scrolled to; null means it is not laid out yet.
        list.invalidate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
