/*
 * Holds the app's server links as static strings shared by the whole process. init copies storage
 * connection strings, hosts and folder parts for a live and a development setup out of
 * PreferenceHelper. Each getter joins a host and a folder for whichever setup isLive selects.
 * Until init runs, those parts are null, and string concatenation turns each one into the text
 * "null".
 */
package com.renvolin.utils;

import android.content.Context;

/**
 * API base URL, share link domain and the blob storage links SplashActivity stores from the app
 * settings.
 */
public class Constant {

    /**
     * Public and mutable, so it can be flipped at runtime; the next getter call follows the new
     * value.
     */
    public static boolean isLive = true;
    public static String dynamicLinkDomain = "https://links.example/";
    public static String dynamicAppShareLink;

    public static String liveStorageConnectionString;
    public static String BASEURLLIVE;
    public static String LIVEMETIMEVIDEO;
    public static String LIVEMETIMEAUDIO;
    public static String LIVEMETIMEAUDIOICON;
    public static String LIVEMETIMEPROFILE;
    public static String LIVEMETIMEVIDEOPOSTER;

    public static String devStorageConnectionString;
    public static String BASEURLDEVELOPMENT;
    public static String DEVKERIVIDEO;
    public static String DEVKERIAUDIO;
    public static String DEVKERIAUDIOICON;
    public static String DEVKERIPROFILE;
    public static String DEVKERIVIDEOPOSTER;

    public static String getBaseAPIURL() {
        // Read from the renvolin.api.url system property, with a loopback address as fallback;
        // isLive and the stored settings do not affect it.
        return System.getProperty("renvolin.api.url", "http://127.0.0.1:8080/");
    }

    public static String getVideoServerLink() {
        return isLive ? BASEURLLIVE + LIVEMETIMEVIDEO : BASEURLDEVELOPMENT + DEVKERIVIDEO;
    }

    public static String getAudioServerLink() {
        return isLive ? BASEURLLIVE + LIVEMETIMEAUDIO : BASEURLDEVELOPMENT + DEVKERIAUDIO;
    }

    public static String getAudioIcon() {
        return isLive ? BASEURLLIVE + LIVEMETIMEAUDIOICON : BASEURLDEVELOPMENT + DEVKERIAUDIOICON;
    }

    public static String getProfileServerLink() {
        return isLive ? BASEURLLIVE + LIVEMETIMEPROFILE : BASEURLDEVELOPMENT + DEVKERIPROFILE;
    }

    public static String getPosterServerLink() {
        return isLive ? BASEURLLIVE + LIVEMETIMEVIDEOPOSTER : BASEURLDEVELOPMENT + DEVKERIVIDEOPOSTER;
    }

    /**
     * Reloads the stored settings; the context may be null once PreferenceHelper exists.
     */
    public static void init(Context context) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        // Every field is overwritten on each call, so calling init again after new settings are
        // stored refreshes all links together.
        liveStorageConnectionString = preferenceHelper.getString(GlobalValues.constLiveStorageConnectionString);
        // The scheme is added here, so the stored host must not include one.
        BASEURLLIVE = "https://" + preferenceHelper.getString(GlobalValues.constBaseUrlLive);
        LIVEMETIMEVIDEO = preferenceHelper.getString(GlobalValues.constLiveMetimeVideo);
        LIVEMETIMEAUDIO = preferenceHelper.getString(GlobalValues.constLiveMetimeAudio);
        LIVEMETIMEAUDIOICON = preferenceHelper.getString(GlobalValues.constLiveMetimeAudioIcon);
        LIVEMETIMEPROFILE = preferenceHelper.getString(GlobalValues.constLiveMeTimeProfile);
        LIVEMETIMEVIDEOPOSTER = preferenceHelper.getString(GlobalValues.constLiveMetimeVideoPoster);
        devStorageConnectionString = preferenceHelper.getString(GlobalValues.constDevStorageConnectionString);
        BASEURLDEVELOPMENT = "https://" + preferenceHelper.getString(GlobalValues.constBaseUrlDevelopment);
        DEVKERIVIDEO = preferenceHelper.getString(GlobalValues.constDevMetimeVideo);
        DEVKERIAUDIO = preferenceHelper.getString(GlobalValues.constDevMetimeAudio);
        DEVKERIAUDIOICON = preferenceHelper.getString(GlobalValues.constDevMetimeAudioIcon);
        DEVKERIPROFILE = preferenceHelper.getString(GlobalValues.constDevMeTimeProfile);
        DEVKERIVIDEOPOSTER = preferenceHelper.getString(GlobalValues.constDevMetimeVideoPoster);
    }
}
