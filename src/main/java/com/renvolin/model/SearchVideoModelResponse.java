/*
 * One page of hash tag search results: SubVideoItem entries and a flag telling whether more exist.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchVideoModelResponse {

    @SerializedName("listOfHashTags")
    @Expose
    private List<SubVideoItem>  listOfHashTags = null;

    /**
     * The key is hasMorerecords with a lowercase r, and Gson matches it exactly, so a response
     * spelling it hasMoreRecords leaves the flag false.
     */
    @SerializedName("hasMorerecords")
    @Expose
    private boolean hasMoreRecords;

    public boolean isHasMoreRecords() {
        return hasMoreRecords;
    }

    public void setHasMoreRecords(boolean hasMoreRecords) {
        this.hasMoreRecords = hasMoreRecords;
    }

    public List<SubVideoItem>  getListOfHashTags() {
        return listOfHashTags;
    }

    public void setListOfHashTags(List<SubVideoItem>  listOfHashTags) {
        this.listOfHashTags = listOfHashTags;
    }

}
