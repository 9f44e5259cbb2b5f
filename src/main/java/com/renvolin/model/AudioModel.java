/*
 * Gson-bound audio track record plus two UI flags. getCompletePath and getFullImagePath turn the
 * server-relative audioFile and imageFile names into full links by prefixing base links from
 * Constant, while getImageFile cleans the raw value. Selection and playback state live in public
 * fields that the JSON annotations do not cover.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvolin.utils.Constant;

public class AudioModel {
    @SerializedName("audioId")
    @Expose
    private Integer audioId;
    @SerializedName("audioTitle")
    @Expose
    private String audioTitle;
    @SerializedName("audioDescription")
    @Expose
    private String audioDescription;
    @SerializedName("audioFile")
    @Expose
    private String audioFile;
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("file")
    @Expose
    private Object file;
    /**
     * Defaults to the empty string, which stays if the JSON has no duration key, because Gson
     * builds the object through the no-arg constructor, so field initializers run.
     */
    @SerializedName("duration")
    @Expose
    private String duration = "";
    @SerializedName("imageFile")
    @Expose
    private String imageFile;

    public boolean isSelected = false;
    public boolean isPlayAudio = false;

    public AudioModel() {
    }

    public Integer getAudioId() {
        return audioId;
    }

    public void setAudioId(Integer audioId) {
        this.audioId = audioId;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioDescription() {
        return audioDescription;
    }

    public void setAudioDescription(String audioDescription) {
        this.audioDescription = audioDescription;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getFile() {
        return file;
    }

    public void setFile(Object file) {
        this.file = file;
    }

    public String getCompletePath() {
        // Rejects null, empty and the literal text null in any case. For example, audioFile
        // "a.mp3" gives the audio server link followed by a.mp3, while "NULL" gives an empty
        // string.
        if (audioFile != null && !audioFile.isEmpty() && !audioFile.equalsIgnoreCase("null")) {
            return Constant.getAudioServerLink() + audioFile;
        } else {
            return "";
        }
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImageFile() {
        // Same guard as getCompletePath, except the null-text check is case-sensitive, so "NULL"
        // passes through unchanged.
        if (imageFile != null && !imageFile.equals("null") && !imageFile.isEmpty())
            return imageFile;
        return "";
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getFullImagePath() {
        // No guard here: Java string concatenation appends a null imageFile as the text null, and
        // an empty one yields the bare icon link.
        return Constant.getAudioIcon() + imageFile;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isPlayAudio() {
        return isPlayAudio;
    }

    public void setPlayAudio(boolean playAudio) {
        isPlayAudio = playAudio;
    }

}
