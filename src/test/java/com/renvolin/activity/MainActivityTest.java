/*
 * Robolectric tests of the main screen: the update prompt, how intent extras choose the first
 * screen, the bottom navigation, the login gate on the profile tab and the feed refresh after a
 * post. setVersion rewrites the backend's AndroidAppversion settings in place while holding the
 * backend's lock and keeps a copy, which restoreSettings writes back after the test. dropFeed
 * clears HomeFragment's static feed and the GlobalValues flags these tests set. start() runs
 * SplashActivity, builds MainActivity from the intent the splash started and waits until the feed
 * holds videos. tap clicks a navigation item and returns whatever fragment then occupies
 * R.id.content.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.renvolin.R;
import com.renvolin.SplashActivity;
import com.renvolin.TestSupport;
import com.renvolin.backend.Backend;
import com.renvolin.fragment.ActivityFragment;
import com.renvolin.fragment.BottomSheetLogin;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.fragment.ProfileFragment;
import com.renvolin.fragment.SearchWithTabsFragment;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private JsonObject version;
    private JsonObject seeded;

    /** HomeFragment's feed state is static: none of this test's feed, tab or request may reach the next test. */
    @After
    public void dropFeed() throws Exception {
        // Clearing the stored feed request makes the next test's HomeFragment start its own
        // request instead of reusing this one.
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        HomeFragment.data.clear();
        GlobalValues.isForYouSet = 0;
        GlobalValues.isVideoUploaded = false;
    }

    @After
    public void restoreSettings() {
        if (seeded != null) {
            // Each saved property is copied back onto the live settings object, undoing the values
            // setVersion wrote.
            seeded.entrySet().forEach(e -> version.add(e.getKey(), e.getValue()));
        }
    }

    @Test
    public void aNewerAppVersionShowsTheUpdatePrompt() throws Exception {
        // The current version is raised with a low minimum, which the test expects to produce an
        // optional update prompt.
        setVersion(TestSupport.backend(), "2", "2.0", "1");
        TestSupport.signInAnonymously();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> updatePrompt() != null);
        assertEquals("A new version of MeTime is available. Please update to latest version (2.0).", shadowOf(updatePrompt()).getMessage().toString());
        // The check stores today's date under "date" in the "date" preferences, in the same format
        // that today() produces.
        assertEquals(today(), main.getSharedPreferences("date", 0).getString("date", null));
    }

    @Test
    public void aVersionBelowTheMinimumShowsTheUpdatePrompt() throws Exception {
        // With the minimum equal to the current version, the prompt must appear on this path as
        // well.
        setVersion(TestSupport.backend(), "2", "2.0", "2");
        TestSupport.signInAnonymously();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idleUntil(() -> updatePrompt() != null);
    }

    @Test
    public void extrasForNoScreenShowTheHomeFeed() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        // The extra is false, so the intent names no screen and the app must fall back to the home
        // feed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isObjectIdForDynamicProfileShare", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling the main looper runs the pending fragment transactions before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
    }

    /** A profile opened by its object id is pushed once, however often the screen resumes. */
    @Test
    public void aProfileOpenedByIdIsShownOnceAcrossResumes() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(GlobalValues.constKeyObjectId, "seed-ana");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The pause and resume repeat onResume; a back stack of exactly one entry shows the
        // profile was pushed only once.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment);
    }

    @Test
    public void theCurrentVersionIsCheckedOnceADayWithoutPrompt() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences checked = main.getSharedPreferences("date", 0);
        // After the day's date is stored the check has finished, and with the seeded settings no
        // prompt may appear.
        TestSupport.idleUntil(() -> today().equals(checked.getString("date", null)));
        assertTrue(updatePrompt() == null);
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        // Marking the user as logged in and not anonymous lifts the login gate, so every tab shows
        // its own screen.
        PreferenceHelper.getInstance(main).putIsLogin(true);
        PreferenceHelper.getInstance(main).putIsSignInAnonymously(false);

        assertEquals(SearchWithTabsFragment.class, tap(main, R.id.navigation_discover).getClass());
        assertEquals(ActivityFragment.class, tap(main, R.id.navigation_activity).getClass());
        assertEquals(ProfileFragment.class, tap(main, R.id.navigation_account).getClass());
        assertEquals(HomeFragment.class, tap(main, R.id.navigation_home).getClass());
        // The record tab starts VideoRecordActivity instead of replacing the fragment.
        tap(main, R.id.navigation_record);
        assertEquals(VideoRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anonymousUserTappingProfileGetsTheLoginSheetThenTheProfileAfterLogin() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();

        // For the anonymous user the account tap leaves the home feed in place and adds the login
        // sheet tagged "Login".
        assertEquals(HomeFragment.class, tap(main, R.id.navigation_account).getClass());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Login") instanceof BottomSheetLogin);

        PreferenceHelper.getInstance(main).putIsLogin(true);
        PreferenceHelper.getInstance(main).putIsSignInAnonymously(false);
        // After the login flags change, the resume must bring up the profile that the earlier tap
        // asked for.
        controller.pause().resume();
        TestSupport.idleUntilWithClock(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment);
    }

    @Test
    public void afterAPostHomeShowsTheFeedAfreshWithTheNewVideoAndMeOpensTheProfile() throws Exception {
        MainActivity main = start().get();
        PreferenceHelper.getInstance(main).putIsLogin(true);
        PreferenceHelper.getInstance(main).putIsSignInAnonymously(false);
        tap(main, R.id.navigation_account);
        CreateVideoPayloadModel video = new CreateVideoPayloadModel();
        video.setVideoTitle("Fresh post");
        video.setVideoFileName("fresh.mp4");
        assertTrue(WebApiManager.shared(main).service.AddVideo(video).execute().isSuccessful());

        // The upload flag and the "videoupload" extra are what a MainActivity opened after posting
        // receives; that screen must load a new feed containing the posted video.
        GlobalValues.isVideoUploaded = true;
        MainActivity posted = Robolectric.buildActivity(MainActivity.class, new Intent(main, MainActivity.class).putExtra("videoupload", true)).setup().get();
        TestSupport.idleUntilWithClock(() -> HomeFragment.data.stream().anyMatch(v -> "Fresh post".equals(v.getVideoTitle())));
        assertEquals(ProfileFragment.class, tap(posted, R.id.navigation_account).getClass());
    }

    private static AlertDialog updatePrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs are matched by their "Update Available" title and the isShowing check, so
            // prompts that were already dismissed do not count.
            if (dialog instanceof AlertDialog && dialog.isShowing() && "Update Available".contentEquals(shadowOf((AlertDialog) dialog).getTitle())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static String today() {
        // Uses the default locale and the yyyy-MM-dd pattern so the string can be compared with
        // the stored date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Reaches the backend's private content JSON by reflection; holding the backend's lock keeps
     * the edit from interleaving with requests it is answering, and the deep copy is what
     * restoreSettings puts back.
     */
    private void setVersion(Backend backend, String current, String name, String min) throws Exception {
        Field content = Backend.class.getDeclaredField("content");
        content.setAccessible(true);
        synchronized (backend) {
            version = ((JsonObject) content.get(backend)).getAsJsonObject("AppSettings").getAsJsonObject("AndroidAppversion");
            seeded = version.deepCopy();
            version.addProperty("CurrentVersion", current);
            version.addProperty("NewVersionName", name);
            version.addProperty("minVersion", min);
        }
    }

    private static Fragment tap(MainActivity main, int item) {
        main.findViewById(item).performClick();
        // Idling for 50 ms also runs work the click posted with a short delay before the fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** The app's start: the splash, then the screen it opens, until the home feed has videos. */
    private static ActivityController<MainActivity> start() throws Exception {
        TestSupport.backend();
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        // The selected screen is static, so it is reset to the home tab before each start.
        MainActivity.intSelectedScreen = 0;
        // Signing out makes every start begin with no Firebase user.
        FirebaseAuth.getInstance().signOut();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash has started its next activity, whose intent then builds
        // MainActivity.
        TestSupport.idleUntilWithClock(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        TestSupport.idleUntilWithClock(() -> !HomeFragment.data.isEmpty());
        return controller;
    }
}
