/*
 * Keeps the app's small persistent settings and session values in one private SharedPreferences
 * file, reached through a single lazily built instance. Each setting has a fixed key constant, a
 * writer that opens an Editor and saves it, and a reader that returns a default when the key is
 * absent, so the typed readers never hand back null. logout wipes the whole file, and every reader
 * then falls back to its default. putString and getString reach the same file under caller-chosen
 * keys, so they share one namespace with the fixed keys.
 */
package com.renvolin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferenceHelper {
    /**
     * These key strings are the identifiers already written to disk; changing one, including its
     * case as in Key_is_count, leaves saved values unreachable and the reader returns its default.
     */
    private static final String PREF_NAME = "keri_pref";
    private static final String KEY_ACCESS_TOKEN = "key_access_token";
    private static final String KEY_IS_COUNT = "Key_is_count";
    private static final String KEY_IS_CONNECTED = "Key_is_connected";
    private static final String KEY_VIDEO_LANGUAGE = "key_video_language";
    private static final String KEY_NOTIFICATION = "key_notification";
    private static final String KEY_DISPLAY_VIDEO_LANGUAGE = "key_display_video_language";
    private static final String KEY_LOGIN = "key_login";
    private static final String KEY_SIGN_IN_ANONYMOUSLY = "key_sign_in_Anonymously";
    private static final String KEY_AUDIO_ID = "key_audio_id";
    private static final String KEY_DUET_ID = "key_duet_id";
    private static final String KEY_PERMISSION_COUNT="key_permission_count";
    private static final String KEY_OBJECT_ID="key_object_id";
    private static final String KEY_TIMER="key_timer";
    private static final String KEY_WAITING_TIMER="key_waiting_timer";
    private static final String KEY_SHARE_PROFILE_URL="key_share_profile_url";

    /**
     * Built on the first getInstance call and reused after that, so any Context passed on later
     * calls is ignored.
     */
    private static PreferenceHelper pHelper;
    private final SharedPreferences sharedPref;

    public static PreferenceHelper getInstance(Context context) {
        if (pHelper == null) {
            pHelper = new PreferenceHelper(context);
        }

        return pHelper;
    }

    private PreferenceHelper(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        sharedPref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * clear() removes every key in the file, not only login data, so afterwards getTimer returns
     * 30, getNotification returns true and every other reader gives its empty, false or zero
     * default.
     */
    public void logout() {
        Editor editor = sharedPref.edit();
        editor.clear();
        // commit() writes to disk synchronously on the calling thread, unlike the apply() used
        // further down.
        editor.commit();
    }

    public void putAccessToken(String access_token) {
        Editor editor = sharedPref.edit();
        editor.putString(KEY_ACCESS_TOKEN, access_token);
        editor.commit();
    }

    public String getAccessToken() {
        return sharedPref.getString(KEY_ACCESS_TOKEN, "");
    }

    public void putVideoLanguage(String video_language) {
        Editor editor = sharedPref.edit();
        editor.putString(KEY_VIDEO_LANGUAGE, video_language);
        editor.commit();
    }

    public String getVideoLanguage() {
        return sharedPref.getString(KEY_VIDEO_LANGUAGE, "");
    }

    /*changing language*/
    public void putDisplayVideoLanguage(String video_language) {
        Editor editor = sharedPref.edit();
        editor.putString(KEY_DISPLAY_VIDEO_LANGUAGE, video_language);
        editor.commit();
    }

    public String getDisplayVideoLanguage() {
        return sharedPref.getString(KEY_DISPLAY_VIDEO_LANGUAGE, "");
    }

    /**
     * Passing null unboxes into the primitive putBoolean argument and throws NullPointerException.
     */
    public void putIsLogin(Boolean isLogin) {
        Editor editor = sharedPref.edit();
        editor.putBoolean(KEY_LOGIN, isLogin);
        editor.commit();
    }

    public Boolean isLogin() {
        return sharedPref.getBoolean(KEY_LOGIN, false);
    }

    /* Saved is sign in anonymously */

    public void putIsSignInAnonymously(Boolean isSignIn) {
        Editor editor = sharedPref.edit();
        editor.putBoolean(KEY_SIGN_IN_ANONYMOUSLY, isSignIn);
        editor.commit();
    }

    public Boolean isSignInAnonymously() {
        return sharedPref.getBoolean(KEY_SIGN_IN_ANONYMOUSLY, false);
    }

    public void setisConnected(Boolean result) {
        Editor editor = sharedPref.edit();
        editor.putBoolean(KEY_IS_CONNECTED, result);
        editor.commit();
    }

    public boolean getisConnected() {
        return sharedPref.getBoolean(KEY_IS_CONNECTED, false);
    }

    public void setCount(int result) {
        Editor editor = sharedPref.edit();
        editor.putInt(KEY_IS_COUNT, result);
        editor.commit();
    }

    public int getCount() {
        return sharedPref.getInt(KEY_IS_COUNT, 0);
    }

    public void putAudioId(int audioId) {
        Editor editor = sharedPref.edit();
        editor.putInt(KEY_AUDIO_ID, audioId);
        editor.commit();
    }

    public void putDuetId(int duetId) {
        Editor editor = sharedPref.edit();
        editor.putInt(KEY_DUET_ID, duetId);
        editor.commit();
    }

    public int getDuetId() {
        return sharedPref.getInt(KEY_DUET_ID, 0);
    }

    public int getAudioId() {
        return sharedPref.getInt(KEY_AUDIO_ID, 0);
    }

    public void setPermissionCount(int count) {
        Editor editor = sharedPref.edit();
        editor.putInt(KEY_PERMISSION_COUNT, count);
        editor.commit();
    }

    public int getPermissionCount() {
        return sharedPref.getInt(KEY_PERMISSION_COUNT,0);
    }

    /*Persist the OBJECT ID */
    public void putObjectId(String objectid)
    {
        Editor editor=sharedPref.edit();
        editor.putString(KEY_OBJECT_ID,objectid);
        editor.commit();
    }
    public String getObjectId()
    {
       String finalObjectID="";
        String tempObjectID=sharedPref.getString(KEY_OBJECT_ID, "");

        // The suffix is removed only on read, and the stored value keeps it; stored
        // "abc-b2c_1_signin" comes back as "abc", replace drops every occurrence, and a missing
        // key yields an empty string.
        if(tempObjectID.contains("-b2c_1_signin"))
        {
            finalObjectID=tempObjectID.replace("-b2c_1_signin","");
        } else
        {
            finalObjectID=tempObjectID;
        }
        return finalObjectID;
    }

    /*counters*/
    public void putTimer(int time) {
        Editor editor = sharedPref.edit();
        editor.putInt(KEY_TIMER, time);
        editor.commit();
    }

    public int getTimer() {
        // The default is 30, not 0 as with the other counters, so an unset or cleared timer reads
        // as 30.
        return sharedPref.getInt(KEY_TIMER, 30);
    }

    public void putWaitingTimer(int time)
    {
        Editor editor=sharedPref.edit();
        editor.putInt(KEY_WAITING_TIMER,time);
        editor.commit();
    }

    public int getWaitingTimer()
    {
        return sharedPref.getInt(KEY_WAITING_TIMER,0);
    }

    /*put notification*/
    public void putNotification(boolean isNotificationOn) {
        Editor editor = sharedPref.edit();
        editor.putBoolean(KEY_NOTIFICATION, isNotificationOn);
        editor.commit();
    }

    public Boolean getNotification() {
        // Defaults to true, so notifications read as on until they are turned off.
        return sharedPref.getBoolean(KEY_NOTIFICATION, true);
    }

    public void setShareProfileURL(String videoUrl) {
        Editor editor = sharedPref.edit();
        editor.putString(KEY_SHARE_PROFILE_URL, videoUrl);
        editor.commit();
    }

    public String getShareProfileURL() {
        return sharedPref.getString(KEY_SHARE_PROFILE_URL, "");
    }

    /**
     * Writes under any caller key in the same file; a key equal to one of the constants above
     * overwrites that setting.
     */
    public void putString(String key, String value) {
        Editor editor = sharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // Returns an empty string when the key is missing; if the key holds a non-string value
        // such as a boolean, SharedPreferences throws ClassCastException.
        return sharedPref.getString(key, "");
    }


    /**
     * Public so other classes can use these keys directly; this one holds a boolean, so reading it
     * through getString would throw.
     */
    public static final String KEY_DISPLAY_ONE_MINUTEUSER_USER="key_display_one_minute_user";
    private static final String KEY_DISPLAY_ONE_MINUTEVIDEO_VIDEO="key_display_one_minute_video";
    public static final String KEY_DISPLAY_Checkbox="key_display_check_box";
    public void putAllowOneMinuteUser(boolean value)
    {
        Editor editor = sharedPref.edit();
        editor.putBoolean(KEY_DISPLAY_ONE_MINUTEUSER_USER, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so
        // getAllowOneMinuteUser sees the new value straight away.
        editor.apply();
    }
    public Boolean getAllowOneMinuteUser()
    {
        return sharedPref.getBoolean(KEY_DISPLAY_ONE_MINUTEUSER_USER,false);
    }

}
