/*
 * Carries the parameters of a video list request, which Gson turns into JSON under the keys in
 * each @SerializedName. Callers fill it through setters: paging with pageNumber and pageSize,
 * search with searchType and searchTerm, and three boolean flags that mark which page the request
 * comes from. The Integer and String fields stay null until set, while the boolean flags default
 * to false. It implements Serializable, and its fields are all strings, wrappers or primitives.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoPayloadModel implements Serializable {

    @Expose
    @SerializedName("deviceId")
    private String deviceId;

    /**
     * An Integer, so it stays null unless set. Gson omits null fields from its output unless
     * serializeNulls is turned on, so an unset value sends no key at all.
     */
    @Expose
    @SerializedName("hashTagOrderBy")
    private Integer hashTagOrderBy;

    @SerializedName("language")
    @Expose
    private String language;

    /**
     * A primitive boolean, so it is always written, as false when never set. The same holds for
     * the two flags below.
     */
    @SerializedName("isRequestForYouPage")
    @Expose
    private boolean isRequestForYouPage;

    @SerializedName("isRequestFromHomePage")
    @Expose
    private boolean isRequestFromHomePage;


    @SerializedName("isRequestFromLanguage")
    @Expose
    private boolean isRequestFromLanguage;

    @Expose
    @SerializedName("searchType")
    private Integer searchType;

    @Expose
    @SerializedName("searchTerm")
    private String searchTerm;

    /**
     * pageNumber and pageSize are both nullable Integers, so each must be set for the request to
     * carry paging values.
     */
    @Expose
    @SerializedName("pageNumber")
    private Integer pageNumber;

    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean isRequestFromHomePage() {
        return isRequestFromHomePage;
    }

    public void setRequestFromHomePage(boolean requestFromHomePage) {
        isRequestFromHomePage = requestFromHomePage;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }

    public boolean isRequestForYouPage() {
        return isRequestForYouPage;
    }

    public void setRequestForYouPage(boolean requestForYouPage) {
        isRequestForYouPage = requestForYouPage;
    }

    public boolean isRequestFromLanguage() {
        return isRequestFromLanguage;
    }

    public void setRequestFromLanguage(boolean requestFromLanguage) {
        isRequestFromLanguage = requestFromLanguage;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }


    /**
     * Returns whatever setDeviceId stored, or null if it was never called.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getHashTagOrderBy() {
        return hashTagOrderBy;
    }

    public void setHashTagOrderBy(Integer hashTagOrderBy) {
        this.hashTagOrderBy = hashTagOrderBy;
    }

}
