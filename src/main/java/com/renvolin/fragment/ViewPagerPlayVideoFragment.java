/*
 * Shows one video page inside a pager. It reads a VideoModel, a list position and a source-screen
 * name from its arguments, fills the overlay (title, hashtags, badges, counts, follow, gift and
 * action buttons) and plays the video with ExoPlayer through a cache-backed progressive source.
 * Taps toggle play and pause, a double tap likes, and a long press opens a report menu; like,
 * bookmark, follow, view, share and delete calls go to the REST service through WebApiManager, and
 * their results are written back into the static data lists of the two pager adapters at
 * videoPosition. Gifts read the coin balance from Firestore listeners, store a gift document,
 * deduct the price in a transaction and post a notification. setupPlayer builds the player and
 * releasePlayer tears it down on pause, stop, destroy and page pause, reporting watched seconds as
 * a view each time it releases a live player.
 */
package com.renvolin.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.renvolin.R;
import com.renvolin.activity.HashTagTabsActivity;
import com.renvolin.activity.MainActivity;
import com.renvolin.activity.OriginalSoundActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.activity.VideoRecordActivity;
import com.renvolin.activity.VideoReportActivity;
import com.renvolin.adapter.ViewPagerAdapter;
import com.renvolin.adapter.ViewPagerAdapterForHomeScreen;
import com.renvolin.gifts.ClassicEmojiBean;
import com.renvolin.gifts.ClassicTabAdapter;
import com.renvolin.gifts.NotificationBeen;
import com.renvolin.gifts.getCoinRecycleActivity;
import com.renvolin.model.BookmarkResponseModel;
import com.renvolin.model.LikeCountModel;
import com.renvolin.model.LikeVideoPayloadModel;
import com.renvolin.model.ShareCountModel;
import com.renvolin.model.ShareVideoPayloadModel;
import com.renvolin.model.UserModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.payload.FollowRequestsAddPayloadModel;
import com.renvolin.model.payload.ViewVideoPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.Constant;
import com.renvolin.utils.DoubleClickListener;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PermissionUtils;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;
import com.renvolin.utils.hashTagHelper.HashTagHelper;
import com.renvolin.utils.showMoreAndLessTextView.SaveMoreLessDataState;
import com.renvolin.utils.showMoreAndLessTextView.ShowMoreTextView;
import com.microsoft.appcenter.analytics.Analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewPagerPlayVideoFragment extends BaseFragment implements BaseFragment.FragmentState {

    public static String TAG = "ViewPagerPlayVideoFrag";
    public FrameLayout frl_view;
    /**
     * Current player. It is null before setupPlayer runs and after releasePlayer runs, and
     * startPlayer, pausePlayer and getCurrentPosition all use that null check to tell whether a
     * player exists.
     */
    public SimpleExoPlayer simpleExoPlayer;
    /**
     * Index of this video in the adapter data list, read from the "position" argument. It decides
     * whether videoCounterForAds loads an ad, and it is the index used when like, bookmark, share
     * and comment results are written back to ViewPagerAdapterForHomeScreen.data or
     * ViewPagerAdapter.data.
     */
    int videoPosition;
    private PlayerView playerView;
    public ImageView videoCoverImage;
    public TextView tv_likecount;
    public TextView tv_commentcount;
    public TextView tv_sharecount;
    public TextView tv_username;
    public TextView tvAudioName;
    public TextView tv_sendGift;
    public TextView tvViews;
    public ImageView ivMusic, ivlike, ivComment, ivshare, iv_cancel, ivcross, iv_duet;
    public ImageView ivTimer, ivWhatsAppShare;
    public LinearLayout llContainer;
    public LinearLayout popup;
    public ShowMoreTextView tvVideoTitle;
    public ShowMoreTextView tvHashTag;
    public TextView tvDescription;
    public ImageView ivBookmark;
    public LinearLayout layoutMusic;
    public TextView textView;
    public ImageView iv_me_banner, iv_me_verified, iv_me_banner_oneminute;
    private ProgressBar progressBar;
    /**
     * Video shown by this page, read from the "videomodel" argument in onActivityCreated. Nearly
     * every handler and callback reads it, so none of them may run before that method.
     */
    VideoModel videoModel;
    /**
     * Profile fetched in onViewCreated. sendGifts takes the sender name and picture from it when
     * it is present; while it is null, sendGifts uses the Firebase display name and stores no
     * picture.
     */
    UserModel userModel;
    RelativeLayout relativeLayout;
    LinearLayout back_arrow_layout;
    LinearLayout linear_video_play;
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final FirebaseAuth mFirebaseAuth = FirebaseAuth.getInstance();
    int Like_count = 0;
    /**
     * True while the video is paused by a tap. The single-tap handler and the player view click
     * handler flip it and call pausePlayer or startPlayer to match.
     */
    boolean isClick = false;
    boolean isDialogOpen = false;
    public ImageView chathead;
    /**
     * Static, so each newInstance call overwrites it. Every live page reports to the listeners
     * passed in the most recent newInstance call, not to the ones passed when that page was
     * created.
     */
    static ViewPagerAdapterForHomeScreen.OnVideoEndedListener onVideoEndedListener;
    static ViewPagerAdapterForHomeScreen.OnVideoPlayerThrowErrorListener onVideoPlayerThrowErrorListener;
    static String rv_id;
    private HashTagHelper mTextHashTagHelper;
    public static final int WifiData = 1;
    public static final int MobileData = 2;
    /**
     * Like state copied from VideoModel.isLike in onActivityCreated. The tap handlers flip it
     * before the server answers, so the heart icon changes at once.
     */
    boolean isLike = false;
    boolean isBookmarked = false;
    boolean isClickOnMusic = false;
    boolean isDuet = false;
    boolean isMuted = false;
    int UserType = 1;
    /**
     * Chooses the share branch in generateDynamicSharingLink. True sends the file to a single
     * package through a chooser; false uses startActivityForResult with code 11111, so a finished
     * share is counted in onActivityResult. The share button sets it to false before each
     * download.
     */
    public boolean isWhatsAppShareClicked = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    String fileN;
    Animation rotate;
    private InterstitialAd interstitialAd;
    /**
     * Set to false in onResume. onPlayerError reads it: while it is true, a TYPE_SOURCE error
     * whose message contains "Unable to connect to" is reported to the error listener with false
     * instead of true.
     */
    public boolean isConnectionLost = false;
    private TextView tvFollow;
    private View followSeparatorView;
    LinearLayout linear_getcoin, llcontainer;
    private TextView tv_available_coin;
    /**
     * Lets the STATE_READY branch read the duration only once per fragment, on the first ready
     * state.
     */
    private boolean durationSet;
    /**
     * Allows one automatic rebuild after a TYPE_SOURCE error. It is set just before that retry and
     * cleared only when playback reaches STATE_READY with playWhenReady true, so a source that
     * keeps failing is rebuilt once instead of in a loop.
     */
    private boolean sourceErrorRetried = false;
    /**
     * Firestore snapshot registrations on the user's Mecoinbalance document. Each registering
     * method removes its previous registration before adding a new one, so repeated calls keep one
     * listener each, and onDestroy removes both.
     */
    private ListenerRegistration balanceListener, balanceDataListener;
    /**
     * Total length of the video in milliseconds, read from the player on the first STATE_READY. It
     * is compared with 31000 to decide whether the one-minute banner shows.
     */
    long realDurationMillis;
    PreferenceHelper preferenceHelper;
    private ShimmerFrameLayout shimmerViewContainer_home;
    TabLayout tabLayout;

    /**
     * Toasts collected for killAllToast, which cancels each one and then empties the list.
     */
    ArrayList<Toast> allToastArray = new ArrayList<>();

    /**
     * Static copy of the signed-in user's object id, set in onViewCreated. onActivityCreated
     * compares it with the video's owner id to decide whether the delete row shows, and viewsVideo
     * sends it as the viewer id.
     */
    private static String selfUserObjectId;
    private GridView gridview_classic;
    /**
     * Static, so the grid adapter built last by loadClassicGifts is the one held here for every
     * instance.
     */
    static ClassicTabAdapter classicTabAdapter;
    private LinearLayout layoutParent;
    /**
     * Profile id that onViewCreated loads. While it is empty, the stored object id of the
     * signed-in user is fetched instead.
     */
    public String objectId = "";
    private final int TIMEOUT_CONNECTION = 5000;
    private final int TIMEOUT_SOCKET = 30000;
    private boolean boolIsAlreadySetupPlayer = false;
    DownloadRequest prDownloader;
    private ImageView ivAnimatedLikeVideo;
    private TextView tvProgressPercentage;
    AnimatedVectorDrawableCompat animatedVectorDrawableCompat;
    AnimatedVectorDrawable animatedVectorDrawable;
    private final List<VideoModel> videoList = new ArrayList<>();
    /**
     * Short link from the last successful dynamic-link build. It is placed in the share text next
     * to the downloaded file.
     */
    private Uri dynamicLinkForShare;

    LinearLayout bottom_sheet;
    public AlertDialog alertDialog;
    public static AlertDialog.Builder alertDialogBuilder;

    private Animation animShow, animHide;
    Toast mToast;
    /**
     * Latest coin balance from the currentbalance field. Both Firestore listeners write it, and
     * the gift grid compares each gift's price with it before offering to send.
     */
    Double FirstPrice;
    /**
     * Request code passed to PermissionUtils.requestPermissions when the duet button finds the
     * permissions in the permission array not granted.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;
    /**
     * Permissions checked as one group before a duet download: camera, audio recording, and
     * external storage read and write.
     */
    String[] permission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Builds a page whose arguments bundle holds the video, its list position and the source
     * screen; "Home" and "playvideo" are the fromScreen values the code branches on. The two
     * listeners go into static fields, not into the bundle, so every instance shares whichever
     * pair was passed last.
     */
    public static ViewPagerPlayVideoFragment newInstance(VideoModel videoModel, int i, String fromScreen, ViewPagerAdapterForHomeScreen.OnVideoEndedListener onVideoEndedListener1, ViewPagerAdapterForHomeScreen.OnVideoPlayerThrowErrorListener onVideoPlayerThrowErrorListener1) {
        ViewPagerPlayVideoFragment viewPagerPlayVideoFragment = new ViewPagerPlayVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videomodel", videoModel);
        bundle.putInt("position", i);
        bundle.putString("fromScreen", fromScreen);
        viewPagerPlayVideoFragment.setArguments(bundle);
        onVideoEndedListener = onVideoEndedListener1;
        onVideoPlayerThrowErrorListener = onVideoPlayerThrowErrorListener1;
        return viewPagerPlayVideoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Only inflates the layout. Views are bound in onViewCreated and wired in
        // onActivityCreated, which runs after it, so handlers may assume every view field is set.
        return layoutInflater.inflate(R.layout.fragment_viewpager_play_video, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated");

        //Initialize Facebook Audience Network SDK
        AudienceNetworkAds.initialize(getContext());

        // PRDownloader must be initialised before downloadVideo builds a request for the duet
        // download.
        PRDownloader.initialize(getContext());

        // Stores this fragment in the inherited fragmentState field.
        fragmentState = this;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        selfUserObjectId = PreferenceHelper.getInstance(requireContext()).getObjectId();
        // Starts with no player. setupPlayer, called at the end of onActivityCreated, creates one,
        // and the null lets startPlayer and pausePlayer tell that none exists yet.
        simpleExoPlayer = null;
        layoutParent = view.findViewById(R.id.parent);

        playerView = view.findViewById(R.id.player_view);
        playerView.setShutterBackgroundColor(R.drawable.ic_background_shimmer);
        playerView.requestFocus();
        // The view stays detached until setupPlayer attaches a prepared player, so startPlayer and
        // onResume see getPlayer() == null and build one.
        playerView.setPlayer(null);

        videoCoverImage = view.findViewById(R.id.videoCoverImage);
        tvVideoTitle = view.findViewById(R.id.fragment_viewpager_play_video_tv_video_title);
        tvHashTag = view.findViewById(R.id.tvHashTag);
        tv_likecount = view.findViewById(R.id.tv_likecount);
        tv_commentcount = view.findViewById(R.id.tv_commentcount);
        tv_username = view.findViewById(R.id.tv_username);
        tvAudioName = view.findViewById(R.id.tvAudioName);
        ivMusic = view.findViewById(R.id.ivMusic_play);
        ivlike = view.findViewById(R.id.ivlike);
        ivComment = view.findViewById(R.id.ivComment);
        ivshare = view.findViewById(R.id.ivshare);
        iv_me_banner = view.findViewById(R.id.iv_me_banner);
        iv_me_verified = view.findViewById(R.id.iv_me_verified);
        ivAnimatedLikeVideo = view.findViewById(R.id.ivAnimatedLikeVideo);
        ivBookmark = view.findViewById(R.id.ivBookmark);
        frl_view = view.findViewById(R.id.frl_view);
        layoutMusic = view.findViewById(R.id.fragment_viewpager_play_video_layout_music);
        tvViews = view.findViewById(R.id.tv_viewCounts);
        tvFollow = view.findViewById(R.id.tvFollow);
        progressBar = view.findViewById(R.id.frgViewPagerPlayVideoProgressBar);
        tvProgressPercentage = view.findViewById(R.id.tvProgressPercentage);
        followSeparatorView = view.findViewById(R.id.followSeparator);
        tv_sendGift = view.findViewById(R.id.tv_sendGift);
        llDeleteVideo = view.findViewById(R.id.llDeleteVideo);
        llContainer = view.findViewById(R.id.llcontainer);
        bottom_sheet = view.findViewById(R.id.bottom_sheet);
        // The gift sheet starts hidden. tv_sendGift shows it and iv_cancel hides it again.
        bottom_sheet.setVisibility(View.GONE);

        // animHide is started by MyCountDown when it hides llContainer after the auto-hide delay.
        animShow = AnimationUtils.loadAnimation(getContext(), R.anim.view_show);
        animHide = AnimationUtils.loadAnimation(getContext(), R.anim.view_hide);

        iv_cancel = view.findViewById(R.id.iv_cancel);
        linear_getcoin = view.findViewById(R.id.linear_getcoin);
        relativeLayout = view.findViewById(R.id.relativeLayout);
        tv_available_coin = view.findViewById(R.id.tv_available_coin);
        gridview_classic = view.findViewById(R.id.gridview_classic);
        // Bound to the same view id as llContainer, so both fields point at the same overlay
        // container.
        llcontainer = view.findViewById(R.id.llcontainer);
        iv_duet = view.findViewById(R.id.iv_duet);
        iv_me_banner_oneminute = view.findViewById(R.id.iv_me_banner_oneminute);
        back_arrow_layout = view.findViewById(R.id.back_arrow_layout);

        // The playback controller is kept off. It is hidden now, and the listener hides it again
        // whenever the player view makes it visible, so taps on the video only pause and resume.
        playerView.hideController();
        playerView.setControllerVisibilityListener(visibility -> {
            if (visibility == View.VISIBLE) {
                playerView.hideController();
            }
        });
        // The buffering percentage text is dark on pages opened from search tabs and white
        // elsewhere, chosen once when the view is created.
        if (GlobalValues.isVideoSelectedFromSearchTabs) {
            tvProgressPercentage.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        } else {
            tvProgressPercentage.setTextColor(getResources().getColor(R.color.color_white));
        }
        Call<UserModel> userModelCall;
        // An empty objectId fetches the signed-in user's own profile; otherwise the set id is
        // fetched. A successful body goes into userModel for sendGifts, while a failed or
        // unsuccessful call leaves userModel null.
        if (objectId.isEmpty()) {
            userModelCall = WebApiManager.shared(getContext()).service.getProfile(PreferenceHelper.getInstance(getContext()).getObjectId());
        } else {
            userModelCall = WebApiManager.shared(getContext()).service.getProfile(objectId);
        }
        userModelCall.enqueue(new Callback<UserModel>() {
            @Override
            public void onResponse(Call<UserModel> call, Response<UserModel> response) {
                if (response.isSuccessful()) {
                    userModel = response.body();
                    if (userModel != null) {
                        Log.e("Charlie", "User data from profile == " + userModel.getUserType());
                        if (!objectId.isEmpty() && objectId.equals(PreferenceHelper.getInstance(getContext()).getObjectId())) {
                            PreferenceHelper.getInstance(getContext()).isSignInAnonymously().booleanValue();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserModel> call, Throwable t) {
            }
        });
    }

    /**
     * Opens the coin purchase activity from the coin row of the gift sheet. It is wired once, at
     * the end of onActivityCreated.
     */
    private void getClickOnGetCoin() {
        linear_getcoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), getCoinRecycleActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Closing the gift sheet shows the overlay container again, which tv_sendGift hid when the
     * sheet opened.
     */
    private void getclickOnCancel() {
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom_sheet.setVisibility(View.GONE);
                llContainer.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Delete row. It is bound in onViewCreated and shown by onActivityCreated only for the video's
     * owner browsing from the profile menu.
     */
    public LinearLayout llDeleteVideo;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        videoModel = (VideoModel) getArguments().getSerializable("videomodel");
        Log.d("HELLO", "onActivityCreated:isduet " + videoModel.isDuet());
        videoPosition = getArguments().getInt("position");
        Log.e("Bravo", "ObjectId: " + videoModel.getObjectId());
        Log.e("Bravo", "video position: " + videoPosition);
        Log.e("Bravo", "from screen: " + getArguments().getString("fromScreen"));

        // Ad counting runs only for pages not opened from search tabs.
        if (GlobalValues.isVideoSelectedFromSearchTabs) {
            Log.d(TAG, "isVideoSelectedFromSearchTabs True: ");
        } else {
            videoCounterForAds();
        }

        videoCoverImage.setVisibility(View.GONE);

        Log.e(TAG, " SaveMoreLessDataState.isCollapse : " + SaveMoreLessDataState.isCollapse);
        // The collapse state is static, so a page visited earlier may have left it expanded; each
        // new page resets it to collapsed.
        if (!SaveMoreLessDataState.isCollapse) {
            SaveMoreLessDataState.isCollapse = true;
        }

        // Duet videos are fitted whole inside the frame; other videos are zoomed to fill it.
        if (!videoModel.isDuet()) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
            playerView.setLayoutMode(2);
        } else {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        }

        // The heart icon and isLike start from the model, so the first tap knows whether to like
        // or to unlike.
        if (!videoModel.isLike()) {
            ivlike.setImageResource(R.drawable.ic_heart1);
            isLike = false;
        } else {
            ivlike.setImageResource(R.drawable.ic_heart1_fill);
            isLike = true;
        }

        if (!videoModel.isBookMarked()) {
            ivBookmark.setImageResource(R.drawable.ic_bookmarkv3);
            isBookmarked = false;
        } else {
            ivBookmark.setImageResource(R.drawable.ic_bookmark1_fill);
            isBookmarked = true;
        }

        // A title shows one line with the "...more" and "  less" toggles in white. A null or empty
        // title hides the view.
        if (videoModel.getVideoTitle() != null && (!videoModel.getVideoTitle().equals(""))) {
            tvVideoTitle.setText(videoModel.getVideoTitle());
            tvVideoTitle.setShowingLine(1);
            tvVideoTitle.addShowMoreText("...more");
            tvVideoTitle.addShowLessText("  less");
            tvVideoTitle.setShowMoreColor(Color.WHITE);
            tvVideoTitle.setShowLessTextColor(Color.WHITE);
        } else {
            tvVideoTitle.setVisibility(View.GONE);
        }

        // The hashtag helper reports clicks on tag text. The values ".more" and " less" are
        // treated as the expand and collapse links: they set the static collapse state and redraw
        // the hashtags at Integer.MAX_VALUE lines or at one line. Any other value opens
        // HashTagTabsActivity with that tag, after setting the global flags that mark a hashtag
        // click and clear the profile-menu selection.
        mTextHashTagHelper = HashTagHelper.Creator.create(getResources().getColor(R.color.color_white), new HashTagHelper.OnHashTagClickListener() {
            @Override
            public void onHashTagClicked(String hashTag) {
                Log.e("ViewPagerPlayVideoFrag", "onHashTagClicked [" + hashTag + "] ");
                if (hashTag.equalsIgnoreCase(".more")) {
                    SaveMoreLessDataState.isCollapse = false;
                    if (videoModel.getHashTags() != null) {
                        tvHashTag.setText(videoModel.getHashTags());
                        tvHashTag.addShowLessText(" less");
                        tvHashTag.addShowMoreText("...more");
                        tvHashTag.setShowMoreColor(Color.WHITE);
                        tvHashTag.setShowLessTextColor(Color.WHITE);
                        tvHashTag.setShowingLine(Integer.MAX_VALUE);
                        tvHashTag.setVisibility(View.VISIBLE);
                    }
                } else if (hashTag.equalsIgnoreCase(" less")) {
                    SaveMoreLessDataState.isCollapse = true;
                    if (videoModel.getHashTags() != null) {
                        tvHashTag.setText(videoModel.getHashTags());
                        tvHashTag.addShowLessText(" less");
                        tvHashTag.addShowMoreText("...more");
                        tvHashTag.setShowMoreColor(Color.WHITE);
                        tvHashTag.setShowLessTextColor(Color.WHITE);
                        tvHashTag.setShowingLine(1);
                        tvHashTag.setVisibility(View.VISIBLE);
                    }
                } else {
                    GlobalValues.isHashTagClicked = true;
                    GlobalValues.isProfileMenuSelected = false;
                    Intent intent = new Intent(requireActivity(), HashTagTabsActivity.class);
                    intent.putExtra(GlobalValues.constKeyHashTagString, hashTag);
                    startActivity(intent);
                }
            }
        });
        // Attaches the helper to tvHashTag, so clicks in that view reach the listener above.
        mTextHashTagHelper.handle(tvHashTag);

        // Non-empty hashtags start collapsed to one line with the more and less toggles;
        // measure(0, 0) runs before the line limit is set. Null or empty hashtags hide the view.
        if (videoModel.getHashTags() != null && (!videoModel.getHashTags().equals(""))) {
            tvHashTag.setText(videoModel.getHashTags());
            tvHashTag.measure(0, 0);
            tvHashTag.setShowingLine(1);
            tvHashTag.addShowLessText(" less");
            tvHashTag.addShowMoreText("...more");
            tvVideoTitle.setShowMoreColor(Color.WHITE);
            tvVideoTitle.setShowLessTextColor(Color.WHITE);
            tvHashTag.setVisibility(View.VISIBLE);
        } else {
            tvHashTag.setVisibility(View.GONE);
        }

        // When the model has no view count, the text keeps its layout default.
        if (videoModel.getTotalViews() != null) {
            tvViews.setText(videoModel.getTotalViews());
        }

        // Badges by user type: 1 shows only the verified icon, using the mestar drawable. 2 shows
        // the upcoming-star banner, resized to 165 by 50 pixels with no margins, and the upcoming
        // verified icon. 3 shows only the verified icon. 0 hides both badges. Any other value
        // leaves the layout defaults as they are.
        if (videoModel.getUserType() == 1) {
            iv_me_banner.setVisibility(View.GONE);
            iv_me_verified.setVisibility(View.VISIBLE);
            iv_me_banner.setImageResource(R.drawable.mestar);
            iv_me_verified.setImageResource(R.drawable.mestar);
        } else if (videoModel.getUserType() == 2) {
            iv_me_banner.setVisibility(View.VISIBLE);
            iv_me_verified.setVisibility(View.VISIBLE);
            iv_me_banner.setImageResource(R.drawable.ic_upcoming_star);
            LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(165, 50);
            parameter.setMargins(0, 0, 0, 0);
            iv_me_banner.setLayoutParams(parameter);
            iv_me_verified.setImageResource(R.drawable.ic_up_comming);
        } else if (videoModel.getUserType() == 3) {
            iv_me_verified.setVisibility(View.VISIBLE);
            iv_me_banner.setVisibility(View.GONE);
            iv_me_verified.setImageResource(R.drawable.ic_veryfied);
        } else if (videoModel.getUserType() == 0) {
            iv_me_banner.setVisibility(View.GONE);
            iv_me_verified.setVisibility(View.GONE);
            tv_sendGift.setTop(10);
        }

        // When the page is opened from the full-screen player, the overlay margins are zeroed and
        // a back arrow is shown that calls the activity's onBackPressed.
        if (getArguments().getString("fromScreen").equals("playvideo")) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llContainer.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            llContainer.setLayoutParams(params);
            back_arrow_layout.setVisibility(View.VISIBLE);
            back_arrow_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    getActivity().onBackPressed();
                }
            });
        }

        // The delete row shows only when the profile menu is selected and the video's owner id
        // equals the signed-in user's id. For example, with both set to "abc" it shows; in every
        // other case it is hidden.
        if (GlobalValues.isProfileMenuSelected) {
            if (videoModel.getObjectId().equals(selfUserObjectId)) {
                llDeleteVideo.setVisibility(View.VISIBLE);
            } else {
                llDeleteVideo.setVisibility(View.GONE);
            }
        } else {
            llDeleteVideo.setVisibility(View.GONE);
        }

        if (Like_count != 0) {
            tv_likecount.setText(Like_count);
        } else {
            tv_likecount.setText(videoModel.getTotalLikes());
        }
        Log.e(TAG, "GlobalValues.commentCount : " + GlobalValues.updateCommentCount);
        Log.e(TAG, "GlobalValues.isCommentCloseOrBackClicked : " + GlobalValues.isCommentCloseOrBackClicked);
        if (GlobalValues.isCommentCloseOrBackClicked) {
            tv_commentcount.setText("" + GlobalValues.updateCommentCount);
            GlobalValues.isCommentCloseOrBackClicked = false;
        } else {
            String currentString = videoModel.getTotalComments().replace("https://", "");
            tv_commentcount.setText(currentString);
        }

        // Tapping the user name clears the share flag and marks a user click when a search tab is
        // current (index above 0). It then opens the profile and asks HomeFragment to stop
        // playing.
        tv_username.setText(videoModel.getUserName().toLowerCase());
        tv_username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TAG", "onClick: " + GlobalValues.currentSearchTabFragment);
                GlobalValues.isShareVideoClickedFromVideoOrTagScreen = false;
                Log.e("ViewPagerPlayVideo", "GlobalValues.isShareVideoClickedFromVideoOrTagScreen " + GlobalValues.isShareVideoClickedFromVideoOrTagScreen);
                if (GlobalValues.currentSearchTabFragment > 0) {
                    GlobalValues.isVideoUserClicked = true;
                }
                showProfile();
                HomeFragment.setStopPlaying();
            }
        });

        // A null audio title hides the whole music row.
        if (videoModel.getAudioTitle() != null) {
            layoutMusic.setVisibility(View.VISIBLE);
            tvAudioName.setVisibility(View.VISIBLE);
            tvAudioName.setText(videoModel.getAudioTitle());
        } else {
            layoutMusic.setVisibility(View.GONE);
        }

        // The spinning animation is loaded only while the fragment is attached to an activity.
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.loading_circle);
        }

        // Anonymous users get the login sheet and the method returns. Everyone else gets
        // BottomSheetComment with this video's id and its current comment total.
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getActivity() != null && requireActivity() != null && requireContext() != null
                        && PreferenceHelper.getInstance(requireContext()).isSignInAnonymously()) {
                    BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                    FragmentManager fragmentManager = getFragmentManager();
                    bottomSheetLogin.show(fragmentManager, "Login");
                    return;
                }
                BottomSheetComment fragment = new BottomSheetComment(videoModel.getVideoId().toString(), videoModel.getTotalComments(), getActivity());
                FragmentManager fragmentManager = getFragmentManager();
                fragment.show(fragmentManager, "Data");
            }
        });

        // A duet needs a signed-in user and every permission in the permission array. If any
        // permission is missing, the tap only requests them and the user must tap again after
        // granting. With all granted, it stores the video id as the duet id and downloads the
        // file; the download's completion opens the recorder.
        iv_duet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null && requireActivity() != null && requireContext() != null) {
                    boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
                    if (isSignInAnonymously) {
                        BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                        FragmentManager fragmentManager = getFragmentManager();
                        bottomSheetLogin.show(fragmentManager, "Login");

                    } else {
                        if (!PermissionUtils.checkPermissionsGroup(getContext(), permission)) {
                            PermissionUtils.requestPermissions(getActivity(), permission, PERMISSION_REQUEST_CODE);
                        } else {
                            try {
                                String fullVideoPath = videoModel.getFullVideoPath().replace("https://", "");
                                if (videoModel != null && videoModel.getVideoId() != null &&
                                        videoModel.getFullVideoPath() != null) {
                                    Log.d("TAG", "onClick: " + videoModel.getFullVideoPath());
                                    PreferenceHelper.getInstance(getContext()).putDuetId(videoModel.getVideoId());
                                    downloadVideo("https://" + fullVideoPath);
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            }
        });

        // The icon and isBookmarked flip at once and the server call follows, with its result
        // written to the adapter data. When PreferenceHelper.getCount() is 0, nothing flips and
        // the connection_error toast shows instead.
        ivBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getActivity() != null && requireActivity() != null && requireContext() != null) {
                    boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
                    if (isSignInAnonymously) {
                        BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                        FragmentManager fragmentManager = getFragmentManager();
                        bottomSheetLogin.show(fragmentManager, "Login");
                    } else {
                        if (PreferenceHelper.getInstance(requireContext()).getCount() != 0) {
                            if (!isBookmarked) {
                                isBookmarked = true;
                                addToBookmarkVideo(videoModel.getVideoId().toString());
                                ivBookmark.setImageResource(R.drawable.ic_bookmark1_fill);
                            } else if (isBookmarked) {
                                isBookmarked = false;
                                removeVideoFromBookmark(videoModel.getVideoId().toString());
                                ivBookmark.setImageResource(R.drawable.ic_bookmarkv3);
                            }
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Same pattern as bookmarks: the heart and isLike flip first, then likeVideo or
        // disLikeVideo is called. A zero count from PreferenceHelper shows the connection_error
        // toast and leaves the state unchanged.
        ivlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getActivity() != null && requireActivity() != null && requireContext() != null) {
                    boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
                    if (isSignInAnonymously) {
                        BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                        FragmentManager fragmentManager = getFragmentManager();
                        bottomSheetLogin.show(fragmentManager, "Login");
                    } else {
                        if (PreferenceHelper.getInstance(requireContext()).getCount() != 0) {
                            if (!isLike) {
                                isLike = true;
                                likeVideo(videoModel.getVideoId().toString());
                                ivlike.setImageResource(R.drawable.ic_heart1_fill);
                            } else if (isLike) {

                                disLikeVideo(videoModel.getVideoId().toString());
                                isLike = false;
                                ivlike.setImageResource(R.drawable.ic_heart1);
                            }
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        // Only original audio opens OriginalSoundActivity with this video's id. Other audio shows
        // a toast saying no audio is available.
        layoutMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (getActivity() != null && requireActivity() != null && requireContext() != null) {
                    boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
                    if (isSignInAnonymously) {
                        BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                        FragmentManager fragmentManager = getFragmentManager();
                        bottomSheetLogin.show(fragmentManager, "Login");
                    } else {
                        if (videoModel.getIsOriginalAudio()) {
                            Intent intent = new Intent(requireContext(), OriginalSoundActivity.class);
                            intent.putExtra("videoId", videoModel.getVideoId().toString());
                            startActivity(intent);
                        } else {
                            Utils.showToast(requireContext(), "Audio not available for this track");
                        }
                    }
                }

            }
        });

        // Videos whose review status is "1" can't be shared and show a toast. Otherwise the file
        // is downloaded to the app's Shared folder by DownloadTaskAndShareVideo, and that task's
        // completion builds the dynamic link and starts the share intent.
        ivshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null && requireActivity() != null && requireContext() != null) {
                    if (videoModel.getReviewStatus().equals("1")) {
                        Toast.makeText(getActivity(), "Your video is under review.", Toast.LENGTH_SHORT).show();
                    } else {
                        isWhatsAppShareClicked = false;
                        String fullVideoPath = videoModel.getFullVideoPath().replace("https://", "");
                        new DownloadTaskAndShareVideo().execute("https://" + fullVideoPath);
                    }
                }
            }
        });

        // Returning true consumes the long press, so the tap handler set below does not also fire
        // for it.
        frl_view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Log.e(TAG, " fram layout Long Click");
                openDailog();
                return true;
            }
        });

        // Anonymous users get the login sheet, and the owner of the video gets a dialog saying
        // gifts can't be sent. Any other user gets the gift grid, loaded from Firestore, in the
        // bottom sheet. In all three cases the overlay container is hidden first.
        tv_sendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceHelper.getInstance(getContext()).isSignInAnonymously()) {
                    llContainer.setVisibility(View.GONE);
                    BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                    FragmentManager fragmentManager = getFragmentManager();
                    bottomSheetLogin.show(fragmentManager, "Login");
                } else if (videoModel.isSelfProfile()) {
                    llContainer.setVisibility(View.GONE);
                    Dialog dialog = new Dialog(getContext());
                    dialog.setContentView(R.layout.dialogbox_giftnotsend_layout);
                    dialog.setCanceledOnTouchOutside(true);
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    ConstraintLayout constraintLayout = dialog.findViewById(R.id.cl_ok);
                    constraintLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    llContainer.setVisibility(View.GONE);
                    loadClassicGifts(getContext());
                    bottom_sheet.setVisibility(View.VISIBLE);
                }
            }
        });

        Log.e(TAG, "Is video liked by you? : " + isLike);
        /*
         * Single tap to pause or play video and
         * double tap like a video
         * */
        frl_view.setOnClickListener(new DoubleClickListener() {

            @Override
            public void onDoubleClick() {
                Log.e(TAG, "onDoubleClick isLike : " + isLike);

                // Any tap hides the buffering percentage, so a stale value does not stay on
                // screen.
                if (tvProgressPercentage.getVisibility() == View.VISIBLE) {
                    tvProgressPercentage.setVisibility(View.GONE);
                }

                if (getActivity() != null && requireActivity() != null && requireContext() != null) {
                    boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
                    if (isSignInAnonymously) {
                        BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                        FragmentManager fragmentManager = getFragmentManager();
                        bottomSheetLogin.show(fragmentManager, "Login");
                        return;
                    } else {

                        // A double tap only ever likes; an already liked video is left as it is.
                        // The heart animation below plays on any double tap that gets past the
                        // sign-in check, even when the count check fails.
                        if (PreferenceHelper.getInstance(requireContext()).getCount() != 0) {
                            if (!isLike) {
                                isLike = true;
                                likeVideo(videoModel.getVideoId().toString());
                                ivlike.setImageResource(R.drawable.ic_heart1_fill);
                                Log.e(TAG, "You like video ? : " + isLike);

                            }
                        } else {
                            Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                // Alpha is reset to 1 so the heart is visible, then the drawable is checked
                // against both animated vector classes and started through whichever one it is.
                Drawable drawable = ivAnimatedLikeVideo.getDrawable();
                ivAnimatedLikeVideo.setAlpha(1f);

                if (drawable instanceof AnimatedVectorDrawableCompat) {

                    animatedVectorDrawableCompat = ((AnimatedVectorDrawableCompat) drawable);
                    animatedVectorDrawableCompat.start();

                } else if (drawable instanceof AnimatedVectorDrawable) {

                    animatedVectorDrawable = (AnimatedVectorDrawable) ivAnimatedLikeVideo.getDrawable();
                    animatedVectorDrawable.start();

                }
            }

            @Override
            public void onSingleClick() {
                // While the gift sheet is open the overlay stays hidden; otherwise a tap shows it
                // again.
                if (bottom_sheet.getVisibility() == View.VISIBLE) {

                    llcontainer.setVisibility(View.GONE);
                } else {

                    llcontainer.setVisibility(View.VISIBLE);
                }
                Log.e("Charlie", "onSingleClick");
                if (tvProgressPercentage.getVisibility() == View.VISIBLE) {
                    tvProgressPercentage.setVisibility(View.GONE);
                }
                // A tap pauses while playing and resumes while paused. If the player throws
                // IllegalStateException, it is rebuilt instead: the pause path rebuilds without
                // playing, and the resume path rebuilds and plays.
                if (!isClick) {
                    try {
                        pausePlayer();
                    } catch (IllegalStateException e) {
                        setupPlayer(false);
                    }
                    isClick = true;
                } else if (isClick) {
                    try {
                        startPlayer();
                    } catch (IllegalStateException e) {
                        setupPlayer(true);
                    }
                    isClick = false;
                }
            }
        });

        // Same toggle for taps that reach the player view itself, but without the rebuild
        // fallback.
        playerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isClick) {
                    pausePlayer();
                    isClick = true;
                } else if (isClick) {
                    startPlayer();
                    isClick = false;
                }
            }
        });

        // Prepares the video without playing it. Playback starts when onResume or onPlayVideo
        // calls startPlayer, or when the player is rebuilt with true.
        setupPlayer(false);

        // The follow button and its separator are hidden for the user's own videos and for owners
        // the user already follows.
        if (videoModel.isSelfProfile() || videoModel.isFollower()) {
            tvFollow.setVisibility(View.GONE);
            followSeparatorView.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            followSeparatorView.setVisibility(View.VISIBLE);
        }


        // Anonymous users get the login sheet; others send a follow request to the video's owner.
        tvFollow.setOnClickListener(view -> {

            boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
            if (isSignInAnonymously) {
                BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                FragmentManager fragmentManager = getFragmentManager();
                bottomSheetLogin.show(fragmentManager, "Login");
            } else {
                followRequestsAdd(videoModel.getObjectId());
            }

        });

        // The delete row asks for confirmation before deleting.
        llDeleteVideo.setOnClickListener(view -> showVideoDeleteAlert(videoModel.getVideoId().toString()));

        // The balance listener starts now so the coin count is ready before the gift sheet opens.
        // Cancel and get-coin are wired last.
        getTotalPriceFromFireStore();
        getclickOnCancel();
        getClickOnGetCoin();
    }

    /**
     * Only Yes calls deleteVideo; Cancel and taps outside the dialog just close it.
     */
    private void showVideoDeleteAlert(String videoId) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(requireActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("Delete Video");
        builder.setMessage("Are you sure want to delete this video?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteVideo(videoId);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Sends the delete request. On HTTP 200 it shows a toast and finishes the host, which it casts
     * to PlayVideoActivity, so this path assumes that activity hosts the page. Other status codes
     * and network failures leave the page open.
     */
    private void deleteVideo(String id) {
        Log.e(TAG, "VideoId " + id);
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            if (requireContext() != null) {
                WebApiManager.shared(requireContext()).service.deleteVideo(id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Utils.hideProgressDialog();

                        if (response.code() == 200) {
                            Toast.makeText(requireContext(), "Video deleted successfully.", Toast.LENGTH_SHORT).show();
                            ((PlayVideoActivity) requireActivity()).finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * "playvideo" pages open MainActivity with the owner's object id, but only when that id is not
     * null. "Home" pages replace R.id.content with a ProfileFragment for the owner, push it on the
     * back stack under "profileFragment", and commit allowing state loss, so the commit doesn't
     * throw after state is saved. Any other fromScreen does nothing.
     */
    private void showProfile() {
        if (getArguments().getString("fromScreen").equals("playvideo")) {
            Log.e(TAG, "Hello from play video == " + getArguments().getString("fromScreen"));
            if (videoModel.getObjectId() != null) {
                Log.e("TAG", "" + GlobalValues.currentSearchTabFragment);
                Intent intent = new Intent(requireActivity(), MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(GlobalValues.constKeyObjectId, videoModel.getObjectId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            if (getArguments().getString("fromScreen").equals("Home")) {
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                Fragment fragment = new ProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString(GlobalValues.constKeyObjectId, videoModel.getObjectId());
                fragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.content, fragment);
                fragmentTransaction.addToBackStack("profileFragment");
                fragmentTransaction.commitAllowingStateLoss();
            }
        }

    }

    /**
     * Long-press menu with three rows. Rows 0 and 1 open the video or user report for signed-in
     * users and the login sheet for anonymous ones; row 2, Cancel, has no branch and simply closes
     * the list.
     */
    private void openDailog() {
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            if (requireContext() != null) {

                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);

                final DialogItem[] items = {new DialogItem("Report a video", R.drawable.ic_report_flag), new DialogItem("Report a user", R.drawable.ic_report_flag), new DialogItem("Cancel", R.drawable.ic_transparent)};

                ListAdapter adapter = new ArrayAdapter<DialogItem>(
                        requireContext(),
                        R.layout.layout_alert_items,
                        R.id.text1,
                        items) {
                    // Each row gets its item's text and its icon drawn as a left compound
                    // drawable.
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = view.findViewById(R.id.text1);
                        Drawable drawable = getResources().getDrawable(items[position].icon);
                        textView.setCompoundDrawablesWithIntrinsicBounds(items[position].icon, 0, 0, 0);
                        textView.setText(items[position].text);
                        return view;
                    }
                };

                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (item == 0) {
                            boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
                            if (isSignInAnonymously) {
                                BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                                FragmentManager fragmentManager = getFragmentManager();
                                bottomSheetLogin.show(fragmentManager, "Login");

                            } else {
                                navigateToReport("video");
                            }
                        } else if (item == 1) {
                            boolean isSignInAnonymously = PreferenceHelper.getInstance(requireContext()).isSignInAnonymously();
                            if (isSignInAnonymously) {
                                BottomSheetLogin bottomSheetLogin = new BottomSheetLogin();
                                FragmentManager fragmentManager = getFragmentManager();
                                bottomSheetLogin.show(fragmentManager, "Login");

                            } else {
                                navigateToReport("user");
                            }
                        }
                    }
                });
                androidx.appcompat.app.AlertDialog dialog1 = builder.create();
                dialog1.show();
            }
        }
    }


    /**
     * Pauses and releases the player first, which also reports the view, so the video stops before
     * VideoReportActivity opens. The intent carries the video id, the report kind ("video" or
     * "user") and the owner id.
     */
    private void navigateToReport(String fromScreen) {
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            Log.e(TAG, " Call navigate" + videoModel.getVideoId().toString());
            pausePlayer();
            releasePlayer();
            Intent intent = new Intent(getActivity(), VideoReportActivity.class);
            intent.putExtra("videoId", videoModel.getVideoId().toString());
            intent.putExtra("from", fromScreen);
            intent.putExtra("objectId", videoModel.getObjectId());
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 999 returns a new comment count. When data is present, the shown text becomes its
        // CommentCount extra (0 if absent), for example 7 becomes "7". The same value is parsed
        // into GlobalValues.updateCommentCount and written to the adapter data list that matches
        // fromScreen at videoPosition.
        if (resultCode == 999) {
            if (videoModel.getTotalComments() != null) {
                String currentString = videoModel.getTotalComments().replace("https://", "");
                String temp = "https://" + currentString;
                if (data != null) {
                    temp = Integer.toString(data.getIntExtra("CommentCount", 0));
                }
                tv_commentcount.setText(temp);
                Log.e("Bravo", " Comment Count returned 111 " + temp);
                GlobalValues.updateCommentCount = Integer.parseInt(temp);
                if (getArguments().getString("fromScreen").equals("Home")) {
                    ViewPagerAdapterForHomeScreen.data.get(videoPosition).setTotalComments(temp);
                    Log.e("Bravo", " Comment Count returned 222 " + temp);
                } else {
                    ViewPagerAdapter.data.get(videoPosition).setTotalComments(temp);
                    Log.e("Bravo", " Comment Count returned 333 " + temp);
                }
            }
        }

        // 11111 is the request code of the share branch that uses startActivityForResult.
        // RESULT_OK sends the share count and sets the share flag; any other result only logs.
        if (requestCode == 11111) {
            Log.e("ViewPagerPlayVideo", " requestCoded App");
            if (resultCode == Activity.RESULT_OK) {

                shareVideoCount(videoModel.getVideoId().toString());
                GlobalValues.isShareVideoClickedFromVideoOrTagScreen = true;
                Log.e("ViewPagerPlayVideo", " Choose App " + GlobalValues.isShareVideoClickedFromVideoOrTagScreen);
            } else {
                Log.e("ViewPagerPlayVideo", " Cancel App");
            }
        }
    }

    /**
     * Restarts the overlay auto-hide timer, then resumes playback. It rebuilds through
     * setupPlayer(true) when there is no player, when the view has none attached, or when the
     * playback looper is missing or its thread is no longer alive; otherwise setting playWhenReady
     * resumes from the current position. While the fragment is hidden or detached it does nothing
     * more, though the timer has already started.
     */
    private void startPlayer(){

        /*TimeOut Count for Auto Hide*/
        int duration = 3000;
        // The timer runs 3000 ms and ticks every 2000 ms. Only onFinish acts: it hides llContainer
        // with animHide.
        int interval = 2000;
        new MyCountDown(duration,interval).start();

        if (!isVisible() || !this.isAdded()) {
            return;
        }
        if (simpleExoPlayer == null) {
            setupPlayer(true);
            return;
        }
        if (playerView.getPlayer() == null) {
            setupPlayer(true);
            return;
        }
        simpleExoPlayer.setPlayWhenReady(true);
        if (simpleExoPlayer.getPlaybackLooper() != null) {
            boolean isPlayerThreadWorkingAlive = simpleExoPlayer.getPlaybackLooper().getThread().isAlive();
            if (isPlayerThreadWorkingAlive) {
                simpleExoPlayer.setPlayWhenReady(true);
            } else {
                setupPlayer(true);
            }
        } else {
            setupPlayer(true);
        }
    }

    /**
     * Pausing only sets playWhenReady to false and keeps the player and its position, so
     * startPlayer can resume. It returns early when the fragment is hidden or detached, or when
     * there is no player or no attached player.
     */
    private void pausePlayer() {
        if (!isVisible() || !this.isAdded()) {
            return;
        }
        if (tvProgressPercentage.getVisibility() == View.VISIBLE) {
            tvProgressPercentage.setVisibility(View.GONE);
        }
        if (simpleExoPlayer == null) {
            return;
        }
        if (playerView.getPlayer() == null) {
            return;
        }
        simpleExoPlayer.setPlayWhenReady(false);
    }

    /**
     * The payload holds the user id and the numeric video id, so videoId must parse as an int. On
     * HTTP 200 with a body, the server's total replaces the shown count, and the like flag and
     * total are written into the adapter data for fromScreen so a rebuilt page shows them.
     * Failures only hide the progress dialog and log, and the icon stays flipped.
     */
    private void disLikeVideo(String videoId) {

        LikeVideoPayloadModel likeVideoPayloadModel = new LikeVideoPayloadModel();
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            if (requireContext() != null) {
                likeVideoPayloadModel.setUserId(PreferenceHelper.getInstance(requireContext()).getObjectId());
            }
        }

        likeVideoPayloadModel.setVideoId(Integer.parseInt(videoId));
        WebApiManager.shared(getContext()).service.dislikeVideo(videoId, likeVideoPayloadModel).enqueue(new Callback<LikeCountModel>() {
            @Override
            public void onResponse(Call<LikeCountModel> call, Response<LikeCountModel> response) {
                if (response.code() == 200) {
                    LikeCountModel likeCountModel = response.body();
                    if (likeCountModel != null) {
                        tv_likecount.setText(likeCountModel.getTotalLikeCount());
                        if (getArguments().getString("fromScreen").equals("Home")) {
                            ViewPagerAdapterForHomeScreen.data.get(videoPosition).setTotalLikes(likeCountModel.getTotalLikeCount());
                            ViewPagerAdapterForHomeScreen.data.get(videoPosition).setLike(false);
                        } else {
                            ViewPagerAdapter.data.get(videoPosition).setTotalLikes(likeCountModel.getTotalLikeCount());
                            ViewPagerAdapter.data.get(videoPosition).setLike(false);
                        }
                        Log.e(TAG, "response of dislike count=" + likeCountModel.getTotalLikeCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeCountModel> call, Throwable e) {
                Utils.hideProgressDialog();
                Log.e(TAG, "response of dislike count= error ");
                e.printStackTrace();
            }
        });
    }

    /**
     * Mirror of disLikeVideo that also requires a non-null total in the response. It writes
     * setLike(true) and the new total into the adapter data list chosen by fromScreen, at
     * videoPosition.
     */
    private void likeVideo(String videoId) {

        LikeVideoPayloadModel likeVideoPayloadModel = new LikeVideoPayloadModel();
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            if (requireContext() != null) {
                likeVideoPayloadModel.setUserId(PreferenceHelper.getInstance(requireContext()).getObjectId());
            }
        }

        likeVideoPayloadModel.setVideoId(Integer.parseInt(videoId));
        WebApiManager.shared(getContext()).service.likeVideo(videoId, likeVideoPayloadModel).enqueue(new Callback<LikeCountModel>() {
            @Override
            public void onResponse(Call<LikeCountModel> call, Response<LikeCountModel> response) {
                if (response.code() == 200) {
                    LikeCountModel likeCountModel = response.body();
                    if (likeCountModel != null && likeCountModel.getTotalLikeCount() != null) {
                        Log.e(TAG, "response of like count= " + likeCountModel.getTotalLikeCount());
                        tv_likecount.setText(likeCountModel.getTotalLikeCount());
                        if (getArguments().getString("fromScreen").equals("Home")) {
                            ViewPagerAdapterForHomeScreen.data.get(videoPosition).setTotalLikes(likeCountModel.getTotalLikeCount());
                            ViewPagerAdapterForHomeScreen.data.get(videoPosition).setLike(true);
                        } else {
                            ViewPagerAdapter.data.get(videoPosition).setTotalLikes(likeCountModel.getTotalLikeCount());
                            ViewPagerAdapter.data.get(videoPosition).setLike(true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LikeCountModel> call, Throwable e) {
                Utils.hideProgressDialog();
                Log.e(TAG, "response of like count= error");
                e.printStackTrace();
            }
        });
    }

    /**
     * Sends the bookmark only while PreferenceHelper.getCount() is not 0. A 200 response with a
     * body marks the video bookmarked in the adapter data for fromScreen, so the icon is right
     * when the page is rebuilt.
     */
    private void addToBookmarkVideo(String videoId) {
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            if (PreferenceHelper.getInstance(requireContext()).getCount() != 0) {
                WebApiManager.shared(getContext()).service.addVideoToBookmark(videoId).enqueue(new Callback<BookmarkResponseModel>() {
                    @Override
                    public void onResponse(Call<BookmarkResponseModel> call, Response<BookmarkResponseModel> response) {
                        if (response.code() == 200) {
                            BookmarkResponseModel likeCountModel = response.body();
                            Log.e(TAG, "response of addToBookmarkVideo");
                            if (likeCountModel != null) {
                                if (getArguments().getString("fromScreen").equals("Home")) {
                                    ViewPagerAdapterForHomeScreen.data.get(videoPosition).setBookMarked(true);
                                } else {
                                    ViewPagerAdapter.data.get(videoPosition).setBookMarked(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BookmarkResponseModel> call, Throwable e) {
                        Utils.hideProgressDialog();
                        Log.e(TAG, "addToBookmarkVideo onFailure");
                        e.printStackTrace();
                    }
                });
            } else {
                Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Counterpart of addToBookmarkVideo: a 200 response with a body clears the bookmark flag in
     * the adapter data list. A zero count shows the connection_error toast without calling the
     * server.
     */
    private void removeVideoFromBookmark(String videoId) {
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            if (PreferenceHelper.getInstance(requireContext()).getCount() != 0) {
                WebApiManager.shared(getContext()).service.removeVideoFromBookmark(videoId).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.e(TAG, "response of removeVideoFromBookmark");
                        if (response.code() == 200) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                if (getArguments().getString("fromScreen").equals("Home")) {
                                    ViewPagerAdapterForHomeScreen.data.get(videoPosition).setBookMarked(false);
                                } else {
                                    ViewPagerAdapter.data.get(videoPosition).setBookMarked(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        Utils.hideProgressDialog();
                        Log.e(TAG, "removeVideoFromBookmark onFailure");
                        e.printStackTrace();
                    }
                });
            } else {
                Toast.makeText(requireContext(), getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reports one view with the viewer id, a UTC timestamp in yyyy-MM-dd'T'HH:mm:ss'Z' form, the
     * watched seconds and the device id. It is called from releasePlayer with the position read
     * before release, and it is skipped while the fragment is detached.
     */
    private void viewsVideo(String videoId, int videoTime) {
        Log.e("Bravo", "video Id: " + videoId + " video Time: " + videoTime);
        ViewVideoPayloadModel viewVideoPayloadModel = new ViewVideoPayloadModel();
        viewVideoPayloadModel.setUserId(selfUserObjectId);
        SimpleDateFormat viewDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        viewDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String currentDate = viewDateFormat.format(Calendar.getInstance().getTime());
        viewVideoPayloadModel.setCreatedAt(currentDate);
        // Converts milliseconds to whole seconds by integer division, so 4999 ms counts as 4
        // seconds and 999 ms as 0.
        viewVideoPayloadModel.setViewedSeconds((videoTime / 1000));
        viewVideoPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);

        if (getActivity() != null && requireActivity() != null && this.isAdded() && requireContext() != null) {
            if (requireContext() != null) {

                WebApiManager.shared(requireContext()).service.viewVideo(videoId, viewVideoPayloadModel).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && ViewPagerPlayVideoFragment.this.isAdded() && ViewPagerPlayVideoFragment.this.isVisible()) {
                            Log.e(TAG, "viewsVideo onResponse()" + videoTime);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Sends the share count once the share activity returns RESULT_OK. A 200 response with a total
     * updates the adapter data for fromScreen; the text update is wrapped in its own catch, so the
     * data update still runs when it throws.
     */
    private void shareVideoCount(String videoId) {
        ShareVideoPayloadModel shareVideoPayloadModel = new ShareVideoPayloadModel();
        if (getActivity() != null && requireActivity() != null && requireContext() != null) {
            if (requireContext() != null) {
                shareVideoPayloadModel.setUserId(PreferenceHelper.getInstance(requireContext()).getObjectId());
            }
        }
        shareVideoPayloadModel.setVideoId(Integer.parseInt(videoId));
        WebApiManager.shared(getContext()).service.shareVideo(videoId, shareVideoPayloadModel).enqueue(new Callback<ShareCountModel>() {
            @Override
            public void onResponse(Call<ShareCountModel> call, Response<ShareCountModel> response) {
                if (response.code() == 200) {
                    ShareCountModel shareCountModel = response.body();
                    if (shareCountModel != null && shareCountModel.getTotalShareCount() != null) {
                        Log.e(TAG, "response of share count = " + shareCountModel.getTotalShareCount());
                        try {
                            tv_sharecount.setText(shareCountModel.getTotalShareCount());
                        } catch (NullPointerException nullPointerException) {
                            // tv_sharecount is never bound, so the NullPointerException is just caught
                            nullPointerException.printStackTrace();
                        }
                        if (getArguments().getString("fromScreen").equals("Home")) {
                            ViewPagerAdapterForHomeScreen.data.get(videoPosition).setTotalShares(shareCountModel.getTotalShareCount());
                        } else {
                            ViewPagerAdapter.data.get(videoPosition).setTotalShares(shareCountModel.getTotalShareCount());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareCountModel> call, Throwable e) {
                Utils.hideProgressDialog();
                Log.e(TAG, "response of like count= error");
                e.printStackTrace();
            }
        });
    }

    /**
     * Releases the player and reports the view, then clears the field. Because the field is null
     * after the first call, a second call returns at once; for example, when onPause and then
     * onStop both call it, only onPause reports a view.
     */
    public void releasePlayer() {
        if (simpleExoPlayer == null) {
            return;
        }
        // Read before release and before the field is cleared, because getCurrentPosition returns
        // 0 once simpleExoPlayer is null.
        int currentPosition = getCurrentPosition();
        simpleExoPlayer.release();
        Log.e(TAG, "In releasePlayer");
        simpleExoPlayer = null;
        playerView.onPause();
        playerView.setPlayer(null);

        // Views are reported only for users who are signed in anonymously or logged in, and only
        // while the fragment is attached.
        if (getActivity() != null && requireActivity() != null && this.isAdded() && requireContext() != null) {
            if (PreferenceHelper.getInstance(requireContext()).isSignInAnonymously() || PreferenceHelper.getInstance(requireContext()).isLogin()) {
                viewsVideo(videoModel.getVideoId().toString(), currentPosition);
            }
        }
    }

    /**
     * Clears the lost-connection flag and any pending toast. It returns early when the page is not
     * added or not visible. Otherwise it refreshes the follow button and either builds and plays a
     * new player, when none is attached, or resumes the one that exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        isConnectionLost = false;
        Log.e("Late", "onResume 1233.");
        Log.e(TAG, "onResume");
        if (mToast != null) {
            mToast.cancel();
        }

        Log.e("ViewPagerPlayVideoFrag", " onResume Called");
        Log.e("ViewPagerPlayVideoFrag", " onResume GlobalValues.isProfileMenuSelected : " + GlobalValues.isProfileMenuSelected);
        Log.e("ViewPagerPlayVideoFrag", " onResume GlobalValues.isHashTagClicked :   " + GlobalValues.isHashTagClicked);

        if (!isAdded() || !isVisible()) {
            return;
        }

        if (videoModel.isSelfProfile() || videoModel.isFollower()) {
            tvFollow.setVisibility(View.GONE);
            followSeparatorView.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            followSeparatorView.setVisibility(View.VISIBLE);
        }

        if (playerView.getPlayer() == null) {
            Log.e(TAG, "onResume setupPlayer");
            setupPlayer(true);
        } else {
            Log.e(TAG, "onResume  startPlayer");
            startPlayer();
        }
    }

    /**
     * Walks the fragment tree depth-first: each DialogFragment is dismissed allowing state loss,
     * and every fragment's child manager is searched the same way, so dialogs nested inside other
     * fragments close too.
     */
    public static void dismissAllDialogs(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) return;
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                dialogFragment.dismissAllowingStateLoss();
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            if (childFragmentManager != null) {
                dismissAllDialogs(childFragmentManager);
            }
        }
    }

    /**
     * Cancels each collected toast, skipping nulls, and empties the list so a toast is never
     * cancelled twice.
     */
    private void killAllToast() {
        for (Toast toast : allToastArray) {
            if (toast != null) {
                toast.cancel();
            }
        }
        allToastArray.clear();
    }

    /**
     * Releases the player, which reports the view if one is still alive, destroys any loaded
     * interstitial, and removes both Firestore balance listeners so they no longer update this
     * fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
        releasePlayer();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (balanceListener != null) {
            balanceListener.remove();
            balanceListener = null;
        }
        if (balanceDataListener != null) {
            balanceDataListener.remove();
            balanceDataListener = null;
        }
    }

    /**
     * Releasing before super.onPause stops playback and reports the view as the page leaves the
     * screen. onStop then finds no player and returns early.
     */
    @Override
    public void onPause() {
        releasePlayer();
        super.onPause();
        Log.e(TAG, "onFragment pause");
    }

    @Override
    public void onStop() {
        releasePlayer();
        super.onStop();
        Log.e(TAG, "Fragment stop");
    }

    /**
     * Only logs. Playback comes back through onPlayVideo or onResume.
     */
    @Override
    public void onFragmentResume() {
        Log.e(TAG, "Home Fragment== onFragmentResume");
    }

    /**
     * The pager's page-pause callback releases the player, which also sends the view report.
     */
    @Override
    public void onFragmentPause() {
        releasePlayer();
        Log.e(TAG, "Home Fragment== onFragmentPause");
    }

    /**
     * Pager signal to play or pause. It acts only when the fragment is visible and added; play
     * hides the progress bar and calls startPlayer, which builds a player when none exists.
     */
    @Override
    public void onPlayVideo(boolean playVideo) {
        if (isVisible() && isAdded()) {
            if (playVideo) {
                progressBar.setVisibility(View.GONE);
                startPlayer();
            } else {
                pausePlayer();
            }
        }
    }

    /**
     * Builds and prepares a new player for videoModel, replacing any the page held. switchToPlay
     * starts it at once, and false leaves it prepared but paused. It also sets the repeat mode,
     * sends an analytics event and adds the state and error listener.
     */
    public void setupPlayer(boolean switchToPlay) {
        Log.e(TAG, "setupPlayer:");

        if (getActivity() == null || requireActivity() == null || requireContext() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);

        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
        }

        // The player comes from HomeFragment.getSimpleExoPlayer, keyed by the model's
        // payerPosition; the player this page held before is released first.
        simpleExoPlayer = HomeFragment.getSimpleExoPlayer(videoModel.payerPosition, requireContext());
        Log.d("AlphaDelta", "simpleExoPlayer_setupPlayer: " + videoModel.payerPosition);
        // Media is read through a cache factory over HomeFragment.cache, which goes to the default
        // HTTP source, with this user agent, when the cache has no data.
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(requireContext(), Util.getUserAgent(requireContext(), "KeriAndroid"));

        CacheDataSourceFactory cacheDataSourceFactory = new CacheDataSourceFactory(HomeFragment.cache, defaultDataSourceFactory);

        String fullVideoPath = videoModel.getFullVideoPath();
        Log.e("path a ", "" + fullVideoPath);
        Log.e("path b check ", "");
        fullVideoPath = fullVideoPath.replace("https://", "");
        Log.e("path a ", "" + videoModel.getFullVideoPath());
        Log.e("path b ", "" + fullVideoPath);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(("https://" + fullVideoPath)));
        Log.e(TAG, "setupPlayer: " + videoModel.getFullVideoPath());
        simpleExoPlayer.prepare(mediaSource);
        // The player is attached to the view only while the fragment is visible. Otherwise it
        // stays prepared but detached, and onResume or startPlayer later sees getPlayer() as null
        // and rebuilds.
        if (isVisible()) {
            playerView.setPlayer(simpleExoPlayer);
        }
        if (switchToPlay) {
            simpleExoPlayer.setPlayWhenReady(true);
        }
        // Pages from search tabs loop the video. Elsewhere it plays once, so it reaches
        // STATE_ENDED and reports to onVideoEndedListener.
        if (GlobalValues.isVideoSelectedFromSearchTabs) {
            simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
        } else {
            simpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        }

        // Sends an App Center event with the user id and the file name, using the webm name when
        // it is set and the plain file name otherwise.
        Map<String, String> map = new HashMap<>();
        map.put("User_id", PreferenceHelper.getInstance(requireContext()).getObjectId());
        map.put("Current play video", videoModel.getWebmVideoFileName() == null ? videoModel.getVideoFileName() : videoModel.getWebmVideoFileName());
        //trackEvent of microsoft AppCenter
        Analytics.trackEvent("In home screen click", map);

        simpleExoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // While buffering, the percentage text shows the buffered share, for example 40%.
                if (playbackState == Player.STATE_BUFFERING) {
                    tvProgressPercentage.setVisibility(View.VISIBLE);
                    tvProgressPercentage.setText(simpleExoPlayer.getBufferedPercentage() + "%");
                    Log.e(TAG, "STATE_BUFFERING : " + simpleExoPlayer.getBufferedPercentage());

                }

                // Once playback is ready and meant to play, the retry allowance is reset and the
                // cover, percentage and progress bar are hidden.
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    Log.e(TAG, "STATE_READY");
                    sourceErrorRetried = false;
                    videoCoverImage.setVisibility(View.GONE);
                    tvProgressPercentage.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }

                // The duration is read on the first ready state only. At 31000 ms or more the
                // one-minute banner shows, so a 30500 ms video shows no banner and a 31000 ms one
                // does.
                if (playbackState == Player.STATE_READY && !durationSet) {
                    realDurationMillis = simpleExoPlayer.getDuration();
                    Log.e(TAG, "realDurationMillis : " + realDurationMillis);
                    durationSet = true;
                    if (realDurationMillis >= 31000) {
                        iv_me_banner_oneminute.setVisibility(View.VISIBLE);
                    }
                }

                // At the end of a non-looping video, the static end listener is told the video
                // ended.
                if (playbackState == Player.STATE_ENDED) {
                    boolIsAlreadySetupPlayer = false;
                    onVideoEndedListener.onVideoEndedListener(true);
                }

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // The selector maps a TYPE_SOURCE error whose cause is an OutOfMemoryError to -1,
                // so it takes its own branch; every other error switches on its own type. For
                // example, a source error caused by an IOException goes to TYPE_SOURCE.
                switch (error.type == ExoPlaybackException.TYPE_SOURCE && error.getSourceException().getCause() instanceof OutOfMemoryError ? -1 : error.type) {
                    case ExoPlaybackException.TYPE_SOURCE:
                        if (onVideoPlayerThrowErrorListener != null) {
                            Log.e(TAG, "onVideoPlayerThrowErrorListener TYPE_SOURCE : NOT NULL");
                            // While isConnectionLost is set, a source error whose message contains
                            // "Unable to connect to" is reported with false; every other source
                            // error is reported with true.
                            if (isConnectionLost && error.getSourceException().getMessage().contains("Unable to connect to")) {
                                Log.e(TAG, "error.getSourceException().getMessage().contains Unable to connect to");
                                onVideoPlayerThrowErrorListener.onVideoPlayerThrowErrorListener(false);
                            } else {
                                onVideoPlayerThrowErrorListener.onVideoPlayerThrowErrorListener(true);
                                Log.e(TAG, "error.getSourceException().getMessage(). NOT contains Unable to connect to");
                            }
                        } else {
                            Log.e(TAG, "onVideoPlayerThrowErrorListener : NULL");
                        }
                        Log.e(TAG, "error.getSourceException().getMessage() : " + error.getSourceException().getMessage());
                        Log.e(TAG, "error.getSourceException().getCause() : " + error.getSourceException().getCause());
                        Log.e(TAG, "videoModel.getVideoTitle() : " + videoModel.getVideoTitle());
                        Log.e(TAG, "videoModel.getVideoId() : " + videoModel.getVideoId());
                        Log.e(TAG, "TYPE_SOURCE: ----------------------------------------------");
                        // Each branch logs an analytics event with the error type and message, the
                        // title, the file name (webm when set) and the video id.
                        Bundle bundle = new Bundle();
                        bundle.putString("errorType", "ExoPlaybackException.TYPE_SOURCE");
                        bundle.putString("errorMessage", error.getSourceException().getMessage());
                        bundle.putString("videoTitle", videoModel.getVideoTitle());
                        bundle.putString("videoFileName", videoModel.getWebmVideoFileName() == null ? videoModel.getVideoFileName() : videoModel.getWebmVideoFileName());
                        bundle.putString("videoId", String.valueOf(videoModel.getVideoId()));
                        mFirebaseAnalytics.logEvent("ExoSourceTypeError", bundle);
                        // Before any rebuild, both the shared first player held by HomeFragment
                        // and this page's player are released.
                        if (HomeFragment.firstSimpleExoPlayer != null) {
                            HomeFragment.firstSimpleExoPlayer.release();
                        }
                        simpleExoPlayer.release();
                        // Source errors rebuild only once until playback is ready again. A second
                        // source error before STATE_READY releases the player and stops.
                        if (!sourceErrorRetried) {
                            sourceErrorRetried = true;
                            setupPlayer(true);
                        }
                        break;
                    // Renderer errors are reported and logged, but the player is not released or
                    // rebuilt.
                    case ExoPlaybackException.TYPE_RENDERER:
                        if (onVideoPlayerThrowErrorListener != null) {
                            onVideoPlayerThrowErrorListener.onVideoPlayerThrowErrorListener(true);
                        }
                        bundle = new Bundle();
                        bundle.putString("errorType", "ExoPlaybackException.TYPE_RENDERER");
                        bundle.putString("errorMessage", error.getRendererException().getMessage());
                        bundle.putString("videoTitle", videoModel.getVideoTitle());
                        bundle.putString("videoFileName", videoModel.getWebmVideoFileName() == null ? videoModel.getVideoFileName() : videoModel.getWebmVideoFileName());
                        bundle.putString("videoId", String.valueOf(videoModel.getVideoId()));
                        mFirebaseAnalytics.logEvent("ExoRendererTypeError", bundle);
                        Log.e(TAG, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                        break;
                    // Unexpected errors are reported, logged, and followed by a rebuild on every
                    // occurrence. The error message is added to the event only when it is not
                    // null.
                    case ExoPlaybackException.TYPE_UNEXPECTED:
                        if (onVideoPlayerThrowErrorListener != null) {
                            onVideoPlayerThrowErrorListener.onVideoPlayerThrowErrorListener(true);
                        }
                        bundle = new Bundle();
                        bundle.putString("errorType", "ExoPlaybackException.TYPE_UNEXPECTED");
                        if (error.getUnexpectedException().getMessage() != null) {
                            bundle.putString("errorMessage", error.getUnexpectedException().getMessage());
                        }
                        bundle.putString("videoTitle", videoModel.getVideoTitle());
                        bundle.putString("videoFileName", videoModel.getWebmVideoFileName() == null ? videoModel.getVideoFileName() : videoModel.getWebmVideoFileName());
                        bundle.putString("videoId", String.valueOf(videoModel.getVideoId()));
                        mFirebaseAnalytics.logEvent("ExoUnexpectedTypeError", bundle);
                        Log.e(TAG, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                        if (HomeFragment.firstSimpleExoPlayer != null) {
                            HomeFragment.firstSimpleExoPlayer.release();
                        }
                        simpleExoPlayer.release();
                        setupPlayer(true);
                        break;
                    case ExoPlaybackException.TYPE_REMOTE:
                        if (onVideoPlayerThrowErrorListener != null) {
                            onVideoPlayerThrowErrorListener.onVideoPlayerThrowErrorListener(true);
                        }
                        bundle = new Bundle();
                        bundle.putString("errorType", "ExoPlaybackException.TYPE_REMOTE");
                        bundle.putString("errorMessage", error.getMessage());
                        bundle.putString("videoTitle", videoModel.getVideoTitle());
                        bundle.putString("videoFileName", videoModel.getWebmVideoFileName() == null ? videoModel.getVideoFileName() : videoModel.getWebmVideoFileName());
                        bundle.putString("videoId", String.valueOf(videoModel.getVideoId()));
                        mFirebaseAnalytics.logEvent("ExoRemoteTypeError", bundle);
                        Log.e(TAG, "TYPE_REMOTE: " + error.getMessage());
                        if (HomeFragment.firstSimpleExoPlayer != null) {
                            HomeFragment.firstSimpleExoPlayer.release();
                        }
                        simpleExoPlayer.release();
                        setupPlayer(true);
                        break;
                    // The -1 branch covers out-of-memory source errors: it logs the cause's
                    // message, then releases both players and rebuilds.
                    case -1:
                        if (onVideoPlayerThrowErrorListener != null) {
                            onVideoPlayerThrowErrorListener.onVideoPlayerThrowErrorListener(true);
                        }
                        bundle = new Bundle();
                        bundle.putString("errorType", "ExoPlaybackException.TYPE_OUT_OF_MEMORY");
                        bundle.putString("errorMessage", error.getSourceException().getCause().getMessage());
                        bundle.putString("videoTitle", videoModel.getVideoTitle());
                        bundle.putString("videoFileName", videoModel.getWebmVideoFileName() == null ? videoModel.getVideoFileName() : videoModel.getWebmVideoFileName());
                        bundle.putString("videoId", String.valueOf(videoModel.getVideoId()));
                        mFirebaseAnalytics.logEvent("ExoOutOfMemoryTypeError", bundle);
                        Log.e(TAG, "TYPE_OUT_OF_MEMORY: " + error.getSourceException().getCause().getMessage());
                        if (HomeFragment.firstSimpleExoPlayer != null) {
                            HomeFragment.firstSimpleExoPlayer.release();
                        }
                        simpleExoPlayer.release();
                        setupPlayer(true);
                        break;
                    // Other error types are not reported or logged, but both players are released
                    // and this one is rebuilt.
                    default:
                        if (HomeFragment.firstSimpleExoPlayer != null) {
                            HomeFragment.firstSimpleExoPlayer.release();
                        }
                        simpleExoPlayer.release();
                        setupPlayer(true);
                }
            }
        });
    }

    /**
     * Position in milliseconds, or 0 when there is no player. The long is cast to int, which holds
     * positions up to about 24.8 days (2^31 ms).
     */
    public int getCurrentPosition() {
        if (simpleExoPlayer == null) {
            return 0;
        }
        return (int) simpleExoPlayer.getCurrentPosition();
    }

    /**
     * Shows a progress dialog and sends a follow request from the signed-in user to toUserId.
     * Success hides the follow button and separator and passes the id to
     * HomeFragment.setFollowingStatus; an unsuccessful response shows them again, and a network
     * failure only hides the dialog.
     */
    private void followRequestsAdd(String toUserId) {

        FollowRequestsAddPayloadModel followRequestsAddPayloadModel = new FollowRequestsAddPayloadModel();
        followRequestsAddPayloadModel.setRequestedUserId(toUserId);
        followRequestsAddPayloadModel.setUserId(PreferenceHelper.getInstance(requireContext()).getObjectId());
        Utils.showProgressDialog(requireContext());
        WebApiManager.shared(requireContext()).service.followRequestsAdd(PreferenceHelper.getInstance(requireContext()).getObjectId(),
                followRequestsAddPayloadModel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    tvFollow.setVisibility(View.GONE);
                    followSeparatorView.setVisibility(View.GONE);
                    HomeFragment.setFollowingStatus(toUserId);
                } else {
                    tvFollow.setVisibility(View.VISIBLE);
                    followSeparatorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                Utils.hideProgressDialog();
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds a short dynamic link whose deep link carries the video id as a query parameter, then
     * shares the downloaded share.mp4 with a message containing that link. Everything happens in
     * the completion callback, which is tied to the activity. A failed task does nothing, not even
     * hide the progress dialog.
     */
    private void generateDynamicSharingLink(String videoId) {
        try {
            if (getActivity() != null && requireActivity() != null && requireContext() != null) {
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(Uri.parse(Constant.dynamicLinkDomain + "?videoId=" + videoId))
                        .setDomainUriPrefix("https://links.example/")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().setMinimumVersion(21).build())
                        .setIosParameters(new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("1.8")
                                .build())
                        .buildShortDynamicLink()
                        .addOnCompleteListener(requireActivity(), new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                try {
                                    if (task.isSuccessful()) {
                                        Utils.hideProgressDialog();

                                        dynamicLinkForShare = task.getResult().getShortLink();
                                        Log.e(TAG, "getDynamicSharingLink : " + dynamicLinkForShare);
                                        Log.e(TAG, "getDynamicSharingLink shortLink" + dynamicLinkForShare);

                                        String linkMessage = "You Can watch and create cool videos" + "\n" + "Download : " + dynamicLinkForShare;

                                        // The same path DownloadTaskAndShareVideo writes to, so
                                        // this shares whatever file that task last left there.
                                        File sharingFile = new File(requireContext().getExternalFilesDir("Shared") + "/share.mp4");
                                        Uri fileUri = FileProvider.getUriForFile(requireContext(), requireContext().getApplicationContext().getPackageName() + ".provider", sharingFile);

                                        Log.e(TAG, "message uri" + fileUri);

                                        Intent intent = new Intent();
                                        // Both branches replace the first URI with one from the
                                        // ".fileprovider" authority and grant read permission. The
                                        // package-restricted branch opens a chooser without a
                                        // result, so only the other branch, with request code
                                        // 11111, leads to the share count in onActivityResult.
                                        if (isWhatsAppShareClicked) {
                                            intent.setAction(Intent.ACTION_SEND);
                                            intent.setType("video/*");
                                            intent.setPackage("com.whatsapp");

                                            fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", sharingFile);
                                            intent.putExtra(Intent.EXTRA_STREAM, fileUri);

                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            intent.putExtra(Intent.EXTRA_TITLE, "MeTime Application Video");
                                            intent.putExtra(Intent.EXTRA_TEXT, linkMessage);
                                            startActivity(Intent.createChooser(intent, "Share File"));
                                        } else {
                                            intent.setAction(Intent.ACTION_SEND);
                                            intent.putExtra(Intent.EXTRA_TEXT, linkMessage);
                                            intent.putExtra(Intent.EXTRA_TITLE, "MeTime Application Video");
                                            fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", sharingFile);
                                            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                                            intent.setType("video/*");
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                            startActivityForResult(intent, 11111);
                                        }
                                    }
                                } catch (NullPointerException nullPointerException) {
                                    nullPointerException.printStackTrace();
                                }
                            }
                        });
            }
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    /**
     * Downloads the video to the app's Shared folder as share.mp4 off the main thread, holding a
     * partial wake lock and a progress dialog, then starts the link-and-share step. It returns
     * null on success and an error text otherwise.
     */
    private class DownloadTaskAndShareVideo extends AsyncTask<String, Integer, String> {
        String fileN;
        private PowerManager.WakeLock mWakeLock;

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            FileOutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // Opens an HTTP connection instrumented for Firebase Performance and connects. Any
                // status other than 200 returns an error text, so an error page is never saved as
                // the video file.
                URL url = new URL(sUrl[0]);
                URLConnection urlConnection;
                urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                connection = ((HttpURLConnection) urlConnection);
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                // The bytes always go to share.mp4, whatever the file at the address is called,
                // overwriting the previous shared file.
                fileN = "shared.mp4";
                File sharedFile = new File(requireContext().getExternalFilesDir("Shared") + "/share.mp4");
                output = new FileOutputStream(sharedFile);

                // Copies the stream in 4096-byte chunks. A cancelled task closes the input and
                // returns null before writing the chunk in hand.
                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // Progress is published only when the server sent a length: 2048 of 8192 bytes
                    // gives 2048 * 100 / 8192 = 25. A length of -1 publishes nothing.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception, including a bad address or a write error, becomes the result
                // text; the finally block still closes the streams and disconnects.
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        /**
         * Runs on the main thread before the download: it shows the progress dialog and takes a
         * partial wake lock so the CPU keeps running if the screen turns off.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Utils.showProgressDialog(requireContext());
            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager pm = (PowerManager) requireContext().getSystemService(Context.POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            Log.e(TAG, "Download file...");
        }

        /**
         * Published percentages only reach super; nothing on screen shows them.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        /**
         * Releases the wake lock and hides the dialog, then builds the share link and intent
         * whether the result is null or an error text, so a failed download shares whatever
         * share.mp4 already holds.
         */
        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            Utils.hideProgressDialog();
            if (result != null)
                Log.e(TAG, "Download error:- " + result);
            else
                Log.e(TAG, "File downloaded");
            generateDynamicSharingLink(videoModel.getVideoId().toString());
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Requires a signed-in FirebaseAuth user, because getUid is called on getCurrentUser() here
     * without a catch. It replaces any earlier registration and listens to Mecoinbalance/{uid}:
     * each snapshot that exists stores currentbalance in FirstPrice and shows it as the available
     * coins, while listen errors and missing documents only log.
     */
    private void getTotalPriceFromFireStore() {

        String uid = mFirebaseAuth.getCurrentUser().getUid();
        DocumentReference docRef = db.collection("Mecoinbalance").document(uid);

        if (balanceListener != null) {
            balanceListener.remove();
        }
        balanceListener = docRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot,
                                @Nullable FirebaseFirestoreException e) {
                if (e != null) {
                    Log.w("Firestore Gifts", "Listen failed.", e);
                    return;
                }

                if (snapshot != null && snapshot.exists()) {
                    FirstPrice = snapshot.getDouble("currentbalance");
                    tv_available_coin.setText(String.valueOf(FirstPrice));
                    Log.d("Firestore Gifts", "Current data: " + snapshot.getData());
                } else {
                    Log.d("Firestore Gifts", "Current data: null");
                }
            }
        });
    }

    /**
     * Reads every document of the classic collection into gift beans (price, coin and gift image)
     * and shows them in the grid. It then re-registers both balance listeners, which keeps
     * FirstPrice current and wires the grid's item click.
     */
    public void loadClassicGifts(Context context) {


        db.collection("classic")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            List<ClassicEmojiBean> classicEmojiBeans = new ArrayList<>();
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                ClassicEmojiBean classicEmojiBean = new ClassicEmojiBean();
                                classicEmojiBean.setPriceRate(document.getString("price"));
                                classicEmojiBean.setCoinEmoji(document.getString("coin"));
                                classicEmojiBean.setEmojiImage(document.getString("gifts"));
                                classicEmojiBeans.add(classicEmojiBean);
                                // The adapter is rebuilt with the growing list on every pass, so
                                // after the loop the grid shows every document. An empty result
                                // leaves the grid and the progress dialog as they were.
                                classicTabAdapter = new ClassicTabAdapter(context, classicEmojiBeans);
                                gridview_classic.setAdapter(classicTabAdapter);
                                classicTabAdapter.notifyDataSetChanged();
                                Utils.hideProgressDialog();
                            }
                        } else {
                            Log.w("Gifts", "Error getting documents.", task.getException());
                        }
                    }
                });
        getTotalPriceFromFireStore();
        getTotalPriceFromFireStoreData(context);
    }

    /**
     * Timestamp text for the last gift sent, set by sendGifts and stored in the gift document.
     */
    String currentDateTimeString;

    private void sendGifts(String emoji, String coin, String price) {
        Calendar calendar = Calendar.getInstance();
        // Formats device-local time with a 12-hour clock and an AM/PM marker, such as dd-MMM-yyyy
        // hh:mm:ss a; it is not UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
        currentDateTimeString = simpleDateFormat.format(calendar.getTime());
        // document() without a path creates a fresh auto id, which is also stored as giftId so the
        // document can refer to itself.
        DocumentReference docRef = db.collection("gifts").document();
        FirebaseUser currentUser = mFirebaseAuth.getCurrentUser();
        String SenderId = currentUser.getUid();
        String msgId = docRef.getId();
        String username = currentUser.getDisplayName();
        Log.d("Alpha", "username: " + username);
        Map<String, Object> docData = new HashMap<>();
        docData.put("emoji", emoji);  // Here pass the image
        docData.put("coin", coin);
        docData.put("price", price);
        docData.put("senderId", SenderId);
        docData.put("username", userModel != null ? userModel.getUserName() : username);  //sender user profile
        docData.put("userProfile", userModel != null ? userModel.getProfileFullPath() : null); //sender user profile
        docData.put("receiverId", videoModel.getObjectId());
        docData.put("receiverName", videoModel.getUserName());
        docData.put("receiverProfile", videoModel.getProfilePicture());
        docData.put("TimeStamp", currentDateTimeString);
        docData.put("giftId", msgId);
        docData.put("Liked", "false");
        docRef.set(docData)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        updateDataFromFireStorewithReduction(price, SenderId);
                        sendNotification(SenderId, "sent you a gift", videoModel.getObjectId());
                        Toast toast = new Toast(getContext());
                        toast.setDuration(Toast.LENGTH_LONG);

                        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = inflater.inflate(R.layout.send_gift_toast_layout, null);
                        toast.setView(view);

                        // displaying toast
                        toast.show();
                    }
                })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
    }

    /**
     * Deducts the gift price inside a Firestore transaction, so the read and the write of
     * currentbalance are consistent. Firestore may run apply more than once when the document
     * changes under it. Failures show a toast with the exception message.
     */
    private void updateDataFromFireStorewithReduction(String price, String uid) {
        final DocumentReference userRef = db.collection("Mecoinbalance").document(uid);
        Double pricevalue = Double.valueOf(price);
        db.runTransaction(new Transaction.Function<Double>() {
            @Override
            public Double apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                DocumentSnapshot snapshot = transaction.get(userRef);
                Log.d("Alpha", "apply: " + snapshot);
                Double currentBalance = snapshot.getDouble("currentbalance");
                // A balance below the price aborts with "Insufficient balance". For example, a
                // balance of 50 and a price of 20 writes 30, while a balance of 10 and a price of
                // 20 aborts without writing.
                if (currentBalance < pricevalue) {
                    throw new FirebaseFirestoreException("Insufficient balance", FirebaseFirestoreException.Code.ABORTED);
                }
                double newBalance = currentBalance - pricevalue;
                transaction.update(userRef, "currentbalance", newBalance);


                // Success
                return currentBalance;
            }
        }).addOnSuccessListener(new OnSuccessListener<Double>() {
            @Override
            public void onSuccess(Double aDouble) {

            }
        })

                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getContext(), "failed " + e.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Second listener on the same balance document. On every snapshot it refreshes FirstPrice and
     * re-sets the grid's item click handler, so each click compares the price with the latest
     * balance. A NullPointerException thrown while registering, such as when no user is signed in,
     * is caught and printed.
     */
    private void getTotalPriceFromFireStoreData(Context context) {
        try {
            String uid = mFirebaseAuth.getCurrentUser().getUid();
            if (balanceDataListener != null) {
                balanceDataListener.remove();
            }
            balanceDataListener = db.collection("Mecoinbalance").document(uid).addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    if (e != null) {
                        Log.w("Firestore Gifts", "Listen failed.", e);
                        return;
                    }
                    if (snapshot != null && snapshot.exists()) {
                        FirstPrice = snapshot.getDouble("currentbalance");
                    } else {
                        Log.d("Firestore Gifts", "Current data: null");
                    }
                    // Each tap parses the gift's price string as a Double, so the price field must
                    // hold a number.
                    gridview_classic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            ClassicEmojiBean classicEmojiBean = (ClassicEmojiBean) adapterView.getItemAtPosition(i);
                            Double priceCondition = Double.valueOf(classicEmojiBean.getPriceRate());
                            Log.d("Alpha", "FirstPrice: " + FirstPrice);
                            Log.d("Alpha", "priceCondition: " + priceCondition);
                            // A null or zero balance always leads to the get-coins dialog.
                            // Otherwise the confirm dialog shows when price is at most the
                            // balance; for example, a balance of 50.0 with price "20" asks to
                            // confirm, and with price "80" offers coins.
                            if (FirstPrice != null && !FirstPrice.equals("") && FirstPrice != 0.00) {
                                if (priceCondition <= FirstPrice) {
                                    Dialog dialog = new Dialog(getContext());
                                    dialog.setContentView(R.layout.dialogbox_approval_coin);
                                    dialog.setCanceledOnTouchOutside(true);
                                    Window window = dialog.getWindow();
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.BOTTOM);
                                    TextView textView = dialog.findViewById(R.id.tv_cancel);
                                    ConstraintLayout constraintLayout = dialog.findViewById(R.id.tv_yes);
                                    textView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                    constraintLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PreferenceHelper.getInstance(requireContext()).getNotification().booleanValue();
                                            // Sends the gift only after the user confirms; the
                                            // balance is checked again inside the transaction in
                                            // updateDataFromFireStorewithReduction.
                                            sendGifts(classicEmojiBean.getEmojiImage(), classicEmojiBean.getCoinEmoji(), classicEmojiBean.getPriceRate());
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show();
                                } else {
                                    Log.d("Alpha", "onItemClick: " + classicEmojiBean.getPriceRate());
                                    Dialog dialog = new Dialog(getContext());
                                    dialog.setContentView(R.layout.dialogbox_coin_layout);
                                    dialog.setCanceledOnTouchOutside(true);
                                    Window window = dialog.getWindow();
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.BOTTOM);
                                    TextView cancelcoin = dialog.findViewById(R.id.tv_cancelcoin);
                                    ConstraintLayout tv_yesgetcoin = dialog.findViewById(R.id.con_getcoin);
                                    cancelcoin.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    // Opens the coin purchase activity with the chosen gift's
                                    // price, coin and image as extras.
                                    tv_yesgetcoin.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(getContext(), getCoinRecycleActivity.class);
                                            intent.putExtra("Price", classicEmojiBean.getPriceRate());
                                            intent.putExtra("Coin", classicEmojiBean.getCoinEmoji());
                                            intent.putExtra("Emoji", classicEmojiBean.getEmojiImage());
                                            Log.d("Alpha", "onItemClick: " + classicEmojiBean.getEmojiImage());
                                            getContext().startActivity(intent);
                                        }
                                    });
                                    dialog.show();
                                }
                            } else {
                                // Same get-coins dialog as the insufficient-balance case, shown
                                // when there is no balance or it is zero.
                                Dialog dialog = new Dialog(getContext());
                                dialog.setContentView(R.layout.dialogbox_coin_layout);
                                dialog.setCanceledOnTouchOutside(true);
                                Window window = dialog.getWindow();
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                window.setGravity(Gravity.BOTTOM);
                                TextView cancelcoin = dialog.findViewById(R.id.tv_cancelcoin);
                                ConstraintLayout tv_yesgetcoin = dialog.findViewById(R.id.con_getcoin);
                                cancelcoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                tv_yesgetcoin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), getCoinRecycleActivity.class);
                                        intent.putExtra("Price", classicEmojiBean.getPriceRate());
                                        intent.putExtra("Coin", classicEmojiBean.getCoinEmoji());
                                        intent.putExtra("Emoji", classicEmojiBean.getEmojiImage());
                                        Log.d("Alpha", "onItemClick: " + classicEmojiBean.getEmojiImage());
                                        getContext().startActivity(intent);
                                    }
                                });
                                dialog.show();
                            }
                        }
                    });
                    Log.d("Firestore Gifts", "Current data: " + snapshot.getData());
                }
            });
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    /**
     * Shows a progress dialog and posts a notification from fromUserId to toUserId. The dialog is
     * hidden on both success and failure; success only logs the status code.
     */
    public void sendNotification(String fromUserId, String message, String toUserId) {
        Utils.showProgressDialog(getContext());
        NotificationBeen notificationBeen = new NotificationBeen();
        notificationBeen.setFromUserId(fromUserId);
        notificationBeen.setMessage(message);
        notificationBeen.setToUserId(toUserId);
        WebApiManager.shared(getContext()).service.sendNotification(fromUserId, notificationBeen).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.hideProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("AlphaNotification", "onResponse: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                Utils.hideProgressDialog();
                Log.d("AlphaNotification", "onFailure: " + call);
                e.printStackTrace();
            }
        });
    }

    private void downloadVideo(String url) {     // downloads the duet source video
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        String dirPath = GlobalValues.app_hided_folder;
        String fileName = "SelectedVideo.mp4";
        // Saves to GlobalValues.app_hided_folder under the fixed name SelectedVideo.mp4.
        // Completion dismisses the dialog and opens the recorder; an error only dismisses it.
        prDownloader = PRDownloader.download(url, dirPath, fileName).build();

        prDownloader.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                progressDialog.dismiss();
                musicDuet();
            }

            @Override
            public void onError(com.downloader.Error error) {
                progressDialog.dismiss();
            }
        });
    }

    private void musicDuet() {
        // Opens the recorder. It relies on the duet id stored in preferences and the file saved by
        // downloadVideo.
        startActivity(new Intent(getActivity(), VideoRecordActivity.class));
    }

    /*
     * Show an interstitial ad on every tenth video position*/
    private void videoCounterForAds() {

        // Checks multiples of 10 from 10 up to 1000: position 30 matches at i = 3 and loads an ad,
        // while position 0, 15 or 1010 loads none.
        try {
            for (int i = 1; i <= 100; i++) {
                if (videoPosition == (10 * i)) {
                    advertise();
                    break;
                }
            }
        } catch (NullPointerException nul) {
            nul.printStackTrace();
        } catch (IndexOutOfBoundsException io) {
            io.printStackTrace();
        }
    }

    /*
     * FaceBook Interstitial Ads*/
    private void advertise() {

        // The listener only logs, except onAdLoaded, which shows the interstitial as soon as it
        // has loaded.
        InterstitialAdListener interstitialAdExtendedListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.d("Alpha", "Native ad finished downloading all assets.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.d("Alpha", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("Alpha", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("Alpha", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("Alpha", "Native ad finished downloading all assets.");
            }
        };

        // The placement id comes from the advertise_metime_placementid string resource. onDestroy
        // destroys this interstitial.
        interstitialAd = new InterstitialAd(getContext(), getString(R.string.advertise_metime_placementid));

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdExtendedListener)
                .build();
        interstitialAd.loadAd(loadAdConfig);
    }


    /**
     * One-shot timer that hides the overlay container when it finishes; the ticks do nothing.
     */
    private class MyCountDown extends CountDownTimer{
        long interval;
        long duration;
        public MyCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // start() is called in the constructor, so a new instance counts down even before the
            // caller calls start() again.
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // After the delay, llContainer animates out with animHide and is set to GONE.
            llContainer.startAnimation(animHide);
            llContainer.setVisibility(View.GONE);
        }
    }

}
