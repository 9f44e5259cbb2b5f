/*
 * Payload describing a video to create: title, description, file name, approval and visibility
 * flags, hash tags, audio and duet references, language, orientation and an object id. It is
 * Serializable so it can travel through Java serialization, and its Gson names set the JSON keys
 * used when it is written out.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateVideoPayloadModel implements Serializable {

    @SerializedName("videoTitle")
    @Expose
    private String videoTitle;

    @SerializedName("videoDescription")
    @Expose
    private String videoDescription;

    @SerializedName("videoFileName")
    @Expose
    private String videoFileName;

    /**
     * Primitive flags default to false, so each one is written as false unless its setter is
     * called.
     */
    @SerializedName("isApproved")
    @Expose
    private boolean isApproved;

    @SerializedName("public")
    @Expose
    private boolean isPublic;

    /**
     * All tags travel as one string.
     */
    @SerializedName("hashTags")
    @Expose
    private String hashTags;

    @SerializedName("isOriginalAudio")
    @Expose
    private boolean isOriginalAudio;

    /**
     * These boxed ids stay null when unset, and a default Gson omits null fields when writing, so
     * the audioId and duetId keys then do not appear.
     */
    @SerializedName("audioId")
    @Expose
    private Integer audioId;

    @SerializedName("duetId")
    @Expose
    private Integer duetId;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * The key is the all-lowercase isvertical, and its accessors are getIsVertical and
     * setIsVertical rather than the is-prefixed form used by the other flags.
     */
    @SerializedName("isvertical")
    @Expose
    private boolean isvertical;

    @SerializedName("objectId")
    @Expose
    private String objectId;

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

    public String getHashTags() {
        return hashTags;
    }

    public void setHashTags(String hashTags) {
        this.hashTags = hashTags;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public boolean isOriginalAudio() {
        return isOriginalAudio;
    }

    public void setOriginalAudio(boolean originalAudio) {
        isOriginalAudio = originalAudio;
    }

    public Integer getAudioId() {
        return audioId;
    }

    public void setAudioId(Integer audioId) {
        this.audioId = audioId;
    }

    public Integer getDuetId() {
        return duetId;
    }

    public void setDuetId(Integer duetId) {
        this.duetId = duetId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean getIsVertical() {
        return isvertical;
    }
    public void setIsVertical(boolean isVertical) {
        this.isvertical = isVertical;

    }
}
