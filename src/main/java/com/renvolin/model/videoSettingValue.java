/*
 * Holds the report categories that Gson reads from the JSON key ReportCategories. The list is null
 * when that key is absent.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class videoSettingValue {

    @Expose
    @SerializedName("ReportCategories")
    private List<ReportCategoriesListmodel> ReportCategories;

    public List<ReportCategoriesListmodel> getReportCategories() {
        return ReportCategories;
    }

    public void setReportCategories(List<ReportCategoriesListmodel> reportCategories) {
        ReportCategories = reportCategories;
    }

}
