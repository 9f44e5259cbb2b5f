/*
 * Holds a total like count read from JSON as a String.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeCountModel {

    /**
     * The key is totalLikesCount while the field is totalLikeCount; only the annotation value has
     * to match the JSON.
     */
    @SerializedName("totalLikesCount")
    @Expose
    private String totalLikeCount;

    public String getTotalLikeCount() {
        return totalLikeCount;
    }

    public void setTotalLikeCount(String totalLikeCount) {
        this.totalLikeCount = totalLikeCount;
    }

}
