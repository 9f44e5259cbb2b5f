/*
 * OkHttp calls authenticate when a response comes back 401. This class then forces a refresh of
 * the Firebase token, saves the new token through PreferenceHelper, and returns the same request
 * with the new bearer header so OkHttp resends it. If no token can be obtained, it opens
 * LoginActivity in a new task and returns null, which hands the 401 back to the caller.
 */
package com.renvolin.retrofit;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.renvolin.activity.LoginActivity;
import com.renvolin.utils.PreferenceHelper;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    private final String TAG = "TokenAuthenticator";
    private final Context context;

    public TokenAuthenticator(Context context) {
        this.context = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A non-null priorResponse means this 401 answers a request that was already resent.
        // Returning null here stops after one retry per call instead of looping on a token the
        // server keeps refusing.
        if (response.priorResponse() != null) {
            return null;
        }
        String newToken = null;
        try {
            // authenticate runs on an OkHttp worker thread, so the refresh is awaited here.
            newToken = Tasks.await(FirebaseAuth.getInstance().getAccessToken(true)).getToken();
        } catch (ExecutionException e) {
            Log.e(TAG, "Access token refresh failed", e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared, and leaves newToken
            // null so the login path runs.
            Thread.currentThread().interrupt();
        }
        // Reached when the refresh threw an exception, was interrupted, or yielded no token.
        if (newToken == null) {
            Log.e(TAG, "Open Login Screen");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is required to start an activity from a Context that is not itself an
            // Activity. CLEAR_TOP closes any activities above an existing LoginActivity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return null;
        }
        // Stored before the retry so that the WebApiManager interceptor also attaches this token
        // to later requests.
        PreferenceHelper.getInstance(context).putAccessToken(newToken);
        // removeHeader drops the stale Authorization value the interceptor added, because
        // addHeader on its own would send both values.
        return response.request().newBuilder()
                .removeHeader("Authorization")
                .addHeader("Content-Type", "application/json")
                .addHeader("Authorization", "Bearer " + newToken)
                .build();
    }
}
