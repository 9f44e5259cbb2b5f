/*
 * One page of comments: a list of AllCommentModel entries under videoCommentList and a flag
 * telling whether more records exist.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentModelResponse {

    @SerializedName("hasMoreRecords")
    @Expose
    private boolean hasMoreRecords;

    @SerializedName("videoCommentList")
    @Expose
    private List<AllCommentModel> videoCommentList = null;

    public boolean isHasMoreRecords() {
        return hasMoreRecords;
    }

    public void setHasMoreRecords(boolean hasMoreRecords) {
        this.hasMoreRecords = hasMoreRecords;
    }

    public List<AllCommentModel> getVideoCommentList() {
        return videoCommentList;
    }

    public void setVideoCommentList(List<AllCommentModel> videoCommentList) {
        this.videoCommentList = videoCommentList;
    }

}
