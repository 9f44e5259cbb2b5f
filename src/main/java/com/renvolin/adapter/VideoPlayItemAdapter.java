/*
 * Shows full-screen video pages. Each row has a player view and title, hashtag and description
 * text, and each bind creates a new ExoPlayer that starts playing by itself and loops. On every
 * bind the adapter first notifies OnPageSwipeListener, then releases the reused row's previous
 * player, then sets the texts and starts the new player. A player's lifetime is tied to the
 * PlayerView of its holder.
 */
package com.renvolin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.renvolin.R;
import com.renvolin.model.VideoModel;

import java.util.List;

public class VideoPlayItemAdapter extends RecyclerView.Adapter<VideoPlayItemAdapter.ViewHolder> {
    private final List<VideoModel> listdata;
    private final Context context;
    /**
     * Called at the start of every bind, that is, whenever RecyclerView binds a row, prefetched
     * rows included.
     */
    private final OnPageSwipeListener onPageSwipeListener;

    public VideoPlayItemAdapter(List<VideoModel> listdata, Context context, OnPageSwipeListener onPageSwipeListener) {
        this.listdata = listdata;
        this.context = context;
        this.onPageSwipeListener = onPageSwipeListener;
    }

    /**
     * Package-private, so only code in this package can implement it.
     */
    interface OnPageSwipeListener {
        void onPageSwipe();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_viewpager_play_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        onPageSwipeListener.onPageSwipe();
        Log.e("Taylor", "position : " + position);
        // The previous player is detached from a reused row and released before a new one is
        // attached in initializePlayer.
        holder.playerView.onPause();
        Player oldPlayer = holder.playerView.getPlayer();
        holder.playerView.setPlayer(null);
        // On a row's first bind the view has no player, and instanceof is false for null, so
        // nothing is released.
        if (oldPlayer instanceof SimpleExoPlayer) {
            ((SimpleExoPlayer) oldPlayer).release();
        }
        final VideoModel selectedItem = listdata.get(position);
        holder.tvHashTag.setText(selectedItem.getHashTags());
        holder.textView.setText(selectedItem.getVideoTitle());
        holder.tvDescription.setText(selectedItem.getVideoDescription());
        // Uses the full video path as the media URL.
        holder.initializePlayer(selectedItem.getFullVideoPath());

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView, tvHashTag, tvDescription;
        private final PlayerView playerView;

        public ViewHolder(View itemView) {
            super(itemView);
            playerView = itemView.findViewById(R.id.player_view);
            // Hidden at creation; the listener below hides the controls again whenever they are
            // shown later.
            playerView.hideController();
            // Keep the playback controls hidden whenever they would appear
            playerView.setControllerVisibilityListener(visibility -> {
                if (visibility == View.VISIBLE) {
                    playerView.hideController();
                }
            });
            textView = itemView.findViewById(R.id.textView);
            tvHashTag = itemView.findViewById(R.id.tvHashTag);
            tvDescription = itemView.findViewById(R.id.tvDescription);
        }

        /**
         * Builds a player, prepares the media and attaches it to this row's view; playback starts
         * as soon as the media is ready, because playWhenReady is true.
         */
        private void initializePlayer(String videoUrl) {
            SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();

            // Builds a user-agent string from the app's name and a fixed label for the requests
            // this factory makes.
            DefaultDataSourceFactory dataSource = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "KeriAndroid"));

            // A progressive source plays a single media file streamed from the URI.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSource).createMediaSource(Uri.parse(videoUrl));

            // The two false flags keep the player's position and state, which on a newly built
            // player is simply the start.
            player.prepare(mediaSource, false, false);
            player.setPlayWhenReady(true);
            // REPEAT_MODE_ONE replays the current video endlessly.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);

            // A transparent shutter lets the background show before the first frame, instead of
            // the shutter's solid color.
            playerView.setShutterBackgroundColor(Color.TRANSPARENT);
            playerView.setPlayer(player);
            // Gives the player view input focus.
            playerView.requestFocus();
        }
    }
}
