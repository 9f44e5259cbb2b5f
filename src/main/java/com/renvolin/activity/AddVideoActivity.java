package com.renvolin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renvolin.databinding.ActivityAddVideoBinding;

/**
 * Post screen for a recorded or picked video (extra "path"): shows its cover and uploads it.
 */
public class AddVideoActivity extends AppCompatActivity {

    private ActivityAddVideoBinding binding;
    private String videoPath;

    public static void openAddVideo(Activity activity, String path) {
        Intent intent = new Intent(activity, AddVideoActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoPath = getIntent().getStringExtra("path");
        Glide.with(this).load(videoPath).into(binding.ivCoverPhoto);
        binding.backarrowPr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadVideo();
            }
        });
    }

    private void uploadVideo() {
        throw new UnsupportedOperationException("issue 13: upload " + videoPath + " and its poster to the blob store, then AddVideo");
    }
}
