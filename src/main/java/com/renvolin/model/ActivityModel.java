/*
 * Gson model of one activity entry, read through getters only: message, creation date, a user's
 * first and last name, id and picture, a type and a video id. Each field maps through
 * @SerializedName to a JSON key of the same name. @Expose includes the field when Gson is set to
 * require it.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the activity feed.
 */
public class ActivityModel {

    @SerializedName("activityMessage")
    @Expose
    private String activityMessage;

    /**
     * Kept as the raw string; no date parsing happens here.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("objectId")
    @Expose
    private String objectId;

    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    /**
     * A free string; no allowed values are checked here.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("videoId")
    @Expose
    private String videoId;

    public String getActivityMessage() {
        return activityMessage;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }
}
