/*
 * Request body for ApiInterface.followAdd, which Gson serializes as {"followId": n}. Under Gson's
 * default settings the key is left out entirely when followId is null.
 */
package com.renvolin.model.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowAddPayloadModel implements Serializable {

    @Expose
    @SerializedName("followId")
    private Integer followId;


    public Integer getFollowId() {
        return followId;
    }

    public void setFollowId(Integer followId) {
        this.followId = followId;
    }

}
