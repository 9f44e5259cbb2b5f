/*
 * Registers a connectivity broadcast receiver only while the LiveData has active observers and
 * unregisters it when the last one leaves. Each activation and each broadcast reads the state
 * again from ConnectivityManager. A new ConnectionModel is emitted only when that state differs
 * from the last one.
 */
package com.renvolin.internetLiveStatusDetect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

/**
 * Emits the connection state while observed, and again on every connectivity change.
 */
public class ConnectionLiveData extends LiveData<ConnectionModel> {

    /**
     * The receiver is registered and unregistered on this context, so it must stay valid while the
     * LiveData is observed.
     */
    private final Context context;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public ConnectionLiveData(Context context) {
        this.context = context;
    }

    @Override
    protected void onActive() {
        // The update right after registering gives a new observer the current state without
        // waiting for a broadcast.
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update();
    }

    @Override
    protected void onInactive() {
        context.unregisterReceiver(receiver);
    }

    private void update() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        // Disconnected, or connected over any type other than Wi-Fi and mobile (Ethernet, for
        // example), gives 0, so type 0 alone does not mean offline.
        int type = !isConnected ? 0 : activeNetwork.getType() == ConnectivityManager.TYPE_WIFI ? 1
                : activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE ? 2 : 0;
        ConnectionModel last = getValue();
        // The sticky broadcast on registering repeats the state just emitted.
        if (last == null || last.getIsConnected() != isConnected || last.getType() != type) {
            // Uses setValue, so this must run on the main thread; onActive does, and a receiver
            // registered without a handler does too.
            setValue(new ConnectionModel(type, isConnected));
        }
    }
}
