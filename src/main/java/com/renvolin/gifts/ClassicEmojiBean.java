/*
 * Plain holder of three strings, CoinEmoji, priceRate and EmojiImage, each exposed through a
 * getter and setter with no validation or conversion.
 */
package com.renvolin.gifts;

public class ClassicEmojiBean {
    String CoinEmoji;
    public String getPriceRate() {
        return priceRate;
    }
    public void setPriceRate(String priceRate) {
        this.priceRate = priceRate;
    }
    String priceRate;
    String EmojiImage;

    public String getCoinEmoji() {
        return CoinEmoji;
    }

    public void setCoinEmoji(String coinEmoji) {
        CoinEmoji = coinEmoji;
    }

    public String getEmojiImage() {
        return EmojiImage;
    }

    public void setEmojiImage(String emojiImage) {
        EmojiImage = emojiImage;
    }
}
