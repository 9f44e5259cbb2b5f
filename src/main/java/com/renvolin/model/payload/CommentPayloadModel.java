/*
 * Paging body for comments; page number and size are ints sent as 0 until set, and the page number
 * can be read back to step through pages.
 */
package com.renvolin.model.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging body for a video's comments or a comment's replies.
 */
public class CommentPayloadModel {

    @SerializedName("pageNumber")
    @Expose
    private int pageNumber;

    @SerializedName("pageSize")
    @Expose
    private int pageSize;

    /**
     * Boxed so it can stay null, which lets the same body ask for a video's comments, or, once
     * set, for one comment's replies.
     */
    @SerializedName("parentCommentId")
    @Expose
    private Integer parentCommentId;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setParentCommentId(Integer parentCommentId) {
        this.parentCommentId = parentCommentId;
    }
}
