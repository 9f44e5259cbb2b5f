/*
 * One category that Gson reads from the capitalised Name and Description keys, unlike the
 * camelCase keys of the other bodies; it has getters only.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One report category of the ReportCategories setting.
 */
public class ReportCategoriesListmodel {

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Description")
    @Expose
    private String description;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
