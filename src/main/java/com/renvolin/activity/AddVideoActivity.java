/*
 * Collects the post's details on the main thread, then hands the upload to a background task. That
 * task PUTs the video file and a JPEG of its first frame under one timestamped name, and feeds
 * byte progress to the progress bar. If both PUTs succeed, the task returns the file name, which
 * drives the create-video request; success there returns to MainActivity. Every failure on the way
 * goes through uploadFailed, which restores the form. The upload button stays disabled from tap
 * until that failure path runs, so a second tap cannot start another upload.
 */
package com.renvolin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.renvolin.R;
import com.renvolin.databinding.ActivityAddVideoBinding;
import com.renvolin.model.CreateVideoPayloadModel;
import com.renvolin.model.HashTagModel;
import com.renvolin.model.HashTagPayloadModel;
import com.renvolin.model.LanguageModel;
import com.renvolin.model.VideoModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.CameraHelper;
import com.renvolin.utils.Constant;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;
import com.renvolin.utils.WatchingInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Post screen for a recorded or picked video (extra "path"): title, hashtags suggested by the
 * hashtag search, language, privacy, saving to the device and the cover. Posting uploads the video
 * and its poster to the blob store, then creates the video with the selected audio id and the
 * stored duet id, which the post then clears.
 */
public class AddVideoActivity extends AppCompatActivity {

    private ActivityAddVideoBinding binding;
    private String videoPath;
    /**
     * Filled once by getLanguages in server order. The spinner entries are built in the same
     * order, so a spinner position indexes this list directly in addVideo.
     */
    private final List<LanguageModel> languages = new ArrayList<>();
    /**
     * Splits the hashtag field at commas. The same instance drives the field's completion and
     * finds the last token in the text watcher.
     */
    private final MultiAutoCompleteTextView.Tokenizer tokenizer = new MultiAutoCompleteTextView.CommaTokenizer();
    /**
     * Starts true to match the initial "Public" label. Only the privacy dialog changes it.
     */
    private boolean isPublic = true;

    /**
     * Starts this screen for the video file at path, which onCreate reads back under the same
     * extra key.
     */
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
        // Glide decodes a still frame from the local video file as the cover preview.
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
        binding.tvVideoPermission.setText("Public");
        binding.btnPrivacySettings.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{"Public", "Private"}, (dialog, which) -> {
                    // Item 0 is Public and item 1 is Private, so which == 0 means public.
                    isPublic = which == 0;
                    binding.tvVideoPermission.setText(isPublic ? "Public" : "Private");
                }).show());
        binding.multiAutoCompleteTextView.setTokenizer(tokenizer);
        binding.multiAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Takes the text from the start of the last comma-separated token to the end. For
                // "#fun, #da" the term is "#da", and "da" is searched.
                String term = s.subSequence(tokenizer.findTokenStart(s, s.length()), s.length()).toString().trim();
                // A lone "#" or a token without one starts no search. Every other edit to a
                // hashtag token sends a new request.
                if (term.startsWith("#") && term.length() > 1) {
                    searchHashTags(term.substring(1));
                }
            }
        });
        getLanguages();
    }

    private void searchHashTags(String term) {
        HashTagPayloadModel payload = new HashTagPayloadModel();
        payload.setSearchTerm(term);
        WebApiManager.shared(this).service.getHashTagList(payload).enqueue(new Callback<List<HashTagModel>>() {
            @Override
            public void onResponse(Call<List<HashTagModel>> call, Response<List<HashTagModel>> response) {
                // An empty or missing result leaves the previous suggestion adapter in place.
                if (response.body() != null && !response.body().isEmpty()) {
                    List<String> tags = new ArrayList<>();
                    for (HashTagModel tag : response.body()) {
                        // Tag names come back without the sign, so "#" is prefixed to match what
                        // the user types.
                        tags.add("#" + tag.getTagName());
                    }
                    binding.multiAutoCompleteTextView.setAdapter(new ArrayAdapter<>(AddVideoActivity.this, android.R.layout.simple_dropdown_item_1line, tags));
                    binding.multiAutoCompleteTextView.showDropDown();
                }
            }

            @Override
            public void onFailure(Call<List<HashTagModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void getLanguages() {
        WebApiManager.shared(this).service.getLanguagesInSpinner().enqueue(new Callback<List<LanguageModel>>() {
            @Override
            public void onResponse(Call<List<LanguageModel>> call, Response<List<LanguageModel>> response) {
                if (response.body() != null) {
                    // Appended rather than replaced. This runs once from onCreate, so the list
                    // holds one copy of the server's languages.
                    languages.addAll(response.body());
                    List<String> names = new ArrayList<>();
                    for (LanguageModel language : languages) {
                        names.add(language.getDisplayValue());
                    }
                    binding.activityAddVideoSpinnerLanguage.setAdapter(new ArrayAdapter<>(AddVideoActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                }
            }

            @Override
            public void onFailure(Call<List<LanguageModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void uploadVideo() {
        // Re-enabled only by uploadFailed, so repeated taps cannot start parallel uploads.
        binding.btnUpload.setEnabled(false);
        binding.activityAddVideoFramePercentageProgress.setVisibility(View.VISIBLE);
        new UploadTask().execute();
    }

    /**
     * Runs both PUTs off the main thread. Its result is the blob file name on success and null on
     * any failure; onPostExecute turns these into the create call or the failure path.
     */
    private class UploadTask extends AsyncTask<Void, Integer, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Owner id plus current millis names both blobs. For object id abc at time 1234, the
            // video is abc_1234.mp4 and the poster is abc_1234.jpg.
            String videoFileName = PreferenceHelper.getInstance(AddVideoActivity.this).getObjectId() + "_" + System.currentTimeMillis() + ".mp4";
            try {
                File video = new File(videoPath);
                // The video goes first. If it throws, no poster is made and the task returns null.
                put(Constant.getVideoServerLink() + videoFileName, new FileInputStream(video), video.length());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                ByteArrayOutputStream poster = new ByteArrayOutputStream();
                try {
                    retriever.setDataSource(videoPath);
                    // The frame at time 0 becomes the poster. A video with no decodable frame
                    // counts as a failed upload rather than being posted without a cover.
                    Bitmap frame = retriever.getFrameAtTime(0);
                    if (frame == null) {
                        throw new IOException("No frame in " + videoPath);
                    }
                    // Compressed to JPEG at quality 80 in memory, so the poster's exact byte count
                    // is known for the fixed-length PUT.
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, poster);
                } finally {
                    // Released in finally so the retriever's resources are freed on failure too.
                    retriever.release();
                }
                put(Constant.getPosterServerLink() + videoFileName.replace(".mp4", ".jpg"), new ByteArrayInputStream(poster.toByteArray()), poster.size());
                return videoFileName;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Streams in to url as one PUT of exactly size bytes, publishing progress from the
         * watching stream as bytes are read. A non-2xx status throws IOException, which the
         * caller's catch turns into null.
         */
        private void put(String url, InputStream in, long size) throws IOException {
            WatchingInputStream watchingInputStream = new WatchingInputStream(in, size, url);
            // The listener fires on the background thread. publishProgress hands each value to
            // onProgressUpdate on the main thread.
            watchingInputStream.setOnProgressListener((progress, tag) -> publishProgress(progress));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            // A fixed length lets the body stream without buffering the whole video. size must
            // equal the bytes actually sent, hence the file length for the video and the buffer
            // size for the poster.
            connection.setFixedLengthStreamingMode(size);
            // Blob-store header naming the blob type, which a plain PUT needs to create the blob.
            connection.setRequestProperty("x-ms-blob-type", "BlockBlob");
            try {
                try (OutputStream out = connection.getOutputStream()) {
                    copy(watchingInputStream, out);
                }
                // Integer division by 100 accepts every 2xx status. 201 gives 2 and passes; 403
                // gives 4 and throws.
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("Upload of " + url + " failed: HTTP " + connection.getResponseCode());
                }
            } finally {
                // Closes the source and the connection whether or not the copy succeeded.
                in.close();
                connection.disconnect();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Shows the value from the watching stream on the bar and as a percent label.
            binding.activityAddVideoPbProgressPercentage.setProgress(values[0]);
            binding.activityAddVideoTvProgressPercentage.setText(values[0] + "%");
        }

        @Override
        protected void onPostExecute(String videoFileName) {
            if (videoFileName == null) {
                uploadFailed();
            } else {
                addVideo(videoFileName);
            }
        }
    }

    private void addVideo(String videoFileName) {
        // A stored audio id of 0 means no picked sound: the post marks original audio and sends no
        // audio id. An id of 12 sends originalAudio false and audioId 12.
        int audioId = PreferenceHelper.getInstance(this).getAudioId();
        int duetId = PreferenceHelper.getInstance(this).getDuetId();
        CreateVideoPayloadModel payload = new CreateVideoPayloadModel();
        payload.setVideoTitle(binding.edtTitle.getText().toString());
        payload.setHashTags(binding.multiAutoCompleteTextView.getText().toString());
        payload.setVideoFileName(videoFileName);
        payload.setPublic(isPublic);
        payload.setOriginalAudio(audioId == 0);
        payload.setAudioId(audioId == 0 ? null : audioId);
        // A duet id of 0 likewise means not a duet, and is sent as null.
        payload.setDuetId(duetId == 0 ? null : duetId);
        // Sends the server language code at the spinner's position. With no languages loaded, the
        // field is null.
        payload.setLanguage(languages.isEmpty() ? null : languages.get(binding.activityAddVideoSpinnerLanguage.getSelectedItemPosition()).getLanguage());
        // The checkbox marks horizontal, so vertical is its inverse.
        payload.setIsVertical(!binding.addCheckHori.isChecked());
        payload.setObjectId(PreferenceHelper.getInstance(this).getObjectId());
        WebApiManager.shared(this).service.AddVideo(payload).enqueue(new Callback<VideoModel>() {
            @Override
            public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                // A non-2xx create leaves the uploaded blobs as they are and only restores the
                // form.
                if (!response.isSuccessful()) {
                    uploadFailed();
                    return;
                }
                // Cleared only after a successful create, so a failed post keeps the duet link for
                // a retry.
                PreferenceHelper.getInstance(AddVideoActivity.this).putDuetId(0);
                if (binding.switchSaving.isChecked()) {
                    // The gallery copy runs on the main thread before leaving. Its errors are only
                    // logged and do not stop the navigation.
                    saveToGallery();
                }
                GlobalValues.isVideoUploaded = true;
                Intent intent = new Intent(AddVideoActivity.this, MainActivity.class);
                intent.putExtra("videoupload", true);
                // CLEAR_TOP drops the screens stacked above an existing MainActivity, this one
                // included, so back does not return to the form.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Call<VideoModel> call, Throwable t) {
                t.printStackTrace();
                uploadFailed();
            }
        });
    }

    /**
     * Shared failure path for the upload task and both create-call outcomes. It hides the progress
     * frame and re-enables the button for another try.
     */
    private void uploadFailed() {
        binding.activityAddVideoFramePercentageProgress.setVisibility(View.GONE);
        binding.btnUpload.setEnabled(true);
        Utils.showToast(this, getString(R.string.connection_error));
    }

    /** A copy in the device's Movies folder, unless the video (a recording) is already there. */
    private void saveToGallery() {
        // Only the parent folder of this target path matters for the check below.
        File copy = new File(CameraHelper.getOutputMediaFilePath(String.valueOf(System.currentTimeMillis()), 2, true));
        // If the source already sits in the target folder, copying would only duplicate it.
        if (copy.getParent().equals(new File(videoPath).getParent())) {
            return;
        }
        try (InputStream in = new FileInputStream(videoPath); OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
            // Scanning registers the new file with the media store so gallery apps list it.
            MediaScannerConnection.scanFile(this, new String[]{copy.getPath()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies until read reports the end of the stream, then closes in. out is left for the
     * caller's try block to close.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream. It returns 0 only for an empty buffer, which
        // an 8192-byte buffer never is.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
    }
}
