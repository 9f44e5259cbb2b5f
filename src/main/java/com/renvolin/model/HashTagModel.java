/*
 * Gson model of a hashtag's name and numeric id, read-only.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A hashtag from hashtag search.
 */
public class HashTagModel {

    @SerializedName("tagName")
    @Expose
    private String tagName;

    /**
     * An int, so a missing id reads as 0.
     */
    @SerializedName("tagId")
    @Expose
    private int tagId;

    public String getTagName() {
        return tagName;
    }

    public int getTagId() {
        return tagId;
    }
}
