/*
 * Plays a vertically paged list of videos in a ViewPager2. The list comes either from the launch
 * extras or from a single video fetched by ID for a share link, a like or comment, or a
 * notification. onCreate and onResume both read the extras. ID launches go through
 * getNotificationVideo. List launches copy the list, pick the start page, build a paging payload
 * chosen by the "from_screen" value, number each item's payerPosition in a 0, 1, 2 cycle and pause
 * the three HomeFragment players. A page callback asks for the next server page when the last item
 * is selected; the three fetch methods append to the shared data list and update the flags
 * isLoading, lastPage and dataCount that the callback reads.
 */
package com.renvolin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.renvolin.BaseActivity;
import com.renvolin.R;
import com.renvolin.adapter.ViewPagerAdapter;
import com.renvolin.fragment.BaseFragment;
import com.renvolin.fragment.HomeFragment;
import com.renvolin.model.MyPostPayloadModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoModelResponse;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.NetworkReceiver;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one growing list, data, behind the pager. Paging callbacks append to it and notify the
 * existing adapter, while onResume and getNotificationVideo build a new adapter over whatever data
 * holds at that moment.
 */
public class PlayVideoActivity extends BaseActivity {
    /**
     * Close button. Every branch that sets its visibility hides it, but its click handler still
     * holds the routing back to MainActivity for each launch type.
     */
    private ImageView ivClose;
    ViewPager2 viewPager;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Video ID from a share-link launch; it is fetched only when the extra
     * isVideoIDForDynamicShare is also true.
     */
    private String videoIDForDynamicShare;
    /**
     * Video ID from a like or comment launch; it is fetched only when the extras also contain the
     * key VIDEO_ID_OF_LIKE_OR_COMMENT_CLICKED.
     */
    private String LikedOrCommentedVideoID;
    /**
     * Video ID from a notification launch; it is fetched only while
     * GlobalValues.isVideoNotificationClicked is true.
     */
    private String NotificationVideoID;
    /**
     * Owner ID taken from the video returned by getNotificationVideo, passed to MainActivity when
     * a type "2" notification screen is closed; not to be confused with objectId below.
     */
    private String objectID;
    /**
     * ID of the user whose posts getMoreProfilePost pages through, read from the userObjectId
     * extra; an empty value marks the list as already complete.
     */
    String objectId = "";
    /**
     * Read only in onCreate; the values "1", "2" and "3" choose where close or back leads when a
     * notification opened this screen.
     */
    private String notificationType;
    /**
     * When true, and no notification flag is set, close and back open MainActivity instead of only
     * finishing.
     */
    private boolean isVideoIDForDynamicShare;
    private boolean isNotificationClicked;
    /**
     * True from onResume until onPause or onStop, so the network-restored listener re-runs
     * onResume only while this screen is in front.
     */
    private boolean isPlayVideoActivityOpen;
    /**
     * Set by the page callback just before a fetch and cleared by the fetch callbacks, so
     * reselecting the last item while a request is in flight does not send a second one.
     */
    private boolean isLoading = false;
    /**
     * Copy of data.size() after each load; the page callback compares against it, so with 20 items
     * a load is attempted when position 19 is selected.
     */
    public int dataCount = 0;
    /**
     * Last selected pager position; it is restored with setCurrentItem after each refresh so
     * appending items does not move the user.
     */
    int currentPage = 0;
    List<VideoModel> data = new ArrayList<VideoModel>();
    /**
     * Paging state for the profile source only, null for every other source; its page number is
     * raised before each request and lowered again when the request fails.
     */
    MyPostPayloadModel myPostPayloadModel;
    /**
     * Paging state shared by the search-video and hashtag sources; both fetch methods send this
     * same object and adjust its page number.
     */
    private VideoPayloadModel videoListPayloadModel;
    /**
     * Kept so onResume can unregister the previous callback before registering a new one;
     * otherwise each resume would add another listener firing loads.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Stops further loads once set; it is set when a fetch returns nothing, when pageIndex is -1,
     * or when objectId is empty.
     */
    public boolean lastPage = false;
    RelativeLayout rlNoDataFound;

    /**
     * Starts this screen on the list path; the keys written here are the ones onCreate and
     * onResume read. position is the first page shown, pageIndex is the server page the list came
     * from, and userObjectId is used only when from_screen matches none of the four known
     * constants, in which case the list is paged as a user's posts.
     */
    public static void newInstance(Context context, String from_screen,
                                   int position, int searchIndex, String userObjectId,
                                   ArrayList<VideoModel> videoModels, int pageIndex) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("videomodel", videoModels);
        intent.putExtra("from_screen", from_screen);
        intent.putExtra("position", position);
        intent.putExtra("searchIndex", searchIndex);
        intent.putExtra("userObjectId", userObjectId);
        intent.putExtra("pageIndex", pageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        ivClose = findViewById(R.id.activity_play_video_iv_close);
        // Extras are tested in priority order: share-link ID, then liked or commented ID, then
        // notification ID; only when none is present is the launch treated as a handed-over list.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("videoIDForDynamicShare")) {
                videoIDForDynamicShare = extras.getString("videoIDForDynamicShare");
                isVideoIDForDynamicShare = extras.getBoolean("isVideoIDForDynamicShare");
                Log.e("PlayVideoActivity", "<<<<<<onCreate called videoIDForDynamicShare >>>>>>" + videoIDForDynamicShare);

                // With the flag false nothing is fetched, and the pager below is built over the
                // still-empty data list.
                if (isVideoIDForDynamicShare) {
                    getNotificationVideo(videoIDForDynamicShare);
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            } else if (extras.containsKey("LikedOrCommentedVideoID")) {
                LikedOrCommentedVideoID = extras.getString("LikedOrCommentedVideoID");
                Log.e("PlayVideoActivity", "<<<<<<onCreate called LikedOrCommentedVideoID >>>>>>" + LikedOrCommentedVideoID);

                // Only the presence of this key is tested; its value is never read.
                if (extras.containsKey("VIDEO_ID_OF_LIKE_OR_COMMENT_CLICKED")) {
                    getNotificationVideo(LikedOrCommentedVideoID);
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            } else if (extras.containsKey("NotificationVideoID")) {
                NotificationVideoID = extras.getString("NotificationVideoID");
                // notificationType is read here and not in onResume, so the value from creation is
                // the one close and back use.
                notificationType = extras.getString("notificationType");
                Log.e("PlayVideoActivity", "<<<<<<onCreate called NotificationVideoID >>>>>>" + NotificationVideoID);

                // Depends on a global flag set outside this class; without it the notification ID
                // is stored but no video is loaded.
                if (GlobalValues.isVideoNotificationClicked) {
                    getNotificationVideo(NotificationVideoID);
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            } else {
                // A missing from_screen reads as "", which matches none of the constants and so
                // falls through to the final profile branch.
                if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromSearchVideoTab)) {
                    ivClose.setVisibility(View.GONE);
                    // data is empty on a fresh instance, so here the handed-over list is always
                    // taken. In onResume the same test keeps a list that paging has grown: 40
                    // items after paging against the 20 passed in means 40 > 20, so the larger
                    // list stays.
                    if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                        data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                    }
                    dataCount = data.size();
                    // currentPage is 0 on a fresh instance, so this always applies here; the same
                    // test in onResume keeps a position the user has scrolled to over the original
                    // one.
                    if (currentPage == 0) {
                        currentPage = extras.getInt("position");
                    }
                    // Starting server page; the page callback adds 1 before each request, so a
                    // list handed over as page 1 asks for page 2 first.
                    int searchIndex = extras.getInt("pageIndex");
                    Log.e("2610", "video payload");
                    // Search-video source: 20 items per page, search type 2, an empty search term
                    // and the device ID, sent later by getVideosListAPI.
                    videoListPayloadModel = new VideoPayloadModel();
                    videoListPayloadModel.setSearchType(2);
                    videoListPayloadModel.setPageSize(20);
                    videoListPayloadModel.setPageNumber(searchIndex);
                    videoListPayloadModel.setRequestFromHomePage(false);
                    videoListPayloadModel.setSearchTerm("");
                    videoListPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);

                } else if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromSearchTagTab)) {
                    // Tag source builds no payload, so the page callback fetches nothing for it
                    // and the list stays as handed over.
                    ivClose.setVisibility(View.GONE);
                    if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                        data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                    }
                    dataCount = data.size();
                    if (currentPage == 0) {
                        currentPage = extras.getInt("position");
                    }
                    int searchIndex = extras.getInt("pageIndex");
                    Log.e("2610", "video payload");
                } else if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromOriginalAudioVideoScreen)){

                    // Original-audio source builds no payload and leaves ivClose as the layout
                    // sets it; its page selections reach the profile branch of the callback, where
                    // myPostPayloadModel is null, so nothing is fetched.
                    if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                        data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                    }
                    dataCount = data.size();
                    if (currentPage == 0) {
                        currentPage = extras.getInt("position");
                    }
                    int searchIndex = extras.getInt("pageIndex");
                    Log.e("2610", "video payload");


                }else if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromPopularOrAllHashTag)){
                    // Hashtag source: the term comes from GlobalValues.hashTagString, 10 items per
                    // page, search type 3 and hashTagOrderBy 2; getPopularVideosListAPI sends it.
                    ivClose.setVisibility(View.GONE);
                    if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                        data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                    }
                    dataCount = data.size();
                    if (currentPage == 0) {
                        currentPage = extras.getInt("position");
                    }
                    int searchIndex = extras.getInt("pageIndex");
                    Log.e("2610", "video payload");
                    videoListPayloadModel = new VideoPayloadModel();
                    videoListPayloadModel.setSearchTerm(GlobalValues.hashTagString);
                    videoListPayloadModel.setPageSize(10);
                    videoListPayloadModel.setPageNumber(searchIndex);
                    videoListPayloadModel.setRequestForYouPage(true);
                    videoListPayloadModel.setRequestFromHomePage(false);
                    videoListPayloadModel.setRequestFromLanguage(false);
                    videoListPayloadModel.setSearchType(3);
                    videoListPayloadModel.setHashTagOrderBy(2);
                    videoListPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);
                } else {
                    // Profile source, also taken for any unrecognised from_screen value; it pages
                    // through objectId's posts 20 at a time.
                    ivClose.setVisibility(View.GONE);
                    if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                        data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                    }
                    dataCount = data.size();
                    if (currentPage == 0) {
                        currentPage = extras.getInt("position");
                    }
                    objectId = extras.getString("userObjectId");
                    Log.e("2610", "myPost payload");
                    Log.e("2610", "ObjectId: " + objectId);

                    int pageIndex = extras.getInt("pageIndex");
                    // A pageIndex of -1 means the caller has no further pages, so no payload is
                    // built and loading is switched off.
                    if (pageIndex != -1) {
                        myPostPayloadModel = new MyPostPayloadModel();
                        myPostPayloadModel.setPageSize(20);
                        myPostPayloadModel.setPageNumber(pageIndex);
                        lastPage = false;
                    } else {
                        lastPage = true;
                    }
                    // Without a user ID there is nothing to page, so loading is switched off even
                    // when a page index was given.
                    if (objectId.isEmpty()) {
                        lastPage = true;
                    }
                }

                // Player slots cycle through 0..2, continuing after the last item's slot
                int slot = 0;
                // Numbering starts from the last item's current payerPosition, so data must be
                // non-empty and its last entry non-null; a null last entry returns before the
                // players are paused and before the pager, callback and close listener are set up.
                if (data != null && data.size() > 0) {
                    if (data.get(data.size() - 1) == null){
                        return;
                    }

                    // Example: if the last item already holds 1, slot becomes 2, and four items
                    // are then numbered 2, 0, 1, 2.
                    slot = data.get(data.size() - 1).payerPosition;
                    if (slot != 2) {
                        slot++;
                    } else {
                        slot = 0;
                    }
                }
                // Every item is renumbered, not just new ones, so the handed-over list gets a
                // continuous 0, 1, 2 cycle.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).payerPosition = slot;
                    if (slot == 2) {
                        slot = 0;
                    } else {
                        slot++;
                    }
                }

            }

        }

        // Pauses the three static players owned by HomeFragment; setPlayWhenReady(false) stops
        // playback without releasing the player, so they remain usable afterwards.
        if (HomeFragment.firstSimpleExoPlayer != null) {
            HomeFragment.firstSimpleExoPlayer.setPlayWhenReady(false);
        }
        if (HomeFragment.secondSimpleExoPlayer != null) {
            HomeFragment.secondSimpleExoPlayer.setPlayWhenReady(false);
        }
        if (HomeFragment.thirdSimpleExoPlayer != null) {
            HomeFragment.thirdSimpleExoPlayer.setPlayWhenReady(false);
        }

        viewPager = findViewById(R.id.viewPager2);
        rlNoDataFound = findViewById(R.id.rlNoDataFound);
        // The fetch callbacks later append to data and call notifyDataSetChanged on this adapter;
        // the string "playvideo" is passed as the adapter's mode.
        viewPagerAdapter = new ViewPagerAdapter(this, data, "playvideo");
        viewPager.setAdapter(viewPagerAdapter);
        // Jumps straight to the chosen item with no smooth-scroll animation.
        viewPager.setCurrentItem(currentPage, false);
        // Keeps the pager out of the parent's saved view state, so its position comes from
        // currentPage rather than from a restored state.
        viewPager.setSaveFromParentEnabled(false);
        // Keeps one neighbouring page on each side built off screen.
        viewPager.setOffscreenPageLimit(1);
        viewPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("2610", "onPageSelected: " + position);
                super.onPageSelected(position);
                // Stored first so that a refresh triggered by the load below can return to this
                // position.
                currentPage = position;
                // A load starts only on the last item, with no request in flight and more pages
                // expected; e.g. dataCount 20 and position 19 triggers one when isLoading and
                // lastPage are false.
                if (position == dataCount - 1 && !isLoading && !lastPage) {
                    isLoading = true;
                    Bundle extras1 = getIntent().getExtras();
                    if (extras1 != null) {

                        // This check is not joined to the next one with else, so for the
                        // search-video source the profile branch below is also evaluated; it sends
                        // nothing there because myPostPayloadModel is null for that source.
                        if (extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromSearchVideoTab))
                        {
                            if (videoListPayloadModel != null && videoListPayloadModel.getPageNumber() != null) {

                                // The page number is raised before the request; each fetch method
                                // lowers it again on failure so the same page is retried on the
                                // next attempt.
                                videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() + 1);
                                Log.e("2610", "=========: " + position);
                                Log.e("2610", "=========: " + data.size());
                                getVideosListAPI();
                            }
                        }

                        if (extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromPopularOrAllHashTag)){
                            if (videoListPayloadModel != null && videoListPayloadModel.getPageNumber() != null) {

                                videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() + 1);
                                Log.e("2610", "=========: " + position);
                                Log.e("2610", "=========: " + data.size());
                                getPopularVideosListAPI();
                            }
                        }
                        else if (!extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromSearchTagTab)) {
                            Log.e("2610", "=========: " + position);
                            Log.e("2610", "=========: " + data.size());

                            if (myPostPayloadModel != null && myPostPayloadModel.getPageNumber() != null) {

                                myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() + 1);
                                getMoreProfilePost();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // The handler's routing matches onBackPressed: notification launches go by
        // notificationType, share-link launches go to MainActivity, and any other launch just
        // finishes.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("PlayVideoActivity", "ivClose onClick: ");
                if (GlobalValues.isVideoNotificationClicked) {
                    if (notificationType != null) {
                        // Type "1" opens MainActivity with OPEN_ACTIVITY_FRAGMENT set.
                        if (notificationType.equalsIgnoreCase("1")) {
                            Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("OPEN_ACTIVITY_FRAGMENT", true);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            Log.e("PlayVideoActivity", "<<<<<<ivClose called notificationType : 1 >>>>>>");

                        } else if (notificationType.equalsIgnoreCase("2")) {
                            Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                            Bundle bundle = new Bundle();
                            // Type "2" opens MainActivity's profile screen for objectID, which is
                            // only filled once getNotificationVideo has received the video.
                            bundle.putBoolean("OPEN_PROFILE_FRAGMENT", true);
                            bundle.putString("OBJECT_ID_ON_NOTIFICATION_CLICK", objectID);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();

                            Log.e("PlayVideoActivity", "<<<<<<ivClose called notificationType : 2 >>>>>>");
                        } else if (notificationType.equalsIgnoreCase("3")) {
                            // Type "3" opens MainActivity with no extras; any other non-null type
                            // leaves this screen open.
                            Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        // A notification launch with no type only finishes.
                        finish();
                    }
                } else {
                    if (isVideoIDForDynamicShare) {
                        Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        Log.e("PlayVideoActivity", "<<<<<<ivClose called>>>>>>");

                    } else {
                        finish();
                    }
                }

            }
        });

        // With an empty list both views keep the visibility the layout gives them.
        if (data != null && data.size() > 0) {

            viewPager.setVisibility(View.VISIBLE);
            rlNoDataFound.setVisibility(View.GONE);
        }

    }


    @Override
    public void onResume() {

        Log.e("PlayVideoActivity", "onResume GlobalValues.isShareVideoClickedFromVideoOrTagScreen : "+ GlobalValues.isShareVideoClickedFromVideoOrTagScreen);
        Log.e("PlayVideoActivity", "onResume GlobalValues.commentCount : "+ GlobalValues.updateCommentCount);

        // Set before the listener below is installed, so it can tell whether this screen is in
        // front.
        isPlayVideoActivityOpen = true;
        // The listener is a static slot on NetworkReceiver, so assigning it replaces whatever
        // another screen installed; when the connection returns it calls onResume directly,
        // repeating the whole reload.
        NetworkReceiver.onGetInternetListener = new NetworkReceiver.OnGetInternetListener() {
            @Override
            public void onGetInternetListener() {
                if (isPlayVideoActivityOpen) {
                    Log.e("PlayVideoActivity", "onGetInternetListener ++++++++++++++++++: ");
                    onResume();
                }
            }
        };


        // Repeats onCreate's dispatch. On a first launch both methods run, so ID launches request
        // their video in each.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("videoIDForDynamicShare")) {
                videoIDForDynamicShare = extras.getString("videoIDForDynamicShare");
                isVideoIDForDynamicShare = extras.getBoolean("isVideoIDForDynamicShare");
                Log.e("PlayVideoActivity", "<<<<<<onResume called videoIDForDynamicShare>>>>>>" + videoIDForDynamicShare);

                if (isVideoIDForDynamicShare) {
                    getNotificationVideo(videoIDForDynamicShare);
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            } else if (extras.containsKey("LikedOrCommentedVideoID")) {
                LikedOrCommentedVideoID = extras.getString("LikedOrCommentedVideoID");
                Log.e("PlayVideoActivity", "<<<<<<onResume called LikedOrCommentedVideoID>>>>>>" + LikedOrCommentedVideoID);

                if (extras.containsKey("VIDEO_ID_OF_LIKE_OR_COMMENT_CLICKED")) {
                    getNotificationVideo(LikedOrCommentedVideoID);
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            } else if (extras.containsKey("NotificationVideoID")) {
                // notificationType is not re-read here; the value from onCreate stays in use.
                NotificationVideoID = extras.getString("NotificationVideoID");
                Log.e("PlayVideoActivity", "<<<<<<onResume called NotificationVideoID>>>>>>" + NotificationVideoID);

                if (GlobalValues.isVideoNotificationClicked) {
                    getNotificationVideo(NotificationVideoID);
                    ivClose.setVisibility(View.GONE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            } else {
                // When the global share flag is set, the list and payload are left as they are,
                // but the players are still paused and the pager is still rebuilt below.
                if (!GlobalValues.isShareVideoClickedFromVideoOrTagScreen){
                    if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromSearchVideoTab)) {
                        ivClose.setVisibility(View.GONE);
                        // data has usually grown by paging by now; e.g. 40 loaded items against 20
                        // handed over fails this test, so the longer list is kept.
                        if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                            data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                        }
                        dataCount = data.size();
                        if (currentPage == 0) {
                            currentPage = extras.getInt("position");
                        }
                        int searchIndex = extras.getInt("pageIndex");
                        Log.e("2610", "video payload");
                        // Keeps the page number already reached, so resuming after loading page 3
                        // of a list handed over as page 1 continues from page 3 instead of
                        // requesting page 2 again.
                        Integer pageNumber = videoListPayloadModel != null ? videoListPayloadModel.getPageNumber() : null;
                        videoListPayloadModel = new VideoPayloadModel();
                        videoListPayloadModel.setSearchType(2);
                        videoListPayloadModel.setPageSize(20);
                        videoListPayloadModel.setPageNumber(pageNumber != null ? pageNumber : searchIndex);
                        videoListPayloadModel.setRequestFromHomePage(false);
                        videoListPayloadModel.setSearchTerm("");
                        videoListPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);

                    } else if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromSearchTagTab)) {
                        ivClose.setVisibility(View.GONE);
                        if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                            data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                        }
                        dataCount = data.size();
                        if (currentPage == 0) {
                            currentPage = extras.getInt("position");
                        }
                        int searchIndex = extras.getInt("pageIndex");
                        Log.e("2610", "video payload");
                    } else if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromOriginalAudioVideoScreen)){

                        if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                            data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                        }
                        dataCount = data.size();
                        if (currentPage == 0) {
                            currentPage = extras.getInt("position");
                        }
                        int searchIndex = extras.getInt("pageIndex");
                        Log.e("2610", "video payload");


                    }else if (extras.getString("from_screen", "").equals(GlobalValues.strPlayVideoScreenFromPopularOrAllHashTag)){
                        ivClose.setVisibility(View.GONE);
                        if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                            data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                        }
                        dataCount = data.size();
                        if (currentPage == 0) {
                            currentPage = extras.getInt("position");
                        }
                        int searchIndex = extras.getInt("pageIndex");
                        Log.e("2610", "video payload");
                        // Same page-number carry-over as the search-video branch, for the hashtag
                        // payload.
                        Integer pageNumber = videoListPayloadModel != null ? videoListPayloadModel.getPageNumber() : null;
                        videoListPayloadModel = new VideoPayloadModel();
                        videoListPayloadModel.setSearchTerm(GlobalValues.hashTagString);
                        videoListPayloadModel.setPageSize(10);
                        videoListPayloadModel.setPageNumber(pageNumber != null ? pageNumber : searchIndex);
                        videoListPayloadModel.setRequestForYouPage(true);
                        videoListPayloadModel.setRequestFromHomePage(false);
                        videoListPayloadModel.setRequestFromLanguage(false);
                        videoListPayloadModel.setSearchType(3);
                        videoListPayloadModel.setHashTagOrderBy(2);
                        videoListPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);
                    } else {
                        ivClose.setVisibility(View.GONE);
                        if (data.size() <= ((ArrayList<VideoModel>) extras.getSerializable("videomodel")).size()) {
                            data = (ArrayList<VideoModel>) extras.getSerializable("videomodel");
                        }
                        dataCount = data.size();
                        if (currentPage == 0) {
                            currentPage = extras.getInt("position");
                        }
                        objectId = extras.getString("userObjectId");
                        Log.e("2610", "myPost payload");
                        Log.e("2610", "ObjectId: " + objectId);

                        int pageIndex = extras.getInt("pageIndex");
                        if (pageIndex != -1) {
                            // Carries over the profile page number reached before this resume; a
                            // -1 pageIndex still switches loading off.
                            Integer pageNumber = myPostPayloadModel != null ? myPostPayloadModel.getPageNumber() : null;
                            myPostPayloadModel = new MyPostPayloadModel();
                            myPostPayloadModel.setPageSize(20);
                            myPostPayloadModel.setPageNumber(pageNumber != null ? pageNumber : pageIndex);
                            lastPage = false;
                        } else {
                            lastPage = true;
                        }
                        if (objectId.isEmpty()) {
                            lastPage = true;
                        }
                    }

                    // Renumbers the whole list in the 0, 1, 2 cycle from the last item's value, as
                    // onCreate does; a null last entry returns before the pager is rebuilt.
                    int slot = 0;
                    if (data != null && data.size() > 0) {
                        if (data.get(data.size() - 1) == null){
                            return;
                        }

                        slot = data.get(data.size() - 1).payerPosition;
                        if (slot != 2) {
                            slot++;
                        } else {
                            slot = 0;
                        }
                    }
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).payerPosition = slot;
                        if (slot == 2) {
                            slot = 0;
                        } else {
                            slot++;
                        }
                    }

                }

                // Pauses the HomeFragment players again, since resuming this screen can follow
                // time spent on screens that started them.
                if (HomeFragment.firstSimpleExoPlayer != null) {
                    HomeFragment.firstSimpleExoPlayer.setPlayWhenReady(false);
                }
                if (HomeFragment.secondSimpleExoPlayer != null) {
                    HomeFragment.secondSimpleExoPlayer.setPlayWhenReady(false);
                }
                if (HomeFragment.thirdSimpleExoPlayer != null) {
                    HomeFragment.thirdSimpleExoPlayer.setPlayWhenReady(false);
                }

                viewPager = findViewById(R.id.viewPager2);
                rlNoDataFound = findViewById(R.id.rlNoDataFound);
                // A new adapter is built over data on every resume, and the current position is
                // restored from currentPage.
                viewPagerAdapter = new ViewPagerAdapter(this, data, "playvideo");
                viewPager.setAdapter(viewPagerAdapter);
                viewPager.setCurrentItem(currentPage, false);
                viewPager.setSaveFromParentEnabled(false);
                viewPager.setOffscreenPageLimit(1);
                // Removes the callback registered by onCreate or the previous resume, so only one
                // listener triggers loads.
                if (pageChangeCallback != null) {
                    viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
                }
                viewPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("2610", "onPageSelected: " + position);
                        super.onPageSelected(position);
                        currentPage = position;
                        // Same load condition as in onCreate: last item, no request in flight,
                        // more pages expected.
                        if (position == dataCount - 1 && !isLoading && !lastPage) {
                            isLoading = true;
                            Bundle extras1 = getIntent().getExtras();
                            if (extras1 != null) {

                                // Here the three source checks form a single else-if chain, so at
                                // most one branch runs per selection.
                                if (extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromSearchVideoTab)) {
                                    if (videoListPayloadModel != null && videoListPayloadModel.getPageNumber() != null) {

                                        videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() + 1);
                                        Log.e("2610", "=========: " + position);
                                        Log.e("2610", "=========: " + data.size());
                                        getVideosListAPI();
                                    }
                                }

                                else if (extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromPopularOrAllHashTag)){
                                    if (videoListPayloadModel != null && videoListPayloadModel.getPageNumber() != null) {

                                        videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() + 1);
                                        Log.e("2610", "=========: " + position);
                                        Log.e("2610", "=========: " + data.size());
                                        getPopularVideosListAPI();
                                    }
                                }
                                else if (!extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromSearchTagTab)) {
                                    Log.e("2610", "=========: " + position);
                                    Log.e("2610", "=========: " + data.size());

                                    if (myPostPayloadModel != null && myPostPayloadModel.getPageNumber() != null) {

                                        myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() + 1);
                                        getMoreProfilePost();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });

                // Same rule as onCreate: the pager is shown only when there is something to play.
                if (data != null && data.size() > 0) {

                    viewPager.setVisibility(View.VISIBLE);
                    rlNoDataFound.setVisibility(View.GONE);
                }
            }
        }
        // super.onResume runs after the reload rather than before it.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the network-restored listener does not re-run onResume while this screen is
        // in the background.
        isPlayVideoActivityOpen = false;

        // Passes the pause on to whichever fragment registered itself in
        // BaseFragment.fragmentState, when one is set.
        if (BaseFragment.fragmentState != null) {
            BaseFragment.fragmentState.onFragmentPause();
        }

        // Pauses the three HomeFragment players again on leaving this screen.
        if (HomeFragment.firstSimpleExoPlayer != null) {
            HomeFragment.firstSimpleExoPlayer.setPlayWhenReady(false);
        }
        if (HomeFragment.secondSimpleExoPlayer != null) {
            HomeFragment.secondSimpleExoPlayer.setPlayWhenReady(false);
        }
        if (HomeFragment.thirdSimpleExoPlayer != null) {
            HomeFragment.thirdSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared here as well as in onPause.
        isPlayVideoActivityOpen = false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; the routing below follows the same rules as the close
        // button.
        super.onBackPressed();
        // Clears the global flag GlobalValues.isVideoUserClicked whenever back is pressed.
        GlobalValues.isVideoUserClicked = false;
        if (GlobalValues.isVideoNotificationClicked) {
            // A notification launch with a null type falls through here without a further call.
            if (notificationType != null) {
                if (notificationType.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OPEN_ACTIVITY_FRAGMENT", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                    Log.e("PlayVideoActivity", "<<<<<<ivClose called notificationType : 1 >>>>>>");

                } else if (notificationType.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OPEN_PROFILE_FRAGMENT", true);
                    bundle.putString("OBJECT_ID_ON_NOTIFICATION_CLICK", objectID);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();

                    Log.e("PlayVideoActivity", "<<<<<<ivClose called notificationType : 2 >>>>>>");
                } else if (notificationType.equalsIgnoreCase("3")) {
                    Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        } else {
            if (isVideoIDForDynamicShare) {
                Intent intent = new Intent(PlayVideoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                Log.e("PlayVideoActivity", "<<<<<<ivClose called>>>>>>");
            } else {
                finish();
            }
        }

    }


    /*---------------------- More Profile Post ------------------------*/
    private void getMoreProfilePost() {
        // A zero count from PreferenceHelper is treated as no connection: the connection_error
        // toast is shown and the page number raised by the callback is lowered back.
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
        if (preferenceHelper.getCount() != 0) {
            // Shows the bottom progress dialog; both the response and the failure callback hide
            // it.
            Utils.showProgressDialogBottom(this);
            // Requests the next page of objectId's posts using the page number the callback has
            // just raised.
            WebApiManager.shared(this).service.myPost(objectId, myPostPayloadModel).enqueue(new Callback<List<VideoModel>>() {
                @Override
                public void onResponse(Call<List<VideoModel>> call, Response<List<VideoModel>> response) {
                    Utils.hideProgressDiloagBottom();
                    // isLoading is cleared before the body is checked, so an empty reply also
                    // allows a later selection to try again, unless lastPage is set below.
                    isLoading = false;
                    if (response.body() != null && response.body().size() > 0) {
                        // New items continue the cycle from the last loaded one: if data ends on
                        // 2, the new items get 0, 1, 2, 0 and so on.
                        int slot = 0;
                        if (data != null && data.size() > 0) {
                            slot = data.get(data.size() - 1).payerPosition;
                            if (slot != 2) {
                                slot++;
                            } else {
                                slot = 0;
                            }
                        }
                        for (int i = 0; i < response.body().size(); i++) {
                            response.body().get(i).payerPosition = slot;
                            if (slot == 2) {
                                slot = 0;
                            } else {
                                slot++;
                            }
                        }

                        // Appends after renumbering, so the cycle runs unbroken across the page
                        // boundary.
                        data.addAll(response.body());

                        if (data != null && data.size() > 0) {
                            // dataCount moves to the new end, so the next load fires on the new
                            // last item; e.g. 20 plus 20 gives a trigger at position 39.
                            dataCount = data.size();
                            viewPagerAdapter.notifyDataSetChanged();
                            // Returns to the stored position after the data change, so the user
                            // stays on the item they were viewing.
                            viewPager.setCurrentItem(currentPage);
                        }

                    } else {

                        // An empty or missing body ends paging for this screen.
                        lastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<List<VideoModel>> call, Throwable t) {
                    Utils.hideProgressDiloagBottom();
                    t.printStackTrace();
                    isLoading = false;
                    // Undoes the increment from the page callback: page 3 was requested, so the
                    // number goes back to 2 and the next attempt asks for 3 again.
                    myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() - 1);
                }
            });


        } else {
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            isLoading = false;
            // Same rollback as the failure path, for a request that was never sent.
            myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() - 1);
        }


    }


    /*---------------------- More video Page Post ------------------------*/
    private void getVideosListAPI() {
        // Next page for the search-video source, using the payload built in onCreate or onResume
        // with search type 2.
        Log.e("2610", "  +++++++");
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
        // Same zero-count rule as getMoreProfilePost; this path shows no progress dialog.
        if (preferenceHelper.getCount() != 0) {
            Log.e("2610", "  +++++++32356365333" + videoListPayloadModel.getSearchTerm());
            WebApiManager.shared(this).service.getVideoNew(videoListPayloadModel).enqueue(new Callback<VideoModelResponse>() {
                @Override
                public void onResponse(Call<VideoModelResponse> call, Response<VideoModelResponse> response) {
                    Log.e("2610", "111");
                    Log.e("2610", "111" + String.valueOf(response.body()));
                    // A body with a non-empty video list is appended; otherwise lastPage is set.
                    if (response.body() != null && response.body().getVideos().size() > 0) {
                        Log.e("2610", response.body().getVideos().size() + "  +++++++");
                        // New videos continue the 0, 1, 2 cycle from data's last item; e.g. data
                        // ending on 0 gives the new videos 1, 2, 0, 1.
                        int slot = 0;
                        if (data != null && data.size() > 0) {
                            slot = data.get(data.size() - 1).payerPosition;
                            if (slot != 2) {
                                slot++;
                            } else {
                                slot = 0;
                            }
                        }
                        for (int i = 0; i < response.body().getVideos().size(); i++) {
                            response.body().getVideos().get(i).payerPosition = slot;
                            if (slot == 2) {
                                slot = 0;
                            } else {
                                slot++;
                            }
                        }

                        data.addAll(response.body().getVideos());

                        if (data != null && data.size() > 0) {
                            // Moves the last-item trigger to the new end and notifies the adapter,
                            // then restores the current position.
                            dataCount = data.size();
                            viewPagerAdapter.notifyDataSetChanged();
                            viewPager.setCurrentItem(currentPage);
                        }

                    } else {
                        lastPage = true;
                    }
                    // Cleared after the body is handled, so no other load can start while items
                    // are being appended.
                    isLoading = false;
                }

                @Override
                public void onFailure(Call<VideoModelResponse> call, Throwable t) {
                    t.printStackTrace();
                    isLoading = false;
                    // Lowers the page number raised by the callback, so the same page is requested
                    // on the next attempt.
                    videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() - 1);
                }
            });


        } else {
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            isLoading = false;
            videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() - 1);
        }


    }


    /*---------------------- More Popular video Page Post ------------------------*/
    private void getPopularVideosListAPI() {
        // Next page for the hashtag source; the request and handling match getVideosListAPI, and
        // the results differ only through the payload built in the hashtag branch (search type 3,
        // 10 per page, hashtag term).
        Log.e("2610", "  +++++++");
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(this);
        if (preferenceHelper.getCount() != 0) {
            Log.e("2610", "  +++++++32356365333" + videoListPayloadModel.getSearchTerm());
            WebApiManager.shared(this).service.getVideoNew(videoListPayloadModel).enqueue(new Callback<VideoModelResponse>() {
                @Override
                public void onResponse(Call<VideoModelResponse> call, Response<VideoModelResponse> response) {
                    Log.e("2610", "111");
                    Log.e("2610", "111" + String.valueOf(response.body()));
                    // An empty or missing video list ends paging for the hashtag source.
                    if (response.body() != null && response.body().getVideos().size() > 0) {
                        Log.e("2610", response.body().getVideos().size() + "  +++++++");
                        // Continues the 0, 1, 2 cycle from data's last item, as the other fetch
                        // methods do.
                        int slot = 0;
                        if (data != null && data.size() > 0) {
                            slot = data.get(data.size() - 1).payerPosition;
                            if (slot != 2) {
                                slot++;
                            } else {
                                slot = 0;
                            }
                        }
                        for (int i = 0; i < response.body().getVideos().size(); i++) {
                            response.body().getVideos().get(i).payerPosition = slot;
                            if (slot == 2) {
                                slot = 0;
                            } else {
                                slot++;
                            }
                        }

                        data.addAll(response.body().getVideos());

                        // Updates the last-item trigger, refreshes the adapter and restores the
                        // current position.
                        if (data != null && data.size() > 0) {
                            dataCount = data.size();
                            viewPagerAdapter.notifyDataSetChanged();
                            viewPager.setCurrentItem(currentPage);
                        }

                    } else {
                        lastPage = true;
                    }
                    isLoading = false;
                }

                @Override
                public void onFailure(Call<VideoModelResponse> call, Throwable t) {
                    t.printStackTrace();
                    isLoading = false;
                    // Rolls the page number back after a failed request.
                    videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() - 1);
                }
            });


        } else {
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            isLoading = false;
            videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() - 1);
        }


    }


    /**
     * Loads one video by ID for share-link, like or comment, and notification launches, and
     * rebuilds the pager around it.
     */
    private void getNotificationVideo(String notificationVideoID) {
        // A blocking progress dialog is shown until a response or a failure arrives.
        Utils.showProgressDialog(this);
        WebApiManager.shared(this).service.getVideoDetails(notificationVideoID).enqueue(new Callback<VideoModel>() {
            @Override
            public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                Log.e("PlayVideoActivity", "onResponse: getNotificationVideo()");
                Utils.hideProgressDialog();
                ArrayList<VideoModel> arrayList=new ArrayList<>();
                // Whatever body came back, even none, becomes the only element of the new list.
                arrayList.add(response.body());
                // Replaces data outright, so anything shown before this reply is dropped from the
                // pager.
                data =arrayList;
                // The null checks skip an empty reply; otherwise objectID takes the video's owner
                // ID, which the type "2" close route sends to MainActivity.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null && data.get(i).getObjectId() != null) {
                        objectID = data.get(i).getObjectId();
                    }
                }

                viewPager = findViewById(R.id.viewPager2);
                rlNoDataFound = findViewById(R.id.rlNoDataFound);
                // A fresh adapter is built over the one-item list, and the pager is configured as
                // in onCreate.
                viewPagerAdapter = new ViewPagerAdapter(PlayVideoActivity.this, data,"playvideo");
                viewPager.setAdapter(viewPagerAdapter);
                viewPager.setCurrentItem(currentPage,false);
                viewPager.setSaveFromParentEnabled(false);
                viewPager.setOffscreenPageLimit(1);
                // This callback is not stored in pageChangeCallback, so onResume's unregister step
                // does not remove it.
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("2610", "onPageSelected: " + position);
                        super.onPageSelected(position);
                        // Records the selected position, as the callbacks in onCreate and onResume
                        // do.
                        currentPage = position;
                        if (position == dataCount - 1) {
                            isLoading = true;
                            Bundle extras1 = getIntent().getExtras();
                            if (extras1 != null) {

                                if (extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromSearchVideoTab)) {
                                    if (videoListPayloadModel != null && videoListPayloadModel.getPageNumber() != null) {

                                        videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() + 1);
                                        Log.e("2610", "=========: " + position);
                                        Log.e("2610", "=========: " + data.size());
                                        getVideosListAPI();
                                    }
                                } else if (!extras1.getString("from_screen").equals(GlobalValues.strPlayVideoScreenFromSearchTagTab)) {
                                    Log.e("2610", "=========: " + position);
                                    Log.e("2610", "=========: " + data.size());

                                    if (myPostPayloadModel != null && myPostPayloadModel.getPageNumber() != null) {

                                        myPostPayloadModel.setPageNumber(myPostPayloadModel.getPageNumber() + 1);
                                        getMoreProfilePost();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        super.onPageScrollStateChanged(state);
                    }
                });

                // The pager is shown only when the list holds an element.
                if (data != null && data.size() > 0) {

                    viewPager.setVisibility(View.VISIBLE);
                    rlNoDataFound.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<VideoModel> call, Throwable t) {
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

}
