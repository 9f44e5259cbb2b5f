/*
 * Reacts to each broadcast by refreshing the connection state through NetworkUtils, which updates
 * a stored flag and counter. If the stored count is then nonzero, it notifies the one static
 * listener. Setting the listener replaces any earlier one.
 */
package com.renvolin.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver {
    String msg;
    public static OnGetInternetListener onGetInternetListener;

    public NetworkReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent arg1) {
        // Called for its side effect on the stored flag and count; the returned status is only
        // logged.
        boolean status = NetworkUtils.getConnectivityStatusString(context);
        Log.e("Avery", "Is connected reciver = " + PreferenceHelper.getInstance(context).getisConnected());
        Log.e("Avery", "Is connected reciver status = " + status);
        Log.e("Avery", "Is connected reciver count = " + PreferenceHelper.getInstance(context).getCount());
        // NetworkUtils resets the count to 0 when no network is active, so the listener is skipped
        // in that case.
        if (PreferenceHelper.getInstance(context).getCount() != 0) {
            if (onGetInternetListener != null) {
                onGetInternetListener.onGetInternetListener();
            }
        }
    }

    public interface OnGetInternetListener {
        public void onGetInternetListener();
    }
}
