/*
 * Gson-bound pair of a setting name and a value parsed as AndroidAppVersionModel; with no
 * accessors, only reflection such as Gson's reads or fills the fields.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppSettingModel {
    @SerializedName("settingName")
    @Expose
    private String settingName;

    @SerializedName("settingValue")
    @Expose
    private AndroidAppVersionModel settingValue;
}
