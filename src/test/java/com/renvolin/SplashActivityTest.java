/*
 * Drives SplashActivity under Robolectric against the local Backend server and checks where
 * start-up leads. The cases are: profile creation after a 404, stored settings, dynamic links that
 * open a video or profile or carry a referral code, a second start that reads the saved language,
 * a connectivity change that must not start a screen twice, and splash ads that still end on the
 * home screen. Most tests build the splash and wait through TestSupport until it starts another
 * activity. They then take that intent and often build its target. Static app state is reset after
 * each test because static fields outlive a single test.
 */
package com.renvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;

import com.renvolin.backend.Backend;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.retrofit.ApiInterface;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Backend backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.backend();
        // Drops any request HomeFragment left in its static feedCall field and signs out, so each
        // test starts with no user.
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        FirebaseAuth.getInstance().signOut();
        context = RuntimeEnvironment.getApplication();
    }

    /** HomeFragment's feed state is static: none of this test's feed, tab or request may reach the next test. */
    @After
    public void dropFeed() throws Exception {
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        HomeFragment.data.clear();
        GlobalValues.isForYouSet = 0;
    }

    @After
    public void clearReferral() {
        SplashActivity.REFERRAL_CODE = "";
    }

    /** The splash's last steps: AppSettings stored and applied, then the missing profile (404) created. */
    @Test
    public void settingsAreStoredAndTheMissingProfileIsCreated() throws Exception {
        Backend backend = TestSupport.backend();
        // Signs in before any splash exists. The 404 check confirms the new uid has no server
        // profile yet.
        String me = TestSupport.signInAnonymously();
        Context app = RuntimeEnvironment.getApplication();
        ApiInterface api = WebApiManager.shared(app).service;
        assertEquals(404, profileCode(api, me));

        // The activity is only created, and the private getSettings is then called by reflection,
        // so the test drives the settings step directly.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Method getSettings = SplashActivity.class.getDeclaredMethod("getSettings");
        getSettings.setAccessible(true);
        getSettings.invoke(splash);
        // Stored settings are detected by the live base URL preference becoming non-empty.
        TestSupport.idleUntil(() -> PreferenceHelper.getInstance(app).getString(GlobalValues.constBaseUrlLive).length() > 0);

        // The settings served by the backend point at its HTTPS port, so profile and video links
        // are expected under that origin.
        String cdn = "https://127.0.0.1:" + backend.httpsPort() + "/";
        assertEquals(cdn + "profiles/", Constant.getProfileServerLink());
        assertEquals("https://links.example/profile?objectId=", Constant.dynamicAppShareLink);
        // Both Constant fields are nulled before getFullVideoPath runs, and the path is still
        // expected to be cdn + videos/clip.mp4 from the stored settings.
        Constant.BASEURLLIVE = null;
        Constant.LIVEMETIMEVIDEO = null;
        VideoModel video = new VideoModel();
        video.setVideoFileName("clip.mp4");
        assertEquals(cdn + "videos/clip.mp4", video.getFullVideoPath());
        // The missing profile is created asynchronously after the settings, so the test polls
        // until the 404 turns into 200.
        TestSupport.idleUntil(() -> profileCode(api, me) == 200);
    }

    @Test
    public void aVideoLinkOpensThatVideo() throws Exception {
        TestSupport.backend();
        // A video is created as another user through a raw POST. The videoId from the JSON answer
        // becomes the videoId query parameter of the link.
        String video = JsonParser.parseString(TestSupport.post("seed-ben", "/api/v1.0/videos/create",
                "{\"videoTitle\": \"Shared clip\", \"videoFileName\": \"shared.mp4\"}")).getAsJsonObject().get("videoId").getAsString();

        Intent next = openLink(Constant.dynamicLinkDomain + "?videoId=" + video);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, next).setup().get();
        // The title view exists only once the player page is laid out, so the wait is on its
        // presence rather than its text.
        TestSupport.idleUntil(() -> player.findViewById(R.id.fragment_viewpager_play_video_tv_video_title) != null);
        assertEquals("Shared clip", ((TextView) player.findViewById(R.id.fragment_viewpager_play_video_tv_video_title)).getText().toString());
    }

    /** profileIdRef opens the profile and its id is the referral code the new account is created with. */
    @Test
    public void aReferringProfileLinkOpensTheProfileAndRefersTheNewAccount() throws Exception {
        Backend backend = TestSupport.backend();
        Intent next = openLink(Constant.dynamicLinkDomain + "?profileIdRef=seed-ana");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The content fragment is attached asynchronously after setup, so the test waits for it
        // before reading its arguments.
        TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        assertEquals("seed-ana", main.getSupportFragmentManager().findFragmentById(R.id.content).getArguments().getString(GlobalValues.constKeyObjectId));
        // The referral code is read from the backend's stored user record, which referralCode
        // waits for.
        assertEquals("seed-ana", referralCode(backend, FirebaseAuth.getInstance().getUid()));
    }

    @Test
    public void anyOtherLinkIsAReferralCode() throws Exception {
        Backend backend = TestSupport.backend();
        // Text after the link domain that is not a recognised query parameter, here FRIEND42, is
        // expected to become the referral code, with no profile-share extra on the intent.
        Intent next = openLink(Constant.dynamicLinkDomain + "FRIEND42");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("isObjectIdForDynamicProfileShare"));
        assertEquals("FRIEND42", referralCode(backend, FirebaseAuth.getInstance().getUid()));
    }

    @Test
    public void freshStartCreatesTheProfileAndOpensTheHomeFeed() throws Exception {
        MainActivity main = start();
        String uid = FirebaseAuth.getInstance().getUid();

        // The profile and the feed arrive asynchronously after MainActivity is built, hence two
        // waits with the running clock.
        TestSupport.idleUntilWithClock(() -> profileCode(WebApiManager.shared(context).service, uid) == 200);
        TestSupport.idleUntilWithClock(() -> !HomeFragment.data.isEmpty() && currentPageUser(main) != null);
        // Sends the same first For You page request (page 1, 20 items) directly, so the feed on
        // the home screen can be compared id by id with the server's answer.
        VideoPayloadModel forYou = new VideoPayloadModel();
        forYou.setPageNumber(1);
        forYou.setPageSize(20);
        forYou.setRequestForYouPage(true);
        forYou.setRequestFromHomePage(true);
        assertEquals(ids(WebApiManager.shared(context).service.getVideos(forYou).execute().body()), ids(HomeFragment.data));
        // The resumed page's username text is expected to equal the first video's user name in
        // lower case.
        assertEquals(HomeFragment.data.get(0).getUserName().toLowerCase(), currentPageUser(main));
    }

    @Test
    public void secondStartFindsTheProfileAndCreatesNone() throws Exception {
        start();
        String uid = FirebaseAuth.getInstance().getUid();
        TestSupport.idleUntilWithClock(() -> profileCode(WebApiManager.shared(context).service, uid) == 200);
        // After the first start has created the profile, the language is changed on the server for
        // that uid, as from another device.
        TestSupport.post(uid, "/api/v1/Languages/SetLanguage", "{\"language\": \"es\"}");

        // The second start runs with the same signed-in user, so the server language es is
        // expected in preferences, displayed as Spanish.
        start();

        TestSupport.idleUntilWithClock(() -> "es".equals(PreferenceHelper.getInstance(context).getVideoLanguage()));
        assertEquals("Spanish", PreferenceHelper.getInstance(context).getDisplayVideoLanguage());
        assertEquals(uid, FirebaseAuth.getInstance().getUid());
    }

    @Test
    public void aConnectionChangeOnTheSplashOpensTheNextScreenOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Announces a connected Wi-Fi network while the splash is up, covering the path where a
        // connectivity change also leads to the next screen.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntilWithClock(() -> shadowOf(splash).peekNextStartedActivity() != null);
        shadowOf(splash).getNextStartedActivity();
        String uid = FirebaseAuth.getInstance().getUid();
        TestSupport.idleUntilWithClock(() -> profileCode(WebApiManager.shared(context).service, uid) == 200);
        // After the first intent is taken and the profile exists, one more second of looper time
        // must not produce a second started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** No ad can be shown full-screen here, so ads that all have a full image still lead on to the home screen. */
    @Test
    public void adsThatAllHaveAFullImageStillOpenTheHomeScreen() throws Exception {
        // Registers Picasso's provider under the app's authority, so Picasso can be used while the
        // splash loads the ad images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renvolin.com.squareup.picasso");
        DocumentReference ad = FirebaseFirestore.getInstance().collection("ads_splash").document("splash");
        // Fills the splash ad document with a full image and a close image. start() then asserts
        // that MainActivity still follows.
        TestSupport.result(ad.set(Map.of("img_full", "https://ads.example/full.jpg", "cross", "https://ads.example/cross.png")));
        try {
            start();
        } finally {
            // Empties both fields again even if start fails, so the ad does not reach later tests.
            TestSupport.result(ad.set(Map.of("img_full", "", "cross", "")));
        }
    }

    /** Starts the splash on a shared dynamic link for a first launch and returns the screen it opens. */
    private static Intent openLink(String deepLink) throws Exception {
        // Signs out first, so the splash treats this as a first launch and signs a new user in.
        FirebaseAuth.getInstance().signOut();
        // The deep link is wrapped as the link query parameter of a share URL, which the splash
        // receives as an ACTION_VIEW intent.
        Uri link = Uri.parse("https://links.example/share").buildUpon().appendQueryParameter("link", deepLink).build();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static String referralCode(Backend backend, String uid) throws Exception {
        // Backend keeps its users in a private field, read here by reflection. Each check of the
        // map holds the backend's lock, and the wait ends once the uid has been stored.
        Field users = Backend.class.getDeclaredField("users");
        users.setAccessible(true);
        Map<String, JsonObject> all = (Map<String, JsonObject>) users.get(backend);
        TestSupport.idleUntil(() -> {
            synchronized (backend) {
                return all.containsKey(uid);
            }
        });
        return all.get(uid).get("referralCode").getAsString();
    }

    private static int profileCode(ApiInterface api, String uid) {
        try {
            // Only the HTTP status matters: 404 for a missing profile and 200 once it exists. A
            // network failure fails the test.
            return api.getUserProfileAtLogin(uid).execute().code();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static MainActivity start() throws Exception {
        // Always expects MainActivity as the splash's target and builds it from that intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.idleUntilWithClock(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static List<Integer> ids(List<VideoModel> videos) {
        return videos.stream().map(VideoModel::getVideoId).collect(Collectors.toList());
    }

    private static String currentPageUser(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content);
        // Reads the username text of the first resumed child page that has a view, or null before
        // any page is resumed and laid out.
        return home.getChildFragmentManager().getFragments().stream().filter(f -> f.isResumed() && f.getView() != null)
                .map(f -> ((TextView) f.requireView().findViewById(R.id.tv_username)).getText().toString()).findFirst().orElse(null);
    }
}
