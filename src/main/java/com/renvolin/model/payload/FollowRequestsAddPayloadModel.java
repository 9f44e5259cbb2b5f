/*
 * Write-only pair of user id strings sent under the userId and requestedUserId keys; it has no
 * action field, and either id stays null until its setter is called.
 */
package com.renvolin.model.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for sending or withdrawing a follow request.
 */
public class FollowRequestsAddPayloadModel {

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("requestedUserId")
    @Expose
    private String requestedUserId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setRequestedUserId(String requestedUserId) {
        this.requestedUserId = requestedUserId;
    }
}
