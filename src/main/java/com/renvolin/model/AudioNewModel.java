/*
 * Gson model pairing a category name with its AudioModel list; the list is returned as stored and
 * is null when the key is absent.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One audio category with its audios.
 */
public class AudioNewModel {

    @SerializedName("audioCategory")
    @Expose
    private String audioCategory;

    @SerializedName("audioList")
    @Expose
    private List<AudioModel> audioList;

    public String getAudioCategory() {
        return audioCategory;
    }

    public List<AudioModel> getAudioList() {
        return audioList;
    }
}
