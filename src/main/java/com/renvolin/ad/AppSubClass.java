/*
 * Builds the Google sign-in client once, at application start, and keeps it in a static field for
 * other screens to use.
 */
package com.renvolin.ad;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.renvolin.R;
import com.renvolin.videofilter.ui.activities.UIUtils;

/**
 * The application: holds the Google sign-in client used by login and logout.
 */
public class AppSubClass extends Application {

    /**
     * Assigned in onCreate, which runs before any activity of the process is created.
     */
    public static GoogleSignInClient mGoogleSignInClient;

    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
        // Asks for an ID token issued for the web client id from resources, plus the account
        // email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }
}
