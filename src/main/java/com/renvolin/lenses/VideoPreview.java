/*
 * Activity that inflates a layout holding a PlayerView, attaches a newly built ExoPlayer to it and
 * asks the player to start as soon as it is ready. The player lives only from onCreate to
 * onDestroy, where it is released.
 */
package com.renvolin.lenses;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.renvolin.R;

public class VideoPreview extends AppCompatActivity {
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effects_video_preview);
        Log.d("Video Uri", "Yo test");
        getIntent();
        PlayerView playerView = findViewById(R.id.video_view);
        // A new player is built for each activity instance, and the field keeps it so onDestroy
        // can release it.
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "MetimeCamera"));
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        // The null check and the reset to null keep a released player from being released or used
        // a second time.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
