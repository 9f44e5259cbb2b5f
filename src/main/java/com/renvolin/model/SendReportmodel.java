/*
 * Write-only report body of three strings: a category, a free-text message and the objectId of the
 * reported item; Gson sends whichever were set, and any field never set stays null.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for reporting a video or a user.
 */
public class SendReportmodel {

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("objectId")
    @Expose
    private String objectId;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
