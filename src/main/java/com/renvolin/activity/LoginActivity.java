/*
 * Signs the user in with Google through Firebase and makes sure a matching server profile exists.
 * A tap on the Google button opens the sign-in screen, and onActivityResult hands the returned ID
 * token to firebaseAuthWithGoogle. That method first tries to link the credential to the current
 * Firebase user and creates a profile with createAccount. If the Google account already belongs to
 * another user, it signs in with it and loads the profile through getUserProfile_again. The names
 * and email captured at sign-in sit in fields that the later asynchronous callbacks read, and each
 * successful path stores the session in PreferenceHelper before making its server call.
 */
package com.renvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.renvolin.BaseActivity;
import com.renvolin.R;
import com.renvolin.SplashActivity;
import com.renvolin.ad.AppSubClass;
import com.renvolin.model.UserModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    private final String TAG = "LoginActivity";

    /**
     * Request code passed to startActivityForResult and checked in onActivityResult to pick out
     * the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 9999;
    private CallbackManager mCallbackManager;

    private LinearLayout llGoogleLogin;
    TextView tvTermsAndConditions;
    private ConstraintLayout cl_layout;
    /**
     * Filled from the provider account during sign-in and read later by createAccount or the
     * Facebook path, so they must be set before those callbacks run.
     */
    String firstName = "",lastName = "",email = "";

    FirebaseAuth mFirebaseAuth;
    /**
     * Set to true when Firebase reports that the credential created a new user; nothing here sets
     * it back to false.
     */
    Boolean isNewUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mFirebaseAuth = FirebaseAuth.getInstance();
        tvTermsAndConditions = findViewById(R.id.tvTC);
        llGoogleLogin = findViewById(R.id.btn_google_signin);

        tvTermsAndConditions.setVisibility(View.VISIBLE);
        tvTermsAndConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://app.example/privacy-policy-2/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // The link opens only when some installed activity can handle the view intent;
                // without this check startActivity would throw ActivityNotFoundException.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        mCallbackManager = CallbackManager.Factory.create();
        findViewById(R.id.btn_google_signin).setOnClickListener(view -> {
            // Blocks repeat taps while the sign-in screen is open. The sign-in failure paths make
            // it clickable again.
            llGoogleLogin.setClickable(false);
            // When PreferenceHelper.getCount() returns zero, sign-in is skipped and the
            // connection-error toast is shown.
            if (PreferenceHelper.getInstance(LoginActivity.this).getCount() != 0) {
                // The sign-in client is the shared one held by AppSubClass; its result returns
                // through onActivityResult under RC_SIGN_IN.
                Intent signInIntent = AppSubClass.mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RC_SIGN_IN);
            } else {
                llGoogleLogin.setClickable(true);
                Toast.makeText(this, getText(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(view -> onBackPressed());
    }

    /**
     * Signs in to Firebase with a Facebook token, then opens EditProfileActivity with the user's
     * email and display name. Failed sign-in or token tasks take no action.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        Log.d("Dev1", "token" + token);
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mFirebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull final Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d("Dev1", "sign  in with credential successfull");
                            FirebaseUser user = mFirebaseAuth.getCurrentUser();
                            // requireNonNull throws if Firebase reports success but has no current
                            // user. The display name is stored as firstName, and lastName keeps
                            // whatever value the field already holds.
                            email = Objects.requireNonNull(user).getEmail();
                            firstName = user.getDisplayName();
                            String uid = user.getUid();
                            // Passing true forces Firebase to mint a fresh ID token, so the stored
                            // access token is a new one rather than a cached one.
                            user.getIdToken(true)
                                    .addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                                            if (task.isSuccessful()) {
                                                Log.d("Dev1", "Firebase token received");
                                                Bundle b = new Bundle();
                                                b.putString("email", email);
                                                b.putString("firstName", firstName);
                                                b.putString("lastName", lastName);
                                                b.putBoolean("fromRegistration", true);
                                                // The session flags, token and uid are written
                                                // before the next screen starts, so that screen
                                                // already sees a signed-in user.
                                                PreferenceHelper.getInstance(LoginActivity.this).putIsLogin(true);
                                                PreferenceHelper.getInstance(LoginActivity.this).putIsSignInAnonymously(false);
                                                PreferenceHelper.getInstance(LoginActivity.this).putAccessToken(task.getResult().getToken());
                                                PreferenceHelper.getInstance(LoginActivity.this).putObjectId(uid);
                                                Intent intent = new Intent(LoginActivity.this, EditProfileActivity.class);
                                                intent.putExtras(b);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are handled only by the superclass.
        if (requestCode == RC_SIGN_IN) {
            // The dialog stays up across the asynchronous steps that follow; the later callbacks
            // hide it when they finish or fail.
            Utils.showProgressDialog(this);
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d("Dev1", "firebaseAuthWithGoogle:" + account.getId());
                // The names and email are kept in fields because createAccount runs later, inside
                // a Firebase callback.
                firstName = account.getGivenName();
                lastName = account.getFamilyName();
                email = account.getEmail();
                firebaseAuthWithGoogle(account.getIdToken());
            } catch (ApiException e) {
                Utils.hideProgressDialog();
                llGoogleLogin.setClickable(true);
                Log.w("Dev1", "Google sign in failed", e);
            }
        }
    }

    /**
     * Links the Google credential to the Firebase user who is already signed in, so that user
     * keeps its uid. This assumes a current user exists, because linkWithCredential is called on
     * getCurrentUser(). When linking succeeds, the session is stored and createAccount runs. A
     * collision falls back to signing in with the same credential and loading the existing
     * profile, and every other failure shows a retry toast.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        // Only the Google ID token is used; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        mFirebaseAuth.getCurrentUser().linkWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            if (task.getResult().getAdditionalUserInfo().isNewUser()){
                                isNewUser = true;
                            }
                            // Sign in success, store the signed-in user's session
                            Log.d("Dev1", "signInWithCredential:success");
                            FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();
                            if (firebaseUser != null) {
                                String uid = firebaseUser.getUid();
                                // A forced refresh returns a token that reflects the newly linked
                                // provider; the uid becomes the stored object id and the token the
                                // stored access token.
                                firebaseUser.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                                        if (task.isSuccessful()) {
                                            String token = task.getResult().getToken();
                                            Log.d("Dev1", "token from Firebase received");
                                            PreferenceHelper.getInstance(LoginActivity.this).putIsSignInAnonymously(false);
                                            PreferenceHelper.getInstance(LoginActivity.this).putIsLogin(true);
                                            PreferenceHelper.getInstance(LoginActivity.this).putAccessToken(token);
                                            PreferenceHelper.getInstance(LoginActivity.this).putObjectId(uid);
                                            // Linking means this Google account had no Firebase
                                            // user of its own, so a server profile is created
                                            // next.
                                            createAccount();
                                        } else {
                                            Utils.hideProgressDialog();
                                            llGoogleLogin.setClickable(true);
                                            Toast.makeText(LoginActivity.this, getText(R.string.connection_error), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        } else {
                            // A collision means the Google account already belongs to another
                            // Firebase user. Signing in with the credential makes that user the
                            // current one instead of linking.
                            if (task.getException() instanceof FirebaseAuthUserCollisionException) {
                                // Account already exists: sign in with it instead of linking
                                mFirebaseAuth.signInWithCredential(credential)
                                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                            @Override
                                            public void onComplete(@NonNull Task<AuthResult> task) {
                                                if (task.isSuccessful()) {
                                                    if (task.getResult().getAdditionalUserInfo().isNewUser()){
                                                        isNewUser = true;
                                                    }
                                                    // Sign in success, store the signed-in user's session
                                                    Log.d("Dev1", "signInWithCredential:success");
                                                    FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();
                                                    if (firebaseUser != null) {
                                                        String uid = firebaseUser.getUid();
                                                        firebaseUser.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                                            @Override
                                                            public void onComplete(@NonNull Task<GetTokenResult> task) {
                                                                if (task.isSuccessful()) {
                                                                    String token = task.getResult().getToken();
                                                                    Log.d("Dev1", "token from Firebase received");
                                                                    PreferenceHelper.getInstance(LoginActivity.this).putIsSignInAnonymously(false);
                                                                    PreferenceHelper.getInstance(LoginActivity.this).putIsLogin(true);
                                                                    PreferenceHelper.getInstance(LoginActivity.this).putAccessToken(token);
                                                                    PreferenceHelper.getInstance(LoginActivity.this).putObjectId(uid);
                                                                    // This is an existing account, so its server profile
                                                                    // is fetched instead of being created.
                                                                    getUserProfile_again(token,uid);
                                                                } else {
                                                                    Utils.hideProgressDialog();
                                                                    llGoogleLogin.setClickable(true);
                                                                    Toast.makeText(LoginActivity.this, getText(R.string.connection_error), Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    Utils.hideProgressDialog();
                                                    llGoogleLogin.setClickable(true);
                                                    // Every failure of this fallback sign-in shows the
                                                    // blocked-account message, whatever the exception
                                                    // is.
                                                    Toast.makeText(LoginActivity.this, "This User Account is blocked", Toast.LENGTH_LONG).show();
                                                    // If sign in fails, display a message to the user.
                                                    Log.w("Dev1", "signInWithCredential:failure", task.getException());
                                                }
                                            }
                                        });
                            } else {
                                // Every link failure other than a collision shows a general
                                // sign-in error.
                                Utils.hideProgressDialog();
                                llGoogleLogin.setClickable(true);
                                Toast.makeText(LoginActivity.this, "Google sign in failed. Please try again.", Toast.LENGTH_LONG).show();
                                // If sign in fails, display a message to the user.
                                Log.w("Dev1", "signInWithCredential:failure", task.getException());
                            }
                        }
                    }
                });
    }

    /**
     * Loads the server profile for the uid. On a 200 with a body, it copies the notification and
     * video-language settings into PreferenceHelper and closes the screen. A 404 means there is no
     * server profile yet, so createAccount builds one from the captured names. Other codes only
     * hide the dialog, and a network failure is logged.
     */
    private void getUserProfile_again(String token, String uid) {
        Utils.showProgressDialog(this);
        WebApiManager.shared(this).service.getProfile(uid).enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                Utils.hideProgressDialog();
                Log.e(TAG, "response" + response.code());
                if (response.code() == 200) {
                    if (response.body() != null) {
                        PreferenceHelper.getInstance(LoginActivity.this).putNotification(response.body().isAllowNotifications());
                        Log.e(TAG, "getNotification() : "+ PreferenceHelper.getInstance(LoginActivity.this).getNotification());
                        PreferenceHelper.getInstance(LoginActivity.this).putVideoLanguage(response.body().getLanguage());
                        // A missing display value is stored as the placeholder "LANGUAGE", so the
                        // preference always holds a string.
                        if (response.body().getLanguageDisplayValue() == null) {
                            PreferenceHelper.getInstance(LoginActivity.this).putDisplayVideoLanguage("LANGUAGE");
                        } else {
                            PreferenceHelper.getInstance(LoginActivity.this).putDisplayVideoLanguage(response.body().getLanguageDisplayValue());
                        }
                        // Closing goes through onBackPressed, which here only finishes the
                        // activity.
                        onBackPressed();
                    }
                }else if (response.code() == 404){
                    createAccount();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Log.e("Dev2","login failed");
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Sends the collected names, empty strings for the other profile fields and the referral code
     * held by SplashActivity. A 409 logs the server message and keeps the screen open. Any other
     * failing code shows an error toast; a success code shows the success toast and closes the screen.
     */
    private void createAccount() {
        EditProfilePayloadModel editProfilePayloadModel = new EditProfilePayloadModel();
        editProfilePayloadModel.setFirstName(firstName);
        editProfilePayloadModel.setLastName(lastName);
        editProfilePayloadModel.setBio("");
        editProfilePayloadModel.setUserName("");
        editProfilePayloadModel.setInstagram("");
        editProfilePayloadModel.setYouTube("");
        editProfilePayloadModel.setProfilePicture("");
        // The referral code is read from SplashActivity's static field at the moment the request
        // is built.
        editProfilePayloadModel.setReferralCode(SplashActivity.REFERRAL_CODE);
        WebApiManager.shared(this).service.editUserProfile(editProfilePayloadModel).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                Utils.hideProgressDialog();
                if (response.code() == 409) {
                    try {
                        // For a non-2xx response Retrofit leaves body() null and puts the payload
                        // in errorBody(), so the conflict message is parsed from there. A missing
                        // "message" key or unreadable body is caught and printed.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String message = jsonObject.getString("message");
                        Log.e("Dev3", message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // isSuccessful covers codes 200–299, so a code such as 500 falls here and shows
                // the error toast.
                if (!response.isSuccessful()) {
                    Toast.makeText(LoginActivity.this, "Error in Account Creation Please try again after sometime.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(LoginActivity.this, "Profile Created successfully.", Toast.LENGTH_SHORT).show();
                onBackPressed();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Utils.hideProgressDialog();
                Toast.makeText(LoginActivity.this, "Error in Account Creation Please try again after sometime.", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity. The success paths of getUserProfile_again and
        // createAccount call this to leave the screen.
        finish();
    }

    /**
     * Fetches the "AppSettings" record and copies its blob-storage settings into the static fields
     * of Constant, then finishes the activity. The payload is nested: "settingValue" is a string
     * holding JSON, and its "BlobSettings" entry is again a string holding JSON, so each level is
     * parsed in turn.
     */
    private void getSettings() {
        Utils.showProgressDialog(this);
        WebApiManager.shared(this).service.getSetting("AppSettings").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.hideProgressDialog();
                JSONObject Jobject = null;
                try {
                    if (response.body() != null) {
                        String responseString = response.body().string();
                        Jobject = new JSONObject(responseString);
                        // getString throws JSONException when a key is missing; the catch below
                        // logs it, leaves Constant partly updated up to that point, and keeps the
                        // screen open.
                        String settings = Jobject.getString("settingValue");
                        String BlobSettingsJson = new JSONObject(settings).getString("BlobSettings");
                        Log.e("Dev1", "SettingsJson: " + BlobSettingsJson);
                        JSONObject blobSettingJson = new JSONObject(BlobSettingsJson);
                        String AccessKey = blobSettingJson.getString("AccessKey");
                        String BlobCDNUrl = blobSettingJson.getString("BlobCDNUrl");
                        String VideoContainer = blobSettingJson.getString("VideoContainer");
                        String VideoPosterContainer = blobSettingJson.getString("VideoPosterContainer");
                        String AudioContainer = blobSettingJson.getString("AudioContainer");
                        String IconContainer = blobSettingJson.getString("IconContainer");
                        String ProfilePictureContainer = blobSettingJson.getString("ProfilePictureContainer");
                        // Constant.isLive decides whether the live or the development set of
                        // fields receives the values; the other set is left unchanged.
                        if (Constant.isLive) {
                            Constant.liveStorageConnectionString = AccessKey;
                            // The CDN host gets an https scheme and a trailing slash, and each
                            // container name gets a trailing slash, so a container named videos is
                            // stored as videos/.
                            Constant.BASEURLLIVE = "https://" + BlobCDNUrl + "/";
                            Constant.LIVEMETIMEVIDEO = VideoContainer + "/";
                            Constant.LIVEMETIMEAUDIO = AudioContainer + "/";
                            Constant.LIVEMETIMEAUDIOICON = IconContainer + "/";
                            Constant.LIVEMETIMEPROFILE = ProfilePictureContainer + "/";
                            Constant.LIVEMETIMEVIDEOPOSTER = VideoPosterContainer + "/";

                        } else {
                            Constant.devStorageConnectionString = AccessKey;
                            Constant.BASEURLDEVELOPMENT = "https://" + BlobCDNUrl + "/";
                            Constant.DEVKERIVIDEO = VideoContainer + "/";
                            Constant.DEVKERIAUDIO = AudioContainer + "/";
                            Constant.DEVKERIAUDIOICON = IconContainer + "/";
                            Constant.DEVKERIPROFILE = ProfilePictureContainer + "/";
                            Constant.DEVKERIVIDEOPOSTER = VideoPosterContainer + "/";
                        }
                        // The activity finishes only when there is a body and every key parsed; a
                        // null body skips the whole block and leaves the screen open.
                        LoginActivity.this.finish();
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.hideProgressDialog();
                t.printStackTrace();
            }

        });
    }
}
