/*
 * Paging body whose page number can be read back so a caller can step to the next page; both
 * fields are boxed, so a field never set stays null, and Gson's default settings leave it out of
 * the JSON.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Paging body for a user's posts, bookmarks and activity.
 */
public class MyPostPayloadModel {

    @SerializedName("pageNumber")
    @Expose
    private Integer pageNumber;

    @SerializedName("pageSize")
    @Expose
    private Integer pageSize;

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
