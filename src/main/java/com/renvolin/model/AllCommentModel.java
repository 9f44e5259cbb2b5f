/*
 * Gson model of a comment, read through getters only. parentId and totalReplies are ints, so
 * missing keys read as 0. getProfileFullPath prefixes Constant.getProfileServerLink() to the
 * stored picture and returns "" when there is none, so it never returns null.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvolin.utils.Constant;

/**
 * A comment or reply on a video.
 */
public class AllCommentModel {

    @SerializedName("commentId")
    @Expose
    private String commentId;

    @SerializedName("commentText")
    @Expose
    private String commentText;

    @SerializedName("createDate")
    @Expose
    private String createDate;

    @SerializedName("objectId")
    @Expose
    private String objectId;

    @SerializedName("userName")
    @Expose
    private String userName;

    /**
     * Has no plain getter; it is read only through getProfileFullPath.
     */
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;

    @SerializedName("parentId")
    @Expose
    private int parentId;

    @SerializedName("totalReplies")
    @Expose
    private int totalReplies;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getUserName() {
        return userName;
    }

    public int getParentId() {
        return parentId;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public String getProfileFullPath() {
        // Null and empty both give "" instead of the bare server link.
        if (profilePicture == null || profilePicture.isEmpty()) {
            return "";
        } else {
            return Constant.getProfileServerLink() + profilePicture;
        }
    }
}
