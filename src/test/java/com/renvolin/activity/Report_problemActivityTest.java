/*
 * Sends a problem report with one attached screenshot from Report_problemActivity and checks what
 * the test backend stored. The screenshot is written to app storage and handed back through a
 * FileProvider URI as the image picker's result. The activity must post the user's id, the typed
 * message and exactly one file, then finish.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class Report_problemActivityTest {

    @Test
    public void problemIsSentWithItsScreenshot() throws Exception {
        Backend backend = TestSupport.backend();
        Context context = RuntimeEnvironment.getApplication();
        String me = TestSupport.signInAnonymously();
        // FileProvider keeps its path roots in a static cache keyed by authority; replacing it
        // with an empty map makes it read them again for this test's application instead of an
        // earlier one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        roots.set(null, new HashMap<>());
        File screenshot = new File(context.getExternalFilesDir("Shared"), "screen.png");
        // Only the first bytes of a PNG header are written; the upload needs a readable file, not
        // a real image.
        Files.write(screenshot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Remembers how many feedback entries exist so the one this test sends is read by index,
        // whatever earlier tests stored.
        int before = backend.feedback.size();

        Report_problemActivity activity = Robolectric.buildActivity(Report_problemActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_report_problem)).setText("Videos stop after a minute");
        activity.findViewById(R.id.ll_image).performClick();
        // Clicking the image area starts a picker for a result; the recorded request is answered
        // with RESULT_OK and the screenshot's content URI as if the user chose it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(context, "com.renvolin.provider", screenshot)));
        activity.findViewById(R.id.btn_send_report).performClick();
        // The send is asynchronous, and the activity finishing is the signal that the upload has
        // completed.
        TestSupport.idleUntil(activity::isFinishing);

        JsonObject sent = backend.feedback.get(before);
        assertEquals(me, sent.get("objectId").getAsString());
        assertEquals("Videos stop after a minute", sent.get("message").getAsString());
        assertEquals(1, sent.getAsJsonArray("files").size());
    }
}
