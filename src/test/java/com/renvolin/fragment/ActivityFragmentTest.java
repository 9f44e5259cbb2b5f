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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityFragmentTest {

    @Test
    public void feedPagesAndOpensTheVideoOrTheProfile() throws Exception {
        TestSupport.backend();
        String me = TestSupport.signInAnonymously();
        TestSupport.post(me, "/api/v1.0/users/edit", "{\"userName\": \"feed" + me.substring(0, 8) + "\"}");
        String video = JsonParser.parseString(TestSupport.post(me, "/api/v1.0/videos/create", "{\"videoTitle\": \"My clip\", \"videoFileName\": \"mine.mp4\"}"))
                .getAsJsonObject().get("videoId").getAsString();
        TestSupport.post("seed-ben", "/api/v1/videos/" + video + "/likes", "{}");
        for (int i = 1; i <= 22; i++) {
            Thread.sleep(2);
            TestSupport.post("seed-ben", "/api/v1.2/videos/" + video + "/addcomments", "{\"commentText\": \"Nice " + i + "\"}");
        }
        Thread.sleep(2);
        TestSupport.post("seed-chen", "/api/v1.0/users/x/follow/requests/add", "{\"requestedUserId\": \"" + me + "\"}");

        MainActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView_activity);
        TestSupport.idleUntil(() -> count(list) == 20 && list.getChildCount() > 0);
        assertEquals("Chen Li started following you.", message(list.getChildAt(0)));
        list.scrollBy(0, 100000);
        TestSupport.idleUntil(() -> count(list) == 24);
        list.scrollToPosition(23);
        shadowOf(Looper.getMainLooper()).idle();
        View like = list.findViewHolderForAdapterPosition(23).itemView;
        assertEquals("Ben Okafor liked your video.", message(like));

        like.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(video, next.getStringExtra("LikedOrCommentedVideoID"));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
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
        assertEquals(0, count(activity.findViewById(R.id.recyclerView_activity)));
    }

    private MainActivity open() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.navigation_activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String message(View row) {
        return ((TextView) row.findViewById(R.id.tv_message)).getText().toString();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
