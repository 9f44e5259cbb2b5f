package com.renvolin;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.renvolin.backend.Backend;
import com.renvolin.model.VideoModel;
import com.renvolin.retrofit.ApiInterface;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** The splash's last steps: AppSettings stored and applied, then the missing profile (404) created. */
    @Test
    public void settingsAreStoredAndTheMissingProfileIsCreated() throws Exception {
        Backend backend = TestSupport.backend();
        String me = TestSupport.signInAnonymously();
        Context app = RuntimeEnvironment.getApplication();
        ApiInterface api = WebApiManager.shared(app).service;
        assertEquals(404, profileCode(api, me));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        Method getSettings = SplashActivity.class.getDeclaredMethod("getSettings");
        getSettings.setAccessible(true);
        getSettings.invoke(splash);
        TestSupport.idleUntil(() -> PreferenceHelper.getInstance(app).getString(GlobalValues.constBaseUrlLive).length() > 0);

        String cdn = "https://127.0.0.1:" + backend.httpsPort() + "/";
        assertEquals(cdn + "profiles/", Constant.getProfileServerLink());
        assertEquals("https://links.example/profile?objectId=", Constant.dynamicAppShareLink);
        Constant.BASEURLLIVE = null;
        Constant.LIVEMETIMEVIDEO = null;
        VideoModel video = new VideoModel();
        video.setVideoFileName("clip.mp4");
        assertEquals(cdn + "videos/clip.mp4", video.getFullVideoPath());
        TestSupport.idleUntil(() -> profileCode(api, me) == 200);
    }

    private static int profileCode(ApiInterface api, String uid) {
        try {
            return api.getUserProfileAtLogin(uid).execute().code();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
