/*
 * Gson-bound notification preference for a user: whether notifications are allowed, plus the user
 * id.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendNotificationStatus {
    @SerializedName("IsAllowNotifications")
    @Expose
    Boolean IsAllowNotifications;

    @SerializedName("userId")
    @Expose
    String userId;

    public Boolean getAllowNotifications() {
        return IsAllowNotifications;
    }

    public void setAllowNotifications(Boolean allowNotifications) {
        IsAllowNotifications = allowNotifications;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
