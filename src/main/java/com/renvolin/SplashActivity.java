/*
 * Runs the launch screen: it waits for the first Wi-Fi or mobile-data connection, reads the
 * "ads_splash" Firestore collection, makes sure a Firebase user exists (signing in anonymously if
 * needed), stores a fresh ID token, and opens either MainActivity or the screen chosen by an
 * incoming dynamic link. After it navigates and finishes, it fetches remote settings. Those
 * settings fill storage URLs and container paths into preferences and Constant, and then the
 * user's server profile is checked, with one created on a 404. getDynamicLinks runs asynchronously
 * beside this chain and shares isDynamicShare, nextPageIntent and the static REFERRAL_CODE with
 * the navigation and account-creation steps.
 */
package com.renvolin;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.internetLiveStatusDetect.ConnectionLiveData;
import com.renvolin.model.UserModel;
import com.renvolin.model.payload.EditProfilePayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;
import com.squareup.picasso.Picasso;

import io.branch.referral.Branch;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Drives the chain: network observer, loadSplashAda, getImagefromFireStore, getTokenAndNavigate,
 * then getSettings, checkUserExist and possibly createAccount. Every network step reports back
 * through an async callback.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Compared against ConnectionLiveData's connection type. Only this value and MobileData start
     * the splash chain.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;
    /**
     * Static so it survives until createAccount sends it. It is set from a "profileIdRef" link or
     * from a link carrying neither videoId nor profileId, and it stays empty otherwise.
     */
    public static String REFERRAL_CODE = "";
    private final String TAG = SplashActivity.class.getSimpleName();
    private FirebaseAuth mFirebaseAuth;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set only by the dynamic-link success callback. When getTokenAndNavigate runs, a true value
     * makes it start nextPageIntent instead of a plain MainActivity intent.
     */
    private Boolean isDynamicShare = false;
    /**
     * Only read when isDynamicShare is true. Every branch of getDynamicLinks that sets that flag
     * also assigns this intent.
     */
    private Intent nextPageIntent = null;
    /**
     * Guards against repeated connectivity events starting a second chain. It is reset to false
     * only when the Firestore read fails, so the next qualifying connection event retries the
     * chain.
     */
    private boolean splashChainStarted = false;

    FirebaseFirestore db = FirebaseFirestore.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Branch.enableLogging();
        Branch.getAutoInstance(this);

        // Resets the home feed's shared static state so the token step can prefetch a fresh list
        // into it.
        HomeFragment.data.clear();
        HomeFragment.boolFirstTimeApiCalled = false;

        GlobalValues.isForYouSet = 2;

        mFirebaseAuth = FirebaseAuth.getInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(SplashActivity.this);

        // ANDROID_ID is kept in GlobalValues so createAccount can attach it to the referral
        // analytics events.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e(TAG, " android_id : " + deviceId);
        GlobalValues.uniqueAndroidID = deviceId;

        // Started before connectivity is known so the link result can be ready by the time
        // navigation happens. If it is not ready yet, navigation falls back to MainActivity.
        getDynamicLinks();

        Utils.deleteCache(SplashActivity.this);

        ConnectionLiveData connectionLiveData = new ConnectionLiveData(getApplicationContext());
        // The observer stays tied to this activity's lifecycle. The first event reporting Wi-Fi or
        // mobile data starts the splash chain; other connection types do nothing.
        connectionLiveData.observe(this, connection -> {
            if (connection.getIsConnected()) {
                switch (connection.getType()) {
                    case WifiData:
                    case MobileData:
                        // Wifi
                        // mobile data
                        if (!splashChainStarted) {
                            splashChainStarted = true;
                            // A zero delay still posts to the main thread queue, so the Firestore
                            // request starts after this observer callback returns rather than
                            // inside it.
                            new Handler().postDelayed(this::loadSplashAda, 0);
                        }
                        break;
                }
            } else {
                // An offline event only shows a message. It leaves splashChainStarted alone, so a
                // later reconnection can still start the chain.
                Toast.makeText(SplashActivity.this, "Internet connection appears to be offline", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Branch Init Session

        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).
                withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // if activity is in foreground (or in backstack but partially visible) launch the same

        this.setIntent(intent);
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    /**
     * With a signed-in Firebase user and a stored anonymous-or-login flag, it force-refreshes the
     * ID token and navigates. Otherwise, when fallback is true, it signs in anonymously, which
     * calls back here with false. That prevents a sign-in loop if the flags are still unset. When
     * fallback is false and the condition fails, nothing happens.
     */
    private void getTokenAndNavigate(boolean fallback) {
        // Both a Firebase user and a preference flag are required. A Firebase user alone, without
        // either flag, still goes through anonymous sign-in when fallback is true.
        if ((mFirebaseAuth.getCurrentUser() != null) && (PreferenceHelper.getInstance(SplashActivity.this).isSignInAnonymously() || PreferenceHelper.getInstance(SplashActivity.this).isLogin())) {
            Log.e("Alex", "Uses is not null");
            // Passing true forces a token refresh from the server instead of reusing a cached
            // token. Failure of this task is silently ignored, and the splash screen stays up.
            mFirebaseAuth.getAccessToken(true).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    String TOKEN = task.getResult().getToken();
                    Log.e("Alex", "Token length : " + Objects.requireNonNull(TOKEN).length());
                    Log.e("Jordan", "User Id : " + mFirebaseAuth.getCurrentUser().getUid());

                    // The Firebase UID and token are saved before the feed request below, which
                    // can rely on them from preferences.
                    PreferenceHelper.getInstance(SplashActivity.this).putObjectId(mFirebaseAuth.getUid());
                    PreferenceHelper.getInstance(SplashActivity.this).putAccessToken(TOKEN);

                    // Starts the "for you" feed fetch while navigation proceeds, and the flag
                    // below marks that the splash screen already made this call.
                    HomeFragment.getForYouVideoList(null);

                    HomeFragment.splashCallDone = true;

                    try {
                        // Empties the app's external "video" files directory one entry at a time.
                        // Any exception is only printed and does not stop navigation.
                        File cacheDir = getApplicationContext().getExternalFilesDir("video");
                        if (cacheDir != null && cacheDir.isDirectory()) {
                            String[] children = cacheDir.list();
                            if (children == null)
                                //noinspection UnnecessaryReturnStatement
                                return;
                            for (String aChildren : children) {
                                new File(cacheDir, aChildren).delete();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Uses whatever the dynamic-link lookup has set by this moment. A link that
                    // resolves later has no effect.
                    if (!isDynamicShare) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(intent);
                    } else
                        startActivity(nextPageIntent);

                    // The activity finishes before getSettings runs, so the settings, profile
                    // check and account creation all complete through callbacks after this screen
                    // is gone.
                    finish();
                    getSettings();
                }
            });
        } else if (fallback) {
            signInAnonymously();
        }
    }

    /**
     * Loads the "AppSettings" record and copies its blob storage values into preferences and
     * Constant, then checks the user profile. A null body only logs the status code. A parse or
     * read error stops the chain before checkUserExist.
     */
    private void getSettings() {
        WebApiManager.shared(SplashActivity.this).service.getSetting("AppSettings").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // The payload is nested JSON stored as strings. "settingValue" is a string
                        // holding JSON, and its "BlobSettings" value is again a JSON string, so
                        // each level is parsed with getString and a new JSONObject. Any missing
                        // key throws JSONException.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        JSONObject jsonResponse = new JSONObject(jsonObject.getString("settingValue"));
                        JSONObject jsonBlobSettings = new JSONObject(jsonResponse.getString("BlobSettings"));
                        String accessKey = jsonBlobSettings.getString("AccessKey");
                        String blobUrlCdnUrl = jsonBlobSettings.getString("BlobCDNUrl");
                        String containerVideo = jsonBlobSettings.getString("VideoContainer");
                        String containerVideoPoster = jsonBlobSettings.getString("VideoPosterContainer");
                        String containerSound = jsonBlobSettings.getString("AudioContainer");
                        String containerIcon = jsonBlobSettings.getString("IconContainer");
                        String containerPofile = jsonBlobSettings.getString("ProfilePictureContainer");

                        Log.e("SplashScreen", "onResponse shareProfileURL : " + jsonResponse.getString("ShareProfileURL"));
                        Log.e("Jordan12", "blobUrlCdnUrl " + blobUrlCdnUrl);

                        Constant.dynamicAppShareLink = jsonResponse.getString("ShareProfileURL");
                        // The same key and CDN host go into both the live and the dev preference
                        // slots, so either mode reads the same values from preferences.
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constDevStorageConnectionString, accessKey);
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constLiveStorageConnectionString, accessKey);
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constBaseUrlLive, blobUrlCdnUrl);
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constBaseUrlDevelopment, blobUrlCdnUrl);

                        // Container names get a trailing slash, for example a container "videos"
                        // becomes "videos/", so a file name can be appended directly.
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constLiveMetimeAudio, containerSound + "/");
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constDevMetimeAudio, containerSound + "/");
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constLiveMetimeVideo, containerVideo + "/");
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constDevMetimeVideo, containerVideo + "/");
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constLiveMeTimeProfile, containerPofile + "/");
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constDevMeTimeProfile, containerPofile + "/");

                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constLiveMetimeVideoPoster, containerVideoPoster + "/");
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constDevMetimeVideoPoster, containerVideoPoster + "/");

                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constLiveMetimeAudioIcon, containerIcon + "/");
                        PreferenceHelper.getInstance(SplashActivity.this).putString(GlobalValues.constDevMetimeAudioIcon, containerIcon + "/");

                        // Only the in-memory constants for the active mode are updated here. The
                        // preferences above were written for both modes.
                        if (Constant.isLive) {
                            Constant.liveStorageConnectionString = accessKey;
                            Constant.BASEURLLIVE = "https://" + blobUrlCdnUrl;
                            Constant.LIVEMETIMEVIDEO = containerVideo + "/";
                            Constant.LIVEMETIMEAUDIO = containerSound + "/";
                            Constant.LIVEMETIMEAUDIOICON = containerIcon + "/";
                            Constant.LIVEMETIMEPROFILE = containerPofile + "/";
                            Constant.LIVEMETIMEVIDEOPOSTER = containerVideoPoster + "/";
                        } else {
                            Constant.devStorageConnectionString = accessKey;
                            Constant.BASEURLDEVELOPMENT = "https://" + blobUrlCdnUrl;

                            Constant.DEVKERIVIDEO = containerVideo + "/";
                            Constant.DEVKERIAUDIO = containerSound + "/";
                            Constant.DEVKERIAUDIOICON = containerIcon + "/";
                            Constant.DEVKERIPROFILE = containerPofile + "/";
                            Constant.DEVKERIVIDEOPOSTER = containerVideoPoster + "/";
                        }

                        // Runs only after settings were parsed and stored, so the profile step
                        // works with the storage values already in place.
                        checkUserExist(mFirebaseAuth.getUid());
                    } else {
                        Log.e(TAG, "getSettings : empty response, code " + response.code());
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // A timeout re-issues the same request. Other failures are only logged, and the
                // profile check is skipped.
                if (throwable instanceof SocketTimeoutException) {
                    // socket time out again request API
                    getSettings();
                    Log.e(TAG, "getSettings : onFailure() Socket Time out. Please try again.");
                }

                Log.e("Jordan", "getSettings : onFailure()");
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Fetches the profile for the given Firebase UID. A 200 copies language and notification
     * preferences locally, a 404 creates a blank account, and any other status code is ignored. A
     * timeout retries with the same id.
     */
    private void checkUserExist(String objectId) {
        Call<UserModel> call = WebApiManager.shared(SplashActivity.this).service.getUserProfileAtLogin(objectId);
        Log.e("Alex", "UserId " + objectId);

        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {

                Log.e("Jordan", "checkUserExist onResponse()" + response.code());

                if (response.code() == 200) {
                    // Assumes the 200 body is non-null, since every getter here dereferences it.
                    PreferenceHelper.getInstance(SplashActivity.this).putVideoLanguage(response.body().getLanguage());
                    PreferenceHelper.getInstance(SplashActivity.this).putNotification(response.body().isAllowNotifications());
                    Log.e(TAG, "getNotification() : " + PreferenceHelper.getInstance(SplashActivity.this).getNotification());

                    // A missing display value is stored as the placeholder "LANGUAGE" so the
                    // preference is always set after a 200.
                    if (response.body().getLanguageDisplayValue() == null) {
                        PreferenceHelper.getInstance(SplashActivity.this).putDisplayVideoLanguage("LANGUAGE");
                    } else {
                        PreferenceHelper.getInstance(SplashActivity.this).putDisplayVideoLanguage(response.body().getLanguageDisplayValue());
                    }
                } else if (response.code() == 404) {
                    createAccount();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                Log.e("Jordan", "checkUserExist onFailure()");
                if (t instanceof SocketTimeoutException) {
                    // socket time out again request API
                    checkUserExist(objectId);
                    Log.e(TAG, "checkUserExist : onFailure() Socket Time out. Please try again.");
                }
                t.printStackTrace();
            }
        });
    }

    /**
     * The listener is bound to this activity. On success the anonymous flag is stored first, so
     * the re-entry into getTokenAndNavigate passes its preference check. On failure only a toast
     * is shown and the splash chain stops.
     */
    private void signInAnonymously() {
        mFirebaseAuth.signInAnonymously()
                .addOnCompleteListener(SplashActivity.this, task -> {
                    if (task.isSuccessful()) {
                        // Sign in success, update UI with signed-in user's information
                        Log.e("Jordan", "User Id : " + Objects.requireNonNull(mFirebaseAuth.getCurrentUser()).getUid());
                        PreferenceHelper.getInstance(SplashActivity.this).putIsSignInAnonymously(true);
                        // Passing false means a failed condition this time ends quietly instead of
                        // triggering another anonymous sign-in.
                        getTokenAndNavigate(false);
                    } else {
                        // If sign in fails, display a message to the user.
                        Log.w(TAG, "signInAnonymously:failure", task.getException());
                        Toast.makeText(SplashActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Sends a profile with every text field empty and only the referral code filled in. The
     * referral analytics event is logged for any HTTP response, including error codes, and a
     * separate failure event is logged when the request cannot complete.
     */
    private void createAccount() {
        EditProfilePayloadModel editProfilePayloadModel = new EditProfilePayloadModel();
        editProfilePayloadModel.setFirstName("");
        editProfilePayloadModel.setLastName("");
        editProfilePayloadModel.setBio("");
        editProfilePayloadModel.setUserName("");
        editProfilePayloadModel.setInstagram("");
        editProfilePayloadModel.setYouTube("");
        editProfilePayloadModel.setProfilePicture("");
        // Empty unless a dynamic link set it earlier in this process.
        editProfilePayloadModel.setReferralCode(REFERRAL_CODE);


        Call<JSONObject> call_profileUp = WebApiManager.shared(SplashActivity.this).service.editUserProfile(editProfilePayloadModel);

        call_profileUp.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                Bundle utmParams = new Bundle();
                utmParams.putString("referralCode", SplashActivity.REFERRAL_CODE);
                utmParams.putString("referralUserId", mFirebaseAuth.getUid());
                utmParams.putString("referralDeviceId", GlobalValues.uniqueAndroidID);
                utmParams.putString("referralDeviceType", "Android");
                // "referralSuccess" only means the call got a response. A 409 or any other error
                // status is logged the same way.
                utmParams.putString("referralSuccessOrFailure", "referralSuccess");
                mFirebaseAnalytics.logEvent("referralCodeResponse", utmParams);

                Utils.hideProgressDialog();
                // A 409 means the account already exists. Its error body's "message" is logged and
                // nothing else changes.
                if (response.code() == 409) {
                    // I am Already Register
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Log.e("Jordan", jObjError.getString("message"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Bundle utmParams = new Bundle();
                utmParams.putString("referralCode", SplashActivity.REFERRAL_CODE);
                utmParams.putString("referralUserId", mFirebaseAuth.getUid());
                utmParams.putString("referralDeviceId", GlobalValues.uniqueAndroidID);
                utmParams.putString("referralDeviceType", "Android");
                utmParams.putString("referralSuccessOrFailure", "referralFailure");
                mFirebaseAnalytics.logEvent("referralCodeFailure", utmParams);

                // A timeout starts a new creation request, and the error toast below is still
                // shown for this attempt.
                if (t instanceof SocketTimeoutException) {
                    // socket time out again request API
                    createAccount();
                    Log.e(TAG, "createAccount : onFailure() Socket Time out. Please try again.");
                }

                Log.e("Jordan", "createAccount : onFailure()");
                Toast.makeText(SplashActivity.this, "Error in Account Creation Please try again after sometime.", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Classifies the pending dynamic link by substring and extracts the id by removing the domain
     * and query prefix. For example, dynamicLinkDomain + "?videoId=42" yields "42". The outcome
     * sets isDynamicShare, nextPageIntent and possibly REFERRAL_CODE. A null link result leaves
     * all of them unchanged.
     */
    private void getDynamicLinks() {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    if (pendingDynamicLinkData != null) {
                        Uri deepLink;
                        deepLink = pendingDynamicLinkData.getLink();
                        // "profileIdRef" must be tested before "profileId" because the shorter
                        // name is a substring of the longer one. Swapping the order would send
                        // referral links down the plain profile branch without setting
                        // REFERRAL_CODE.
                        if (deepLink.toString().contains("videoId")) {
                            // replace() returns a string even when the prefix is absent, so the
                            // null checks below always pass. A link with a different domain keeps
                            // its full text as the id.
                            GlobalValues.videoIDForDynamicShare = deepLink.toString().replace(Constant.dynamicLinkDomain + "?videoId=", "");
                            Log.e("SPLASH", "getDynamicLinks : " + deepLink);
                            Log.e("SPLASH", "getDynamicLinks contains videoId : " + GlobalValues.videoIDForDynamicShare);
                            isDynamicShare = true;
                            Intent intent;

                            if (GlobalValues.videoIDForDynamicShare != null) {
                                // The video id goes in both GlobalValues and the intent extras,
                                // with a flag telling PlayVideoActivity that it came from a share
                                // link.
                                intent = new Intent(SplashActivity.this, PlayVideoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putString("videoIDForDynamicShare", GlobalValues.videoIDForDynamicShare);
                                bundle.putBoolean("isVideoIDForDynamicShare", true);
                                intent.putExtras(bundle);
                            } else {
                                intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            nextPageIntent = intent;
                        } else if (deepLink.toString().contains("profileIdRef")) {
                            GlobalValues.videoIDForDynamicProfileShare = deepLink.toString().replace(Constant.dynamicLinkDomain + "?profileIdRef=", "");
                            Log.e("SPLASH", "getDynamicLinks profileIdRef : " + deepLink);
                            Log.e("SPLASH", "getDynamicLinks contains profileIdRef : " + GlobalValues.videoIDForDynamicProfileShare);
                            isDynamicShare = true;
                            // A referral profile link also becomes the referral code that
                            // createAccount sends if the server reports the user as new.
                            REFERRAL_CODE = GlobalValues.videoIDForDynamicProfileShare;
                            if (GlobalValues.videoIDForDynamicProfileShare != null) {
                                Intent intent;
                                intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isObjectIdForDynamicProfileShare", true);
                                intent.putExtras(bundle);
                                nextPageIntent = intent;
                            } else {
                                nextPageIntent = new Intent(SplashActivity.this, MainActivity.class);
                            }
                        } else if (deepLink.toString().contains("profileId")) {
                            // A plain profile link uses the same MainActivity extra as the
                            // referral case but leaves REFERRAL_CODE unchanged.
                            GlobalValues.videoIDForDynamicProfileShare = deepLink.toString().replace(Constant.dynamicLinkDomain + "?profileId=", "");
                            Log.e("SPLASH", "getDynamicLinks : " + deepLink);
                            Log.e("SPLASH", "getDynamicLinks contains profileId : " + GlobalValues.videoIDForDynamicProfileShare);
                            isDynamicShare = true;
                            if (GlobalValues.videoIDForDynamicProfileShare != null) {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isObjectIdForDynamicProfileShare", true);
                                intent.putExtras(bundle);
                                nextPageIntent = intent;
                            } else {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                nextPageIntent = intent;
                            }
                        } else {
                            Log.e("SPLASH", "getDynamicLinks does not contains videoId");
                            // For any other link, the whole remainder after the domain becomes the
                            // referral code. For example, dynamicLinkDomain + "/abc" gives "/abc".
                            REFERRAL_CODE = deepLink.toString().replace(Constant.dynamicLinkDomain, "");
                            Log.e("SPLASH", "getDynamicLinks REFERRAL_CODE : " + REFERRAL_CODE);

                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            nextPageIntent = intent;
                        }
                    }
                }).addOnFailureListener(this, e -> Log.e("SPLASH", "getDynamicLink:onFailure", e));
    }

    /**
     * Entry point posted by the connectivity observer. It delegates directly to the Firestore ad
     * lookup.
     */
    private void loadSplashAda() {
        getImagefromFireStore();
    }

    /**
     * Reads every document in "ads_splash". A successful read always ends in exactly one
     * getTokenAndNavigate(true) call. A failed read clears splashChainStarted so the connectivity
     * observer can start the chain again.
     */
    private void getImagefromFireStore() {
        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);

        db.collection("ads_splash")
                .get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // getTokenAndNavigate runs once: for the first document that lacks an
                        // "img_full" value, where the loop stops, or after the loop when none does
                        // (the collection may be empty).
                        boolean navigated = false;
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // Treats a missing "img_full" field and an empty one alike. The extra
                            // equality check repeats the isEmpty test.
                            if (document.getString("img_full") == null
                                    || document.getString("img_full").isEmpty()
                                    || Objects.equals(document.getString("img_full"), "")) {
                                // no full-screen ad image, continue to the app
                                getTokenAndNavigate(true);
                                navigated = true;
                                break;

                            } else {
                                // For documents that do have a full image, a Picasso request for
                                // the "cross" URL is built a second later. It is not attached to
                                // any target.
                                new Handler()
                                        .postDelayed(() -> Picasso.get()
                                                .load(document.getString("cross"))
                                                .resize(25, 25)
                                        , 1000);
                            }
                        }
                        if (!navigated)
                            getTokenAndNavigate(true);
                    } else {
                        splashChainStarted = false;
                        Log.w("Splash", "Error getting documents.", task.getException());
                    }
                });
    }

    private final Branch.BranchReferralInitListener branchReferralInitListener = (referringParams, error) -> {
    };
}
