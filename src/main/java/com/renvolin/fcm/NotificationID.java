package com.renvolin.fcm;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a new id for each notification and pending intent.
 */
public class NotificationID {

    private static final AtomicInteger c = new AtomicInteger(0);

    public static int getID() {
        return c.incrementAndGet();
    }
}
