/*
 * Reads the category title and description from its start extras and shows them. Submit forwards
 * the title as "category", with the video id, source and object id unchanged, to
 * SendReportActivity. This screen stays open, so back from the report form returns here.
 */
package com.renvolin.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renvolin.databinding.ActivityReportDetailBinding;

/**
 * Shows the chosen report category and leads on to SendReportActivity with it.
 */
public class ReportDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReportDetailBinding binding = ActivityReportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        binding.tvTitle.setText(extras.getString("title"));
        binding.tvDescription.setText(extras.getString("description"));
        binding.icbBack.setOnClickListener(v -> finish());
        binding.icbClose.setOnClickListener(v -> finish());
        binding.btnSubmitF.setOnClickListener(v -> {
            Intent intent = new Intent(this, SendReportActivity.class);
            intent.putExtra("category", extras.getString("title"));
            intent.putExtra("videoId", extras.getString("videoId"));
            intent.putExtra("from", extras.getString("from"));
            intent.putExtra("objectId", extras.getString("objectId"));
            startActivity(intent);
        });
    }
}
