/*
 * Paged user search body in which page number and size are primitive ints, sent as 0 until set,
 * and only the page number can be read back for paging. The search term and the find-people flag
 * narrow the query, and a term never set stays null.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Query body for user search.
 */
public class UserListPayloadModel {

    @SerializedName("pageNumber")
    @Expose
    private int pageNumber;

    @SerializedName("pageSize")
    @Expose
    private int pageSize;

    @SerializedName("isRequestForFindPeople")
    @Expose
    private boolean isRequestForFindPeople;

    @SerializedName("searchTerm")
    @Expose
    private String searchTerm;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestForFindPeople(boolean requestForFindPeople) {
        isRequestForFindPeople = requestForFindPeople;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
