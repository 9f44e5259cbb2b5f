/*
 * Gson-bound follow relation between two users, with both user ids and names, the relation type
 * and id, and a profile picture file name. Two getters normalise raw server text: getToUserName
 * never returns null and trims spaces, and getProfileFullPath builds a full link from the picture
 * name or returns an empty string.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvolin.utils.Constant;

public class FollowersModel {

    @SerializedName("byUserId")
    @Expose
    private String byUserId;

    @SerializedName("toUserId")
    @Expose
    private String toUserId;

    @SerializedName("toUserName")
    @Expose
    private String toUserName;

    @SerializedName("fromUserName")
    @Expose
    private String fromUserName;

    @SerializedName("relationType")
    @Expose
    private String relationType;

    @SerializedName("userRelationId")
    @Expose
    private Integer userRelationId;

    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    public String getByUserId() {
        return byUserId;
    }

    public void setByUserId(String byUserId) {
        this.byUserId = byUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        // Null becomes an empty string and other values are trimmed, so " Ann " becomes "Ann";
        // fromUserName gets no such handling.
        if (toUserName== null){
            return "";
        }
        return toUserName.trim();
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public Integer getUserRelationId() {
        return userRelationId;
    }

    public void setUserRelationId(Integer userRelationId) {
        this.userRelationId = userRelationId;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getProfileFullPath() {
        // Rejects null, empty and the text null in any case: "NULL" gives "", while "f.png" gives
        // the profile server link followed by f.png.
        if (profilePicture != null && !profilePicture.isEmpty() && !profilePicture.equalsIgnoreCase("null")) {
            return Constant.getProfileServerLink() + profilePicture;
        } else {
            return "";
        }
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }
}
