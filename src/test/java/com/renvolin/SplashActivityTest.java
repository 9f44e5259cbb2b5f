package com.renvolin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.renvolin.backend.Backend;
import com.renvolin.activity.MainActivity;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.retrofit.ApiInterface;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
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
        context = RuntimeEnvironment.getApplication();
    }

    /** The splash's last steps: AppSettings stored and applied, then the missing profile (404) created. */
    @Test
    public void settingsAreStoredAndTheMissingProfileIsCreated() throws Exception {
        Backend backend = TestSupport.backend();
        String me = TestSupport.signInAnonymously();
        Context app = RuntimeEnvironment.getApplication();
        ApiInterface api = WebApiManager.shared(app).service;
        assertEquals(404, profileCode(api, me));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Method getSettings = SplashActivity.class.getDeclaredMethod("getSettings");
        getSettings.setAccessible(true);
        getSettings.invoke(splash);
        TestSupport.idleUntil(() -> PreferenceHelper.getInstance(app).getString(GlobalValues.constBaseUrlLive).length() > 0);

        String cdn = "https://127.0.0.1:" + backend.httpsPort() + "/";
        assertEquals(cdn + "profiles/", Constant.getProfileServerLink());
        assertEquals("https://links.example/profile?objectId=", Constant.dynamicAppShareLink);
        Constant.BASEURLLIVE = null;
        Constant.LIVEMETIMEVIDEO = null;
        VideoModel video = new VideoModel();
        video.setVideoFileName("clip.mp4");
        assertEquals(cdn + "videos/clip.mp4", video.getFullVideoPath());
        TestSupport.idleUntil(() -> profileCode(api, me) == 200);
    }

    @Test
    public void freshStartCreatesTheProfileAndOpensTheHomeFeed() throws Exception {
        MainActivity main = start();
        String uid = FirebaseAuth.getInstance().getUid();

        idleUntil(() -> profileCode(WebApiManager.shared(context).service, uid) == 200);
        idleUntil(() -> !HomeFragment.data.isEmpty() && currentPageUser(main) != null);
        VideoPayloadModel forYou = new VideoPayloadModel();
        forYou.setPageNumber(1);
        forYou.setPageSize(20);
        forYou.setRequestForYouPage(true);
        forYou.setRequestFromHomePage(true);
        assertEquals(ids(WebApiManager.shared(context).service.getVideos(forYou).execute().body()), ids(HomeFragment.data));
        assertEquals(HomeFragment.data.get(0).getUserName().toLowerCase(), currentPageUser(main));
    }

    @Test
    public void secondStartFindsTheProfileAndCreatesNone() throws Exception {
        start();
        String uid = FirebaseAuth.getInstance().getUid();
        idleUntil(() -> profileCode(WebApiManager.shared(context).service, uid) == 200);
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

    private static int profileCode(ApiInterface api, String uid) {
        try {
            return api.getUserProfileAtLogin(uid).execute().code();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Integer> ids(List<VideoModel> videos) {
        return videos.stream().map(VideoModel::getVideoId).collect(Collectors.toList());
    }

    private static String currentPageUser(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        return home.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed() && f.getView() != null)
                .map(f -> ((TextView) f.requireView().findViewById(R.id.tv_username)).getText().toString()).findFirst().orElse(null);
    }
}
