/*
 * Gson-bound result of deleting a comment: the comment id, its text, its creation time and a total
 * comment count.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCommentModel {

    /**
     * The id is held as text here, while BookmarkResponseModel uses Integer ids.
     */
    @SerializedName("videoCommentId")
    @Expose
    private String videoCommentId;

    @SerializedName("commentText")
    @Expose
    private String commentText;

    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    /**
     * Kept as a String, so callers that need a number must parse it and handle null or non-numeric
     * text.
     */
    @SerializedName("totalComments")
    @Expose
    private String totalComments;

    public String getVideoCommentId() {
        return videoCommentId;
    }

    public void setVideoCommentId(String videoCommentId) {
        this.videoCommentId = videoCommentId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getTotalComments() {
        return totalComments;
    }

    public void setTotalComments(String totalComments) {
        this.totalComments = totalComments;
    }

}
