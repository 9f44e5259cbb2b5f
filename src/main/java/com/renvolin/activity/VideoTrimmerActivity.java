/*
 * Lets the user pick a range of a video file and writes that range to a new MP4 file, returning
 * its path to the caller. The source path comes from the "path" extra, and one second after
 * creation the trimmer view is shown. Its range callbacks store the bounds and loop-play the clip.
 * Save runs AsyncVideo, which copies the audio and video samples in that range into a muxer in the
 * background. On success it sets RESULT_OK with the output path under "data" and finishes.
 */
package com.renvolin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.renvolin.BaseActivity;
import com.renvolin.R;
import com.renvolin.utils.Utils;
import com.renvolin.utils.VideoEditor;

import idv.luchafang.videotrimmer.VideoTrimmerView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class VideoTrimmerActivity extends BaseActivity implements VideoTrimmerView.OnSelectedRangeChangedListener {

    private SimpleExoPlayer player;
    private DataSource.Factory dataSourceFactory;
    private String videoPath = "";
    private VideoTrimmerView videoTrimmerView;
    private PlayerView playerView;
    private TextView durationView;
    private ImageView ivCancel, ivSave;
    /**
     * Bounds of the last completed selection in milliseconds; endMillis stays 0 until a drag ends,
     * and the save button treats that as no selection.
     */
    private long startMillis = 0, endMillis = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trimmer);

        videoTrimmerView = findViewById(R.id.videoTrimmerView);
        playerView = findViewById(R.id.playerView);
        durationView = findViewById(R.id.durationView);

        ivCancel = findViewById(R.id.ivCancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivSave = findViewById(R.id.ivSave);
        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endMillis == 0) {
                    Utils.showToast(VideoTrimmerActivity.this, "Please select rang");
                } else {
                    // The output file is created before the task runs. Its path is passed first,
                    // then the source path and both bounds as strings, the order doInBackground
                    // reads by index.
                    String cacheFile = VideoEditor.createVideoFile(VideoTrimmerActivity.this, "adjust").getAbsolutePath();
                    new AsyncVideo().execute(cacheFile, videoPath, "" + startMillis, "" + endMillis);
                }
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // videoPath keeps its empty default only when there is no intent; playVideo returns
            // early for an empty path.
            videoPath = intent.getStringExtra("path");
        }


        player = new SimpleExoPlayer.Builder(this).build();
        // Repeat-all makes the clipped range loop while the user adjusts the selection.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Released in onDestroy.

        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        playerView.setPlayer(player);

        // One factory is reused for every media source that playVideo builds.
        dataSourceFactory = new DefaultDataSourceFactory(this, "VideoTrimmer");

        // delay load video
        final Handler handler = new Handler();
        // Showing the trimmer view is deferred by 1000 ms through a handler on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                displayTrimmerView(videoPath);
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Limits the selection to between 2000 and 30000 ms, shows eight thumbnail frames in the
     * window, and adds 2 dp of drag space converted to pixels.
     */
    private void displayTrimmerView(String path) {
        videoTrimmerView.setVideo(new File(path))
                .setMaxDuration(30000)//30 sec
                .setMinDuration(2000)//2 sec
                .setFrameCountInWindow(8)
                .setExtraDragSpace(dpToPx(2))
                .setOnSelectedRangeChangedListener(VideoTrimmerActivity.this)
                .show();
    }

    /**
     * Converts dp to pixels using the display density; for example, at a density of 3.0, 2 dp
     * becomes 6.0 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onSelectRange(long startMillis, long endMillis) {
        showDuration(startMillis, endMillis);
    }

    @Override
    public void onSelectRangeEnd(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        showDuration(startMillis, endMillis);
        playVideo(videoPath, startMillis, endMillis);
    }

    @Override
    public void onSelectRangeStart() {
        player.setPlayWhenReady(false);
    }

    private void showDuration(long startMillis, long endMillis) {
        // Integer division truncates to whole seconds; for example, start 1500 and end 7900 give
        // 6400 / 1000 = 6.
        long duration = (endMillis - startMillis) / 1000;
        durationView.setText(duration + " seconds selected");
    }

    private void playVideo(String path, long startMillis, long endMillis) {
        if (path.isEmpty()) return;
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse(path));
        // ClippingMediaSource takes microseconds, so 2000 ms becomes 2,000,000 µs. Each call
        // prepares a new source that replaces the previous clip.
        ClippingMediaSource clipMedia = new ClippingMediaSource(mediaSource, startMillis * 1000, endMillis * 1000);
        player.setPlayWhenReady(true);
        player.prepare(clipMedia);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the activity is in the background; the player is not released until
        // onDestroy.
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be used again, which is why this happens only at
        // destroy.
        player.release();
    }

    /**
     * Trims in the background: path[0] is the output file, path[1] the source, and path[2] and
     * path[3] the start and end in milliseconds. It returns the output path, or null on failure.
     */
    private class AsyncVideo extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... path) {
            // Times are converted to microseconds with long arithmetic below.
            int start = Integer.parseInt(path[2]);
            int end = Integer.parseInt(path[3]);
            MediaExtractor extractor = null;
            MediaMuxer muxer = null;
            MediaMetadataRetriever m = null;
            try {
                int startTime = start;
                int endTime = end;
                extractor = new MediaExtractor();

                extractor.setDataSource(path[1]);
                int trackCount = extractor.getTrackCount();
                muxer = new MediaMuxer(path[0], MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // Maps each extractor track index to its muxer track index, so every sample lands
                // in the matching output track.
                HashMap<Integer, Integer> indexMap = new HashMap<Integer, Integer>(trackCount);
                int bufferSize = -1;
                // Only tracks whose MIME type starts with audio/ or video/ are selected and added;
                // any other track is neither read nor written.
                for (int i = 0; i < trackCount; i++) {
                    MediaFormat format = extractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    boolean selectCurrentFrame = false;
                    if (mime.startsWith("audio/")) {
                        selectCurrentFrame = true;
                    } else if (mime.startsWith("video/")) {
                        selectCurrentFrame = true;
                    }
                    if (selectCurrentFrame) {
                        extractor.selectTrack(i);
                        int dstIndex = muxer.addTrack(format);
                        indexMap.put(i, dstIndex);
                        if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                            int newSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                            // The shared buffer must fit the largest sample of any selected track,
                            // so the largest declared KEY_MAX_INPUT_SIZE wins.
                            bufferSize = newSize > bufferSize ? newSize : bufferSize;
                        }
                    }
                }
                // Falls back to 1048576 bytes when no selected track declares a maximum input
                // size.
                if (bufferSize < 0) {
                    bufferSize = 1048576;
                }
                // Set the orientation hint for the muxer

                m = new MediaMetadataRetriever();
                m.setDataSource(path[1]);
                // The source rotation is copied so the output plays with the same orientation; the
                // muxer only accepts the hint before start.
                String rotation = m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    int r = Integer.parseInt(rotation);
                    if (r >= 0) {
                        muxer.setOrientationHint(r);
                    }
                }


                int offset = 0;
                boolean sawEOS = false;
                if (startTime > 0) {
                    // Seeks to the sync sample closest to the start, so the output begins on a
                    // self-contained frame that may sit slightly off the chosen time. At 0 the
                    // seek is skipped, since the extractor already begins there.
                    extractor.seekTo(startTime * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                }
                ByteBuffer dstBuf = ByteBuffer.allocate(bufferSize);
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                muxer.start();
                while (!sawEOS) {
                    // The offset is always 0, so each sample overwrites the start of the reused
                    // buffer.
                    bufferInfo.offset = offset;

                    // A negative size marks the end of the input, which ends the loop without
                    // writing.
                    bufferInfo.size = extractor.readSampleData(dstBuf, offset);

                    if (bufferInfo.size < 0) {
                        Log.d("LOGTAG", "Saw input EOS.");
                        sawEOS = true;
                        bufferInfo.size = 0;
                    } else {
                        bufferInfo.presentationTimeUs = extractor.getSampleTime();
                        // For example, with an end of 7000 ms, the first sample stamped above
                        // 7,000,000 µs ends the loop without being written; a sample exactly at
                        // the bound is still kept.
                        if (endTime > 0 && bufferInfo.presentationTimeUs > (endTime * 1000L)) {
                            Log.d("LOGTAG", "The current sample is over the trim end time.");
                            sawEOS = true;
                        } else {
                            bufferInfo.flags = extractor.getSampleFlags();
                            int trackIndex = extractor.getSampleTrackIndex();
                            // Samples arrive interleaved across tracks in extractor order, and
                            // indexMap routes each one to its output track.
                            muxer.writeSampleData(indexMap.get(trackIndex), dstBuf, bufferInfo);
                            extractor.advance();
                        }
                    }
                }
                // Stopping finalizes the MP4 file; an exception at any earlier step skips this and
                // returns null.
                muxer.stop();

                muxer.release();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                // Releases each native resource whether or not writing succeeded; the muxer and
                // retriever releases are guarded separately, so one failure does not skip the
                // other.
                if (extractor != null) {
                    extractor.release();
                }
                try {
                    if (muxer != null) muxer.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (m != null) m.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Any exception is printed and null is returned, so the caller only receives the
            // output path when writing completed.
            return path[0];
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result means trimming failed; the dialog is hidden and the activity stays
            // open so the user can retry.
            if (result == null) {
                Utils.hideProgressDialog();
                Utils.showToast(VideoTrimmerActivity.this, "Unable to trim video");
                return;
            }
            Log.e("Path", result);
            Utils.hideProgressDialog();
            Intent intent = new Intent();
            // The caller reads the trimmed file path from the "data" extra.
            intent.putExtra("data", result);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work; both branches of onPostExecute
            // hide this dialog.
            Utils.showProgressDialog(VideoTrimmerActivity.this);
        }

    }

}
