/*
 * Runs the app's start-up path under Robolectric outside the normal test suite. It starts the
 * local backend and builds SplashActivity from a MAIN intent. It then waits for the activity the
 * splash starts and builds that one from the same intent. Finally it waits until MainActivity's
 * home feed has videos and a resumed page. Along the way it prints each screen, up to five feed
 * entries and the path of a PNG drawn from the window's decor view. Every wait goes through
 * TestSupport.idleUntilWithClock, which advances the main looper in 50 ms steps and fails after 60
 * s.
 */
package com.renvolin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.renvolin.activity.MainActivity;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Starts the app as a device would: the backend stand-in, then the launcher activity (SplashActivity) and the
 * activity it opens, until the home feed shows; prints the screens and the first videos and saves a PNG of the
 * screen (-Drenvolin.screenshot, default target/home.png). Not a test: run it with
 * mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final Logger httpLog = Logger.getLogger("okhttp3.OkHttpClient");

    @Test
    public void launch() throws Exception {
        // Raises the okhttp3.OkHttpClient logger to WARNING, so lower-level HTTP messages do not
        // crowd the printed output.
        httpLog.setLevel(Level.WARNING);
        System.out.println("backend stand-in: http://127.0.0.1:" + TestSupport.backend().port() + "/");

        Activity screen = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // splash is a separate effectively final copy because the lambda below cannot capture
        // screen, which is reassigned later.
        Activity splash = screen;
        TestSupport.idleUntilWithClock(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next activity's class is looked up by name from the started intent, so whatever
        // screen the splash chooses is built with that intent.
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());

        MainActivity main = (MainActivity) screen;
        TestSupport.idleUntilWithClock(() -> !HomeFragment.data.isEmpty() && shownPage(main) != null);
        System.out.println("screen: " + main.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName()
                + ", " + HomeFragment.data.size() + " videos in the feed:");
        for (VideoModel video : HomeFragment.data.subList(0, Math.min(5, HomeFragment.data.size()))) {
            System.out.println("  " + video.getVideoTitle() + " by " + video.getUserName() + " (" + video.getHashTags() + ", "
                    + video.getTotalLikes() + " likes) " + video.getFullVideoPath());
        }

        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("renvolin.screenshot", "target/home.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static View shownPage(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        // Returns the view of the first resumed child fragment of the content fragment, or null
        // while no page is resumed yet. The wait in launch needs a non-null result before the
        // screenshot.
        return home.getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed).map(Fragment::getView).findFirst().orElse(null);
    }
}
