/*
 * Shows one video's sound page: it fetches the video's details by the id passed in the intent,
 * fills the header with cover, title, hashtags and audio title, then loads other videos that use
 * the same audio into a paged three-column grid. Loading runs in a chain: details response, first
 * page request, first non-empty page builds the adapter and attaches the scroll listener, and each
 * scroll to the end asks for the next page. The flags isLoading, isLastPage and inCreasePage are
 * shared between the scroll listener and the Retrofit callbacks to stop overlapping requests and
 * pick which progress bar shows. Tapping create checks four permissions, stores the audio id,
 * downloads the audio file and then opens the recorder.
 */
package com.renvolin.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.renvolin.BaseActivity;
import com.renvolin.R;
import com.renvolin.adapter.OriginalSoundVideosListRecyclerAdapter;
import com.renvolin.model.OriginalAudioVideoListRequestModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoModelResponse;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PermissionUtils;
import com.renvolin.utils.PreferenceHelper;
import com.renvolin.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OriginalSoundActivity extends BaseActivity {

    private TextView tvTitle, tvDescription, tvHashTag, tvFileName, tvCreate;
    private ImageView ivback, ivVideoCoverPhoto;
    private ProgressBar progressBarMain, progressBarBottom;
    private String videoId = "";
    private VideoModel videoModel = null;
    private RecyclerView rvVideoList;
    /**
     * The adapter is built on this same list object, so appending to it and calling
     * notifyDataSetChanged is how new pages reach the grid. It is created as an ArrayList, which
     * lets the item click cast it when passing it on.
     */
    public List<VideoModel> getVideoDataArrayList = new ArrayList<>();
    private OriginalSoundVideosListRecyclerAdapter soundVideosListRecyclerAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * True while a page request is in flight. The scroll listener sets it and both callbacks of
     * getVideosListAPI clear it, so one scroll burst sends at most one request.
     */
    boolean isLoading = false;
    /**
     * Static, so its value is shared by every instance of this activity.
     */
    static boolean isLastPage;
    /**
     * Picks the bottom progress bar instead of the main one. The scroll listener sets it, and no
     * shown code sets it back to false, so every load after the first scroll uses the bottom bar.
     */
    boolean inCreasePage = false;
    private int pageSize;
    /**
     * Mirrors the request's page number after each scroll load and is handed to PlayVideoActivity
     * on item click.
     */
    private int pageNumber = 1;
    private LinearLayout layoutNoDataFound;
    private OriginalAudioVideoListRequestModel originalAudioVideoListRequestModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_sound);

        tvCreate = findViewById(R.id.tvCreate);
        tvTitle = findViewById(R.id.tvTitle);
        tvDescription = findViewById(R.id.tvDescription);
        tvHashTag = findViewById(R.id.tvHashTag);
        tvFileName = findViewById(R.id.tvFileName);
        ivback = findViewById(R.id.ivback);
        ivVideoCoverPhoto = findViewById(R.id.ivVideoCoverPhoto);
        rvVideoList = findViewById(R.id.rvVideoList);
        layoutNoDataFound = findViewById(R.id.fragment_search_by_videos_layout_dataNotFound);
        progressBarMain = findViewById(R.id.svfProgressBarMain);
        progressBarBottom = findViewById(R.id.svfProgressBarBottom);

        PRDownloader.initialize(OriginalSoundActivity.this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Only a null value ends the screen below.
            videoId = extras.getString("videoId");
        }

        if (videoId == null) {
            finish();
            return;
        }

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four permissions are checked as one group. If any is missing they are
                // requested and nothing else happens on this tap.
                if (!PermissionUtils.checkPermissionsGroup(OriginalSoundActivity.this, permission)) {
                    PermissionUtils.requestPermissions(OriginalSoundActivity.this, permission, PERMISSION_REQUEST_CODE);
                } else {
                    try {
                        // The audio id arrives as a string. A non-numeric value makes parseInt
                        // throw, which the catch below absorbs, so neither the stored id nor the
                        // download happens.
                        if (videoModel != null && videoModel.getAudioId() != null) {
                            PreferenceHelper.getInstance(getApplicationContext()).putAudioId(Integer.parseInt(videoModel.getAudioId()));
                            downloadRecording();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A zero count from PreferenceHelper shows the connection-error toast instead of loading
        // anything.
        if (PreferenceHelper.getInstance(this).getCount() != 0) {
            getVideoDetails(videoId);
        } else
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();

    }

    public void startRecording() {
        startActivity(new Intent(OriginalSoundActivity.this, VideoRecordActivity.class));
    }

    public void downloadRecording() {
        final ProgressDialog progressDialog = new ProgressDialog(OriginalSoundActivity.this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.show();

        prDownloader = PRDownloader.download("https://" + videoModel.getFullAudioPath().replace("https://", ""), GlobalValues.app_hided_folder, "SelectedAudio.aac")
                .build();

        prDownloader.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                progressDialog.dismiss();
                startRecording();
            }

            @Override
            public void onError(com.downloader.Error error) {
                progressDialog.dismiss();
            }
        });
    }

    public void performVideoSearchListAPI(String audioId) {
        Log.e("2010", "performVideoSearchListAPI: ");
        // Starts a fresh search: earlier results are dropped and the request is rebuilt at page 1
        // with 10 items.
        getVideoDataArrayList.clear();
        originalAudioVideoListRequestModel = new OriginalAudioVideoListRequestModel();
        originalAudioVideoListRequestModel.setAudioId(Integer.valueOf(audioId));
        originalAudioVideoListRequestModel.setPageSize(10);
        originalAudioVideoListRequestModel.setPageNumber(1);
        originalAudioVideoListRequestModel.setVideoId(Integer.valueOf(videoId));
        getVideosListAPI(audioId);
        // This runs after the enqueue, but the Retrofit callback is delivered later on the main
        // thread, so the reset still happens before setupVideosListData can set the flag again.
        isLastPage = false;
    }

    private void getVideosListAPI(String audioId) {
        if (PreferenceHelper.getInstance(OriginalSoundActivity.this).getCount() != 0) {
            // The first load shows the main progress bar and later page loads show the bottom one.
            if (!inCreasePage)
                showProgressDialog();
            else
                showProgressDialogBottom();

            WebApiManager.shared(this).service.getOriginalAudioVideoList(audioId, originalAudioVideoListRequestModel).enqueue(new Callback<VideoModelResponse>() {
                @Override
                public void onResponse(Call<VideoModelResponse> call, Response<VideoModelResponse> response) {
                    if (!inCreasePage){
                        hideProgressDialog();
                        Log.e("DevLog", "when increas search false" + inCreasePage);
                    }else{
                        hideProgressDialogBottom();
                        Log.e("DevLog", "when increas search true" + inCreasePage);
                    }

                    // Clearing this lets the scroll listener request the next page.
                    isLoading = false;
                    // body() is null for an unsuccessful response, and setupVideosListData treats
                    // that like an empty page.
                    setupVideosListData(response.body());
                }

                @Override
                public void onFailure(Call<VideoModelResponse> call, Throwable t) {
                    // Both bars are hidden in either branch, so a failure leaves no spinner
                    // showing whichever one was shown.
                    if (!inCreasePage) {
                        hideProgressDialogBottom();
                        hideProgressDialog();
                    }else{
                        hideProgressDialog();
                        hideProgressDialogBottom();
                    }

                    isLoading = false;
                    t.printStackTrace();
                }
            });
        } else
            Toast.makeText(this, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
    }

    void setupVideosListData(VideoModelResponse videoModelResponse) {
        // Pages are appended, never replaced. A null or empty page marks the end, and otherwise
        // more pages are expected only when the server reports hasMoreRecords.
        if (videoModelResponse != null && videoModelResponse.getVideos() != null && videoModelResponse.getVideos().size() > 0) {
            getVideoDataArrayList.addAll(videoModelResponse.getVideos());
            Log.e("BOSS", "IsMore Records");
            isLastPage = videoModelResponse.isHasMoreRecords() ? false : true;
        } else {
            isLastPage = true;
        }

        if (getVideoDataArrayList != null && getVideoDataArrayList.size() > 0) {
            if (layoutNoDataFound != null)
                layoutNoDataFound.setVisibility(View.GONE);

            if (rvVideoList != null)
                rvVideoList.setVisibility(View.VISIBLE);

            // The adapter and the scroll listener are created only on the first non-empty result,
            // so paging cannot start until some data has arrived.
            if (soundVideosListRecyclerAdapter == null)
                setupUserDataListAdapter();
            else {

                if (getVideoDataArrayList.size() == pageSize && rvVideoList != null)
                    rvVideoList.getLayoutManager().scrollToPosition(0);

                soundVideosListRecyclerAdapter.notifyDataSetChanged();
            }
        } else {
            // Reached when the list is still empty after this response, for example when the very
            // first page had no videos.
            if (layoutNoDataFound != null)
                layoutNoDataFound.setVisibility(View.VISIBLE);

            if (rvVideoList != null)
                rvVideoList.setVisibility(View.GONE);
        }
    }

    // Loads the next page once the list is scrolled to its end
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = gridLayoutManager.getChildCount();
            int totalItemCount = gridLayoutManager.getItemCount();
            int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();

            // Checked after reading the layout values but before any request, so nothing is sent
            // while a page is loading or after the last page.
            if (isLoading || isLastPage)
                return;

            // Triggers when the last item is on screen. For example, 9 visible children starting
            // at position 3 with 12 items total gives 9 + 3 >= 12. The second test skips the -1
            // that findFirstVisibleItemPosition returns when nothing is laid out.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                isLoading = true;
                inCreasePage = true;

                if (originalAudioVideoListRequestModel != null) {
                    if (originalAudioVideoListRequestModel.getPageNumber() != null) {
                        // Moves to the next page, for example from 1 to 2, and copies the new
                        // number into pageNumber for the item-click hand-off.
                        originalAudioVideoListRequestModel.setPageNumber(originalAudioVideoListRequestModel.getPageNumber() + 1);
                        pageNumber = originalAudioVideoListRequestModel.getPageNumber();
                    } else {
                        originalAudioVideoListRequestModel.setPageNumber(1);
                    }
                } else {
                    originalAudioVideoListRequestModel = new OriginalAudioVideoListRequestModel();
                    originalAudioVideoListRequestModel.setPageSize(10);
                    originalAudioVideoListRequestModel.setPageNumber(1);
                    originalAudioVideoListRequestModel.setVideoId(Integer.valueOf(videoId));
                }

                // The audio id from the loaded details is the path argument of the list call. The
                // request body keeps the audio id set in performVideoSearchListAPI.
                if (videoModel.getAudioId() != null)
                    getVideosListAPI(videoModel.getAudioId());
            }
        }
    };

    private void setupUserDataListAdapter() {
        gridLayoutManager = new GridLayoutManager(this, 3);
        rvVideoList.setLayoutManager(gridLayoutManager);

        // Each click copies the current results into GlobalValues.searchVideoModelArrayList before
        // opening the player, so the player gets the list as it was at the time of the click.
        soundVideosListRecyclerAdapter = new OriginalSoundVideosListRecyclerAdapter(OriginalSoundActivity.this, getVideoDataArrayList) {
            @Override
            public void onListItemClick(VideoModel videoModel, int position, Activity activity, List<VideoModel> getVideoDataArrayList, int audioId, String strAudioText, int getTotalPages) {
                GlobalValues.searchVideoModelArrayList.clear();
                GlobalValues.searchVideoModelArrayList.addAll(getVideoDataArrayList);

                PlayVideoActivity.newInstance(activity, GlobalValues.strPlayVideoScreenFromOriginalAudioVideoScreen, position, 1, strAudioText, (ArrayList<VideoModel>) OriginalSoundActivity.this.getVideoDataArrayList, pageNumber);
            }
        };

        rvVideoList.setAdapter(soundVideosListRecyclerAdapter);
        rvVideoList.addOnScrollListener(recyclerViewOnScrollListener);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    private void getVideoDetails(String videoId) {
        // Uses the shared progress dialog from Utils, not the two progress bars that the list
        // loading uses.
        Utils.showProgressDialog(this);

        WebApiManager.shared(this).service.getVideoDetails(videoId).enqueue(new Callback<VideoModel>() {
            @Override
            public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                Utils.hideProgressDialog();

                videoModel = response.body();
                // Nothing more loads unless the details include an audio id, because both the
                // video list and the create button depend on it.
                if (videoModel != null && videoModel.getAudioId() != null) {
                    performVideoSearchListAPI(videoModel.getAudioId());
                    setData();
                }
            }

            @Override
            public void onFailure(Call<VideoModel> call, Throwable t) {
                Utils.hideProgressDialog();

                t.printStackTrace();
            }
        });
    }

    void setData() {
        if (videoModel != null) {
            // The cover is loaded only when the cover photo path is non-empty, with the same https
            // normalization as the audio URL. thumbnail(0.1f) shows a tenth-size preview first.
            if (videoModel.getCoverPhoto() != null && !videoModel.getCoverPhoto().isEmpty()) {
                String strVideoCoverPhoto = videoModel.getCoverPhoto().replace("https://", "");
                Glide.with(getApplicationContext())
                        .load("https://" + strVideoCoverPhoto)
                        .apply(Utils.getRequestOptions())
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.splash_image_gray)
                        .into(ivVideoCoverPhoto);
            } else {
                ivVideoCoverPhoto.setImageResource(R.drawable.splash_image_gray);
            }
            tvTitle.setText(videoModel.getVideoTitle());
            tvHashTag.setText(videoModel.getHashTags());
            tvFileName.setText(videoModel.getAudioTitle());
        }
    }

    /**
     * The progress helpers toggle between VISIBLE and INVISIBLE, so the bars keep their space in
     * the layout when hidden.
     */
    void showProgressDialog() {
        progressBarMain.setVisibility(View.VISIBLE);
    }

    void showProgressDialogBottom() {
        progressBarBottom.setVisibility(View.VISIBLE);
    }

    void hideProgressDialog() {
        progressBarMain.setVisibility(View.INVISIBLE);
    }

    void hideProgressDialogBottom() {
        progressBarBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * Request code passed with the group permission request from the create button.
     */
    public static final int PERMISSION_REQUEST_CODE = 1000;

    String[] permission = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Holds the most recent download request built by downloadRecording.
     */
    DownloadRequest prDownloader;

}
