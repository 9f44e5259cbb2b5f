/*
 * Paging body that asks for the videos tied to one audio id, with a video id alongside; only the
 * page number can be read back for paging. Every field is a boxed Integer, so a field never set
 * stays null rather than 0, and Gson's default settings omit it.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging body for the videos that use one audio.
 */
public class OriginalAudioVideoListRequestModel {

    @SerializedName("audioId")
    @Expose
    private Integer audioId;

    @SerializedName("videoId")
    @Expose
    private Integer videoId;

    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;

    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;

    public void setAudioId(Integer audioId) {
        this.audioId = audioId;
    }

    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
