/*
 * One user search result that Gson reads, exposing names, id, user name and a profile picture file
 * name; it also builds a display name and a full picture URL from the profile link in Constant.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvolin.utils.Constant;

/**
 * A user found by user search.
 */
public class UserListModel {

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

    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("isRequestSent")
    @Expose
    private boolean isRequestSent;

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

    public String getUserName() {
        return userName;
    }

    /**
     * Changes the flag on the parsed object only; if the object is serialized again, Gson writes
     * the new value under isRequestSent.
     */
    public void setRequestSent(boolean requestSent) {
        isRequestSent = requestSent;
    }

    /**
     * Joins the two names with one space and does no null check, so a missing last name gives "Sam
     * null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    /**
     * Returns an empty string for a null or empty file name rather than the bare server link;
     * otherwise it prefixes Constant's live or development profile link, which is only complete
     * after Constant.init has run.
     */
    public String getProfileFullPath() {
        if (profilePicture == null || profilePicture.isEmpty()) {
            return "";
        } else {
            return Constant.getProfileServerLink() + profilePicture;
        }
    }
}
