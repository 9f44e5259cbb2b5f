/*
 * Holds one coin pack: its product id, coin count and price as strings, with getters and setters.
 * time can be set but has no getter.
 */
package com.renvolin.gifts;

/**
 * A coin pack on sale.
 */
public class GetCoinBean {

    private String productId;

    /**
     * Coin count is kept as text; callers parse it themselves.
     */
    private String coins;

    private String price;

    private String time;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
