/*
 * Gson model of a blocked user's id, first and last name, picture and user name, read through
 * getters only. getProfilePicture returns the raw stored value, not a full link like the one
 * AllCommentModel.getProfileFullPath builds.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A user the signed-in user has blocked.
 */
public class BlockedUserModel {

    @SerializedName("objectId")
    @Expose
    private String objectId;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    @SerializedName("userName")
    @Expose
    private String userName;

    public String getObjectId() {
        return objectId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserName() {
        return userName;
    }
}
