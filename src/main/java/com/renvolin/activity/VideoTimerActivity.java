/*
 * Shows the timer layout, keeps the screen awake while this window is displayed, and finishes the
 * activity when back is pressed.
 */
package com.renvolin.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renvolin.BaseActivity;
import com.renvolin.R;

public class VideoTimerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_timer);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Replaces whatever occupies the content container and records the change on the back stack;
     * executePendingTransactions applies it synchronously, so the new fragment is attached when
     * the method returns.
     */
    private void showThisFragment(Fragment newFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
