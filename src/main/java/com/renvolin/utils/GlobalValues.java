/*
 * Holds application-wide static state that screens share: fixed file names and storage folder
 * paths, flags and counters that one component sets and another reads, two shared lists of
 * VideoModel, and string keys and labels. Nothing here is synchronized or reset automatically.
 * Each value lasts for the life of the process until code assigns it again, and readers see
 * whatever the last writer left.
 */
package com.renvolin.utils;

import android.os.Environment;

import com.renvolin.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

public class GlobalValues {

    /**
     * These two are final, unlike most fields here, so they are compile-time constants that
     * callers inline.
     */
    public static final String SelectedVideo_MP4 = "SelectedVideo.mp4";
    public static final String SelectedAudio_AAC = "SelectedAudio.aac";

    /**
     * Evaluated once, when the class is first loaded, so later changes to the storage directory
     * are not reflected. The folder paths below are built from it and end with a slash, so a file
     * name can be appended directly, e.g. root + "/HidedMeTime/" + SelectedVideo_MP4.
     */
    public static final String root = Environment.getExternalStorageDirectory().toString();
    public static final String app_hided_folder = GlobalValues.root + "/HidedMeTime/";
    public static final String app_hided_foldervideo = root + "/HidedMeTimeVideo/";

    public static String selectedLanguage = "";

    public static String constKeyObjectId = "ObjectId";
    public static String userName;

    /**
     * These lists are shared and mutable, so additions or clears made by one screen are seen by
     * every holder of the same list. Assigning a new list to the field does not change references
     * already taken.
     */
    public static List<VideoModel> profileVideoModelArrayList = new ArrayList<VideoModel>();
    public static List<VideoModel> searchVideoModelArrayList = new ArrayList<VideoModel>();
    public static String selectedVideoObjectID;

    public static String uniqueAndroidID = "";
    public static boolean isChildCommentReplyClicked = false;
    public static boolean isParentCommentReplyClicked = false;
    public static boolean isHashTagClicked = false;
    /**
     * These static ints default to 0 until assigned.
     */
    public static int childsOwnCommentId, mainParentId, childParentId;

    public static String videoIDForDynamicShare = "";
    public static String videoIDForDynamicProfileShare = "";

    public static boolean isShareVideoClickedFromVideoOrTagScreen = false;
    public static String hashTagString = "";
    public static boolean isActivityUserNameClicked = false;
    public static int updateCommentCount = 0;
    public static boolean isVideoSelectedFromSearchTabs = false;
    public static boolean isActivityPageOpened = false;
    public static boolean isProfileFragmentOpened = false;
    /**
     * This is an int rather than a boolean, so it can hold more than two states. It starts at 0.
     */
    public static int isForYouSet = 0;
    public static boolean isProfileMenuSelected = false;
    public static boolean isVideoNotificationClicked = false;
    public static boolean isLiveVideoActive = false;
    public static int videoUploadPercentageUpdateCounts = 0;
    public static boolean isVideoUploaded = false;
    public static boolean isProfileShare = false;
    public static boolean isVideoSearchClicked = false;
    public static boolean isTagsSearchClicked = false;
    public static boolean isVideoUserClicked = false;
    public static boolean isAccountSearchClicked = false;
    public static boolean isAccountUserClicked = false;
    public static String stringSearchTermGB = "";
    /**
     * This is a fixed string, not a boolean. The flag itself is IsAllowOneMinVideo, which defaults
     * to false until assigned.
     */
    public static String getAllowOneMinuteVideo = "isAllowOneMinuteVideo";
    public static boolean IsAllowOneMinVideo;
    public static int currentSearchTabFragment = 0;
    public static boolean isBackFromFollowersScreen = false;
    public static boolean isCommentCloseOrBackClicked = false;


    /**
     * Each Dev constant in this group has a Live counterpart in the next group with the same
     * suffix.
     */
    public static String constDevMeTimeProfile = "DevMetimeProfile";
    public static String constDevMetimeAudioIcon = "DevMetimeAudioIcon";
    public static String constDevMetimeAudio = "DevMetimeAudio";
    public static String constDevMetimeVideo = "DevMetimeVideo";
    public static String constDevMetimeVideoPoster = "DevMetimeVideoPoster";


    public static String constLiveMeTimeProfile = "LiveMetimeProfile";
    public static String constLiveMetimeAudioIcon = "LiveMetimeAudioIcon";
    public static String constLiveMetimeAudio = "LiveMetimeAudio";
    public static String constLiveMetimeVideo= "LiveMetimeVideo";
    public static String constLiveMetimeVideoPoster = "LiveMetimeVideoPoster";


    /**
     * These also come in Dev and Live pairs.
     */
    public static String constDevStorageConnectionString = "devStorageConnectionString";
    public static String constLiveStorageConnectionString = "liveStorageConnectionString";
    public static String constBaseUrlDevelopment = "BaseUrlDevelopment";
    public static String constBaseUrlLive = "BaseUrlLive";
    public static String constKeyHashTagString = "constKeyHashTagString";


    public static final String ROOM_LIVE = "room_live";

    /***** String Constants ****/
    public static String strPlayVideoScreenFromOriginalAudioVideoScreen = "OriginalAudioVideo";
    /**
     * These hold five distinct values. They are not final, so a comparison against them only
     * matches while no code reassigns them.
     */
    public static String strPlayVideoScreenFromPopularOrAllHashTag = "PopularOrAllHashTag";
    public static String strPlayVideoScreenFromProfileTab = "Profile";
    public static String strPlayVideoScreenFromSearchVideoTab = "SearchVideo";
    public static String strPlayVideoScreenFromSearchTagTab = "SearchTag";

}
