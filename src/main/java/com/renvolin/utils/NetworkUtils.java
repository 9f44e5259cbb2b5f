/*
 * Reports whether a network is available and keeps two values in PreferenceHelper: a connected
 * flag and a counter. With no active network, both reset to false and 0. With one active, the
 * counter usually rises, and the stored flag decides the result.
 */
package com.renvolin.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils {
    /**
     * Example: starting from false and 0, a Wi-Fi network sets the flag true and the count to 1,
     * and the call returns true. A second call takes the else branch, raises the count to 2, and
     * returns the stored true.
     */
    public static boolean getConnectivityStatusString(Context context) {
        Boolean isConnectecd = false;

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no network is active, which leads to the reset branch.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null) {
            Log.e("Avery", "Is connected = " + PreferenceHelper.getInstance(context).getisConnected());
            // Only Wi-Fi and mobile set the flag. Any other active type leaves the flag false and
            // the count unchanged, and the call returns false.
            if (!PreferenceHelper.getInstance(context).getisConnected()) {
                Log.e("Avery", "Is connected 22 = " + PreferenceHelper.getInstance(context).getisConnected());
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    PreferenceHelper.getInstance(context).setisConnected(true);
                    int countt = PreferenceHelper.getInstance(context).getCount();
                    countt = countt + 1;
                    PreferenceHelper.getInstance(context).setCount(countt);
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    PreferenceHelper.getInstance(context).setisConnected(true);
                    int countt = PreferenceHelper.getInstance(context).getCount();
                    countt = countt + 1;
                    PreferenceHelper.getInstance(context).setCount(countt);
                    return true;
                }
            } else {
                int countt = PreferenceHelper.getInstance(context).getCount();
                countt = countt + 1;
                PreferenceHelper.getInstance(context).setCount(countt);
            }
            return PreferenceHelper.getInstance(context).getisConnected();
        } else {
            PreferenceHelper.getInstance(context).setisConnected(isConnectecd);
            PreferenceHelper.getInstance(context).setCount(0);
            return isConnectecd;
        }
    }
}
