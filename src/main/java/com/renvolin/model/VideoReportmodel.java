/*
 * Wraps the settingValue object that Gson reads for the report categories setting; only a getter
 * exists.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the ReportCategories content.
 */
public class VideoReportmodel {

    @SerializedName("settingValue")
    @Expose
    private videoSettingValue settingValue;

    public videoSettingValue getSettingValue() {
        return settingValue;
    }
}
