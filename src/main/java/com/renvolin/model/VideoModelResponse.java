/*
 * Video counterpart of the user page: Gson fills the videos list, and hasMoreRecords stays false
 * when its key is absent.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of videos.
 */
public class VideoModelResponse {

    @SerializedName("videos")
    @Expose
    private List<VideoModel> videos;

    @SerializedName("hasMoreRecords")
    @Expose
    private boolean hasMoreRecords;

    public List<VideoModel> getVideos() {
        return videos;
    }

    public boolean isHasMoreRecords() {
        return hasMoreRecords;
    }
}
