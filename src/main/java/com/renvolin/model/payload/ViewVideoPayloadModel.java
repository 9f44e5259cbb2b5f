/*
 * Request body for ApiInterface.viewVideo, describing one viewing of a video: when it happened,
 * how many seconds were watched, by which user and on which device.
 */
package com.renvolin.model.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ViewVideoPayloadModel implements Serializable {

    /**
     * Sent exactly as the caller sets it, because no date format is applied here.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    /**
     * This is a primitive int, so it is always serialized, as 0 if never set, while the String
     * fields are dropped by Gson when null.
     */
    @Expose
    @SerializedName("viewedSeconds")
    private int viewedSeconds;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public int getViewedSeconds() {
        return viewedSeconds;
    }

    public void setViewedSeconds(int viewedSeconds) {
        this.viewedSeconds = viewedSeconds;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
