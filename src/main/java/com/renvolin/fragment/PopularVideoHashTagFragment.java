/*
 * Shows a three-column grid of videos for the hashtag held in GlobalValues.hashTagString, loaded
 * page by page from the video web service. Each resume registers a fresh connection observer. A
 * connected Wi-Fi or mobile update calls performPopularVideoHashTagListAPI, which clears the list,
 * builds a new page-1 payload, rebuilds the adapter and sends the first request. Scrolling to the
 * end raises the page number in that same payload and requests again. The scroll listener and the
 * request callbacks share isLoading, isLastPage and inCreasePage, and each response appends to
 * getVideoDataArrayList, which both the adapter and the video player read.
 */
package com.renvolin.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvolin.R;
import com.renvolin.activity.HashTagTabsActivity;
import com.renvolin.activity.PlayVideoActivity;
import com.renvolin.adapter.PopularAndAllHashTagVideosListRecyclerAdapter;
import com.renvolin.internetLiveStatusDetect.ConnectionLiveData;
import com.renvolin.internetLiveStatusDetect.ConnectionModel;
import com.renvolin.model.VideoModel;
import com.renvolin.model.VideoModelResponse;
import com.renvolin.model.VideoPayloadModel;
import com.renvolin.retrofit.WebApiManager;
import com.renvolin.utils.GlobalValues;
import com.renvolin.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularVideoHashTagFragment extends Fragment {
    private static final String TAG = "PopularVideoHashTagFrag";

    /**
     * Set in onActivityCreated from the host activity and used as the context for connection
     * checks, toasts, the web client and the adapter; the cast throws ClassCastException if the
     * fragment is hosted by any other activity.
     */
    private HashTagTabsActivity hashTagActivity;
    private RecyclerView recyclerPopularVideos;
    private View rootView;
    /**
     * Backing list of the adapter, appended to page by page and cleared on each reload; an item
     * click casts it to ArrayList before handing it to the player, so it has to stay an ArrayList.
     */
    public List<VideoModel> getVideoDataArrayList = new ArrayList<>();
    private PopularAndAllHashTagVideosListRecyclerAdapter hashTagVideosListRecyclerAdapter;
    /**
     * Request payload for the current hashtag. A reload replaces the whole object, while paging
     * only changes its page number, so the response callback can compare references to drop
     * answers to requests sent before a reload.
     */
    private VideoPayloadModel videoListPayloadModel;
    private LinearLayout layoutNoDataFound;
    ProgressBar progressBarMain, progressBarBottom;
    private int intPageSize;
    /**
     * True from the moment the scroll listener starts a page request until its response or failure
     * arrives, so further scroll events cannot stack requests.
     */
    boolean isLoading = false;
    /**
     * Static, so a single value is shared by every instance of this fragment class; set when a
     * page comes back empty or without more records, and cleared on each reload.
     */
    static boolean isLastPage = false;
    /**
     * Chooses which progress bar is shown and hidden, and tells onFailure to roll back the page
     * number; the scroll listener sets it and only a reload clears it.
     */
    boolean inCreasePage = false;
    /**
     * Mirrors the payload's page number after each page increment and is passed to the player as
     * the last page loaded.
     */
    private int intPageNumber = 1;

    /**
     * Connection type codes matched against ConnectionModel.getType(); both codes start the same
     * reload, and any other type does nothing.
     */
    public static final int WifiData = 1;
    public static final int MobileData = 2;

    private GridLayoutManager gridLayoutHashTagVideo;
    private ConnectionLiveData connectionLiveData;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hash_tag_videos, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hashTagActivity = (HashTagTabsActivity) getActivity();

        Log.e(TAG, "Popular Videos OnActivityCreated ");
        // Only looks up the views here; the first load waits for the connection observer
        // registered in onResume.
        setupObjects();

    }

    private void setupObjects() {
        recyclerPopularVideos = (RecyclerView) findViewById(R.id.fragment_hash_tag_videos_recyclerview);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_hash_tag_videos_layout_dataNotFound);
        progressBarMain = (ProgressBar) findViewById(R.id.svfProgressBarMain);
        progressBarBottom = (ProgressBar) findViewById(R.id.svfProgressBarBottom);
    }

    private void callApiWithLiveConnectionData() {
        if (connectionLiveData != null) {
            connectionLiveData.removeObservers(this);
        }
        connectionLiveData = new ConnectionLiveData(hashTagActivity);
        // The observer is tied to this fragment's lifecycle. Every connected update reloads page
        // 1, and each resume replaces the previous observation.
        connectionLiveData.observe(this, new Observer<ConnectionModel>() {
            @Override
            public void onChanged(ConnectionModel connection) {
                if (connection.getIsConnected()) {
                    switch (connection.getType()) {
                        case WifiData:
                            performPopularVideoHashTagListAPI(GlobalValues.hashTagString);
                            break;

                        case MobileData:
                            performPopularVideoHashTagListAPI(GlobalValues.hashTagString);
                            break;
                        default:
                            break;
                    }
                } else {
                    // When offline, only a toast is shown, and the list and the paging state stay
                    // as they were.
                    Toast.makeText(hashTagActivity, String.format("Internet connection appears to be offline"), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Starts a fresh search. The list is emptied before the adapter is rebuilt, and the paging
     * flags are reset before the request so that the callbacks treat it as page 1 and use the main
     * progress bar. This path asks for 10 items per page, while the scroll listener's fallback
     * payload asks for 20.
     */
    public void performPopularVideoHashTagListAPI(String hashTagString) {

        Log.e(TAG, "performPopularVideoHashTagListAPI: ");
        // Cleared before the response arrives; the grid is only refreshed once setupVideosListData
        // runs.
        getVideoDataArrayList.clear();
        videoListPayloadModel = new VideoPayloadModel();
        videoListPayloadModel.setSearchTerm(hashTagString);

        videoListPayloadModel.setPageSize(10);
        videoListPayloadModel.setPageNumber(1);
        videoListPayloadModel.setRequestForYouPage(true);
        videoListPayloadModel.setRequestFromHomePage(false);
        videoListPayloadModel.setRequestFromLanguage(false);
        videoListPayloadModel.setSearchType(3);
        videoListPayloadModel.setHashTagOrderBy(2);
        videoListPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);

        setupPopularHashTagVideosListAdapter();

        isLastPage = false;
        inCreasePage = false;
        intPageNumber = 1;
        getPopularHashTagVideosListAPI();
    }

    private void getPopularHashTagVideosListAPI() {
        // A stored count of zero is treated as no network: only a toast is shown and no request is
        // sent.
        int netWorkAvailable = PreferenceHelper.getInstance(hashTagActivity).getCount();

        if (netWorkAvailable != 0) {

            /*main progress bar for the first page, bottom one for further pages*/
            if (!inCreasePage) {
                showProgressDialog();
            } else {
                showProgressDialogBottom();
            }
            // Captured so the callback can tell whether a reload has replaced the payload since
            // this request was sent.
            final VideoPayloadModel requestPayload = videoListPayloadModel;
            Call<VideoModelResponse> videoCall = WebApiManager.shared(hashTagActivity).service.getVideoNew(videoListPayloadModel);

            videoCall.enqueue(new Callback<VideoModelResponse>() {
                @Override
                public void onResponse(Call<VideoModelResponse> call, Response<VideoModelResponse> response) {
                    // Compares object identity. For example, if a reload builds a new payload
                    // while page 3 is loading, the page-3 response sees a different object and is
                    // discarded, whereas paging keeps the same object and passes.
                    if (requestPayload != videoListPayloadModel) {
                        hideProgressDialogBottom();
                        return;
                    }
                    if (!inCreasePage) {
                        hideProgressDialog();
                        Log.e("PagingLog", "when increas search false" + inCreasePage);
                    } else {
                        hideProgressDialogBottom();
                        Log.e("PagingLog", "when increas search true" + inCreasePage);
                    }

                    // Cleared before the data is applied so the next scroll can page again.
                    isLoading = false;


                    // A null body, as with an error status, is treated downstream as the last
                    // page.
                    setupVideosListData(response.body());

                }

                @Override
                public void onFailure(Call<VideoModelResponse> call, Throwable t) {
                    if (!inCreasePage) {
                        hideProgressDialog();
                    } else {
                        hideProgressDialogBottom();
                        // Undoes the increment made by the scroll listener so that the next scroll
                        // to the end asks for the same page again; a failed page 3 puts the
                        // payload back on page 2.
                        videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() - 1);
                        intPageNumber = videoListPayloadModel.getPageNumber();
                    }

                    isLoading = false;
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(hashTagActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Appends the received page and takes isLastPage from hasMoreRecords, with a null or empty
     * page also ending paging. It then switches between the grid and the no-data layout depending
     * on whether the whole list is empty, and refreshes the adapter.
     */
    void setupVideosListData(VideoModelResponse videosPayload) {

        // For example, 10 videos with hasMoreRecords true leave paging open, while the same 10
        // with it false stop further scroll loads.
        if (videosPayload != null && videosPayload.getVideos() != null && videosPayload.getVideos().size() > 0) {
            getVideoDataArrayList.addAll(videosPayload.getVideos());
            Log.e("BOSS","IsMore Records");
            if (!videosPayload.isHasMoreRecords()) {
                isLastPage = true;
            } else {
                isLastPage = false;
            }
        } else {
            isLastPage = true;
        }
        if (getVideoDataArrayList != null && getVideoDataArrayList.size() > 0) {

            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.GONE);
            }

            if (recyclerPopularVideos != null) {
                recyclerPopularVideos.setVisibility(View.VISIBLE);
            }

            if (hashTagVideosListRecyclerAdapter == null) {
                // Creates the adapter on first data if none exists yet; otherwise the existing
                // adapter is told that the whole list changed.
                setupPopularHashTagVideosListAdapter();
            } else {
                if (getVideoDataArrayList.size() == intPageSize) {

                    if (recyclerPopularVideos != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerPopularVideos.getLayoutManager();
                        layoutManager.scrollToPosition(0);
                    }
                }
                hashTagVideosListRecyclerAdapter.notifyDataSetChanged();
            }
        } else {

            // Reached when the list is still empty after this page, such as a reload whose first
            // page returned nothing.
            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.VISIBLE);
            }

            if (recyclerPopularVideos != null) {
                recyclerPopularVideos.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a three-column grid and an adapter over getVideoDataArrayList. An item click copies
     * the list the adapter passes into GlobalValues.searchVideoModelArrayList, then opens the
     * player at the clicked position with this fragment's list, the hashtag text and
     * intPageNumber.
     */
    private void setupPopularHashTagVideosListAdapter() {

        gridLayoutHashTagVideo = new GridLayoutManager(requireActivity(), 3);

        recyclerPopularVideos.setLayoutManager(gridLayoutHashTagVideo);


        hashTagVideosListRecyclerAdapter = new PopularAndAllHashTagVideosListRecyclerAdapter(hashTagActivity, getVideoDataArrayList) {
            @Override
            public void onListItemClick(VideoModel m, int position, Activity activity, List<VideoModel> getVideoDataArrayList, int currentPageNumber, String hashTagSearchText, int videoShowOnScreen) {

                // The shared global list is cleared first so that it holds only this grid's
                // videos.
                GlobalValues.searchVideoModelArrayList.clear();
                GlobalValues.searchVideoModelArrayList.addAll(getVideoDataArrayList);

                PlayVideoActivity.newInstance(activity, GlobalValues.strPlayVideoScreenFromPopularOrAllHashTag, position, 1, hashTagSearchText, (ArrayList<VideoModel>) PopularVideoHashTagFragment.this.getVideoDataArrayList, intPageNumber);
            }

        };

        recyclerPopularVideos.setAdapter(hashTagVideosListRecyclerAdapter);

        recyclerPopularVideos.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /**
     * Requests the next page when the last item is on screen, no request is running and paging has
     * not ended.
     */
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // load the next page once the end of the list is reached
            int visibleItemCount = gridLayoutHashTagVideo.getChildCount();
            int totalItemCount = gridLayoutHashTagVideo.getItemCount();
            int firstVisibleItemPosition = gridLayoutHashTagVideo.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // With 30 items, first visible position 21 and 9 children on screen, 21 + 9 = 30
                // meets the total and a load starts; the non-negative check skips layouts with
                // nothing visible, where the position is -1.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0) {
                    isLoading = true;

                    inCreasePage = true;

                    if (videoListPayloadModel != null) {
                        if (videoListPayloadModel.getPageNumber() != null) {
                            // intPageNumber follows the payload's page; the item click hands it
                            // to the player as the last loaded page.
                            videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() + 1);
                            intPageNumber = videoListPayloadModel.getPageNumber();
                        } else {
                            // A payload without a page number restarts at page 1, and
                            // intPageNumber is not updated in that case.
                            videoListPayloadModel.setPageNumber(1);
                        }
                    } else {
                        // Fallback when no reload has built a payload yet: it searches
                        // GlobalValues.stringSearchTermGB with page size 20 and search type 2
                        // instead of the hashtag settings.
                        videoListPayloadModel = new VideoPayloadModel();

                        videoListPayloadModel.setSearchTerm(GlobalValues.stringSearchTermGB);

                        videoListPayloadModel.setPageSize(20);
                        videoListPayloadModel.setPageNumber(1);
                        videoListPayloadModel.setRequestFromHomePage(false);

                        videoListPayloadModel.setSearchType(2);
                    }

                    getPopularHashTagVideosListAPI();
                }
            }

        }
    };

    @Override
    public void onResume() {
        Log.e(TAG, "onResume");

        // Each return to this fragment therefore rebuilds the search from the start rather than
        // keeping earlier pages.
        callApiWithLiveConnectionData();
        super.onResume();
    }

    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    /**
     * The main bar covers the first page and the bottom bar covers later pages; hiding uses
     * INVISIBLE, so both bars keep their layout space.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
