/*
 * One page of audio results: a list of AudioNewModel entries and a flag telling whether the server
 * has more records.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioModelResponse {

    @SerializedName("hasMoreRecords")
    @Expose
    private boolean hasMoreRecords;

    @SerializedName("listAudioByCategory")
    @Expose
    private List<AudioNewModel> listAudioByCategory = null;

    public boolean isHasMoreRecords() {
        return hasMoreRecords;
    }

    public void setHasMoreRecords(boolean hasMoreRecords) {
        this.hasMoreRecords = hasMoreRecords;
    }

    public List<AudioNewModel> getListAudioByCategory() {
        return listAudioByCategory;
    }

    public void setListAudioByCategory(List<AudioNewModel> listAudioByCategory) {
        this.listAudioByCategory = listAudioByCategory;
    }

}
