package com.renvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.renvolin.backend.Backend;
import com.renvolin.activity.MainActivity;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.VideoModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.getInstance().collection("ads_splash").document("splash").set(Collections.singletonMap("img_full", ""));
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void freshStartCreatesTheProfileAndOpensTheHomeFeed() throws Exception {
        MainActivity main = start();
        String uid = FirebaseAuth.getInstance().getUid();

        idleUntil(() -> profileCode(uid) == 200);
        idleUntil(() -> HomeFragment.data.size() >= 6 && currentPageUser(main) != null);
        assertTrue(HomeFragment.data.stream().map(VideoModel::getVideoTitle).collect(Collectors.toList()).containsAll(Arrays.asList(
                "Sketchbook", "Salsa basics", "Tapas night", "Hill station", "Quick pasta", "Morning routine")));
        assertEquals(HomeFragment.data.get(0).getUserName().toLowerCase(), currentPageUser(main));
    }

    @Test
    public void secondStartFindsTheProfileAndCreatesNone() throws Exception {
        start();
        String uid = FirebaseAuth.getInstance().getUid();
        idleUntil(() -> profileCode(uid) == 200);
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + backend.port() + "/api/v1/Languages/SetLanguage")
                .header("Authorization", "Bearer uid:" + uid)
                .post(RequestBody.create("{\"language\":\"es\"}", MediaType.get("application/json"))).build()).execute().close();

        start();

        idleUntil(() -> "es".equals(PreferenceHelper.getInstance(context).getVideoLanguage()));
        assertEquals("Spanish", PreferenceHelper.getInstance(context).getDisplayVideoLanguage());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }

    private static MainActivity start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** As TestSupport.idleUntil, but the clock runs too (posted frames lay out the pages) and a cold sandbox may take long. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 60 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    private int profileCode(String uid) {
        try {
            return WebApiManager.shared(context).service.getUserProfileAtLogin(uid).execute().code();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String currentPageUser(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        return home.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed() && f.getView() != null)
                .map(f -> ((TextView) f.requireView().findViewById(R.id.tv_username)).getText().toString()).findFirst().orElse(null);
    }
}
