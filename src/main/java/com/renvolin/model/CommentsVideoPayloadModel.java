package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for adding a comment, or a reply when parentCommentId is set.
 */
public class CommentsVideoPayloadModel {

    @SerializedName("commentText")
    @Expose
    private String commentText;
    @SerializedName("parentCommentId")
    @Expose
    private Integer parentCommentId;

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setParentCommentId(Integer parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
}
