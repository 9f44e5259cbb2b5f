package com.renvolin;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolin.utils.NetworkReceiver;

/**
 * Keeps the NetworkReceiver registered while the screen is in front, so the online count is kept;
 * where no sticky connectivity broadcast answers the registration, the receiver reads the state once.
 */
public class BaseActivity extends AppCompatActivity {

    private final NetworkReceiver networkReceiver = new NetworkReceiver();
    private boolean registered;

    @Override
    protected void onResume() {
        super.onResume();
        // Screens that resume themselves from the receiver's listener must not register it again.
        if (registered) {
            return;
        }
        registered = true;
        if (registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)) == null) {
            networkReceiver.onReceive(this, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkReceiver);
        registered = false;
        super.onPause();
    }
}
