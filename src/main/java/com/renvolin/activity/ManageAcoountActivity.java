/*
 * Shows the manage-account layout; onCreate only sets the content view, and nothing else happens.
 */
package com.renvolin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renvolin.R;

public class ManageAcoountActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_acoount);
    }
}
