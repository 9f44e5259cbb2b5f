/*
 * One page of users parsed by Gson; hasMoreRecords tells the caller whether to ask for another
 * page, and the list stays null if its key is absent.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of user search results.
 */
public class UserModelResponse {

    @SerializedName("userList")
    @Expose
    private List<UserListModel> userList;

    @SerializedName("hasMoreRecords")
    @Expose
    private boolean hasMoreRecords;

    public List<UserListModel> getUserList() {
        return userList;
    }

    public boolean isHasMoreRecords() {
        return hasMoreRecords;
    }
}
