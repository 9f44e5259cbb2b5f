/*
 * Tests AddVideoActivity's upload against the local Backend server. One test runs a full upload:
 * it posts a clip with title, language, hashtags, audio id and duet id, then reads the post back
 * with its video bytes and JPEG poster. Two tests cover failures that must leave the screen open
 * with the upload button enabled again. The upload target comes from three preferences that
 * Constant.init reads: live base URL, video folder and poster folder. That is why tests set them
 * before the activity starts. GlobalValues.isVideoUploaded is static, so it is reset after each
 * test.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.backend.Backend;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class AddVideoActivityTest {

    @After
    public void tearDown() {
        GlobalValues.isVideoUploaded = false;
    }

    @Test
    public void postsTheVideoIntoMyPosts() throws Exception {
        Backend backend = TestSupport.backend();
        String uid = TestSupport.signInAnonymously();
        Context context = RuntimeEnvironment.getApplication();
        EditProfilePayloadModel profile = new EditProfilePayloadModel();
        profile.setUserName("maker");
        // Gives the new user a server profile with user name maker before posting.
        WebApiManager.shared(context).service.editUserProfile(profile).execute();
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        // Points the upload at the backend's HTTPS port, written without a scheme, and sets the
        // folders the video and poster go into.
        preferences.putString(GlobalValues.constBaseUrlLive, "127.0.0.1:" + backend.httpsPort() + "/");
        preferences.putString(GlobalValues.constLiveMetimeVideo, "videos/");
        preferences.putString(GlobalValues.constLiveMetimeVideoPoster, "posters/");
        // Constant.init reads those preferences, so it must run after they are stored and before
        // the activity is built.
        Constant.init(context);
        preferences.putAudioId(2);
        MyPostPayloadModel page = new MyPostPayloadModel();
        page.setPageNumber(1);
        page.setPageSize(10);
        // The duet id is the id of the first post of an existing seeded user, found through
        // myPost. After the upload it is expected to be reset to 0.
        preferences.putDuetId(WebApiManager.shared(context).service.myPost("seed-ana", page).execute().body().get(0).getVideoId());
        byte[] clip = new byte[300000];
        // A fixed seed gives the same 300000 random bytes each run, so the downloaded video can be
        // compared byte for byte.
        new Random(13).nextBytes(clip);
        File file = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(clip);
        }
        // Registers a 32x32 frame at time 0 for this path, so a poster frame can be taken from the
        // clip. The last test leaves this out.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 0, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));

        AddVideoActivity activity = Robolectric.buildActivity(AddVideoActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        Spinner language = activity.findViewById(R.id.activity_add_video_spinner_language);
        // The language spinner's adapter is set asynchronously, so selection waits for it.
        TestSupport.idleUntil(() -> language.getAdapter() != null);
        language.setSelection(1);
        ((EditText) activity.findViewById(R.id.edtTitle)).setText("Kitchen dance");
        MultiAutoCompleteTextView tags = activity.findViewById(R.id.multiAutoCompleteTextView);
        tags.setText("#danc");
        TestSupport.idleUntil(() -> tags.getAdapter() != null);
        // Typing #danc is expected to offer #dance as the first suggestion and open the popup.
        assertEquals("#dance", tags.getAdapter().getItem(0));
        assertTrue(tags.isPopupShowing());
        // The final text, trailing comma and space included, is expected back unchanged as the
        // post's hashtags.
        tags.setText("#dance, #kitchen, ");
        activity.findViewById(R.id.btnUpload).performClick();
        // The activity finishing marks the end of the upload.
        TestSupport.idleUntil(activity::isFinishing);

        assertEquals("100%", ((TextView) activity.findViewById(R.id.activity_add_video_tv_progressPercentage)).getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        List<VideoModel> posts = WebApiManager.shared(context).service.myPost(uid, page).execute().body();
        assertEquals(1, posts.size());
        VideoModel video = posts.get(0);
        assertEquals("Kitchen dance", video.getVideoTitle());
        assertEquals("#dance, #kitchen, ", video.getHashTags());
        assertEquals("2", video.getAudioId());
        assertTrue(video.isDuet());
        assertEquals(0, preferences.getDuetId());
        // Both files are downloaded from the URLs the post reports. The poster must start with the
        // JPEG marker bytes FF D8.
        assertArrayEquals(clip, read(video.getFullVideoPath()));
        byte[] poster = read(video.getCoverPhoto());
        assertTrue(poster.length > 2 && poster[0] == (byte) 0xFF && poster[1] == (byte) 0xD8);
    }

    @Test
    public void aFailedUploadPostsNothingAndLetsTheUserRetry() throws Exception {
        TestSupport.backend();
        TestSupport.signInAnonymously();
        Context context = RuntimeEnvironment.getApplication();
        int closedPort;
        // Binds a free local port and closes it at once, so the base URL points at a port with
        // nothing listening and the upload cannot connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        PreferenceHelper.getInstance(context).putString(GlobalValues.constBaseUrlLive, "127.0.0.1:" + closedPort + "/");
        Constant.init(context);

        AddVideoActivity activity = uploadAClip(context);
        View upload = activity.findViewById(R.id.btnUpload);
        // The button is disabled while the upload runs. The wait detects it becoming enabled again
        // after the failure.
        assertFalse(upload.isEnabled());
        TestSupport.idleUntil(upload::isEnabled);

        // After the failure the progress frame is hidden, the screen stays open and no activity is
        // started.
        assertEquals(View.GONE, activity.findViewById(R.id.activity_add_video_frame_percentageProgress).getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aVideoWithoutAPosterFrameFailsAndLetsTheUserRetry() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.signInAnonymously();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper preferences = PreferenceHelper.getInstance(context);
        // The upload target here is valid, but no frame is registered for the clip, so the test
        // expects the run to fail without a poster frame.
        preferences.putString(GlobalValues.constBaseUrlLive, "127.0.0.1:" + backend.httpsPort() + "/");
        preferences.putString(GlobalValues.constLiveMetimeVideo, "videos/");
        preferences.putString(GlobalValues.constLiveMetimeVideoPoster, "posters/");
        Constant.init(context);

        AddVideoActivity activity = uploadAClip(context);
        View upload = activity.findViewById(R.id.btnUpload);
        TestSupport.idleUntil(upload::isEnabled);

        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Opens the post screen on a 1000-byte clip and taps upload. */
    private static AddVideoActivity uploadAClip(Context context) throws Exception {
        // Reuses the cache file name clip.mp4, rewritten with 1000 zero bytes.
        File file = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[1000]);
        }
        AddVideoActivity activity = Robolectric.buildActivity(AddVideoActivity.class, new Intent().putExtra("path", file.getPath())).setup().get();
        activity.findViewById(R.id.btnUpload).performClick();
        return activity;
    }

    private static byte[] read(String url) throws Exception {
        // Reads the whole response body. Any connection or HTTP failure throws and fails the test.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
