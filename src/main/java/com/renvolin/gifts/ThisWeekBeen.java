/*
 * Plain holder with a getter and a setter for each field of one gift in the week's list. Unlike
 * AllGiftsBean it has its own id and both the sender and the receiver ids. Every value, price and
 * time included, is a String.
 */
package com.renvolin.gifts;

/**
 * A gift a user received this week.
 */
public class ThisWeekBeen {

    private String id;

    private String senderId;

    /**
     * The receiver is kept alongside the sender, so one object names both ends of the gift.
     */
    private String receiverId;

    private String username;

    private String profilePicture;

    private String emojiImage;

    /**
     * Price and liked are text, and nothing here parses them.
     */
    private String price;

    private String liked;

    /**
     * Time is kept as given; no format is enforced here.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }

    public String getEmojiImage() {
        return emojiImage;
    }

    public void setEmojiImage(String emojiImage) {
        this.emojiImage = emojiImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLiked() {
        return liked;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
