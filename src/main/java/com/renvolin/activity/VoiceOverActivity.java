/*
 * Lets the user pick a sound effect from a server-fetched list and a start/end range in whole
 * seconds, mixes that effect with the audio of the video file, and lays the mixed audio back over
 * the video's own track. onCreate reads the video path from the "path" extra, loops the video in
 * an ExoPlayer preview, requests the effect list and sizes the range bar from the video's duration
 * metadata. The Done button runs startMixing, where AudioMixer writes the mixed audio to
 * outputPath in the background. Its onEnd callback starts AsyncMergeAudioVideo, which copies the
 * video track, repeats the mixed audio until it covers the video, and returns the new file path to
 * the caller through setResult. The selected effect, the two pin indices, videoPath and outputPath
 * are the state these steps share.
 */
package com.renvolin.activity;

import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.renvolin.BaseActivity;
import com.renvolin.R;
import com.renvolin.adapter.AudioEffectAdepter;
import com.renvolin.audiomixer.AudioMixer;
import com.renvolin.audiomixer.GeneralAudioInput;
import com.renvolin.model.AudioModel;
import com.renvolin.model.AudioModelResponse;
import com.renvolin.model.AudioPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;
import com.renvolin.utils.VideoEditor;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VoiceOverActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private AudioEffectAdepter audioEffectAdepter;
    private ImageView ivCancel;
    private Button btnDone;
    private SimpleExoPlayer player;
    private PlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    /**
     * Filled from the "path" extra; playVideo returns early while it is empty.
     */
    private String videoPath = "";
    /**
     * The adapter is built on this same list instance, so setData only appends to it and notifies
     * the adapter.
     */
    List<AudioModel> data = new ArrayList<>();
    LinearLayoutManager layoutManager;
    AudioPayloadModel audioPayloadModel;
    TextView tvNoData, tvSelectedSoundName, tvLeftSliderValue, tvRightSliderValue;
    RangeBar rangeBar;
    private AudioMixer audioMixer = null;
    /**
     * The mixer's output file; it is read back as param[2] by the merge task.
     */
    private String outputPath = "";
    /**
     * Stays null until an effect is tapped; the Done button refuses to mix while it is null.
     */
    AudioModel selectedAudioModel = null;
    /**
     * Range-bar pin indices, used as whole seconds: startMixing multiplies them by 1,000,000 to
     * get microseconds, so a left pin of 3 becomes 3,000,000 µs.
     */
    int selectedLeftPinIndex = 0, selectedRightPinIndex = 0;
    /**
     * Video length in milliseconds from metadata; stays 0 when the metadata has no duration.
     */
    float duration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_over);
        // The same file name is used on every run, so each mix targets one fixed path in the
        // editor's storage directory.
        outputPath = VideoEditor.getStorageDirectory(this).getAbsolutePath()+"/"+"audio_mixer_output.mp3";
        recyclerView = findViewById(R.id.recyclerView);
        tvNoData = findViewById(R.id.tvNoData);
        tvSelectedSoundName = findViewById(R.id.tvSelectedSoundName);
        tvSelectedSoundName.setText("");

        tvLeftSliderValue = findViewById(R.id.tvLeftSliderValue);
        tvLeftSliderValue.setText("");
        tvRightSliderValue = findViewById(R.id.tvRightSliderValue);
        tvRightSliderValue.setText("");
        playerView = findViewById(R.id.playerView);
        ivCancel = findViewById(R.id.ivCancel);
        rangeBar = findViewById(R.id.rangeBar);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnDone = findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedAudioModel == null) {
                    Utils.showToast(VoiceOverActivity.this, "Please select effect first");
                } else {
                    PreferenceHelper.getInstance(getApplicationContext()).putAudioId(0);
                    startMixing();
                }

            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra("path");
        }

        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setShutterBackgroundColor(0);
        // Loops the preview so it keeps playing while the user picks an effect and range.
        player.setRepeatMode(player.REPEAT_MODE_ALL);
        playerView.setPlayer(player);

        dataSourceFactory =
                new DefaultDataSourceFactory(this, "VideoTrimmer");


        // Requests the first page of 25 items with an empty search term and the effects flag set.
        audioPayloadModel = new AudioPayloadModel();
        audioPayloadModel.setSearchTerm("");
        audioPayloadModel.setPageSize(25);
        audioPayloadModel.setPageNumber(1);
        audioPayloadModel.setEffects(true);
        setupRecycler();
        // The request is sent only when the stored count is non-zero; otherwise a connection-error
        // toast is shown and the list keeps its no-data state.
        if (PreferenceHelper.getInstance(getApplicationContext()).getCount() != 0) {
            getAudioList();
        } else {
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
        playVideo(videoPath);

        // The range bar spans 0 to the duration in seconds. For 12,500 ms the tick end gets 12.5f
        // while the right pin index is cast down to 12.
        try {
            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
            metaRetriever.setDataSource(videoPath);
            String durationStr = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            rangeBar.setTickStart(0);
            selectedLeftPinIndex = 0;
            if (durationStr != null) {
                duration = Integer.parseInt(durationStr);
                selectedRightPinIndex = (int) (duration / 1000);
                rangeBar.setTickEnd(duration / 1000);
            }
            tvLeftSliderValue.setText("" + selectedLeftPinIndex);
            tvRightSliderValue.setText("" + selectedRightPinIndex);
            metaRetriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each drag overwrites both indices, which startMixing later reads as seconds.
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                selectedLeftPinIndex = leftPinIndex;
                selectedRightPinIndex = rightPinIndex;
                tvLeftSliderValue.setText("" + selectedLeftPinIndex);
                tvRightSliderValue.setText("" + selectedRightPinIndex);
                Log.e("Jordan", String.format("Left Index %d", leftPinIndex));
                Log.e("Jordan", String.format("Right Index %d", rightPinIndex));
            }

            @Override
            public void onTouchStarted(RangeBar rangeBar) {
                Log.d("RangeBar", "Touch started");
            }

            @Override
            public void onTouchEnded(RangeBar rangeBar) {
                Log.d("RangeBar", "Touch ended");
            }
        });

    }

    /**
     * Horizontal list; a tap stores the chosen effect and shows its title.
     */
    void setupRecycler() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        audioEffectAdepter = new AudioEffectAdepter(data, this, new AudioEffectAdepter.AudioEffectSelectListener() {
            @Override
            public void onAudioEffectSelectListener(AudioModel audioModel) {
                selectedAudioModel = audioModel;
                tvSelectedSoundName.setText(selectedAudioModel.getAudioTitle());
            }
        });
        recyclerView.setAdapter(audioEffectAdepter);
    }

    /**
     * Appends only the audio list of the first category in the response, so repeated calls add to
     * what is already shown. A null body or an empty category list leaves data unchanged, and the
     * no-data text appears when data is still empty.
     */
    void setData(AudioModelResponse audioModelResponse) {
        if (audioModelResponse != null && audioModelResponse.getListAudioByCategory() != null &&
                audioModelResponse.getListAudioByCategory().size() > 0) {
            data.addAll(audioModelResponse.getListAudioByCategory().get(0).getAudioList());
        }
        if (data != null && data.size() > 0) {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // onCreate already builds the adapter before the request, so this normally just
            // refreshes it.
            if (audioEffectAdepter == null) {
                setupRecycler();
            } else {
                audioEffectAdepter.notifyDataSetChanged();
            }
        } else {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Multiplies by the screen density; with a density of 2.0, 8 dp gives 16 px.
     */
    private float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /**
     * Builds a progressive source from the path through the shared data source factory;
     * playWhenReady is set first so playback starts as soon as preparation completes.
     */
    private void playVideo(String path) {
        if (path.isEmpty()) {
            return;
        }
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(path));
        player.setPlayWhenReady(true);
        player.prepare(mediaSource);
    }

    /**
     * Runs asynchronously through Retrofit; the progress dialog is hidden on both outcomes.
     * response.body() is null for an unsuccessful HTTP response, which setData tolerates.
     */
    private void getAudioList() {
        Utils.showProgressDialog(this);
        Call<AudioModelResponse> call = WebApiManager.shared(this).service.getAudioNew(audioPayloadModel);
        call.enqueue(new Callback<AudioModelResponse>() {
            @Override
            public void onResponse(Call<AudioModelResponse> call, Response<AudioModelResponse> response) {
                Utils.hideProgressDialog();
                setData(response.body());
            }

            @Override
            public void onFailure(Call<AudioModelResponse> call, Throwable t) {
                Utils.hideProgressDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Pauses playback without releasing the player; the player is released only in onDestroy.
     */
    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
        player.getPlaybackState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    /**
     * Input A is the video file's audio, marked as the main input; input B is the selected effect,
     * limited by the pin offsets in microseconds. For pins 2 and 7 the offsets are 2,000,000 and
     * 7,000,000 µs. If building either input throws, the dialog is hidden and the method returns
     * before any listener is set or mixing starts.
     */
    private void startMixing() {
        Utils.showProgressDialog(this);
        try {
            audioMixer = new AudioMixer(outputPath);
            GeneralAudioInput audioInputA = new GeneralAudioInput(this, Uri.fromFile(new File(videoPath)), null);
            audioInputA.setMainInput(true);
            audioMixer.addDataSource(audioInputA);
            GeneralAudioInput audioInputB = new GeneralAudioInput(selectedAudioModel.getCompletePath());
            audioInputB.setStartOffsetUs(selectedLeftPinIndex * 1000000L);
            audioInputB.setEndOffsetUs(selectedRightPinIndex * 1000000L);
            audioInputB.setMainInput(false);
            audioMixer.addDataSource(audioInputB);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.hideProgressDialog();
            Utils.showToast(VoiceOverActivity.this, "Unable to prepare audio mixing");
            return;
        }
        // Looping, the mixing type and the listener are all set before start and processAsync are
        // called.
        audioMixer.setLoopingEnabled(true);
        audioMixer.setMixingType(AudioMixer.MixingType.PARALLEL);
        audioMixer.setProcessingListener(new AudioMixer.ProcessingListener() {
            @Override
            public void onProgress(final double Progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onEnd() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.hideProgressDialog();
                        new AsyncMergeAudioVideo().execute(VideoEditor.createVideoFile(VoiceOverActivity.this, "voice_over").getAbsolutePath(), videoPath, outputPath);
                    }
                });
            }
        });

        // If starting throws an IOException the mixer is released and an error toast is shown, so
        // onEnd never runs for this attempt.
        try {
            audioMixer.start();
            audioMixer.processAsync();
        } catch (IOException e) {
            audioMixer.release();
            Utils.hideProgressDialog();
            Utils.showToast(VoiceOverActivity.this, "Unable to start audio mixing");
        }
    }

    /**
     * Takes param[0] as the output MP4 path, param[1] as the source video and param[2] as the
     * mixed audio. It returns param[0] on success or null on any exception.
     */
    private class AsyncMergeAudioVideo extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... param) {

            //Init Extractor
            MediaExtractor videoExtractor = null, audioExtractor = null;
            MediaMuxer muxer = null;
            try {
                videoExtractor = new MediaExtractor();
                videoExtractor.setDataSource(param[1]);
                // Track 0 of each file is selected and treated as the video and the audio track
                // respectively.
                videoExtractor.selectTrack(0);
                MediaFormat videoFormat = videoExtractor.getTrackFormat(0);
                // The video duration in microseconds is the limit for how far the audio is
                // written.
                long videoDuration = videoFormat.getLong(MediaFormat.KEY_DURATION);
                //Extract audio
                audioExtractor = new MediaExtractor();
                audioExtractor.setDataSource(param[2], null);
                audioExtractor.selectTrack(0);
                MediaFormat audioFormat = audioExtractor.getTrackFormat(0);
                //create muxer
                muxer = new MediaMuxer(param[0], MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // The source rotation is copied to the muxer so the output plays with the same
                // orientation; negative or missing values are skipped.
                MediaMetadataRetriever retrieverSrc = new MediaMetadataRetriever();
                retrieverSrc.setDataSource(param[1]);

                String degreesString =
                        retrieverSrc.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                retrieverSrc.release();
                if (degreesString != null) {
                    int degrees = Integer.parseInt(degreesString);
                    if (degrees >= 0) {
                        muxer.setOrientationHint(degrees);
                    }
                }

                // Both tracks are added before muxer.start(), which MediaMuxer requires.
                int videoTrack = muxer.addTrack(videoFormat);
                int audioTrack = muxer.addTrack(audioFormat);

                muxer.start();

                //Add Video Data
                int sampleSize = 1 * 1024 * 1024;
                ByteBuffer byteBuffer = ByteBuffer.allocate(sampleSize);
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                int readVideoSampleSize = 0;
                // Video samples keep their original timestamps and flags; the loop ends when
                // readSampleData returns -1 at end of track.
                while ((readVideoSampleSize = videoExtractor.readSampleData(byteBuffer, 0)) > 0) {
                    bufferInfo.presentationTimeUs = videoExtractor.getSampleTime();
                    bufferInfo.flags = videoExtractor.getSampleFlags();
                    bufferInfo.size = readVideoSampleSize;
                    muxer.writeSampleData(videoTrack, byteBuffer, bufferInfo);
                    videoExtractor.advance();
                }

                // presentationTimeUs is the last audio timestamp written, duration is the offset
                // added to the current pass, and lastSampleIntervalUs is the gap between the last
                // two written samples.
                long presentationTimeUs = 0;
                long duration = 0;
                long lastSampleIntervalUs = 0;

                // The mixed audio is copied repeatedly until it covers the whole video. Each pass
                // is shifted to start one sample interval after the last timestamp written in the
                // pass before. For example, with 10 s of audio and a 25 s video, the first pass
                // writes about 0–9.98 s. The second pass starts at about 10 s, and the third pass
                // stops at 25 s.
                while (true) {
                    int readAudioSampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                    if (readAudioSampleSize < 0) {
                        // End of audio: restart it from the beginning while the video is longer
                        audioExtractor.unselectTrack(0);
                        if (presentationTimeUs < videoDuration) {
                            // The offset for the next pass is one sample interval after the last
                            // timestamp already written, so the restarted samples follow on from it.
                            duration = presentationTimeUs + lastSampleIntervalUs;
                            audioExtractor.selectTrack(0);
                            audioExtractor.seekTo((long) 0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                            continue;
                        }
                        break;
                    }

                    bufferInfo.size = readAudioSampleSize;
                    bufferInfo.presentationTimeUs = audioExtractor.getSampleTime() + duration;

                    // The first sample that would land at or past the video's end ends the copy,
                    // so audio never runs beyond the video.
                    if (bufferInfo.presentationTimeUs >= videoDuration) {
                        break;
                    }

                    // For samples 20,000 µs apart this is 20,000, so the next pass starts 20,000
                    // µs after the last written timestamp. The first sample of the first pass
                    // measures its gap from 0.
                    lastSampleIntervalUs = bufferInfo.presentationTimeUs - presentationTimeUs;
                    presentationTimeUs = bufferInfo.presentationTimeUs;
                    bufferInfo.flags = audioExtractor.getSampleFlags();
                    muxer.writeSampleData(audioTrack, byteBuffer, bufferInfo);
                    audioExtractor.advance();
                }

                // stop() finalises the MP4 file before release() frees the muxer; the extractors
                // are released afterwards.
                muxer.stop();
                muxer.release();
                videoExtractor.release();
                audioExtractor.release();

            } catch (Exception e) {
                Log.d("MSG", "Mixer Error 2 " + e.getMessage());
                if (videoExtractor != null) videoExtractor.release();
                if (audioExtractor != null) audioExtractor.release();
                try {
                    if (muxer != null) muxer.release();
                } catch (Exception ignored) {
                }
                return null;
            }

            // onPostExecute receives the output path given as param[0], or null when merging failed.
            return param[0];
        }

        @Override
        protected void onPostExecute(String outputPath) {
            Utils.hideProgressDialog();
            if (outputPath == null) {
                Utils.showToast(VoiceOverActivity.this, "Merge failed");
                return;
            }
            //Update UI
            Log.e("Path", outputPath);
            Toast.makeText(getApplicationContext(), "Merge Successfully", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("data", outputPath);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        protected void onPreExecute() {
            Utils.showProgressDialog(VoiceOverActivity.this);
        }

    }

}
