/*
 * Write-only request body for audio search. Its setters fill the effects flag, page number, page
 * size and search term, and Gson sends these under the keys shown.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query body for audio search.
 */
public class AudioPayloadModel {

    @SerializedName("isEffects")
    @Expose
    private boolean isEffects;

    /**
     * An int left unset is sent as 0.
     */
    @SerializedName("pageNumber")
    @Expose
    private int pageNumber;

    @SerializedName("pageSize")
    @Expose
    private int pageSize;

    @SerializedName("searchTerm")
    @Expose
    private String searchTerm;

    public void setEffects(boolean effects) {
        isEffects = effects;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
