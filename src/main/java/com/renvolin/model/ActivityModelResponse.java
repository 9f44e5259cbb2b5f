/*
 * Gson wrapper for a response whose activityList array is bound to activityModelList, which is
 * read and written through getVideoCommentList and setVideoCommentList.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityModelResponse {

    /**
     * The list stays null when the JSON has no activityList key.
     */
    @SerializedName("activityList")
    @Expose
    private List<ActivityModel> activityModelList = null;

    public List<ActivityModel> getVideoCommentList() {
        return activityModelList;
    }

    public void setVideoCommentList(List<ActivityModel> activityModelList) {
        this.activityModelList = activityModelList;
    }

}
