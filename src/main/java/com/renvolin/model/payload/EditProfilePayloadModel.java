/*
 * Write-only profile body with eight string fields and one setter each, sent under the keys shown.
 * A field never set stays null, and Gson's default settings then drop its key from the JSON, so a
 * caller sends only the fields it fills in.
 */
package com.renvolin.model.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for creating or editing the user profile.
 */
public class EditProfilePayloadModel {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("userName")
    @Expose
    private String userName;

    @SerializedName("bio")
    @Expose
    private String bio;

    /**
     * A string, so this body never carries image bytes; the picture is named by text only.
     */
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    @SerializedName("instagram")
    @Expose
    private String instagram;

    @SerializedName("youTube")
    @Expose
    private String youTube;

    @SerializedName("referralCode")
    @Expose
    private String referralCode;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public void setYouTube(String youTube) {
        this.youTube = youTube;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }
}
