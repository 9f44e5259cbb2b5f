/*
 * Displays the activity_share__myprofile layout on creation, reading no extras and attaching no
 * listeners.
 */
package com.renvolin.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renvolin.R;

public class Share_MyprofileActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share__myprofile);
	}

}
