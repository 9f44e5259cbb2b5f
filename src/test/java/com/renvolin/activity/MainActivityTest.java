package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.google.gson.JsonObject;
import com.renvolin.TestSupport;
import com.renvolin.backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private JsonObject version;
    private JsonObject seeded;

    @After
    public void restoreSettings() {
        if (seeded != null) {
            seeded.entrySet().forEach(e -> version.add(e.getKey(), e.getValue()));
        }
    }

    @Test
    public void aNewerAppVersionShowsTheUpdatePrompt() throws Exception {
        setVersion(TestSupport.backend(), "2", "2.0", "1");
        TestSupport.signInAnonymously();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idleUntil(() -> updatePrompt() != null);
        assertEquals("A new version of MeTime is available. Please update to latest version (2.0).", shadowOf(updatePrompt()).getMessage().toString());
        assertEquals(today(), main.getSharedPreferences("date", 0).getString("date", null));
    }

    @Test
    public void theCurrentVersionIsCheckedOnceADayWithoutPrompt() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences checked = main.getSharedPreferences("date", 0);
        TestSupport.idleUntil(() -> today().equals(checked.getString("date", null)));
        assertTrue(updatePrompt() == null);
    }

    private static AlertDialog updatePrompt() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && "Update Available".contentEquals(shadowOf((AlertDialog) dialog).getTitle())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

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
}
