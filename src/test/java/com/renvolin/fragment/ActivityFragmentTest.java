/*
 * Exercises the feed shown under the activity tab of MainActivity against the test backend.
 * Entries are seeded through direct API posts, the screen is opened by openScreen, and the
 * adapter's item count tells how many entries have loaded. The counts the tests wait for show
 * pages of 20: a first page, a second when scrolled to the end, and a reload from page 1 on
 * resume. failNextPage makes one page request fail by pointing the API at an unreachable server
 * and then restoring the backend, so the next scroll or a connectivity broadcast has to fetch that
 * page again.
 */
package com.renvolin.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.retrofit.WebApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    @Test
    public void feedPagesAndOpensTheVideoOrTheProfile() throws Exception {
        TestSupport.backend();
        String me = TestSupport.signInAnonymously();
        // Gives the anonymous user a name built from feed and the first 8 characters of its uid.
        TestSupport.post(me, "/api/v1.0/users/edit", "{\"userName\": \"feed" + me.substring(0, 8) + "\"}");
        String video = JsonParser.parseString(TestSupport.post(me, "/api/v1.0/videos/create", "{\"videoTitle\": \"My clip\", \"videoFileName\": \"mine.mp4\"}"))
                .getAsJsonObject().get("videoId").getAsString();
        // One like, 22 comments and one follow make 24 entries: 20 on the first page and 4 on the
        // second.
        TestSupport.post("seed-ben", "/api/v1/videos/" + video + "/likes", "{}");
        for (int i = 1; i <= 22; i++) {
            // The 2 ms pauses give each post a later time than the one before; the feed is newest
            // first, so the follow sits at position 0 and the like, posted first, at position 23.
            Thread.sleep(2);
            TestSupport.post("seed-ben", "/api/v1.2/videos/" + video + "/addcomments", "{\"commentText\": \"Nice " + i + "\"}");
        }
        Thread.sleep(2);
        TestSupport.post("seed-chen", "/api/v1.0/users/x/follow/requests/add", "{\"requestedUserId\": \"" + me + "\"}");

        MainActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView_activity);
        // Waits for the first page of 20 and for at least one row to be laid out before row 0 is
        // read.
        TestSupport.idleUntil(() -> count(list) == 20 && list.getChildCount() > 0);
        assertEquals("Chen Li started following you.", message(list.getChildAt(0)));
        // Scrolling far past the end asks for the next page, which brings the total to 24.
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> count(list) == 24);
        // The view holder for position 23 exists only after scrolling to it and idling the main
        // looper.
        list.scrollToPosition(23);
        shadowOf(Looper.getMainLooper()).idle();
        View like = list.findViewHolderForAdapterPosition(23).itemView;
        assertEquals("Ben Okafor liked your video.", message(like));

        like.performClick();
        // The like row starts PlayVideoActivity with the liked video's id under
        // LikedOrCommentedVideoID.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video, next.getStringExtra("LikedOrCommentedVideoID"));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The follow row at position 0 instead replaces the content with a ProfileFragment whose
        // ObjectId argument is seed-chen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(ProfileFragment.class, shown.getClass());
        assertEquals("seed-chen", shown.getArguments().getString("ObjectId"));
    }

    @Test
    public void anEmptyFeedShowsNoData() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        MainActivity activity = open();
        TestSupport.idleUntil(() -> activity.findViewById(R.id.llFANoDataFound).isShown());
        // count treats an unset adapter as 0, so this holds whether or not the adapter was
        // attached.
        assertEquals(0, count(activity.findViewById(R.id.recyclerView_activity)));
    }

    /** A later page that failed offline is asked for again by the next scroll, and when the connection returns. */
    @Test
    public void aPageThatFailedOfflineLoadsOnTheNextScrollOrReconnection() throws Exception {
        TestSupport.backend();
        // 45 comments span three pages: 20, 20 and 5.
        comments(45);
        RecyclerView list = open().findViewById(R.id.recyclerView_activity);
        TestSupport.idleUntil(() -> count(list) == 20 && list.getChildCount() > 0);

        // The second page fails while the server is away, so the list keeps 20; scrolling up a
        // little and back to the end is a new scroll that asks for it again, giving 40.
        failNextPage(list);
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> count(list) == 40);

        failNextPage(list);
        // No scroll follows this time; the connectivity broadcast alone must bring the third page,
        // for 45.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntil(() -> count(list) == 45);
    }

    /** Coming back to the page starts it again from page 1, which pages to the end as the first time did; offline it stays empty. */
    @Test
    public void aReturnToThePageReloadsItFromTheFirstPage() throws Exception {
        TestSupport.backend();
        // 24 comments: a full first page and 4 more.
        comments(24);
        ActivityController<MainActivity> screen = openScreen();
        RecyclerView list = screen.get().findViewById(R.id.recyclerView_activity);
        TestSupport.idleUntil(() -> count(list) == 20 && list.getChildCount() > 0);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> count(list) == 24);
        // A further scroll at the end must not add entries; waiting for the latest dialog to close
        // lets that request finish before the pause.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Pause then resume counts as a return: the list starts again at 20 entries and pages to
        // 24 as before.
        screen.pause().resume();
        TestSupport.idleUntil(() -> count(list) == 20 && list.getChildCount() > 0);
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> count(list) == 24);

        // With no active network set, the resumed page loads nothing and even a scroll to the end
        // leaves no row laid out.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.pause().resume();
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    private MainActivity open() {
        return openScreen().get();
    }

    private ActivityController<MainActivity> openScreen() {
        // A sticky broadcast is also delivered to receivers that register later, so those
        // registered as the activity starts receive it at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity tab is clicked after the first idle so its fragment is the one shown in the
        // content container.
        screen.get().findViewById(R.id.navigation_activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Posts this many comments on a new video of the signed-in user, each an entry on the page. */
    private static void comments(int n) throws Exception {
        // The video belongs to a new anonymous user named page plus 8 characters of its uid;
        // seed-ben writes every comment.
        String me = TestSupport.signInAnonymously();
        TestSupport.post(me, "/api/v1.0/users/edit", "{\"userName\": \"page" + me.substring(0, 8) + "\"}");
        String video = JsonParser.parseString(TestSupport.post(me, "/api/v1.0/videos/create", "{\"videoTitle\": \"Clip\", \"videoFileName\": \"clip.mp4\"}"))
                .getAsJsonObject().get("videoId").getAsString();
        for (int i = 1; i <= n; i++) {
            TestSupport.post("seed-ben", "/api/v1.2/videos/" + video + "/addcomments", "{\"commentText\": \"Nice " + i + "\"}");
        }
    }

    /** Scrolls to the end with the server out of reach, waits until that page has failed, then brings the server back. */
    private static void failNextPage(RecyclerView list) throws Exception {
        // Changes the API URL property to an address with no listener and clears WebApiManager's
        // static field instance.
        System.setProperty("renvolin.api.url", "http://127.0.0.1:1/");
        TestSupport.clearStatic(WebApiManager.class, "instance");
        list.scrollBy(0, 100000);
        // Waiting for the latest dialog to close marks the failed request as done before the
        // server comes back.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        TestSupport.backend();
    }

    private static String message(View row) {
        return ((TextView) row.findViewById(R.id.tv_message)).getText().toString();
    }

    private static int count(RecyclerView list) {
        // The adapter may still be unset before the first load, which counts as 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
