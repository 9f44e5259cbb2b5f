/*
 * Registers the device with a notification hub using the current FCM token, and offers a static
 * call that removes those registrations. onHandleIntent runs on the service's worker thread and
 * blocks until the token task finishes. It then reads the hub name and connection string from the
 * intent extras and registers, passing the user's object id and a fixed string. The registration
 * id and token are stored in default shared preferences. unregisterHub reads the static fields
 * this method fills, so it relies on a completed onHandleIntent in the same process.
 */
package com.renvolin.fcm;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvolin.utils.PreferenceHelper;
import com.microsoft.windowsazure.messaging.NotificationHub;


public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    /**
     * Static so that the static unregisterHub can reuse the last token. Both the completion
     * listener and the await result write it.
     */
    static String FCM_token;
    private NotificationHub hub;

    static String resultString;
    /**
     * Copied from the latest intent. unregisterHub builds its hub from these values, so they are
     * null until onHandleIntent has run.
     */
    static String hubName;
    static String hubListenConnection;
    @SuppressLint("StaticFieldLeak")
    static Context context;
    static String regID;
    static String storedToken;


    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Holds the hub registration id under registrationID and the token used for it under
        // FCMtoken.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {

            // The listener sets the static FCM_token asynchronously; the code below waits for the
            // task and reads its result.
            Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
            tokenTask.addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (!task.isSuccessful()) {
                        Log.w("TAG", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    FCM_token = task.getResult();
                }
            });

            // Wait for the token request to complete; a failed request throws into the catch block
            FCM_token = Tasks.await(tokenTask);
            // getExtras() is null for an intent without extras, which throws into the catch block,
            // so callers must supply HubName and HubListenConnection.
            hubName = intent.getExtras().getString("HubName");
            hubListenConnection = intent.getExtras().getString("HubListenConnection");

            Log.e("RegIntentService", "hubName : " + hubName);


            // Three cases. With no stored registration id, the device registers for the first
            // time. If the stored token differs from the new one, the registration is refreshed.
            // Otherwise the same token is registered again and preferences are left alone. E.g.
            // stored token "a" with new token "b" takes the second branch and saves "b".
            if (((regID = sharedPreferences.getString("registrationID", null)) == null)) {
                // register is a blocking network call, which is allowed because onHandleIntent
                // runs off the main thread.
                NotificationHub hub = new NotificationHub(hubName, hubListenConnection, this);
                Log.e("RegIntentService", "Attempting a new registration with NH using FCM token");
                regID = hub.register(FCM_token, PreferenceHelper.getInstance(getApplicationContext()).getObjectId(), "AllUserNotificationToken").getRegistrationId();
                Log.e("RegIntentService", "Both FCM token not match.....111");


                resultString = "New NH Registration Successfully - RegId : " + regID;

                // Each apply() commits its own edit in the background, so the id and token are
                // saved as two separate writes.
                sharedPreferences.edit().putString("registrationID", regID).apply();
                sharedPreferences.edit().putString("FCMtoken", FCM_token).apply();
                Log.e("RegIntentService", resultString);
            } else if (!(storedToken = sharedPreferences.getString("FCMtoken", "")).equals(FCM_token)) {

                NotificationHub hub = new NotificationHub(hubName, hubListenConnection, this);
                Log.e("RegIntentService", "NH Registration refreshing with token");

                regID = hub.register(FCM_token, PreferenceHelper.getInstance(getApplicationContext()).getObjectId(), "AllUserNotificationToken").getRegistrationId();
                Log.e("RegIntentService", "Both FCM token not match.....222");

                resultString = "New NH Registration Successfully - RegId : " + regID;

                sharedPreferences.edit().putString("registrationID", regID).apply();
                sharedPreferences.edit().putString("FCMtoken", FCM_token).apply();
                Log.e("RegIntentService", resultString);
            } else {
                NotificationHub hub = new NotificationHub(hubName, hubListenConnection, this);
                regID = hub.register(FCM_token, PreferenceHelper.getInstance(getApplicationContext()).getObjectId(), "AllUserNotificationToken").getRegistrationId();
                Log.e("RegIntentService", "Both FCM token not match.....333..." + regID);
                // This branch updates only the static regID and resultString.
                resultString = "Previously Registered Successfully - RegId : " + regID;
            }

    } catch (Exception e) {
            // Any failure, including an interrupt during the wait, leaves the preferences
            // untouched and only sets resultString.
            resultString = "Failed to complete registration";
            Log.e("RegIntentService", resultString, e);
    }
    }

    /**
     * Removes all registrations for the last known token using the static hub values. Any
     * exception from unregisterAll is only printed, and the method returns normally.
     */
    public static void unregisterHub(FragmentActivity context) {
        NotificationHub hub = new NotificationHub(hubName, hubListenConnection, context);
        Log.e("RegIntentService", "NH Registration refreshing with token");
        try {
            hub.unregisterAll(FCM_token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("RegIntentService", "UNREGISTER HUB");
    }

}
