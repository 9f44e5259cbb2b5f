/*
 * Hosts the app's main screen. It is one fragment container switched by a bottom navigation bar,
 * and every switch is pushed onto the fragment back stack under a name tag that the back-button
 * logic later compares. onCreate picks a starting fragment from the launch extras and falls back
 * to the home feed. onResume opens a profile passed by object id or, for a signed-in user, the
 * screen they tapped before logging in. Two static indices, readable by other classes, record the
 * active tab and the screen waiting on login. Two separate requests to the same settings endpoint
 * run on their own: one, at most daily, compares the installed version code with server values and
 * may show an update prompt, and one, on each creation, starts push-notification registration.
 */
package com.renvolin.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renvolin.BaseActivity;
import com.renvolin.R;
import com.renvolin.fcm.RegistrationIntentService;
import com.renvolin.fragment.ActivityFragment;
import com.renvolin.fragment.BaseFragment;
import com.renvolin.fragment.BottomSheetLogin;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.fragment.ProfileFragment;
import com.renvolin.fragment.SearchWithTabsFragment;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity {

    /**
     * Request code passed along with the Play Services error dialog in checkPlayServices.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Screen waiting on login, in its own numbering: 2 record, 3 activity, 4 profile. An anonymous
     * user's tap on one of those tabs sets it. onResume consumes it and resets it to -1 once the
     * user is signed in, and sets it to 0 while the user is still anonymous. Being static, it
     * outlives any one instance of this activity.
     */
    public static int intSelectedScreen = 0;
    /**
     * Active tab: 0 home, 1 search, 2 activity, 3 profile, -1 none. Tab handlers push a new
     * fragment only when this differs from the tapped tab, so re-tapping the current tab pushes
     * nothing. onBackPressed rewrites it to match the screen being returned to.
     */
    public static int intBottomNavigationItemCurrentlySelected = -1;
    /**
     * Private preferences whose "date" key holds the day (yyyy-MM-dd) the settings were last
     * fetched, or the text "null" to force another fetch.
     */
    SharedPreferences sf;
    /**
     * Panel shown after a video upload, holding a join button and a cancel button.
     */
    LinearLayout dialog1;
    Button chat11, chatcancel;
    private final boolean doubleBackToExitPressedOnce = false;
    BottomNavigationView bottomNavigationView;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by hideBottom so that setBottomBG knows the bar may need showing again.
     */
    private boolean bottomSheetHidden = false;
    private SharedPreferences.Editor editor;
    private LinearLayout adView;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;

    private Boolean isObjectIdForDynamicProfileShare;

    /**
     * Sets up the window, analytics and views, then chooses the first fragment. The launch extras
     * are tried in a fixed priority: activity, profile by object id, post-upload home, shared
     * profile, search. Only the first match is shown. If none queued a transaction, the home feed
     * is shown as the default.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudienceNetworkAds.initialize(this);
        FullScreenCall();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(R.layout.activity_main);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        sf = getSharedPreferences("date", MODE_PRIVATE);
        dialog1 = findViewById(R.id.dialog123);
        chat11 = findViewById(R.id.chat11);
        chatcancel = findViewById(R.id.chatcancel);
        // Register AppCenter
        AppCenter.start(getApplication(), "YOUR_APP_CENTER_SECRET", Analytics.class, Crashes.class);
        bottomNavigationView = findViewById(R.id.bottomNavigation);
        // Extras are null on a plain launch; then only the default home feed below applies.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            boolean doOpenActivityFragment = extras.getBoolean("OPEN_ACTIVITY_FRAGMENT");
            boolean doOpenProfileFragment = extras.getBoolean("OPEN_PROFILE_FRAGMENT");
            boolean isVideoSelectedFromSearchVideoTab = extras.getBoolean("isVideoSelectedFromSearchVideoTab");
            extras.getBoolean("videoupload");
            // Used only by the profile branch. A missing key yields null, and the profile fragment
            // receives that null as its object id.
            String objectId = extras.getString("OBJECT_ID_ON_NOTIFICATION_CLICK");
            if (doOpenActivityFragment) {
                ActivityFragment activityFragment = new ActivityFragment();
                showThisFragment(activityFragment, "activityFragment");
            } else if (doOpenProfileFragment) {
                ProfileFragment profileFragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString(GlobalValues.constKeyObjectId, objectId);
                profileFragment.setArguments(bundle);
                showThisFragment(profileFragment, "profileFragment");
            } else if (GlobalValues.isVideoUploaded) {
                // Resets the feed's shared state before the new HomeFragment loads it.
                HomeFragment.resetFeed();
                showThisFragment(new HomeFragment(), HomeFragment.TAG);
                // The panel stays visible until one of its two buttons hides it.
                dialog1.setVisibility(View.VISIBLE);
                chat11.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens an external chat link with a prefilled request message through
                        // ACTION_VIEW, then hides the panel.
                        Uri uri = Uri.parse("https://wa.me/10000000000?text=Request%20to%20join%20Creator%20program");
                        Intent sendIntent1 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(sendIntent1);
                        dialog1.setVisibility(View.GONE);
                    }
                });

                chatcancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel pushes another HomeFragment entry on top of the one already
                        // shown, then hides the panel.
                        showThisFragment(new HomeFragment(), HomeFragment.TAG);
                        dialog1.setVisibility(View.GONE);
                    }
                });
            } else if (extras.containsKey("isObjectIdForDynamicProfileShare")) {
                isObjectIdForDynamicProfileShare = extras.getBoolean("isObjectIdForDynamicProfileShare");
                if (isObjectIdForDynamicProfileShare) {
                    GlobalValues.isProfileShare = isObjectIdForDynamicProfileShare;
                    ProfileFragment profileFragment = new ProfileFragment();
                    Bundle bundle = new Bundle();
                    // Uses the id stored globally before launch, not the object id extra read
                    // above.
                    bundle.putString(GlobalValues.constKeyObjectId, GlobalValues.videoIDForDynamicProfileShare);
                    profileFragment.setArguments(bundle);
                    showThisFragment(profileFragment, "profileFragment");
                }
            } else if (isVideoSelectedFromSearchVideoTab) {
                SearchWithTabsFragment searchWithTabsFragment = new SearchWithTabsFragment();
                showThisFragment(searchWithTabsFragment, "SearchWithTabsFragment");
            }
        }

        // Returning true marks the tapped item as selected. Branches that return false leave the
        // previously checked item in place, which is how record and the login prompts keep the bar
        // on the current tab.
        bottomNavigationView.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        Log.e("1234", "Item Selected: " + item.getTitle() + " HomeScreen: " + intBottomNavigationItemCurrentlySelected);
                        switch (item.getItemId()) {
                            case R.id.navigation_home:
                                GlobalValues.isProfileMenuSelected = false;
                                GlobalValues.isVideoSelectedFromSearchTabs = false;
                                // Acts only on a real switch. It resets the feed's static paging
                                // counters and list so the new HomeFragment fetches from the first
                                // page again.
                                if (intBottomNavigationItemCurrentlySelected != 0) {
                                    GlobalValues.currentSearchTabFragment = 0;
                                    intBottomNavigationItemCurrentlySelected = 0;
                                    Analytics.trackEvent("In home screen click");
                                    HomeFragment.apiRound = 0;
                                    HomeFragment.dataCount = 0;
                                    HomeFragment.currentPage = 0;
                                    if (HomeFragment.data != null) {
                                        HomeFragment.data.clear();
                                    }
                                    Log.e("Robin1", "Data Size: " + HomeFragment.data.size());
                                    HomeFragment fragment = new HomeFragment();
                                    showThisFragment(fragment, HomeFragment.TAG);

                                }
                                break;
                            case R.id.navigation_discover:
                                GlobalValues.isVideoSelectedFromSearchTabs = false;
                                Bundle bundle = new Bundle();
                                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Search Tapped");
                                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                                GlobalValues.isProfileMenuSelected = false;
                                // Switching to search stops feed playback and clears the saved
                                // search tab index and search term, so the search screen starts
                                // fresh.
                                if (intBottomNavigationItemCurrentlySelected != 1) {
                                    HomeFragment.setStopPlaying();
                                    GlobalValues.currentSearchTabFragment = 0;
                                    GlobalValues.stringSearchTermGB = "";
                                    intBottomNavigationItemCurrentlySelected = 1;
                                    SearchWithTabsFragment SearchWithTabsFragment = new SearchWithTabsFragment();
                                    showThisFragment(SearchWithTabsFragment, "SearchWithTabsFragment");
                                    HomeFragment.setStopPlaying();
                                }
                                break;

                            // Record never becomes the selected tab. It opens the recorder, or the
                            // login sheet for an anonymous user, and always returns false.
                            case R.id.navigation_record:
                                HomeFragment.setStopPlaying();
                                GlobalValues.isVideoSelectedFromSearchTabs = false;
                                Bundle bundleRecord = new Bundle();
                                bundleRecord.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Create Tapped");
                                bundleRecord.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleRecord);
                                GlobalValues.isProfileMenuSelected = false;
                                if (PreferenceHelper.getInstance(MainActivity.this).isSignInAnonymously()) {
                                    // Remembered so that onResume can clear it after sign-in.
                                    // Unlike activity and profile, record is not reopened
                                    // automatically.
                                    MainActivity.intSelectedScreen = 2;
                                    BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                                    bottomSheetLogin.show(getSupportFragmentManager(), "Login");
                                } else {
                                    // Clears any previously chosen audio and duet ids so the
                                    // recorder starts without them.
                                    PreferenceHelper.getInstance(getApplicationContext()).putAudioId(0);
                                    PreferenceHelper.getInstance(getApplicationContext()).putDuetId(0);
                                    startRecording();
                                }
                                return false;

                            case R.id.navigation_activity:
                                GlobalValues.isVideoSelectedFromSearchTabs = false;
                                HomeFragment.setStopPlaying();
                                // Anonymous users get the login sheet. The activity analytics
                                // event is logged only on this path, unlike the other tabs, which
                                // log it every time.
                                if (PreferenceHelper.getInstance(MainActivity.this).isSignInAnonymously()) {
                                MainActivity.intSelectedScreen = 3;
                                Bundle bundleActivity = new Bundle();
                                bundleActivity.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Activity Tapped");
                                bundleActivity.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleActivity);
                                BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                                bottomSheetLogin.show(getSupportFragmentManager(), "Login");
                                return false;
                            } else if (intBottomNavigationItemCurrentlySelected != 2) {
                                intBottomNavigationItemCurrentlySelected = 2;
                                GlobalValues.isProfileMenuSelected = false;
                                ActivityFragment activityFragment = new ActivityFragment();
                                showThisFragment(activityFragment, "activityFragment");
                            }
                                break;
                            case R.id.navigation_account:
                                GlobalValues.isVideoSelectedFromSearchTabs = false;
                                Bundle bundleProfile = new Bundle();
                                bundleProfile.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Profile Tapped");
                                bundleProfile.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleProfile);
                                HomeFragment.setStopPlaying();

                                // An anonymous user gets the login sheet, and intSelectedScreen 4
                                // lets onResume open the profile once they have signed in.
                                if (PreferenceHelper.getInstance(MainActivity.this).isSignInAnonymously()) {
                                    BottomSheetLogin bottomSheetLogin2 = new BottomSheetLogin();
                                    bottomSheetLogin2.show(getSupportFragmentManager(), "Login");
                                    MainActivity.intSelectedScreen = 4;
                                    return false;
                                } else {
                                    if (intBottomNavigationItemCurrentlySelected != 3) {
                                        intBottomNavigationItemCurrentlySelected = 3;
                                        // Set only here. Home, search, record and a real switch to
                                        // activity set it back to false.
                                        GlobalValues.isProfileMenuSelected = true;
                                        ProfileFragment profileFragment = new ProfileFragment();
                                        showThisFragment(profileFragment, "profileFragment");
                                    }
                                }
                                break;
                        }
                        return true;
                    }
                });
        // An object id extra gets its profile in onResume instead.
        if (!getSupportFragmentManager().executePendingTransactions()
                && TextUtils.isEmpty(getIntent().getStringExtra(GlobalValues.constKeyObjectId))) {
            // Reached only when executePendingTransactions found nothing queued by the extras
            // handling above, and no object id extra is set. It resets feed paging the same way
            // the home tab does, records tab 0 and shows the feed.
            HomeFragment.apiRound = 0;
            HomeFragment.dataCount = 0;
            HomeFragment.currentPage = 0;
            Log.e("Robin1", "Data Size while data null: " + HomeFragment.data.size());
            HomeFragment fragment = new HomeFragment();
            showThisFragment(fragment, HomeFragment.TAG);
            intBottomNavigationItemCurrentlySelected = 0;
        }
        // Runs on every creation, independent of the daily settings check in onResume.
        setupNotificationHub();
    }

    @Override
    protected void onPause() {
        // Lets whatever fragment is registered in the shared static slot react to the pause before
        // the activity itself pauses.
        if (BaseFragment.fragmentState != null) {
            BaseFragment.fragmentState.onFragmentPause();
        }
        super.onPause();
    }

    /**
     * Checks the home item when isHome is true, otherwise the item with the given menu id, and
     * reshows the bar if hideBottom had hidden it. Both branches set the same translucent black
     * background, with alpha 0x4D out of 0xFF.
     */
    public void setBottomBG(boolean isHome, int id) {
        if (bottomSheetHidden) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        }
        if (isHome) {
            bottomNavigationView.getMenu().findItem(R.id.navigation_home).setChecked(true);
            bottomNavigationView.setBackgroundColor(Color.parseColor("#4D000000"));
        } else {
            bottomNavigationView.getMenu().findItem(id).setChecked(true);
            bottomNavigationView.setBackgroundColor(Color.parseColor("#4D000000"));
        }
    }

    /**
     * true hides the bar and false shows it. INVISIBLE keeps the bar's layout space, so the
     * content does not resize. The flag lets setBottomBG undo the hide.
     */
    public void hideBottom(boolean isShow) {
        if (isShow) {
            bottomNavigationView.setVisibility(View.INVISIBLE);
            bottomSheetHidden = true;
        } else {
            bottomNavigationView.setVisibility(View.VISIBLE);
            bottomSheetHidden = false;
        }
    }

    /**
     * Handles two things in order. First it opens a profile passed by object id, or, when there
     * are no extras, runs the daily settings check. Then, for a signed-in user, it opens the
     * screen they tapped before logging in.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Any extras, even ones without an object id, skip the settings check on this resume.
        if (getIntent().getExtras() != null) {
            String objectId = getIntent().getExtras().getString(GlobalValues.constKeyObjectId);
            if (objectId != null) {
                Log.e("Data", ":" + objectId);
                if (!objectId.isEmpty()) {
                    //ObjectId available
                    getIntent().removeExtra(GlobalValues.constKeyObjectId);
                    ProfileFragment profileFragment = new ProfileFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString(GlobalValues.constKeyObjectId, objectId);
                    profileFragment.setArguments(bundle);
                    showThisFragment(profileFragment, "profileFragment");
                }
            }
        } else {
            // The default "null" never equals today's formatted date, so a first run fetches.
            // After a successful fetch the stored day makes every later resume that day skip the
            // request.
            String check = sf.getString("date", "null");
            if (check == null || (!check.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())))) {
                getSettings();
            }
        }

        // Pending screens: 2 is only cleared, 3 opens activity and 4 opens profile, each skipped
        // if that tab is already active. The pending value is reset to -1 in every one of these
        // cases.
        if (!PreferenceHelper.getInstance(MainActivity.this).isSignInAnonymously()) {
            Log.e("1234", intBottomNavigationItemCurrentlySelected + toString());
            if (MainActivity.intSelectedScreen == 2) {
                MainActivity.intSelectedScreen = -1;
            } else if (MainActivity.intSelectedScreen == 3) {//Activity
                MainActivity.intSelectedScreen = -1;
                if (intBottomNavigationItemCurrentlySelected != 2) {
                    intBottomNavigationItemCurrentlySelected = 2;
                    ActivityFragment activityFragment = new ActivityFragment();
                    showThisFragment(activityFragment, "activityFragment");
                }
            } else if (MainActivity.intSelectedScreen == 4) {
                MainActivity.intSelectedScreen = -1;
                if (intBottomNavigationItemCurrentlySelected != 3) {
                    intBottomNavigationItemCurrentlySelected = 3;
                    ProfileFragment profileFragment = new ProfileFragment();
                    showThisFragment(profileFragment, "profileFragment");
                }
            }
            Log.e("1234", intBottomNavigationItemCurrentlySelected + toString());
        } else {
            // Still anonymous, so any pending screen is dropped.
            MainActivity.intSelectedScreen = 0;
        }
    }

    /**
     * Replaces the content container and pushes the change onto the back stack under tag.
     * onBackPressed compares these names, so each screen must keep using the same tag. The commit
     * is asynchronous, which is why onCreate can flush it with executePendingTransactions.
     */
    public void showThisFragment(Fragment fragment, String tag) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Requests sticky immersive mode with the navigation bar hidden. It requests it again whenever
     * a visibility change reports the fullscreen flag clear.
     */
    public void FullScreenCall() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    // The system bars are visible; hide them again.
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Reapplied on every focus change, because other windows taking focus, such as dialogs,
        // can bring the system bars back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Custom back navigation driven by the names of the top two back-stack entries. Returning from
     * the followers screen overrides everything. With one entry the activity closes. Otherwise,
     * matching top names are popped together, and a different name below is restored and its tab
     * index recorded.
     */
    @Override
    public void onBackPressed() {
        GlobalValues.isVideoSelectedFromSearchTabs = false;
        // Everything up to the followers check only logs the stack and changes nothing.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            Log.e("FragmentVal", "fragment BackStackEntry Count:  " + getSupportFragmentManager().getBackStackEntryCount());
            Log.e("FragmentVal", "Total fragment Size:  " + getSupportFragmentManager().getFragments().size());
            for (int fragmentStackNO = getSupportFragmentManager().getBackStackEntryCount() - 1; fragmentStackNO >= 0; fragmentStackNO--) {
                Log.e("FragmentVal", "fragmentStackNO: [" + fragmentStackNO + "]:"
                        + getSupportFragmentManager().getBackStackEntryAt(fragmentStackNO).getName());
            }
            if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
                int needToRemove = getSupportFragmentManager().getBackStackEntryCount() - 1;
                int needToShow = getSupportFragmentManager().getBackStackEntryCount() - 2;
                Log.e("FragmentVal", "needToRemove: " + getSupportFragmentManager().getBackStackEntryAt(needToRemove).getName());
                Log.e("FragmentVal", "needToShow: " + getSupportFragmentManager().getBackStackEntryAt(needToShow).getName());
            }
        }
        // Takes priority over the stack. It reopens the followers screen for the signed-in user's
        // own object id and pops nothing.
        if (GlobalValues.isBackFromFollowersScreen) {
            Intent intent = new Intent(MainActivity.this, FollowAndFollowerActivity.class);
            intent.putExtra("userName", GlobalValues.userName);
            intent.putExtra("following", 0);
            intent.putExtra(GlobalValues.constKeyObjectId, PreferenceHelper.getInstance(MainActivity.this).getObjectId());
            startActivity(intent);
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
            // Both counts equal the stack size, so the minus one and minus two below read the top
            // entry and the entry beneath it.
            int needToRemove = getSupportFragmentManager().getBackStackEntryCount();
            int needToShow = getSupportFragmentManager().getBackStackEntryCount();
            String fromName = getSupportFragmentManager().getBackStackEntryAt(needToRemove - 1).getName();
            String gotoName = getSupportFragmentManager().getBackStackEntryAt(needToShow - 2).getName();
            // The same screen appears twice as the only two entries, so both pops are queued and
            // default back handling runs as well.
            if (fromName.equals(gotoName)) {
                getSupportFragmentManager().popBackStack();
                getSupportFragmentManager().popBackStack();
                super.onBackPressed();
            } else {
                // Different screens: record the tab of the screen being returned to, then pop only
                // the top entry.
                switch (gotoName) {
                    case "homefragment":
                        intBottomNavigationItemCurrentlySelected = 0;
                        break;
                    case "SearchWithTabsFragment":
                        intBottomNavigationItemCurrentlySelected = 1;
                        break;
                    case "activityFragment":
                        intBottomNavigationItemCurrentlySelected = 2;
                        break;
                    case "profileFragment":
                        intBottomNavigationItemCurrentlySelected = 3;
                        break;

                }
                getSupportFragmentManager().popBackStack();
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 2) {
            int needToRemove = getSupportFragmentManager().getBackStackEntryCount();
            int needToShow = getSupportFragmentManager().getBackStackEntryCount();
            String fromName = getSupportFragmentManager().getBackStackEntryAt(needToRemove - 1).getName();
            String gotoName = getSupportFragmentManager().getBackStackEntryAt(needToShow - 2).getName();
            // Example: the stack is home, search, search. The top two match, so both pop at once
            // and home is left. The tab index becomes -1, so a later home tap reloads the feed.
            if (fromName.equals(gotoName)) {
                Log.e("1111", "Called THIS");
                getSupportFragmentManager().popBackStackImmediate();
                getSupportFragmentManager().popBackStackImmediate();
                intBottomNavigationItemCurrentlySelected = -1;
            } else {
                Log.e("1111", "Called Default");
                // Pops the top entry synchronously and, if that worked, pushes a fresh copy of the
                // screen below, so that screen's entry is doubled. Example: home, search, profile
                // becomes home, search, search, and the next back press takes the matching branch
                // above and returns to home. A name that matches no case, such as home, is simply
                // shown after the pop, with the tab index unchanged.
                if (getSupportFragmentManager().popBackStackImmediate()) {
                    switch (gotoName) {
                        case "SearchWithTabsFragment":
                            intBottomNavigationItemCurrentlySelected = 1;
                            SearchWithTabsFragment SearchWithTabsFragment = new SearchWithTabsFragment();
                            Bundle bundle = new Bundle();
                            // Reopens search on the tab index last stored in GlobalValues.
                            bundle.putInt("CurrentFragment", GlobalValues.currentSearchTabFragment);
                            SearchWithTabsFragment.setArguments(bundle);
                            showThisFragment(SearchWithTabsFragment, "SearchWithTabsFragment");
                            GlobalValues.isVideoUserClicked = false;
                            break;
                        case "activityFragment":
                            intBottomNavigationItemCurrentlySelected = 2;
                            ActivityFragment activityFragment = new ActivityFragment();
                            showThisFragment(activityFragment, "activityFragment");
                            break;
                        case "profileFragment":
                            intBottomNavigationItemCurrentlySelected = 3;
                            ProfileFragment profileFragment = new ProfileFragment();
                            showThisFragment(profileFragment, "profileFragment");
                            break;
                    }
                }
            }
        } else {
            // With an empty stack, default back handling runs, which finishes the activity.
            super.onBackPressed();
        }

    }

    /**
     * Fetches the app settings and compares the installed version code with the server's minimum
     * and current versions. It records the check date and shows an update prompt when the app is
     * older than either.
     */
    private void getSettings() {
        Call<ResponseBody> responseBodyCall = WebApiManager.shared(this).service.getSetting("AppSettings");
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Hides any progress dialog whether or not the call succeeded; onFailure does the
                // same.
                Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        // The settings arrive doubly encoded. settingValue is a JSON string
                        // holding an object whose AndroidAppversion and BlobSettings entries are
                        // themselves JSON strings, so each level is parsed again.
                        String responseString = response.body().string();
                        JSONObject jsonObj = new JSONObject(responseString);
                        String settingValue = jsonObj.getString("settingValue");
                        JSONObject settings = new JSONObject(settingValue);
                        String appVersionJson = settings.getString("AndroidAppversion");
                        String blobSettingsJson = settings.getString("BlobSettings");
                        JSONObject appVersion = new JSONObject(appVersionJson);
                        new JSONObject(blobSettingsJson);
                        String currentVersion = appVersion.getString("CurrentVersion");
                        String newVersionName = appVersion.getString("NewVersionName");
                        newVersionName = (newVersionName != null) ? newVersionName : currentVersion;
                        String minVersion = appVersion.getString("minVersion");
                        // The installed version code, compared as an integer with the server's
                        // minVersion and CurrentVersion strings.
                        int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                        editor = sf.edit();
                        // Today's date is stored first, so by default the check is not repeated
                        // until the day changes.
                        editor.putString("date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())); //current date
                        editor.apply();
                        // Below the minimum, the stored day is replaced with "null", so every
                        // later resume fetches again until the app is updated. Example:
                        // versionCode 40 with minVersion 42 resets the date and prompts.
                        // versionCode 43 with minVersion 42 and CurrentVersion 45 keeps today's
                        // date and prompts only this once today.
                        if (versionCode < Integer.parseInt(minVersion)) {
                            editor = sf.edit();
                            editor.putString("date", "null");
                            editor.apply();
                        }
                        if (versionCode < Integer.parseInt(minVersion)
                                || versionCode < Integer.parseInt(currentVersion)) {
                            // A prompt that cannot be cancelled, though either button dismisses
                            // it. Update opens this package's store entry and falls back to the
                            // store's web page when no app handles the market scheme.
                            AlertDialog dialog = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert)
                                    .setIcon(android.R.drawable.stat_notify_error)
                                    .setTitle("Update Available")
                                    .setMessage("A new version of MeTime is available. Please update to latest version (" + newVersionName + ").")
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            final String appPackageName = getPackageName();// package name of the app
                                            try {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                                        + appPackageName)));
                                            }
                                        }
                                    })
                                    .setNegativeButton("Next Time", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            Toast.makeText(MainActivity.this, "Please update the app to find better stability and new features", Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .create();
                            dialog.setCancelable(false);
                            // Stop playback before showing the dialog
                            HomeFragment.setStopPlaying();
                            // The callback can arrive after the activity has begun finishing, and
                            // showing a dialog then would fail, so it is skipped.
                            if (!isFinishing()) {
                                dialog.show();
                            }
                        }
                    } catch (IOException | JSONException | PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Fetches the same settings document and reads NotificationHubSettings, another JSON string,
     * for a hub name and an access key. These start RegistrationIntentService only when Play
     * Services is usable. Any exception, including a missing key, is caught and printed, and
     * registration then does not happen on this creation.
     */
    private void setupNotificationHub() {
        Call<ResponseBody> responseBodyCall = WebApiManager.shared(this).service.getSetting("AppSettings");
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    try {
                        String responseString = response.body().string();
                        JSONObject jsonObj = new JSONObject(responseString);
                        String settingValue = jsonObj.getString("settingValue");
                        JSONObject settings = new JSONObject(settingValue);
                        String hubSettingsJson = settings.getString("NotificationHubSettings");
                        JSONObject hubSettings = new JSONObject(hubSettingsJson);
                        String hubName = hubSettings.getString("HubName");
                        String accessKey = hubSettings.getString("AccessKey");
                        if (checkPlayServices()) {
                            Intent intent = new Intent(MainActivity.this, RegistrationIntentService.class);
                            intent.putExtra("HubName", hubName);
                            // The access key is passed under the extra name HubListenConnection.
                            intent.putExtra("HubListenConnection", accessKey);
                            startService(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns true only on SUCCESS. Otherwise it shows the library's resolution dialog when the
     * user can fix the problem, or logs that the device is unsupported, and returns false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                        .show();
            } else {
                Log.i("Morgan", "This device is not supported by Google Play Services.");
            }
            return false;
        }
        return true;
    }

    /**
     * Opens the recorder as a separate activity. On the record tab path, the audio and duet ids
     * are cleared and the user is already known not to be anonymous.
     */
    public void startRecording() {
        startActivity(new Intent(MainActivity.this, VideoRecordActivity.class));
    }

}
