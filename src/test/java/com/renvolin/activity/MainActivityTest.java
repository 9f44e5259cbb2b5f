package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.renvolin.R;
import com.renvolin.SplashActivity;
import com.renvolin.TestSupport;
import com.renvolin.fragment.ActivityFragment;
import com.renvolin.fragment.BottomSheetLogin;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.fragment.ProfileFragment;
import com.renvolin.fragment.SearchWithTabsFragment;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        TestSupport.clearStatic(HomeFragment.class, "feedCall");
        MainActivity.intSelectedScreen = 0;
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        PreferenceHelper.getInstance(main).putIsLogin(true);
        PreferenceHelper.getInstance(main).putIsSignInAnonymously(false);

        assertEquals(SearchWithTabsFragment.class, tap(main, R.id.navigation_discover).getClass());
        assertEquals(ActivityFragment.class, tap(main, R.id.navigation_activity).getClass());
        assertEquals(ProfileFragment.class, tap(main, R.id.navigation_account).getClass());
        assertEquals(HomeFragment.class, tap(main, R.id.navigation_home).getClass());
        tap(main, R.id.navigation_record);
        assertEquals(VideoRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anonymousUserTappingProfileGetsTheLoginSheetThenTheProfileAfterLogin() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();

        assertEquals(HomeFragment.class, tap(main, R.id.navigation_account).getClass());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("Login") instanceof BottomSheetLogin);

        PreferenceHelper.getInstance(main).putIsLogin(true);
        PreferenceHelper.getInstance(main).putIsSignInAnonymously(false);
        controller.pause().resume();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof ProfileFragment);
    }

    private static Fragment tap(MainActivity main, int item) {
        main.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static ActivityController<MainActivity> start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idleUntil(() -> !HomeFragment.data.isEmpty());
        return controller;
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
}
