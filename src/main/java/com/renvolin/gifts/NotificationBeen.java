package com.renvolin.gifts;

/**
 * Body for sending a push notification to a user.
 */
public class NotificationBeen {

    private String fromUserId;

    private String toUserId;

    private String message;

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
