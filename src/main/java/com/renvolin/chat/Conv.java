package com.renvolin.chat;

/**
 * A conversation entry under chats/<me>/<other>: whether it was seen, and when it last changed.
 */
public class Conv {

    public boolean seen;
    public long time_stamp;

    public boolean isSeen() {
        return seen;
    }
}
