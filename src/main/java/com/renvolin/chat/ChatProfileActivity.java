/*
 * Shows one user's profile inside the chat flow: header, counts, badges, social links, a two-tab
 * pager of posts and bookmarks, and actions to message, follow, block, share or open settings and
 * coins. onCreate calls setupUi, which reads the profile id from the intent, binds views, builds
 * the pager and installs every click handler. Each onResume then rebuilds the pager, fetches the
 * profile through getUserInformationWithCount, re-registers the connectivity observer and installs
 * a static timeout listener that onDestroy removes again. An empty objectId means the logged-in
 * user's own profile, whose id comes from PreferenceHelper; the fetched UserModel and the current
 * connection dialog are the state that the callbacks share.
 */
package com.renvolin.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.renvolin.R;
import com.renvolin.activity.EditProfileActivity;
import com.renvolin.activity.FollowAndFollowerActivity;
import com.renvolin.activity.LoginActivity;
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.ViewPagerAdapterNew;
import com.renvolin.chat.Fragments.ProfileBookmarkVideosChatFragment;
import com.renvolin.chat.Fragments.ProfileMyPostVideosChatFragment;
import com.renvolin.fragment.ActivityFragment;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.gifts.Profile_coin;
import com.renvolin.gifts.SettingsFragment;
import com.renvolin.internetLiveStatusDetect.ConnectionLiveData;
import com.renvolin.internetLiveStatusDetect.ConnectionModel;
import com.renvolin.model.UserModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.retrofit.RetryCallAdapterFactory;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.CustomNonSwipeableViewPager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatProfileActivity extends AppCompatActivity {

    public static final String TAG = "ChatProfileActivity";
    /**
     * Connection type codes compared with ConnectionModel.getType() in the observer; only these
     * two values count as being online there.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;
    /**
     * Id of the profile on screen, read from the intent extra in setupUi and again in every
     * onResume. When it is empty, the fetch and the share button use the logged-in user's id from
     * PreferenceHelper instead.
     */
    public String objectId = "";
    Button btnFollow;
    TextView tvUserName, tvFollowing, tvFollowers, tvMyPost, tvBio, tvProfileUserName, tvBlock;
    LinearLayout lyt_Following, lyt_Followers, llCover;
    ImageView ivUserProfileType, ivUserProfileBadge, ivUserUpcomming, ivUserverified, ivUserProfileBadgeUpComming, ivYoutube;
    ImageView iv_btn_settings, iv_btn_menu, ivInsta, ivBack, ivShareApp;
    ImageView ivUserProfile;
    private RelativeLayout screentitle;
    Button iv_btn_editprofile;
    ProgressBar mainProgressBar;
    Intent objectIntent;
    View linesp1;
    com.facebook.shimmer.ShimmerFrameLayout container;
    ConstraintLayout profileView;
    PackageManager pm;
    /**
     * Last profile body returned by the server; it stays null until a fetch succeeds, and the
     * follow button ignores taps until then.
     */
    UserModel userModel;
    ImageView ivmsg;
    private ProfileMyPostVideosChatFragment profileMyPostVideosFragment;
    private ProfileBookmarkVideosChatFragment bookmarkVideosFragment;
    private ImageView imageViewTabs;
    /**
     * Icons by tab index: the first starts in its accent form and the second in its black form,
     * which matches tab 0 being the selected tab when the pager is first set up.
     */
    private final int[] tabIcons = {R.drawable.ic_play_accent, R.drawable.ic_bookmark_black};
    private Uri dynamicLinkForProfileShare;
    private ViewPagerAdapterNew viewPagerAdapterNew;
    private TabLayout tabLayoutMyPostAndBookmark;
    private View viewLine;
    private CustomNonSwipeableViewPager customNonSwipeableViewPager;
    private RelativeLayout layoutTabContainer;
    /**
     * The connection dialog currently built, if any; kept so repeated timeouts show only one
     * dialog and a reconnect can dismiss it.
     */
    public AlertDialog alertDialog;
    /**
     * Set when a reconnect triggers a reload and cleared when the connection drops, so each
     * reconnect reloads the profile at most once.
     */
    private boolean boolAlreadyCalledAfterConnectivity = false;
    private ConnectionLiveData networkAvailableOrNot;
    /**
     * Kept so that onDestroy can tell whether the static slot in RetryCallAdapterFactory still
     * holds this screen's listener.
     */
    private RetryCallAdapterFactory.OnTimeOutListener timeOutListener;
    /**
     * Static, so it is not tied to one activity instance; onDestroy sets it back to null.
     */
    public static AlertDialog.Builder alertDialogBuilder;
    private ImageView btn_mecoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupUi, because every findViewById there depends on it.
        setContentView(R.layout.activity_chat_profile2);
        setupUi();
    }

    private void setupUi() {
        Log.e(TAG, "onViewCreated: objectId : " + objectId);

        // Global flag set when this screen opens.
        GlobalValues.isProfileFragmentOpened = true;
        objectIntent = getIntent();
        // Overwrites the field's empty default with the caller's id.
        objectId = objectIntent.getStringExtra(GlobalValues.constKeyObjectId);
        Log.d(TAG, "setupUi: " + objectId);
        // Called here and again in onResume, so it runs both when the screen is created and each
        // time it returns to the foreground.
        HomeFragment.setStopPlaying();

        container = findViewById(R.id.shimmerViewContainer);
        profileView = findViewById(R.id.profileView);
        linesp1 = findViewById(R.id.linesp1);
        tvUserName = findViewById(R.id.tvUserName);
        tvFollowing = findViewById(R.id.tvFollowing);
        tvFollowers = findViewById(R.id.tvFollowers);
        tvMyPost = findViewById(R.id.tvMyPost);
        tvBio = findViewById(R.id.tvBio);
        lyt_Followers = findViewById(R.id.layoutFollower);
        lyt_Following = findViewById(R.id.layoutFollowing);

        screentitle = findViewById(R.id.screentitle);
        iv_btn_settings = findViewById(R.id.btn_setting);
        iv_btn_menu = findViewById(R.id.btn_menu);
        iv_btn_editprofile = findViewById(R.id.btn_editprofile);
        ivBack = findViewById(R.id.backarrow_profile);
        ivUserProfile = findViewById(R.id.ivUserProfile);
        btnFollow = findViewById(R.id.btn_follow);
        llCover = findViewById(R.id.LLCoverSocial);
        ivInsta = findViewById(R.id.insta);
        ivShareApp = findViewById(R.id.fragment_profile_share);
        ivYoutube = findViewById(R.id.youtube);
        ivUserProfileType = findViewById(R.id.ivUserProfileType);
        ivUserverified = findViewById(R.id.ivUserverified);
        ivUserUpcomming = findViewById(R.id.ivUserUpcomming);
        ivUserProfileBadge = findViewById(R.id.ivUserProfileBadge);
        ivUserProfileBadgeUpComming = findViewById(R.id.ivUserProfileBadgeUpComming);
        mainProgressBar = findViewById(R.id.pfMainProgressBar);
        tvProfileUserName = findViewById(R.id.fragment_profile_userName);
        pm = getPackageManager();
        Log.e(TAG, "onViewCreated GlobalValues.objectId : " + objectId);
        tabLayoutMyPostAndBookmark = findViewById(R.id.layout_profile_tabs_container_tablayout);
        customNonSwipeableViewPager = findViewById(R.id.layout_profile_tabs_container_tab_viewpager);
        viewLine = findViewById(R.id.view_line);
        layoutTabContainer = findViewById(R.id.layout_profile_tabs_container_layout_tab);
        // The same pager setup is repeated in onResume with new fragment instances, so this
        // adapter is replaced before the screen first becomes visible.
        viewPagerAdapterNew = new ViewPagerAdapterNew(getSupportFragmentManager());
        // The posts tab receives the viewed profile's id; the bookmark tab is built without one.
        profileMyPostVideosFragment = new ProfileMyPostVideosChatFragment(objectId);
        bookmarkVideosFragment = new ProfileBookmarkVideosChatFragment();
        viewPagerAdapterNew.addFragment(profileMyPostVideosFragment, getString(R.string.text_tab_videos));
        viewPagerAdapterNew.addFragment(bookmarkVideosFragment, getString(R.string.text_tab_account));
        customNonSwipeableViewPager.setAdapter(viewPagerAdapterNew);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild them.
        customNonSwipeableViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page, two here.
        // setupVideosAndBookmarkTabs depends on those tabs existing.
        tabLayoutMyPostAndBookmark.setupWithViewPager(customNonSwipeableViewPager);
        btn_mecoin = findViewById(R.id.btn_mecoin);
        // Installing the custom tab views is wrapped in a try block. Any exception is only
        // printed, and the tabs keep their default views.
        try {
            setupVideosAndBookmarkTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivmsg = findViewById(R.id.ivmsg);
        ivmsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anonymous sessions are sent to login instead of the chat.
                if (PreferenceHelper.getInstance(ChatProfileActivity.this).isSignInAnonymously()) {
                    startActivity(new Intent(ChatProfileActivity.this, LoginActivity.class));
                } else {
                    // The name comes from the header text, so a tap before the profile has loaded
                    // passes the layout's placeholder text.
                    Intent intent = new Intent(ChatProfileActivity.this, ChatActivity.class);
                    intent.putExtra("userName", tvUserName.getText().toString());
                    intent.putExtra("user_id", objectId);
                    startActivity(intent);
                }
            }
        });

        // The tab icon switches between its accent form when selected and its black form when
        // unselected; tab positions 0 and 1 match the indices in tabIcons.
        tabLayoutMyPostAndBookmark.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs that received a custom view in setupVideosAndBookmarkTabs have one;
                // for any other tab nothing changes.
                View view = tab.getCustomView();
                if (view != null) {
                    if (tab.getPosition() == 0) {
                        Log.e(TAG, "onTabSelected: FIRST");
                        imageViewTabs = view.findViewById(R.id.tv_title);
                        imageViewTabs.setImageResource(R.drawable.ic_play_accent);
                    } else if (tab.getPosition() == 1) {
                        imageViewTabs = view.findViewById(R.id.tv_title);
                        imageViewTabs.setImageResource(R.drawable.ic_bookmark_accent);
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                View view = tab.getCustomView();

                if (view != null) {
                    if (tab.getPosition() == 0) {
                        Log.e(TAG, "onTabSelected: FIRST");
                        imageViewTabs = view.findViewById(R.id.tv_title);
                        imageViewTabs.setImageResource(R.drawable.ic_play_black);
                    } else if (tab.getPosition() == 1) {
                        imageViewTabs = view.findViewById(R.id.tv_title);
                        imageViewTabs.setImageResource(R.drawable.ic_bookmark_black);
                    }

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tvFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "Click on following ");

            }
        });

        ivBack.setOnClickListener(v -> {
            // The checks run in order. A profile opened from a shared link goes to MainActivity
            // instead of back, and the followers-screen flag simply finishes this activity.
            if (GlobalValues.isProfileShare) {
                startActivity(new Intent(this, MainActivity.class));
            } else if (GlobalValues.isBackFromFollowersScreen) {
                finish();
            } else {

                if (GlobalValues.isActivityUserNameClicked) {
                    // Opened from a user name tapped in the activity list: that list is put back
                    // into R.id.content with a back stack entry. The flag is then cleared, so the
                    // next back tap takes the default path.
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                    fragmentTransaction.replace(R.id.content, new ActivityFragment());
                    fragmentTransaction.addToBackStack("activityFragment");
                    fragmentTransaction.commit();
                    GlobalValues.isActivityUserNameClicked = false;
                } else {
                    onBackPressed();
                }
            }

        });


        lyt_Following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Ravi", "Hello Ravi click");
                if (!objectId.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(ChatProfileActivity.this, FollowAndFollowerActivity.class);
                intent.putExtra("userName", tvUserName.getText().toString());
                // The "following" extra selects the list: 0 here for following, 1 in the followers
                // handler below.
                intent.putExtra("following", 0);
                if (!objectId.isEmpty()) {
                    intent.putExtra(GlobalValues.constKeyObjectId, objectId);
                } else {
                    intent.putExtra(GlobalValues.constKeyObjectId, PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId());
                }
                startActivity(intent);
            }
        });
        lyt_Followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!objectId.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(ChatProfileActivity.this, FollowAndFollowerActivity.class);
                intent.putExtra("userName", tvUserName.getText().toString());
                intent.putExtra("following", 1);
                if (!objectId.isEmpty()) {
                    intent.putExtra(GlobalValues.constKeyObjectId, objectId);
                } else {
                    intent.putExtra(GlobalValues.constKeyObjectId, PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId());
                }
                startActivity(intent);
            }
        });

        iv_btn_editprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "Click onedit prifile icon data");
                startActivity(new Intent(ChatProfileActivity.this, EditProfileActivity.class));

            }
        });

        btn_mecoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coin screen replaces R.id.content and gets the viewed id as its argument;
                // see showThisFragment.
                showThisFragment(new Profile_coin(), "profilecoinfragment", objectId);
            }
        });

        iv_btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!objectId.isEmpty()) {
                    // Another user's profile: the button offers blocking that user
                    if (!objectId.equals(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId())) {
                        // Blocking needs a signed-in account, so anonymous sessions go to login
                        // instead of the block dialog.
                        if (PreferenceHelper.getInstance(ChatProfileActivity.this).isSignInAnonymously()) {
                            startActivity(new Intent(ChatProfileActivity.this, LoginActivity.class));
                        } else {
                            showBlockAlert(objectId);
                        }
                    }
                } else if (!objectId.isEmpty()) {
                    showThisFragment(new SettingsFragment(), "settingsFragment", objectId);
                } else {
                    showThisFragment(new SettingsFragment(), "settingsFragment", PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId());
                }

            }
        });
        // The checks run in order: an anonymous session goes to login, a tap before any profile
        // has loaded is ignored, and a zero count from PreferenceHelper shows the connection error
        // instead of sending a request.
        btnFollow.setOnClickListener(v -> {
            if (PreferenceHelper.getInstance(ChatProfileActivity.this).isSignInAnonymously()) {
                startActivity(new Intent(ChatProfileActivity.this, LoginActivity.class));
                return;
            }
            if (userModel == null) {
                return;
            }
            if (PreferenceHelper.getInstance(ChatProfileActivity.this).getCount() != 0) {
                // The direction comes from the last fetched model. Both request callbacks refetch
                // the profile, which then updates the flag and the button's style.
                if (userModel.getIsFollower()) {
                    unFollowRequests(objectId);
                } else {
                    followRequestsAdd(objectId);
                }
            } else {
                Toast.makeText(ChatProfileActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }

        });

        ivShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is always built for the logged-in user's id from preferences, not
                // for the profile on screen.
                generateDynamicProfileSharingLink(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId());
            }
        });
    }

    /**
     * Installs one custom icon view per entry in tabIcons, using the same index as the tab.
     */
    private void setupVideosAndBookmarkTabs() {
        // getTabAt returns null when the layout has fewer tabs than icons; the exception that
        // would follow is caught by the try block in both callers.
        for (int i = 0; i < tabIcons.length; i++) {
            tabLayoutMyPostAndBookmark.getTabAt(i).setCustomView(
                    prepareVideosAndBookmarkTabView(i));
        }
    }

    private View prepareVideosAndBookmarkTabView(int pos) {
        // Inflated without a parent; the tab that receives the view through setCustomView decides
        // its layout.
        View view = getLayoutInflater().inflate(R.layout.layout_profile_tab, null);
        ImageView tabIcon = view.findViewById(R.id.tv_title);
        tabIcon.setImageResource(tabIcons[pos]);
        Log.e(TAG, "prepareTabView: ");
        return view;
    }

    /**
     * Builds a short dynamic link whose deep link is Constant.dynamicLinkDomain followed by
     * "?profileId=" and the id; for an id of abc the query becomes ?profileId=abc. It then opens
     * the system share chooser with that link appended to a fixed message.
     */
    private void generateDynamicProfileSharingLink(String objectID) {

        String domainUriPrefix = "https://share.example/";
        // The link is built and shortened asynchronously; nothing is shared until the task
        // completes.
        FirebaseDynamicLinks
                .getInstance()
                .createDynamicLink()
                .setLink(Uri.parse(Constant.dynamicLinkDomain + "?profileId=" + objectID))
                .setDomainUriPrefix(domainUriPrefix)
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .setMinimumVersion(21)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.renvolin.application")
                                .setAppStoreId("APP_STORE_ID")
                                .setMinimumVersion("1.8")
                                .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        // A failed task shows and logs nothing, so the tap has no visible effect.
                        if (task.isSuccessful()) {
                            {
                                // The short link is stored in a field and appended on its own line
                                // after the message text.
                                dynamicLinkForProfileShare = task.getResult().getShortLink();
                                Log.e(TAG, "getDynamicLinkForProfileShare : " + dynamicLinkForProfileShare);

                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MeTime");
                                sendIntent.putExtra(Intent.EXTRA_TEXT,
                                        "\nEveryone is on MeTime - India's Best Hot, Short and Funny Videos App. Follow me to watch my exclusive videos (link)" +
                                                " because #DilBoleMeTime\n"
                                                + dynamicLinkForProfileShare);
                                // createChooser makes the user pick a target app every time, even
                                // if a default is set.
                                startActivity(Intent.createChooser(sendIntent, "Share..."));
                            }
                        }
                    }
                });

    }


    /**
     * Asks for confirmation first: Yes calls blockUser with the given id, and Cancel only closes
     * the dialog.
     */
    private void showBlockAlert(String objectId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                ChatProfileActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);

        builder.setTitle("Block User");
        builder.setMessage("Are you sure want to block this user");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                blockUser(objectId);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Back or an outside touch also closes the dialog, without blocking.
        builder.setCancelable(true);
        builder.create().show();

    }

    /**
     * The progress bar is shown before the request. Any response or failure hides it; only a
     * successful response shows the toast and pops the back stack.
     */
    private void blockUser(String objectId) {
        // The request runs asynchronously; Retrofit on Android delivers these callbacks on the
        // main thread, so they can change views directly.
        mainProgressBar.setVisibility(View.VISIBLE);
        WebApiManager.shared(this).service.blockUser(objectId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                Log.e("Kiran", "Response code: " + response.code());
                if (response.isSuccessful()) {
                    mainProgressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(ChatProfileActivity.this, "User Blocked Successfully", Toast.LENGTH_SHORT).show();
                    getFragmentManager().popBackStack();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces whatever is in R.id.content with the given fragment and records the change on the
     * back stack under the tag, so back returns to this screen. The id is passed as the "ObjectID"
     * argument.
     */
    private void showThisFragment(Fragment fragment, String tag, String objectId) {
        Bundle bundle = new Bundle();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.addToBackStack(tag);

        bundle.putString("ObjectID", objectId);
        // commit() only schedules the transaction, so the bundle set after it is already attached
        // when the fragment is created.
        fragmentTransaction.commit();
        Log.d(TAG, "showThisFragmentObjectId: " + objectId);
        fragment.setArguments(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeFragment.setStopPlaying();
        // Sets MainActivity's static bottom-navigation index to 3 each time this screen resumes.
        MainActivity.intBottomNavigationItemCurrentlySelected = 3;
        Log.e(TAG, "GlobalValues.isTagsSearchClicked : " + GlobalValues.isTagsSearchClicked);
        Log.e(TAG, "GlobalValues.isVideoSearchClicked : " + GlobalValues.isVideoSearchClicked);
        Log.e(TAG, "GlobalValues.isAccountSearchClicked : " + GlobalValues.isAccountSearchClicked);
        // The id is read from the intent again on every resume, so changes made to the field in
        // between do not carry over.
        if (objectIntent != null) {
            objectId = objectIntent.getStringExtra(GlobalValues.constKeyObjectId);
        }
        Log.e(TAG, "onResume GlobalValues.objectId : " + objectId);

        // A fresh adapter with new fragment instances replaces the one from setupUi on each
        // resume. The tab icons are then installed again, because setupWithViewPager recreates the
        // tabs.
        viewPagerAdapterNew = new ViewPagerAdapterNew(getSupportFragmentManager());
        profileMyPostVideosFragment = new ProfileMyPostVideosChatFragment(objectId);
        bookmarkVideosFragment = new ProfileBookmarkVideosChatFragment();
        viewPagerAdapterNew.addFragment(profileMyPostVideosFragment, getString(R.string.text_tab_videos));
        viewPagerAdapterNew.addFragment(bookmarkVideosFragment, getString(R.string.text_tab_account));
        customNonSwipeableViewPager.setAdapter(viewPagerAdapterNew);
        customNonSwipeableViewPager.setOffscreenPageLimit(2);
        tabLayoutMyPostAndBookmark.setupWithViewPager(customNonSwipeableViewPager);
        try {
            setupVideosAndBookmarkTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every resume refetches the profile, so counts and follow state reflect changes made on
        // other screens.
        getUserInformationWithCount();

        // Observers from an earlier resume are removed before a new LiveData is made, so one
        // connectivity change does not trigger several reloads.
        if (networkAvailableOrNot != null) {
            networkAvailableOrNot.removeObservers(this);
        }
        networkAvailableOrNot = new ConnectionLiveData(this);
        // Observing with this activity as the owner means callbacks arrive only while it is
        // started and stop after it is destroyed.
        networkAvailableOrNot.observe(this, new Observer<ConnectionModel>() {
            @Override
            public void onChanged(ConnectionModel connection) {
                if (connection.getIsConnected()) {
                    switch (connection.getType()) {
                        case WifiData:
                        case MobileData:
                            // On a Wi-Fi or mobile connection, an open connection dialog is closed
                            // first.
                            if (alertDialog != null) {
                                if (alertDialog.isShowing()) {
                                    Log.e(TAG, "alertDialog.dismiss()");
                                    alertDialog.cancel();
                                    alertDialog.dismiss();
                                }
                            }
                            // Only the first connected event after a drop reloads; for example,
                            // drop, Wi-Fi, mobile gives one reload, because the flag is already
                            // true at the mobile event.
                            if (!boolAlreadyCalledAfterConnectivity) {
                                boolAlreadyCalledAfterConnectivity = true;
                                getUserInformationWithCount();
                            }
                            Log.e(TAG, "MobileData: ON");
                            break;
                    }
                } else {
                    // A drop re-arms the reload for the next connection and shows the connection
                    // error toast.
                    boolAlreadyCalledAfterConnectivity = false;
                    if (ChatProfileActivity.this != null) {
                        Toast.makeText(ChatProfileActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Installed on every resume. runOnUiThread moves the dialog creation onto the main thread
        // whatever thread calls the listener.
        timeOutListener = new RetryCallAdapterFactory.OnTimeOutListener() {
            @Override
            public void onTimeOutListener() {
                Log.e(TAG, "onTimeOutListener 11111: ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInternetConnectionAlert();
                    }
                });
            }
        };
        // The slot is static and shared, so the screen that resumed last owns it.
        RetryCallAdapterFactory.onTimeOutListener = timeOutListener;
    }

    @Override
    protected void onDestroy() {
        // The slot is cleared only if it still holds this instance's listener, so a listener
        // installed later by another screen is kept.
        if (RetryCallAdapterFactory.onTimeOutListener == timeOutListener) {
            RetryCallAdapterFactory.onTimeOutListener = null;
        }
        alertDialogBuilder = null;
        super.onDestroy();
    }

    private void getUserInformationWithCount() {
        // Loading state: the profile is hidden and the shimmer placeholder and progress bar are
        // shown until the callback restores them.
        profileView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.startShimmer();
        mainProgressBar.setVisibility(View.VISIBLE);
        Log.e("Kiran", "Object Id: " + objectId + " " + objectId.isEmpty());
        Call<UserModel> getUserModel;
        // An empty id loads the logged-in user's own profile; otherwise the given id is loaded.
        if (objectId.isEmpty()) {
            getUserModel = WebApiManager.shared(this).service.getProfile(PreferenceHelper.getInstance(this).getObjectId());
        } else {
            getUserModel = WebApiManager.shared(this).service.getProfile(objectId);
        }
        getUserModel.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // A response for a screen already destroyed, e.g. by a rotation, is dropped.
                if (isDestroyed()) {
                    return;
                }
                // Any HTTP response, successful or not, ends the loading state here; only the 413
                // branch below brings the shimmer back.
                mainProgressBar.setVisibility(View.INVISIBLE);
                profileView.setVisibility(View.VISIBLE);
                container.stopShimmer();
                container.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    userModel = response.body();

                    if (userModel != null) {
                        // The server's notification setting is stored in preferences, whichever
                        // profile is shown.
                        PreferenceHelper.getInstance(ChatProfileActivity.this).putNotification(userModel.isAllowNotifications());
                        Log.e(TAG, "response.body().isAllowNotifications() : " + userModel.isAllowNotifications());
                        Log.e(TAG, "getNotification() : " + PreferenceHelper.getInstance(ChatProfileActivity.this).getNotification());
                        Log.e("Ravi", "User data from profile == " + userModel.getUserType());

                        if (!objectId.isEmpty()) {

                            // Viewing your own id while signed in titles the screen "Profile"; any
                            // other id, or an anonymous session, shows that profile's user name
                            // when it is not null.
                            if (objectId.equals(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId()) && !PreferenceHelper.getInstance(ChatProfileActivity.this).isSignInAnonymously()) {

                                tvProfileUserName.setText("Profile");
                            } else {

                                if (userModel.getUserName() != null) {
                                    tvProfileUserName.setText(userModel.getUserName());
                                }
                            }
                        }
                    }


                    if (!objectId.isEmpty()) {

                        // Another user's profile shows the settings (block) button unless that
                        // user is marked blocked. Your own id hides both settings and follow, and
                        // in either case the back arrow is shown and edit profile is hidden.
                        if (!objectId.equals(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId())) {
                            if (userModel != null && !userModel.isBlocked())
                                iv_btn_settings.setVisibility(View.VISIBLE);

                        } else {

                            iv_btn_settings.setVisibility(View.INVISIBLE);
                            btnFollow.setVisibility(View.INVISIBLE);

                        }
                        ivBack.setVisibility(View.VISIBLE);
                        iv_btn_editprofile.setVisibility(View.INVISIBLE);
                    } else {
                        // An empty id is the own-profile layout: edit, settings, coins and the
                        // social row are shown, while message and follow are hidden.
                        iv_btn_editprofile.setVisibility(View.VISIBLE);
                        ivmsg.setVisibility(View.GONE);
                        iv_btn_settings.setVisibility(View.VISIBLE);
                        linesp1.setVisibility(View.VISIBLE);
                        llCover.setVisibility(View.VISIBLE);
                        btn_mecoin.setVisibility(View.VISIBLE);
                        tvProfileUserName.setVisibility(View.VISIBLE);

                        if (userModel != null)
                            tvProfileUserName.setText(userModel.getUserName());
                        btnFollow.setVisibility(View.INVISIBLE);


                    }
                    if (userModel != null) {
                        // Full name is first and last name joined by one space; "Ann" and "Lee"
                        // give "Ann Lee".
                        tvUserName.setText(userModel.getFirstName() + " " + userModel.getLastName());
                        if (objectIntent == null) {
                            GlobalValues.userName = tvUserName.getText().toString();
                        }
                        tvBio.setText(userModel.getBio());
                        if (tvBio != null) {
                            tvBio.setVisibility(View.VISIBLE);
                        } else {
                            tvBio.setVisibility(View.INVISIBLE);
                        }
                        // The follow button's text, background and text color are set only when a
                        // specific id is shown. getColor(int) on the context is used from API 23
                        // (M); older versions use the Resources form.
                        if (!objectId.isEmpty()) {
                            Log.e("Kiran", "is follower: " + userModel.getIsFollower());
                            Log.e("Kiran", "object id: " + objectId);
                            if (userModel.getIsFollower()) {

                                btnFollow.setText("Following");
                                btnFollow.setBackground(getDrawable(R.drawable.follow_unselect_background));
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    btnFollow.setTextColor(getColor(R.color.accent));
                                } else {
                                    btnFollow.setTextColor(getResources().getColor(R.color.accent));
                                }
                            } else {
                                btnFollow.setBackground(getDrawable(R.drawable.button_selector));
                                btnFollow.setText("Follow");
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    btnFollow.setTextColor(getColor(R.color.color_white));
                                } else {
                                    btnFollow.setTextColor(getResources().getColor(R.color.color_white));
                                }
                            }
                        }

                        tvFollowers.setText(userModel.getFollowersCount());
                        tvFollowing.setText(userModel.getFollowingCount());
                        tvMyPost.setText(userModel.getPostCount());

                        // Both social icons are hidden before the checks, so a link removed since
                        // the last fetch does not stay visible.
                        ivInsta.setVisibility(View.GONE);
                        ivYoutube.setVisibility(View.GONE);

                        if (userModel != null) {
                            if (userModel.getInstagram() != null) {
                                if (userModel.getInstagram().length() > 0) {
                                    // An icon appears only for a non-empty link that passes
                                    // isValidLink; type 0 is the Instagram pattern and type 1 the
                                    // YouTube one.
                                    if (isValidLink(userModel.getInstagram(), 0)) {
                                        llCover.setVisibility(View.VISIBLE);
                                        ivInsta.setVisibility(View.VISIBLE);
                                        ivInsta.setOnClickListener(v -> {
                                            // The listener reads the userModel field at tap time,
                                            // so it uses the most recently fetched link.
                                            Intent insta = instagramProfileIntent(pm, userModel.getInstagram());
                                            // If no installed app can handle the intent, the tap
                                            // does nothing instead of throwing.
                                            if (insta.resolveActivity(pm) != null) {
                                                startActivity(insta);
                                            }

                                        });

                                    }
                                }

                            }
                            if (userModel.getYouTube() != null) {
                                if (userModel.getYouTube().length() > 0) {
                                    if (isValidLink(userModel.getYouTube(), 1)) {
                                        llCover.setVisibility(View.VISIBLE);
                                        ivYoutube.setVisibility(View.VISIBLE);
                                        ivYoutube.setOnClickListener(v -> {
                                            Intent youtube = youtubeChannelIntent(pm, userModel.getYouTube());
                                            if (youtube.resolveActivity(pm) != null) {
                                                startActivity(youtube);
                                            }
                                        });
                                    }
                                }

                            }
                        }
                        // A non-empty path is loaded by Glide and cropped to a circle; an empty
                        // path shows the bundled logo.
                        if (!userModel.getProfileFullPath().isEmpty()) {
                            Glide.with(ChatProfileActivity.this).load(userModel.getProfileFullPath()).circleCrop().into(ivUserProfile);
                        } else {
                            ivUserProfile.setImageDrawable(getDrawable(R.drawable.ic_mytime_blue_circle_logo_final___copy));
                        }
                        if (userModel != null) {
                            // userType picks the badge: 1 shows the type icon and badge, 2 the
                            // upcoming pair, 3 the verified icon, and 0 hides all five. Any other
                            // value leaves the views as they were.
                            if (userModel.getUserType() == 1) {
                                ivUserProfileType.setVisibility(View.VISIBLE);
                                ivUserProfileBadge.setVisibility(View.VISIBLE);
                                ivUserProfileBadgeUpComming.setVisibility(View.GONE);
                                ivUserUpcomming.setVisibility(View.GONE);
                                ivUserverified.setVisibility(View.GONE);
                                ivUserProfileType.setImageResource(R.drawable.mestar);
                                ivUserProfileBadge.setImageResource(R.drawable.ic_circle_with_badge);

                            } else if (userModel.getUserType() == 2) {
                                ivUserUpcomming.setVisibility(View.VISIBLE);
                                ivUserProfileBadge.setVisibility(View.GONE);
                                ivUserProfileBadgeUpComming.setVisibility(View.VISIBLE);
                                ivUserProfileType.setVisibility(View.GONE);
                                ivUserverified.setVisibility(View.GONE);
                                ivUserUpcomming.setImageResource(R.drawable.upcomming);
                                ivUserProfileBadgeUpComming.setImageResource(R.drawable.circle_with_upflash);


                            } else if (userModel.getUserType() == 3) {
                                ivUserverified.setVisibility(View.VISIBLE);
                                ivUserProfileBadge.setVisibility(View.GONE);
                                ivUserProfileBadgeUpComming.setVisibility(View.GONE);
                                ivUserProfileType.setVisibility(View.GONE);
                                ivUserUpcomming.setVisibility(View.GONE);
                                ivUserverified.setImageResource(R.drawable.circle_with_veryfied);
                            } else if (userModel.getUserType() == 0) {
                                ivUserProfileType.setVisibility(View.GONE);
                                ivUserverified.setVisibility(View.GONE);
                                ivUserUpcomming.setVisibility(View.GONE);
                                ivUserProfileBadge.setVisibility(View.GONE);
                                ivUserProfileBadgeUpComming.setVisibility(View.GONE);
                            }
                        } else {
                            ivUserProfileType.setVisibility(View.GONE);
                            ivUserverified.setVisibility(View.GONE);
                            ivUserUpcomming.setVisibility(View.GONE);
                            ivUserProfileBadge.setVisibility(View.GONE);
                            ivUserProfileBadgeUpComming.setVisibility(View.GONE);
                        }
                    }
                } else if (response.code() == 413) {
                    mainProgressBar.setVisibility(View.INVISIBLE);
                    container.setVisibility(View.VISIBLE);
                    container.startShimmer();
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // Unlike onResponse, this path leaves the profile hidden, so the shimmer stays as
                // the placeholder until the next fetch.
                container.setVisibility(View.VISIBLE);
                container.startShimmer();
                mainProgressBar.setVisibility(View.INVISIBLE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns whether url fully matches the pattern for type 0 (Instagram) or type 1 (YouTube);
     * any other type returns false. String.matches requires the whole string to match, not just
     * part of it.
     */
    public boolean isValidLink(String url, int type) {
        if (type == 0) {
            return url.matches("((http|https|Http|Https):\\/\\/)(www\\.|)(instagram\\.com|instagr\\.am)\\/([A-Za-z0-9-_\\.]+)");
        }
        if (type == 1) {
            return url.matches("((http|https):\\/\\/|)(www\\.|)youtube\\.com\\/(channel\\/|user\\/|CHANNEL\\/)[a-zA-Z0-9\\-\\_]{1,}");
        }
        return false;
    }

    /**
     * Sends a follow request whose payload carries the target id and the logged-in user's id; the
     * logged-in id is also passed as the first argument.
     */
    private void followRequestsAdd(String objectId) {
        FollowRequestsAddPayloadModel followRequestsAddPayloadModel = new FollowRequestsAddPayloadModel();
        followRequestsAddPayloadModel.setRequestedUserId(objectId);
        followRequestsAddPayloadModel.setUserId(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId());
        mainProgressBar.setVisibility(View.VISIBLE);

        WebApiManager.shared(this).service.followRequestsAdd(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId(), followRequestsAddPayloadModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                // The profile is refetched whatever the outcome, so the button and counts show the
                // server's state.
                getUserInformationWithCount();
                if (response.isSuccessful()) {
                    // HomeFragment's static follow state is updated only when the server accepts
                    // the request.
                    HomeFragment.setFollowingStatus(objectId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                t.printStackTrace();
            }
        });
    }

    /**
     * Mirrors followRequestsAdd with the same payload shape, but calls the unfollow endpoint.
     */
    private void unFollowRequests(String objectId) {

        FollowRequestsAddPayloadModel followRequestsAddPayloadModel = new FollowRequestsAddPayloadModel();
        followRequestsAddPayloadModel.setRequestedUserId(objectId);
        followRequestsAddPayloadModel.setUserId(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId());

        mainProgressBar.setVisibility(View.VISIBLE);
        WebApiManager.shared(this).service.unFollowRequests(PreferenceHelper.getInstance(ChatProfileActivity.this).getObjectId(), followRequestsAddPayloadModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                // The refetch updates userModel.getIsFollower(), which decides the direction of
                // the next tap.
                getUserInformationWithCount();
                if (response.isSuccessful()) {
                    HomeFragment.setFollowingStatus(objectId);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                t.printStackTrace();
            }
        });

    }

    Intent instagramProfileIntent(PackageManager pm, String url) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        try {
            // getPackageInfo throws NameNotFoundException when the app is not installed. That is
            // caught, and control falls through to a plain view intent for the original URL.
            PackageInfo info = pm.getPackageInfo("com.instagram.android", 0);
            if (info != null) {
                if (url.endsWith("/")) {
                    url = url.substring(0, url.length() - 1);
                }
                final String username = url.substring(url.lastIndexOf("/") + 1);
                appIntent.setData(Uri.parse("http://instagram.com/_u/" + username));
                appIntent.setPackage("com.instagram.android");
                return appIntent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Fallback for a missing app: the unmodified URL, with no package set, so any handler such
        // as a browser can resolve it.
        appIntent.setData(Uri.parse(url));
        return appIntent;
    }

    /**
     * Opens the URL unchanged either way; the only difference is that an installed YouTube app is
     * set as the target package.
     */
    Intent youtubeChannelIntent(PackageManager pm, String url) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        try {
            PackageInfo info = pm.getPackageInfo("com.google.android.youtube", 0);
            if (info != null) {
                appIntent.setData(Uri.parse(url));
                appIntent.setPackage("com.google.android.youtube");
                return appIntent;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        appIntent.setData(Uri.parse(url));
        return appIntent;
    }

    /**
     * Shows a non-cancelable dialog that offers a retry after a request timeout, returning early
     * when one is already showing so repeated timeouts stack no dialogs.
     */
    private void showInternetConnectionAlert() {

        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                return;
            }
        }

        alertDialogBuilder = new AlertDialog.Builder(
                ChatProfileActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);

        alertDialogBuilder.setTitle("Connection Interrupted");
        alertDialogBuilder.setMessage("Please check your internet connection or hold a moment while we try to connect.");

        alertDialogBuilder.setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Retry calls onResume directly, which rebuilds the pager, refetches the profile
                // and re-registers the observer and timeout listener. A zero count from
                // PreferenceHelper shows the connection error toast instead.
                if (PreferenceHelper.getInstance(ChatProfileActivity.this).getCount() != 0)
                    onResume();
                else
                    Toast.makeText(ChatProfileActivity.this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (alertDialog != null) {
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            }
        });

        // Back and outside touches do not close it; only the buttons or a reconnect in the
        // observer do.
        alertDialogBuilder.setCancelable(false);
        // Stored in the field so the early-return check above and the connectivity observer can
        // find this dialog later.
        alertDialog = alertDialogBuilder.create();
        if (alertDialog != null) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }
}
