/*
 * Robolectric tests of the profile editor, run against the backend that TestSupport starts. setUp
 * signs in a user with a stored profile. It then reads the blob settings from the AppSettings
 * entry so that Constant's live base URL and profile container match the backend, and it sends a
 * connectivity broadcast. The first test opens the editor from MainActivity's account tab, changes
 * text fields and picks a picture through a content URI, then saves. It checks the result by
 * reading the profile back through the same web service and downloading the picture. The second
 * test makes the profile request fail and expects the editor to finish itself.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.model.UserModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private Context context;
    private String me;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        me = TestSupport.signInWithProfile("Eva", "Stone");
        // The setting is encoded in layers: the response body is JSON, its "settingValue" is a
        // JSON string, and "BlobSettings" inside it is again a string, so three parses are needed.
        JSONObject settings = new JSONObject(new JSONObject(WebApiManager.shared(context).service.getSetting("AppSettings")
                .execute().body().string()).getString("settingValue"));
        JSONObject blob = new JSONObject(settings.getString("BlobSettings"));
        // These are assigned before any activity is built, so every screen created afterwards
        // reads the backend's values.
        Constant.BASEURLLIVE = "https://" + blob.getString("BlobCDNUrl");
        Constant.LIVEMETIMEPROFILE = blob.getString("ProfilePictureContainer") + "/";
        // The broadcast is sticky, so receivers that the activities register later still get it at
        // registration.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void editedProfileAndPictureAreSaved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_account).performClick();
        // The account tab loads asynchronously, so the test waits for the edit button before
        // clicking it.
        TestSupport.idleUntil(() -> main.findViewById(R.id.btn_editprofile) != null);
        main.findViewById(R.id.btn_editprofile).performClick();
        // The editor is built from the intent the edit button started, so it receives the same
        // extras the app passes.
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The edits wait until the stored first name has filled its field, so the profile load
        // cannot overwrite them afterwards.
        TestSupport.idleUntil(() -> "Eva".equals(field(activity, R.id.edt_name_e_edit)));

        ((EditText) activity.findViewById(R.id.edt_name_e_edit)).setText("Evelyn");
        ((EditText) activity.findViewById(R.id.edt_bio_e_edit)).setText("Painter");
        ((EditText) activity.findViewById(R.id.edt_insta_e_edit)).setText("https://www.instagram.com/evelyn");
        ((EditText) activity.findViewById(R.id.edt_youtub_e_edit)).setText("https://www.youtube.com/channel/UCevelyn");
        // FileProvider keeps a private static cache of path roots per authority; replacing it with
        // an empty map makes getUriForFile look the roots up again for this test's application.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        roots.set(null, new HashMap<>());
        // getUriForFile rejects files outside the provider's configured roots, so the picture must
        // be written to a directory the provider exposes.
        File picture = new File(context.getExternalFilesDir("Shared"), "me.png");
        // The same array is compared with the downloaded picture at the end, so any change to
        // these bytes on the way is caught.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        activity.findViewById(R.id.layoutimg).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(context, "com.renvolin.provider", picture)));
        activity.findViewById(R.id.btnSaveData).performClick();
        TestSupport.idleUntil(activity::isFinishing);

        UserModel saved = WebApiManager.shared(context).service.getProfile(me).execute().body();
        assertEquals("Evelyn", saved.getFirstName());
        // The last name was not edited, so it must survive the save unchanged.
        assertEquals("Stone", saved.getLastName());
        assertEquals("Painter", saved.getBio());
        assertEquals("https://www.instagram.com/evelyn", saved.getInstagram());
        assertEquals("https://www.youtube.com/channel/UCevelyn", saved.getYouTube());
        // The picture is fetched from the saved profile's full path, which shows the upload
        // reached the storage the profile points at.
        try (InputStream in = new URL(saved.getProfileFullPath()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    /** Without the stored profile there is nothing to edit: saving would overwrite it with blanks. */
    @Test
    public void aProfileThatFailsToLoadIsNotOpenedForEditing() throws Exception {
        // Nothing is expected to listen on port 1 of the loopback address, so the profile request
        // fails.
        System.setProperty("renvolin.api.url", "http://127.0.0.1:1/");
        // WebApiManager keeps its instance in a static field; clearing it makes the next shared()
        // call build a new client, so the changed URL takes effect.
        TestSupport.clearStatic(WebApiManager.class, "instance");
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        TestSupport.idleUntil(activity::isFinishing);
        // The backend setup runs again after the check, so later work in this JVM starts from the
        // usual backend.
        TestSupport.backend();
    }

    /**
     * Returns the current text of the EditText with the given id; the idleUntil conditions poll
     * it.
     */
    private static String field(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }
}
