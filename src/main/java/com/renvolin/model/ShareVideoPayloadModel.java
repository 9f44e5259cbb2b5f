/*
 * Same shape as the like body: a user id string and an int video id, which is sent as 0 if
 * setVideoId is never called.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for counting a video share.
 */
public class ShareVideoPayloadModel {

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("videoId")
    @Expose
    private int videoId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }
}
