/*
 * Read-only language entry that Gson fills from the displayValue and language keys; with no
 * setters, its values come only from parsing.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video language with its display name.
 */
public class LanguageModel {

    @SerializedName("displayValue")
    @Expose
    private String displayValue;

    @SerializedName("language")
    @Expose
    private String language;

    public String getDisplayValue() {
        return displayValue;
    }

    public String getLanguage() {
        return language;
    }
}
