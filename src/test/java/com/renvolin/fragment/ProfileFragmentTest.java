package com.renvolin.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvolin.R;
import com.renvolin.SplashActivity;
import com.renvolin.TestSupport;
import com.renvolin.activity.MainActivity;
import com.renvolin.utils.GlobalValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void theSharedProfileLinkOpensThatProfileFromTheSplash() throws Exception {
        TestSupport.backend();
        String uid = TestSupport.signInAnonymously();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_account);
        TestSupport.idleUntil(() -> main.findViewById(R.id.fragment_profile_share) != null);
        main.findViewById(R.id.fragment_profile_share).performClick();
        TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        Uri link = Uri.parse(text.substring(text.lastIndexOf('\n') + 1));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW, link)).setup().get();
        ShadowActivity shadowSplash = shadowOf(splash);
        TestSupport.idleUntil(() -> shadowSplash.peekNextStartedActivity() != null);
        Intent next = shadowSplash.getNextStartedActivity();
        MainActivity routed = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ProfileFragment profile = (ProfileFragment) routed.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals(uid, profile.getArguments().getString(GlobalValues.constKeyObjectId));
    }
}
