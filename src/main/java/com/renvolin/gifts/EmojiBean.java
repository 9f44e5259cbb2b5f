/*
 * Gson holder for one gift entry: JSON "number" maps to price, "coin" to coinImage and "image" to
 * emojiImage. All three are kept as strings, so callers must parse the price before doing
 * arithmetic with it.
 */
package com.renvolin.gifts;

import com.google.gson.annotations.SerializedName;

public class EmojiBean {

    @SerializedName("number")
    String price;
    @SerializedName("coin")
    String coinImage;
    @SerializedName("image")
    String emojiImage;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCoinImage() {
        return coinImage;
    }

    public void setCoinImage(String coinImage) {
        this.coinImage = coinImage;
    }

    public String getEmojiImage() {
        return emojiImage;
    }

    public void setEmojiImage(String emojiImage) {
        this.emojiImage = emojiImage;
    }
}
