/*
 * Request body for ApiInterface.blockedRemove. It carries two user ids, the one doing the blocking
 * and the one blocked, both as strings. When a field is null, Gson's default settings drop its key
 * from the JSON.
 */
package com.renvolin.model.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UnBlockedPayloadModel implements Serializable {
    @Expose
    @SerializedName("blockByUserId")
    private String blockByUserId;
    @Expose
    @SerializedName("blockedUserId")
    private String blockedUserId;

    public String getBlockByUserId() {
        return blockByUserId;
    }

    public void setBlockByUserId(String blockByUserId) {
        this.blockByUserId = blockByUserId;
    }

    public String getBlockedUserId() {
        return blockedUserId;
    }

    public void setBlockedUserId(String blockedUserId) {
        this.blockedUserId = blockedUserId;
    }
}
