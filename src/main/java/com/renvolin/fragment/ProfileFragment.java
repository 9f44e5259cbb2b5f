/*
 * Shows a user profile in one of two modes: the signed-in user's own profile when objectId is
 * empty, or another user's profile when objectId arrives in the fragment arguments. onViewCreated
 * binds the views, builds a two-page pager (posts and bookmarks) and wires the click handlers,
 * while onResume rebuilds the pager, sets visibility for the current mode, loads the profile and
 * registers the connectivity observer and timeout listener. The profile request fills the header,
 * follow button, social links and badges, and keeps the result in userModel. Follow, unfollow and
 * block calls go to the same web service, and follow and unfollow reload the profile when they
 * answer. Shared state lives in objectId, userModel, alertDialog, the reconnect flag and several
 * GlobalValues flags that steer the back button.
 */
package com.renvolin.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.renvolin.activity.MainActivity;
import com.renvolin.adapter.ViewPagerAdapterNew;
import com.renvolin.chat.ChatActivity;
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

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every network callback here touches views directly, so views must stay bound from onViewCreated
 * until the callbacks run.
 */
public class ProfileFragment extends Fragment {

    public static final String TAG = "profileFragment";
    ImageView ivBack, iv_btn_settings,  iv_btn_menu;
    Button iv_btn_editprofile, btnFollow;
    TextView tvUserName, tvFollowers, tvMyPost, tvBio,
            tvFollowing, tvBlock,tvProfileUserName;
    public String username;
    public String profile;
    LinearLayout lyt_Followers, lyt_Following, llCover;
    ImageView ivUserProfile, ivInsta, ivShareApp, ivYoutube, ivUserProfileType, ivUserverified, ivUserUpcomming, ivUserProfileBadge, ivUserProfileBadgeUpComming;
    View linesp1;
    PackageManager pm;
    ProgressBar mainProgressBar;
    /**
     * Set from the host in onViewCreated. getUserInformationWithCount sends no request while it is
     * null.
     */
    MainActivity mainActivity;
    /**
     * Last profile loaded by getUserInformationWithCount, or null before the first successful
     * load. The follow button reads its follower flag, and the social link click handlers read it
     * at click time, so a later load changes what they use.
     */
    UserModel userModel;
    /**
     * Written only in the completion callback of generateDynamicProfileSharingLink, after the
     * short link has been built.
     */
    private Uri dynamicLinkForProfileShare;
    ImageView ivmsg;
    /**
     * Makes the connectivity observer reload the profile only once per reconnection. It is set
     * when a Wi-Fi or mobile connection is reported and cleared when the connection drops.
     */
    private boolean boolAlreadyCalledAfterConnectivity = false;
    /**
     * Replaced on every onResume. The previous instance's observers are removed first, so
     * observers do not pile up across resumes.
     */
    private ConnectionLiveData connectionLiveData;
    private RelativeLayout screentitle;
    private TabLayout tabLayoutMyPostAndBookmark;
    private ViewPagerAdapterNew viewPagerAdapterNew;
    /**
     * This and the bookmark fragment below are created again on each onResume together with a new
     * adapter.
     */
    private ProfileMyPostVideosFragment profileMyPostVideosFragment;
    private ProfileBookmarkVideosFragment bookmarkVideosFragment;
    private CustomNonSwipeableViewPager customNonSwipeableViewPager;
    private ImageView imageViewTabs;

    /**
     * Index 0 is the posts tab and index 1 the bookmarks tab, matching the order the pages are
     * added to the adapter. Tab 0 starts with the accent icon because it is the selected tab when
     * the pager is first attached.
     */
    private final int[] tabIcons = {R.drawable.ic_play_accent, R.drawable.ic_bookmark_black};
    private RelativeLayout layoutTabContainer;
    private View viewLine;
    private ImageView btn_mecoin;
    /**
     * Connection dialog built by showInternetConnectionAlert. The connectivity observer closes it
     * on reconnection, and a showing instance stops a second one from being built.
     */
    public AlertDialog alertDialog;
    ConstraintLayout profileView;
    ShimmerFrameLayout container;
    /**
     * Static and replaced each time the connection dialog is built.
     */
    public static AlertDialog.Builder alertDialogBuilder;
    /**
     * Empty means the signed-in user's own profile. Any other value is the id of the profile being
     * viewed and is read from the arguments under GlobalValues.constKeyObjectId.
     */
    public String objectId = "";

    /**
     * These two values are compared with ConnectionModel.getType() in the connectivity observer.
     * Any other type value falls outside its switch and does nothing.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getArguments()!=null){
            objectId = getArguments().getString(GlobalValues.constKeyObjectId);
        }
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated: objectId : " + objectId);
        // This fragment sets the flag but does not clear it.
        GlobalValues.isProfileFragmentOpened = true;

        // The cast assumes the host is MainActivity. Any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
        // Stops home-feed playback while the profile is on screen. onResume does the same for
        // returns to this fragment.
        HomeFragment.setStopPlaying();

        container = view.findViewById(R.id.shimmerViewContainer);
        profileView = view.findViewById(R.id.profileView);
        linesp1 = view.findViewById(R.id.linesp1);

        tvUserName = view.findViewById(R.id.tvUserName);
        tvFollowing = view.findViewById(R.id.tvFollowing);
        tvFollowers = view.findViewById(R.id.tvFollowers);
        tvMyPost = view.findViewById(R.id.tvMyPost);
        tvBio = view.findViewById(R.id.tvBio);
        lyt_Followers = view.findViewById(R.id.layoutFollower);
        lyt_Following = view.findViewById(R.id.layoutFollowing);
        screentitle = view.findViewById(R.id.screentitle);

        iv_btn_settings = view.findViewById(R.id.btn_setting);
        iv_btn_menu = view.findViewById(R.id.btn_menu);
        iv_btn_editprofile = view.findViewById(R.id.btn_editprofile);
        ivBack = view.findViewById(R.id.backarrow_profile);
        ivUserProfile = view.findViewById(R.id.ivUserProfile);
        btnFollow = view.findViewById(R.id.btn_follow);
        llCover = view.findViewById(R.id.LLCoverSocial);
        ivInsta = view.findViewById(R.id.insta);
        ivShareApp = view.findViewById(R.id.fragment_profile_share);
        ivYoutube = view.findViewById(R.id.youtube);
        ivUserProfileType = view.findViewById(R.id.ivUserProfileType);
        ivUserverified = view.findViewById(R.id.ivUserverified);
        ivUserUpcomming = view.findViewById(R.id.ivUserUpcomming);
        ivUserProfileBadge = view.findViewById(R.id.ivUserProfileBadge);
        ivUserProfileBadgeUpComming = view.findViewById(R.id.ivUserProfileBadgeUpComming);
        mainProgressBar = view.findViewById(R.id.pfMainProgressBar);
        tvProfileUserName = view.findViewById(R.id.fragment_profile_userName);

        // Kept for the Instagram and YouTube intents, which are built later inside click handlers.
        pm = mainActivity.getPackageManager();

        Log.e(TAG, "onViewCreated GlobalValues.objectId : " + objectId);
        tabLayoutMyPostAndBookmark = view.findViewById(R.id.layout_profile_tabs_container_tablayout);
        customNonSwipeableViewPager = view.findViewById(R.id.layout_profile_tabs_container_tab_viewpager);
        viewLine = view.findViewById(R.id.view_line);
        layoutTabContainer = view.findViewById(R.id.layout_profile_tabs_container_layout_tab);

        // The same adapter, page and tab setup is repeated in onResume, where it is rebuilt with a
        // possibly updated objectId.
        viewPagerAdapterNew = new ViewPagerAdapterNew(getChildFragmentManager());

        // The posts page gets objectId, so it receives an empty id for the own profile.
        profileMyPostVideosFragment = new ProfileMyPostVideosFragment(objectId);
        bookmarkVideosFragment = new ProfileBookmarkVideosFragment();

        viewPagerAdapterNew.addFragment(profileMyPostVideosFragment, getString(R.string.text_tab_videos));
        viewPagerAdapterNew.addFragment(bookmarkVideosFragment, getString(R.string.text_tab_account));

        customNonSwipeableViewPager.setAdapter(viewPagerAdapterNew);
        // Keeps both pages created while switching between them.
        customNonSwipeableViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter's page titles. It has to run before
        // setupVideosAndBookmarkTabs, which decorates those tabs.
        tabLayoutMyPostAndBookmark.setupWithViewPager(customNonSwipeableViewPager);

        btn_mecoin = view.findViewById(R.id.btn_mecoin);

        /// setting custom tabs..
        try {
            setupVideosAndBookmarkTabs();

        } catch (Exception e) {
            e.printStackTrace();
        }
        ivmsg = view.findViewById(R.id.ivmsg);
        // Anonymous users get the login sheet. Signed-in users open a chat with the displayed name
        // and objectId. On the own profile this icon is hidden once the profile loads.
        ivmsg.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(View v) {
                if (PreferenceHelper.getInstance(requireActivity()).isSignInAnonymously()) {
                    BottomSheetLogin bottomSheet = new BottomSheetLogin();
                    bottomSheet.show(getFragmentManager(), "Login");
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userName", tvUserName.getText().toString());
                    intent.putExtra("user_id", objectId);
                    startActivity(intent);
                }
            }
        });

        // Swaps the icon inside each tab's custom view: accent versions for the selected tab,
        // black versions for the unselected one. Tabs without a custom view are left alone, and
        // reselecting a tab changes nothing.
        tabLayoutMyPostAndBookmark.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {


            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    // Position 0 is the posts tab and position 1 the bookmarks tab, in the order
                    // the pages were added.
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

        // A click on the following count text only writes a log entry.
        tvFollowing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "Click on following ");
            }
        });
        // The first matching global flag decides the action. For example, if both isProfileShare
        // and isActivityUserNameClicked are true, only a fresh MainActivity starts and the
        // activity-username flag stays set.
        ivBack.setOnClickListener(view1 -> {

            if(GlobalValues.isProfileShare){
                Intent inte = new Intent(mainActivity, MainActivity.class);
                startActivity(inte);
            } else if ((GlobalValues.isBackFromFollowersScreen)) {
                ((MainActivity) requireActivity()).finish();
            } else if (GlobalValues.isActivityUserNameClicked) {
                // Replaces the content area with the activity screen and puts it on the back stack
                // under "activityFragment". The flag is cleared afterward so the next back press
                // follows the default path.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content, new ActivityFragment());
                transaction.addToBackStack("activityFragment");
                transaction.commit();

                GlobalValues.isActivityUserNameClicked = false;
            } else {
                (((MainActivity) requireActivity())).onBackPressed();

            }
        });

        lyt_Following.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("Blake", "Hello Blake click");
                // When objectId is set, the click ends here, so only the own profile opens the
                // following list. At the branch below objectId is therefore empty, and the
                // signed-in user's id is the one passed on.
                if(!objectId.isEmpty()){return;}
                Intent intent = new Intent(mainActivity, FollowAndFollowerActivity.class);
                intent.putExtra("userName", tvUserName.getText().toString());
                // The "following" extra tells FollowAndFollowerActivity which list to show: 0
                // here, 1 in the followers handler.
                intent.putExtra("following", 0); //0 = Following

                if(!objectId.isEmpty()){
                    intent.putExtra(GlobalValues.constKeyObjectId, objectId);
                }else {
                    intent.putExtra(GlobalValues.constKeyObjectId, PreferenceHelper.getInstance(mainActivity).getObjectId());
                }
                startActivity(intent);
            }
        });
        lyt_Followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the following list, only the own profile gets past this check, so the
                // signed-in user's id is the one sent.
                if(!objectId.isEmpty()){return;}
                Intent intent = new Intent(mainActivity, FollowAndFollowerActivity.class);
                intent.putExtra("userName", tvUserName.getText().toString());
                intent.putExtra("following", 1); //1 = Followers

                if(!objectId.isEmpty()){
                    intent.putExtra(GlobalValues.constKeyObjectId, objectId);
                }else {
                    intent.putExtra(GlobalValues.constKeyObjectId, PreferenceHelper.getInstance(mainActivity).getObjectId());
                }
                startActivity(intent);
            }
        });
        // The edit button is visible only on the own profile. The profile response sets that.
        iv_btn_editprofile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", "Click onedit prifile icon data");
                startActivity(new Intent(mainActivity, EditProfileActivity.class));
            }
        });

        btn_mecoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes objectId unchanged, so the coin screen receives an empty id from the own
                // profile.
                showThisFragment(new Profile_coin(), "profilecoinfragment", objectId);
            }
        });


        iv_btn_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For another user's profile, anonymous users get the login sheet and signed-in
                // users get the block confirmation. When objectId is the signed-in user's own id,
                // nothing happens.
                if(!objectId.isEmpty())
                {
                    if(!objectId.equals(PreferenceHelper.getInstance(mainActivity).getObjectId()))
                    {
                        if (PreferenceHelper.getInstance(mainActivity).isSignInAnonymously()) {
                            BottomSheetLogin bottomSheet = new BottomSheetLogin();
                            bottomSheet.show(getFragmentManager(), "Login");
                        } else {
                            showBlockAlert(objectId);
                        }
                    }
                }
                else {
                    if(!objectId.isEmpty())
                    {
                        showThisFragment(new SettingsFragment(), "settingsFragment", objectId);
                    }
                    else
                    {
                        // objectId is empty on this path, so settings open with the signed-in
                        // user's id.
                        showThisFragment(new SettingsFragment(), "settingsFragment", PreferenceHelper.getInstance(mainActivity).getObjectId());
                    }

                }
            }
        });

        // Anonymous users get the login sheet. Before a profile has loaded, userModel is null and
        // the click is ignored. A zero count from PreferenceHelper is treated as offline and shows
        // the connection error. Otherwise the last loaded follower flag chooses the call: true
        // unfollows, false follows.
        btnFollow.setOnClickListener(view1 -> {
            if (PreferenceHelper.getInstance(mainActivity).isSignInAnonymously()) {
                BottomSheetLogin bottomSheet = new BottomSheetLogin();
                bottomSheet.show(getFragmentManager(), "Login");
            } else {
                if (userModel == null){
                    return;
                }
                if (PreferenceHelper.getInstance(mainActivity).getCount() != 0) {
                    if (userModel.getIsFollower()) {
                        unFollowRequests(objectId);
                    } else {
                        followRequestsAdd(objectId);
                    }
                } else {
                    Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always shares the signed-in user's own id, whatever profile is being viewed.
                generateDynamicProfileSharingLink(PreferenceHelper.getInstance(mainActivity).getObjectId());
            }
        });
    }

    /**
     * Expects the tab layout to already hold one tab per entry in tabIcons. If it holds fewer,
     * getTabAt returns null and the callers' catch blocks absorb the exception.
     */
    private void setupVideosAndBookmarkTabs() {
        for (int i = 0; i < tabIcons.length; i++) {
            // getTabAt(i) lines up with tabIcons[i]. A missing tab returns null, and setCustomView
            // then throws.
            tabLayoutMyPostAndBookmark.getTabAt(i).setCustomView(prepareVideosAndBookmarkTabView(i));
        }
    }

    /**
     * Inflated with a null parent because the tab takes the view as its custom view. position must
     * be 0 or 1, because other values overrun tabIcons.
     */
    private View prepareVideosAndBookmarkTabView(int position) {
        View view = getLayoutInflater().inflate(R.layout.layout_profile_tab, null);

        ImageView img = view.findViewById(R.id.tv_title);
        img.setImageResource(tabIcons[position]);
        Log.e(TAG, "prepareTabView: ");
        return view;
    }

    /**
     * Builds a long link whose query carries the id, for example profileId=abc, and asks Firebase
     * Dynamic Links for a short form asynchronously. On success it stores the short link and opens
     * a share chooser whose text ends with that link. On failure nothing is shown to the user.
     */
    private void generateDynamicProfileSharingLink(String profileId) {

        try {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(Constant.dynamicLinkDomain + "?" + "profileId" + "=" + profileId))
                    .setDomainUriPrefix("https://app.example/")
                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().setMinimumVersion(21).build())
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.renvolin.application").setAppStoreId("YOUR_APP_STORE_ID").setMinimumVersion("1.8").build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(mainActivity, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                dynamicLinkForProfileShare = task.getResult().getShortLink();

                                Log.e(TAG, "getDynamicLinkForProfileShare : " + dynamicLinkForProfileShare);

                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MeTime");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "\nEveryone is on MeTime - India's Best Hot, Short and Funny Videos App. Follow me to watch my exclusive videos (link) because #DilBoleMeTime" + "\n" + dynamicLinkForProfileShare);

                                Intent shareIntent = Intent.createChooser(sendIntent, "Share...");
                                startActivity(shareIntent);
                            }
                        }
                    });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation before blocking. Yes calls blockUser, and Cancel, back or an outside
     * tap only closes the dialog.
     */
    private void showBlockAlert(final String objectId) {
        AlertDialog.Builder builder = null;
        builder = new AlertDialog.Builder(mainActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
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
        builder.setCancelable(true);
        // This is a local dialog, separate from the alertDialog field, so the connectivity
        // observer never closes it.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Only a successful response shows the success toast and pops this profile off the back stack.
     * Non-success responses and failures hide the progress bar and show an error toast.
     */
    private void blockUser(String objectId) {
        mainProgressBar.setVisibility(View.VISIBLE);
        // Retrofit's enqueue returns at once. On Android the callbacks are delivered on the main
        // thread, which lets them change views directly.
        WebApiManager.shared(mainActivity).service.blockUser(objectId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.e("Alex", "Response code: " + response.code());
                    mainProgressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(mainActivity, "User Blocked Successfully", Toast.LENGTH_SHORT).show();
                    // After a successful block the previous screen returns, so the blocked profile
                    // is no longer shown.
                    getFragmentManager().popBackStack();
                } else {
                    mainProgressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(mainActivity, "Unable to block user", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(mainActivity, "Unable to block user", Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Replaces the content area with the given fragment and puts it on the back stack under
     * fragmentName. The id travels in the arguments under "ObjectID".
     */
    private void showThisFragment(Fragment fragment, String fragmentName,String objectId) {
        Bundle bundle = new Bundle();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragment);
        transaction.addToBackStack(fragmentName);
        bundle.putString("ObjectID",objectId);
        transaction.commit();
        Log.d(TAG, "showThisFragmentObjectId: " + objectId);
        // The arguments can still be set after commit, because commit only schedules the
        // transaction. The fragment is not added until that transaction runs later on the main
        // thread.
        fragment.setArguments(bundle);
    }

    /**
     * Runs on every return to the fragment and also when the connection dialog's RETRY button
     * calls it directly. Each run rebuilds the pager with fresh pages, re-applies the mode's
     * visibility, reloads the profile and replaces both the connectivity observer and the global
     * timeout listener.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        HomeFragment.setStopPlaying();
        MainActivity.intBottomNavigationItemCurrentlySelected = 3;

        Log.e(TAG, "GlobalValues.isTagsSearchClicked : " + GlobalValues.isTagsSearchClicked);
        Log.e(TAG, "GlobalValues.isVideoSearchClicked : " + GlobalValues.isVideoSearchClicked);
        Log.e(TAG, "GlobalValues.isAccountSearchClicked : " + GlobalValues.isAccountSearchClicked);

        if(getArguments()!=null){
            // Read again here so that arguments changed after creation decide the mode.
            objectId = getArguments().getString(GlobalValues.constKeyObjectId);
        }
        Log.e(TAG, "onResume GlobalValues.objectId : " + objectId);

        // Creates a new adapter and new page fragments on each resume, so the pages start fresh.
        viewPagerAdapterNew = new ViewPagerAdapterNew(getChildFragmentManager());

        profileMyPostVideosFragment = new ProfileMyPostVideosFragment(objectId);
        bookmarkVideosFragment = new ProfileBookmarkVideosFragment();
        viewPagerAdapterNew.addFragment(profileMyPostVideosFragment, getString(R.string.text_tab_videos));
        viewPagerAdapterNew.addFragment(bookmarkVideosFragment, getString(R.string.text_tab_account));

        customNonSwipeableViewPager.setAdapter(viewPagerAdapterNew);
        customNonSwipeableViewPager.setOffscreenPageLimit(2);
        tabLayoutMyPostAndBookmark.setupWithViewPager(customNonSwipeableViewPager);

        // setting custom tabs..

        try {
            setupVideosAndBookmarkTabs();

        } catch (Exception e) {
            e.printStackTrace();
        }

        ((MainActivity) getContext()).setBottomBG(false, R.id.navigation_account);

        // Another user's profile: the bottom bar is hidden, the title and divider are shown, and
        // the tab strip is hidden with paging turned off, so only the posts page is shown. Own
        // profile: the bottom bar, share icon, settings, social row and tabs are shown, the back
        // arrow is hidden and paging is on.
        if (!objectId.isEmpty()) {
            ((MainActivity) Objects.requireNonNull(getContext())).hideBottom(true);
            if (screentitle != null) {
                screentitle.setVisibility(View.VISIBLE);
            }
            linesp1.setVisibility(View.VISIBLE);

            // The settings icon here opens the block flow, so it is shown only for another user's
            // id. The profile response may change it again, for example it stays hidden for a
            // blocked user.
            if(!objectId.equals(PreferenceHelper.getInstance(mainActivity).getObjectId())) {
                iv_btn_settings.setVisibility(View.VISIBLE);
            }
            else {
                iv_btn_settings.setVisibility(View.INVISIBLE);
            }
            layoutTabContainer.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            customNonSwipeableViewPager.setPagingEnabled(false);
        } else {
            ((MainActivity) Objects.requireNonNull(getContext())).hideBottom(false);
            if (screentitle != null) {
                screentitle.setVisibility(View.VISIBLE);
            }
            ivShareApp.setVisibility(View.VISIBLE);
            ivBack.setVisibility(View.GONE);
            linesp1.setVisibility(View.GONE);

            iv_btn_settings.setVisibility(View.VISIBLE);

            llCover.setVisibility(View.VISIBLE);
            layoutTabContainer.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            customNonSwipeableViewPager.setPagingEnabled(true);
        }
        getUserInformationWithCount();

        // Removes the observer added on the previous resume before a new LiveData is created.
        // Without this, every resume would add another active observer.
        if (connectionLiveData != null) {
            connectionLiveData.removeObservers(getViewLifecycleOwner());
        }
        connectionLiveData = new ConnectionLiveData(requireContext());
        // Observes with the fragment's view as lifecycle owner, replacing the observer from any
        // earlier resume. On Wi-Fi or mobile data it closes the
        // connection dialog and reloads the profile once per reconnection. Losing the connection
        // resets the flag, so the next reconnect reloads again. Other connection types are
        // ignored.
        connectionLiveData.observe(getViewLifecycleOwner(), new Observer<ConnectionModel>() {
            @Override
            public void onChanged(ConnectionModel connection) {
                if (connection.getIsConnected()) {
                    switch (connection.getType()) {
                        case WifiData:
                        case MobileData:

                            if (alertDialog != null && alertDialog.isShowing()) {
                                Log.e(TAG, "alertDialog.dismiss()");
                                alertDialog.cancel();
                                alertDialog.dismiss();
                            }

                            if (!boolAlreadyCalledAfterConnectivity) {
                                boolAlreadyCalledAfterConnectivity = true;
                                getUserInformationWithCount();
                            }
                            Log.e(TAG, "MobileData: ON");
                            break;
                    }
                } else {
                    boolAlreadyCalledAfterConnectivity = false;
                    FragmentActivity fragmentActivity = getActivity();
                    if (fragmentActivity != null)
                        Toast.makeText(fragmentActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Static listener, so each resume replaces it and the most recently resumed fragment
        // receives the timeouts. It returns early when the fragment is no longer attached.
        RetryCallAdapterFactory.onTimeOutListener = new RetryCallAdapterFactory.OnTimeOutListener() {
            @Override
            public void onTimeOutListener() {
                Log.e(TAG, "onTimeOutListener 11111: ");
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The dialog is built and shown on the UI thread, because views and dialogs must
                // only be touched from the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInternetConnectionAlert();
                    }
                });
            }
        };
    }

    /**
     * Hides the profile and shows the shimmer and progress bar, then loads the profile for
     * objectId, or for the signed-in user's id when objectId is empty. When mainActivity is null,
     * no request is sent and the shimmer keeps running.
     */
    private void getUserInformationWithCount() {
        profileView.setVisibility(View.GONE);
        container.setVisibility(View.VISIBLE);
        container.startShimmer();
        mainProgressBar.setVisibility(View.VISIBLE);
        Log.e("Alex", "Object Id: " + objectId +" "+ objectId.isEmpty());

        if (mainActivity != null) {
        Call<UserModel> call;
        if (objectId.isEmpty()) {
            call = WebApiManager.shared(mainActivity).service.getProfile(PreferenceHelper.getInstance(mainActivity).getObjectId());
        } else {
            call = WebApiManager.shared(mainActivity).service.getProfile(objectId);
        }
        call.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                // The loading state is cleared before the isAdded and isVisible check. Because of
                // that, the profile layout reappears even when the fragment is not added or
                // visible and nothing below runs.
                mainProgressBar.setVisibility(View.INVISIBLE);
                profileView.setVisibility(View.VISIBLE);
                container.stopShimmer();
                container.setVisibility(View.GONE);
                if (isAdded() && isVisible()) {
                    if (response.isSuccessful()) {
                        userModel = response.body();
                        if (userModel != null) {

                            PreferenceHelper.getInstance(mainActivity).putNotification(userModel.isAllowNotifications());
                            Log.e("profileFragment", "response.body().isAllowNotifications() : " + userModel.isAllowNotifications());
                            Log.e("profileFragment", "getNotification() : " + PreferenceHelper.getInstance(mainActivity).getNotification());

                            Log.e("Blake", "User data from profile == " + userModel.getUserType());


                            // Sets the title when viewing by id: "Profile" for the signed-in,
                            // non-anonymous user's own id, otherwise the loaded user name if it
                            // has one.
                            if (!objectId.isEmpty()) {
                                if (objectId.equals(PreferenceHelper.getInstance(mainActivity).getObjectId())
                                        && !PreferenceHelper.getInstance(mainActivity).isSignInAnonymously()) {
                                    tvProfileUserName.setText("Profile");
                                } else if (userModel.getUserName() != null) {
                                    tvProfileUserName.setText(userModel.getUserName());
                                }
                            }
                        }
                        // Viewing by id: settings stay visible for another user unless the profile
                        // is blocked, while for the own id both settings and follow are hidden.
                        // Own profile: edit, settings, coins and the social row are shown, and the
                        // message and follow buttons are hidden.
                        if (!objectId.isEmpty()) {
                            if (!objectId.equals(PreferenceHelper.getInstance(mainActivity).getObjectId())) {
                                if(!userModel.isBlocked()) {
                                    iv_btn_settings.setVisibility(View.VISIBLE);
                                }
                            } else {
                                iv_btn_settings.setVisibility(View.INVISIBLE);
                                btnFollow.setVisibility(View.INVISIBLE);
                            }
                            ivBack.setVisibility(View.VISIBLE);
                            iv_btn_editprofile.setVisibility(View.INVISIBLE);
                        } else {
                            iv_btn_editprofile.setVisibility(View.VISIBLE);
                            ivmsg.setVisibility(View.GONE);
                            iv_btn_settings.setVisibility(View.VISIBLE);
                            linesp1.setVisibility(View.VISIBLE);
                            llCover.setVisibility(View.VISIBLE);
                            btn_mecoin.setVisibility(View.VISIBLE);
                            tvProfileUserName.setVisibility(View.VISIBLE);
                            tvProfileUserName.setText(userModel.getUserName());
                            btnFollow.setVisibility(View.INVISIBLE);

                        }
                        if (userModel != null) {
                            // Joins first and last name with one space, for example "Ana" and
                            // "Ruiz" become "Ana Ruiz". The name is saved globally only when there
                            // are no arguments.
                            tvUserName.setText(userModel.getFirstName() + " " + userModel.getLastName());
                            if(getArguments() == null) {
                                GlobalValues.userName = tvUserName.getText().toString();
                            }
                            tvBio.setText(userModel.getBio());
                            if (tvBio != null) {
                                tvBio.setVisibility(View.VISIBLE);
                            } else {
                                tvBio.setVisibility(View.INVISIBLE);
                            }

                            // The follow button is styled only when viewing by id. A true follower
                            // flag shows "Following", and a click then unfollows. A false flag
                            // shows "Follow", and a click then follows.
                            if (!objectId.isEmpty()) {

                                Log.e("Alex","is follower: "+userModel.getIsFollower());
                                Log.e("Alex","object id: "+objectId);

                                if (userModel.getIsFollower()) {
                                    btnFollow.setText("Following");
                                    btnFollow.setBackground(mainActivity.getDrawable(R.drawable.follow_unselect_background));
                                    // getColor(int) on Context needs API 23, so older devices use
                                    // the resources lookup instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        btnFollow.setTextColor(mainActivity.getColor(R.color.accent));
                                    } else {
                                        btnFollow.setTextColor(mainActivity.getResources().getColor(R.color.grey));
                                    }
                                } else {
                                    btnFollow.setBackground(mainActivity.getDrawable(R.drawable.button_selector));
                                    btnFollow.setText("Follow");
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        btnFollow.setTextColor(mainActivity.getColor(R.color.color_white));
                                    } else {
                                        btnFollow.setTextColor(mainActivity.getResources().getColor(R.color.color_white));
                                    }
                                }
                            }

                            tvFollowers.setText(userModel.getFollowersCount());
                            tvFollowing.setText(userModel.getFollowingCount());
                            tvMyPost.setText(userModel.getPostCount());
                            // Both social icons start hidden. Each one is shown, together with the
                            // social row, only when its link is non-empty and passes isValidLink.
                            ivInsta.setVisibility(View.GONE);
                            ivYoutube.setVisibility(View.GONE);

                            if (userModel != null) {
                                if (userModel.getInstagram() != null && userModel.getInstagram().length() > 0) {
                                    if (isValidLink(userModel.getInstagram(), 0)) {
                                        llCover.setVisibility(View.VISIBLE);
                                        ivInsta.setVisibility(View.VISIBLE);

                                        ivInsta.setOnClickListener(view -> {
                                            Intent intent = instagramProfileIntent(pm, userModel.getInstagram());

                                            // When no installed app or browser can handle the
                                            // intent, the click does nothing.
                                            if (intent.resolveActivity(pm) != null) {
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }

                                if (userModel.getYouTube() != null && userModel.getYouTube().length() > 0) {

                                    if (isValidLink(userModel.getYouTube(), 1)) {
                                        llCover.setVisibility(View.VISIBLE);
                                        ivYoutube.setVisibility(View.VISIBLE);

                                        ivYoutube.setOnClickListener(view -> {
                                            Intent intent = youtubeChannelIntent(pm, userModel.getYouTube());
                                            if (intent.resolveActivity(pm) != null) {
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            }

                            if (!userModel.getProfileFullPath().isEmpty()) {
                                String url = userModel.getProfileFullPath().replace("https://", "");
                                Glide.with(mainActivity).load("https://" + url).circleCrop().into(ivUserProfile);
                            } else {
                                ivUserProfile.setImageDrawable(mainActivity.getDrawable(R.drawable.ic_mytime_blue_circle_logo_final___copy));
                            }

                            if (userModel != null) {
                                // Each handled type (1, 2, 3 or 0) shows its own set of badge
                                // views and hides the rest. Any other type leaves the badge views
                                // as they were.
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
                    } else {
                        // A 413 status hides the progress bar and restarts the shimmer over the
                        // profile. Other error codes leave the previously shown contents in place.
                        if(response.code() == 413) {
                            mainProgressBar.setVisibility(View.INVISIBLE);
                            container.setVisibility(View.VISIBLE);
                            container.startShimmer();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
                // The profile layout is still hidden from the start of the load, so the shimmer
                // keeps running until a later load succeeds.
                if (isAdded() && isVisible()) {
                    container.setVisibility(View.VISIBLE);
                    container.startShimmer();
                    mainProgressBar.setVisibility(View.INVISIBLE);
                    t.printStackTrace();
                }
            }
        });
        }
    }

    public boolean isValidLink(String url, int urlType) {
        boolean isValid = false;
        if (urlType == 0) {
            String expressionForInsta = "((http|https|Http|Https):\\/\\/)(www\\.|)(instagram\\.com|instagr\\.am)\\/([A-Za-z0-9-_\\.]+)";
            return url.matches(expressionForInsta);
        } else if (urlType == 1) {
            String expression = "((http|https):\\/\\/|)(www\\.|)youtube\\.com\\/(channel\\/|user\\/|CHANNEL\\/)[a-zA-Z0-9\\-\\_]{1,}";
            return url.matches(expression);
        } else {
            return isValid;
        }
    }

    /**
     * Sends the viewed and the signed-in user ids, with the signed-in id also in the request path.
     * Any response hides the progress bar and reloads the profile so the button shows the server's
     * state. A success also updates HomeFragment. A failure only hides the progress bar.
     */
    private void followRequestsAdd(String requestedUserId) {
        FollowRequestsAddPayloadModel model = new FollowRequestsAddPayloadModel();
        model.setRequestedUserId(requestedUserId);
        model.setUserId(PreferenceHelper.getInstance(mainActivity).getObjectId());
        mainProgressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = WebApiManager.shared(mainActivity).service.followRequestsAdd(PreferenceHelper.getInstance(mainActivity).getObjectId(), model);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                getUserInformationWithCount();

                if (response.isSuccessful()) {
                    HomeFragment.setFollowingStatus(requestedUserId);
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
     * Same flow as followRequestsAdd, using the unfollow call with the same payload and reload
     * behavior.
     */
    private void unFollowRequests(String requestedUserId) {
        FollowRequestsAddPayloadModel model = new FollowRequestsAddPayloadModel();
        model.setRequestedUserId(requestedUserId);
        model.setUserId(PreferenceHelper.getInstance(mainActivity).getObjectId());
        mainProgressBar.setVisibility(View.VISIBLE);
        Call<ResponseBody> call = WebApiManager.shared(mainActivity).service.unFollowRequests(PreferenceHelper.getInstance(mainActivity).getObjectId(), model);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                getUserInformationWithCount();

                if (response.isSuccessful()) {
                    HomeFragment.setFollowingStatus(requestedUserId);

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mainProgressBar.setVisibility(View.INVISIBLE);
                t.printStackTrace();
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    Intent instagramProfileIntent(PackageManager pm, final String url) {
        Intent launchIntent = new Intent(Intent.ACTION_VIEW);
        try {
            PackageInfo info = pm.getPackageInfo("com.instagram.android", 0);
            if (info != null) {
                String newUrl = "";
                if (url.endsWith("/")) {
                    newUrl = url.substring(0, url.length() - 1);
                } else {
                    newUrl = url;
                }
                String userName = newUrl.substring(newUrl.lastIndexOf("/") + 1);
                launchIntent.setData(Uri.parse("http://instagram.com/_u/" + userName));
                launchIntent.setPackage("com.instagram.android");
                return launchIntent;
            } else {
                // user doesn't have app, will be taken to browser
                launchIntent.setData(Uri.parse(url));
            }

        } catch (PackageManager.NameNotFoundException e) {
            // not installed
            launchIntent.setData(Uri.parse(url));
        }

        return launchIntent;
    }

    /**
     * If the YouTube app is installed, the unchanged URL is aimed at it. If not, getPackageInfo
     * throws, and the intent opens the URL in any handler.
     */
    Intent youtubeChannelIntent(PackageManager pm, final String url) {
        Intent launchIntent = new Intent(Intent.ACTION_VIEW);

        try {
            PackageInfo info = pm.getPackageInfo("com.google.android.youtube", 0);
            if (info != null) {
                launchIntent.setData(Uri.parse(url));
                launchIntent.setPackage("com.google.android.youtube");
                return launchIntent;
            } else {
                // user doesn't have app, will be taken to browser
                launchIntent.setData(Uri.parse(url));
            }

        } catch (PackageManager.NameNotFoundException e) {
            // not installed
            launchIntent.setData(Uri.parse(url));
        }

        return launchIntent;
    }

    /**
     * Shows at most one connection dialog at a time. A dialog that is already showing makes
     * repeated timeouts return at once.
     */
    private void showInternetConnectionAlert() {

        if (getActivity() != null && requireActivity() != null && requireContext()!=null) {
            if (alertDialog != null && alertDialog.isShowing())
                return;

            alertDialogBuilder = new AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
            alertDialogBuilder.setTitle("Connection Interrupted");
            alertDialogBuilder.setMessage("Please check your internet connection or hold a moment while we try to connect.");
            alertDialogBuilder.setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // With a non-zero count, RETRY calls onResume directly, which repeats the
                    // whole resume setup including the profile reload. Otherwise it shows the
                    // connection error. The dialog closes either way.
                    if (PreferenceHelper.getInstance(requireContext()).getCount() != 0) {
                        onResume();
                    } else {
                        Toast.makeText(mainActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });
            // Not cancelable, so back and outside taps do not close it. Only its buttons or a
            // reconnection seen by the connectivity observer do.
            alertDialogBuilder.setCancelable(false);
            alertDialog = alertDialogBuilder.create();

            if (alertDialog != null && !alertDialog.isShowing()) {
                alertDialog.show();
            }
        }
    }

}
