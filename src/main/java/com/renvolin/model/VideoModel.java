/*
 * Describes one video item that Gson parses from JSON: its file names, owner, counts, audio
 * details, and flags for the current viewer. Besides plain getters and setters, it builds full
 * URLs by joining stored file names onto server links from Constant. The video path prefers the
 * WebM file name, the cover photo swaps the .mp4 extension for .jpg, and the audio and profile
 * paths fall back to an empty string. Before building the video path, it calls Constant.init with
 * the stored context when the video link reads "nullnull". Several fields have two accessor pairs
 * that share one field.
 */
package com.renvolin.model;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvolin.utils.Constant;

import java.io.Serializable;

public class VideoModel implements Serializable {

    /**
     * Passed to Constant.init by getFullVideoPath. It has no Gson annotations and no setter here.
     */
    private Context context;
    @Expose
    @SerializedName("objectId")
    private String objectId;

    @Expose
    @SerializedName("videoId")
    private Integer videoId;

    @Expose
    @SerializedName("userId")
    private Integer userId;

    @Expose
    @SerializedName("videoTitle")
    private String videoTitle;

    @Expose
    @SerializedName("videoDescription")
    private String videoDescription;

    @Expose
    @SerializedName("videoFileName")
    private String videoFileName;

    /**
     * When this is not null, getFullVideoPath uses it instead of videoFileName.
     */
    @Expose
    @SerializedName("webmVideoFileName")
    private String WebmVideoFileName;

    @Expose
    @SerializedName("isApproved")
    private boolean isApproved;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    /**
     * The JSON key is "public", which is a Java keyword and so cannot be the field name.
     */
    @Expose
    @SerializedName("public")
    private boolean isPublic;

    @Expose
    @SerializedName("isDuet")
    private boolean isDuet;

    @Expose
    @SerializedName("hashTags")
    private String hashTags;

    /**
     * An Integer that is null when absent, while the total counts below are strings returned as
     * given.
     */
    @Expose
    @SerializedName("videoView")
    private Integer videoView;

    @Expose
    @SerializedName("totalViews")
    private String totalViews;

    @Expose
    @SerializedName("totalLikes")
    private String totalLikes;

    @Expose
    @SerializedName("totalComments")
    private String totalComments;

    /**
     * The initializer sets false. Both isOriginalAudio/setOriginalAudio and
     * getIsOriginalAudio/setIsOriginalAudio use this field.
     */
    @Expose
    @SerializedName("isOriginalAudio")
    private boolean isOriginalAudio = false;

    @Expose
    @SerializedName("totalShares")
    private String totalShares;

    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("isLike")
    private boolean isLike;
    @Expose
    @SerializedName("isBookMarked")
    private boolean isBookMarked;

    @Expose
    @SerializedName("isFollower")
    private boolean isFollower;


    @Expose
    @SerializedName("audioFile")
    private String audioFile;

    @Expose
    @SerializedName("audioId")
    private String audioId;


    @Expose
    @SerializedName("audioTitle")
    private String audioTitle;

    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("userType")
    private int userType;

    @Expose
    @SerializedName("isSelfProfile")
    private boolean isSelfProfile;

    @Expose
    @SerializedName("profilePicture")
    private String profilePicture;

    @Expose
    @SerializedName("reviewStatus")
    private String reviewStatus;

    public int payerPosition = 0;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public boolean getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * When the video link equals "nullnull" in any case, it logs the comparison result and calls
     * Constant.init(context), then reads the link again. The link is joined to WebmVideoFileName
     * if that is not null, else to videoFileName. For example, with "a.webm" and "a.mp4" stored,
     * the result is the link plus "a.webm". With no WebM name, it is the link plus "a.mp4".
     */
    public String getFullVideoPath() {
        if (Constant.getVideoServerLink().equalsIgnoreCase("nullnull")) {
            Log.e("VideoModel", "getFullVideoPath: " + Constant.getVideoServerLink().equalsIgnoreCase("nullnull"));
            Constant.init(context);
        }
        return Constant.getVideoServerLink() + "" + (WebmVideoFileName == null ? videoFileName : WebmVideoFileName);
    }

    /**
     * Returns "" when audioFile is null, empty or the text "null" in any case. Otherwise it
     * prefixes the audio server link, so "s.mp3" becomes that link plus "s.mp3".
     */
    public String getFullAudioPath() {
        if (audioFile == null || audioFile.isEmpty() || audioFile.equalsIgnoreCase("null")) {
            return "";
        } else {
            return Constant.getAudioServerLink() + audioFile;
        }

    }

    /**
     * Only file names containing ".mp4" get a poster. String.replace changes every ".mp4" to
     * ".jpg", so "clip.mp4" gives the poster link plus "clip.jpg". Any other or null name gives
     * "".
     */
    public String getCoverPhoto() {
        String posterPath = "";
        if (videoFileName != null && videoFileName.contains(".mp4")) {
            String post = videoFileName.replace(".mp4", ".jpg");
            posterPath = Constant.getPosterServerLink() + post;
            return posterPath;
        }
        return "";
    }


    public boolean isApproved() {
        return isApproved;
    }

    public void setApproved(boolean approved) {
        isApproved = approved;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public boolean isDuet() {
        return isDuet;
    }

    /**
     * The setter name has a lowercase "is" after "set", so callers must use it exactly as spelled.
     */
    public void setisDuet(boolean isDuet) {
        this.isDuet = isDuet;
    }

    public String getHashTags() {
        return hashTags;
    }

    public void setHashTags(String hashTags) {
        this.hashTags = hashTags;
    }

    public Integer getVideoView() {
        return videoView;
    }

    public void setVideoView(Integer videoView) {
        this.videoView = videoView;
    }

    public String getTotalViews() {
        return totalViews;
    }

    public void setTotalViews(String totalViews) {
        this.totalViews = totalViews;
    }


    public boolean isOriginalAudio() {
        return isOriginalAudio;
    }

    public void setOriginalAudio(boolean originalAudio) {
        isOriginalAudio = originalAudio;
    }

    public String getTotalLikes() {
        return totalLikes;
    }

    public void setTotalLikes(String totalLikes) {
        this.totalLikes = totalLikes;
    }

    public String getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(String totalComments) {
        this.totalComments = totalComments;
    }

    public String getTotalShares() {
        return totalShares;
    }

    public void setTotalShares(String totalShares) {
        this.totalShares = totalShares;
    }

    /**
     * Maps null or empty to "", so callers can show or concatenate the name without a null check.
     */
    public String getUserName() {
        if (userName == null || userName.isEmpty())
            return "";
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isBookMarked() {
        return isBookMarked;
    }

    public void setBookMarked(boolean bookMarked) {
        isBookMarked = bookMarked;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * The same field as isOriginalAudio(). Writing through either setter changes what both getters
     * return.
     */
    public boolean getIsOriginalAudio() {
        return isOriginalAudio;
    }

    public void setIsOriginalAudio(boolean originalAudio) {
        isOriginalAudio = originalAudio;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public boolean isSelfProfile() {
        return isSelfProfile;
    }

    public void setSelfProfile(boolean selfProfile) {
        isSelfProfile = selfProfile;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    /**
     * Unlike the setter, this returns the full URL: it prefixes the profile server link, or
     * returns "" for null or empty. Passing its result back into setProfilePicture would therefore
     * add the link twice.
     */
    public String getProfilePicture() {

        if (profilePicture == null || profilePicture.isEmpty()) {
            return "";
        } else {
            return Constant.getProfileServerLink() + profilePicture;
        }
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Returns the raw WebM name, null when absent, which getFullVideoPath uses to pick a file.
     */
    public String getWebmVideoFileName() {
        return WebmVideoFileName;
    }

    public void setWebmVideoFileName(String webmVideoFileName) {
        WebmVideoFileName = webmVideoFileName;
    }
}
