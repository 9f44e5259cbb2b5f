/*
 * Shows a three-column grid of videos for the hashtag in GlobalValues.hashTagString, loaded page
 * by page from the web API. On each resume it observes connection state, and a connected wifi or
 * mobile update resets paging and fetches page one. Scrolling to the end bumps the page number in
 * the shared payload and requests the next page, appending results to getVideoDataArrayList, which
 * the adapter reads directly. The flags isLoading, inCreasePage and isLastPage gate further
 * requests, and each callback compares its captured payload with the current one so that replies
 * to a replaced search are dropped.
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

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllVideosHashTagFragment extends Fragment {
    /**
     * These values are matched against ConnectionModel.getType() in the observer; any other type
     * triggers no request.
     */
    public static final int MobileData = 2;
    private static final String TAG = "AllVideosHashTagFrag";
    public static final int WifiData = 1;
    /**
     * Static, so its value is shared by every instance of this fragment; it is set by
     * setupVideosListData and reset only when a new search starts.
     */
    static boolean isLastPage;
    private View rootView;
    private HashTagTabsActivity hashTagActivity;
    private RecyclerView recyclerAllVideosHashTag;
    private GridLayoutManager gridLayoutHashTagVideo;
    private LinearLayout layoutNoDataFound;
    /**
     * The adapter holds this same list object, so it is cleared and appended in place rather than
     * replaced; the player receives it cast to ArrayList, which holds because it is created as
     * one.
     */
    public List<VideoModel> getVideoDataArrayList = new ArrayList<>();
    /**
     * Each new search replaces this object, and its identity is what the callbacks compare to spot
     * a stale response; the scroll listener mutates it in place to move to the next page.
     */
    private VideoPayloadModel videoListPayloadModel;
    private PopularAndAllHashTagVideosListRecyclerAdapter hashTagVideosListRecyclerAdapter;
    ProgressBar progressBarMain, progressBarBottom;
    /**
     * isLoading blocks scroll-triggered requests while one is in flight; inCreasePage chooses the
     * bottom or main progress bar and whether a failure rolls the page number back.
     */
    boolean isLoading=false,inCreasePage=false;
    private  int intPageNumber=1;
    private int intPageSize;
    private ConnectionLiveData connectionLiveData;


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_hash_tag_videos, container, false);
        Log.e(TAG, "Videos OnCreateView");
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e(TAG, "Popular Videos OnActivityCreated ");

        // The host must be a HashTagTabsActivity or this cast throws.
        hashTagActivity = (HashTagTabsActivity) getActivity();
        // Views are looked up here because rootView exists only once onCreateView has run.
        setupObjects();

    }

    //Findbyids
    private void setupObjects() {
        recyclerAllVideosHashTag = (RecyclerView) findViewById(R.id.fragment_hash_tag_videos_recyclerview);
        layoutNoDataFound = (LinearLayout) findViewById(R.id.fragment_hash_tag_videos_layout_dataNotFound);
        progressBarMain = (ProgressBar) findViewById(R.id.svfProgressBarMain);
        progressBarBottom = (ProgressBar) findViewById(R.id.svfProgressBarBottom);

    }

    /**
     * Removes the observer from an earlier resume before attaching a new ConnectionLiveData, so
     * repeated resumes do not stack observers that would each start a load.
     */
    private void callApiWithLiveConnectionData() {
        if (connectionLiveData != null) {
            connectionLiveData.removeObservers(this);
        }
        connectionLiveData = new ConnectionLiveData(hashTagActivity);
        connectionLiveData.observe(this, new Observer<ConnectionModel>() {
            @Override
            public void onChanged(@Nullable ConnectionModel connection) {
                if (connection.getIsConnected()) {
                    switch (connection.getType()) {
                        case WifiData:
                            //handle wifi connection
                            performAllVideosHashTagListAPI(GlobalValues.hashTagString);

                            break;
                        case MobileData:
                            //handle mobile data connection
                            performAllVideosHashTagListAPI(GlobalValues.hashTagString);
                            break;
                    }
                } else {
                    // When offline no request is made and the grid keeps whatever it already
                    // shows.
                    Toast.makeText(hashTagActivity, String.format("Internet connection appears to be offline"), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /*API Call For The Popular And AllHashTag*/
    public void performAllVideosHashTagListAPI(String text) {
        // Starts a fresh search: clears the list, builds a page-one payload of size 10, rebuilds
        // the adapter on the emptied list, resets all paging flags and then fetches.
        Log.e(TAG, "performPopularVideoHashTagListAPI: ");
        getVideoDataArrayList.clear();

        // A new object here makes any in-flight callback's captured payload differ, so its late
        // result is ignored.
        videoListPayloadModel = new VideoPayloadModel();
        videoListPayloadModel.setSearchTerm(text);
        videoListPayloadModel.setPageSize(10);
        videoListPayloadModel.setPageNumber(1);
        videoListPayloadModel.setRequestForYouPage(true);
        videoListPayloadModel.setRequestFromHomePage(false);
        videoListPayloadModel.setRequestFromLanguage(false);
        videoListPayloadModel.setSearchType(3);
        videoListPayloadModel.setHashTagOrderBy(3);
        videoListPayloadModel.setDeviceId(GlobalValues.uniqueAndroidID);
        setupPopularHashTagVideosListAdapter();
        isLastPage=false;
        isLoading=false;
        inCreasePage=false;
        intPageNumber=1;
        getPopularHashTagVideosListAPI();

    }

    /**
     * Sends the current payload only when the PreferenceHelper count is non-zero; otherwise it
     * shows the connection error toast and leaves the flags untouched.
     */
    private void getPopularHashTagVideosListAPI() {
        if (PreferenceHelper.getInstance(hashTagActivity).getCount() != 0) {
            if (!inCreasePage){
                showProgressDialog();
            }else {
                showProgressDialogBottom();
            }
            // Captured so the callbacks can tell whether a newer search has replaced the payload
            // since this call was sent.
            final VideoPayloadModel requestPayload = videoListPayloadModel;
            Call<VideoModelResponse> call = WebApiManager.shared(hashTagActivity).service.getVideoNew(videoListPayloadModel);
            call.enqueue(new Callback<VideoModelResponse>() {
                @Override
                public void onResponse(@NotNull Call<VideoModelResponse> call, @NotNull Response<VideoModelResponse> response) {
                    // A reply to a superseded request only hides the bottom bar; the list and
                    // flags belong to the newer search.
                    if (requestPayload != videoListPayloadModel) {
                        hideProgressDialogBottom();
                        return;
                    }

                    if (!inCreasePage) {
                        hideProgressDialog();
                        Log.e("Jordan", "when increas search " + "false" + inCreasePage);
                    } else {
                        hideProgressDialogBottom();
                        Log.e("Jordan", "when increas search "  + "true" + inCreasePage);
                    }

                    // Cleared before the data is applied so the next scroll can request another
                    // page.
                    isLoading=false;
                    // The body is null for a non-success reply, which setupVideosListData treats
                    // as the last page.
                    setupVideosListData(response.body());
                }

                @Override
                public void onFailure(@NotNull Call<VideoModelResponse> call, @NotNull Throwable t) {
                    if (requestPayload != videoListPayloadModel) {
                        hideProgressDialogBottom();
                        t.printStackTrace();
                        return;
                    }

                    if (!inCreasePage) {
                        hideProgressDialog();
                    } else {
                        hideProgressDialogBottom();
                        // Rolls back the page number so the next scroll retries the same page,
                        // e.g. a failed request for page 3 resets it to 2 and the following scroll
                        // asks for 3 again.
                        videoListPayloadModel.setPageNumber(videoListPayloadModel.getPageNumber() - 1);
                        intPageNumber=videoListPayloadModel.getPageNumber();
                    }
                    isLoading=false;
                    t.printStackTrace();
                }
            });
        } else {
            Toast.makeText(hashTagActivity, getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Appends the returned videos and sets isLastPage from hasMoreRecords; a null response or
     * empty video list also marks the last page, then the empty-state layout or the grid is shown
     * depending on whether any videos are held.
     */
    void setupVideosListData(VideoModelResponse objResponse) {

        if (objResponse != null){

         if (objResponse.getVideos() != null  && objResponse.getVideos().size() > 0){
             getVideoDataArrayList.addAll(objResponse.getVideos());
             Log.e("BOSS","IsMore Records");
             isLastPage=!objResponse.isHasMoreRecords();
         } else {
             isLastPage=true;
         }
        } else {
            isLastPage=true;
        }

        if (getVideoDataArrayList != null && getVideoDataArrayList.size() > 0){
            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.GONE);
            }
            if (recyclerAllVideosHashTag !=null){
                recyclerAllVideosHashTag.setVisibility(View.VISIBLE);
            }
            // The adapter is normally already built before the fetch, so usually only a refresh is
            // needed here.
            if (hashTagVideosListRecyclerAdapter == null) {
                setupPopularHashTagVideosListAdapter();
            } else {
                if (getVideoDataArrayList.size() == intPageSize) {
                    if (recyclerAllVideosHashTag != null) {
                        recyclerAllVideosHashTag.getLayoutManager().scrollToPosition(0);
                    }
                }
                hashTagVideosListRecyclerAdapter.notifyDataSetChanged();
            }
        } else {
            if (layoutNoDataFound != null) {
                layoutNoDataFound.setVisibility(View.VISIBLE);
            }
            if (recyclerAllVideosHashTag != null) {
                recyclerAllVideosHashTag.setVisibility(View.GONE);
            }
        }
    }

    private void setupPopularHashTagVideosListAdapter() {
        // A new layout manager is made on every setup, and the scroll listener reads the field, so
        // it always measures the current one.
        gridLayoutHashTagVideo = new GridLayoutManager(requireActivity(), 3);
        recyclerAllVideosHashTag.setLayoutManager(gridLayoutHashTagVideo);
        hashTagVideosListRecyclerAdapter = new PopularAndAllHashTagVideosListRecyclerAdapter(hashTagActivity, getVideoDataArrayList) {
            @Override
            public void onListItemClick(VideoModel videoModel, int position, Activity activity, List<VideoModel> videoList, int comingFrom, String pageName, int listSize) {
                // Copies the adapter's list into the global search list before opening the player
                // with the tapped position and the page number reached so far.
                GlobalValues.searchVideoModelArrayList.clear();
                GlobalValues.searchVideoModelArrayList.addAll(videoList);
                PlayVideoActivity.newInstance(activity, GlobalValues.strPlayVideoScreenFromPopularOrAllHashTag, position, 1, pageName, (ArrayList<VideoModel>) getVideoDataArrayList,intPageNumber);
            }
        };
        recyclerAllVideosHashTag.setAdapter(hashTagVideosListRecyclerAdapter);
        recyclerAllVideosHashTag.addOnScrollListener(recyclerViewOnScrollListener);

    }
    /**
     * Triggers the next-page load when the last item comes into view.
     */
    private final RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy){
                super.onScrolled(recyclerView, dx, dy);
                int visibaleItem = gridLayoutHashTagVideo.getChildCount();
                int totalItem = gridLayoutHashTagVideo.getItemCount();
                int fristvisibaleItem = 0;
                fristvisibaleItem = gridLayoutHashTagVideo.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage){
                    // Example: 9 children visible, first visible at 21 and 30 items in total gives
                    // 30 >= 30, so a load starts; a first position of -1, reported when no item is
                    // visible, is rejected.
                    if ((visibaleItem + fristvisibaleItem) >= totalItem && fristvisibaleItem >= 0){
                        isLoading = true;
                        inCreasePage = true;

                        if (videoListPayloadModel != null){
                           if (videoListPayloadModel.getPageNumber() != null){
                            // The page number is advanced on the shared payload itself, and
                            // intPageNumber mirrors it for the player screen.
                            videoListPayloadModel.setPageNumber((videoListPayloadModel.getPageNumber()) + 1);
                            intPageNumber=videoListPayloadModel.getPageNumber();
                            } else {
                              videoListPayloadModel.setPageNumber(1);
                            }

                        } else {
                            // Fallback when no payload exists: it uses the global search term,
                            // page size 20 and search type 2 instead of the hashtag settings.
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

    /*Called Once The Activity Resume*/
    @Override
    public void onResume() {
        // Re-creating the observer on every resume means returning to this fragment reloads from
        // page one once a connection is reported.
        callApiWithLiveConnectionData();
        Log.e("1234", "Videos OnResume");
        super.onResume();
    }

    /**
     * Only valid after onCreateView has set rootView.
     */
    private View findViewById(int id){
        return rootView.findViewById(id);
    }

    void showProgressDialog(){
         progressBarMain.setVisibility(View.VISIBLE);
    }
    void showProgressDialogBottom(){
        progressBarBottom.setVisibility(View.VISIBLE);
    }
    void hideProgressDialog(){
        // INVISIBLE rather than GONE keeps the bar's layout space reserved.
        progressBarMain.setVisibility(View.INVISIBLE);
    }
    void hideProgressDialogBottom(){
        progressBarBottom.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        Log.e("1234", "Videos OnDestroy ");
        super.onDestroy();
    }

}
