/*
 * Search result group pairing a category name with a list of SubVideoItem entries, built through
 * its constructor or by Gson.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchVideoModel {
    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    /**
     * The JSON key hashTag holds an array, not a single tag, and each element is a SubVideoItem.
     */
    @SerializedName("hashTag")
    @Expose
    private List<SubVideoItem>  hashTag;

    /**
     * Stores the list reference as given, without copying it.
     */
    public SearchVideoModel(String categoryName, List<SubVideoItem>  hashTag) {
        this.categoryName = categoryName;
        this.hashTag = hashTag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SubVideoItem>  getHashTag() {
        return hashTag;
    }

    public void setHashTag(List<SubVideoItem>  hashTag) {
        this.hashTag = hashTag;
    }
}
