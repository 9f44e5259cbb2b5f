/*
 * Holds a total share count read from JSON as a String.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareCountModel {

    /**
     * Stays null if the key is missing, and must be parsed before any arithmetic.
     */
    @SerializedName("totalShareCount")
    @Expose
    private String totalShareCount;

    public String getTotalShareCount() {
        return totalShareCount;
    }

    public void setTotalShareCount(String totalShareCount) {
        this.totalShareCount = totalShareCount;
    }

}
