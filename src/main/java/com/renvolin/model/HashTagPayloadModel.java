/*
 * Carries one search term, which Gson writes under the searchTerm key when the hashtag query body
 * is sent.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query body for hashtag search.
 */
public class HashTagPayloadModel {

    @SerializedName("searchTerm")
    @Expose
    private String searchTerm;

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
