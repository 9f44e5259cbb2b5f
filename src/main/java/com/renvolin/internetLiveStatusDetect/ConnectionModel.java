package com.renvolin.internetLiveStatusDetect;

/**
 * Connection state: type 1 for Wi-Fi, 2 for mobile data, 0 for anything else.
 */
public class ConnectionModel {

    private final int type;
    private final boolean isConnected;

    public ConnectionModel(int type, boolean isConnected) {
        this.type = type;
        this.isConnected = isConnected;
    }

    public int getType() {
        return type;
    }

    public boolean getIsConnected() {
        return isConnected;
    }
}
