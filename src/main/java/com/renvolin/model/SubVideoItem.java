/*
 * A hash tag, by id and name, with its VideoModel list; the tag fields are set once in the
 * constructor and have no setters.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubVideoItem {


    @SerializedName("tagName")
    @Expose
    private final String tagName;

    /**
     * With no no-arg constructor, Gson creates instances without running the constructor and fills
     * these final fields by reflection.
     */
    @SerializedName("tagId")
    @Expose
    private final Integer tagId;

    @SerializedName("videoList")
    @Expose
    private List<VideoModel> videoList;

    /**
     * Stores the list reference as given, without copying it.
     */
    public SubVideoItem(Integer tagId, String tagName, List<VideoModel> videoList) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.videoList = videoList;
    }

    public Integer getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public List<VideoModel> getVideoList() {
        return videoList;
    }
}
