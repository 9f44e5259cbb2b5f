/*
 * Robolectric tests of Google sign-in on the login screen, run against the backend that
 * TestSupport starts. setUp picks a fresh Google account id and changes a static mode of the
 * sign-in client by reflection. signInWithGoogle taps the button, takes the request the tap
 * started and answers it with a GoogleSignInAccount built from JSON. It adds an ID token only when
 * the app asks for one, then waits for the screen to finish. The tests check which Firebase user
 * ends up signed in and what PreferenceHelper and the backend profile hold.
 */
package com.renvolin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.renvolin.R;
import com.renvolin.TestSupport;
import com.renvolin.ad.AppSubClass;
import com.renvolin.model.UserModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Context context;
    private String googleId;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        context = RuntimeEnvironment.getApplication();
        // A random id keeps each test's Google account unknown to Firebase until a test links it.
        googleId = UUID.randomUUID().toString();
        // No Play services here: the sign-in client is set to its own path for devices without them.
        Field mode = GoogleSignInClient.class.getDeclaredField("zba");
        mode.setAccessible(true);
        mode.setInt(null, 3);
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void googleLoginLinksTheAnonymousUserAndSavesTheNames() throws Exception {
        String anonymous = anonymousUserWithProfile();

        LoginActivity activity = signInWithGoogle();

        // The uid is unchanged, so the Google credential was linked onto the anonymous user and no
        // new user was created.
        assertEquals(anonymous, FirebaseAuth.getInstance().getUid());
        assertEquals(anonymous, PreferenceHelper.getInstance(context).getObjectId());
        assertFalse(PreferenceHelper.getInstance(context).isSignInAnonymously());
        assertTrue(PreferenceHelper.getInstance(context).isLogin());
        UserModel profile = WebApiManager.shared(context).service.getProfile(anonymous).execute().body();
        // The given and family names from the Google account are written into the backend profile.
        assertEquals("Gina", profile.getFirstName());
        assertEquals("Ray", profile.getLastName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleAccountOfAnotherUserSignsThatUserInAndFindsTheProfile() throws Exception {
        String owner = anonymousUserWithProfile();
        // The first user gets the Google credential; a second anonymous user is then signed in, so
        // the later sign-in meets an account that already belongs to someone else.
        TestSupport.result(FirebaseAuth.getInstance().getCurrentUser().linkWithCredential(GoogleAuthProvider.getCredential(idToken(), null)));
        anonymousUserWithProfile();

        LoginActivity activity = signInWithGoogle();

        // Sign-in moves to the account's owner instead of linking the credential to the current
        // anonymous user.
        assertEquals(owner, FirebaseAuth.getInstance().getUid());
        assertEquals(owner, PreferenceHelper.getInstance(context).getObjectId());
        assertEquals("uid:" + owner, PreferenceHelper.getInstance(context).getAccessToken());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapWhileOfflineLeavesTheSignInButtonForTheNextTap() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PreferenceHelper.getInstance(context).setCount(0);
        activity.findViewById(R.id.btn_google_signin).performClick();
        // After a tap under this setup the button must still be clickable, so the user can tap
        // again.
        assertTrue(activity.findViewById(R.id.btn_google_signin).isClickable());
    }

    /**
     * Signs in a new anonymous user, marks the preferences as anonymous and creates the user's
     * backend profile, returning the Firebase uid.
     */
    private String anonymousUserWithProfile() throws Exception {
        String uid = TestSupport.signInAnonymously();
        PreferenceHelper.getInstance(context).putIsSignInAnonymously(true);
        EditProfilePayloadModel empty = new EditProfilePayloadModel();
        empty.setFirstName("");
        empty.setLastName("");
        assertTrue(WebApiManager.shared(context).service.editUserProfile(empty).execute().isSuccessful());
        return uid;
    }

    private LoginActivity signInWithGoogle() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_google_signin).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The expiration is Long.MAX_VALUE / 1000 seconds, so the account never counts as expired;
        // the same random id fills both identifier fields.
        JSONObject account = new JSONObject().put("id", googleId).put("email", "gina@example.org")
                .put("givenName", "Gina").put("familyName", "Ray").put("expirationTime", String.valueOf(Long.MAX_VALUE / 1000))
                .put("obfuscatedIdentifier", googleId).put("grantedScopes", new org.json.JSONArray());
        // A device answers with an ID token only when the app's sign-in options ask for one.
        if (AppSubClass.mGoogleSignInClient.getApiOptions().isIdTokenRequested()) account.put("tokenId", idToken());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(account.toString())));
        TestSupport.idleUntil(activity::isFinishing);
        return activity;
    }

    /**
     * Builds a token of three dot-separated parts; the middle part is the claims JSON, encoded as
     * URL-safe base64 with no padding or line wraps, and its "sub" is googleId, so the token names
     * the same account as the JSON above.
     */
    private String idToken() throws Exception {
        String claims = new JSONObject().put("sub", googleId).put("email", "gina@example.org").put("name", "Gina Ray").toString();
        return "e30." + Base64.encodeToString(claims.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
    }
}
