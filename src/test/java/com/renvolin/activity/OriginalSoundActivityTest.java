/*
 * Checks that the create action on the original sound screen downloads the video's sound to a
 * file. The test uploads random bytes to the backend's HTTPS server with PUT and points Constant's
 * live base URL and audio folder at that server. It grants the needed permissions and passes a
 * connectivity intent straight to NetworkReceiver. It fetches a video id for audio 1 from the web
 * service, opens the screen with that id and taps create. It then waits until SelectedAudio.aac in
 * the app's hidden folder holds exactly the uploaded bytes.
 */
package com.renvolin.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.backend.Backend;
import com.renvolin.model.OriginalAudioVideoListRequestModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.NetworkReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class OriginalSoundActivityTest {

    @Test
    public void createDownloadsTheVideosSoundToAFile() throws Exception {
        Backend backend = TestSupport.backend();
        TestSupport.signInAnonymously();
        // 50000 random bytes make it very unlikely that any other content matches, so an equal
        // file shows that this upload was downloaded.
        byte[] sound = new byte[50000];
        new Random().nextBytes(sound);
        // The file is stored under "audios/", the same folder that LIVEMETIMEAUDIO is set to
        // below.
        put("https://127.0.0.1:" + backend.httpsPort() + "/audios/sunny-beat.mp3", sound);
        Constant.BASEURLLIVE = "https://127.0.0.1:" + backend.httpsPort() + "/";
        Constant.LIVEMETIMEAUDIO = "audios/";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new NetworkReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        OriginalAudioVideoListRequestModel request = new OriginalAudioVideoListRequestModel();
        request.setAudioId(1);
        request.setPageSize(1);
        request.setPageNumber(1);
        // With page size 1 and page 1, the list holds at most one video, the first one for audio
        // 1.
        Integer videoId = WebApiManager.shared(app).service.getOriginalAudioVideoList("1", request).execute().body().getVideos().get(0).getVideoId();

        Intent intent = new Intent(app, OriginalSoundActivity.class).putExtra("videoId", String.valueOf(videoId));
        OriginalSoundActivity activity = Robolectric.buildActivity(OriginalSoundActivity.class, intent).setup().get();
        // The tap waits until the screen has loaded the video's data, because create works from
        // that list.
        TestSupport.idleUntil(() -> activity.getVideoDataArrayList.size() > 0);
        activity.findViewById(R.id.tvCreate).performClick();

        File file = new File(GlobalValues.app_hided_folder, "SelectedAudio.aac");
        // read returns null while the file is missing or unreadable; Arrays.equals on null is
        // false, so the wait goes on until the full content is there.
        TestSupport.idleUntil(() -> file.exists() && Arrays.equals(read(file), sound));
    }

    private static void put(String url, byte[] data) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(data);
        }
        // Reading the response code sends the request and waits for the answer, so the sound is
        // stored before the test continues.
        connection.getResponseCode();
        connection.disconnect();
    }

    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (Exception e) {
            return null;
        }
    }
}
