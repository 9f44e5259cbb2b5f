/*
 * Holds one user's profile as Gson maps it from the JSON keys named in each @SerializedName, with
 * a getter and setter for each field. Most getters return the stored value unchanged, but the
 * first and last name getters, the following count and the profile path fill in defaults, so
 * callers get a non-null string from them. Several accessor pairs, such as getFollower and
 * getIsFollower, read and write the same field, so a change made through one shows through the
 * other. The profile path is built from the link Constant returns at call time.
 */
package com.renvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renvolin.utils.Constant;

public class UserModel {

    /**
     * A wrapper Boolean, so it stays null when the JSON has no isUserExists key. The key ends in
     * "s" but the field does not. Both getUserExist and getIsUserExist read it.
     */
    @Expose
    @SerializedName("isUserExists")
    private Boolean isUserExist;


    /**
     * Reads the same isFollower field as getIsFollower. It can return null, so unboxing it
     * straight into a boolean throws when the key was absent.
     */
    public Boolean getFollower() {
        return isFollower;
    }

    public void setFollower(Boolean follower) {
        isFollower = follower;
    }

    @Expose
    @SerializedName("languageDisplayValue")
    private String languageDisplayValue;

    /**
     * A wrapper Boolean like isUserExist, so null means the key was missing rather than false.
     */
    @Expose
    @SerializedName("isFollower")
    private Boolean isFollower;
    /**
     * Shared with getIsSelfProfile and setIsSelfProfile.
     */
    @Expose
    @SerializedName("isSelfProfile")
    private Boolean isSelfProfile;

    public Boolean getSelfProfile() {
        return isSelfProfile;
    }

    public void setSelfProfile(Boolean selfProfile) {
        isSelfProfile = selfProfile;
    }

    public Boolean getUserExist() {
        return isUserExist;
    }

    public void setUserExist(Boolean userExist) {
        isUserExist = userExist;
    }

    public String getLanguageDisplayValue() {
        return languageDisplayValue;
    }

    public void setLanguageDisplayValue(String languageDisplayValue) {
        this.languageDisplayValue = languageDisplayValue;
    }
    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    private String lastName;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * The counts are kept as strings and returned without parsing, so any caller doing arithmetic
     * must convert them itself.
     */
    @Expose
    @SerializedName("followersCount")
    private String followersCount;

    @Expose
    @SerializedName("postCount")
    private String postCount;

    /**
     * The annotation maps this capitalised field to the lowercase followingCount key, so the JSON
     * key stays the same whatever the field is called.
     */
    @Expose
    @SerializedName("followingCount")
    private String FollowingCount;

    @Expose
    @SerializedName("instagram")
    private String instagram;

    @Expose
    @SerializedName("youTube")
    private String youTube;

    @Expose
    @SerializedName("bio")
    private String bio;

    @Expose
    @SerializedName("profilePicture")
    private String profilePicture;

    /**
     * A primitive int, so it is 0 when the key is absent.
     */
    @Expose
    @SerializedName("userType")
    private int userType;


    @Expose
    @SerializedName("language")
    private String language;

    /**
     * Primitive booleans default to false when their key is absent, unlike the nullable Boolean
     * fields above.
     */
    @Expose
    @SerializedName("isAllowNotifications")
    private boolean isAllowNotifications;

    @Expose
    @SerializedName("isAllowOneMinuteVideo")
    private boolean isAllowOneMinuteVideo;


    @Expose
    @SerializedName("isBlocked")
    private boolean isBlocked;


    @Expose
    @SerializedName("oneMinuteUser")
    private boolean oneMinuteUser;


    /**
     * Returns "" for null, for empty, and for the literal text "null" in any case; otherwise it
     * returns the value trimmed. For example "  Ann " gives "Ann" and "NULL" gives "". The checks
     * run before trimming, so " null " gives "null".
     */
    public String getFirstName() {
        if (firstName!=null && !firstName.isEmpty()&& !firstName.equalsIgnoreCase("null"))
            return firstName.trim();
        else
            return "";
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Uses the same rules as getFirstName.
     */
    public String getLastName() {
        if (lastName!=null && !lastName.isEmpty() && !lastName.equalsIgnoreCase("null"))
            return lastName.trim();
        else
            return "";
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFollowersCount() {
        return followersCount;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public String getPostCount() {
        return postCount;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    /**
     * Falls back to "0" when the value is null or empty, so a missing count still shows a number.
     * For example, null gives "0" and "12" gives "12".
     */
    public String getFollowingCount() {
        if (FollowingCount != null && !FollowingCount.isEmpty())
            return FollowingCount;
        else
            return "0";
    }

    public void setFollowingCount(String followingCount) {
        FollowingCount = followingCount;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getYouTube() {
        return youTube;
    }

    public void setYouTube(String youTube) {
        this.youTube = youTube;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    /**
     * Returns "" for a null or empty file name. Otherwise it prefixes the profile server link, so
     * "a.jpg" becomes that link followed by "a.jpg". getProfilePicture returns the bare name.
     */
    public String getProfileFullPath() {
        if (profilePicture == null || profilePicture.isEmpty()) {
            return "";
        } else {
            return Constant.getProfileServerLink() + profilePicture;
        }
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isAllowNotifications() {
        return isAllowNotifications;
    }

    public void setAllowNotifications(boolean allowNotifications) {
        isAllowNotifications = allowNotifications;
    }

    public boolean isAllowOneMinuteVideo() {
        return isAllowOneMinuteVideo;
    }

    public void setAllowOneMinuteVideo(boolean allowOneMinuteVideo) {
        isAllowOneMinuteVideo = allowOneMinuteVideo;
    }

    /**
     * Same field as getUserExist. The two names exist side by side and stay in step.
     */
    public Boolean getIsUserExist() {
        return isUserExist;
    }

    public void setIsUserExist(Boolean isUserExist) {
        this.isUserExist = isUserExist;
    }

    public Boolean getIsFollower() {
        return isFollower;
    }

    public void setIsFollower(Boolean isFollower) {
        this.isFollower = isFollower;
    }

    public Boolean getIsSelfProfile() {
        return isSelfProfile;
    }

    public void setIsSelfProfile(Boolean isSelfProfile) {
        this.isSelfProfile = isSelfProfile;
    }

    /**
     * Uses a "get" prefix on a primitive boolean. It reads oneMinuteUser, which is false unless
     * the JSON sets it.
     */
    public boolean getOneMinuteUser() {
        return oneMinuteUser;
    }

    public void setOneMinuteUser(boolean oneMinuteUser) {
        this.oneMinuteUser = oneMinuteUser;
    }
}
