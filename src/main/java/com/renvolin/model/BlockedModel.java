/*
 * Gson-bound user relation record naming the acting user, the target user and the target's name,
 * the relation type and id, and a profile picture file name that getProfileFullPath turns into a
 * full link.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvolin.utils.Constant;

public class BlockedModel {

    @SerializedName("byUserId")
    @Expose
    private String byUserId;

    @SerializedName("toUserId")
    @Expose
    private String toUserId;

    @SerializedName("toUserName")
    @Expose
    private String toUserName;

    @SerializedName("relationType")
    @Expose
    private String relationType;

    /**
     * Boxed, so it is null rather than 0 when the key is absent.
     */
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
        return toUserName;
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
        // Only null and empty are rejected; unlike FollowersModel, the text "null" is kept and
        // prefixed. For profilePicture "p.jpg", the result is the profile server link followed by
        // p.jpg.
        if (profilePicture != null && !profilePicture.isEmpty()) {
            return Constant.getProfileServerLink() + profilePicture;
        } else {
            return "";
        }
    }
}
