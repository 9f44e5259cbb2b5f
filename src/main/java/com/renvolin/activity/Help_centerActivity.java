/*
 * Shows the help-center layout; its only behaviour is the back arrow, whose tap finishes the
 * activity and returns to the previous screen.
 */
package com.renvolin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvolin.R;

public class Help_centerActivity extends Activity {
    private ImageButton  img_backArrow;
    private TextView tv_hclink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);

        img_backArrow = findViewById(R.id.backarrow_hcenter);
        img_backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this screen from the back stack.
                finish();
            }
        });

    }

}
