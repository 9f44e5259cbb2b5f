/*
 * Robolectric tests for the Discover screen's search, which has video, tag and account tabs, run
 * against the local test backend. openSearch has to run first. It signs in, builds MainActivity
 * and taps the discover item, draining the main looper after each step so the search fragment and
 * its tabs are attached. Each test then seeds data with TestSupport.post, sets a term with type()
 * and polls adapter counts through TestSupport.idleUntil until the lists settle. It then checks
 * the intent the tap started or the fragment now shown in R.id.content.
 */
package com.renvolin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.model.VideoModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchWithTabsFragmentTest {

    /**
     * Kept so a test can drive lifecycle steps (pause, stop, restart) on the same MainActivity
     * instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openSearch() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        // Sent sticky so that a connectivity receiver registered later, during activity setup,
        // still receives it when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the work setup() posted to the main thread, so the bottom navigation view can be
        // found and clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.navigation_discover).performClick();
        // Lets the fragment transaction from the tap complete before any test looks up the search
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchVideosPagesAndOpensTheTappedVideo() throws Exception {
        // Twenty-two videos is more than the first page of 20 asserted below, so scrolling must
        // fetch a second page holding the last 2.
        for (int i = 1; i <= 22; i++) {
            TestSupport.post("seed-chen", "/api/v1.0/videos/create", "{\"videoTitle\": \"Kite flying " + i + "\", \"videoFileName\": \"kite-" + i + ".mp4\"}");
        }
        RecyclerView list = activity.findViewById(R.id.fragment_search_by_videos_recyclerview);
        // Waits for the unfiltered list to load first, so the counts after typing reflect the
        // search and not the initial load.
        TestSupport.idleUntil(() -> count(list) > 0);

        type("kite");
        TestSupport.idleUntil(() -> count(list) == 20);
        // A scroll far past the end reaches the bottom and triggers the next-page load, taking the
        // count from 20 to 22.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> count(list) == 22);
        // Back to the top so that child 0 is adapter position 0, the item whose extras are
        // checked.
        list.scrollBy(0, -100000);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.cell_search_by_video_items_cardView_parent).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SearchVideo", next.getStringExtra("from_screen"));
        assertEquals(0, next.getIntExtra("position", -1));
        List<VideoModel> videos = (List<VideoModel>) next.getSerializableExtra("videomodel");
        // The player gets the whole loaded list, all 22 items, and not just the visible rows.
        assertEquals(22, videos.size());
        // Item 0 is the video seeded last, so results come newest first.
        assertEquals("Kite flying 22", videos.get(0).getVideoTitle());
    }

    @Test
    public void aSecondSearchAfterComingBackFromAVideoShowsItsResults() throws Exception {
        TestSupport.post("seed-chen", "/api/v1.0/videos/create", "{\"videoTitle\": \"Paper boats\", \"videoFileName\": \"paper.mp4\"}");
        TestSupport.post("seed-chen", "/api/v1.0/videos/create", "{\"videoTitle\": \"Dunes at dusk\", \"videoFileName\": \"dunes.mp4\"}");
        type("paper");
        // openFirstVideo returns "" until exactly one result is bound, so the poll keeps retrying
        // until the filtered list settles, then taps the row.
        TestSupport.idleUntil(() -> openFirstVideo().equals("Paper boats"));
        // Walks the activity through a full stop and restart, as when returning from the player,
        // before searching again.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        type("dunes");
        TestSupport.idleUntil(() -> openFirstVideo().equals("Dunes at dusk"));
    }

    @Test
    public void searchTagsShowsARowPerTagAndOpensItsVideo() throws Exception {
        TestSupport.post("seed-dina", "/api/v1.0/videos/create", "{\"videoTitle\": \"Lantern one\", \"videoFileName\": \"lantern-1.mp4\", \"hashTags\": \"#lanternfest\"}");
        TestSupport.post("seed-dina", "/api/v1.0/videos/create", "{\"videoTitle\": \"Lantern two\", \"videoFileName\": \"lantern-2.mp4\", \"hashTags\": \"#lanternfest\"}");
        TestSupport.post("seed-dina", "/api/v1.0/videos/create", "{\"videoTitle\": \"Lantern three\", \"videoFileName\": \"lantern-3.mp4\", \"hashTags\": \"#lanternwalk\"}");
        ((TabLayout) activity.findViewById(R.id.layout_search_tabs_container_tablayout)).getTabAt(1).view.performClick();
        // The tags list is looked up inside the SearchFragmentNew tab, because the id recyclerView
        // is generic and could match another view.
        RecyclerView list = tab(SearchFragmentNew.class).findViewById(R.id.recyclerView);
        TestSupport.idleUntil(() -> count(list) > 0);

        type("lantern");
        // Requiring two laid-out children as well as an adapter count of 2 makes the getChildAt
        // calls below safe.
        TestSupport.idleUntil(() -> count(list) == 2 && list.getChildCount() == 2);
        // Each tag row shows the tag without its '#' and holds its own nested recycler of that
        // tag's videos: 2 for lanternfest and 1 for lanternwalk.
        assertEquals("lanternfest", ((TextView) list.getChildAt(0).findViewById(R.id.tvSubTitle)).getText().toString());
        assertEquals(2, count(list.getChildAt(0).findViewById(R.id.recyclerView)));
        assertEquals("lanternwalk", ((TextView) list.getChildAt(1).findViewById(R.id.tvSubTitle)).getText().toString());
        RecyclerView row = list.getChildAt(1).findViewById(R.id.recyclerView);
        assertEquals(1, count(row));
        // Taps the only video in the second tag row.
        row.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SearchTag", next.getStringExtra("from_screen"));
        // searchIndex carries the row index of the tapped tag, here the second row, 1.
        assertEquals(1, next.getIntExtra("searchIndex", -1));
        assertEquals("Lantern three", ((List<VideoModel>) next.getSerializableExtra("videomodel")).get(0).getVideoTitle());
    }

    @Test
    public void searchAccountsOpensTheProfile() throws Exception {
        ((TabLayout) activity.findViewById(R.id.layout_search_tabs_container_tablayout)).getTabAt(2).view.performClick();
        // Tab 2's account list; it is present in the activity once that tab is selected.
        RecyclerView list = activity.findViewById(R.id.fragment_search_by_account_recyclerview);
        TestSupport.idleUntil(() -> count(list) > 0);

        type("okafor");
        // The count and the child count must both reach 1, so the single matching account is bound
        // before it is read.
        TestSupport.idleUntil(() -> count(list) == 1 && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        // As asserted, the view with the first/last-name id holds the user name, and the view with
        // the user-name id holds the full name.
        assertEquals("ben", ((TextView) row.findViewById(R.id.cell_search_by_account_text_user_firstName_lastName)).getText().toString());
        assertEquals("Ben Okafor", ((TextView) row.findViewById(R.id.cell_search_by_account_text_user_name)).getText().toString());
        row.findViewById(R.id.cell_search_by_account_layout_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Tapping an account replaces the content fragment with ProfileFragment instead of
        // starting a new activity.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(ProfileFragment.class, shown.getClass());
        // The profile receives the tapped account's object id under the "ObjectId" argument.
        assertEquals("seed-ben", shown.getArguments().getString("ObjectId"));
    }

    /** A picture uploaded as EditProfileActivity does (blob PUT, then the file name saved) is the address the row loads. */
    @Test
    public void searchAccountsLoadsTheUploadedPicture() throws Exception {
        // A blob address on the backend's HTTPS port; the user record below stores only the file
        // name, and the row must build this full address from it.
        String picture = "https://127.0.0.1:" + TestSupport.backend().httpsPort() + "/profiles/zora.jpg";
        HttpURLConnection upload = (HttpURLConnection) new URL(picture).openConnection();
        upload.setRequestMethod("PUT");
        upload.setDoOutput(true);
        upload.getOutputStream().write(new byte[]{1, 2, 3});
        // 201 confirms the blob was created before the profile refers to it.
        assertEquals(201, upload.getResponseCode());
        TestSupport.post("pic-zora", "/api/v1.0/users/edit", "{\"firstName\": \"Zora\", \"lastName\": \"Quill\", \"userName\": \"zora\", \"profilePicture\": \"zora.jpg\"}");
        ((TabLayout) activity.findViewById(R.id.layout_search_tabs_container_tablayout)).getTabAt(2).view.performClick();
        RecyclerView list = activity.findViewById(R.id.fragment_search_by_account_recyclerview);
        TestSupport.idleUntil(() -> count(list) > 0);

        type("quill");
        TestSupport.idleUntil(() -> count(list) == 1 && list.getChildCount() == 1);
        // Glide keeps its request on the target view under this tag; the request's private "model"
        // field is read by reflection to get the exact address being loaded.
        Object request = list.getChildAt(0).findViewById(R.id.cell_search_by_account_circular_user_image).getTag(R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(picture, model.get(request));
    }

    @Test
    public void unmatchedAndEmptyTermsAreHarmless() throws Exception {
        RecyclerView videos = activity.findViewById(R.id.fragment_search_by_videos_recyclerview);
        RecyclerView tags = tab(SearchFragmentNew.class).findViewById(R.id.recyclerView);
        RecyclerView accounts = activity.findViewById(R.id.fragment_search_by_account_recyclerview);
        TestSupport.idleUntil(() -> count(videos) > 0);
        // Records the unfiltered video count so that a duplicated reload after cancel would show
        // up as a larger number.
        int allVideos = count(videos);

        type("zzqx");
        // All three tabs must show their not-found layout for the unmatched term.
        TestSupport.idleUntil(() -> shown(R.id.fragment_search_by_videos_layout_dataNotFound) && shown(R.id.llDataNotFound)
                && shown(R.id.fragment_search_by_account_layout_dataNotFound));

        // Cancel searches the empty term twice (text watcher and button): the videos must not show twice.
        activity.findViewById(R.id.fragment_search_with_tabs_layout_cancel).performClick();
        // A 500 ms wall-clock window gives a second, duplicate load time to arrive before the
        // counts are compared.
        long settled = System.currentTimeMillis() + 500;
        TestSupport.idleUntil(() -> System.currentTimeMillis() > settled && videos.isShown() && tags.isShown() && accounts.isShown());
        // If both empty-term searches had appended results, this would be twice allVideos.
        assertEquals(allVideos, count(videos));
        assertTrue(count(tags) > 0 && count(accounts) > 0);
    }

    /**
     * Sets the search box's text; the screen reacts to the text change, so no search button is
     * pressed.
     */
    private void type(String term) {
        ((TextView) activity.findViewById(R.id.fragment_search_with_tabs_edit_searchTerm)).setText(term);
    }

    /**
     * Returns "" until exactly one result row is bound. Then it taps that row and returns the
     * title of the first video in the started intent's list.
     */
    private String openFirstVideo() {
        RecyclerView list = activity.findViewById(R.id.fragment_search_by_videos_recyclerview);
        if (count(list) != 1 || list.getChildCount() != 1) {
            return "";
        }
        list.getChildAt(0).findViewById(R.id.cell_search_by_video_items_cardView_parent).performClick();
        return ((List<VideoModel>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("videomodel")).get(0).getVideoTitle();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }

    /**
     * Finds the view of the given tab fragment among the child fragments of the tabs container in
     * R.id.content. It throws AssertionError when no such tab fragment is attached.
     */
    private <T extends Fragment> View tab(Class<T> type) {
        Fragment tabs = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type + " not found");
    }

    /**
     * Reads the adapter's item count and counts 0 while no adapter is set, which is the case
     * before the first load.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
