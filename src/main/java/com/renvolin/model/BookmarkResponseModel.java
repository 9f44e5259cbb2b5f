/*
 * Gson-bound bookmark result: creation time as text, an object id, and the video and bookmark ids,
 * exposed through plain getters and setters.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookmarkResponseModel {

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("objectId")
    @Expose
    private String objectId;

    /**
     * Both ids are boxed Integers and stay null when the response omits them, so unboxing either
     * into an int needs a null check first.
     */
    @SerializedName("videoId")
    @Expose
    private Integer videoId;

    @SerializedName("videoBookmarkId")
    @Expose
    private Integer videoBookmarkId;

    public Integer getVideoBookmarkId() {
        return videoBookmarkId;
    }

    public void setVideoBookmarkId(Integer videoBookmarkId) {
        this.videoBookmarkId = videoBookmarkId;
    }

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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
